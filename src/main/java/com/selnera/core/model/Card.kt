/*
 * Carries a character card through a Parcel: writeToParcel writes name, bio, video and the image
 * list, and the Parcel constructor reads them back in that order.
 */
package com.selnera.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A character card; images are file names in the store content directory.
 */
data class Card(
    val name: String,
    val bio: String,
    val video: String,
    val images: List<String>
) : Parcelable {

    /**
     * A null string or list read back becomes empty, so the non-null fields always hold a value.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.createStringArrayList() ?: arrayListOf()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(bio)
        writeString(video)
        // Read back by createStringArrayList as an ArrayList.
        writeStringList(images)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = object : Parcelable.Creator<Card> {

            override fun createFromParcel(source: Parcel): Card = Card(source)

            override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
        }
    }
}
