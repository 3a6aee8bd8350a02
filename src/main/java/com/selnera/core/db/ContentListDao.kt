package com.selnera.core.db

import androidx.room.Transaction
import com.selnera.core.db.entity.CardDataEntity
import com.selnera.core.db.entity.CardEntity
import com.selnera.core.db.entity.CardImageEntity
import com.selnera.core.db.entity.ContentFileEntity
import com.selnera.core.db.entity.ContentListEntity
import com.selnera.core.db.entity.StoreGroupEntity
import com.selnera.core.db.entity.StoreGroupStoreItemEntity
import com.selnera.core.db.entity.StoreItemEntity
import com.selnera.core.model.CardData
import com.selnera.core.model.ContentList
import com.selnera.core.model.StoreGroup
import com.selnera.core.repository.toEntity
import com.selnera.core.repository.toModel

/**
 * The Data Access Object for a content list with its files, cards and store.
 */
abstract class ContentListDao {

    abstract fun getContentList(version: Int): ContentListEntity?

    abstract fun getContentFiles(contentListVersion: Int): List<ContentFileEntity>

    abstract fun getCardData(contentListVersion: Int): List<CardDataEntity>

    abstract fun getCards(cardDataId: Long): List<CardEntity>

    abstract fun getCardImages(cardId: Long): List<CardImageEntity>

    abstract fun getStoreGroups(contentListVersion: Int): List<StoreGroupEntity>

    /**
     * In row order.
     */
    abstract fun getStoreItems(storeGroupId: Long): List<StoreItemEntity>

    /**
     * Ignores a stored version: replacing it would delete its files' download records.
     */
    abstract fun insert(contentList: ContentListEntity)

    abstract fun update(contentList: ContentListEntity)

    /**
     * Ignores files already recorded, so their downloaded flag stays.
     */
    abstract fun insertFiles(files: List<ContentFileEntity>)

    /**
     * Card data, cards, store groups and store items replace the rows holding the same unique
     * name or content id, whatever their content list version; the cascade removes what hangs
     * on the replaced rows.
     */
    abstract fun insert(cardData: CardDataEntity): Long

    abstract fun insert(card: CardEntity): Long

    abstract fun insert(cardImage: CardImageEntity)

    abstract fun insert(storeGroup: StoreGroupEntity): Long

    abstract fun insert(storeItem: StoreItemEntity): Long

    abstract fun insert(storeGroupStoreItem: StoreGroupStoreItemEntity)

    /**
     * Stores the list with its files (not yet downloaded), cards and store groups.
     */
    @Transaction
    open fun saveContentList(contentList: ContentList) {
        val version = contentList.version
        insert(contentList.toEntity())
        update(contentList.toEntity())
        insertFiles(contentList.files.map { it.toEntity(version, false) })
        for ((name, card) in contentList.cardData) {
            val cardId = insert(card.toEntity(insert(CardDataEntity(version, name))))
            for (image in card.images) {
                insert(CardImageEntity(cardId, image))
            }
        }
        for (group in contentList.storeData.characters) {
            for ((name, items) in group) {
                val groupId = insert(StoreGroupEntity(version, name))
                for (item in items) {
                    insert(StoreGroupStoreItemEntity(groupId, insert(item.toEntity())))
                }
            }
        }
    }

    /**
     * Null when the version isn't stored.
     */
    @Transaction
    open fun loadContentList(version: Int): ContentList? {
        val contentList = getContentList(version) ?: return null
        val cardData = CardData()
        for (cardDataEntity in getCardData(version)) {
            for (card in getCards(cardDataEntity.id)) {
                cardData[cardDataEntity.name] = card.toModel(getCardImages(card.id))
            }
        }
        val characters = ArrayList(getStoreGroups(version).map { group ->
            StoreGroup().apply { put(group.name, getStoreItems(group.id).map { it.toModel() }) }
        })
        return contentList.toModel(
            getContentFiles(version).map { it.toModel() },
            cardData,
            ContentList.StoreData(characters)
        )
    }
}
