package com.selnera.core.ar

import android.content.Context
import com.google.ar.core.ArCoreApk
import com.selnera.core.di.ForApplication
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells whether ARCore can run on this device.
 */
@Singleton
class ArManager
@Inject constructor(@ForApplication private val context: Context, private val arCoreApk: ArCoreApk) {

    /**
     * Read on every call, so a check that was still running (UNKNOWN_CHECKING) counts once it ends.
     * Only a supported device, with or without ARCore installed, is available.
     */
    val arCoreAvailable: Boolean
        get() = arCoreApk.checkAvailability(context).isSupported
}
