package com.selnera.core.di;

import com.selnera.core.ui.onboarding.LoadingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each LoadingFragment under its class, in the map that the dispatching
 * injectors read. LoadingFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = OnboardingFragmentBuildersModule_ContributeLoadingFragment.LoadingFragmentSubcomponent.class)
public abstract class OnboardingFragmentBuildersModule_ContributeLoadingFragment {
  private OnboardingFragmentBuildersModule_ContributeLoadingFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoadingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoadingFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface LoadingFragmentSubcomponent extends AndroidInjector<LoadingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoadingFragment> {}
  }
}
