/*
 * One content entry for a user; Gson maps its type onto StoreItemType through the enum constants'
 * SerializedName keys.
 */
package com.selnera.core.model

import com.google.gson.annotations.SerializedName

data class UserContent(
    @SerializedName("content_id") val contentId: String,
    @SerializedName("content_name") val contentName: String,
    @SerializedName("content_type") val contentType: StoreItem.StoreItemType
)
