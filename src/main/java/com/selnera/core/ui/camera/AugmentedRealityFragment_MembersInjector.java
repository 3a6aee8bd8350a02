/*
 * Gives an AugmentedRealityFragment four collaborators: a DispatchingAndroidInjector, an ArCoreApk
 * handle, an ArManager and SharedPreferences. The constructor and the equivalent create factory
 * keep one provider per collaborator. injectMembers takes one value from each provider and sets
 * the fragment's fields through static setters that assign them directly, so those fields must be
 * visible in this package.
 */
package com.selnera.core.ui.camera;

import android.content.SharedPreferences;

import com.google.ar.core.ArCoreApk;
import com.selnera.core.ar.ArManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AugmentedRealityFragment_MembersInjector implements MembersInjector<AugmentedRealityFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ArCoreApk> arCoreApkProvider;

  private final Provider<ArManager> arManagerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AugmentedRealityFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ArCoreApk> arCoreApkProvider, Provider<ArManager> arManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.arCoreApkProvider = arCoreApkProvider;
    this.arManagerProvider = arManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AugmentedRealityFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ArCoreApk> arCoreApkProvider, Provider<ArManager> arManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AugmentedRealityFragment_MembersInjector(dispatchingAndroidInjectorProvider, arCoreApkProvider, arManagerProvider, sharedPreferencesProvider);
  }

  /**
   * The dispatching injector is set first and the preferences last, with each get running right
   * before its assignment. For example, if the ArCoreApk provider throws, only the dispatching
   * injector has been set.
   */
  @Override
  public void injectMembers(AugmentedRealityFragment instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectArCoreApk(instance, arCoreApkProvider.get());
    injectArManager(instance, arManagerProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Assigns the reference without any check. Each static setter lets a caller set one field, such
   * as only the ArManager, without building a full injector.
   */
  public static void injectDispatchingAndroidInjector(AugmentedRealityFragment instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  /**
   * Stores the ArCoreApk reference as given; nothing here calls into it.
   */
  public static void injectArCoreApk(AugmentedRealityFragment instance, ArCoreApk arCoreApk) {
    instance.arCoreApk = arCoreApk;
  }

  public static void injectArManager(AugmentedRealityFragment instance, ArManager arManager) {
    instance.arManager = arManager;
  }

  public static void injectSharedPreferences(AugmentedRealityFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
