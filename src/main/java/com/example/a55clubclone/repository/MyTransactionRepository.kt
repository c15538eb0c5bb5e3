/*
 * Fetches one page of transactions from the API, optionally filtered by a transaction id, and
 * publishes the result through LiveData. getMyTransactions sets isLoading and sends an
 * asynchronous request with a bearer header built from localStorage.token. When the request
 * finishes, the callback clears isLoading, posts an error text to errorMessage, and posts either
 * the body or null. Every call returns the same LiveData instance, so observers also receive the
 * results of later calls.
 */
package com.example.a55clubclone.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.a55clubclone.dataclass.MyTransactionResModel
import com.example.a55clubclone.dataclass.common.CommonErrorResModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyTransactionRepository : BaseRepository() {

    /**
     * Shared across calls. It holds the most recent page result, or null after any failed request.
     */
    private val _myTransactionLiveData = MutableLiveData<MyTransactionResModel?>()
    /**
     * Returns right away, before the request finishes, and the value arrives later through
     * postValue. A null searchTransactionId is sent as an empty string.
     */
    fun getMyTransactions(pageNo: Int,searchTransactionId :String?): LiveData<MyTransactionResModel?> {
        isLoading.postValue(true)
        apiService.getMyTransaction(
            "Bearer ${localStorage.token}",
            pageNo, searchTransactionId?:""
        ).enqueue(object : Callback<MyTransactionResModel> {
            override fun onResponse(
                call: Call<MyTransactionResModel>,
                response: Response<MyTransactionResModel>
            ) {
                isLoading.postValue(false)
                if (response.isSuccessful) {
                    // The blank string clears any earlier error that observers are showing.
                    errorMessage.postValue("")
                    _myTransactionLiveData.postValue(response.body())
                    println(response.body())
                } else {
                    response.errorBody()?.let { errorBody ->
                        val errorString = errorBody.string()
                        Log.e("Error: ", errorString)
                        // Falls back to a generic message when the error body is not valid JSON or
                        // parses to null, as an empty body does.
                        val errorResponse: CommonErrorResModel = try {
                            Gson().fromJson(errorString, CommonErrorResModel::class.java)
                        } catch (e: JsonParseException) {
                            null
                        } ?: CommonErrorResModel("Something went wrong")
                        errorMessage.postValue(errorResponse.detail)
                        Log.e("Error: ", errorResponse.detail)
                    }
                    // Posted even when errorBody is null, so observers always see null after an
                    // HTTP error.
                    _myTransactionLiveData.postValue(null)
                }
            }

            override fun onFailure(call: Call<MyTransactionResModel>, t: Throwable) {
                Log.e("Request Failed. Error: ", "${t.message}")
                isLoading.postValue(false)
                errorMessage.postValue("Something went wrong")
                _myTransactionLiveData.postValue(null)
            }
        })
        return _myTransactionLiveData
    }
}
