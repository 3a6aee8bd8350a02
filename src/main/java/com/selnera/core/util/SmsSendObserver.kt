package com.selnera.core.util

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Telephony

/**
 * Watches the SMS store and tells [listener] when a message has been sent since [startTime]
 * (milliseconds since the epoch; -1 counts every sent message). Each sent message is reported once.
 */
class SmsSendObserver(
    private val context: Context,
    var startTime: Long,
    private val listener: SmsSendListener
) : ContentObserver(Handler(Looper.getMainLooper())) {

    interface SmsSendListener {
        fun onSmsSendEvent(sent: Boolean)
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        val cursor = context.contentResolver.query(
            Telephony.Sms.Sent.CONTENT_URI,
            arrayOf(Telephony.Sms.DATE),
            "${Telephony.Sms.DATE} > ?",
            arrayOf(startTime.toString()),
            "${Telephony.Sms.DATE} DESC"
        ) ?: return
        cursor.use {
            if (it.moveToFirst()) {
                startTime = it.getLong(0)
                listener.onSmsSendEvent(true)
            }
        }
    }
}
