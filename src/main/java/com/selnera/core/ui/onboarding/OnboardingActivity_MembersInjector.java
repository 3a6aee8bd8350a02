/*
 * Gives an OnboardingActivity its DispatchingAndroidInjector and ArManager. The two providers are
 * kept in final fields, and injectMembers pulls a value from each, in order, and assigns it
 * through the static setters.
 */
package com.selnera.core.ui.onboarding;

import com.selnera.core.ar.ArManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ArManager> arManagerProvider;

  public OnboardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ArManager> arManagerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.arManagerProvider = arManagerProvider;
  }

  public static MembersInjector<OnboardingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ArManager> arManagerProvider) {
    return new OnboardingActivity_MembersInjector(dispatchingAndroidInjectorProvider, arManagerProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Each provider is asked on every call. If the first get() throws, arManager is left unset.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectArManager(instance, arManagerProvider.get());
  }

  public static void injectDispatchingAndroidInjector(OnboardingActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * This setter can be called on its own, for example from a test, to place a specific ArManager
   * on the activity. The assignment replaces any earlier value.
   */
  public static void injectArManager(OnboardingActivity instance, ArManager arManager) {
    instance.arManager = arManager;
  }
}
