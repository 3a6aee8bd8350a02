package com.selnera.core.di;

import com.selnera.core.ui.profile.ProfileActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each ProfileActivity under its class, in the map that the dispatching
 * injectors read. ProfileActivitySubcomponent is built once per injected activity.
 */
@Module(subcomponents = ActivityBuildersModule_ContributeProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeProfileActivity {
  private ActivityBuildersModule_ContributeProfileActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProfileActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ProfileFragmentBuildersModule.class)
  @ActivityScope
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileActivity> {}
  }
}
