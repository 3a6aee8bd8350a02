package com.selnera.core.db.entity

/**
 * An entity class for a card's image.
 */
data class CardImageEntity(
        val cardId: Long,
        val image: String
)
