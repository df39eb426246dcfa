package com.pixabay

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the Pixabay image search API (https://pixabay.com/api/), which can't be had here: a
 * local HTTP server on 127.0.0.1 that searches a folder of images by the query (every word of it
 * in the file name) and answers in the API's JSON, `per_page` hits a page. The hits' preview and
 * large image URLs serve the files themselves. Like the API it answers 429 once more than
 * [requestsPerMinute] searches came in a minute. The `key` parameter is accepted as sent.
 *
 * Start: `LocalPixabayServer(folder).start()` gives the base URL to put into the app's
 * `pixabay_base_url` setting; or `java ... com.pixabay.LocalPixabayServerKt <folder> [port]`.
 */
class LocalPixabayServer(private val folder: File, private val requestsPerMinute: Int = 100) {

    private lateinit var server: HttpServer
    private val requests = ArrayList<Long>()

    /** The base URL of the search, as the app's setting takes it. */
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/api/"

    fun start(port: Int = 0): String {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/api/") { search(it) }
        server.createContext("/images/") { ex ->
            val file = File(folder, ex.requestURI.path.removePrefix("/images/"))
            if (file.isFile) answer(ex, 200, file.readBytes(), "image/jpeg") else answer(ex, 404, ByteArray(0), "text/plain")
        }
        server.start()
        return baseUrl
    }

    fun stop() = server.stop(0)

    private fun search(ex: HttpExchange) {
        val now = System.currentTimeMillis()
        val count = synchronized(requests) {
            requests.removeAll { now - it >= 60_000 }
            requests += now
            requests.size
        }
        ex.responseHeaders.add("x-ratelimit-limit", "$requestsPerMinute")
        ex.responseHeaders.add("x-ratelimit-remaining", "${maxOf(0, requestsPerMinute - count)}")
        // Always 60 here; the API sends the seconds left until the window resets.
        ex.responseHeaders.add("x-ratelimit-reset", "60")
        if (count > requestsPerMinute) return answer(ex, 429, "[ERROR 429] Too many requests".toByteArray(), "text/plain")
        val params = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val words = params["q"].orEmpty().lowercase().split(' ', '+').filter { it.isNotBlank() }
        // Any count is taken here; the API accepts per_page only from 3 to 200.
        val perPage = params["per_page"]?.toIntOrNull() ?: 20
        val page = params["page"]?.toIntOrNull() ?: 1
        val files = (folder.listFiles() ?: emptyArray()).filter { it.isFile }.sortedBy { it.name }
        // An empty query finds nothing here, where the Pixabay API returns all images when q is
        // omitted.
        val found = files.filter { f -> words.isNotEmpty() && words.all { it in f.name.lowercase() } }
        val base = "http://127.0.0.1:${server.address.port}"
        val hits = found.drop((page - 1) * perPage).take(perPage).joinToString(",") { f ->
            val id = files.indexOf(f) + 1
            """{"id":$id,"pageURL":"$base/photos/$id/","tags":"${f.nameWithoutExtension}",""" +
                """"previewURL":"$base/images/${f.name}","largeImageURL":"$base/images/${f.name}","views":0,"likes":0}"""
        }
        answer(ex, 200, """{"total":${found.size},"totalHits":${found.size},"hits":[$hits]}""".toByteArray(), "application/json")
    }

    private fun answer(ex: HttpExchange, code: Int, body: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }
}

fun main(args: Array<String>) {
    val server = LocalPixabayServer(File(args[0]))
    println(server.start(args.getOrNull(1)?.toInt() ?: 0))
}
