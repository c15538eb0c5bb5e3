/*
 * Lets a deposit screen send a proof file with the amount, payment medium and transaction id
 * through a DepositRepository, and load the coin balance from GameRepository. Each action starts a
 * coroutine in viewModelScope and returns nothing. Results arrive only through the exposed
 * LiveData, which are the repositories' own objects.
 */
package com.example.a55clubclone.viewmodel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.a55clubclone.dataclass.CoinBalanceResModel
import com.example.a55clubclone.repository.DepositRepository
import com.example.a55clubclone.repository.GameRepository

import kotlinx.coroutines.launch

class DepositViewModel : ViewModel() {

    private val depositRepository = DepositRepository()
private val gameRepository= GameRepository.getInstance()

    val errorMessage: LiveData<String> = depositRepository.errorMessage
    val isLoading: LiveData<Boolean> = depositRepository.isLoading
    val isDepositSuccess: LiveData<Boolean> = depositRepository.isDepositSuccess

    /**
     * Comes from the GameRepository returned by getInstance(), which BidViewModel also uses to
     * reload the balance after a bid.
     */
    val coinBalance: LiveData<CoinBalanceResModel> = gameRepository.coinBalance

    fun depositMoney(fileUri: Uri, amount: Int, transactionMedium: String, transactionId: String) {
        viewModelScope.launch {
            // The balance is not reloaded after a deposit; call fetchCoinBalance to read it again.
            depositRepository.submitDepositRequest(fileUri, amount, transactionMedium, transactionId)
        }
    }

    fun fetchCoinBalance() {
        viewModelScope.launch {
            gameRepository.getCoinBalance()
        }
    }
}
