/*
 * Loads user details for the stored token and keeps the latest result in LiveData. getUserDetails
 * returns nothing, so callers observe userDetails along with the inherited isLoading and
 * errorMessage. isLoading is cleared on every outcome but never set to true here. Failures leave
 * userDetails at its last value.
 */
package com.example.a55clubclone.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.a55clubclone.dataclass.UserDetails
import com.example.a55clubclone.dataclass.common.CommonErrorResModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserRepository : BaseRepository() {

    /**
     * This backing field is exposed to other code only as read-only LiveData through userDetails.
     */
    private val _userDetails = MutableLiveData<UserDetails>()
    val userDetails: LiveData<UserDetails> get() = _userDetails

    /**
     * Each call starts a new request, and responses post in whatever order they complete.
     */
    fun getUserDetails() {
        apiService.getUserDetails("Bearer ${localStorage.token}").enqueue(object :
            Callback<UserDetails> {
            override fun onResponse(call: Call<UserDetails?>, response: Response<UserDetails?>) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    errorMessage.postValue("")
                    // A successful response with a null body posts nothing.
                    response.body()?.let {
                        _userDetails.postValue(it)
                    }
                } else {
                    isLoading.postValue(false)
                    response.errorBody()?.let { errorBody ->
                        val errorString = errorBody.string()
                        Log.e("Error: ", errorString)
                        // Uses the generic message when the error body is not valid JSON or parses
                        // to null.
                        val errorResponse: CommonErrorResModel = try {
                            Gson().fromJson(errorString, CommonErrorResModel::class.java)
                        } catch (e: JsonParseException) {
                            null
                        } ?: CommonErrorResModel("Something went wrong")
                        errorMessage.postValue(errorResponse.detail)
                        Log.e("Error: ", errorResponse.detail)
                    }
                }
            }

            // Transport failures produce the generic message, and _userDetails is left unchanged.
            override fun onFailure(call: Call<UserDetails?>, t: Throwable) {
                Log.d("Request Failed. Error: ", "${t.message}")
                isLoading.postValue(false)
                errorMessage.postValue("Something went wrong")
            }
        })
    }
}
