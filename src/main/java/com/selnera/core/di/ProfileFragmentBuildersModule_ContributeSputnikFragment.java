package com.selnera.core.di;

import com.selnera.core.ui.profile.SputnikFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each SputnikFragment under its class, in the map that the dispatching
 * injectors read. SputnikFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = ProfileFragmentBuildersModule_ContributeSputnikFragment.SputnikFragmentSubcomponent.class)
public abstract class ProfileFragmentBuildersModule_ContributeSputnikFragment {
  private ProfileFragmentBuildersModule_ContributeSputnikFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SputnikFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SputnikFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface SputnikFragmentSubcomponent extends AndroidInjector<SputnikFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SputnikFragment> {}
  }
}
