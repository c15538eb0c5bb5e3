/*
 * Runs a timed betting round screen: it shows coin balance, player count, a round countdown and
 * two paged history tabs, all fed by GameViewModel LiveData. Fetching game info starts a
 * CountDownTimer aligned to the server's remaining time. When the countdown ends, the screen polls
 * the round result every 500 ms until a result number arrives. It then shows a win or lose popup
 * if the player bid, and fetches the next round's info, which restarts the countdown. The four
 * duration buttons set gameType, which later fetches and the prev/next pagination read.
 */
package com.example.a55clubclone

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.a55clubclone.adapter.MyGameHistoryAdapter
import com.example.a55clubclone.adapter.QuickGameHistoryAdapter
import com.example.a55clubclone.common.LoadingScreen
import com.example.a55clubclone.databinding.ActivityMainBinding
import com.example.a55clubclone.viewmodel.GameViewModel
import java.util.Timer
import java.util.TimerTask

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private var gameName: String = "Win Go 30 sec";
    /**
     * Ranges over 1 to 4, one per duration button (30 sec, 1 min, 3 min, 5 min); the history
     * fetches and pagination read it at call time.
     */
    private var gameType: Int = 1; // Default / Selected
    private var playerCount: Int = 1057;
    /**
     * Set by the gameInfo observer and stays 0 until the first game info arrives; result polling
     * and every bet bottom sheet use it.
     */
    private var gameId: Int = 0;
    private lateinit var gameViewModel: GameViewModel
    private lateinit var gameHistoryAdapter: GameHistoryAdapter // Declare adapter
    private lateinit var myGameHistoryAdapter: MyGameHistoryAdapter // Declare adapter
    private var countDownTimer: CountDownTimer? = null
    /**
     * Refreshes the player count; cancelled in onDestroy, so no thread outlives the screen.
     */
    private val timer = Timer()
    /**
     * Shared by the delayed countdown start and the result polling, so onDestroy can clear both
     * with one removeCallbacksAndMessages call.
     */
    private val handler = Handler()
    /**
     * One poll step: it asks for the round result and page 1 of both personal histories. The
     * gameResult observer posts it again while result_number is still null, which makes it a 500
     * ms polling loop that ends once a result is settled.
     */
    private val restartTimerRunnable = Runnable {
        gameViewModel.fetchGameResult(gameId, 1)
        gameViewModel.fetchMyGameBidHistory(gameType, 1)
        gameViewModel.fetchMyGameHistory(gameType, 1)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Highlight the default game type button
        updateButtonStyles(binding.sec30Btn)
        // The ViewModel comes from ViewModelProvider, so it outlives a configuration change; the
        // observers below are registered again on each onCreate.
        gameViewModel = ViewModelProvider(this).get(GameViewModel::class.java)

        // Opens on the Game History tab, which registers the allGameHistory observer and binds
        // prev/next before the first fetch below returns.
        setGameHistory()
        binding.gameHistoryBtn.setOnClickListener {
            setGameHistory()
        }

        binding.myResultBtn.setOnClickListener {
            setMyResult()
        }

        // Fetch coin balance
        gameViewModel.fetchCoinBalance()
        // The balance is shown as the rupee sign followed by num_of_coins, e.g. 250 shows "₹250".
        gameViewModel.coinBalance.observe(this) { coinBalance ->
            binding.coinBalance.text = "₹${coinBalance.num_of_coins}"
        }

        // Fetch game history
        gameViewModel.fetchAllGameHistory(gameType, 1)
        // Bid history feeds the My Result tab, while myGameHistory feeds the horizontal result
        // strip observed further down.
        gameViewModel.fetchMyGameBidHistory(gameType, 1)
        gameViewModel.fetchMyGameHistory(gameType, 1)

        // Fetch player count
        gameViewModel.fetchPlayerCount()

        // Refresh player count every 5 seconds
        // Runs on the Timer's own thread, not the UI thread. Its first run comes at once because
        // delay is 0.
        val task = object : TimerTask() {
            override fun run() {
                gameViewModel.fetchPlayerCount()
            }
        }

        val delay = 0L
        val interval = 5000L
        // Fixed-rate scheduling measures each run from the planned start, so a late run is
        // followed by runs closer together rather than drifting.
        timer.scheduleAtFixedRate(task, delay, interval)

        gameViewModel.playerCount.observe(this) { playerCount ->
            binding.playerCount.text = playerCount.data.toString()
        }

        // Observe game info
        gameViewModel.gameInfo.observe(this) { gameInfo ->
            binding.gameNo.text = "Game No.: ${gameInfo.game_id + 10000000}"
            gameId = gameInfo.game_id
            // The delay is the fractional part of time_remaining, so the countdown starts on a
            // whole second. For example, 27.4 s waits 400 ms and then starts a 27 s countdown.
            handler.postDelayed({
                startTimer(gameInfo.time_remaining.toInt()) // Start the timer with the initial value
            }, ((gameInfo.time_remaining - gameInfo.time_remaining.toInt()) * 1000).toLong()) // Delay
        }

        // Each emission builds a new QuickGameHistoryAdapter instead of updating one. An empty
        // list swaps the strip for the not-played label.
        gameViewModel.myGameHistory.observe(this) { myGameHistory ->
            val adapter = QuickGameHistoryAdapter(this, myGameHistory.data)
            binding.gameResultRecyclerview.adapter = adapter

            if (myGameHistory.data.isEmpty()) {
                binding.notPlayedTextLabel.visibility = View.VISIBLE
                binding.gameResultRecyclerview.visibility = View.GONE
            } else {
                binding.notPlayedTextLabel.visibility = View.GONE
                binding.gameResultRecyclerview.visibility = View.VISIBLE
            }
        }

        // Every emission refreshes the balance. A null result_number means the round is not
        // settled yet, so the poll is retried in 500 ms. A settled result fetches the next round's
        // info and page 1 of the full history. A popup follows only if the player bid: a win when
        // win_coins is above zero, otherwise a loss.
        gameViewModel.gameResult.observe(this) { gameResult ->
            gameViewModel.fetchCoinBalance()
            if(gameResult != null) {
                if(gameResult.result_number == null) {
                    handler.postDelayed(restartTimerRunnable, 500);
                } else {
                    // The next round's game info reaches the gameInfo observer, which sets the new
                    // gameId and starts a fresh countdown, closing the round cycle.
                    gameViewModel.fetchGameInfo(gameType)
                    gameViewModel.fetchAllGameHistory(gameType, 1)

                    if(gameResult.total_bid > 0) {
                        if(gameResult.win_coins>0) {
                            // Handle win
                            val builder = AlertDialog.Builder(this, R.style.TransparentAlertDialog)

                            // Get the layout inflater
                            val inflater = layoutInflater
                            val dialogView = inflater.inflate(R.layout.win_popup, null)
                            builder.setView(dialogView)

                            // Get references to views in the custom layout
                            val gameResultNumber = dialogView.findViewById<TextView>(R.id.gameResultNumber)
                            val winNumberTestView = dialogView.findViewById<TextView>(R.id.winNumberTestView)
                            val winSizeTextView = dialogView.findViewById<TextView>(R.id.winSizeTextView)
                            val winColorTextView = dialogView.findViewById<TextView>(R.id.winColorTextView)
                            val winCoinsTextView = dialogView.findViewById<TextView>(R.id.winCoinsTextView)
                            val winOkBtn = dialogView.findViewById<FrameLayout>(R.id.winOkBtn)

                            // Set data
                            gameResultNumber.text = "Result No.: ${gameResult.game_id + 10000000}"
                            winNumberTestView.text = gameResult.result_number.toString()
                            winSizeTextView.text = gameResult.result_size.toString()
                            winColorTextView.text = gameResult.result_color.toString()
                            winCoinsTextView.text = "₹${gameResult.win_coins}/- Rs."

                            // Create the dialog
                            val alertDialog = builder.create()

                            // Tapping OK closes the popup early; otherwise the delayed dismiss
                            // below closes it.
                            winOkBtn.setOnClickListener {
                                alertDialog.dismiss()
                            }

                            alertDialog.show()

                            // This is a new local Handler, not the field, so onDestroy's
                            // removeCallbacksAndMessages does not remove this 3 s auto-dismiss;
                            // the isShowing check skips it if OK was already tapped.
                            val handler = Handler()
                            handler.postDelayed({
                                if (alertDialog.isShowing) {
                                    alertDialog.dismiss()
                                }
                            }, 3000)
                        } else {
                            // Handle lose
                            val builder = AlertDialog.Builder(this, R.style.TransparentAlertDialog)

                            // Get the layout inflater
                            val inflater = layoutInflater
                            val dialogView = inflater.inflate(R.layout.lose_popup, null)
                            builder.setView(dialogView)

                            // Get references to views in the custom layout
                            val gameResultNumber = dialogView.findViewById<TextView>(R.id.loseGameResultNumber)
                            val loseNumberTestView = dialogView.findViewById<TextView>(R.id.loseNumberTestView)
                            val loseSizeTextView = dialogView.findViewById<TextView>(R.id.loseSizeTextView)
                            val loseColorTextView = dialogView.findViewById<TextView>(R.id.loseColorTextView)
                            // The lose layout's OK button is looked up by the same winOkBtn id as
                            // in the win layout.
                            val winOkBtn = dialogView.findViewById<FrameLayout>(R.id.winOkBtn)

                            // Set data
                            gameResultNumber.text = "Result No.: ${gameResult.game_id + 10000000}"
                            loseNumberTestView.text = gameResult.result_number.toString()
                            loseSizeTextView.text = gameResult.result_size.toString()
                            loseColorTextView.text = gameResult.result_color.toString()

                            // Create the dialog
                            val alertDialog = builder.create()

                            winOkBtn.setOnClickListener {
                                alertDialog.dismiss()
                            }

                            alertDialog.show()

                            // Same 3 s auto-dismiss as the win popup, again on a local Handler
                            // outside onDestroy's cleanup.
                            val handler = Handler()
                            handler.postDelayed({
                                if (alertDialog.isShowing) {
                                    alertDialog.dismiss()
                                }
                            }, 3000)
                        }
                    }
                }
            }
        }

        // Fetch game info
        gameViewModel.fetchGameInfo(1)

        // Button listeners
        binding.sec30Btn.setOnClickListener {
            // Each duration button sets gameName (the bottom sheet title), gameType and the
            // highlight, then refetches with its literal type. The new game info restarts the
            // countdown through the gameInfo observer.
            gameName = "Win Go 30 sec"; gameType = 1; updateButtonStyles(
            binding.sec30Btn
        )
            binding.gameSubtitle.text = "Win Go 30 seconds"

            // Fetch game info
            gameViewModel.fetchGameInfo(1)
            gameViewModel.fetchAllGameHistory(1, 1)
            gameViewModel.fetchMyGameBidHistory(1, 1)
        }
        binding.min1Btn.setOnClickListener {
            gameName = "Win Go 1 min"; gameType = 2; updateButtonStyles(
            binding.min1Btn
        )
            binding.gameSubtitle.text = "Win Go 1 Minutes"

            // Fetch game info
            gameViewModel.fetchGameInfo(2)
            gameViewModel.fetchAllGameHistory(2, 1)
            gameViewModel.fetchMyGameBidHistory(2, 1)
        }
        binding.min3Btn.setOnClickListener {
            gameName = "Win Go 3 min"; gameType = 3; updateButtonStyles(
            binding.min3Btn
        )
            binding.gameSubtitle.text = "Win Go 3 Minutes"

            // Fetch game info
            gameViewModel.fetchGameInfo(3)
            gameViewModel.fetchAllGameHistory(3, 1)
            gameViewModel.fetchMyGameBidHistory(3, 1)
        }
        binding.min5Btn.setOnClickListener {
            gameName = "Win Go 5 min"; gameType = 4; updateButtonStyles(
            binding.min5Btn
        )
            binding.gameSubtitle.text = "Win Go 5 Minutes"

            // Fetch game info
            gameViewModel.fetchGameInfo(4)
            gameViewModel.fetchAllGameHistory(4, 1)
            gameViewModel.fetchMyGameBidHistory(4, 1)
        }
        binding.depositeBtn.setOnClickListener {
            val intent = Intent(this, DepositActivity::class.java)
            startActivity(intent)
        }
        binding.withdrawBtn.setOnClickListener {
            val intent = Intent(this, WithdrawActivity::class.java)
            startActivity(intent)
        }
        binding.menuBtn.setOnClickListener {
            val intent = Intent(this, MenuActivity::class.java)
            startActivity(intent)
        }
        // Every bet button opens the bottom sheet with the current gameId and gameName and its own
        // option string: a color, a digit 0 to 9, "big" or "small".
        binding.greenButton.setOnClickListener {
            showBottomSheet(gameId, gameName, "green")
        }
        binding.redButton.setOnClickListener {
            showBottomSheet(gameId, gameName, "red")
        }
        binding.violetButton.setOnClickListener {
            showBottomSheet(gameId, gameName, "violet")
        }
        binding.btnZero.setOnClickListener {
            showBottomSheet(gameId, gameName, "0")
        }
        binding.btnOne.setOnClickListener {
            showBottomSheet(gameId, gameName, "1")
        }
        binding.btnTwo.setOnClickListener {
            showBottomSheet(gameId, gameName, "2")
        }
        binding.btnThree.setOnClickListener {
            showBottomSheet(gameId, gameName, "3")
        }
        binding.btnFour.setOnClickListener {
            showBottomSheet(gameId, gameName, "4")
        }
        binding.btnFive.setOnClickListener {
            showBottomSheet(gameId, gameName, "5")
        }
        binding.btnSix.setOnClickListener {
            showBottomSheet(gameId, gameName, "6")
        }
        binding.btnSeven.setOnClickListener {
            showBottomSheet(gameId, gameName, "7")
        }
        binding.btnEight.setOnClickListener {
            showBottomSheet(gameId, gameName, "8")
        }
        binding.btnNine.setOnClickListener {
            showBottomSheet(gameId, gameName, "9")
        }
        binding.btnBig.setOnClickListener {
            showBottomSheet(gameId, gameName, "big")
        }
        binding.btnSmall.setOnClickListener {
            showBottomSheet(gameId, gameName, "small")
        }

        // Null and empty messages are skipped, so clearing the error LiveData shows no toast.
        gameViewModel.errorMessage.observe(this) { errorMessage ->
            if(errorMessage != null && errorMessage != "") {
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }

        // Any exception from hiding the loading dialog is caught so the observer keeps running;
        // the catch block does nothing with it.
        gameViewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                LoadingScreen.showLoadingDialog(this)
            } else {
                try {
                    LoadingScreen.hideLoadingDialog()
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        }
    }

    /**
     * Cancels any running countdown first so only one ever drives the stopwatch. For example,
     * timeRemaining 27 gives a 27000 ms timer that ticks each 1000 ms.
     */
    @SuppressLint("SetTextI18n")
    private fun startTimer(timeRemaining: Int) {
        // Cancel previous timer if it exists
        countDownTimer?.cancel()

        // Create a new CountDownTimer with the initial value
        countDownTimer = object : CountDownTimer((timeRemaining * 1000).toLong(), 1000) {
            // Integer division floors the milliseconds. For example, 75000 ms gives 75 s, shown as
            // "1:15", and 10999 ms gives 10 s, which already locks bidding.
            override fun onTick(millisUntilFinished: Long) {
                // Update UI with the remaining time
                val secondsRemaining = millisUntilFinished / 1000
                val minutesRemaining = secondsRemaining / 60
                val secondsInCurrentMinute = secondsRemaining % 60
                binding.stopwatch.text = String.format("%d:%02d", minutesRemaining, secondsInCurrentMinute)
                // Bidding is locked when 10 s or fewer remain: the selection panel is disabled and
                // the overlay is shown. showBottomSheet checks the same limit from the stopwatch
                // text.
                binding.selectionPanel.isEnabled = secondsRemaining > 10
                if (secondsRemaining <= 10) {
                    binding.biddingDisabledLayout.visibility = View.VISIBLE
                } else {
                    binding.biddingDisabledLayout.visibility = View.GONE
                }
            }

            // Fires after the last tick, so the stopwatch is forced to "0:00". It then starts
            // result polling 500 ms later through the shared handler.
            override fun onFinish() {
                // Handle timer finished event
                binding.stopwatch.text = "0:00"
                handler.postDelayed(restartTimerRunnable, 500);
            }
        }.apply { start() }
    }

    /**
     * Stops what would outlive the screen: the player-count timer, the countdown and the posted
     * result polls and countdown starts.
     */
    override fun onDestroy() {
        timer.cancel()
        countDownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Reads the limit from the stopwatch text in "m:ss" form. "0:09" is refused with a toast,
     * while "1:05" and "0:11" open the sheet. The check depends on the text always matching the
     * onTick format.
     */
    private fun showBottomSheet(gameId: Int, gameTitle:String, selectOption:String) {
        if(binding.stopwatch.text.toString().split(":").last().toInt() <= 10 && binding.stopwatch.text.toString().split(":").first().toInt() == 0) {
            Toast.makeText(this, "bidding is not allowed in last 10 seconds", Toast.LENGTH_SHORT).show()
        } else {
            val bottomSheet = MyBottomSheetDialogFragment.newInstance(gameId, gameTitle, selectOption)
            bottomSheet.show(supportFragmentManager, "MyBottomSheetDialogFragment")
        }
    }

    // Function to update the styles
    private fun updateButtonStyles(selectedButton: View) {
        // Reset all buttons to the default style
        listOf(binding.sec30Btn, binding.min1Btn, binding.min3Btn, binding.min5Btn).forEach { button ->
            button.setBackgroundResource(R.drawable.rounded_corner_square) // Default background
            button.setTextColor(ContextCompat.getColor(this, R.color.black)) // Default text color
        }

        // Update the clicked button style
        selectedButton.setBackgroundResource(R.drawable.rounded_corner_square_selected) // Selected background
        (selectedButton as TextView).setTextColor(ContextCompat.getColor(this, R.color.white)) // Selected text color
    }

    /**
     * Both tabs share resultRecyclerView and the prev/next buttons. Each call replaces the adapter,
     * the list observers and the click listeners, so the last chosen tab owns pagination.
     */
    private fun setGameHistory() {
        // Button Styling
        binding.gameHistoryBtn.backgroundTintList = getColorStateList(R.color.blue_color)
        binding.gameHistoryBtn.setTextColor(getColor(R.color.white))
        binding.myResultBtn.backgroundTintList = getColorStateList(R.color.grey)
        binding.myResultBtn.setTextColor(getColor(R.color.black))

        // The other tab's observer goes, so that its refreshes leave this tab's prev/next alone.
        gameViewModel.allGameHistory.removeObservers(this)
        gameViewModel.myGameBidHistory.removeObservers(this)

        // UI Updates
        binding.gameHistoryTitleBar.visibility = View.VISIBLE
        // Initialize RecyclerView
        binding.resultRecyclerView.layoutManager = LinearLayoutManager(this)

        // Initialize adapter
        gameHistoryAdapter = GameHistoryAdapter(this)
        binding.resultRecyclerView.adapter = gameHistoryAdapter

        // Initialize game history RecyclerView
        binding.gameResultRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Each page replaces the adapter list and the page label. prev and next are hidden when
        // the response has no prev_page or next_page, so page 1 shows only next.
        gameViewModel.allGameHistory.observe(this) { allGameHistory ->
            Log.d("gameHistory", allGameHistory.toString())
            gameHistoryAdapter.updateList(allGameHistory.data)
            binding.gameHistoryCurrentPageTextView.text = allGameHistory.current_page.toString()

            if(allGameHistory.prev_page == null) {
                binding.prevBtn.visibility = View.GONE
            } else {
                binding.prevBtn.visibility = View.VISIBLE
            }
            if(allGameHistory.next_page == null) {
                binding.nextBtn.visibility = View.GONE
            } else {
                binding.nextBtn.visibility = View.VISIBLE
            }
        }

        // The page is fetched for the gameType current at click time, so after a duration change
        // it pages through the new game's history. The null check means the fallback to page 1 is
        // not reached in practice.
        binding.prevBtn.setOnClickListener {
            if(gameViewModel.allGameHistory.value?.prev_page != null)
            gameViewModel.fetchAllGameHistory(gameType, gameViewModel.allGameHistory.value?.prev_page ?: 1)
        }

        binding.nextBtn.setOnClickListener {
            if(gameViewModel.allGameHistory.value?.next_page != null)
                gameViewModel.fetchAllGameHistory(gameType, gameViewModel.allGameHistory.value?.next_page ?: 1)
        }

    }

    /**
     * Mirrors setGameHistory for the player's own bids. It hides the history title bar and does
     * not set the current-page label.
     */
    private fun setMyResult() {
        // Button Styling
        binding.gameHistoryBtn.backgroundTintList = getColorStateList(R.color.grey)
        binding.gameHistoryBtn.setTextColor(getColor(R.color.black))
        binding.myResultBtn.backgroundTintList = getColorStateList(R.color.blue_color)
        binding.myResultBtn.setTextColor(getColor(R.color.white))

        // Dropping both observers before adding one keeps repeated tab taps from stacking
        // observers on the same LiveData.
        gameViewModel.allGameHistory.removeObservers(this)
        gameViewModel.myGameBidHistory.removeObservers(this)

        // UI Updates
        binding.gameHistoryTitleBar.visibility = View.GONE
        // Initialize RecyclerView
        binding.resultRecyclerView.layoutManager = LinearLayoutManager(this)

        // Initialize adapter
        myGameHistoryAdapter = MyGameHistoryAdapter(this)
        binding.resultRecyclerView.adapter = myGameHistoryAdapter

        // Initialize game history RecyclerView
        binding.gameResultRecyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Same prev/next visibility rule as the history tab, driven by the bid history's prev_page
        // and next_page.
        gameViewModel.myGameBidHistory.observe(this) { myGameBidHistory ->
            myGameHistoryAdapter.updateList(myGameBidHistory.data)

            if(myGameBidHistory.prev_page == null) {
                binding.prevBtn.visibility = View.GONE
            } else {
                binding.prevBtn.visibility = View.VISIBLE
            }
            if(myGameBidHistory.next_page == null) {
                binding.nextBtn.visibility = View.GONE
            } else {
                binding.nextBtn.visibility = View.VISIBLE
            }
        }

        // These listeners replace the history tab's, so prev/next page through bid history until
        // Game History is chosen again.
        binding.prevBtn.setOnClickListener {
            if(gameViewModel.myGameBidHistory.value?.prev_page != null)
                gameViewModel.fetchMyGameBidHistory(gameType, gameViewModel.myGameBidHistory.value?.prev_page ?: 1)
        }

        binding.nextBtn.setOnClickListener {
            if(gameViewModel.myGameBidHistory.value?.next_page != null)
                gameViewModel.fetchMyGameBidHistory(gameType, gameViewModel.myGameBidHistory.value?.next_page ?: 1)
        }

    }
}
