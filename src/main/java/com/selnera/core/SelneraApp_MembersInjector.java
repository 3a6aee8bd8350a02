/*
 * Holds one provider per injected field and, each time injectMembers runs, takes a value from
 * every provider and writes it into the matching SelneraApp field. Providers are only stored at
 * construction and read at injection, so whether a second injection gets the same objects depends
 * on how each provider is scoped. The static inject methods are plain field writes that can be
 * called on their own, without any provider.
 */
package com.selnera.core;

import android.app.Service;

import com.facebook.appevents.AppEventsLogger;
import com.google.ar.core.ArCoreApk;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills the application's two dispatching injectors and its three shared services. The fields
 * are written directly, so they must stay non-private.
 */
public final class SelneraApp_MembersInjector implements MembersInjector<SelneraApp> {
  /**
   * androidInjector() on SelneraApp returns the value this provider supplies, so injection must
   * finish before anything asks the application for its injector; until then the lateinit field
   * throws on read.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  /**
   * Kept apart from the Object injector and stored in its own field; androidInjector() does not
   * return it.
   */
  private final Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider;

  private final Provider<ArCoreApk> arCoreApkProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public SelneraApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider,
      Provider<ArCoreApk> arCoreApkProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.dispatchingServiceInjectorProvider = dispatchingServiceInjectorProvider;
    this.arCoreApkProvider = arCoreApkProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Same as the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<SelneraApp> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider,
      Provider<ArCoreApk> arCoreApkProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new SelneraApp_MembersInjector(
        dispatchingAndroidInjectorProvider,
        dispatchingServiceInjectorProvider,
        arCoreApkProvider,
        appEventsLoggerProvider,
        firebaseAnalyticsProvider);
  }

  /**
   * Fields are set in declaration order; a failing get() stops injection partway and leaves
   * the later fields unset.
   */
  @Override
  public void injectMembers(SelneraApp instance) {
    // Each get() happens here, at injection time, not when this injector is built.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectDispatchingServiceInjector(instance, dispatchingServiceInjectorProvider.get());
    injectArCoreApk(instance, arCoreApkProvider.get());
    injectAppEventsLogger(instance, appEventsLoggerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * One assignment with no null check; a null written here makes the Kotlin lateinit getter throw
   * later, on first read, not here.
   */
  public static void injectDispatchingAndroidInjector(
      SelneraApp instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectDispatchingServiceInjector(
      SelneraApp instance,
      DispatchingAndroidInjector<Service> dispatchingServiceInjector) {
    instance.dispatchingServiceInjector = dispatchingServiceInjector;
  }

  public static void injectArCoreApk(SelneraApp instance, ArCoreApk arCoreApk) {
    instance.arCoreApk = arCoreApk;
  }

  public static void injectAppEventsLogger(SelneraApp instance, AppEventsLogger appEventsLogger) {
    instance.appEventsLogger = appEventsLogger;
  }

  public static void injectFirebaseAnalytics(
      SelneraApp instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
