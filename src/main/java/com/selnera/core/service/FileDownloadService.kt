/*
 * Downloads a batch of content files from a file server into app storage on a JobIntentService
 * worker, records each saved file in the local database, and reports progress through local
 * broadcasts. Callers queue work through enqueueWork with an intent carrying the file list and a
 * list version, and onHandleWork then walks the list and calls downloadFile for each file. Every
 * job sends exactly one BEGIN and one END broadcast, plus one FILE_DOWNLOAD broadcast for each
 * success and one ERROR broadcast for each failure.
 */
package com.selnera.core.service

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.JobIntentService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selnera.core.db.ContentFileDao
import com.selnera.core.model.ContentFile
import com.selnera.core.repository.toEntity
import com.selnera.core.util.getBaseStorageDir

import dagger.android.AndroidInjection

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import javax.inject.Inject

class FileDownloadService : JobIntentService() {
    @Inject lateinit var contentFileDao : ContentFileDao
    @Inject lateinit var localBroadcastManager: LocalBroadcastManager

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }
    override fun onHandleWork(work: Intent) {
        // Get the list of files needing to be downloaded
        val listVersion = work.getIntExtra(EXTRA_VERSION, -1)
        val filesToDownload = work.getParcelableArrayListExtra<ContentFile>(EXTRA_FILES_TO_DOWNLOAD)
        // A missing list counts as zero, so the job still sends BEGIN and END with a total of 0
        // and downloads nothing.
        val count: Int = filesToDownload?.size ?: 0

        // Notify listeners that downloading has begun
        Log.d(TAG, "sendBroadcast: ACTION_FILE_DOWNLOAD_BEGIN")
        localBroadcastManager.sendBroadcast(
            Intent().apply {
                action = ACTION_FILE_DOWNLOAD_BEGIN
                putExtra(EXTRA_ACTUAL_FILE_DOWNLOAD_COUNT, 0)
                putExtra(EXTRA_TOTAL_FILE_DOWNLOAD_COUNT, count)
            }
        )
        // Download each file
        var downloadedFileCount = 0
        filesToDownload?.forEach { file ->
            // Get the URL to fetch and URI where it should be cached
            val networkDir = "$NETWORK_URI/${file.type.directory}"
            val storageDir = "${this.getBaseStorageDir()}/${file.type.directory}"
            // downloadFile reports failure by returning false rather than throwing, so one bad
            // file does not stop the rest of the list.
            val success = downloadFile(file.filename, networkDir, storageDir)
            if (success) {
                downloadedFileCount++
                // Update the local database.
                if (listVersion > -1)
                    // Only files that were saved get a row, tagged with the list version; e.g.
                    // version 3 with 5 files of which 4 succeed yields 4 rows.
                    contentFileDao.insert(file.toEntity(listVersion, true))
                // Notify listeners of the downloaded file
                Log.d(TAG, "sendBroadcast: ACTION_FILE_DOWNLOAD, filename=${file.filename}")
                localBroadcastManager.sendBroadcast(Intent().apply {
                    action = ACTION_FILE_DOWNLOAD
                    putExtra(EXTRA_FILE_NAME, file.filename)
                    // The running count includes only successes, so with 5 files where the second
                    // fails, the broadcasts show 1/5, 2/5, 3/5 and 4/5, and END reports 4 of 5.
                    putExtra(EXTRA_ACTUAL_FILE_DOWNLOAD_COUNT, downloadedFileCount)
                    putExtra(EXTRA_TOTAL_FILE_DOWNLOAD_COUNT, count)
                })
            } else {
                Log.w(TAG, "File ${file.filename} did not download successfully.")
            }
        }
        // Notify listeners that downloading has ended
        Log.d(TAG, "sendBroadcast: ACTION_FILE_DOWNLOAD_END")
        localBroadcastManager.sendBroadcast(Intent().apply {
            action =  ACTION_FILE_DOWNLOAD_END
            putExtra(EXTRA_ACTUAL_FILE_DOWNLOAD_COUNT, downloadedFileCount)
            putExtra(EXTRA_TOTAL_FILE_DOWNLOAD_COUNT, count)
        })
    }

    /**
     * Returns true only when the whole body was fetched and written; every exception, including a
     * rejected name, is caught here and turned into an ERROR broadcast plus false.
     */
    private fun downloadFile(filename: String, networkDir: String, storageDir: String): Boolean {
        var success = false
        try {
            // Resolve where the file will be stored and keep it inside the storage directory.
            val dir = File(storageDir)
            val target = File(dir, filename)
            // The separator suffix matters: with dir /data/files/img, the name "../x" resolves to
            // /data/files/x and a sibling path such as /data/files/imgx also fails, since neither
            // starts with "/data/files/img/".
            if (!target.canonicalPath.startsWith(dir.canonicalPath + File.separator))
                throw IOException("Invalid file name: $filename")
            // Download the file to a byte array.
            val url = URL("$networkDir/$filename")
            // The whole body is read into memory before the target is opened, so a network failure
            // leaves any existing copy of the file as it was.
            val bytes = BufferedInputStream(url.openStream()).use { it.readBytes() }
            // Save the file
            dir.mkdirs()
            // Passing false truncates the file, so an earlier copy is replaced rather than
            // appended to.
            FileOutputStream(target, false).use { it.write(bytes) }
            success = true
        } catch (e: Exception) {
            Log.d(TAG, "sendBroadcast: ACTION_FILE_DOWNLOAD_ERROR")
            localBroadcastManager.sendBroadcast(Intent().apply {
                action = ACTION_FILE_DOWNLOAD_ERROR
                // The exception travels as a Serializable extra with no filename attached, so
                // receivers see only the throwable.
                putExtra(EXTRA_FILE_DOWNLOAD_THROWABLE, e)
            })
        }
        return success
    }

    companion object {
        // Enqueue new work for this service with job id 1000
        @JvmStatic
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, FileDownloadService::class.java, 1000, work)
        }
        /** The file server: the system property "selnera.files.url" where it is set, else the app's. */
        val NETWORK_URI: String get() = System.getProperty("selnera.files.url") ?: "https://files.example/app-files"
        const val EXTRA_FILES_TO_DOWNLOAD = "com.selnera.core.FILES_TO_DOWNLOAD"
        const val EXTRA_VERSION = "com.selnera.core.CONTENT_LIST_VERSION"

        const val ACTION_FILE_DOWNLOAD_BEGIN = "com.selnera.core.intent.action.FILE_DOWNLOAD_BEGIN"
        const val EXTRA_ACTUAL_FILE_DOWNLOAD_COUNT = "com.selnera.core.intent.extra.ACTUAL_FILE_DOWNLOAD_COUNT"
        const val EXTRA_TOTAL_FILE_DOWNLOAD_COUNT = "com.selnera.core.intent.extra.TOTAL_FILE_DOWNLOAD_COUNT"

        const val ACTION_FILE_DOWNLOAD = "com.selnera.core.intent.action.FILE_DOWNLOAD"
        const val EXTRA_FILE_NAME = "com.selnera.core.intent.extra.FILE_NAME"

        const val ACTION_FILE_DOWNLOAD_ERROR = "com.selnera.core.intent.action.FILE_DOWNLOAD_ERROR"
        const val EXTRA_FILE_DOWNLOAD_THROWABLE = "com.selnera.core.intent.extra.FILE_DOWNLOAD_THROWABLE"

        const val ACTION_FILE_DOWNLOAD_END = "com.selnera.core.intent.action.FILE_DOWNLOAD_END"

        private const val TAG: String = "FileDownloadService"
    }
}
