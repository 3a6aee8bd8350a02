package com.selnera.core.model

/**
 * A chapter's egg as the sputnik collection shows it.
 */
data class Sputnik(
    val egg: String?,
    val eggFrames: Float,
    val iconFilename: String,
    val unlocked: Boolean
)
