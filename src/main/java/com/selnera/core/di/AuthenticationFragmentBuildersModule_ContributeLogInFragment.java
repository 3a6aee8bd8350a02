package com.selnera.core.di;

import com.selnera.core.ui.authentication.LogInFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each LogInFragment under its class, in the map that the dispatching
 * injectors read. LogInFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = AuthenticationFragmentBuildersModule_ContributeLogInFragment.LogInFragmentSubcomponent.class)
public abstract class AuthenticationFragmentBuildersModule_ContributeLogInFragment {
  private AuthenticationFragmentBuildersModule_ContributeLogInFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LogInFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LogInFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface LogInFragmentSubcomponent extends AndroidInjector<LogInFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LogInFragment> {}
  }
}
