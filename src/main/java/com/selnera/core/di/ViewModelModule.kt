/*
 * Adds MainViewModel and OnboardingViewModel to a map of ViewModel keyed by class, and makes
 * SelneraViewModelFactory the object injected wherever a ViewModelProvider.Factory is asked for.
 */
package com.selnera.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selnera.core.ui.main.MainViewModel
import com.selnera.core.ui.onboarding.OnboardingViewModel
import com.selnera.core.viewmodel.SelneraViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The view models that [SelneraViewModelFactory] can create, keyed by class.
 */
@Module
abstract class ViewModelModule {

    /**
     * The ViewModelKey class becomes the map key; two entries with the same key would stop the
     * Dagger graph from building.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingViewModel::class)
    abstract fun bindOnboardingViewModel(onboardingViewModel: OnboardingViewModel): ViewModel

    @Binds
    abstract fun bindViewModelFactory(factory: SelneraViewModelFactory): ViewModelProvider.Factory
}
