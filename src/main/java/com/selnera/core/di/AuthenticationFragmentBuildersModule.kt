/*
 * Lets AuthenticationActivity's subcomponent inject RegisterFragment and LogInFragment, each
 * through its own fragment-scoped child subcomponent.
 */
package com.selnera.core.di

import com.selnera.core.ui.authentication.LogInFragment
import com.selnera.core.ui.authentication.RegisterFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The fragments of the authentication activity.
 */
@Module
abstract class AuthenticationFragmentBuildersModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeRegisterFragment(): RegisterFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLogInFragment(): LogInFragment
}
