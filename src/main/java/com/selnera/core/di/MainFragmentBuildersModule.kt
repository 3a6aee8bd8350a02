/*
 * Registers injectors for four fragment types. Each method gives its fragment type a
 * @FragmentScope subcomponent, whose factory is put in the injector map under that class, so
 * objects scoped there are shared only within one injected fragment.
 */
package com.selnera.core.di

import com.selnera.core.ui.content.ContentFragment
import com.selnera.core.ui.content.ReaderFragment
import com.selnera.core.ui.content.RewardFragment
import com.selnera.core.ui.content.TocFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The fragments of the main activity.
 */
@Module
abstract class MainFragmentBuildersModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeContentFragment(): ContentFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeTocFragment(): TocFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeReaderFragment(): ReaderFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeRewardFragment(): RewardFragment
}
