package com.selnera.core.util

import android.animation.FloatEvaluator

/**
 * Where value lies between start and end, as a fraction: 0 at start, 1 at end.
 */
fun FloatEvaluator.fraction(value: Long, start: Long, end: Long): Float =
        (value - start).toFloat() / (end - start)
