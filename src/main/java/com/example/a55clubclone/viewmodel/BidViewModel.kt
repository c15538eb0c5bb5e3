/*
 * Lets a screen place a bid through its own BidRepository and watch that repository's error text
 * and success flag, which are handed out as the same LiveData objects. A GameRepository from
 * getInstance() is used only inside the bid's callback.
 */
package com.example.a55clubclone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.a55clubclone.dataclass.BidRequest
import com.example.a55clubclone.repository.BidRepository
import com.example.a55clubclone.repository.GameRepository

import kotlinx.coroutines.launch

class BidViewModel : ViewModel() {

    private val repository = BidRepository()
    private val gameRepository=GameRepository.getInstance()
    val errorMessage: LiveData<String> = repository.errorMessage
    val isBidSuccess: LiveData<Boolean> = repository._isBidSuccess

    fun placeBid(bidRequest: BidRequest) {
        // The coroutine runs in viewModelScope, so it is cancelled if the ViewModel is cleared
        // before the bid finishes.
        viewModelScope.launch {
            // The coin balance is refreshed once the bid's answer is in, whatever the bid's outcome.
            repository.placeBid(bidRequest) { gameRepository.getCoinBalance() }
        }

    }
}
