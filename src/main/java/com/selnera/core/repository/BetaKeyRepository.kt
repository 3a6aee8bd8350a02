package com.selnera.core.repository

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selnera.core.AppExecutors
import com.selnera.core.api.ApiErrorResponse
import com.selnera.core.api.ApiSuccessResponse
import com.selnera.core.api.AppWebservice
import com.selnera.core.api.observeResponse
import com.selnera.core.model.BetaKey
import com.selnera.core.model.InvalidBetaKey
import com.selnera.core.model.Resource
import com.selnera.core.model.ResultMessage
import javax.inject.Inject

/**
 * Sends a beta key to the server, which alone decides whether it is valid.
 */
class BetaKeyRepository @Inject constructor(
        private val appExecutors: AppExecutors,
        private val sharedPreferences: SharedPreferences,
        private val appWebservice: AppWebservice
) {

    /**
     * Loading, then success with the key when the server accepts it; an error holding an
     * InvalidBetaKey when the server refuses it, or the plain BetaKey when the server can't be
     * reached.
     */
    fun submitBetaKey(key: String): LiveData<Resource<BetaKey>> {
        val result = MutableLiveData<Resource<BetaKey>>()
        result.value = Resource.loading(null)
        appWebservice.submitBetaKey(key).observeResponse { response ->
            result.value = when (response) {
                is ApiSuccessResponse -> {
                    val message = response.body
                    if (message.message == ResultMessage.SUCCESS.value && !message.uuid.isNullOrEmpty())
                        Resource.success(BetaKey(key))
                    else
                        Resource.error(message.message ?: ResultMessage.FAILED.value, InvalidBetaKey(key))
                }
                is ApiErrorResponse -> Resource.error(response.errorMessage, BetaKey(key))
                else -> Resource.error(ResultMessage.FAILED.value, InvalidBetaKey(key))
            }
        }
        return result
    }
}
