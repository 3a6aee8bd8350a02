package com.selnera.core.di;

import com.selnera.core.ui.camera.StickersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each StickersFragment under its class, in the map that the dispatching
 * injectors read. StickersFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = CameraFragmentBuildersModule_ContributeStickersFragment.StickersFragmentSubcomponent.class)
public abstract class CameraFragmentBuildersModule_ContributeStickersFragment {
  private CameraFragmentBuildersModule_ContributeStickersFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StickersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StickersFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface StickersFragmentSubcomponent extends AndroidInjector<StickersFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<StickersFragment> {}
  }
}
