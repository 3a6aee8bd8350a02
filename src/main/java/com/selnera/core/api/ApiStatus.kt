package com.selnera.core.api

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to the start-up check: whether the app may start (live) and whether a beta
 * key must be entered first.
 */
data class ApiStatus(
        val live: Boolean,
        @SerializedName("beta_key_required") val betaKeyRequired: Boolean
)
