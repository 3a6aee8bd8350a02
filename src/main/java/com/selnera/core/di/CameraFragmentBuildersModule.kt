package com.selnera.core.di

import com.selnera.core.ui.camera.AugmentedRealityFragment
import com.selnera.core.ui.camera.StickersFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The fragments of the camera activity; the AR fragment hosts a child fragment of its own.
 */
@Module
abstract class CameraFragmentBuildersModule {

    @FragmentScope
    @ContributesAndroidInjector(modules = [AugmentedRealityChildFragmentBuildersModule::class])
    abstract fun contributeAugmentedRealityFragment(): AugmentedRealityFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeStickersFragment(): StickersFragment
}
