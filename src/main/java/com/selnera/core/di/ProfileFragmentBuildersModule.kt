/*
 * Registers injectors for seven fragment types. Each method gives its type a @FragmentScope
 * subcomponent, whose factory goes into the injector map under that class, so scoped objects are
 * shared only within one fragment's injection graph.
 */
package com.selnera.core.di

import com.selnera.core.ui.profile.CardFragment
import com.selnera.core.ui.profile.ChallengeFragment
import com.selnera.core.ui.profile.EmporiumFragment
import com.selnera.core.ui.profile.EmporiumPurchaseDialogFragment
import com.selnera.core.ui.profile.ProfileFragment
import com.selnera.core.ui.profile.SelectPortraitDialogFragment
import com.selnera.core.ui.profile.SputnikFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The fragments and dialogs of the profile activity.
 */
@Module
abstract class ProfileFragmentBuildersModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeProfileFragment(): ProfileFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeEmporiumFragment(): EmporiumFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeChallengeFragment(): ChallengeFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSputnikFragment(): SputnikFragment

    /**
     * Each class gets its own map entry; two methods returning the same class would collide on the
     * map key and fail the component build.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSelectPortraitDialogFragment(): SelectPortraitDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeEmporiumPurchaseDialogFragment(): EmporiumPurchaseDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeCardFragment(): CardFragment
}
