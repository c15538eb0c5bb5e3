/*
 * Sends a feedback form through a FeedbackRepository and returns that repository's LiveData for
 * the result, while exposing its error and loading streams.
 */
package com.example.a55clubclone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.example.a55clubclone.dataclass.FeedbackRequestModel
import com.example.a55clubclone.repository.FeedbackRepository

class FeedbackViewModel: ViewModel() {
    val repository: FeedbackRepository = FeedbackRepository()

    val errorMessage: LiveData<String> = repository.errorMessage
    val isLoading: LiveData<Boolean> = repository.isLoading

    fun submitFeedback(mobile: String, name: String, concern: String): LiveData<Boolean> {
        // The model takes concern first, then mobile, then name, which is not the order of this
        // method's parameters.
        return repository.submitFeedback(FeedbackRequestModel(concern, mobile, name))
    }

}
