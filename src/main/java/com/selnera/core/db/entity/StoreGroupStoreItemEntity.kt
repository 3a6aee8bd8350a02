/*
 * Holds exactly one store group id and one store item id.
 */
package com.selnera.core.db.entity

data class StoreGroupStoreItemEntity(
    val storeGroupId: Long,
    val storeItemId: Long,
)
