/*
 * Pairs a uuid with one content item's id, name and store item type.
 */
package com.selnera.core.db.entity

import com.selnera.core.model.StoreItem

data class UserContentEntity(
    val uuid: String,
    val contentId: String,
    val contentName: String,
    val contentType: StoreItem.StoreItemType,
)
