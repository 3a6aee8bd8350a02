package com.selnera.core.di;

import com.selnera.core.ui.authentication.RegisterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each RegisterFragment under its class, in the map that the dispatching
 * injectors read. RegisterFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = AuthenticationFragmentBuildersModule_ContributeRegisterFragment.RegisterFragmentSubcomponent.class)
public abstract class AuthenticationFragmentBuildersModule_ContributeRegisterFragment {
  private AuthenticationFragmentBuildersModule_ContributeRegisterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RegisterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RegisterFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegisterFragment> {}
  }
}
