/*
 * Runs the two steps of a password reset against the server. One call asks for an OTP for a
 * username, and the other sends the new password, the OTP and the phone number for verification.
 * Both go through RetrofitClient.instance without a token and report back through a callback
 * instead of the inherited LiveData.
 */
package com.example.a55clubclone.repository

import com.example.a55clubclone.dataclass.LoginResponseModel
import com.example.a55clubclone.dataclass.ResetPasswordRequestModel
import com.example.a55clubclone.dataclass.SendOtpRequest
import com.example.a55clubclone.dataclass.auth.CommonSucessResModel
import com.example.a55clubclone.retrofit.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordRepository : BaseRepository(){
    /**
     * The callback gets the server message on success. It gets null on an error status, on a
     * request failure, or when the body or its message is null.
     */
    fun forgotPasswordOtpSend(username: String, callback: (String?) -> Unit){
        val sendOtpRequest = SendOtpRequest(username)
        RetrofitClient.instance.forgotPassword(sendOtpRequest).enqueue(object: Callback<CommonSucessResModel>{
            override fun onResponse(call: Call<CommonSucessResModel>, response: Response<CommonSucessResModel>) {
                    if (response.isSuccessful){
                        val resData = response.body()
                        // The callback returns Unit, so this return just calls it and ends
                        // onResponse.
                        return callback(resData?.message)
                    } else {
                        System.out.println(response.body())
                        return callback(null)
                    }
            }

            override fun onFailure(call: Call<CommonSucessResModel>, t: Throwable) {
                return callback(null)
            }
        })
    }

    /**
     * The callback gets the LoginResponseModel on success, or null on an error status or a request
     * failure.
     */
    fun forgotPasswordVerifyOtp(newPassword: String, otp: Int, phoneNumber: String, callback: (LoginResponseModel?) -> Unit) {
        val resetPasswordPayload = ResetPasswordRequestModel(newPassword, otp, phoneNumber)
        RetrofitClient.instance.resetPasswordVerify(resetPasswordPayload).enqueue(object : Callback<LoginResponseModel> {
            override fun onResponse(call: Call<LoginResponseModel>, response: Response<LoginResponseModel>) {
                if (response.isSuccessful) {
                    // A successful reply with a null body invokes no callback, so the caller gets
                    // no answer at all.
                    response.body()?.let {
                        callback(it)
                    }
                } else {
                    callback(null)
                }
            }

            override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
                // Handle network errors or request failures
                callback(null)
            }
        })
    }

}
