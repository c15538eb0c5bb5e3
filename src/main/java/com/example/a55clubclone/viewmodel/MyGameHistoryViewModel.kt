/*
 * Narrow view model for the bid-history screen. fetchMyGameBidHistory launches the repository call
 * in viewModelScope, and the screen reads the outcome from myGameBidHistory, taken from
 * GameRepository.getInstance() as in GameViewModel.
 */
package com.example.a55clubclone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.a55clubclone.dataclass.MyGameBidHistoryResModel
import com.example.a55clubclone.repository.GameRepository
import kotlinx.coroutines.launch

class MyGameHistoryViewModel : ViewModel() {
    private val repository = GameRepository.getInstance()

    fun fetchMyGameBidHistory(gameType: Int, page: Int){
        viewModelScope.launch {
            repository.getMyGameBidHistory(gameType, page)
        }
    }
    val myGameBidHistory: LiveData<MyGameBidHistoryResModel> = repository.myGameBidHistory

}
