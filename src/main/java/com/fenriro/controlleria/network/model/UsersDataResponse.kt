package com.fenriro.controlleria.network.model

import com.fenriro.controlleria.network.model.user.UserData

import java.util.ArrayList

data class UsersDataResponse(
    val usersData: ArrayList<UserData> = arrayListOf()
)
