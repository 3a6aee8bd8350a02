package com.selnera.core.repository

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.igistnetworkhelper.Helpers
import com.selnera.core.AppExecutors
import com.selnera.core.api.ApiErrorResponse
import com.selnera.core.api.ApiSuccessResponse
import com.selnera.core.api.AppWebservice
import com.selnera.core.api.observeResponse
import com.selnera.core.model.Resource
import com.selnera.core.model.ResultMessage
import com.selnera.core.model.Tracking
import javax.inject.Inject

/**
 * Tracks the progress of a reader who has no account, under a device uuid that the server hands
 * out on the first call and that is kept as ANON_DEVICE_UUID.
 */
class TrackingRepository @Inject constructor(
        private val appExecutors: AppExecutors,
        private val sharedPreferences: SharedPreferences,
        private val appWebservice: AppWebservice,
        private val helpers: Helpers
) {

    /**
     * Sends the furthest chapter, signed as a chapter checkpoint with no username and the device
     * uuid (empty on the first call). Loading, then the server's tracking, or an error.
     */
    fun trackAnon(chapter: Int): LiveData<Resource<Tracking>> {
        val result = MutableLiveData<Resource<Tracking>>()
        result.value = Resource.loading(null)

        val deviceUuid = sharedPreferences.getString(ANON_DEVICE_UUID, null) ?: ""
        val sig = helpers.sigForUpdateChapter("", deviceUuid, chapter.toString())

        appWebservice.trackAnon(deviceUuid, chapter, sig).observeResponse { response ->
            result.value = when (response) {
                is ApiSuccessResponse -> {
                    val tracking = response.body
                    if (!tracking.deviceUuid.isNullOrEmpty())
                        sharedPreferences.edit().putString(ANON_DEVICE_UUID, tracking.deviceUuid).apply()
                    Resource.success(tracking)
                }
                is ApiErrorResponse -> Resource.error(response.errorMessage, null)
                else -> Resource.error(ResultMessage.FAILED.value, null)
            }
        }
        return result
    }

    companion object {
        const val ANON_DEVICE_UUID = "com.selnera.core.ANON_DEVICE_UUID"
    }
}
