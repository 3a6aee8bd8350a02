/*
 * Keeps the main screen's state: the reader's progress, currency, badges and unlock flags live in
 * SharedPreferences as a UserStats JSON string plus two booleans, and are mirrored into LiveData
 * by listening for preference changes. Most writers take the UserStats held in userStatsData,
 * change it in place, call a signed webservice checkpoint where needed and save the JSON.
 * onSharedPreferenceChanged then re-reads it, and userStatsData in turn drives currentChapter and
 * chapterData. Login, refresh and content-list loads lead to syncPurchases, which queues missing
 * card files for FileDownloadService and reports through syncedPurchasesLiveData, updated by local
 * broadcasts. The preference listener and broadcast receiver are registered in init and removed in
 * onCleared.
 */
package com.selnera.core.ui.main

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.igistnetworkhelper.Helpers
import com.google.gson.Gson
import com.selnera.core.R
import com.selnera.core.api.ApiErrorResponse
import com.selnera.core.api.ApiResponse
import com.selnera.core.api.ApiSuccessResponse
import com.selnera.core.api.AppWebservice
import com.selnera.core.billing.BillingManager
import com.selnera.core.model.Card
import com.selnera.core.model.ContentFile
import com.selnera.core.model.ContentFileType
import com.selnera.core.model.ContentList
import com.selnera.core.model.Currency
import com.selnera.core.model.Message
import com.selnera.core.model.Resource
import com.selnera.core.model.ResultMessage
import com.selnera.core.model.Status
import com.selnera.core.model.StoreItem
import com.selnera.core.model.Tracking
import com.selnera.core.model.User
import com.selnera.core.model.UserStats
import com.selnera.core.repository.BookRepository
import com.selnera.core.repository.ChallengeRepository
import com.selnera.core.repository.ContentRepository
import com.selnera.core.repository.TrackingRepository
import com.selnera.core.repository.UserRepository
import com.selnera.core.service.FileDownloadService
import com.selnera.core.session.AppSessionManager
import com.selnera.core.session.UserSessionManager
import com.selnera.core.util.SmsSendObserver
import com.selnera.core.util.getBaseStorageDir
import com.selnera.core.util.timestamp
import java.io.File
import java.util.Date
import javax.inject.Inject

/**
 * Acts as the preference listener so stored stats flow back into LiveData, and as the
 * SmsSendListener so a confirmed SMS send counts as an invite.
 */
class MainViewModel @Inject constructor(
        private val app: Application,
        private val gson: Gson,
        private val bookRepository: BookRepository,
        private val contentRepository: ContentRepository,
        private val trackingRepository: TrackingRepository,
        private val userRepository: UserRepository,
        private val challengeRepository: ChallengeRepository,
        private val sharedPreferences: SharedPreferences,
        private val appWebservice: AppWebservice,
        private val appSessionManager: AppSessionManager,
        private val userSessionManager: UserSessionManager,
        private val helpers: Helpers,
        private val billingManager: BillingManager,
        private val localBroadcastManager: LocalBroadcastManager
) : AndroidViewModel(app),
        SharedPreferences.OnSharedPreferenceChangeListener,
        SmsSendObserver.SmsSendListener {

    /**
     * Book used for chapter queries; init sets it to 1 through getBook, and chapterData also falls
     * back to 1 while it is unset.
     */
    private val bookId = MutableLiveData<Long>()

    /**
     * Registration results exposed to the UI; register points it at a new source on each call.
     */
    val trackingData = MediatorLiveData<Resource<Tracking>>()
    /**
     * The source trackingData currently forwards, kept so register can remove it before adding the
     * next, leaving only the latest registration able to write.
     */
    private var internalTrackingData: LiveData<Resource<Tracking>>? = null

    /**
     * Each new UserStats pushes its currentChapter into currentChapter only when it differs, so
     * chapterData re-queries the repository only on a real change; stats with chapter 4 while
     * currentChapter holds 4 set nothing.
     */
    val userStatsData: MutableLiveData<UserStats> = MutableLiveData<UserStats>().apply {
        observeForever {
            if (currentChapter.value == null || currentChapter.value != it.currentChapter)
                currentChapter.value = it.currentChapter
        }
    }
    /**
     * Mirrors of the TOC_UNLOCKED and CAMERA_UNLOCKED preferences, set by
     * onSharedPreferenceChanged.
     */
    val tocUnlockedData = MutableLiveData<Boolean>()
    val cameraUnlockedData = MutableLiveData<Boolean>()
    /**
     * Written only by the userStatsData observer, so callers change chapters through
     * setCurrentChapter or moveToNextChapter, which go through preferences.
     */
    private val currentChapter = MutableLiveData<Int>()
    /**
     * Chapter list of the current book; its size is the upper bound moveToNextChapter checks.
     */
    val chapterListData = Transformations.switchMap(bookId) {
        bookRepository.getChapterData(it)
    }
    /**
     * Reloads the chapter whenever currentChapter changes, for bookId or book 1 if none is set.
     */
    val chapterData = Transformations.switchMap(currentChapter) {
        bookRepository.getChapter(bookId.value
                ?: 1L, it)
    }

    /**
     * Fed in init from the content repository; each SUCCESS value starts syncPurchases, since that
     * method reads cardData from this value to match owned cards.
     */
    val contentResourceData = MediatorLiveData<Resource<ContentList>>().apply {
        observeForever {
            if (it.status == Status.SUCCESS)
                syncPurchases()
        }
    }

    /**
     * Built with this view model as listener, so send results arrive in onSmsSendEvent.
     */
    var smsSendObserver: SmsSendObserver = SmsSendObserver(app, -1L, this)

    /**
     * Set to true when a checkpoint returns an error or a body without uuid; it starts false and
     * nothing here sets it back.
     */
    val errorLiveData = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Download state of purchased content: null before any sync, loading while FileDownloadService
     * works, then success or error set here or by the receiver.
     */
    val syncedPurchasesLiveData = MediatorLiveData<Resource<Boolean>>()

    /**
     * Collects results of submitChallenge calls.
     */
    val challengeLiveData = MediatorLiveData<Resource<Message>>()

    /**
     * Turns FileDownloadService broadcasts into syncedPurchasesLiveData states; while that
     * LiveData is null, because no sync has set it or syncPurchases cleared a loading state,
     * broadcasts are ignored.
     */
    private val fileDownloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if(syncedPurchasesLiveData.value == null)
                return

            Log.d("MainViewModel", "onReceive: intent.action=${intent?.action}")

            intent?.let {
                // BEGIN and the plain FILE_DOWNLOAD action change nothing; only END and ERROR set
                // a state.
                when (it.action) {
                    "com.selnera.core.intent.action.FILE_DOWNLOAD_BEGIN" -> {
                    }
                    "com.selnera.core.intent.action.FILE_DOWNLOAD_END" -> {
                        // The end of the download queue marks the sync as finished successfully.
                        syncedPurchasesLiveData.value = Resource.success(true)
                    }
                    "com.selnera.core.intent.action.FILE_DOWNLOAD_ERROR" -> {
                        // The extra is cast without a check, so an ERROR broadcast must carry a
                        // Throwable under this key.
                        val throwable = it.getSerializableExtra("com.selnera.core.intent.extra.FILE_DOWNLOAD_THROWABLE") as Throwable

                        // A throwable without a message falls back to the generic network error
                        // text.
                        val errorMessage = throwable.message ?: app.getString(R.string.app_network_error)

                        syncedPurchasesLiveData.value = Resource.error(errorMessage, false)
                    }
                }
            }
        }
    }

    init {
        // The receiver listens for four download actions on the local broadcast manager only.
        val filter = IntentFilter("com.selnera.core.intent.action.FILE_DOWNLOAD_BEGIN")
        filter.addAction("com.selnera.core.intent.action.FILE_DOWNLOAD")
        filter.addAction("com.selnera.core.intent.action.FILE_DOWNLOAD_END")
        filter.addAction("com.selnera.core.intent.action.FILE_DOWNLOAD_ERROR")

        localBroadcastManager.registerReceiver(fileDownloadReceiver, filter)
    }

    init {
        // From here on, every write to the three watched keys updates the LiveData mirrors.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)

        // Unlocks the camera on each start; the write happens only while the flag is still false,
        // and the listener then updates cameraUnlockedData.
        unlockCamera()

        // Every value of the repository's content list is forwarded into contentResourceData,
        // whose observer starts syncPurchases on success.
        contentResourceData.addSource(contentRepository.getContentList(4, false)) {
            contentResourceData.value = it
        }

        //load from shared preferences if there
        onSharedPreferenceChanged(sharedPreferences, "com.selnera.core.USER_STATS")
        // Called directly because the listener reports only later changes, not values already
        // stored.
        onSharedPreferenceChanged(sharedPreferences, "com.selnera.core.TOC_UNLOCKED")
        onSharedPreferenceChanged(sharedPreferences, "com.selnera.core.CAMERA_UNLOCKED")

        // Setting bookId to 1 starts chapterListData loading.
        getBook()
    }

    /**
     * Removes both listeners registered in init so neither keeps calling into a cleared view
     * model.
     */
    override fun onCleared() {
        super.onCleared()

        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        localBroadcastManager.unregisterReceiver(fileDownloadReceiver)
    }

    /**
     * Single path from stored preferences to LiveData: the listener, init and updateUserStats all
     * end here. Missing or blank stats JSON yields a fresh UserStats, and keys other than these
     * three are ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            "com.selnera.core.USER_STATS" -> {
                val userStatsJson = sharedPreferences.getString(key, "") ?: ""

                userStatsData.value = when {
                    userStatsJson.isBlank() -> {
                        UserStats()
                    }
                    else -> {
                        // Parsing creates a new object that replaces the one getUserStats hands
                        // out, and its currentChapter reaches currentChapter through the
                        // userStatsData observer.
                        gson.fromJson(userStatsJson, UserStats::class.java)
                    }
                }
            }
            "com.selnera.core.CAMERA_UNLOCKED" -> cameraUnlockedData.value = sharedPreferences.getBoolean(key, false)
            "com.selnera.core.TOC_UNLOCKED" -> tocUnlockedData.value = sharedPreferences.getBoolean(key, false)
        }
    }

    /**
     * Only successful sends raise the invite count; failures are ignored.
     */
    override fun onSmsSendEvent(sent: Boolean) {
        if (sent) {
            incrementInviteCount()
            Log.d("SMS: MainViewModel", "onSmsSendEvent")
        }
    }

    /**
     * Defaults to book 1, the same id chapterData falls back to.
     */
    private fun getBook(bookId: Long = 1) {
        this.bookId.value = bookId
    }

    /**
     * Changes the held stats and saves them; currentChapter and chapterData update only once the
     * listener re-reads the saved JSON.
     */
    fun setCurrentChapter(chapter: Int) {
        val userStats = getUserStats()
        userStats.currentChapter = chapter

        sharedPreferences.edit().putString("com.selnera.core.USER_STATS", gson.toJson(userStats)).apply()
    }

    /**
     * Same save-only path as setCurrentChapter, for the selected profile.
     */
    fun setSelectedProfile(profile: String) {
        val userStats = getUserStats()
        userStats.selectedProfile = profile

        sharedPreferences.edit().putString("com.selnera.core.USER_STATS", gson.toJson(userStats)).apply()
    }

    /**
     * Adds one invite and, only when the new count is exactly 3, one ticket: 2 invites becoming 3
     * adds a ticket, 3 becoming 4 adds none. The ticket sits on the held stats and is saved
     * together with the count only when setInviteCount's checkpoint succeeds.
     */
    fun incrementInviteCount() {
        val userStats = getUserStats()

        var currentInviteCount: Int = userStats.inviteCount
        currentInviteCount += 1

        if (currentInviteCount == 3) {
            userStats.ticketCount += 1
        }

        setInviteCount(currentInviteCount)
    }

    /**
     * Sends the new count with a signature from helpers, using empty strings for a missing uuid or
     * username. Stats are saved only when the reply carries a non-empty uuid; an empty uuid or an
     * error response sets errorLiveData instead.
     */
    fun setInviteCount(count: Int) {
        val uuid = getUuid() ?: ""
        val username = getUsername() ?: ""

        val userStats = getUserStats()

        userStats.inviteCount = count

        val sig = helpers.sigForUpdateInvites(username, uuid, userStats.inviteCount.toString())

        appWebservice.checkpointInvites(uuid, username, userStats.inviteCount, sig)
                .observeForever { trackingApiResponse ->
                    when (trackingApiResponse) {
                        is ApiSuccessResponse -> {
                            if (trackingApiResponse.body.uuid.isNullOrEmpty())
                                errorLiveData.value = true
                            else
                                sharedPreferences.edit().putString("com.selnera.core.USER_STATS", gson.toJson(userStats)).apply()
                        }
                        is ApiErrorResponse -> {
                            errorLiveData.value = true
                        }
                        else -> {}
                    }
                }
    }

    /**
     * Stores the value as furthestSputnik locally, with no server call.
     */
    fun setFurthestSputnik(chapter: Int) {
        val userStats = getUserStats()
        userStats.furthestSputnik = chapter

        sharedPreferences.edit().putString("com.selnera.core.USER_STATS", gson.toJson(userStats)).apply()
    }

    /**
     * Adds both deltas to the current balances, clamping each at 0, and sends the new totals: 50
     * coins with coinAmount -80 sends 0. On success with a uuid the stats take the server's soft
     * and hard values rather than the computed ones. The raw response is returned so callers can
     * react as well.
     */
    fun adjustCurrency(coinAmount: Int, zurconAmount: Int): LiveData<ApiResponse<Currency>> {
        val uuid = getUuid() ?: ""
        val username = getUsername() ?: ""

        val userStats = getUserStats()

        val newCoinCount = Math.max(userStats.coinCount + coinAmount, 0)
        val newZurconCount = Math.max(userStats.zurconCount + zurconAmount, 0)

        val sig = helpers.sigForUpdateCurrency(username, uuid, newZurconCount.toString(), newCoinCount.toString())

        val currencyApiResponse = appWebservice.checkpointCurrency(uuid, username, newCoinCount, newZurconCount, sig)

        currencyApiResponse.observeForever { currencyApiResponse ->
            when (currencyApiResponse) {
                is ApiSuccessResponse -> {
                    val currency = currencyApiResponse.body

                    if (currency.uuid.isNullOrEmpty())
                        errorLiveData.value = true
                    else {
                        userStats.coinCount = currency.soft
                        userStats.zurconCount = currency.hard

                        sharedPreferences.edit().putString("com.selnera.core.USER_STATS", gson.toJson(userStats)).apply()
                    }
                }
                is ApiErrorResponse -> {
                    errorLiveData.value = true
                }
                else -> {}
            }
        }

        return currencyApiResponse
    }

    /**
     * Copies server progress into the stats: furthest chapter, soft and hard currency and badges,
     * resetting the current chapter to 1 when asked. The camera is stored as unlocked; the TOC
     * flag is written from the chapter, so highestChapter 3 stores false and 4 stores true.
     */
    internal fun updateUserStats(user: User, resetCurrentChapter: Boolean = false) {
        val userStats = getUserStats()

        if (resetCurrentChapter) {
            userStats.currentChapter = 1
        }

        userStats.furthestChapter = user.progress.highestChapter
        userStats.coinCount = user.progress.soft
        userStats.zurconCount = user.progress.hard
        userStats.badgeList = user.progress.decodedBadgeList

        val userStatsJson = gson.toJson(userStats)

        val tocUnlocked = user.progress.highestChapter > 3

        sharedPreferences.edit()
                .putString("com.selnera.core.USER_STATS", userStatsJson)
                .putBoolean("com.selnera.core.CAMERA_UNLOCKED", true)
                .putBoolean("com.selnera.core.TOC_UNLOCKED", tocUnlocked)
                .apply()

        //re-read the stored values so the live data is updated right away
        Handler().post {
            onSharedPreferenceChanged(sharedPreferences, "com.selnera.core.USER_STATS")
            onSharedPreferenceChanged(sharedPreferences, "com.selnera.core.CAMERA_UNLOCKED")
            onSharedPreferenceChanged(sharedPreferences, "com.selnera.core.TOC_UNLOCKED")
        }
    }

    /**
     * Sets the TOC flag only when it is still false; the listener then updates tocUnlockedData.
     */
    fun unlockToc() {
        if (!sharedPreferences.getBoolean("com.selnera.core.TOC_UNLOCKED", false))
            sharedPreferences.edit().putBoolean("com.selnera.core.TOC_UNLOCKED", true).apply()
    }

    /**
     * Same pattern as unlockToc, for the camera flag.
     */
    fun unlockCamera() {
        if (!sharedPreferences.getBoolean("com.selnera.core.CAMERA_UNLOCKED", false))
            sharedPreferences.edit().putBoolean("com.selnera.core.CAMERA_UNLOCKED", true).apply()
    }

    /**
     * Moves to the next chapter only when a chapter is loaded and the current one is below the
     * list size: with 10 chapters, 9 moves to 10 but 10 stays. Leaving the furthest chapter for
     * the first time also raises furthestChapter, reports it, awards the chapter's badge and coins
     * and, with a stored uuid and username, sends them. Stats are saved whenever a chapter is
     * loaded, even if nothing changed.
     */
    fun moveToNextChapter() {
        val userStats = getUserStats()

        val _chapter = chapterData.value?.data

        if (_chapter != null) {
            // An unloaded list counts as 0 chapters, which blocks any move.
            val numChapters = chapterListData.value?.data?.size ?: 0

            if (userStats.currentChapter < numChapters) {

                // Rewards apply only when reading at the furthest chapter, so revisiting earlier
                // chapters earns nothing.
                if (userStats.currentChapter == userStats.furthestChapter) {
                    val uuid = getUuid()
                    val username = sharedPreferences.getString("com.selnera.core.USERNAME", null)

                    userStats.furthestChapter++

                    if (uuid != null && username != null) {
                        // Signed-in users report the new furthest chapter with its signature;
                        // anonymous users go through trackAnon instead.
                        appWebservice.checkpointChapter(uuid, username, userStats.furthestChapter, helpers.sigForUpdateChapter(username, uuid, userStats.furthestChapter.toString())).observeForever { }
                    } else {
                        trackingRepository.trackAnon(userStats.furthestChapter)
                    }


                    //check badge & award if need
                    val chapter = chapterData.value?.data

                    if (chapter != null) {
                        if (!TextUtils.isEmpty(chapter.badge)) {
                            chapter.badge?.let { badge ->
                                userStats.addBadge(badge)

                                if (uuid != null && username != null) {

                                    // The badge list is sent as Base64 of its bytes without line
                                    // breaks, and the same string is signed.
                                    val encodedBadges = Base64.encodeToString(userStats.badgeList.toByteArray(), Base64.NO_WRAP)

                                    appWebservice.checkpointBadge(uuid, username, encodedBadges, helpers.sigForUpdateBadge(username, uuid, encodedBadges)).observeForever { }
                                }
                            }
                        }

                        //award coins, can even be 0
                        userStats.coinCount += chapter.coins

                        // Only signed-in users send the new coin total; anonymous users keep it
                        // locally.
                        if (uuid != null && username != null) {
                            appWebservice.checkpointCurrency(uuid, username, userStats.coinCount, userStats.zurconCount, helpers.sigForUpdateCurrency(username, uuid, userStats.zurconCount.toString(), userStats.coinCount.toString())).observeForever { }
                        }
                    }
                }

                // Runs for any move below the list size, whether or not rewards were given.
                userStats.currentChapter++
            }

            sharedPreferences.edit().putString("com.selnera.core.USER_STATS", gson.toJson(userStats)).apply()
        }
    }

    /**
     * Adds zurcon locally, clamped at 0, with no server call.
     */
    fun addZurconForAnonUser(zurconAmount: Int) {

        val userStats = getUserStats()
        userStats.zurconCount = Math.max(userStats.zurconCount + zurconAmount, 0)

        sharedPreferences.edit().putString("com.selnera.core.USER_STATS", gson.toJson(userStats)).apply()
    }

    /**
     * Removes the previous registration response as a source before adding the new one, so an
     * older request can no longer overwrite trackingData.
     */
    fun register(givenName: String, familyName: String, username: String, password: String, email: String, atLeastThirteen: Boolean) {
        val trackingRegisterResponse = userRepository.register(givenName, familyName, username, password, email, atLeastThirteen)

        internalTrackingData?.let {
            trackingData.removeSource(it)
        }

        internalTrackingData = trackingRegisterResponse

        internalTrackingData?.let {
            trackingData.addSource(it) {
                trackingData.value = it
            }
        }
    }

    /**
     * Whenever a result carries a user, stores it in the session, syncs purchases and updates
     * stats; the check is on data, not status. The caller gets the same LiveData to follow
     * progress.
     */
    fun login(username: String, password: String): LiveData<Resource<User>> {
        val loginResponse = userRepository.login(username, password)
        Log.d("MainViewModel: login", "result=${loginResponse}")
        loginResponse.observeForever { resource ->
            resource.data?.let { user ->
                userSessionManager.setUser(user)
                syncPurchases()
                updateUserStats(user)
            }
        }
        return loginResponse
    }

    /**
     * refresh reloads only while uuid, username and the anon device uuid are all still stored.
     */
    fun logout() {
        userRepository.logout()

        refresh()
    }

    /**
     * Reloads the stored user from the server and updates the user stats with it.
     */
    fun refresh() {
        val user = userSessionManager.getUser()
        val uuid = getUuid()
        val username = getUsername()
        val anonDeviceUuid = sharedPreferences.getString("com.selnera.core.ANON_DEVICE_UUID", null)

        // All three stored values are required; if any is missing nothing is reloaded.
        if (uuid != null && anonDeviceUuid != null && username != null) {
            val userResource = userRepository.refresh(uuid, username, anonDeviceUuid)

            userResource.observeForever {
                it.data?.let {
                    userSessionManager.setUser(it)
                    syncPurchases()
                    updateUserStats(it)
                }
            }
        }
    }

    /**
     * For each owned CARD item found in the content list, checks the card's stats image, its
     * manifest images and its video under the store-content directory, and queues each missing
     * file for FileDownloadService. A non-empty queue sets loading and the receiver later sets
     * success or error; an empty queue sets success at once. Without a user or user content the
     * state is left untouched.
     */
    fun syncPurchases(): LiveData<Resource<Boolean>> {
        // Clears a sync that is still loading, so the receiver ignores broadcasts until this call
        // sets a new state.
        if (syncedPurchasesLiveData.value?.status == Status.LOADING)
            syncedPurchasesLiveData.value = null

        val user = userSessionManager.getUser()

        // Null until the content list has loaded; then no card matches, nothing is queued and the
        // sync reports success.
        val cards = contentResourceData.value?.data?.cardData

        user?.let {
            it.content?.let {
                val baseStorageDir = app.getBaseStorageDir() + "/" + ContentFileType.STORE_CONTENT.directory

                val filesToDownload = arrayListOf<ContentFile>()

                val userContent = it

                userContent.forEach {
                    it.let {
                        when (it.contentType) {
                            StoreItem.StoreItemType.CARD -> {
                                // Matches the owned item's contentId against the card keys of the
                                // content list.
                                val card: Map.Entry<String, Card>? = cards?.entries?.firstOrNull { entry -> entry.key == it.contentId }

                                card?.let {
                                    val filesToCheck = arrayListOf<String>()

                                    //add card stats to files to check for download
                                    filesToCheck.add(it.key + "_stats.png")

                                    //add any other images defined in manifest to download
                                    filesToCheck.addAll(it.value.images)

                                    //add the card's video, which the card screen plays from there
                                    filesToCheck.add(it.value.video)

                                    filesToCheck.forEach {
                                        // Only existence is checked, so any file already present
                                        // under that name is not fetched again.
                                        val contentDirectory = File(baseStorageDir + "/" + it)

                                        if (!contentDirectory.exists()) {
                                            filesToDownload.add(ContentFile(ContentFileType.STORE_CONTENT, it, Date()))
                                        }
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }
                }

                if (filesToDownload.isNotEmpty()) {
                    // Loading is set before the work is enqueued, so the receiver does not ignore
                    // its broadcasts.
                    syncedPurchasesLiveData.value = Resource.loading(false)

                    val intent = Intent().apply {
                        putParcelableArrayListExtra("com.selnera.core.FILES_TO_DOWNLOAD", filesToDownload)
                    }

                    FileDownloadService.enqueueWork(app, intent)
                } else {
                    syncedPurchasesLiveData.value = Resource.success(true)
                }
            }
        }

        return syncedPurchasesLiveData
    }

    /**
     * Each call adds its response as another source without removing earlier ones; a missing uuid
     * or username is sent as an empty string.
     */
    fun submitChallenge(answer: String) {
        val uuid = getUuid() ?: ""
        val username = getUsername() ?: ""

        val submitChallengeResponse = challengeRepository.submitChallenge(username, uuid, answer)

        challengeLiveData.addSource(submitChallengeResponse) {
            challengeLiveData.value = it
        }
    }

    /**
     * Null when the key was never stored; callers either substitute an empty string or skip server
     * calls.
     */
    fun getUuid(): String? {
        return sharedPreferences.getString("com.selnera.core.USER_UUID", null)
    }

    fun getUsername(): String? {
        return sharedPreferences.getString("com.selnera.core.USERNAME", null)
    }

    /**
     * Creates an empty UserStats if none is held and returns the held instance itself, so callers
     * change userStatsData.value in place without notifying observers until the JSON is saved and
     * re-read.
     */
    fun getUserStats(): UserStats {
        if (userStatsData.value == null)
            userStatsData.value = UserStats()

        return userStatsData.value!!
    }

    /**
     * Builds, without running, the request that adds storeItem to the user's purchases, signed
     * with the current timestamp. A reply with a uuid leads to refresh, which syncs purchases to
     * fetch new content, and then posts success; an empty uuid or an error response posts an
     * error. postValue lets the result be set from any thread.
     */
    private fun purchaseApiRunnable(username: String, uuid: String, storeItem: StoreItem, messageLiveData: MutableLiveData<Resource<Message>>) = Runnable {
        val purchaseTimestamp = Date().timestamp().toString()
        val purchaseSignature = helpers.sigForUpdateContent(username, uuid, storeItem.contentId, purchaseTimestamp)

        appWebservice.purchase(username, uuid, storeItem.contentId, purchaseTimestamp, purchaseSignature).observeForever { purchaseApiResponse ->
            when (purchaseApiResponse) {
                is ApiSuccessResponse -> {
                    val message = purchaseApiResponse.body

                    when (message.uuid.isNullOrEmpty()) {
                        true -> messageLiveData.postValue(Resource.error(ResultMessage.FAILED.getString(app), null))
                        else -> {
                            refresh()

                            messageLiveData.postValue(Resource.success(Message(app.getString(R.string.result_message_success))))
                        }
                    }
                }
                is ApiErrorResponse -> messageLiveData.postValue(Resource.error(purchaseApiResponse.errorMessage, null))
                else -> {}
            }
        }
    }

    /**
     * Charges the price, then adds the item. Soft items lower coins, clamped at 0. Other items
     * lower zurcon; the three coin packs add a fixed bonus and finish after the currency
     * checkpoint, while any other hard item is then added to purchases. For example 100 zurcon
     * buying coins_crate priced 30 sends 70 zurcon and coins plus 2000. Items priced 0 or less
     * skip the charge.
     */
    fun purchase(storeItem: StoreItem): MutableLiveData<Resource<Message>> {
        val purchaseResultLiveData = MutableLiveData<Resource<Message>>().apply {
            value = Resource.loading(null)
        }

        val uuid = getUuid() ?: ""
        val username = getUsername() ?: ""
        var shouldAddToPurchases = true

        val userStats = getUserStats()
        val coinCount = userStats.coinCount
        var zurconCount = userStats.zurconCount

        val itemPrice = storeItem.price.toInt()

        //execute runnable after sig requests complete to add purchase to user purchases
        val purchaseApiRunnable = purchaseApiRunnable(username, uuid, storeItem, purchaseResultLiveData)

        if (itemPrice > 0) {
            // Soft items change only coins; zurconCount keeps its value for the checkpoint.
            val newCoinCount = if(storeItem.isSoft){
                Math.max(coinCount - itemPrice, 0)
            } else {
                zurconCount = Math.max(zurconCount - itemPrice, 0)
                shouldAddToPurchases = false

                //apply bonus based on product
                coinCount + when(storeItem.contentId) {
                    "coins_heap" -> 500
                    "coins_crate" -> 2000
                    "coins_pod" -> 5000
                    else -> {
                        shouldAddToPurchases = true
                        0
                    }
                }
            }

            // Both totals go in one signed checkpoint, and local stats take the server's values on
            // success.
            val sig = helpers.sigForUpdateCurrency(username, uuid, zurconCount.toString(), newCoinCount.toString())

            appWebservice.checkpointCurrency(uuid, username, newCoinCount, zurconCount, sig).observeForever { currencyApiResponse ->
                when (currencyApiResponse) {
                    is ApiSuccessResponse -> {
                        val currency = currencyApiResponse.body

                        if (currency.uuid.isNullOrEmpty())
                            purchaseResultLiveData.postValue(Resource.error(ResultMessage.FAILED.getString(app), null))
                        else {
                            userStats.coinCount = currency.soft
                            userStats.zurconCount = currency.hard

                            sharedPreferences.edit().putString("com.selnera.core.USER_STATS", gson.toJson(userStats)).apply()

                            // The purchase request runs only after the charge has been accepted
                            // and saved.
                            if(shouldAddToPurchases) {
                                purchaseApiRunnable.run()
                            } else {
                                purchaseResultLiveData.postValue(Resource.success(Message(app.getString(R.string.result_message_success))))
                            }
                        }
                    }
                    is ApiErrorResponse -> purchaseResultLiveData.postValue(Resource.error(currencyApiResponse.errorMessage, null))
                    else -> {}
                }
            }
        } else {
            // Free items go straight to the purchase request.
            purchaseApiRunnable.run()
        }

        return purchaseResultLiveData
    }

    fun startListeningToSms() {
    }

    fun stopListeningToSms() {
    }
}
