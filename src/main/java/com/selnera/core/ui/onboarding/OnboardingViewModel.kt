/*
 * Drives onboarding as a set of OnboardingState values in a MediatorLiveData, which also hosts
 * every repository call the model follows. Construction registers a receiver for the file download
 * service's local broadcasts and starts the API check at once; its result leads to a general
 * error, the beta-key prompt or content preparation. Preparation chains the content list, the book
 * and the missing-file check, raising progress to 10, then 20, then towards 100 as files arrive,
 * and ends in CONTENT_READY or GENERAL_ERROR. Repository results are followed only while something
 * observes onboardingState, because a mediator's sources are active only then.
 */
package com.selnera.core.ui.onboarding

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnera.core.model.BetaKey
import com.selnera.core.model.ContentFile
import com.selnera.core.model.ContentList
import com.selnera.core.model.InvalidBetaKey
import com.selnera.core.model.Resource
import com.selnera.core.model.Status
import com.selnera.core.repository.ApiRepository
import com.selnera.core.repository.BetaKeyRepository
import com.selnera.core.repository.BookRepository
import com.selnera.core.repository.ContentRepository
import com.selnera.core.repository.TrackingRepository
import com.selnera.core.service.FileDownloadService

import javax.inject.Inject

/**
 * Onboarding's steps: the start-up check, the beta-key gate and, once the server lets the app
 * start, the content preparation (content list, book, then the files not yet on disk).
 */
class OnboardingViewModel @Inject constructor(
        private val app: Application,
        private val localBroadcastManager: LocalBroadcastManager,
        private val trackingRepository: TrackingRepository,
        private val apiRepository: ApiRepository,
        private val betaKeyRepository: BetaKeyRepository,
        private val contentRepository: ContentRepository,
        private val bookRepository: BookRepository
) : AndroidViewModel(app) {

    /**
     * Starts as an empty set, not null.
     */
    val onboardingState = MediatorLiveData<Set<OnboardingState>>().apply { value = emptySet() }

    // 0 to 100 while content is prepared, -1 before.
    val onboardingProgress = MutableLiveData<Int>().apply { value = -1 }

    // File n of total, from the download service's broadcasts.
    val fileDownloadData = MutableLiveData<Pair<Int, Int>>()

    // The last key submitted; an InvalidBetaKey once it was refused or didn't reach the server.
    var betaKey: BetaKey? = null
        private set

    private var downloadErrors = 0

    /**
     * Broadcasts are ignored unless CONTENT_DOWNLOAD is set, so a download ending after an error
     * leaves the state alone.
     */
    private val fileDownloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (OnboardingState.CONTENT_DOWNLOAD !in states) return
            val actual = intent.getIntExtra(FileDownloadService.EXTRA_ACTUAL_FILE_DOWNLOAD_COUNT, 0)
            val total = intent.getIntExtra(FileDownloadService.EXTRA_TOTAL_FILE_DOWNLOAD_COUNT, 0)
            when (intent.action) {
                FileDownloadService.ACTION_FILE_DOWNLOAD_BEGIN -> {
                    // Each new batch resets the count, so only errors from the current batch
                    // decide the outcome at the end.
                    downloadErrors = 0
                    fileDownloadData.value = Pair(actual, total)
                }
                FileDownloadService.ACTION_FILE_DOWNLOAD -> {
                    fileDownloadData.value = Pair(actual, total)
                    // Files fill the span from 20 to 100 in integer math: with 3 of 8 done, 20 +
                    // 80 * 3 / 8 = 50.
                    onboardingProgress.value = BOOK_PROGRESS + (100 - BOOK_PROGRESS) * actual / total
                }
                // Errors are only counted here; at the end broadcast, none gives CONTENT_READY and
                // any gives GENERAL_ERROR as the only state.
                FileDownloadService.ACTION_FILE_DOWNLOAD_ERROR -> downloadErrors++
                FileDownloadService.ACTION_FILE_DOWNLOAD_END ->
                    if (downloadErrors == 0) contentReady() else states = setOf(OnboardingState.GENERAL_ERROR)
            }
        }
    }

    /**
     * Each write replaces the whole set in onboardingState and notifies its observers.
     */
    private var states: Set<OnboardingState>
        get() = onboardingState.value ?: emptySet()
        set(value) {
            onboardingState.value = value
        }

    init {
        val filter = IntentFilter(FileDownloadService.ACTION_FILE_DOWNLOAD_BEGIN)
        filter.addAction(FileDownloadService.ACTION_FILE_DOWNLOAD)
        filter.addAction(FileDownloadService.ACTION_FILE_DOWNLOAD_ERROR)
        filter.addAction(FileDownloadService.ACTION_FILE_DOWNLOAD_END)
        // Registered for the model's whole life and unregistered in onCleared.
        localBroadcastManager.registerReceiver(fileDownloadReceiver, filter)

        refreshApi()
    }

    override fun onCleared() {
        super.onCleared()
        localBroadcastManager.unregisterReceiver(fileDownloadReceiver)
    }

    fun refreshApi() {
        // API_CHECK is added alongside any states already set.
        states = states + OnboardingState.API_CHECK
        // Anonymous tracking has the server hand out this install's device uuid, which a user's
        // refresh needs.
        trackingRepository.trackAnon(1)
        whenDone(apiRepository.checkApi()) { resource ->
            val status = resource.data
            // On a result API_CHECK is dropped and one state added: GENERAL_ERROR for an error,
            // missing data or a server that isn't live, BETA_KEY_REQUIRED when a key is asked for;
            // otherwise preparation starts and replaces the set, with nothing added here.
            states = states - OnboardingState.API_CHECK + when {
                resource.status == Status.ERROR || status == null || !status.live -> OnboardingState.GENERAL_ERROR
                status.betaKeyRequired -> OnboardingState.BETA_KEY_REQUIRED
                else -> return@whenDone prepareContent()
            }
        }
    }

    fun submitBetaKey(betaKey: String) {
        // The key is kept as submitted before the answer arrives.
        this.betaKey = BetaKey(betaKey)
        // Earlier refusal or error states are cleared so only the new attempt's outcome shows;
        // BETA_KEY_REQUIRED stays until preparation replaces the set.
        states = states - OnboardingState.BETA_KEY_INVALID - OnboardingState.BETA_KEY_ERROR
        whenDone(betaKeyRepository.submitBetaKey(betaKey)) { resource ->
            when {
                // On success, preparation's setOf drops the key prompt.
                resource.status == Status.SUCCESS -> prepareContent()
                // The server refused the key.
                resource.data is InvalidBetaKey -> {
                    this.betaKey = resource.data
                    states = states + OnboardingState.BETA_KEY_INVALID
                }
                // The key didn't reach the server: kept as not accepted, for the dialog's retry.
                else -> {
                    this.betaKey = InvalidBetaKey(betaKey)
                    states = states + OnboardingState.BETA_KEY_ERROR
                }
            }
        }
    }

    fun notifyGeneralErrorAcknowledged() {
        // Removing the error starts nothing; a new check needs refreshApi.
        states = states - OnboardingState.GENERAL_ERROR
    }

    fun notifyInvalidBetaKeyAcknowledged() {
        states = states - OnboardingState.BETA_KEY_INVALID
    }

    /**
     * Runs once the server lets the app start: the content list, then the book, then the files
     * that aren't on disk yet, through FileDownloadService.
     */
    fun prepareContent() {
        // Replaces every earlier state, the key prompt included.
        states = setOf(OnboardingState.CONTENT_DOWNLOAD)
        onboardingProgress.value = 0
        whenDone(contentRepository.getContentList(CONTENT_LIST_VERSION)) { contentResource ->
            val contentList = contentResource.data
            if (contentResource.status == Status.ERROR || contentList == null) {
                states = setOf(OnboardingState.GENERAL_ERROR)
                return@whenDone
            }
            // Progress steps: 0 at the start, 10 once the list is in, 20 once the book is in; the
            // files fill the rest.
            onboardingProgress.value = CONTENT_LIST_PROGRESS
            whenDone(bookRepository.getBook(BOOK_ID)) { bookResource ->
                if (bookResource.status == Status.ERROR || bookResource.data == null) {
                    states = setOf(OnboardingState.GENERAL_ERROR)
                } else {
                    onboardingProgress.value = BOOK_PROGRESS
                    // The list from the outer result is passed on so its version picks which files
                    // to check and fetch.
                    downloadFiles(contentList)
                }
            }
        }
    }

    /**
     * once with an always-true test takes the first non-null value, whatever it holds.
     */
    private fun downloadFiles(contentList: ContentList) =
        once(contentRepository.getFilesToDownload(contentList.version), { true }) { missing ->
            if (missing.isEmpty()) {
                // With nothing missing the service isn't started and sends no broadcasts, so
                // readiness is set here directly.
                contentReady()
            } else {
                // The service reports through the broadcasts handled by fileDownloadReceiver; the
                // missing files are copied into an ArrayList for the parcelable extra.
                FileDownloadService.enqueueWork(app, Intent().apply {
                    putParcelableArrayListExtra(FileDownloadService.EXTRA_FILES_TO_DOWNLOAD, ArrayList<ContentFile>(missing))
                    putExtra(FileDownloadService.EXTRA_VERSION, contentList.version)
                })
            }
        }

    private fun contentReady() {
        // Set to 100 even when no file was fetched, with CONTENT_READY left as the only state.
        onboardingProgress.value = 100
        states = setOf(OnboardingState.CONTENT_READY)
    }

    // Follows source until it stops loading, then hands its last value to onDone once.
    private fun <T> whenDone(source: LiveData<Resource<T>>, onDone: (Resource<T>) -> Unit) =
        once(source, { it.status != Status.LOADING }, onDone)

    /**
     * The source stays attached until a non-null value passes isDone; it is removed before onDone
     * runs, so onDone fires once and may attach new sources itself, as prepareContent does.
     */
    private fun <T> once(source: LiveData<T>, isDone: (T) -> Boolean, onDone: (T) -> Unit) =
        onboardingState.addSource(source) { value ->
            if (value != null && isDone(value)) {
                onboardingState.removeSource(source)
                onDone(value)
            }
        }

    companion object {
        private const val CONTENT_LIST_VERSION = 4
        private const val BOOK_ID = 1L
        private const val CONTENT_LIST_PROGRESS = 10
        private const val BOOK_PROGRESS = 20
    }
}
