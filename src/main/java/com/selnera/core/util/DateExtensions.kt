package com.selnera.core.util

import java.util.Date

/**
 * Seconds since the epoch, the form the server takes timestamps in.
 */
fun Date.timestamp(): Long = time / 1000
