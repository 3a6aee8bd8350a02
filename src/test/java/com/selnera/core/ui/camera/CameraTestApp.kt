package com.selnera.core.ui.camera

import android.app.Application
import android.preference.PreferenceManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.ar.core.ArCoreApk
import com.selnera.core.ar.ArManager
import com.selnera.core.ar.VideoRecorder
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider

/**
 * Hands the camera screens the same objects the app component gives them: the shared ArManager
 * over the real ARCore, the default preferences and the split-install manager.
 */
class CameraTestApp : Application(), HasAndroidInjector {

    private val arManager by lazy { ArManager(this, ArCoreApk.getInstance()) }
    private val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    private val fragmentInjector: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance<Any>(
        mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            AugmentedRealityFragment::class.java to Provider {
                AndroidInjector.Factory<AugmentedRealityFragment> {
                    AndroidInjector { fragment ->
                        fragment.arCoreApk = ArCoreApk.getInstance()
                        fragment.arManager = arManager
                        fragment.sharedPreferences = preferences
                        fragment.dispatchingAndroidInjector = fragmentInjector
                    }
                }
            },
            ArVideoFragment::class.java to Provider {
                AndroidInjector.Factory<ArVideoFragment> {
                    AndroidInjector { fragment ->
                        fragment.arManager = arManager
                        fragment.sharedPreferences = preferences
                        fragment.videoRecorder = VideoRecorder()
                    }
                }
            }
        ),
        emptyMap()
    )

    override fun androidInjector() = AndroidInjector<Any> { target ->
        if (target is CameraActivity) {
            target.arManager = arManager
            target.splitInstallManager = SplitInstallManagerFactory.create(this)
            target.dispatchingAndroidInjector = fragmentInjector
        }
    }
}
