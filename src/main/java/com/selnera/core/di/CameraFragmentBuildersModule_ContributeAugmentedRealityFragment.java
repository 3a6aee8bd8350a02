package com.selnera.core.di;

import com.selnera.core.ui.camera.AugmentedRealityFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each AugmentedRealityFragment under its class, in the map that the dispatching
 * injectors read. AugmentedRealityFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = CameraFragmentBuildersModule_ContributeAugmentedRealityFragment.AugmentedRealityFragmentSubcomponent.class)
public abstract class CameraFragmentBuildersModule_ContributeAugmentedRealityFragment {
  private CameraFragmentBuildersModule_ContributeAugmentedRealityFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AugmentedRealityFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AugmentedRealityFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = AugmentedRealityChildFragmentBuildersModule.class)
  @FragmentScope
  public interface AugmentedRealityFragmentSubcomponent extends AndroidInjector<AugmentedRealityFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AugmentedRealityFragment> {}
  }
}
