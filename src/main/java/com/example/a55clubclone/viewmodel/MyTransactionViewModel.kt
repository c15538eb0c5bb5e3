/*
 * Loads the user's paged transaction list through a MyTransactionRepository created for each view
 * model and exposes it with loading and error flags.
 */
package com.example.a55clubclone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.a55clubclone.dataclass.MyTransactionResModel
import com.example.a55clubclone.repository.MyTransactionRepository
import kotlinx.coroutines.launch

class MyTransactionViewModel : ViewModel() {

    private val myTransactionRepository = MyTransactionRepository()

    /**
     * searchTransactionId defaults to null, while the construction-time load passes an empty
     * string. The value this call returns is dropped, so observers see only myTransactionData.
     */
    fun fetchMyTransactions(pageNo: Int, searchTransactionId: String? = null) {
        viewModelScope.launch {
            myTransactionRepository.getMyTransactions(pageNo, searchTransactionId)
        }
    }

    // First page with an empty search is loaded when the view model is created
    val myTransactionData: LiveData<MyTransactionResModel?> = myTransactionRepository.getMyTransactions(1, "")

    val isLoading: LiveData<Boolean> = myTransactionRepository.isLoading
    val errorMessage: LiveData<String?> = myTransactionRepository.errorMessage
}
