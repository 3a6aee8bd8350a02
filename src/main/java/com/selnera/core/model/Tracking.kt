/*
 * Holds device and user ids from a response; message defaults to the ResultMessage.SUCCESS value
 * and is passed to AbsMessage.
 */
package com.selnera.core.model

import com.google.gson.annotations.SerializedName

data class Tracking(
    @SerializedName("d_uuid") val deviceUuid: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    override val message: String? = ResultMessage.SUCCESS.value
) : AbsMessage(message)
