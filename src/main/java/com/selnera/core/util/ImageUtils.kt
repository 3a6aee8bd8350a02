package com.selnera.core.util

import android.media.ExifInterface
import java.io.IOException

object ImageUtils {

    /**
     * The clockwise rotation, in degrees, that the photo's EXIF data asks for: 0, 90, 180 or 270.
     * A file without EXIF orientation, or one that can't be read, gives 0.
     */
    fun getImageOrientation(path: String): Int {
        val orientation = try {
            ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: IOException) {
            ExifInterface.ORIENTATION_NORMAL
        }
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }
}
