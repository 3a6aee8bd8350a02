/*
 * Builds the JSON and HTTP stack for server calls: a Gson with the app's custom adapters, a
 * default OkHttpClient, and a Retrofit that joins both with the address from apiUrl and a LiveData
 * call adapter. As all three are @Singleton, every service made from that Retrofit shares one
 * client and one Gson.
 */
package com.selnera.core.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.selnera.core.api.BookDeserializer
import com.selnera.core.api.BooleanSerializerDeserializer
import com.selnera.core.api.ContentListDeserializer
import com.selnera.core.model.Book
import com.selnera.core.model.ContentList
import com.selnera.core.util.LiveDataCallAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Boolean::class.java is the primitive boolean and javaObjectType is java.lang.Boolean. Gson
     * matches adapters by exact type, so both are registered for fields of either kind.
     */
    @Singleton
    @Provides
    fun provideGson(booleanSerializerDeserializer: BooleanSerializerDeserializer,
                    contentListDeserializer: ContentListDeserializer,
                    bookDeserializer: BookDeserializer): Gson =
            GsonBuilder()
                    .registerTypeAdapter(Boolean::class.java, booleanSerializerDeserializer)
                    .registerTypeAdapter(Boolean::class.javaObjectType, booleanSerializerDeserializer)
                    .registerTypeAdapter(ContentList::class.java, contentListDeserializer)
                    .registerTypeAdapter(Book::class.java, bookDeserializer)
                    .create()

    @Singleton
    @Provides
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().build()

    /**
     * Retrofit requires the base address to end in a slash, so a property value without one throws
     * here when Retrofit is first built.
     */
    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
            Retrofit.Builder()
                    .baseUrl(apiUrl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .build()

    companion object {
        /**
         * The server's address: the system property "selnera.api.url" where it is set (e.g. a
         * server on this machine), else the app's server.
         */
        @JvmStatic
        fun apiUrl(): String = System.getProperty("selnera.api.url") ?: "https://api.selnera.example/"
    }
}
