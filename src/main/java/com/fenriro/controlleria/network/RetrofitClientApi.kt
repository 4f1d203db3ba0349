/*
 * Declares the gateway's HTTP calls, and Retrofit builds an implementation that returns an
 * unstarted Call for each method. RetrofitClient and RetrofitClientKeycloak each create one from
 * this interface with different base URLs, so the host a call reaches depends on which object's
 * retrofitClientApi is used. Paths without a leading slash are appended to that base path. When a
 * caller omits them, Kotlin default arguments fill in the lang, licenseKey, module and serialePos
 * values, and any header or query argument that is null is left out of the request.
 */
package com.fenriro.controlleria.network

import com.fenriro.controlleria.data.User
import com.fenriro.controlleria.network.model.OfferteVendibiliResponse
import com.fenriro.controlleria.network.model.associazionevaliditaspaziali.AssociazioneValiditaSpazialiResponse
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoPostRequest
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoPostResponse
import com.fenriro.controlleria.network.model.controlloaccesso.ControlloAccessoResponse
import com.fenriro.controlleria.network.model.letturacarta.LetturaCartaResponse
import com.fenriro.controlleria.network.model.login.LoginResponse
import com.fenriro.controlleria.network.model.login.UserInfoPostRequest
import com.fenriro.controlleria.network.model.loginkeycloak.LoginKeycloakResponse
import com.fenriro.controlleria.network.model.loginra.LoginReservedAreaPostRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface RetrofitClientApi {

    /**
     * Sends the four fields as a form body, such as
     * username=a&password=b&client_id=c&grant_type=password, and on the Keycloak client's base the
     * path "token" resolves inside its openid-connect directory.
     */
    @FormUrlEncoded
    @POST("token")
    fun loginKeycloak(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String
    ): Call<LoginKeycloakResponse>

    @FormUrlEncoded
    @POST("protocol/openid-connect/token")
    fun login2(
        @Field("username") username: String? = "operator@portal.example",
        @Field("password") password: String? = "PASSWORD_PLACEHOLDER",
        @Field("client_id") client_id: String? = "CLIENT_ID_PLACEHOLDER",
        @Field("grant_type") grant_type: String? = "password",
        @Header("content-type") ct: String? = "application/x-www-form-urlencoded"
    ): Call<LoginResponse>

    @POST("arte-integration-pos-web/api/loginra")
    fun login(
        @Body params: UserInfoPostRequest,
        @Header("lang") lang: String? = "IT",
        @Header("licenseKey") licenseKey: String? = "LICENSE_KEY_PLACEHOLDER",
        @Header("module") module: String? = "5",
    ): Call<LoginResponse>

    @POST("api/loginra")
    fun loginRA(
        @Body params: LoginReservedAreaPostRequest,
        @Header("lang") lang: String? = "IT",
        @Header("licenseKey") licenseKey: String? = "LICENSE_KEY_PLACEHOLDER",
        @Header("module") module: String? = "5",
    ): Call<LoginResponse>

    @GET("scabec/staging/it/offertevendibili.json")
    fun getOfferteVendibili(
        @Header("Authorization") authorization: String?,
        @Header("X-C4-Profile-Token") profile_token: String?,
    ): Call<OfferteVendibiliResponse>

    /**
     * qrCode has no default but comes after defaulted parameters, so callers that rely on the
     * defaults must pass it by name; idSede is null by default and is then left out of the query.
     */
    @GET("api/controlloaccesso")
    fun validateTicket(
        @Header("token") token: String?=null,
        @Header("lang") lang: String? = "IT",
        @Header("licenseKey") licenseKey: String? = "LICENSE_KEY_PLACEHOLDER",
        @Header("module") module: String? = "5",
        @Query("qrCode") qrCode: String?,
        @Query("serialePos") serialePos: String? = "12345",
        @Query("idSede") idSede: Int? = null,
    ): Call<ControlloAccessoResponse>


    /**
     * Each element of listaidSiti becomes its own query parameter, so listOf(3, 7) gives
     * listaidSiti=3&listaidSiti=7.
     */
    @POST("api/controlloaccesso")
    fun checkinOld(
        @Header("token") token: String?=null,
        @Header("lang") lang: String? = "IT",
        @Header("licenseKey") licenseKey: String? = "LICENSE_KEY_PLACEHOLDER",
        @Header("module") module: String? = "5",
        @Query("idFasciaOrariaScelta") idFasciaOrariaScelta: Int,
        @Query("listaidSiti") listaidSiti: List<Int>,
        @Query("qrCode") qrCode: String,
        @Query("serialePos") serialePos: String? = "12345",

        ): Call<ControlloAccessoPostResponse>

    @POST("api/controlloaccesso")
    fun checkin(
        @Header("token") token: String?=null,
        @Header("lang") lang: String? = "IT",
        @Header("licenseKey") licenseKey: String? = "LICENSE_KEY_PLACEHOLDER",
        @Header("module") module: String? = "5",
        @Body params: ControlloAccessoPostRequest

    ): Call<ControlloAccessoPostResponse>

    @GET("api/associazionevaliditaspaziali/sedi")
    fun getAssociazioneValiditaSpaziali(
        @Header("token") token: String? = null,
        @Header("lang") lang: String? = "IT",
        @Header("licenseKey") licenseKey: String? = "LICENSE_KEY_PLACEHOLDER",
        @Header("module") module: String? = "5",
        @Query ("idmusei") idmusei: String
    ): Call<AssociazioneValiditaSpazialiResponse>




    /**
     * The token default is evaluated on each call from User.getView(), and a missing view or token
     * gives an empty token header that is still sent; numtan stays off the request unless it is
     * given, and flagAccessoScontato is sent as false by default.
     */
    @GET("arte-integration-pos-web/api/letturacarta")

    fun letturacarta(
        @Query("flagAccessoScontato") flagAccessoScontato: Boolean? = false,
        @Header("lang") lang: String? = "IT",
        @Header("licenseKey") licenseKey: String? = "LICENSE_KEY_PLACEHOLDER",
        @Header("module") module: String? = "5",
        @Header("token") token: String? = User.getView()?.token ?: "",
        @Header("numtan") numtan: Int? = null,
        @Header("pnr") pnr: String? = "",
    ): Call<LetturaCartaResponse>


}
