package com.selnera.core.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.igistnetworkhelper.Helpers
import com.google.gson.Gson
import com.selnera.core.AppExecutors
import com.selnera.core.api.ApiErrorResponse
import com.selnera.core.api.ApiResponse
import com.selnera.core.api.ApiSuccessResponse
import com.selnera.core.api.AppWebservice
import com.selnera.core.api.observeResponse
import com.selnera.core.db.UserDao
import com.selnera.core.model.Resource
import com.selnera.core.model.ResultMessage
import com.selnera.core.model.Tracking
import com.selnera.core.model.User
import com.selnera.core.session.UserSessionManager
import javax.inject.Inject

/**
 * The reader's account. Registering keeps the new uuid and username (USER_UUID, USERNAME); logging
 * in and refreshing keep them too, with the user in Room; logging out forgets all of it.
 */
class UserRepository @Inject constructor(
        private val context: Context,
        private val gson: Gson,
        private val appExecutors: AppExecutors,
        private val sharedPreferences: SharedPreferences,
        private val appWebservice: AppWebservice,
        private val userDao: UserDao,
        private val helpers: Helpers
) {

    /**
     * Loading, then the server's tracking: its message is ResultMessage.SUCCESS's value for a new
     * account, or ALREADY_EXISTS's for a taken username; an error when the server can't be reached.
     */
    fun register(givenName: String, familyName: String, username: String, password: String, email: String,
                 atLeastThirteen: Boolean): LiveData<Resource<Tracking>> {
        val result = MutableLiveData<Resource<Tracking>>()
        result.value = Resource.loading(null)
        appWebservice.register(givenName, familyName, username, password, email, if (atLeastThirteen) 1 else 0)
                .observeResponse { response ->
                    result.value = when (response) {
                        is ApiSuccessResponse -> {
                            val tracking = response.body
                            if (tracking.message == ResultMessage.SUCCESS.value && !tracking.uuid.isNullOrEmpty())
                                keepAccount(tracking.uuid, username)
                            Resource.success(tracking)
                        }
                        is ApiErrorResponse -> Resource.error(response.errorMessage, null)
                        else -> Resource.error(ResultMessage.FAILED.value, null)
                    }
                }
        return result
    }

    /**
     * Loading, then the user, kept with its uuid and username; an error for wrong credentials.
     */
    fun login(username: String, password: String): LiveData<Resource<User>> =
            keepUser(appWebservice.login(username, password))

    /**
     * Reloads the stored user from the server: loading, then the user, or an error.
     */
    fun refresh(uuid: String, username: String, anonDeviceUuid: String): LiveData<Resource<User>> =
            keepUser(appWebservice.refresh(uuid, username, anonDeviceUuid))

    fun logout() {
        sharedPreferences.edit()
                .remove(USER_UUID)
                .remove(USERNAME)
                .remove(UserSessionManager.KEY_USER)
                .apply()
        appExecutors.diskIO().execute { userDao.deleteAll() }
    }

    private fun keepUser(call: LiveData<ApiResponse<User>>): LiveData<Resource<User>> {
        val result = MutableLiveData<Resource<User>>()
        result.value = Resource.loading(null)
        call.observeResponse { response ->
            when (response) {
                is ApiSuccessResponse -> {
                    val user = response.body
                    keepAccount(user.uuid, user.username)
                    appExecutors.diskIO().execute {
                        userDao.saveUser(user)
                        result.postValue(Resource.success(user))
                    }
                }
                is ApiErrorResponse -> result.value = Resource.error(response.errorMessage, null)
                else -> result.value = Resource.error(ResultMessage.FAILED.value, null)
            }
        }
        return result
    }

    private fun keepAccount(uuid: String, username: String) {
        sharedPreferences.edit()
                .putString(USER_UUID, uuid)
                .putString(USERNAME, username)
                .apply()
    }

    companion object {
        const val USER_UUID = "com.selnera.core.USER_UUID"
        const val USERNAME = "com.selnera.core.USERNAME"
    }
}
