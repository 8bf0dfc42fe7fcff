package com.evveria.socialdownloader

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A local server on 127.0.0.1 serving [body] as video/mp4 at /clip (HEAD and GET) and 404 at any
 * other path; with a [gate], the second half of the body waits until the gate opens.
 */
internal fun serveClip(body: ByteArray, gate: CountDownLatch? = null): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            try {
                // Length -1 sends no body.
                if (exchange.requestURI.path != "/clip") return@createContext exchange.sendResponseHeaders(404, -1)
                exchange.responseHeaders.set("Content-Type", "video/mp4")
                if (exchange.requestMethod == "HEAD") {
                    // HEAD sends no body, so the length is set by hand for the client to read the
                    // size.
                    exchange.responseHeaders.set("Content-Length", body.size.toString())
                    return@createContext exchange.sendResponseHeaders(200, -1)
                }
                exchange.sendResponseHeaders(200, body.size.toLong())
                // First half then flush, so the client holds a partial body while the gate is
                // closed.
                exchange.responseBody.write(body, 0, body.size / 2)
                exchange.responseBody.flush()
                // After 30 s without the gate opening, the rest is sent anyway.
                gate?.await(30, TimeUnit.SECONDS)
                exchange.responseBody.write(body, body.size / 2, body.size - body.size / 2)
            } finally {
                // Closed in finally, so a failed write still ends the exchange.
                exchange.close()
            }
        }
        // A cached pool, so one request held at the gate does not block the others.
        executor = Executors.newCachedThreadPool()
        start()
    }

internal val HttpServer.base get() = "http://127.0.0.1:${address.port}"
