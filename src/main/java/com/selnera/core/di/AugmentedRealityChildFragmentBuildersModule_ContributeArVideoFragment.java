package com.selnera.core.di;

import com.selnera.core.ui.camera.ArVideoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each ArVideoFragment under its class, in the map that the dispatching
 * injectors read. ArVideoFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = AugmentedRealityChildFragmentBuildersModule_ContributeArVideoFragment.ArVideoFragmentSubcomponent.class)
public abstract class AugmentedRealityChildFragmentBuildersModule_ContributeArVideoFragment {
  private AugmentedRealityChildFragmentBuildersModule_ContributeArVideoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ArVideoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ArVideoFragmentSubcomponent.Factory builder);

  @Subcomponent
  @ChildFragmentScope
  public interface ArVideoFragmentSubcomponent extends AndroidInjector<ArVideoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ArVideoFragment> {}
  }
}
