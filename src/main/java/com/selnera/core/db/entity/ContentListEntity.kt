/*
 * Read-only record of a content list version, its live flag and a newest version number.
 */
package com.selnera.core.db.entity

data class ContentListEntity(
    val version: Int,
    val live: Boolean,
    val newestVersion: Int,
)
