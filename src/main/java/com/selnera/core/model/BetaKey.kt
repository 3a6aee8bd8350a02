package com.selnera.core.model

/**
 * A beta key as the user entered it.
 */
open class BetaKey(val value: String)
