package com.selnera.core.model

import com.google.gson.annotations.SerializedName

/**
 * A version of the app's content: the files to download, the character cards and the store.
 */
data class ContentList(
    val version: Int,
    val live: Boolean,
    @SerializedName("newest_version") val newestVersion: Int,
    val files: List<ContentFile>,
    @SerializedName("card_data") val cardData: CardData,
    @SerializedName("store_data") val storeData: StoreData
) {
    data class StoreData(val characters: ArrayList<StoreGroup>)
}
