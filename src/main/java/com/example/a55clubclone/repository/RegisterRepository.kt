/*
 * Handles registration requests: sending an OTP, verifying it, and creating a user. Each method
 * reports its outcome through a callback rather than LiveData. sendOtp and verifyOtp call
 * RetrofitClient.instance with no token. createUser uses the inherited apiService with a bearer
 * header taken from localStorage.token. On HTTP errors and network failures every method passes
 * null to its callback. Only createUser also updates the inherited isLoading and errorMessage.
 */
package com.example.a55clubclone.repository

import android.util.Log
import com.example.a55clubclone.dataclass.CreateUserRequestModel
import com.example.a55clubclone.dataclass.LoginResponseModel
import com.example.a55clubclone.dataclass.SendOtpRequest
import com.example.a55clubclone.dataclass.VerifyOtpRequest
import com.example.a55clubclone.dataclass.auth.CommonSucessResModel
import com.example.a55clubclone.dataclass.common.CommonErrorResModel
import com.example.a55clubclone.retrofit.RetrofitClient
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterRepository : BaseRepository(){

    /**
     * The callback receives the server's message on success. It receives null on an HTTP error or
     * a network failure, and also when the body or its message is null.
     */
    fun sendOtp(username: String, callback: (String?) -> Unit) {
        val sendOtpRequest = SendOtpRequest(username)
        // This goes through RetrofitClient.instance rather than apiService and carries no
        // bearer token.
        val call = RetrofitClient.instance.sendOtp(sendOtpRequest)
        call.enqueue(object : Callback<CommonSucessResModel> {
            override fun onResponse(
                call: Call<CommonSucessResModel>,
                response: Response<CommonSucessResModel>
            ) {
                if (response.isSuccessful) {
                    callback(response.body()?.message)

                } else {
                    callback(null)
                }
            }

            override fun onFailure(call: Call<CommonSucessResModel>, t: Throwable) {
                callback(null)
            }
        })
    }

    /**
     * The callback receives the parsed login response on success and null on an HTTP error or a
     * network failure. It does not write to isLoading or errorMessage.
     */
    fun verifyOtp(otp: Int, emailId: String, callback: (LoginResponseModel?) -> Unit) {
        val verifyOtpRequest = VerifyOtpRequest(otp, emailId)
        val call = RetrofitClient.instance.verifyOtp(verifyOtpRequest)
        call.enqueue(object : Callback<LoginResponseModel> {
           override fun onResponse(
                call: Call<LoginResponseModel>,
               response: Response<LoginResponseModel>
            ) {
                if (response.isSuccessful) {
                    response.body()?.let { callback(it) }
                } else {
                    callback(null)
                }
            }

            override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
                callback(null)
            }
        })
    }

    /**
     * The fields are packed into a CreateUserRequestModel in the order given, and referral is
     * passed unchanged. Unlike the OTP calls, this one reports server error details through
     * errorMessage.
     */
    fun createUser(name: String, phoneNumber: String, password: String, email: String, referral: String, callback: (LoginResponseModel?) -> Unit) {
        val request = CreateUserRequestModel(name, phoneNumber, password, email, referral)
        val call = apiService.createUser(
            "Bearer ${localStorage.token}",
            request
        )
        call.enqueue(object : Callback<LoginResponseModel> {
            override fun onResponse(call: Call<LoginResponseModel>, response: Response<LoginResponseModel>) {
                if (response.isSuccessful) {
                    // A successful response with an empty body still reaches the callback, as
                    // null.
                    response.body()?.let {
                        callback(it)
                    } ?: callback(null)
                } else {
                    // This method only clears isLoading and never sets it to true.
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
                    // Null is passed whether or not an error body was present.
                    callback(null)
                }
            }

            // Transport failures, such as no connection or a timeout, arrive here. They produce
            // the generic message in place of a server detail.
            override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
                Log.d("Request Failed. Error: ", "${t.message}")
                isLoading.postValue(false)
                errorMessage.postValue("Something went wrong")
                callback(null)
            }
        })
    }
}
