package com.selnera.core.util

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Pads a view on the chosen sides by the display cutout's safe insets, on top of the padding it
 * had, so its content stays clear of a notch.
 */
class DisplayCutoutHelper(
        private val view: View,
        private val left: Boolean,
        private val top: Boolean,
        private val right: Boolean,
        private val bottom: Boolean
) {
    private val paddingLeft = view.paddingLeft
    private val paddingTop = view.paddingTop
    private val paddingRight = view.paddingRight
    private val paddingBottom = view.paddingBottom

    fun startListening() {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val cutout = insets.displayCutout
            v.setPadding(
                    paddingLeft + if (left) cutout?.safeInsetLeft ?: 0 else 0,
                    paddingTop + if (top) cutout?.safeInsetTop ?: 0 else 0,
                    paddingRight + if (right) cutout?.safeInsetRight ?: 0 else 0,
                    paddingBottom + if (bottom) cutout?.safeInsetBottom ?: 0 else 0)
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
