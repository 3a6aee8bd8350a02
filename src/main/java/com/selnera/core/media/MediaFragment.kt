/*
 * Holds one MediaPlayerCompat inside a retained fragment, so the player outlives configuration
 * changes. The player is made in onAttach and released in onDestroy, and any member that touches
 * it before attach throws. The fragment also acts as a SurfaceHolder callback, handing the
 * holder's surface to the player, and as a lifecycle observer that pauses playback on stop and
 * resumes it on start. setDataSource resets the player for each new source and records an optional
 * tag for it, so a repeat call with the current tag does nothing.
 */
package com.selnera.core.media

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.Executors

class MediaFragment : Fragment(), DefaultLifecycleObserver, SurfaceHolder.Callback {
    private lateinit var mediaPlayerCompat: MediaPlayerCompat
    /**
     * Set to true only by onStop when it paused a playing player, and cleared by onStart when it
     * resumes.
     */
    var mediaPlayerPaused = false
    /**
     * Holds the tag for each data source. setDataSource drops the entry of the outgoing source.
     */
    private val dataSourceMap = HashMap<MediaPlayerCompat.DataSourceCompat, String>()

    private val eventCallbackExecutor by lazy { Executors.newSingleThreadExecutor() }

    // Players that other fragments share through this one, as many as newInstance was given.
    val mediaPlayers by lazy { MediaPlayers(arguments?.getInt(ARG_MEDIA_PLAYER_COUNT) ?: 1) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The only place the player is created; touching it before attach throws. A retained
        // instance that is attached again keeps its player.
        if (!::mediaPlayerCompat.isInitialized) {
            mediaPlayerCompat = MediaPlayerCompat(requireContext())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Fragment>.onCreate(savedInstanceState)
        // The instance is kept across configuration changes, so onDestroy and the release below
        // run only on final removal.
        retainInstance = true
    }

    override fun onDestroy() {
        super<Fragment>.onDestroy()
        mediaPlayerCompat.release()
    }

    override fun surfaceCreated(holder: SurfaceHolder?) {
        mediaPlayerCompat.surface = holder?.surface
    }

    /**
     * Size and format changes need no action, because the surface set in surfaceCreated stays in
     * place.
     */
    override fun surfaceChanged(
        holder: SurfaceHolder?,
        format: Int,
        width: Int,
        height: Int
    ) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder?) {
        mediaPlayerCompat.surface = null
    }

    var mediaPlayerCompatListener: MediaPlayerCompat.MediaPlayerCompatListener? = null
      set(value) {
          field = value
          // The value is passed straight to the player, so setting it before onAttach throws.
          mediaPlayerCompat.setMediaPlayerCompatListener(value)
      }

    @Throws(IOException::class)
    fun setDataSource(dataSource: MediaPlayerCompat.DataSourceCompat?, tag: String? = null) {
        // If the same non-null tag as the current source's is given again, the method returns
        // without a reset and playback goes on. A null tag always reloads.
        if (tag != null && tag == currentTag()) {
            return
        }

        mediaPlayerCompat.currentDataSource?.let { dataSourceMap.remove(it) }
        dataSource?.let {
            if (tag == null) {
                // An untagged source must not keep a tag left over from an earlier load.
                dataSourceMap.remove(dataSource)
            } else {
                dataSourceMap[it] = tag
            }
        }

        // Reset always precedes the new source; a null source leaves the player reset with none.
        mediaPlayerCompat.reset()
        dataSource?.let {
            mediaPlayerCompat.setDataSource(it)
        }
    }

    fun findTag(dataSource: MediaPlayerCompat.DataSourceCompat?) = dataSource?.let { dataSourceMap[it] }

    fun currentTag() = findTag(mediaPlayerCompat.currentDataSource)

    override fun onStart(owner: LifecycleOwner) {
        // Resume playback that was paused when the owner stopped
        if (mediaPlayerPaused) {
            mediaPlayerPaused = false
            mediaPlayerCompat.play()
        }
        Log.d("MediaFragment", "onStart(owner: LifecycleOwner)")
    }

    override fun onStop(owner: LifecycleOwner) {
        // Only a pause made here is remembered, so a player that was already idle is not started
        // on the next onStart.
        if (mediaPlayerCompat.isPlaying) {
            mediaPlayerCompat.pause()
            mediaPlayerPaused = true
        } else {
            mediaPlayerPaused = false
        }
        Log.d("MediaFragment", "onStop(owner: LifecycleOwner)")
    }

    companion object {
        private const val ARG_MEDIA_PLAYER_COUNT = "com.selnera.core.MEDIA_PLAYER_COUNT"

        @JvmStatic
        fun newInstance(mediaPlayerCount: Int) = MediaFragment().apply {
            arguments = Bundle().apply { putInt(ARG_MEDIA_PLAYER_COUNT, mediaPlayerCount) }
        }
    }
}
