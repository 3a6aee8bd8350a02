package com.selnera.core.model

import com.google.gson.annotations.SerializedName

/**
 * A chapter with no egg has a null egg; eggFrames below 1 marks an mp4 egg instead of frames.
 */
data class Chapter(
    val number: Int,
    val title: String?,
    val image: String?,
    val text: String?,
    val coins: Int,
    val badge: String?,
    @SerializedName("badge_name") val badgeName: String?,
    @SerializedName("badge_desc") val badgeDescription: String?,
    val egg: String?,
    @SerializedName("egg_frames") val eggFrames: Float,
    @SerializedName("egg_word") val eggWord: String?
)
