/*
 * Immutable value record; equals, hashCode and copy cover all five fields.
 */
package com.selnera.core.db.entity

data class UserProgressEntity(
    val uuid: String,
    val soft: Int,
    val hard: Int,
    val highestChapter: Int,
    val badgeList: String
)
