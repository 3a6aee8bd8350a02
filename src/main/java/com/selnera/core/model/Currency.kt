package com.selnera.core.model

/**
 * The user's coins (soft) and zurcon (hard) as the server holds them; an empty uuid means the
 * update was refused.
 */
data class Currency(
    val uuid: String?,
    val soft: Int,
    val hard: Int
)
