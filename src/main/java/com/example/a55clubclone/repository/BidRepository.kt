/*
 * Sends a bid to the server with the stored token as a Bearer header and reports the result
 * through LiveData. placeBid enqueues the call and returns _isBidSuccess straight away, before any
 * reply arrives. The callback later posts the success flag, the error text and isLoading false.
 * The optional answered lambda runs first on every reply or failure.
 */
package com.example.a55clubclone.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.a55clubclone.dataclass.BidRequest
import com.example.a55clubclone.dataclass.auth.CommonSucessResModel
import com.example.a55clubclone.dataclass.common.CommonErrorResModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BidRepository : BaseRepository (){
    /**
     * Every placeBid call returns this same object, so an observer sees the latest result from any
     * bid made through this instance.
     */
    val _isBidSuccess = MutableLiveData<Boolean>()

    fun placeBid(bidRequest: BidRequest, answered: () -> Unit = {}) : LiveData<Boolean> {
        apiService.placeBid("Bearer ${localStorage.token}", bidRequest).enqueue(object : Callback<CommonSucessResModel> {
            override fun onResponse(call: Call<CommonSucessResModel>, response: Response<CommonSucessResModel>) {
                // This runs before any LiveData is posted, for both success and error statuses.
                answered()
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    errorMessage.postValue("")
                    val resData = response.body()
                    // A success with no body posts nothing here, so _isBidSuccess keeps its
                    // previous value.
                    if (resData != null) {
                        _isBidSuccess.postValue(true)
                    }
                } else {
                    isLoading.postValue(false)
                    _isBidSuccess.postValue(false)
                    // When there is no error body, only isLoading and _isBidSuccess change, and
                    // errorMessage keeps its last value.
                    response.errorBody()?.let {errorBody ->
                        // The body can only be read once
                        val errorText = errorBody.string()
                        Log.e("Error: ", errorText)
                        val gson = Gson()
                        // The server error text is parsed as CommonErrorResModel, and its detail
                        // becomes the message shown to the UI; text that is empty or not that JSON
                        // gives the fixed message.
                        val errorMsg = try {
                            gson.fromJson(errorText, CommonErrorResModel::class.java)
                        } catch (e: JsonParseException) {
                            null
                        } ?: CommonErrorResModel("Something went wrong")
                        errorMessage.postValue(errorMsg.detail)
                        Log.e("Error: ", errorMsg.detail)
                    }
                }
            }

            // This handles network or conversion failures. answered still runs, then observers get
            // the fixed message and false.
            override fun onFailure(call: Call<CommonSucessResModel>, t: Throwable) {
                answered()
                Log.d("Request Failed. Error: ", t.message.toString())
                isLoading.postValue(false)
                errorMessage.postValue("Something went wrong")
                _isBidSuccess.postValue(false)
            }
        })
        // The request has not finished yet, and the value arrives later from the callback.
        return _isBidSuccess
    }
}
