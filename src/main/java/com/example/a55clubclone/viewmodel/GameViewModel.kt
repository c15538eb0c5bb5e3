/*
 * Connects the game screens to GameRepository: each fetch method starts a coroutine in
 * viewModelScope that makes one repository request, and screens observe the matching LiveData
 * field for the data, loading flag and error message. The fetch methods return nothing and ignore
 * whatever the repository calls return, so results can be read only from the LiveData fields.
 * Launched coroutines are cancelled when the view model is cleared.
 */
package com.example.a55clubclone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.a55clubclone.dataclass.AllGameResultResModel
import com.example.a55clubclone.dataclass.CoinBalanceResModel
import com.example.a55clubclone.dataclass.GameInfoResModel
import com.example.a55clubclone.dataclass.GameResultRequestModel
import com.example.a55clubclone.dataclass.MyGameBidHistoryResModel
import com.example.a55clubclone.dataclass.MyGameHistoryResModel
import com.example.a55clubclone.dataclass.PlayerCountResModel
import com.example.a55clubclone.repository.GameRepository
import kotlinx.coroutines.launch

class GameViewModel: ViewModel() {

    /**
     * Declared before the LiveData fields below because Kotlin runs property initializers from top
     * to bottom. If those fields were moved above this line, they would read a repository that is
     * not yet set.
     */
    private val repository = GameRepository.getInstance()

    fun fetchGameInfo(gameType: Int){
        viewModelScope.launch {
            repository.getGameInfo(gameType)
        }
    }
    /**
     * Takes a game id, while the other paged fetchers take a game type.
     */
    fun fetchGameResult(gameId: Int, page: Int){
        viewModelScope.launch {
            repository.getGameResult(gameId, page)
        }
    }
    fun fetchAllGameHistory(gameType: Int, page: Int){
        viewModelScope.launch {
            repository.getAllGameHistory(gameType, page)
        }
    }
    fun fetchCoinBalance(){
        viewModelScope.launch {
            repository.getCoinBalance()
        }
    }
    /**
     * Any page value is passed straight to the repository without checks.
     */
    fun fetchMyGameHistory(gameType: Int, page: Int){
        viewModelScope.launch {
            repository.getMyGameHistory(gameType, page)
        }
    }
    fun fetchMyGameBidHistory(gameType: Int, page: Int){
        viewModelScope.launch {
            repository.getMyGameBidHistory(gameType, page)
        }
    }
    fun fetchPlayerCount(){
        viewModelScope.launch {
            repository.getPlayerCount()
        }
    }

    val isLoading: LiveData<Boolean> = repository.isLoading
    val errorMessage: LiveData<String?> = repository.errorMessage

    val gameInfo: LiveData<GameInfoResModel> = repository.gameInfoData
    val gameResult: LiveData<GameResultRequestModel> = repository.gameResult
    val allGameHistory: LiveData<AllGameResultResModel> = repository.allGameHistory
    val coinBalance: LiveData<CoinBalanceResModel> = repository.coinBalance
    val myGameHistory: LiveData<MyGameHistoryResModel> = repository.myGameHistory
    val myGameBidHistory: LiveData<MyGameBidHistoryResModel> = repository.myGameBidHistory
    val playerCount: LiveData<PlayerCountResModel> = repository.playerCount
}
