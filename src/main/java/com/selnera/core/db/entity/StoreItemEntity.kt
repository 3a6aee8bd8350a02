/*
 * Immutable store item record holding content ids, links, icon, soft flag, float price, title,
 * type, row order and description.
 */
package com.selnera.core.db.entity

import com.selnera.core.model.StoreItem

data class StoreItemEntity(
    val contentId: String,
    val contentLink: String,
    val storeIcon: String,
    val isSoft: Boolean,
    val price: Float,
    val title: String,
    val type: StoreItem.StoreItemType,
    val rowOrder: Int,
    val storeDescription: String,
)
{
    /**
     * Outside the constructor, so two items with the same fields are equal even when their ids
     * differ.
     */
    var id: Long = 0
}
