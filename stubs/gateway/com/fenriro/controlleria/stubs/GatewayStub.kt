/*
 * Stand-in for the museum ticket gateway (smnadarte-integration-pos-web), which cannot be reached here: a small
 * working replacement on 127.0.0.1 that does the gateway's work on the data file beside it (gateway-data.json:
 * operators with their profiles, museums with their sites, tickets). api/loginra gives an operator a token;
 * every other call wants a token it gave, else HTTP 401; api/associazionevaliditaspaziali/sedi lists the sites of
 * museums; GET api/controlloaccesso reads a ticket at a site, with the sites where it is valid and when it was used
 * there; POST api/controlloaccesso records an access at a site and refuses a second one (result code 92), or a
 * ticket not valid there (result code 91). Passwords and the licenseKey header are not judged. Accesses live in
 * memory. `available = false` plays an outage: every call gets HTTP 503; expireTokens() plays the tokens' expiry.
 */
package com.fenriro.controlleria.stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class GatewayStub(dataFile: File = File("stubs/gateway/gateway-data.json")) {
    class Profile(val ideprf: Int, val desprf: String, val idmuseo: Int)
    class Operator(val email: String, val profiles: List<Profile>)
    class Site(val idezon: Int, val nomzon: String)
    class Museum(val idmuseo: Int, val desmuseo: String, val sites: List<Site>)
    class Ticket(
        val qrCode: String,
        val siti: List<Int>,
        val accessi: MutableMap<Int, String>,
        val dettaglio: JsonObject
    )
    class Data(val operators: MutableList<Operator>, val museums: List<Museum>, val tickets: List<Ticket>)

    val data: Data = Gson().fromJson(dataFile.readText(), Data::class.java)

    @Volatile
    var available = true

    private val tokens = ConcurrentHashMap<String, Operator>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL that the app's gateway setting takes. */
    val url: String get() = "http://127.0.0.1:${server.address.port}$BASE/"

    init {
        server.createContext(BASE) { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, result("500", e.toString()))
            }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    /** Plays the tokens' expiry: every token given so far is refused from now on. */
    fun expireTokens() = tokens.clear()

    private fun handle(exchange: HttpExchange) {
        if (!available) return respond(exchange, 503, result("503", "Servizio non disponibile"))
        val route = exchange.requestMethod + " " + exchange.requestURI.path.removePrefix(BASE)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), Charsets.UTF_8) }
        val body = exchange.requestBody.readBytes().decodeToString()
        if (route == "POST /api/loginra") return respond(exchange, 200, login(Gson().fromJson(body, JsonObject::class.java)))
        val operator = exchange.requestHeaders.getFirst("token")?.let { tokens[it] }
            ?: return respond(exchange, 401, result("401", "Token non valido o scaduto"))
        val answer = when (route) {
            "GET /api/associazionevaliditaspaziali/sedi" -> sites(query["idmusei"].orEmpty())
            "GET /api/controlloaccesso" -> readTicket(query["qrCode"], query["idSede"]?.toIntOrNull())
            "POST /api/controlloaccesso" -> checkIn(Gson().fromJson(body, JsonObject::class.java))
            else -> return respond(exchange, 404, result("404", "Servizio sconosciuto"))
        }
        respond(exchange, 200, answer)
    }

    private fun login(request: JsonObject): Map<String, Any?> {
        val email = request.get("email")?.asString
        val operator = data.operators.firstOrNull { it.email.equals(email, ignoreCase = true) }
            ?: return result("401", "Utente non abilitato")
        val token = UUID.randomUUID().toString()
        tokens[token] = operator
        val profiles = operator.profiles.map { profile ->
            mapOf(
                "ideprf" to profile.ideprf,
                "desprf" to profile.desprf,
                "idmuseo" to profile.idmuseo,
                "desmuseo" to data.museums.firstOrNull { it.idmuseo == profile.idmuseo }?.desmuseo
            )
        }
        return result("200", "OK") + ("view" to mapOf(
            "token" to token,
            "account" to mapOf("usr" to operator.email, "profiles" to profiles)
        ))
    }

    private fun sites(idmusei: String): Map<String, Any?> {
        val ids = idmusei.split(',').mapNotNull { it.trim().toIntOrNull() }
        val museums = ids.map { id ->
            data.museums.firstOrNull { it.idmuseo == id } ?: return result("404", "Museo $id non trovato")
        }
        val sites = museums.flatMap { museum ->
            museum.sites.map { mapOf("idezon" to it.idezon, "nomzon" to it.nomzon, "den" to museum.desmuseo) }
        }
        return result("200", "OK") + ("listaValiditaSpaziali" to sites)
    }

    private fun siteName(id: Int) = data.museums.flatMap { it.sites }.firstOrNull { it.idezon == id }?.nomzon

    private fun readTicket(qrCode: String?, idSede: Int?): Any {
        val ticket = data.tickets.firstOrNull { it.qrCode == qrCode }
        if (ticket == null || idSede !in ticket.siti) return result("91", "Biglietto non valido per la sede")
        val sites = ticket.siti.map { id ->
            mapOf("idSito" to id, "sito" to siteName(id), "dataAccesso" to ticket.accessi[id])
        }
        return ticket.dettaglio.deepCopy().apply {
            add("result", Gson().toJsonTree(result("200", "OK")["result"]))
            add("listaSiti", Gson().toJsonTree(sites))
        }
    }

    private fun checkIn(request: JsonObject): Map<String, Any?> {
        val ticket = data.tickets.firstOrNull { it.qrCode == request.get("qrCode")?.asString }
        val siteIds = request.getAsJsonArray("listaidSiti")?.map { it.asInt }.orEmpty()
        synchronized(this) {
            if (ticket == null || siteIds.isEmpty() || !ticket.siti.containsAll(siteIds)) {
                return result("91", "Biglietto non valido per la sede")
            }
            val accesses = ticket.accessi
            siteIds.firstOrNull { it in accesses }?.let { used ->
                return result("92", "Biglietto già utilizzato presso ${siteName(used)} il ${accesses[used]}")
            }
            val now = OffsetDateTime.now().withNano(0).toString()
            siteIds.forEach { accesses[it] = now }
        }
        return result("200", "OK") + ("esitoConvalidaAccessoDto" to mapOf("esito" to "OK", "messaggio" to "Accesso registrato"))
    }

    private fun result(code: String, desc: String): Map<String, Any?> =
        mapOf("result" to mapOf("code" to code, "desc" to desc, "success" to (code == "200")))

    private fun respond(exchange: HttpExchange, status: Int, body: Any) {
        val bytes = Gson().toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val BASE = "/smnadarte-integration-pos-web"
    }
}
