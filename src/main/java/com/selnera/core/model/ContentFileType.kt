package com.selnera.core.model

import com.google.gson.annotations.SerializedName

/**
 * directory is the folder, under both the file server and the app's storage, that holds the type's
 * files. Room stores the type by its ordinal, so constants are only ever added at the end.
 */
enum class ContentFileType(val directory: String) {
    @SerializedName("badge") BADGE("badges"),
    @SerializedName("chapter_image") CHAPTER_IMAGE("chapters"),
    @SerializedName("sputnik") SPUTNIK("sputniks"),
    @SerializedName("store_front") STORE_FRONT("storefront"),
    @SerializedName("store_content") STORE_CONTENT("store_content"),
    @SerializedName("ar") AR("ar")
}
