/*
 * Parcels one content list entry as the type (a Serializable enum), the file name, then the date
 * as epoch milliseconds, and reads them back in that order.
 */
package com.selnera.core.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * A file the content list names; it is fetched from and stored in its type's directory.
 */
data class ContentFile(
    val type: ContentFileType,
    val filename: String,
    val date: Date
) : Parcelable {

    /**
     * The cast holds only for a Parcel that writeToParcel filled; a null file name becomes empty.
     */
    constructor(source: Parcel) : this(
        source.readSerializable() as ContentFileType,
        source.readString() ?: "",
        Date(source.readLong())
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(type)
        writeString(filename)
        // Only the millisecond time is kept, so a date 1000 ms after the epoch comes back as
        // Date(1000).
        writeLong(date.time)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentFile> = object : Parcelable.Creator<ContentFile> {

            override fun createFromParcel(source: Parcel): ContentFile = ContentFile(source)

            override fun newArray(size: Int): Array<ContentFile?> = arrayOfNulls(size)
        }
    }
}
