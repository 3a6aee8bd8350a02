/*
 * Holds a player's progress and currency counts, read and written by Gson under the serialized
 * field names, and stores earned badges as one comma-joined string. Badge edits split that string
 * into a list, change it and join it back through the badgeList setter, which marks the cached
 * latest badge for recomputation on the next read.
 */
package com.selnera.core.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class UserStats(
    @SerializedName("current_chapter") var currentChapter: Int = 1,
    @SerializedName("furthest_chapter") var furthestChapter: Int = 1,
    @SerializedName("furthest_sputnik") var furthestSputnik: Int = 0,
    @SerializedName("coin_count") var coinCount: Int = 0,
    @SerializedName("zircon_count") var zurconCount: Int = 0,
    @SerializedName("badge_list") val initialBadgeList: String = "",
    @SerializedName("selected_profile") var selectedProfile: String = "sadee",
    @SerializedName("invite_count") var inviteCount: Int = 0,
    @SerializedName("ticket_count") var ticketCount: Int = 0
) {
    companion object {
        @JvmStatic
        private var DELIMITER = ","

        @JvmStatic
        private fun badgeListToList(badgeList: String): ArrayList<String> {
            return ArrayList(TextUtils.split(badgeList, DELIMITER).toList())
        }

        @JvmStatic
        private fun listToBadgeList(list: List<String>): String {
            return TextUtils.join(DELIMITER, list.toTypedArray())
        }
    }

    /**
     * The constructor value is stored without running the setter, so the dirty flag below must
     * start true for the first latestBadge read to compute.
     */
    var badgeList = initialBadgeList
        set(value) {
            if (field != value) {
                field = value
                latestBadgeDirty = true
            }
        }
    private var latestBadgeDirty = true
    private var _latestBadge = ""
    val latestBadge: String
        get() {
            if (latestBadgeDirty) {
                // The latest badge is the last entry, e.g. "a,b,c" gives "c"; an empty string
                // gives "" without splitting.
                _latestBadge = if (badgeList.isEmpty()) "" else badgeList.split(DELIMITER).last()
                latestBadgeDirty = false
            }
            return _latestBadge
        }

    /**
     * Appends at the end, so the new badge becomes latestBadge, e.g. "a,b" becomes "a,b,c"; an
     * empty string splits to no entries, so the first badge gets no leading comma.
     */
    fun addBadge(badge: String) {
        val newList = badgeListToList(badgeList)
        newList.add(badge)
        badgeList = listToBadgeList(newList)
    }

    fun removeBadge(badge: String) {
        val newList = badgeListToList(badgeList)
        // Drops only the first matching entry; a missing badge rejoins to the same string, so the
        // setter leaves the cache untouched.
        newList.remove(badge)
        badgeList = listToBadgeList(newList)
    }
}
