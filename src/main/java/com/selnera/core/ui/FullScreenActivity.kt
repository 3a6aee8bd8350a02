/*
 * Base activity that hides the system UI. onCreate falls back to plain full-screen mode when
 * sticky immersive mode is unavailable; otherwise onStart and each regain of window focus apply
 * sticky immersive mode, so subclasses get this behaviour just by extending the class.
 */
package com.selnera.core.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.selnera.core.util.ActivityCompat

abstract class FullScreenActivity : AppCompatActivity() {
        
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Request full screen mode if sticky immersive mode is not available
        if (!ActivityCompat.stickyImmersiveModeAvailable)
            ActivityCompat.requestFullScreenMode(this)
    }

    override fun onStart() {
        super.onStart()
        // Enable sticky immersive mode if available
        if (ActivityCompat.stickyImmersiveModeAvailable)
            ActivityCompat.enableStickyImmersiveMode(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The mode is applied again on focus gain because leaving the window, for example for a
        // dialog, can bring the system bars back.
        if (hasFocus && ActivityCompat.stickyImmersiveModeAvailable)
            ActivityCompat.enableStickyImmersiveMode(this)
    }
}
