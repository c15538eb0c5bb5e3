/*
 * Base class for the repositories. Each instance holds fields for the API service, local storage
 * for the token, Firestore, an AES helper, and the error and loading LiveData that its subclasses
 * post to.
 */
package com.example.a55clubclone.repository

import androidx.lifecycle.MutableLiveData
import com.example.a55clubclone.retrofit.ApiService
import com.example.a55clubclone.retrofit.RetrofitClient
import com.example.a55clubclone.utils.EasyAES
import com.example.a55clubclone.utils.StorageUtil
import com.google.firebase.firestore.FirebaseFirestore

open class BaseRepository {
    val apiService : ApiService = RetrofitClient.instance
    val localStorage: StorageUtil = StorageUtil.getInstance()
    val db : FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * The subclasses write these with postValue, so they can be updated from network callback
     * threads.
     */
    val errorMessage = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val aes = EasyAES()
}
