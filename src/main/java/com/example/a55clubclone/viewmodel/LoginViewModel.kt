/*
 * Sits between the login screens and LoginRepository. Login results arrive through a callback into
 * a private MutableLiveData. The other calls return whatever LiveData the repository returns, and
 * the error and loading state are the repository's own objects.
 */
package com.example.a55clubclone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.example.a55clubclone.dataclass.LoginResponseModel
import com.example.a55clubclone.dataclass.auth.UserItem
import com.example.a55clubclone.repository.LoginRepository

class LoginViewModel: ViewModel() {

    private val repository = LoginRepository()

    private val _loginResponseModel = MutableLiveData<LoginResponseModel>()

    val errorMessage = repository.errorMessage

    val isLoading = repository.isLoading

    val loginResponseModel: LiveData<LoginResponseModel>
        get() = _loginResponseModel


    fun loginUser(username: String, password: String) {
        // postValue lets this callback run on any thread, and the value is applied on the main
        // thread afterwards.
        repository.loginUser(username, password) { data ->
            _loginResponseModel.postValue(data)
        }
    }

    fun checkIfUserExists(userId: String): LiveData<Boolean>{
        // The check is started before the result LiveData is fetched from the repository.
        repository.checkIfUserExists(userId)
        return repository.getUserExists()
    }

    fun registerUser(userItem: UserItem): LiveData<Boolean> {
        return repository.registerNewUser(userItem)
    }

    //get the token
    fun getUserToken(uid: String, referralCode: String): LiveData<String> {
        return repository.getJwtToken(uid, referralCode)
    }

}
