/*
 * Registers injectors for three fragment types. Each method gives its fragment type a
 * @FragmentScope subcomponent keyed by its class; injecting a fragment absent from this list
 * fails, because the injector map has no factory for it.
 */
package com.selnera.core.di

import com.selnera.core.ui.onboarding.BetaKeyFragment
import com.selnera.core.ui.onboarding.LoadingFragment
import com.selnera.core.ui.onboarding.OnboardingVideoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The fragments of the onboarding activity.
 */
@Module
abstract class OnboardingFragmentBuildersModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeLoadingFragment(): LoadingFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeBetaKeyFragment(): BetaKeyFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeOnboardingVideoFragment(): OnboardingVideoFragment
}
