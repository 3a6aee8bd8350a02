package com.selnera.core.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.igistnetworkhelper.Helpers
import com.selnera.core.AppExecutors
import com.selnera.core.api.ApiErrorResponse
import com.selnera.core.api.ApiSuccessResponse
import com.selnera.core.api.AppWebservice
import com.selnera.core.api.observeResponse
import com.selnera.core.model.Message
import com.selnera.core.model.Resource
import com.selnera.core.model.ResultMessage
import javax.inject.Inject

/**
 * Submits an answer to the challenge; the server says whether it is right.
 */
class ChallengeRepository @Inject constructor(
        private val appExecutors: AppExecutors,
        private val appWebservice: AppWebservice,
        private val helpers: Helpers
) {

    /**
     * Loading, then success with the server's message for a right answer, or an error (holding
     * the message for a wrong answer).
     */
    fun submitChallenge(username: String, uuid: String, answer: String): LiveData<Resource<Message>> {
        val result = MutableLiveData<Resource<Message>>()
        result.value = Resource.loading(null)
        appWebservice.submitChallenge(uuid, username, answer).observeResponse { response ->
            result.value = when (response) {
                is ApiSuccessResponse -> {
                    val message = response.body
                    if (message.message == ResultMessage.SUCCESS.value)
                        Resource.success(message)
                    else
                        Resource.error(message.message ?: ResultMessage.FAILED.value, message)
                }
                is ApiErrorResponse -> Resource.error(response.errorMessage, null)
                else -> Resource.error(ResultMessage.FAILED.value, null)
            }
        }
        return result
    }
}
