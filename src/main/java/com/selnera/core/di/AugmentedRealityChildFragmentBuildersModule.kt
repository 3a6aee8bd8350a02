package com.selnera.core.di

import com.selnera.core.ui.camera.ArVideoFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The child fragment of the AR fragment that shows the camera scene.
 */
@Module
abstract class AugmentedRealityChildFragmentBuildersModule {

    @ChildFragmentScope
    @ContributesAndroidInjector
    abstract fun contributeArVideoFragment(): ArVideoFragment
}
