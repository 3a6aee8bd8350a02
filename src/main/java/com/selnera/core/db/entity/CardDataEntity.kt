package com.selnera.core.db.entity

/**
 * An entity class for a card data set (a list of card names, bios, images...).
 */
data class CardDataEntity(
        val contentListVersion: Int,
        val name: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore id.
     */
    var id: Long = 0
}
