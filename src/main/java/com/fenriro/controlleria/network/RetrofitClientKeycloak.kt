/*
 * Builds a second Retrofit API with the same Gson, logging, timeout and TLS setup as
 * RetrofitClient, but aimed at the Keycloak OpenID Connect endpoint, so token calls such as
 * loginKeycloak go to the identity server. Its context, trust managers and retrofitClientApi are
 * separate from RetrofitClient's, so init must be called on this object as well before use.
 */
package com.fenriro.controlleria.network

import android.content.Context
import android.util.Log
import com.fenriro.controlleria.BuildConfig
import com.fenriro.controlleria.utils.Utils
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object RetrofitClientKeycloak {

    private val dateFormat = "yyyy-MM-dd"
    private var applicationContext: Context? = null

    private var refreshTokenIsRunning = false
    private var refreshJwtTokenIsRunning = false

    // Platform default trust managers, so server certificates are validated
    var trustManagers: Array<TrustManager> =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers

    /**
     * Holds the RetrofitClientApi built on the identity-server base, and reading it before init
     * throws UninitializedPropertyAccessException.
     */
    lateinit var retrofitClientApi: RetrofitClientApi

    fun init(context: Context) {

        applicationContext = context

        // Date fields use year-month-day only, and fields without @Expose are ignored, as in the
        // main client.
        val gson = GsonBuilder()
            .setDateFormat(dateFormat)
            .excludeFieldsWithoutExposeAnnotation()
            .create()


        val interceptor = HttpLoggingInterceptor { message -> Log.d("Controlleria", message) }

        if (BuildConfig.DEBUG) {
            interceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            interceptor.level = HttpLoggingInterceptor.Level.NONE
        }

        // Install the trust managers
        val sslContext: SSLContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustManagers, SecureRandom())

        // Create an ssl socket factory backed by the trust managers above
        val sslSocketFactory: SSLSocketFactory = sslContext.socketFactory

        val httpClientBuilder = OkHttpClient.Builder()
        // The connectivity check is added first, so an offline request fails before the logging
        // interceptor sees it.
        httpClientBuilder.addInterceptor(SessionInterceptor())
        httpClientBuilder.addInterceptor(interceptor)
        httpClientBuilder.readTimeout(60, TimeUnit.SECONDS)
        httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
        // init throws ClassCastException if the first default trust manager is not an
        // X509TrustManager.
        httpClientBuilder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)

        // The trailing slash matters: relative paths such as token are appended after
        // openid-connect/ instead of replacing its last segment.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://login.museum-gateway.example/realms/AD-Arte-users/protocol/openid-connect/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        retrofitClientApi = retrofit.create(RetrofitClientApi::class.java)
    }

    private class SessionInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            if (!Utils.isNetworkConnected(applicationContext)) {
                throw NoConnectivityException()
            }

            val builder = chain.request().newBuilder()
            // Once the device is online, the request is forwarded unchanged.
            return chain.proceed(builder.build())
        }
    }

}
