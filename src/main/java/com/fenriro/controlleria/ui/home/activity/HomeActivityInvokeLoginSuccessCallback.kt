/*
 * Continues after a successful login. It stores the response, keeps only POS profiles tied to a
 * museum, and asks the gateway for their site validities. A missing or empty answer ends in an
 * error message with a login button. So does a site list that is empty after cleaning or that has
 * duplicate names. Otherwise the operator picks a working site.
 */
package com.fenriro.controlleria.ui.home.activity

import android.util.Log
import android.view.View

import com.fenriro.controlleria.network.model.login.LoginResponse

class HomeActivityInvokeLoginSuccessCallback(private val activity:HomeActivity) : (LoginResponse) -> Unit{
    override fun invoke(loginResponse: LoginResponse) {
        activity.runOnUiThread {
            activity.loginResponse = loginResponse

            // mStateManager must already be set when login completes; the !! throws otherwise.
            val idToken = activity.mStateManager!!.current.idToken
            val accessToken = activity.mStateManager!!.current.accessToken

            // Filtra i profili POS
            val posProfiles = loginResponse.view?.account?.profiles?.filter { prfl ->
                prfl.idmuseo != null && prfl.desprf.equals("pos", ignoreCase = true)
            }

            // Also covers a missing view, account or profile list.
            if (posProfiles.isNullOrEmpty()) {
                // Se non ci sono profili POS, mostra un messaggio di errore
                activity.binding.mainProgressLayout.visibility = View.GONE
                activity.showErrorMessageWithLoginButton("Il server non ha restituito dati validi per poter procedere con la selezione della sede di lavoro")
                return@runOnUiThread
            }

            Log.d("SELECT_SITE", posProfiles.toString())

            // Crea la stringa con gli ID
            val posProfilesIds = posProfiles.map { it.idmuseo.toString() }.joinToString(separator = ",") {it}
            Log.d("SELECT_SITE", posProfilesIds)

            // This is the token of the response just stored above.
            val token = activity.loginResponse?.view?.token

            activity.getAssociazioneValiditaSpaziali(
                idToken,
                accessToken,
                token,
                posProfilesIds,
                { apiResponse ->
                    activity.binding.mainProgressLayout.visibility = View.GONE
                    Log.d("SELECT_SITE", apiResponse.toString())
                    if (apiResponse?.listaValiditaSpaziali != null && apiResponse.listaValiditaSpaziali.isNotEmpty()) {
                        val listaValiditaSpaziali = apiResponse.listaValiditaSpaziali
                        // Entries without idezon or with a blank name are dropped, and names are
                        // trimmed. "Sala A" and "Sala A " therefore collide in the duplicate check
                        // below.
                        val siteNames = listaValiditaSpaziali
                            .filter { it.idezon != null && !it.nomzon.isNullOrBlank() }
                            .map { it.nomzon!!.trim() }

                        // Controlla che ci siano nomi validi e unici
                        if (siteNames.isEmpty()) {
                            activity.showErrorMessageWithLoginButton("I dati relativi alle sedi di lavoro, restituiti dal server, non sono validi")
                        } else if (siteNames.size != siteNames.distinct().size) {
                            activity.showErrorMessageWithLoginButton("I dati relativi alle sedi di lavoro, restituiti dal server, contengono nomi duplicati")
                        } else {
                            // Dati validi, procedi con la selezione
                            activity.selectWorkingSite(apiResponse.listaValiditaSpaziali, siteNames.toTypedArray())
                        }
                    } else {
                        Log.d("SELECT_SITE", "listaValiditaSpaziali.size == 0")
                        activity.showErrorMessageWithLoginButton("Il server non ha restituito dati relativi alle sedi di lavoro")
                    }
                },
                { response ->
                    activity.binding.mainProgressLayout.visibility = View.GONE
                    activity.showErrorMessageWithLoginButton("Errore durante il recupero dei dati relativi alle sedi di lavoro")
                },
                {
                    activity.binding.mainProgressLayout.visibility = View.GONE
                    activity.showErrorMessageWithLoginButton("AUTH ERROR Return with errors from API")
                }
            )

        }

    }
}
