package com.selnera.core.ui.onboarding;

import com.facebook.appevents.AppEventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the events logger. The field is written directly, so it must stay non-private.
 */
public final class OnboardingVideoFragment_MembersInjector implements MembersInjector<OnboardingVideoFragment> {
  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  public OnboardingVideoFragment_MembersInjector(
      Provider<AppEventsLogger> appEventsLoggerProvider) {
    this.appEventsLoggerProvider = appEventsLoggerProvider;
  }

  public static MembersInjector<OnboardingVideoFragment> create(
      Provider<AppEventsLogger> appEventsLoggerProvider) {
    return new OnboardingVideoFragment_MembersInjector(appEventsLoggerProvider);
  }

  /**
   * Each call asks the provider again and overwrites the field.
   */
  @Override
  public void injectMembers(OnboardingVideoFragment instance) {
    injectAppEventsLogger(instance, appEventsLoggerProvider.get());
  }

  public static void injectAppEventsLogger(
      OnboardingVideoFragment instance,
      AppEventsLogger appEventsLogger) {
    instance.appEventsLogger = appEventsLogger;
  }
}
