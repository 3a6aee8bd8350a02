/*
 * Lists the five activities and the one service that the dispatching injector map can inject, and
 * which fragment module each activity's subcomponent installs. Dagger reads each abstract method
 * as a subcomponent keyed by the returned class, as the ActivityBuildersModule_Contribute classes
 * in this package show, so a new screen needs one more method here.
 */
package com.selnera.core.di

import com.selnera.core.service.FileDownloadService
import com.selnera.core.ui.authentication.AuthenticationActivity
import com.selnera.core.ui.camera.CameraActivity
import com.selnera.core.ui.main.MainActivity
import com.selnera.core.ui.onboarding.OnboardingActivity
import com.selnera.core.ui.profile.ProfileActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The activities and the service that are injected, each with the fragments it hosts.
 */
@Module
abstract class ActivityBuildersModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [MainFragmentBuildersModule::class])
    abstract fun contributeMainActivity(): MainActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [OnboardingFragmentBuildersModule::class])
    abstract fun contributeOnboardingActivity(): OnboardingActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [AuthenticationFragmentBuildersModule::class])
    abstract fun contributeAuthenticationActivity(): AuthenticationActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ProfileFragmentBuildersModule::class])
    abstract fun contributeProfileActivity(): ProfileActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [CameraFragmentBuildersModule::class])
    abstract fun contributesCameraActivity(): CameraActivity

    /**
     * No scope and no modules, so the service's subcomponent keeps no per-service instances and
     * sees only application-wide bindings.
     */
    @ContributesAndroidInjector
    abstract fun contributeFileDownloadService(): FileDownloadService
}
