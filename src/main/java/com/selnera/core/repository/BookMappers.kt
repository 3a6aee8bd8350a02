/*
 * Converts books and chapters between their models and their database entities in both directions.
 * The chapter model holds no book id, so callers pass it in when writing, and reading a book needs
 * its chapter entities passed in separately.
 */
package com.selnera.core.repository

import com.selnera.core.db.entity.BookEntity
import com.selnera.core.db.entity.ChapterEntity
import com.selnera.core.model.Book
import com.selnera.core.model.Chapter

fun Book.toEntity(): BookEntity = BookEntity(id = id, title = title)

/**
 * Every model field is copied across unchanged, with the owning book's id added.
 */
fun Chapter.toEntity(bookId: Long): ChapterEntity = ChapterEntity(
    bookId = bookId,
    number = number,
    title = title,
    image = image,
    text = text,
    coins = coins,
    badge = badge,
    badgeName = badgeName,
    badgeDescription = badgeDescription,
    egg = egg,
    eggFrames = eggFrames,
    eggWord = eggWord
)

/**
 * Each chapter gets the same book id, and the list order is kept.
 */
fun List<Chapter>.toEntities(bookId: Long): List<ChapterEntity> = map {
    it.toEntity(bookId)
}

fun List<ChapterEntity>.toModels(): List<Chapter> = map {
    it.toModel()
}

fun ChapterEntity.toModel(): Chapter = Chapter(
    number = number,
    title = title,
    image = image,
    text = text,
    coins = coins,
    badge = badge,
    badgeName = badgeName,
    badgeDescription = badgeDescription,
    egg = egg,
    eggFrames = eggFrames,
    eggWord = eggWord
)

/**
 * Chapters stay in the order of the given entity list; nothing here sorts them by number.
 */
fun BookEntity.toModel(chapterEntities: List<ChapterEntity>): Book = Book(
    id = id,
    title = title,
    chapterList = chapterEntities.map { it.toModel() }
)
