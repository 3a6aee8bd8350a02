package com.selnera.core.db.converters

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A type converter for Date <-> String conversion.
 */
class DateConverter {

    fun toDate(string: String): Date {
        return try {
            dateFormat.parse(string)
        } catch (e: Exception) {
            Log.e("DateConverter", e.message + "; string=" + string, e)
            // Unparseable input yields the current time rather than throwing.
            Date()
        }
    }

    fun toString(date: Date): String {
        return dateFormat.format(date)
    }

    companion object {
        /**
         * Locale.US keeps the digits ASCII whatever the device locale. SimpleDateFormat is not
         * thread-safe, so each conversion gets its own.
         */
        private val dateFormat get() =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
