/*
 * Fetches app version information from the API without sending a token and exposes it through
 * LiveData. A single, lazily created instance comes from getInstance, so appVersionData is shared
 * by all callers. Each getAppVersion call posts its result into that same LiveData. isLoading is
 * set before the request and cleared on every outcome. errorMessage gets a blank on success, the
 * server's detail on an HTTP error, or generic text on a failure. Failures post nothing to
 * appVersionData, so observers keep the previous value.
 */
package com.example.a55clubclone.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.a55clubclone.dataclass.AppVersionResponseModel
import com.example.a55clubclone.dataclass.common.CommonErrorResModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashRepository private constructor() : BaseRepository() {
    companion object{
        private var splashRepository : SplashRepository ?=null

        /**
         * Creates the instance on the first call and returns that same instance on every later
         * call.
         */
        fun getInstance() : SplashRepository {
            if (splashRepository == null ){
                splashRepository = SplashRepository()
            }
            return splashRepository!!
        }
    }

    /**
     * This is public and mutable, so code outside this class can also post into it.
     */
    val appVersionData = MutableLiveData<AppVersionResponseModel>()
    fun getAppVersion() :LiveData<AppVersionResponseModel>{
        isLoading.postValue(true)
        apiService.getAppVersion().enqueue(object :Callback<AppVersionResponseModel>{
            override fun onResponse(call: Call<AppVersionResponseModel>, response: Response<AppVersionResponseModel>) {
                if (response.isSuccessful){
                    isLoading.postValue(false)
                    errorMessage.postValue("")
                    // A successful response with an empty body leaves appVersionData unchanged.
                    response.body()?.let {
                        appVersionData.postValue(it)
                    }
                }else{
                    isLoading.postValue(false)
                    response.errorBody()?.let {errorBody ->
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

            // Only errorMessage changes here, and appVersionData keeps its last value.
            override fun onFailure(call: Call<AppVersionResponseModel>, t: Throwable) {
                Log.d("Request Failed. Error: ", "${t.message}")
                isLoading.postValue(false)
                errorMessage.postValue("Something went wrong")
            }

        })
        return appVersionData
    }
}
