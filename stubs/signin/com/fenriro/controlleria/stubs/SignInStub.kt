/*
 * Stand-in for the sign-in service (the Keycloak realm AD-Arte-users), which is not rebuilt and cannot be reached
 * here. A plain HTTP server on 127.0.0.1 with what the app's AppAuth flow calls: the discovery document, an
 * authorization endpoint that redirects back with a code and the request's state (the login form's user name comes
 * as the parameter `username`; without it the user declined and the answer is access_denied), a token endpoint
 * that exchanges each code once for tokens and an unsigned ID token (iss, sub, aud, nonce, iat, exp,
 * preferred_username), and an end-session endpoint. It keeps the realm's issuer identifier, which the app checks
 * the ID token against.
 */
package com.fenriro.controlleria.stubs

import com.google.gson.Gson
import com.nimbusds.jwt.JWTClaimsSet
import com.nimbusds.jwt.PlainJWT
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class SignInStub {
    private class Grant(val username: String, val clientId: String?, val nonce: String?)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val codes = ConcurrentHashMap<String, Grant>()

    /** The origin that replaces the realm's host in the app's sign-in configuration. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext(REALM) { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, mapOf("error" to "server_error", "error_description" to e.toString()))
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val base = "http://${exchange.requestHeaders.getFirst("Host")}$REALM"
        val query = params(exchange.requestURI.rawQuery)
        when (exchange.requestURI.path.removePrefix(REALM)) {
            "/.well-known/openid-configuration" -> respond(exchange, 200, mapOf(
                "issuer" to ISSUER,
                "authorization_endpoint" to "$base/protocol/openid-connect/auth",
                "token_endpoint" to "$base/protocol/openid-connect/token",
                "end_session_endpoint" to "$base/protocol/openid-connect/logout",
                "jwks_uri" to "$base/protocol/openid-connect/certs",
                "response_types_supported" to listOf("code"),
                "subject_types_supported" to listOf("public"),
                "id_token_signing_alg_values_supported" to listOf("none")
            ))
            "/protocol/openid-connect/auth" -> {
                val username = query["username"]
                val answer = if (username == null) {
                    mapOf("error" to "access_denied")
                } else {
                    val code = UUID.randomUUID().toString()
                    codes[code] = Grant(username, query["client_id"], query["nonce"])
                    mapOf("code" to code)
                }
                redirect(exchange, query["redirect_uri"]!!, answer + ("state" to query["state"]))
            }
            "/protocol/openid-connect/token" -> {
                val form = params(exchange.requestBody.readBytes().decodeToString())
                val grant = form["code"]?.let { codes.remove(it) }
                if (form["grant_type"] != "authorization_code" || grant == null) {
                    respond(exchange, 400, mapOf("error" to "invalid_grant"))
                    return
                }
                val now = System.currentTimeMillis()
                val idToken = JWTClaimsSet.Builder()
                    .issuer(ISSUER)
                    .subject(UUID.nameUUIDFromBytes(grant.username.toByteArray()).toString())
                    .audience(grant.clientId)
                    .issueTime(Date(now))
                    .expirationTime(Date(now + TOKEN_LIFETIME_SECONDS * 1000))
                    .claim("nonce", grant.nonce)
                    .claim("preferred_username", grant.username)
                    .build()
                respond(exchange, 200, mapOf(
                    "access_token" to UUID.randomUUID().toString(),
                    "token_type" to "Bearer",
                    "expires_in" to TOKEN_LIFETIME_SECONDS,
                    "id_token" to PlainJWT(idToken).serialize(),
                    "scope" to "openid email profile"
                ))
            }
            "/protocol/openid-connect/logout" ->
                redirect(exchange, query["post_logout_redirect_uri"]!!, mapOf("state" to query["state"]))
            else -> respond(exchange, 404, mapOf("error" to "not_found"))
        }
    }

    private fun params(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
        }

    private fun redirect(exchange: HttpExchange, target: String, params: Map<String, String?>) {
        val query = params.filterValues { it != null }.entries
            .joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, Charsets.UTF_8)}" }
        val separator = if (URI(target).rawQuery == null) "?" else "&"
        exchange.responseHeaders.add("Location", target + separator + query)
        exchange.sendResponseHeaders(302, -1)
        exchange.close()
    }

    private fun respond(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val REALM = "/realms/AD-Arte-users"
        const val ISSUER = "https://login.museum-gateway.example$REALM"
        private const val TOKEN_LIFETIME_SECONDS = 300L
    }
}
