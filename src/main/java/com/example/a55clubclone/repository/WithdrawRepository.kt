/*
 * Sends a withdraw request to the server and reports the outcome through LiveData. withDrawMoney
 * sets isLoading, enqueues the Retrofit call and returns the success flag at once. The callback
 * later fills in that flag, isLoading and errorMessage, all through postValue.
 */
package com.example.a55clubclone.repository

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.a55clubclone.dataclass.WithdrawRequest
import com.example.a55clubclone.dataclass.auth.CommonSucessResModel
import com.example.a55clubclone.dataclass.common.CommonErrorResModel
import com.google.gson.Gson
import com.google.gson.JsonParseException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WithdrawRepository : BaseRepository(){
    /**
     * Each repository instance has one flag, and every call returns this same LiveData, so an
     * observer also sees the outcome of later withdraw requests.
     */
    val _isWithdrawSucess = MutableLiveData<Boolean>()
    fun withDrawMoney(withdrawRequest: WithdrawRequest): LiveData<Boolean>{
        isLoading.postValue(true)
        // The header is "Bearer " followed by the stored token; enqueue is asynchronous, so the
        // method returns before any response arrives.
        apiService.withdrawRequest("Bearer ${localStorage.token}",withdrawRequest).enqueue(object : Callback<CommonSucessResModel>{
            override fun onResponse(
                call: Call<CommonSucessResModel>,
                response: Response<CommonSucessResModel>
            ) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    errorMessage.postValue("")
                    if(response.body()!=null){
                        _isWithdrawSucess.postValue(true)
                    }
                } else {
                    isLoading.postValue(false)
                    _isWithdrawSucess.postValue(false)
                    // A non-2xx status lands here; the error body, if present, is read once as a
                    // string, logged and parsed for its detail field.
                    response.errorBody()?.string()?.let { it ->
                        // Parse the error response body
                        Log.e("Error: ", it)
                        // Both a JsonParseException and a null parse result fall back to a generic
                        // message, so this branch always posts some text.
                        val errorResponse = try {
                            Gson().fromJson(it, CommonErrorResModel::class.java)
                        } catch (e: JsonParseException) {
                            null
                        } ?: CommonErrorResModel("Something went wrong")
                        // Extract the error detail from the error response
                        errorMessage.postValue(errorResponse.detail)
                        Log.e("Error: ", errorResponse.detail)
                    }
                }
            }

            // Runs when no HTTP response was obtained, such as on a network error.
            override fun onFailure(call: Call<CommonSucessResModel>, t: Throwable) {
                Log.d("Request Failed. Error: ", t.message.toString())
                isLoading.postValue(false)
                errorMessage.postValue("Something went wrong")
                _isWithdrawSucess.postValue(false)
            }

        })
        return _isWithdrawSucess
    }
}
