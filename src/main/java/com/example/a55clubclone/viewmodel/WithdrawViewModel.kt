/*
 * Serves the withdraw flow from two repositories. Loading, error and success state come from
 * WithdrawRepository, and the coin balance comes from the instance that
 * GameRepository.getInstance() returns. Each action launches its repository call in
 * viewModelScope, and its results come back only through these LiveData fields.
 */
package com.example.a55clubclone.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.a55clubclone.dataclass.CoinBalanceResModel
import com.example.a55clubclone.dataclass.WithdrawRequest
import com.example.a55clubclone.repository.GameRepository
import com.example.a55clubclone.repository.WithdrawRepository

import kotlinx.coroutines.launch

class WithdrawViewModel :ViewModel() {

    private val withdrawRepository = WithdrawRepository()

    private val gameRepository = GameRepository.getInstance()

    val isLoading : LiveData<Boolean> = withdrawRepository.isLoading

    val errorMessage : LiveData<String> = withdrawRepository.errorMessage

    val coinBalance : LiveData<CoinBalanceResModel> = gameRepository.coinBalance

    /**
     * The repository's field is exposed as read-only LiveData, so observers cannot set it.
     */
    val isWithdrawSuccess : LiveData<Boolean> = withdrawRepository._isWithdrawSucess

    fun withdrawMoney(withdrawRequest: WithdrawRequest){
        viewModelScope.launch {
            withdrawRepository.withDrawMoney(withdrawRequest)
        }
    }

    fun fetchCoinBalance(){
        viewModelScope.launch {
            gameRepository.getCoinBalance()
        }
    }

}
