/*
 * Parcels a profile as its name, portrait file name and one byte for isYours, and the Parcel
 * constructor reads them back in that order.
 */
package com.selnera.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A profile to show: its name, the portrait file and whether it is the user's own.
 */
data class Profile(
    val name: String,
    val filename: String,
    val isYours: Boolean
) : Parcelable {

    /**
     * Null strings read back as empty; any nonzero byte makes isYours true.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readByte() != 0.toByte()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(filename)
        // 1 for the user's own profile, 0 for anyone else's.
        writeByte((if (isYours) 1 else 0).toByte())
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Profile> = object : Parcelable.Creator<Profile> {

            override fun createFromParcel(source: Parcel): Profile = Profile(source)

            override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
    }
}
