// Stand-in for the app's back end (its servers can't be had here): a small HTTP server on this
// machine that answers the calls of data/remote/NornevioService.kt with in-memory data it really
// keeps and changes (users and sessions, follows, events and attendance, notifications, orders).
// The app reaches it through the base_url setting (res/values/config.xml, http://127.0.0.1:8089/).
// Start: StandInServer(port).start(), or main(arrayOf("8089")). Orders are recorded unpaid; only a
// test's own call (StandInServer.markOrderPaid) marks one paid.
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class StandInServer(private val port: Int = DEFAULT_PORT, val store: Store = Store()) {

    private var http: HttpServer? = null
    private val routes = Routes(store)

    /** The port actually bound (differs from the one asked for when that was 0). */
    val boundPort: Int get() = http?.address?.port ?: port

    fun start(): StandInServer {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        server.executor = Executors.newFixedThreadPool(4)
        server.start()
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** For tests: marks an order paid, as the payment provider's confirmation would. */
    fun markOrderPaid(orderId: String): Boolean = store.markOrderPaid(orderId)

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.rawPath.trim('/').split('/')
                .filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            val request = Request(
                method = exchange.requestMethod.uppercase(),
                path = path,
                query = parseQuery(exchange.requestURI.rawQuery),
                token = bearer(exchange.requestHeaders.getFirst("Authorization")),
                body = readBody(exchange)
            )
            // One call at a time reads and changes the store (tests read it under the same lock).
            synchronized(store) { routes.dispatch(request) }
        } catch (e: HttpError) {
            Reply.error(e.status, e.message ?: "", e.reason)
        } catch (e: Exception) {
            Reply.error(500, e.toString())
        }
        val bytes = reply.json.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    private fun readBody(exchange: HttpExchange): JsonObject? {
        val text = exchange.requestBody.use { it.readBytes().toString(Charsets.UTF_8) }
        if (text.isBlank()) return null
        val element = JsonParser.parseString(text)
        return if (element.isJsonObject) element.asJsonObject else JsonObject().apply { add("items", element) }
    }

    private fun parseQuery(raw: String?): Map<String, String> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }
    }

    /** The app sends "Bearer <token>"; a bare token is taken as well. */
    private fun bearer(header: String?): String? {
        val value = header?.trim().orEmpty()
        if (value.isEmpty()) return null
        return if (value.startsWith("Bearer ", ignoreCase = true)) value.substring(7).trim() else value
    }

    companion object {
        const val DEFAULT_PORT = 8089

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toIntOrNull() ?: DEFAULT_PORT
            StandInServer(port).start()
            println("Stand-in back end listening on http://127.0.0.1:$port/")
        }
    }
}

/** One call as the routes see it. */
class Request(
    val method: String,
    val path: List<String>,
    val query: Map<String, String>,
    val token: String?,
    val body: JsonObject?
) {
    fun str(name: String): String? =
        body?.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun required(name: String): String =
        str(name)?.takeIf { it.isNotBlank() } ?: throw HttpError(400, "Falta el dato $name")

    fun bool(name: String): Boolean? = body?.get(name)?.takeUnless { it.isJsonNull }?.asBoolean

    fun int(name: String): Int? = body?.get(name)?.takeUnless { it.isJsonNull }?.asInt

    fun float(name: String): Float? = body?.get(name)?.takeUnless { it.isJsonNull }?.asFloat

    fun queryInt(name: String): Int? = query[name]?.toIntOrNull()
}

/** A failed call: status code, the message the app matches on, and an optional reason. */
class HttpError(val status: Int, message: String, val reason: String? = null) : RuntimeException(message)

class Reply(val status: Int, val json: String) {
    companion object {
        fun ok(value: Any?): Reply = Reply(200, Json.write(value))

        /** The error body the app reads as ErrorFromServer: statusCode, message, reason. */
        fun error(status: Int, message: String, reason: String? = null): Reply =
            Reply(status, Json.write(linkedMapOf("statusCode" to status, "message" to message, "reason" to reason)))
    }
}
