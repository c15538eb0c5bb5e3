/*
 * Serves sign-in with two back ends. An HTTP API, reached through apiService, handles password
 * login and token requests. The "users" collection of db is used to check and create user
 * documents. Results come back three ways: a caller's callback, the shared userExists LiveData, or
 * a fresh LiveData returned by each call. Both HTTP calls post isLoading true before enqueueing
 * and false in either callback, and on success they clear errorMessage with an empty string.
 */
package com.example.a55clubclone.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.a55clubclone.dataclass.LoginResponseModel
import com.example.a55clubclone.dataclass.auth.AuthRequestModel
import com.example.a55clubclone.dataclass.auth.UserItem
import com.example.a55clubclone.dataclass.common.CommonErrorResModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginRepository : BaseRepository() {
    /**
     * Shared by all checkIfUserExists calls. Each successful read posts here, so observers see
     * only the latest result; a failed read posts nothing to it.
     */
    private val userExists = MutableLiveData<Boolean>()

    fun getUserExists(): LiveData<Boolean> = userExists

    /**
     * The callback runs only with a response body; errors go to errorMessage.
     */
    fun loginUser(username: String, password: String, callback: (LoginResponseModel) -> Unit) {
        isLoading.postValue(true)
        apiService.loginUser(username, password).enqueue(object : Callback<LoginResponseModel> {
            override fun onResponse(call: Call<LoginResponseModel>, response: Response<LoginResponseModel>) {
                isLoading.postValue(false)
                // isSuccessful means a 2xx status; any other status goes to postError.
                if (response.isSuccessful) {
                    errorMessage.postValue("")
                    response.body()?.let { callback(it) }
                } else {
                    postError(response)
                }
            }

            override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
                Log.d("Request Failed. Error: ", "${t.message}")
                isLoading.postValue(false)
                errorMessage.postValue("Something went wrong")
            }
        })
    }

    fun checkIfUserExists(userId: String) {
        db.collection("users").document(userId).get()
            .addOnSuccessListener { userExists.postValue(it.exists()) }
            .addOnFailureListener { errorMessage.postValue("Something went wrong") }
    }

    fun registerNewUser(userItem: UserItem): LiveData<Boolean> {
        val isRegistered = MutableLiveData<Boolean>()
        // set replaces any existing document with this uid with the UserItem's fields.
        db.collection("users").document(userItem.uid).set(userItem)
            .addOnSuccessListener { isRegistered.postValue(true) }
            .addOnFailureListener {
                errorMessage.postValue("Something went wrong")
                isRegistered.postValue(false)
            }
        return isRegistered
    }

    fun getJwtToken(uid: String, referralCode: String): LiveData<String> {
        val token = MutableLiveData<String>()
        isLoading.postValue(true)
        apiService.getUserToken(AuthRequestModel(uid, referralCode)).enqueue(object : Callback<LoginResponseModel> {
            override fun onResponse(call: Call<LoginResponseModel>, response: Response<LoginResponseModel>) {
                isLoading.postValue(false)
                if (response.isSuccessful) {
                    errorMessage.postValue("")
                    // Only the token string is kept. On an error or an empty body, this LiveData
                    // never gets a value.
                    response.body()?.let { token.postValue(it.token) }
                } else {
                    postError(response)
                }
            }

            override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
                Log.d("Request Failed. Error: ", "${t.message}")
                isLoading.postValue(false)
                errorMessage.postValue("Something went wrong")
            }
        })
        // Returned at once; the token arrives later through postValue.
        return token
    }

    private fun postError(response: Response<*>) {
        response.errorBody()?.let { errorBody ->
            val errorString = errorBody.string()
            Log.e("Error: ", errorString)
            // Malformed JSON throws a JsonParseException subtype, and an empty body makes Gson
            // return null. Both fall back to "Something went wrong". With no error body, nothing
            // is posted.
            val errorResponse: CommonErrorResModel = try {
                Gson().fromJson(errorString, CommonErrorResModel::class.java)
            } catch (e: JsonParseException) {
                null
            } ?: CommonErrorResModel("Something went wrong")
            errorMessage.postValue(errorResponse.detail)
        }
    }
}
