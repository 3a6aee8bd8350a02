package com.selnera.core.di;

import com.selnera.core.ui.onboarding.OnboardingVideoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each OnboardingVideoFragment under its class, in the map that the dispatching
 * injectors read. OnboardingVideoFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = OnboardingFragmentBuildersModule_ContributeOnboardingVideoFragment.OnboardingVideoFragmentSubcomponent.class)
public abstract class OnboardingFragmentBuildersModule_ContributeOnboardingVideoFragment {
  private OnboardingFragmentBuildersModule_ContributeOnboardingVideoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OnboardingVideoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnboardingVideoFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface OnboardingVideoFragmentSubcomponent extends AndroidInjector<OnboardingVideoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingVideoFragment> {}
  }
}
