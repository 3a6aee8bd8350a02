package com.selnera.core.util

import android.graphics.BitmapFactory

object UiUtils {

    /**
     * The largest power of two that, as a sample size, keeps the decoded image at least
     * [reqWidth] by [reqHeight]. [options] must hold the bounds from a decode with
     * inJustDecodeBounds set.
     */
    @JvmStatic
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
