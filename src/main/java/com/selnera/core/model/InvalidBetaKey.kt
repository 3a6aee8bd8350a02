package com.selnera.core.model

/**
 * A beta key the server refused.
 */
class InvalidBetaKey(value: String) : BetaKey(value)
