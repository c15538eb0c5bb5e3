/*
 * Declares the game backend's HTTP endpoints for Retrofit, which builds an implementation whose
 * methods return a Call that the caller must enqueue or execute. The paths have no leading slash,
 * so they resolve against the base URL's path. Endpoints that need a signed-in user take the full
 * Authorization header value as a parameter, and WithdrawRepository builds it as "Bearer " plus
 * the stored token. The @Body objects are serialized by the converter registered with Retrofit,
 * and responses are parsed into the declared model types.
 */
package com.example.a55clubclone.retrofit

import com.example.a55clubclone.dataclass.AllGameResultResModel
import com.example.a55clubclone.dataclass.AppVersionResponseModel
import com.example.a55clubclone.dataclass.BidRequest
import com.example.a55clubclone.dataclass.CoinBalanceResModel
import com.example.a55clubclone.dataclass.CreateUserRequestModel
import com.example.a55clubclone.dataclass.DepositRequest
import com.example.a55clubclone.dataclass.FeedbackRequestModel
import com.example.a55clubclone.dataclass.GameInfoResModel
import com.example.a55clubclone.dataclass.GameResultRequestModel
import com.example.a55clubclone.dataclass.LoginResponseModel
import com.example.a55clubclone.dataclass.MyGameBidHistoryResModel
import com.example.a55clubclone.dataclass.MyGameHistoryResModel
import com.example.a55clubclone.dataclass.MyTransactionResModel
import com.example.a55clubclone.dataclass.PlayerCountResModel
import com.example.a55clubclone.dataclass.ResetPasswordRequestModel
import com.example.a55clubclone.dataclass.SendOtpRequest
import com.example.a55clubclone.dataclass.UserDetails
import com.example.a55clubclone.dataclass.VerifyOtpRequest
import com.example.a55clubclone.dataclass.WithdrawRequest
import com.example.a55clubclone.dataclass.auth.AuthRequestModel
import com.example.a55clubclone.dataclass.auth.CommonSucessResModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * This is sent without an Authorization header, like the other OTP and password calls above
     * createUser.
     */
    @POST("get_token")
    fun getUserToken(@Body authRequestModel: AuthRequestModel): Call<LoginResponseModel>

    @POST("verify_otp")
    fun verifyOtp(@Body verifyOtpRequest: VerifyOtpRequest): Call<LoginResponseModel>
    @GET("app/get_version_info")
    fun getAppVersion(): Call<AppVersionResponseModel>
    @POST("send_otp")
    fun sendOtp(@Body sendOtpRequest: SendOtpRequest): Call<CommonSucessResModel>
    @GET("game/get_game_info")
    fun getGameInfo(@Query("game_type") game_type: Int): Call<GameInfoResModel>
    @FormUrlEncoded
    @POST("login")
    fun loginUser(
        @Field("username") username: String,
        @Field("password") password: String
    ): Call<LoginResponseModel>
    /**
     * Unlike the login and OTP calls, this one requires an Authorization header; the trailing
     * slash in "users/" is part of the path sent.
     */
    @POST("users/")
    fun createUser(@Header("Authorization") authorization: String,
                   @Body createUserRequestModel: CreateUserRequestModel
    ): Call<LoginResponseModel>
    @POST("forgot_password")
    fun forgotPassword(@Body sendOtpRequest: SendOtpRequest): Call<CommonSucessResModel>
    @GET("game/get_player_stats")
    fun getPlayerStatus(): Call<PlayerCountResModel>
    @POST("reset_password")
    fun resetPasswordVerify(@Body resetPasswordRequestModel: ResetPasswordRequestModel): Call<LoginResponseModel>

    @GET("coin/")
    fun getCoinBalance(
        @Header("Authorization") authorization: String,
    ): Call<CoinBalanceResModel>

    /**
     * Both query parameters are non-null, so every request carries them; an empty search string is
     * sent as "search_transaction_id=" with no value.
     */
    @GET("transaction/my_transactions")
    fun getMyTransaction(@Header("Authorization") authorization: String,
                              @Query("page_no") page_no: Int,
                              @Query("search_transaction_id") search_transaction_id: String
    ): Call<MyTransactionResModel>

    @POST("transaction/deposit_request")
    fun depositRequest(@Header("Authorization") authorization: String,
                              @Body depositRequest: DepositRequest,
    ): Call<CommonSucessResModel>
    /**
     * WithdrawRepository.withDrawMoney calls this and reports success only for a 2xx status with a
     * non-null body.
     */
    @POST("transaction/withdraw_request")
    fun withdrawRequest(@Header("Authorization") authorization: String,
                        @Body withdrawRequest: WithdrawRequest,
    ): Call<CommonSucessResModel>
    @POST("game/bid")
    fun placeBid(@Header("Authorization") authorization: String,
                 @Body bidRequest: BidRequest,
    ): Call<CommonSucessResModel>

    /**
     * Paging here uses page_no, while the history endpoints below use page; each name must match
     * the server's query key.
     */
    @GET("game/get_result")
    fun getGameResult(@Header("Authorization") authorization: String,
                      @Query("game_id") game_id: Int,
                      @Query("page_no") page_no: Int
    ): Call<GameResultRequestModel>

    @GET("game/get_my_game_history")
    fun getMyGameHistory(@Header("Authorization") authorization: String,
                      @Query("game_type") game_type: Int,
                      @Query("page") page: Int
    ): Call<MyGameHistoryResModel>

    @GET("game/get_my_game_bids_history")
    fun getMyGameBidHistory(@Header("Authorization") authorization: String,
                         @Query("game_type") game_type: Int,
                         @Query("page") page: Int
    ): Call<MyGameBidHistoryResModel>

    /**
     * This is the only history endpoint here that is sent without an Authorization header.
     */
    @GET("game/get_game_history")
    fun getAllGameHistory(
        @Query("game_type") game_type: Int,
        @Query("page") page: Int
    ): Call<AllGameResultResModel>
    /**
     * It shares the "users/" path with createUser; the HTTP method decides which call the server
     * handles.
     */
    @GET("users/")
    fun getUserDetails(@Header("Authorization") authorization: String): Call<UserDetails>

    /**
     * The parameter name does not matter to Retrofit; the FeedbackRequestModel object is what gets
     * serialized as the body.
     */
    @POST("users/submit_feedback")
    fun submitFeedback(@Header("Authorization") authorization: String,
                       @Body submitFeedbackRequest: FeedbackRequestModel,
    ): Call<CommonSucessResModel>
}
