package com.selnera.core.db.entity

/**
 * An entity class for a book.
 */
data class BookEntity(
        val id: Long,
        val title: String
)
