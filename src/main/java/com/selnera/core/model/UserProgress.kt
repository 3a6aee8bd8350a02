/*
 * Holds progress counts parsed by Gson and exposes the badge list in decoded form.
 */
package com.selnera.core.model

import android.util.Base64

import com.google.gson.annotations.SerializedName

import java.nio.charset.Charset

data class UserProgress(
    val uuid: String,
    val soft: Int,
    val hard: Int,
    @SerializedName("high_chap") val highestChapter: Int,
    @SerializedName("badge_list") val badgeList: String
) {
    /**
     * A blank value or "0" gives an empty string. Any other value is Base64-decoded on every read.
     */
    val decodedBadgeList: String
        get() =
            if (badgeList.isBlank() || badgeList == "0") {
                ""
            } else {
                String(Base64.decode(badgeList, Base64.NO_WRAP), Charset.defaultCharset())
            }
}
