package com.selnera.core.ui.camera

/**
 * What an augmented image in the AR image database brings up: one of the three models, or for any
 * other image the video stored under the image's name.
 */
enum class AugmentedImageType {
    SPACE_STATION,
    FRONT_COVER,
    BACK_COVER,
    VIDEO;

    companion object {
        /**
         * Matches the image name against the model types, ignoring case, so "space_station" gives
         * SPACE_STATION. Every other name, null included, is a video.
         */
        fun getType(name: String?): AugmentedImageType =
            values().firstOrNull { it != VIDEO && it.name.equals(name, ignoreCase = true) } ?: VIDEO
    }
}
