package com.selnera.core.model

import com.google.gson.annotations.SerializedName

/**
 * Chapters keep the order the server lists them in.
 */
data class Book(
    val id: Long,
    val title: String,
    @SerializedName("chapters") val chapterList: List<Chapter>
)
