package com.selnera.core.di;

import com.selnera.core.ui.content.TocFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each TocFragment under its class, in the map that the dispatching
 * injectors read. TocFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = MainFragmentBuildersModule_ContributeTocFragment.TocFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeTocFragment {
  private MainFragmentBuildersModule_ContributeTocFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TocFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TocFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface TocFragmentSubcomponent extends AndroidInjector<TocFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TocFragment> {}
  }
}
