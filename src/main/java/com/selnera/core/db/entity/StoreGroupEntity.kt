/*
 * Named store group linked to a content list version.
 */
package com.selnera.core.db.entity

data class StoreGroupEntity(
    val contentListVersion: Int,
    val name: String,
)
{
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; a new instance
     * starts at 0.
     */
    var id: Long = 0
}
