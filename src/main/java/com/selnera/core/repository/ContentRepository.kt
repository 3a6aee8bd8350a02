package com.selnera.core.repository

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selnera.core.AppExecutors
import com.selnera.core.api.ApiErrorResponse
import com.selnera.core.api.ApiSuccessResponse
import com.selnera.core.api.AppWebservice
import com.selnera.core.api.observeResponse
import com.selnera.core.db.ContentFileDao
import com.selnera.core.db.ContentListDao
import com.selnera.core.model.ContentFile
import com.selnera.core.model.ContentList
import com.selnera.core.model.Resource
import com.selnera.core.model.ResultMessage
import javax.inject.Inject

/**
 * The content list (files, cards, store): served from Room, fetched from the server and stored
 * when Room doesn't hold the version asked for.
 */
class ContentRepository @Inject constructor(
        private val appExecutors: AppExecutors,
        private val sharedPreferences: SharedPreferences,
        private val contentListDao: ContentListDao,
        private val contentFileDao: ContentFileDao,
        private val appWebservice: AppWebservice
) {

    /**
     * Loading, then the stored list, or the server's once stored (also when [forceRefresh]); an
     * error, holding any stored list, when the server can't give it.
     */
    fun getContentList(version: Int, forceRefresh: Boolean = false): LiveData<Resource<ContentList>> {
        val result = MutableLiveData<Resource<ContentList>>()
        result.value = Resource.loading(null)
        appExecutors.diskIO().execute {
            val stored = contentListDao.loadContentList(version)
            if (stored != null && !forceRefresh)
                result.postValue(Resource.success(stored))
            else
                appExecutors.mainThread().execute { fetchContentList(version, stored, result) }
        }
        return result
    }

    private fun fetchContentList(version: Int, stored: ContentList?, result: MutableLiveData<Resource<ContentList>>) {
        result.value = Resource.loading(stored)
        appWebservice.getContentList(version).observeResponse { response ->
            when (response) {
                is ApiSuccessResponse -> appExecutors.diskIO().execute {
                    contentListDao.saveContentList(response.body)
                    result.postValue(Resource.success(contentListDao.loadContentList(response.body.version)
                            ?: response.body))
                }
                is ApiErrorResponse -> result.value = Resource.error(response.errorMessage, stored)
                else -> result.value = Resource.error(ResultMessage.FAILED.value, stored)
            }
        }
    }

    /**
     * The stored list's files that haven't been downloaded yet.
     */
    fun getFilesToDownload(version: Int): LiveData<List<ContentFile>> {
        val result = MutableLiveData<List<ContentFile>>()
        appExecutors.diskIO().execute {
            result.postValue(contentListDao.getContentFiles(version).filter { !it.downloaded }.map { it.toModel() })
        }
        return result
    }
}
