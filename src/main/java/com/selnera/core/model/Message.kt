package com.selnera.core.model

/**
 * An empty uuid means the server refused the request.
 */
data class Message(
    override val message: String? = ResultMessage.SUCCESS.value,
    val uuid: String? = null
) : AbsMessage(message)
