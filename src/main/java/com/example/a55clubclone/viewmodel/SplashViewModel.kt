/*
 * Fetches app version details for the splash screen. fetchAppVersionData launches the request in
 * viewModelScope, and the screen observes appVersionDetail, isLoading and errorMessage.
 */
package com.example.a55clubclone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.a55clubclone.dataclass.AppVersionResponseModel
import com.example.a55clubclone.repository.SplashRepository
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel(){
    private val repository = SplashRepository.getInstance()

    fun fetchAppVersionData(){
        viewModelScope.launch {
            repository.getAppVersion()
        }
    }

    /**
     * Typed Boolean?, unlike the other view models, so observers must handle a null loading value.
     */
    val isLoading: LiveData<Boolean?> = repository.isLoading
    val errorMessage: LiveData<String?> = repository.errorMessage
    val appVersionDetail: LiveData<AppVersionResponseModel> = repository.appVersionData
}
