package com.selnera.core

import android.app.Application
import android.app.Service
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.ar.core.ArCoreApk
import com.google.firebase.analytics.FirebaseAnalytics
import com.selnera.core.di.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Builds the application's graph and injects itself before any activity or service starts. The
 * activities, fragments and the download service find their injectors through this class.
 */
class SelneraApp : Application(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>

    @Inject
    lateinit var arCoreApk: ArCoreApk

    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate() {
        super.onCreate()
        // The SDK's init provider does this too, but only where content providers start before
        // the application; the events logger below needs the SDK either way.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        DaggerAppComponent.builder().application(this).build().inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
