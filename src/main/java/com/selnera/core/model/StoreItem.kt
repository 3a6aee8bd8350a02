/*
 * Holds one store entry that Gson parses from JSON, with some snake_case keys mapped to property
 * names. It is also a Parcelable, so it can be passed between Android components; writeToParcel
 * and the Parcel constructor must use the same field order.
 */
package com.selnera.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StoreItem(
    @SerializedName("content_id") val contentId: String,
    @SerializedName("content_link") val contentLink: String,
    @SerializedName("store_icon") val storeIcon: String,
    val isSoft: Boolean,
    val price: Float,
    val title: String,
    val type: StoreItemType,
    val rowOrder: Int,
    @SerializedName("store_desc") val storeDescription: String
) : Parcelable {

    /**
     * Reads the fields back in the order writeToParcel wrote them. A null string becomes an empty
     * string, and isSoft is true for any nonzero byte.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readByte() != 0.toByte(),
        source.readFloat(),
        source.readString() ?: "",
        source.readSerializable() as StoreItemType,
        source.readInt(),
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(contentId)
        writeString(contentLink)
        writeString(storeIcon)
        writeByte((if (isSoft) 1 else 0).toByte())
        writeFloat(price)
        writeString(title)
        writeSerializable(type)
        writeInt(rowOrder)
        writeString(storeDescription)
    }

    override fun describeContents() = 0

    enum class StoreItemType(val value: String) {
        @SerializedName("card") CARD("card"),
        @SerializedName("portrait") PORTRAIT("portrait"),
        @SerializedName("sticker") STICKER("sticker"),
        @SerializedName("zurcon") ZURCON("zurcon"),
        @SerializedName("coin") COIN("coin");

        companion object {
            /**
             * Built once from every constant and keyed by its value string, so fromValue is a map
             * lookup.
             */
            private val lookupMap: HashMap<String, StoreItemType> = HashMap<String, StoreItemType>(values().size).apply {
                for (type: StoreItemType in values()) {
                    put(type.value, type)
                }
            }

            /**
             * Matching is exact and case-sensitive, so an unknown string such as "Card" returns
             * defValue, which is PORTRAIT unless the caller passes another.
             */
            fun fromValue(value: String, defValue: StoreItemType = PORTRAIT): StoreItemType =
                lookupMap[value] ?: defValue
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoreItem> = object : Parcelable.Creator<StoreItem> {

            override fun createFromParcel(source: Parcel): StoreItem = StoreItem(source)

            override fun newArray(size: Int): Array<StoreItem?> = arrayOfNulls(size)
        }
    }
}
