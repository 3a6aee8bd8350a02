/*
 * Holds one chapter badge and flattens it into a Parcel and back, writing its four fields in one
 * fixed order that the Parcel constructor reads in the same order.
 */
package com.selnera.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A chapter's badge as the profile shows it; badge names the image file.
 */
data class Badge(
    val badge: String?,
    val badgeName: String?,
    val badgeDescription: String?,
    val unlocked: Boolean
) : Parcelable {

    /**
     * Null strings read back as null; unlocked comes back from its byte, any nonzero byte meaning
     * true.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readByte() != 0.toByte()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(badge)
        writeString(badgeName)
        writeString(badgeDescription)
        // Written as 1 or 0, which the Parcel constructor compares against 0.
        writeByte((if (unlocked) 1 else 0).toByte())
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Badge> = object : Parcelable.Creator<Badge> {

            override fun createFromParcel(source: Parcel): Badge = Badge(source)

            // Gives size empty slots for the platform to fill.
            override fun newArray(size: Int): Array<Badge?> = arrayOfNulls(size)
        }
    }
}
