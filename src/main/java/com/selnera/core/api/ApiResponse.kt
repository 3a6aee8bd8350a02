package com.selnera.core.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import retrofit2.Response

/**
 * The result of one server call: a body, an empty answer (HTTP 204 or no body), or an error
 * message (the server's error text, else the HTTP message, else the exception's). Not sealed, so
 * that callers match only the cases they handle.
 */
abstract class ApiResponse<T> {
    companion object {
        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(error.message ?: "unknown error")
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                if (body == null || response.code() == 204) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse(body)
                }
            } else {
                val msg = response.errorBody()?.string()
                val errorMsg = if (msg.isNullOrEmpty()) {
                    response.message()
                } else {
                    msg
                }
                ApiErrorResponse(errorMsg ?: "unknown error")
            }
        }
    }
}

class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()

/**
 * Starts the call and hands its one response to [onResponse] on the main thread, whether or not
 * anything else observes it. Call on the main thread.
 */
fun <T> LiveData<ApiResponse<T>>.observeResponse(onResponse: (ApiResponse<T>) -> Unit) {
    observeForever(object : Observer<ApiResponse<T>> {
        override fun onChanged(response: ApiResponse<T>) {
            removeObserver(this)
            onResponse(response)
        }
    })
}
