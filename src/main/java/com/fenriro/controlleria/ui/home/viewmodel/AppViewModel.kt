/*
 * Keeps the logged-in user and the latest barcode as LiveData; each update launches in
 * viewModelScope and posts from the IO dispatcher.
 */
package com.fenriro.controlleria.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenriro.controlleria.data.model.LoggedInUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel holding the logged-in user and the current barcode
 */
class AppViewModel : ViewModel() {
    private val _user = MutableLiveData<LoggedInUser?>()
    /**
     * The getter returns the MutableLiveData itself, so callers can also write to it.
     */
    val user get() = _user

    fun updateUser(loggedInUser: LoggedInUser) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // postValue hands the value to the main thread later, so if two posts arrive
                // first, observers see only the last.
                _user.postValue(loggedInUser)
            }
        }
    }

    private val _barcode = MutableLiveData<String?>()
    val barcode get() = _barcode

    fun updateBarcode(barcode: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                _barcode.postValue(barcode)
            }
        }
    }

    /**
     * Runs onFinish on an IO thread rather than the main thread, and reads no user data.
     */
    fun getUser(onFinish: (()-> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                onFinish?.invoke()
            }
        }
    }
}
