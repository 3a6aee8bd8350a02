/*
 * Offers two ways to hide the system bars; callers pick one using stickyImmersiveModeAvailable,
 * since neither method checks the version.
 */
package com.selnera.core.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Hides the system bars: sticky immersive mode from KitKat on, plain full screen before it.
 */
object ActivityCompat {

    val stickyImmersiveModeAvailable: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT

    fun requestFullScreenMode(activity: Activity) {
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @Suppress("DEPRECATION")
    fun enableStickyImmersiveMode(activity: Activity) {
        // The layout flags keep the content laid out as if the bars were hidden, so it doesn't
        // shift when a swipe brings them back for a moment.
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
