/*
 * Fetches game data from the backend and publishes it through LiveData, keeping one shared
 * repository for the whole app. Each public method posts true to the shared isLoading flag,
 * enqueues an asynchronous Retrofit call, and at once returns one of the class's LiveData fields,
 * which the callback fills later with postValue. A successful response clears errorMessage and
 * posts its body. An error response has its body parsed for a detail message that goes to
 * errorMessage, and a transport failure posts a fixed message. Each method returns the same field
 * on every call, so all observers of a method see whichever response was processed last, and
 * getPlayerCount touches neither isLoading nor errorMessage.
 */
package com.example.a55clubclone.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.a55clubclone.dataclass.AllGameResultResModel
import com.example.a55clubclone.dataclass.CoinBalanceResModel
import com.example.a55clubclone.dataclass.GameInfoResModel
import com.example.a55clubclone.dataclass.GameResultRequestModel
import com.example.a55clubclone.dataclass.MyGameBidHistoryResModel
import com.example.a55clubclone.dataclass.MyGameHistoryResModel
import com.example.a55clubclone.dataclass.PlayerCountResModel
import com.example.a55clubclone.dataclass.common.CommonErrorResModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so the only way to get a repository is getInstance in the companion,
 * which keeps every screen reading and writing the same LiveData fields.
 */
class GameRepository private constructor(): BaseRepository() {

    /**
     * There is one holder per endpoint, and the getters below return these same objects rather
     * than new ones. An observer attached once keeps receiving every later response, and a value
     * stays until the next successful body replaces it.
     */
    val gameInfoData = MutableLiveData<GameInfoResModel>()
    val gameResult = MutableLiveData<GameResultRequestModel>()
    val allGameHistory = MutableLiveData<AllGameResultResModel>()
    val myGameHistory = MutableLiveData<MyGameHistoryResModel>()
    val myGameBidHistory = MutableLiveData<MyGameBidHistoryResModel>()
    val coinBalance = MutableLiveData<CoinBalanceResModel>()
    /**
     * Only getPlayerCount fills this field, and it reports no loading or error state while doing
     * so.
     */
    val playerCount = MutableLiveData<PlayerCountResModel>()


    fun getGameInfo(game_type: Int): LiveData<GameInfoResModel> {
        // This is set before the request starts, and each path of the callback below, whether
        // success, HTTP error or failure, posts false again.
        isLoading.postValue(true)
        // enqueue runs the request off the calling thread and returns immediately, so the return
        // below hands back gameInfoData before any response exists. postValue is used in the
        // callback because it may be called from any thread.
        apiService.getGameInfo(game_type).enqueue(object : Callback<GameInfoResModel> {
            override fun onResponse(
                call: Call<GameInfoResModel>,
                response: Response<GameInfoResModel>
            ) {
                // isSuccessful covers status codes 200 to 299. Any other status, such as 404,
                // takes the else branch even though the server did answer.
                if (response.isSuccessful) {
                    isLoading.postValue(false)
                    // Posting an empty string clears a message left by an earlier failed call.
                    errorMessage.postValue("")
                    val data = response.body()
                    // A successful response with no body leaves gameInfoData at its previous
                    // value, and observers are not notified.
                    if (data != null) {
                        gameInfoData.postValue(data)
                    }
                } else {
                    isLoading.postValue(false)
                    // Retrieve and log the error details
                    val errorBody = response.errorBody()
                    val gson = Gson()
                    // When there is no error body, errorMessage keeps whatever it last held, which
                    // may be the empty string from an earlier success.
                    if (errorBody != null) {
                        // string() consumes the body stream, which can be read only once, so the
                        // text is kept in errorString for both the log and the parse.
                        val errorString = errorBody.string()
                        Log.e("Error: ", errorString)
                        // The error body is read as CommonErrorResModel, and only its detail field
                        // reaches the UI; a body that is empty or not that JSON gives the fixed message.
                        val error = try {
                            gson.fromJson(errorString, CommonErrorResModel::class.java)
                        } catch (e: JsonParseException) {
                            null
                        } ?: CommonErrorResModel("Something went wrong")
                        errorMessage.postValue(error.detail)
                        Log.e("Error: ", error.detail)
                    }
                }
            }

            override fun onFailure(call: Call<GameInfoResModel>, t: Throwable) {
                Log.d("Request Failed. Error: ", t.message.toString())
                isLoading.postValue(false)
                // onFailure runs when no usable HTTP response arrives, such as on a network error
                // or a body that cannot be converted. The exception is only logged, and the UI
                // gets the fixed message.
                errorMessage.postValue("Something went wrong")
            }
        })
        // The value may still be the old one here, so callers should observe this LiveData rather
        // than read its value right away.
        return gameInfoData
    }

    /**
     * page defaults to 1, so getGameResult(5) requests page 1 for game_id 5.
     */
    fun getGameResult(game_id: Int, page: Int = 1): LiveData<GameResultRequestModel> {
        isLoading.postValue(true)
        // The stored token is sent as a bearer credential: a token of abc gives the argument
        // Bearer abc. getGameInfo, getAllGameHistory and getPlayerCount send no token.
        apiService.getGameResult("Bearer " + localStorage.token, game_id, page)
            .enqueue(object : Callback<GameResultRequestModel> {
                override fun onResponse(
                    call: Call<GameResultRequestModel>,
                    response: Response<GameResultRequestModel>
                ) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        errorMessage.postValue("")
                        val data = response.body()
                        if (data != null) {
                            gameResult.postValue(data)
                        }
                    } else {
                        isLoading.postValue(false)
                        // Retrieve and log the error details
                        val errorBody = response.errorBody()
                        val gson = Gson()
                        if (errorBody != null) {
                            val errorString = errorBody.string()
                            Log.e("Error: ", errorString)
                            // Same fallback as in getGameInfo: a parse exception, or a null result
                            // from Gson, becomes the fixed message.
                            val error = try {
                                gson.fromJson(errorString, CommonErrorResModel::class.java)
                            } catch (e: JsonParseException) {
                                null
                            } ?: CommonErrorResModel("Something went wrong")
                            errorMessage.postValue(error.detail)
                            Log.e("Error: ", error.detail)
                        }
                    }
                }

                override fun onFailure(call: Call<GameResultRequestModel>, t: Throwable) {
                    Log.d("Request Failed. Error: ", t.message.toString())
                    isLoading.postValue(false)
                    errorMessage.postValue("Something went wrong")
                }
            })
        return gameResult
    }

    /**
     * Unlike getGameResult, page has no default here, and the request carries no token.
     */
    fun getAllGameHistory(game_type: Int, page: Int): LiveData<AllGameResultResModel> {
        isLoading.postValue(true)
        apiService.getAllGameHistory(game_type, page)
            .enqueue(object : Callback<AllGameResultResModel> {
                override fun onResponse(
                    call: Call<AllGameResultResModel>,
                    response: Response<AllGameResultResModel>
                ) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        errorMessage.postValue("")
                        val data = response.body()
                        if (data != null) {
                            // Each page replaces the previous value of allGameHistory, so
                            // observers receive one page at a time, and combining pages is left to
                            // them.
                            allGameHistory.postValue(data)
                        }
                    } else {
                        isLoading.postValue(false)
                        // Retrieve and log the error details
                        val errorBody = response.errorBody()
                        val gson = Gson()
                        if (errorBody != null) {
                            val errorString = errorBody.string()
                            Log.e("Error: ", errorString)
                            val error = try {
                                gson.fromJson(errorString, CommonErrorResModel::class.java)
                            } catch (e: JsonParseException) {
                                null
                            } ?: CommonErrorResModel("Something went wrong")
                            errorMessage.postValue(error.detail)
                            Log.e("Error: ", error.detail)
                        }
                    }
                }

                override fun onFailure(call: Call<AllGameResultResModel>, t: Throwable) {
                    Log.d("Request Failed. Error: ", t.message.toString())
                    isLoading.postValue(false)
                    errorMessage.postValue("Something went wrong")
                }
            })
        return allGameHistory
    }

    /**
     * This takes no arguments, so the balance requested is identified only by the token.
     */
    fun getCoinBalance(): LiveData<CoinBalanceResModel> {
        isLoading.postValue(true)
        apiService.getCoinBalance("Bearer " + localStorage.token)
            .enqueue(object : Callback<CoinBalanceResModel> {
                override fun onResponse(
                    call: Call<CoinBalanceResModel>,
                    response: Response<CoinBalanceResModel>
                ) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        errorMessage.postValue("")
                        val data = response.body()
                        if (data != null) {
                            // coinBalance keeps the last posted balance until another successful
                            // response arrives, so a failed refresh leaves the old balance
                            // visible.
                            coinBalance.postValue(data)
                        }
                    } else {
                        isLoading.postValue(false)
                        // Retrieve and log the error details
                        val errorBody = response.errorBody()
                        val gson = Gson()
                        if (errorBody != null) {
                            val errorString = errorBody.string()
                            Log.e("Error: ", errorString)
                            val error = try {
                                gson.fromJson(errorString, CommonErrorResModel::class.java)
                            } catch (e: JsonParseException) {
                                null
                            } ?: CommonErrorResModel("Something went wrong")
                            errorMessage.postValue(error.detail)
                            Log.e("Error: ", error.detail)
                        }
                    }
                }

                override fun onFailure(call: Call<CoinBalanceResModel>, t: Throwable) {
                    Log.d("Request Failed. Error: ", t.message.toString())
                    isLoading.postValue(false)
                    errorMessage.postValue("Something went wrong")
                }
            })
        return coinBalance
    }

    /**
     * Calls for different pages share myGameHistory, so when two are in flight, the response
     * processed last is the one observers end up with.
     */
    fun getMyGameHistory(
        game_type: Int,
        page: Int
    ): LiveData<MyGameHistoryResModel> {
        isLoading.postValue(true)
        apiService.getMyGameHistory("Bearer " + localStorage.token, game_type, page)
            .enqueue(object : Callback<MyGameHistoryResModel> {
                override fun onResponse(
                    call: Call<MyGameHistoryResModel>,
                    response: Response<MyGameHistoryResModel>
                ) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        errorMessage.postValue("")
                        val data = response.body()
                        if (data != null) {
                            myGameHistory.postValue(data)

                        }
                    } else {
                        isLoading.postValue(false)
                        // Retrieve and log the error details
                        val errorBody = response.errorBody()
                        val gson = Gson()
                        if (errorBody != null) {
                            val errorString = errorBody.string()
                            Log.e("Error: ", errorString)
                            val error = try {
                                gson.fromJson(errorString, CommonErrorResModel::class.java)
                            } catch (e: JsonParseException) {
                                null
                            } ?: CommonErrorResModel("Something went wrong")
                            errorMessage.postValue(error.detail)
                            Log.e("Error: ", error.detail)
                        }
                    }
                }

                override fun onFailure(call: Call<MyGameHistoryResModel>, t: Throwable) {
                    Log.d("Request Failed. Error: ", t.message.toString())
                    isLoading.postValue(false)
                    errorMessage.postValue("Something went wrong")
                }
            })
        return myGameHistory
    }

    fun getMyGameBidHistory(game_type: Int, page: Int): LiveData<MyGameBidHistoryResModel> {
        // isLoading is one flag for all methods. If two requests overlap, the first to finish
        // posts false while the other is still running.
        isLoading.postValue(true)
        // Same flow as getMyGameHistory but fills myGameBidHistory.
        apiService.getMyGameBidHistory("Bearer "+ localStorage.token, game_type, page) .enqueue(object : Callback<MyGameBidHistoryResModel> {
                override fun onResponse(
                    call: Call<MyGameBidHistoryResModel>,
                    response: Response<MyGameBidHistoryResModel>
                ) {
                    if (response.isSuccessful) {
                        isLoading.postValue(false)
                        errorMessage.postValue("")
                        val data = response.body()
                        if (data != null) {
                            myGameBidHistory.postValue(data)
                        }
                    } else {
                        isLoading.postValue(false)
                        // Retrieve and log the error details
                        val errorBody = response.errorBody()
                        val gson = Gson()
                        if (errorBody != null) {
                            val errorString = errorBody.string()
                            Log.e("Error: ", errorString)
                            val error = try {
                                gson.fromJson(errorString, CommonErrorResModel::class.java)
                            } catch (e: JsonParseException) {
                                null
                            } ?: CommonErrorResModel("Something went wrong")
                            errorMessage.postValue(error.detail)
                            Log.e("Error: ", error.detail)
                        }
                    }
                }

                override fun onFailure(call: Call<MyGameBidHistoryResModel>, t: Throwable) {
                    Log.d("Request Failed. Error: ", t.message.toString())
                    isLoading.postValue(false)
                    errorMessage.postValue("Something went wrong")
                }
            })
        return myGameBidHistory
    }

    /**
     * This getter never posts isLoading or errorMessage. Observers of those flags see nothing
     * while the count loads or when it fails.
     */
    fun getPlayerCount(): LiveData<PlayerCountResModel> {
        apiService.getPlayerStatus().enqueue(object : Callback<PlayerCountResModel> {
            override fun onResponse(
                call: Call<PlayerCountResModel>,
                response: Response<PlayerCountResModel>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()
                    if (data != null) {
                       playerCount.postValue(data)
                    }
                } else {
                    // Retrieve and log the error details
                    val errorBody = response.errorBody()
                    val gson = Gson()
                    if (errorBody != null) {
                        val errorString = errorBody.string()
                        Log.e("Error: ", errorString)
                        // The parsed detail is only written to the log here. Nothing is posted for
                        // the UI.
                        val error = try {
                            gson.fromJson(errorString, CommonErrorResModel::class.java)
                        } catch (e: JsonParseException) {
                            null
                        } ?: CommonErrorResModel("Something went wrong")
                        Log.e("Error: ", error.detail)
                    }
                }
            }

            // A failed request is only logged, and playerCount keeps its previous value.
            override fun onFailure(call: Call<PlayerCountResModel>, t: Throwable) {
                Log.d("Request Failed. Error: ", t.message.toString())
            }
        })
        return playerCount
    }



    companion object {
        private var gameRepository: GameRepository? = null
        /**
         * This creates the repository on the first call and returns the same object afterwards.
         * The !! holds because the field was assigned just above whenever it was null.
         */
        fun getInstance(): GameRepository {
            if (gameRepository == null) {
                gameRepository = GameRepository()
            }
            return gameRepository!!
        }
    }
}
