/*
 * Each call returns LiveData of ApiResponse instead of a Retrofit Call, so the Retrofit instance
 * must have a call adapter producing that type; observeResponse in ApiResponse.kt then starts a
 * call and hands its single result to the caller on the main thread. Paths are relative and
 * resolve against the Retrofit base URL. Parameter names differ from the wire names given in
 * @Field, for example givenName is sent as fname.
 */
package com.selnera.core.api

import androidx.lifecycle.LiveData
import com.selnera.core.model.ContentList
import com.selnera.core.model.Currency
import com.selnera.core.model.Message
import com.selnera.core.model.Tracking
import com.selnera.core.model.User
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's server. Reads are GETs; everything else is a form POST. Checkpoints and purchases carry
 * a signature (sig) made by Helpers over the same values.
 */
interface AppWebservice {

    /**
     * Takes no input; the answer is the ApiStatus flags.
     */
    @GET("status")
    fun getStatus(): LiveData<ApiResponse<ApiStatus>>

    @FormUrlEncoded
    @POST("beta-key")
    fun submitBetaKey(@Field("key") key: String): LiveData<ApiResponse<Message>>

    /**
     * Sent as a query string, for example version=3; the answer's version fields are read by
     * ContentListDeserializer.
     */
    @GET("content-list")
    fun getContentList(@Query("version") version: Int): LiveData<ApiResponse<ContentList>>

    /**
     * atLeastThirteen is an Int, so it goes out as its decimal text, for example thirteen=1.
     */
    @FormUrlEncoded
    @POST("user/register")
    fun register(@Field("fname") givenName: String,
                 @Field("lname") familyName: String,
                 @Field("uname") username: String,
                 @Field("pass") password: String,
                 @Field("email") email: String,
                 @Field("thirteen") atLeastThirteen: Int): LiveData<ApiResponse<Tracking>>

    /**
     * Credentials go in the form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("user/login")
    fun login(@Field("uname") username: String,
              @Field("pass") password: String): LiveData<ApiResponse<User>>

    @FormUrlEncoded
    @POST("user/refresh")
    fun refresh(@Field("uuid") uuid: String,
                @Field("uname") username: String,
                @Field("d_uuid") anonDeviceUuid: String): LiveData<ApiResponse<User>>

    /**
     * Identifies the device only, with no user uuid or username.
     */
    @FormUrlEncoded
    @POST("track/anon")
    fun trackAnon(@Field("d_uuid") anonDeviceUuid: String,
                  @Field("chapter") chapter: Int,
                  @Field("sig") sig: String): LiveData<ApiResponse<Tracking>>

    @FormUrlEncoded
    @POST("checkpoint/chapter")
    fun checkpointChapter(@Field("uuid") uuid: String,
                          @Field("uname") username: String,
                          @Field("chapter") chapter: Int,
                          @Field("sig") sig: String): LiveData<ApiResponse<Tracking>>

    /**
     * badges is one text field; the server gets whatever string the caller built.
     */
    @FormUrlEncoded
    @POST("checkpoint/badge")
    fun checkpointBadge(@Field("uuid") uuid: String,
                        @Field("uname") username: String,
                        @Field("badges") badges: String,
                        @Field("sig") sig: String): LiveData<ApiResponse<Tracking>>

    @FormUrlEncoded
    @POST("checkpoint/invites")
    fun checkpointInvites(@Field("uuid") uuid: String,
                          @Field("uname") username: String,
                          @Field("invites") invites: Int,
                          @Field("sig") sig: String): LiveData<ApiResponse<Tracking>>

    /**
     * Unlike the other checkpoints, the answer is a Currency rather than a Tracking.
     */
    @FormUrlEncoded
    @POST("checkpoint/currency")
    fun checkpointCurrency(@Field("uuid") uuid: String,
                           @Field("uname") username: String,
                           @Field("soft") soft: Int,
                           @Field("hard") hard: Int,
                           @Field("sig") sig: String): LiveData<ApiResponse<Currency>>

    /**
     * Fields are sent in parameter order, here uname before uuid, the reverse of the checkpoint
     * calls.
     */
    @FormUrlEncoded
    @POST("purchase")
    fun purchase(@Field("uname") username: String,
                 @Field("uuid") uuid: String,
                 @Field("content_id") contentId: String,
                 @Field("timestamp") timestamp: String,
                 @Field("sig") sig: String): LiveData<ApiResponse<Message>>

    /**
     * The answer goes out under zc, and this call carries no sig.
     */
    @FormUrlEncoded
    @POST("challenge")
    fun submitChallenge(@Field("uuid") uuid: String,
                        @Field("uname") username: String,
                        @Field("zc") answer: String): LiveData<ApiResponse<Message>>
}
