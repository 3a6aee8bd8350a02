package com.selnera.core.model

import android.content.Context
import androidx.annotation.StringRes
import com.selnera.core.R

/**
 * value is the message the server sends; getString gives the text shown for it.
 */
enum class ResultMessage(val value: String, @StringRes private val stringResId: Int) {
    SUCCESS("success", R.string.result_message_success),
    ALREADY_EXISTS("already_exists", R.string.result_message_already_exists),
    FAILED("failed", R.string.result_message_failed);

    fun getString(context: Context): String = context.getString(stringResId)

    companion object {
        private val lookupMap: Map<String, ResultMessage> = values().associateBy { it.value }

        /**
         * A message matching no value gives defValue, FAILED unless the caller passes one.
         */
        fun lookup(value: String, defValue: ResultMessage = FAILED): ResultMessage =
            lookupMap[value] ?: defValue
    }
}
