/*
 * Small Context helpers for screen sizes in pixels and for the local and remote file locations.
 */
package com.selnera.core.util

import android.content.Context
import android.util.TypedValue

fun Context.getSmallestScreenWidth(): Int {
    // Converts dp to pixels and truncates, e.g. 360 dp at density 2.0 gives 720.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, resources.configuration.smallestScreenWidthDp.toFloat(),
            resources.displayMetrics).toInt()
}

fun Context.getNavigationBarHeight(): Int {
    // getIdentifier returns 0 when the system dimension does not exist, which gives 0 here.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

fun Context.getBaseStorageDir(): String {
    return "${filesDir.path}/app-files"
}

/**
 * The file server: the system property "selnera.files.url" where it is set, else the app's.
 */
fun Context.getBaseNetworkDir(): String {
    return System.getProperty("selnera.files.url") ?: "https://app-host.example/app-files"
}
