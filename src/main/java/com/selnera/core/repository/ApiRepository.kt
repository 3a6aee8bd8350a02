package com.selnera.core.repository

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selnera.core.AppExecutors
import com.selnera.core.api.ApiErrorResponse
import com.selnera.core.api.ApiStatus
import com.selnera.core.api.ApiSuccessResponse
import com.selnera.core.api.AppWebservice
import com.selnera.core.api.observeResponse
import com.selnera.core.model.Resource
import javax.inject.Inject

/**
 * The start-up check: asks the server whether the app may start and whether a beta key is needed.
 */
class ApiRepository @Inject constructor(
        private val appExecutors: AppExecutors,
        private val sharedPreferences: SharedPreferences,
        private val appWebservice: AppWebservice
) {

    /**
     * Loading, then the server's status, or an error when the server can't be reached or
     * answers with one.
     */
    fun checkApi(): LiveData<Resource<ApiStatus>> {
        val result = MutableLiveData<Resource<ApiStatus>>()
        result.value = Resource.loading(null)
        appWebservice.getStatus().observeResponse { response ->
            result.value = when (response) {
                is ApiSuccessResponse -> Resource.success(response.body)
                is ApiErrorResponse -> Resource.error(response.errorMessage, null)
                else -> Resource.error("The server sent no status", null)
            }
        }
        return result
    }
}
