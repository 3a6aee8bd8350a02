/*
 * Hosts the authentication screen in full-screen mode and acts as the Dagger injector for
 * fragments inside it, through dispatchingAndroidInjector.
 */
package com.selnera.core.ui.authentication

import android.os.Bundle

import com.selnera.core.R
import com.selnera.core.ui.FullScreenActivity

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class AuthenticationActivity : FullScreenActivity(), HasAndroidInjector {
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the injector field is already set when
        // fragments restored there ask for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
    }

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector
}
