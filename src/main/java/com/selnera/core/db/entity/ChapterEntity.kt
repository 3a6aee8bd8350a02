package com.selnera.core.db.entity

/**
 * An entity class for a chapter.
 */
data class ChapterEntity(
        val bookId: Long,
        val number: Int,
        val title: String?,
        val image: String?,
        val text: String? = null,
        val coins: Int,
        val badge: String?,
        val badgeName: String?,
        val badgeDescription: String?,
        val egg: String?,
        val eggFrames: Float = 0f,
        val eggWord: String?
)
