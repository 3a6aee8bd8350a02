package com.selnera.core.di;

import com.selnera.core.ui.profile.EmporiumFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each EmporiumFragment under its class, in the map that the dispatching
 * injectors read. EmporiumFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = ProfileFragmentBuildersModule_ContributeEmporiumFragment.EmporiumFragmentSubcomponent.class)
public abstract class ProfileFragmentBuildersModule_ContributeEmporiumFragment {
  private ProfileFragmentBuildersModule_ContributeEmporiumFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EmporiumFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EmporiumFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface EmporiumFragmentSubcomponent extends AndroidInjector<EmporiumFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EmporiumFragment> {}
  }
}
