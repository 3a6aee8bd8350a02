/*
 * Builds application-wide objects from the Application bound through AppComponent's builder, plus
 * the web service from a Retrofit that comes from elsewhere in the graph. Each @Singleton method
 * runs at most once per AppComponent, and later injections get that same object. The AppModule_
 * factory classes call these methods and reject null results.
 */
package com.selnera.core.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.igistnetworkhelper.Helpers
import com.facebook.appevents.AppEventsLogger
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.ar.core.ArCoreApk
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnera.core.api.AppWebservice
import com.selnera.core.ar.VideoRecorder
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * Application-wide services. The split-install manager and the video recorder are unscoped: each
 * injection gets a new one.
 */
@Module
class AppModule {

    @Singleton
    @Provides
    fun providesArCoreApk(): ArCoreApk = ArCoreApk.getInstance()

    @Singleton
    @Provides
    fun providesAppEventsLogger(app: Application): AppEventsLogger = AppEventsLogger.newLogger(app)

    @Singleton
    @Provides
    fun providesFirebaseAnalytics(app: Application): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(app)

    @Singleton
    @Provides
    fun provideSharedPreferences(app: Application): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(app)

    /**
     * retrofit.create builds a proxy that turns AppWebservice's annotated methods into HTTP calls
     * using that Retrofit's settings. The singleton scope keeps one proxy rather than one per
     * injection.
     */
    @Singleton
    @Provides
    fun provideAppWebservice(retrofit: Retrofit): AppWebservice =
        retrofit.create(AppWebservice::class.java)

    @Singleton
    @Provides
    fun providesSelneraHelpers(): Helpers = Helpers()

    /**
     * The qualifier keeps this Context apart from other Context bindings. It is the application
     * context, so holding it does not keep an activity alive.
     */
    @Singleton
    @Provides
    @ForApplication
    fun provideApplicationContext(app: Application): Context = app.applicationContext

    @Singleton
    @Provides
    fun provideLocalBroadcastManager(app: Application): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(app)

    @Provides
    fun providesSplitInstallManager(app: Application): SplitInstallManager =
        SplitInstallManagerFactory.create(app)

    @Provides
    fun providesVideoRecorder(): VideoRecorder = VideoRecorder()
}
