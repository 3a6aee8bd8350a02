package com.selnera.core.media

import android.media.MediaPlayer

/**
 * Players kept by key, at most capacity of them: obtaining one more releases the one used longest
 * ago.
 */
class MediaPlayers(private val capacity: Int) {

    private val players = object : LinkedHashMap<String, MediaPlayer>(capacity + 1, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, MediaPlayer>): Boolean =
            (size > capacity).also { if (it) eldest.value.release() }
    }

    operator fun get(key: String): MediaPlayer? = players[key]

    fun obtain(key: String, create: () -> MediaPlayer): MediaPlayer = players.getOrPut(key, create)
}
