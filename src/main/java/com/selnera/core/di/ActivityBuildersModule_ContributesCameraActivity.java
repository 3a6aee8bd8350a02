package com.selnera.core.di;

import com.selnera.core.ui.camera.CameraActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each CameraActivity under its class, in the map that the dispatching
 * injectors read. CameraActivitySubcomponent is built once per injected activity.
 */
@Module(subcomponents = ActivityBuildersModule_ContributesCameraActivity.CameraActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributesCameraActivity {
  private ActivityBuildersModule_ContributesCameraActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CameraActivitySubcomponent.Factory builder);

  @Subcomponent(modules = CameraFragmentBuildersModule.class)
  @ActivityScope
  public interface CameraActivitySubcomponent extends AndroidInjector<CameraActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CameraActivity> {}
  }
}
