package com.selnera.core.ui.content

import android.media.MediaPlayer

/**
 * Starts a prepared sputnik video, drawn at the fragment's sputnik alpha.
 */
class MediaPreparedListener(
        private val readerFragment: ReaderFragment,
        private val mediaPlayer: MediaPlayer
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer?) {
        readerFragment.binding.sputnikTexture.alpha = readerFragment.sputnikAlpha
        mediaPlayer.start()
    }
}
