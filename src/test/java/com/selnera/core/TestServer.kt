package com.selnera.core

import com.selnera.server.AppServer

/** The server stand-in on this machine, with the app's settings pointed at it. */
object TestServer {
    private var server: AppServer? = null

    fun start() {
        val started = AppServer(0)
        server = started
        System.setProperty("selnera.api.url", started.apiUrl())
        System.setProperty("selnera.files.url", started.filesUrl())
    }

    fun stop() {
        server?.stop()
        server = null
        System.clearProperty("selnera.api.url")
        System.clearProperty("selnera.files.url")
    }
}
