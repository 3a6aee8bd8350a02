package com.selnera.core.di;

import com.selnera.core.ui.onboarding.BetaKeyFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each BetaKeyFragment under its class, in the map that the dispatching
 * injectors read. BetaKeyFragmentSubcomponent is built once per injected fragment.
 */
@Module(subcomponents = OnboardingFragmentBuildersModule_ContributeBetaKeyFragment.BetaKeyFragmentSubcomponent.class)
public abstract class OnboardingFragmentBuildersModule_ContributeBetaKeyFragment {
  private OnboardingFragmentBuildersModule_ContributeBetaKeyFragment() {}

  @Binds
  @IntoMap
  @ClassKey(BetaKeyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BetaKeyFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScope
  public interface BetaKeyFragmentSubcomponent extends AndroidInjector<BetaKeyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BetaKeyFragment> {}
  }
}
