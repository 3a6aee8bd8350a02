package com.selnera.core.media

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface

import androidx.annotation.RawRes

import java.io.FileInputStream
import java.io.IOException

/**
 * One MediaPlayer and the source it plays. Each step of the player (source set, prepared,
 * completed) is reported to a single listener, which decides what comes next.
 */
class MediaPlayerCompat(context: Context) {

    private val mediaPlayer = MediaPlayer().apply {
        setOnPreparedListener { listener?.onPrepared(this@MediaPlayerCompat) }
        setOnCompletionListener { listener?.onCompletion(this@MediaPlayerCompat) }
    }

    private var listener: MediaPlayerCompatListener? = null

    var currentDataSource: DataSourceCompat? = null
        private set

    // Kept here as well, so that a source set after a reset draws to the same surface.
    var surface: Surface? = null
        set(value) {
            field = value
            mediaPlayer.setSurface(value)
        }

    val isPlaying: Boolean get() = mediaPlayer.isPlaying

    fun setMediaPlayerCompatListener(listener: MediaPlayerCompatListener?) {
        this.listener = listener
    }

    fun reset() {
        mediaPlayer.reset()
        currentDataSource = null
    }

    @Throws(IOException::class)
    fun setDataSource(dataSource: DataSourceCompat) {
        dataSource.setOn(mediaPlayer)
        currentDataSource = dataSource
        mediaPlayer.setSurface(surface)
        listener?.onSetDataSourceCompleted(this)
    }

    // Prepares without blocking; the listener's onPrepared follows.
    fun prepare() = mediaPlayer.prepareAsync()

    fun play() = mediaPlayer.start()

    fun pause() = mediaPlayer.pause()

    fun release() = mediaPlayer.release()

    fun loopCurrent(loop: Boolean) {
        mediaPlayer.isLooping = loop
    }

    abstract class DataSourceCompat {

        @Throws(IOException::class)
        internal abstract fun setOn(mediaPlayer: MediaPlayer)
    }

    /**
     * A raw resource, read in place from the package (so it must be stored uncompressed, as .mp4
     * is). The platform opens its descriptor, on every API level.
     */
    class AssetFileDescriptorCompat(context: Context, @RawRes private val rawRes: Int) : DataSourceCompat() {

        private val context = context.applicationContext

        override fun setOn(mediaPlayer: MediaPlayer) =
            mediaPlayer.setDataSource(context, Uri.parse("android.resource://${context.packageName}/$rawRes"))
    }

    /**
     * A file already opened by the caller, who closes fis once the player is prepared.
     */
    class FileDataSourceCompat(val fis: FileInputStream) : DataSourceCompat() {

        override fun setOn(mediaPlayer: MediaPlayer) = mediaPlayer.setDataSource(fis.fd)
    }

    interface MediaPlayerCompatListener {

        fun onSetDataSourceCompleted(mp: MediaPlayerCompat)

        fun onPrepared(mp: MediaPlayerCompat)

        fun onCompletion(mp: MediaPlayerCompat)
    }
}
