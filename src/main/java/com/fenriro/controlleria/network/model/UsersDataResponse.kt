/*
 * Gson model whose usersData list, read from the JSON key of the same name, defaults to empty.
 */
package com.fenriro.controlleria.network.model

import com.fenriro.controlleria.network.model.user.UserData
import com.google.gson.annotations.Expose

import java.util.ArrayList

data class UsersDataResponse(
    @Expose val usersData: ArrayList<UserData> = arrayListOf()
)
