/*
 * Exposes the user details and error LiveData held by UserRepository and starts fetches in
 * viewModelScope, so a running fetch is cancelled when the ViewModel is cleared.
 */
package com.example.a55clubclone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.a55clubclone.dataclass.UserDetails
import com.example.a55clubclone.repository.UserRepository

import kotlinx.coroutines.launch

class UserViewModel : ViewModel() {

    private val repository = UserRepository()

    val userDetails: LiveData<UserDetails> = repository.userDetails

    val errorMessage: LiveData<String> = repository.errorMessage

    fun fetchUserDetails() {
        viewModelScope.launch {
            repository.getUserDetails()
        }
    }

}
