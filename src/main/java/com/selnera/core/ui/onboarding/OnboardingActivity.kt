/*
 * Hosts the onboarding screens in a full-screen activity and serves as the Dagger injector source
 * for the fragments inside it.
 */
package com.selnera.core.ui.onboarding

import android.os.Bundle

import com.selnera.core.R
import com.selnera.core.ar.ArManager
import com.selnera.core.ui.FullScreenActivity

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class OnboardingActivity
    : FullScreenActivity(),

    HasAndroidInjector {

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject lateinit var arManager: ArManager

    override fun androidInjector(): AndroidInjector<Any> =
        dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before restored
        // fragments attach and ask for androidInjector.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_onboarding)
    }
}
