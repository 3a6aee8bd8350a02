package com.selnera.core.ar

import android.content.res.Configuration
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Environment
import android.util.Log
import android.view.Surface
import com.google.ar.sceneform.ArSceneView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records what the scene view draws to an MP4 file in the shared Movies folder, with
 * MediaRecorder taking its frames from a surface that the scene view mirrors into.
 */
class VideoRecorder {

    var isRecording = false
        private set

    /** The file of the current or last recording. */
    var videoFile: File? = null
        private set

    private var sceneView: ArSceneView? = null
    private var mediaRecorder: MediaRecorder? = null
    private var encoderSurface: Surface? = null

    private var videoWidth = 1280
    private var videoHeight = 720
    private var frameRate = 30
    private var bitRate = 10_000_000
    private var videoCodec = MediaRecorder.VideoEncoder.H264

    fun setSceneView(sceneView: ArSceneView) {
        this.sceneView = sceneView
    }

    /**
     * Takes size, frame rate, bit rate and codec from the camcorder profile of the given quality,
     * or of the best lower quality the device has. In portrait the width and height are swapped.
     */
    fun setVideoQuality(quality: Int, orientation: Int) {
        val profile = (listOf(quality) + FALLBACK_QUALITIES.filter { it < quality })
            .firstOrNull { CamcorderProfile.hasProfile(it) }
            ?.let { CamcorderProfile.get(it) }
        if (profile != null) {
            videoWidth = profile.videoFrameWidth
            videoHeight = profile.videoFrameHeight
            frameRate = profile.videoFrameRate
            bitRate = profile.videoBitRate
            videoCodec = profile.videoCodec
        }
        val landscape = videoWidth >= videoHeight
        if (landscape != (orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            videoWidth = videoHeight.also { videoHeight = videoWidth }
        }
    }

    /**
     * Starts recording, or stops the running one. Returns whether a recording is running now; a
     * recording that can't start leaves it false.
     */
    fun onToggleRecord(): Boolean {
        if (isRecording) stopRecordingVideo() else startRecordingVideo()
        return isRecording
    }

    private fun startRecordingVideo() {
        val view = sceneView ?: return
        val recorder = mediaRecorder ?: MediaRecorder().also { mediaRecorder = it }
        val file = newVideoFile()
        try {
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setOutputFile(file.absolutePath)
            recorder.setVideoEncodingBitRate(bitRate)
            recorder.setVideoFrameRate(frameRate)
            recorder.setVideoSize(videoWidth, videoHeight)
            recorder.setVideoEncoder(videoCodec)
            recorder.prepare()
            recorder.start()
        } catch (e: IOException) {
            Log.e(TAG, "Unable to start recording to $file", e)
            recorder.reset()
            return
        } catch (e: IllegalStateException) {
            Log.e(TAG, "Unable to start recording to $file", e)
            recorder.reset()
            return
        }
        val surface = recorder.surface
        encoderSurface = surface
        view.startMirroringToSurface(surface, 0, 0, videoWidth, videoHeight)
        videoFile = file
        isRecording = true
    }

    private fun stopRecordingVideo() {
        isRecording = false
        encoderSurface?.let { sceneView?.stopMirroringToSurface(it) }
        encoderSurface = null
        mediaRecorder?.let { recorder ->
            try {
                recorder.stop()
            } catch (e: RuntimeException) {
                // Stopping before any frame arrived leaves no valid file.
                Log.e(TAG, "Recording stopped without a video", e)
                videoFile?.delete()
            }
            recorder.reset()
        }
    }

    private fun newVideoFile(): File {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Selnera")
        dir.mkdirs()
        val time = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return File(dir, "VID_SELNERA_$time.mp4")
    }

    companion object {
        private val TAG = "AugmentedReality: ${VideoRecorder::class.java.simpleName}"

        private val FALLBACK_QUALITIES = listOf(
            CamcorderProfile.QUALITY_2160P,
            CamcorderProfile.QUALITY_1080P,
            CamcorderProfile.QUALITY_720P,
            CamcorderProfile.QUALITY_480P
        )
    }
}
