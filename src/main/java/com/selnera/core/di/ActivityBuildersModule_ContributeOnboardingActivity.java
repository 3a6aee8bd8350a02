package com.selnera.core.di;

import com.selnera.core.ui.onboarding.OnboardingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector of each OnboardingActivity under its class, in the map that the dispatching
 * injectors read. OnboardingActivitySubcomponent is built once per injected activity.
 */
@Module(subcomponents = ActivityBuildersModule_ContributeOnboardingActivity.OnboardingActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeOnboardingActivity {
  private ActivityBuildersModule_ContributeOnboardingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OnboardingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnboardingActivitySubcomponent.Factory builder);

  @Subcomponent(modules = OnboardingFragmentBuildersModule.class)
  @ActivityScope
  public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnboardingActivity> {}
  }
}
