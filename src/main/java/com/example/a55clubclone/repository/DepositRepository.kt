/*
 * Submits a deposit in two stages. First it uploads the proof file to Firebase Storage, then it
 * sends that file's download URL, the amount, the medium and the transaction id to the server.
 * isLoading goes true at the start and goes back to false on each failure path and on each server
 * reply. isDepositSuccess and errorMessage carry the outcome to observers. depositMoney is reached
 * only after both the upload and the URL lookup succeed.
 */
package com.example.a55clubclone.repository

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.example.a55clubclone.dataclass.DepositRequest
import com.example.a55clubclone.dataclass.auth.CommonSucessResModel
import com.example.a55clubclone.dataclass.common.CommonErrorResModel
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DepositRepository : BaseRepository() {
    val isDepositSuccess = MutableLiveData<Boolean>()

    fun submitDepositRequest(fileUri: Uri, amount: Int, transaction_medium: String, transction_id: String) {
        isLoading.postValue(true)
        // The name is the local time in yyyyMMdd_HHmmss form with the millisecond count appended
        // directly, so two uploads made in the same second still get different names unless they
        // fall in the same millisecond.
        val timeStamp  = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + System.currentTimeMillis()
        // Each upload goes under the uploads path of the default storage bucket.
        val storageReference = FirebaseStorage.getInstance().reference.child("uploads/$timeStamp")
        storageReference.putFile(fileUri).addOnSuccessListener {
            // The URL is requested only after putFile succeeds, because the stored object must
            // exist before it has a download URL.
            storageReference.downloadUrl.addOnSuccessListener { downloadUri ->
                depositMoney(DepositRequest(amount,downloadUri.toString(),transaction_medium, transction_id))
            }.addOnFailureListener {
                // If the URL lookup fails, no server request is made and the caller sees false and
                // a retry message.
                isDepositSuccess.postValue(false)
                errorMessage.postValue("Something went wrong, please try again")
                isLoading.postValue(false)
            }
        }.addOnFailureListener {
            isDepositSuccess.postValue(false)
            isLoading.postValue(false)
            errorMessage.postValue("Something went wrong, please try again")
        }
    }

    /**
     * Called only from the download URL success listener, so isLoading is already true when this
     * starts.
     */
    private fun depositMoney(depositRequest: DepositRequest) {
        apiService.depositRequest("Bearer ${localStorage.token}",depositRequest).enqueue(object : Callback<CommonSucessResModel> {
            override fun onResponse(call: Call<CommonSucessResModel>, response: Response<CommonSucessResModel>) {
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    errorMessage.postValue("")
                    val resData = response.body()
                    // An empty success body clears loading and the error text but posts nothing to
                    // isDepositSuccess.
                    if (resData != null) {
                        isDepositSuccess.postValue(true)
                    }
                } else {
                    isLoading.postValue(false)
                    isDepositSuccess.postValue(false)
                    response.errorBody()?.let {errorBody ->
                        // The body can only be read once
                        val errorText = errorBody.string()
                        Log.e("Error: ", errorText)
                        val gson = Gson()
                        // Error text that is empty or is not CommonErrorResModel JSON falls back
                        // to the fixed message.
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

            // A network failure after a successful upload still clears loading and reports false.
            override fun onFailure(call: Call<CommonSucessResModel>, t: Throwable) {
                Log.d("Request Failed. Error: ", t.message.toString())
                isLoading.postValue(false)
                errorMessage.postValue("Something went wrong")
                isDepositSuccess.postValue(false)
            }
        })
    }
}
