package com.selnera.core.db.entity

/**
 * An entity class for a card.
 */
data class CardEntity(
        val cardDataId: Long,
        val name: String,
        val bio: String,
        val video: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore id.
     */
    var id: Long = 0
}
