/*
 * Every public call builds its request, hands it to execute, and maps the resulting HTTP status
 * and parsed body to one callback. The checks run in a fixed order: a body whose result code is
 * "200" wins first, then a specific HTTP status (503 for login, 401 for the others), then the
 * error callback. execute binds RetrofitClient to the application context on first use. It runs
 * the blocking Retrofit call on Dispatchers.IO inside the caller's scope, so the callbacks run on
 * that scope's dispatcher.
 */
package com.fenriro.controlleria.network

import android.content.Context
import android.util.Log
import com.fenriro.controlleria.network.model.associazionevaliditaspaziali.AssociazioneValiditaSpazialiResponse
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoPostRequest
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoPostResponse
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoResponse
import com.fenriro.controlleria.network.model.generic.Result
import com.fenriro.controlleria.network.model.login.LoginResponse
import com.fenriro.controlleria.network.model.loginra.LoginReservedAreaPostRequest
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import java.net.HttpURLConnection

/**
 * Calls to the museum ticket gateway. Each call runs on the IO dispatcher and hands its result to the
 * callbacks on the main thread: a response whose result code is "200" to onFinish, an HTTP 401 to
 * onFinishWithAuthError, anything else (a refusal, a server error, no connection) to onFinishWithError.
 */
object ApiUtils {

    private const val TAG = "ApiUtils"
    /**
     * Sent as the device serial in the login, validation and check-in requests.
     */
    private const val SERIALE_POS = "12345"
    private const val RESULT_OK = "200"

    /**
     * The application context RetrofitClient was last initialised with.
     */
    private var clientContext: Context? = null

    /** The gateway client, made for the running application the first time a call needs it. */
    private fun api(context: Context): RetrofitClientApi {
        val applicationContext = context.applicationContext
        // The comparison is by reference, so init runs on the first call and again only if a
        // different application context is passed.
        if (clientContext !== applicationContext) {
            RetrofitClient.init(applicationContext)
            clientContext = applicationContext
        }
        return RetrofitClient.retrofitClientApi
    }

    /** Runs the call and hands the HTTP status (0 when no answer came) and the parsed body to onResult. */
    private fun <T> execute(
        coroutineScope: CoroutineScope,
        context: Context,
        type: Class<T>,
        call: RetrofitClientApi.() -> Call<T>,
        onResult: (Int, T?) -> Unit
    ) {
        // Resolved on the calling thread before the coroutine starts, so initialisation never runs
        // on the IO dispatcher.
        val api = api(context)
        coroutineScope.launch {
            val (status, body) = withContext(Dispatchers.IO) {
                try {
                    val response = api.call().execute()
                    // A non-2xx response has no body(), so its error body is parsed into the same
                    // type, letting a refusal's result reach the callback. A parse failure gives
                    // null instead of throwing: for example, a 503 with an HTML page yields (503,
                    // null).
                    val body = response.body() ?: response.errorBody()?.let { errorBody ->
                        try {
                            Gson().fromJson(errorBody.charStream(), type)
                        } catch (e: RuntimeException) {
                            null
                        }
                    }
                    response.code() to body
                } catch (e: Exception) { // no answer, or a body that does not parse
                    Log.e(TAG, "gateway call failed", e)
                    // 0 matches neither 401 nor 503, so an unanswered call always ends in the
                    // plain error callback.
                    0 to null
                }
            }
            onResult(status, body)
        }
    }

    /**
     * A null result, or any code other than "200", counts as failure.
     */
    private fun isOk(result: Result?) = result?.code == RESULT_OK

    fun loginRA(
        coroutineScope: CoroutineScope,
        context: Context,
        userName: String?,
        password: String?,
        onFinish: (LoginResponse) -> Unit,
        onFinishWithError: () -> Unit,
        onFinishWith503Error: () -> Unit
    ) {
        execute(coroutineScope, context, LoginResponse::class.java, {
            loginRA(LoginReservedAreaPostRequest(psw = password, seriale = SERIALE_POS, email = userName))
        }) { status, response ->
            when {
                // The result code is checked before the status, so a "200" result wins whatever
                // the HTTP status. A 401 here goes to onFinishWithError, because login has no auth
                // branch.
                response != null && isOk(response.result) -> onFinish(response)
                status == HttpURLConnection.HTTP_UNAVAILABLE -> onFinishWith503Error()
                else -> onFinishWithError()
            }
        }
    }

    /**
     * Same call as loginRA, with the credentials first in the argument list.
     */
    fun callLoginApi(
        userName: String?,
        password: String?,
        coroutineScope: CoroutineScope,
        context: Context,
        onFinish: (LoginResponse) -> Unit,
        onFinishWithError: () -> Unit,
        onFinishWith503Error: () -> Unit
    ) = loginRA(coroutineScope, context, userName, password, onFinish, onFinishWithError, onFinishWith503Error)

    fun getAssociazioneValiditaSpaziali(
        idToken: String?,
        accessToken: String?,
        loginraToken: String?,
        idmusei: String?,
        coroutineScope: CoroutineScope,
        context: Context,
        onFinish: (AssociazioneValiditaSpazialiResponse) -> Unit,
        onFinishWithError: (AssociazioneValiditaSpazialiResponse) -> Unit,
        onFinishWithAuthError: () -> Unit
    ) {
        execute(coroutineScope, context, AssociazioneValiditaSpazialiResponse::class.java, {
            // A null museum list is sent as an empty string.
            getAssociazioneValiditaSpaziali(token = loginraToken, idmusei = idmusei ?: "")
        }) { status, response ->
            when {
                response != null && isOk(response.result) -> onFinish(response)
                // Any other failure gets an empty response object when nothing parsed, so this
                // error callback never receives null, unlike validateTicket and checkin.
                status == HttpURLConnection.HTTP_UNAUTHORIZED -> onFinishWithAuthError()
                else -> onFinishWithError(response ?: AssociazioneValiditaSpazialiResponse())
            }
        }
    }

    fun validateTicket(
        idToken: String?,
        accessToken: String?,
        loginraToken: String?,
        qrCode: String,
        idEzon: Int?,
        coroutineScope: CoroutineScope,
        context: Context,
        onFinish: (ControlloAccessoResponse?) -> Unit,
        onFinishWithError: (ControlloAccessoResponse?) -> Unit,
        onFinishWithAuthError: () -> Unit
    ) {
        execute(coroutineScope, context, ControlloAccessoResponse::class.java, {
            // idEzon is sent as the site id and may be null.
            validateTicket(token = loginraToken, qrCode = qrCode, serialePos = SERIALE_POS, idSede = idEzon)
        }) { status, response ->
            when {
                response != null && isOk(response.result) -> onFinish(response)
                status == HttpURLConnection.HTTP_UNAUTHORIZED -> onFinishWithAuthError()
                else -> onFinishWithError(response)
            }
        }
    }

    fun checkin(
        idToken: String?,
        accessToken: String?,
        loginraToken: String?,
        idFasciaOrariaScelta: Int,
        listaIdSiti: List<Int?>,
        qrCode: String,
        coroutineScope: CoroutineScope,
        context: Context,
        onFinish: (ControlloAccessoPostResponse?) -> Unit,
        onFinishWithError: (ControlloAccessoPostResponse?) -> Unit,
        onFinishWithAuthError: () -> Unit
    ) {
        // Built on the caller's thread. Null site ids are dropped, so [3, null, 7] is sent as [3,
        // 7].
        val request = ControlloAccessoPostRequest(
            idFasciaOrariaScelta = idFasciaOrariaScelta,
            listaidSiti = listaIdSiti.filterNotNull(),
            qrCode = qrCode,
            serialePos = SERIALE_POS
        )
        execute(coroutineScope, context, ControlloAccessoPostResponse::class.java, {
            checkin(token = loginraToken, params = request)
        }) { status, response ->
            when {
                response != null && isOk(response.result) -> onFinish(response)
                status == HttpURLConnection.HTTP_UNAUTHORIZED -> onFinishWithAuthError()
                else -> onFinishWithError(response)
            }
        }
    }
}
