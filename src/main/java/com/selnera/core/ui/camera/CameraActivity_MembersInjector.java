/*
 * Equips a CameraActivity with a DispatchingAndroidInjector, an ArManager and a
 * SplitInstallManager. Providers passed to the constructor or create are held in final fields and
 * never replaced. Each injectMembers call asks every provider once and routes the value through a
 * static setter that writes the activity's field directly.
 */
package com.selnera.core.ui.camera;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.selnera.core.ar.ArManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ArManager> arManagerProvider;

  private final Provider<SplitInstallManager> splitInstallManagerProvider;

  public CameraActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ArManager> arManagerProvider,
      Provider<SplitInstallManager> splitInstallManagerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.arManagerProvider = arManagerProvider;
    this.splitInstallManagerProvider = splitInstallManagerProvider;
  }

  public static MembersInjector<CameraActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ArManager> arManagerProvider,
      Provider<SplitInstallManager> splitInstallManagerProvider) {
    return new CameraActivity_MembersInjector(dispatchingAndroidInjectorProvider, arManagerProvider, splitInstallManagerProvider);
  }

  /**
   * The order is dispatching injector, then ArManager, then split install manager. A failure in a
   * later get leaves the earlier fields assigned, and repeated calls overwrite all three.
   */
  @Override
  public void injectMembers(CameraActivity instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectArManager(instance, arManagerProvider.get());
    injectSplitInstallManager(instance, splitInstallManagerProvider.get());
  }

  public static void injectDispatchingAndroidInjector(CameraActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectArManager(CameraActivity instance, ArManager arManager) {
    instance.arManager = arManager;
  }

  /**
   * Sets only the split install manager, storing the value as given, null included. A caller
   * setting fields by hand must supply all three itself.
   */
  public static void injectSplitInstallManager(CameraActivity instance,
      SplitInstallManager splitInstallManager) {
    instance.splitInstallManager = splitInstallManager;
  }
}
