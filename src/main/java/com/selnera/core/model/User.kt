/*
 * Gson target for a user profile that maps short keys such as fname and prog to readable names and
 * nests the user's progress and content.
 */
package com.selnera.core.model

import com.google.gson.annotations.SerializedName

data class User(
    val uuid: String,
    @SerializedName("fname") val givenName: String,
    @SerializedName("lname") val familyName: String,
    val email: String,
    @SerializedName("uname") val username: String,
    @SerializedName("prog") val progress: UserProgress,
    val content: List<UserContent>,
    val message: String
)
