package com.example.a55clubclone.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.a55clubclone.dataclass.FeedbackRequestModel
import com.example.a55clubclone.dataclass.auth.CommonSucessResModel
import com.example.a55clubclone.dataclass.common.CommonErrorResModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedbackRepository : BaseRepository () {
    val _isFeedbackSuccess = MutableLiveData<Boolean>()

    /**
     * This sets isLoading before sending. The returned LiveData is the shared _isFeedbackSuccess
     * field, reused across every submission from this instance.
     */
    fun submitFeedback(feedbackRequest: FeedbackRequestModel) : LiveData<Boolean> {
        isLoading.postValue(true)
        apiService.submitFeedback("Bearer ${localStorage.token}", feedbackRequest).enqueue(object : Callback<CommonSucessResModel> {
            override fun onResponse(call: Call<CommonSucessResModel>, response: Response<CommonSucessResModel>) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    errorMessage.postValue("")
                    val resData = response.body()
                    // A successful response with no body clears loading and error but posts
                    // nothing to _isFeedbackSuccess.
                    if (resData != null) {
                        _isFeedbackSuccess.postValue(true)
                    }
                } else {
                    isLoading.postValue(false)
                    _isFeedbackSuccess.postValue(false)
                    response.errorBody()?.let {errorBody ->
                        // The body can only be read once
                        val errorText = errorBody.string()
                        Log.e("Error: ", errorText)
                        val gson = Gson()
                        // The server error text is parsed into CommonErrorResModel, and its detail
                        // is shown to the user; text that is empty or not that JSON gives the fixed
                        // message.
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

            override fun onFailure(call: Call<CommonSucessResModel>, t: Throwable) {
                Log.d("Request Failed. Error: ", t.message.toString())
                isLoading.postValue(false)
                errorMessage.postValue("Something went wrong")
                _isFeedbackSuccess.postValue(false)
            }
        })
        return _isFeedbackSuccess
    }
}
