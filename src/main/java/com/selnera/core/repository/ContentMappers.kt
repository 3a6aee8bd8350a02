/*
 * Converts between the content models and their Room entities in both directions, with one
 * extension function for each pair. Going to an entity, the caller supplies any columns the model
 * lacks. Going back, those columns are dropped, and any child rows or lists are passed in. The
 * caller therefore loads them first.
 */
package com.selnera.core.repository

import com.selnera.core.db.entity.CardEntity
import com.selnera.core.db.entity.CardImageEntity
import com.selnera.core.db.entity.ContentFileEntity
import com.selnera.core.db.entity.ContentListEntity
import com.selnera.core.db.entity.StoreItemEntity
import com.selnera.core.model.Card
import com.selnera.core.model.CardData
import com.selnera.core.model.ContentFile
import com.selnera.core.model.ContentList
import com.selnera.core.model.StoreItem

/**
 * The model holds no content list version, so the caller supplies it, with whether the file is
 * already on disk.
 */
fun ContentFile.toEntity(contentListVersion: Int, downloaded: Boolean): ContentFileEntity =
    ContentFileEntity(contentListVersion, type, filename, date, downloaded)

/**
 * The list version and downloaded flag are dropped. ContentRepository reads the downloaded flag
 * before it calls this.
 */
fun ContentFileEntity.toModel(): ContentFile = ContentFile(type, filename, date)

fun ContentList.toEntity(): ContentListEntity = ContentListEntity(version, live, newestVersion)

/**
 * The files, cards and store come from the caller.
 */
fun ContentListEntity.toModel(
    files: List<ContentFile>,
    cardData: CardData,
    storeData: ContentList.StoreData
): ContentList = ContentList(version, live, newestVersion, files, cardData, storeData)

/**
 * The card-data id is the only column the model lacks here, so a card can't be stored without its
 * parent's id.
 */
fun Card.toEntity(cardDataId: Long): CardEntity = CardEntity(cardDataId, name, bio, video)

/**
 * Only each image row's image value is kept, in the order of the list passed in. An empty list
 * gives a card with no images.
 */
fun CardEntity.toModel(images: List<CardImageEntity>): Card = Card(name, bio, video, images.map { it.image })

fun StoreItem.toEntity(): StoreItemEntity = StoreItemEntity(
    contentId, contentLink, storeIcon, isSoft, price, title, type, rowOrder, storeDescription
)

/**
 * Arguments are positional and follow the same order as StoreItem.toEntity. Two same-typed
 * neighbours swapped would still compile.
 */
fun StoreItemEntity.toModel(): StoreItem = StoreItem(
    contentId, contentLink, storeIcon, isSoft, price, title, type, rowOrder, storeDescription
)
