package com.selnera.core.di;

import com.selnera.core.ui.authentication.AuthenticationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each AuthenticationActivity under its class, in the map that the dispatching
 * injectors read. AuthenticationActivitySubcomponent is built once per injected activity.
 */
@Module(subcomponents = ActivityBuildersModule_ContributeAuthenticationActivity.AuthenticationActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeAuthenticationActivity {
  private ActivityBuildersModule_ContributeAuthenticationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AuthenticationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AuthenticationActivitySubcomponent.Factory builder);

  @Subcomponent(modules = AuthenticationFragmentBuildersModule.class)
  @ActivityScope
  public interface AuthenticationActivitySubcomponent extends AndroidInjector<AuthenticationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthenticationActivity> {}
  }
}
