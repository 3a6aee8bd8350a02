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

    /** Set before the first screen starts to stand for a device with ARCore. */
    var arCoreApk: ArCoreApk = ArCoreApk.getInstance()
    private val arManager by lazy { ArManager(this, arCoreApk) }
    /** Gives the stickers screen its session and view-model factory; the test that opens it sets it. */
    var injectStickers: (StickersFragment) -> Unit = {}
    private val preferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }

    private val fragmentInjector: DispatchingAndroidInjector<Any> = DispatchingAndroidInjector_Factory.newInstance<Any>(
        mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
            AugmentedRealityFragment::class.java to Provider {
                AndroidInjector.Factory<AugmentedRealityFragment> {
                    AndroidInjector { fragment ->
                        fragment.arCoreApk = arCoreApk
                        fragment.arManager = arManager
                        fragment.sharedPreferences = preferences
                        fragment.dispatchingAndroidInjector = fragmentInjector
                    }
                }
            },
            StickersFragment::class.java to Provider {
                AndroidInjector.Factory<StickersFragment> { AndroidInjector { fragment -> injectStickers(fragment) } }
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
