package com.example.a55clubclone

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.example.a55clubclone.adapter.MyGameHistoryAdapter
import com.example.a55clubclone.adapter.QuickGameHistoryAdapter
import com.example.a55clubclone.dataclass.BidHistory
import com.example.a55clubclone.dataclass.Game
import com.example.a55clubclone.dataclass.GameResultData
import com.example.a55clubclone.dataclass.GameResultRequestModel
import com.example.a55clubclone.dataclass.MyGameHistoryData
import com.example.a55clubclone.repository.GameRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Jobs 6 to 8 on the game screen, opened by the intent the splash sends for a logged-in user. A
 * round's end is reached by moving the stand-in's clock (backend.advance) and Robolectric's clock.
 */
@RunWith(RobolectricTestRunner::class)
class GameTest {
    private val repo get() = GameRepository.getInstance()
    private val looper get() = shadowOf(Looper.getMainLooper())
    private var controller: ActivityController<MainActivity>? = null
    private lateinit var main: MainActivity

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        System.clearProperty("backend.startCoins")
        AppHost.backend.down(false)
    }

    /** A new user with that many coins, logged in; the game screen opened by the intent the splash sends. */
    private fun open(coins: Int = 1000) {
        System.setProperty("backend.startCoins", "$coins")
        AppHost.logIn()
        // The repository outlives screens: wait for this screen's own game info, not an earlier one.
        val before = repo.gameInfoData.value
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup()
        main = controller!!.get()
        AppHost.waitUntil { repo.gameInfoData.value !== before && text(R.id.coinBalance) == "₹$coins" }
        looper.idleFor(Duration.ofSeconds(1))
    }

    private fun view(id: Int): View = main.findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()
    private fun click(id: Int) { view(id).performClick(); AppHost.idle() }
    private fun seconds() = text(R.id.stopwatch).split(":").let { it[0].toInt() * 60 + it[1].toInt() }
    private fun gameNo(id: Int) = "Game No.: ${id + 10000000}"

    /** The texts of that view in each row the list shows, laid out as the screen lays it out. */
    private fun rows(list: Int, id: Int): List<String> {
        val rv = view(list) as RecyclerView
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        rv.layout(0, 0, rv.measuredWidth, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    /**
     * Lets the round shown end on the stand-in and on screen: at 0:00 the app polls the result, and the
     * settled result opens the next round.
     */
    private fun finishRound(): GameResultRequestModel {
        val info = repo.gameInfoData.value!!
        var settled: GameResultRequestModel? = null
        val watch = Observer<GameResultRequestModel> { if (it.game_id == info.game_id && it.result_number != null) settled = it }
        repo.gameResult.observeForever(watch)
        AppHost.backend.advance((info.time_remaining * 1000).toLong() + 1000)
        looper.idleFor(Duration.ofSeconds(maxOf(0, seconds() - 1).toLong()))
        AppHost.waitUntil { looper.idleFor(Duration.ofMillis(100)); settled != null }
        repo.gameResult.removeObserver(watch)
        AppHost.waitUntil { text(R.id.gameNo) != gameNo(info.game_id) }
        looper.idleFor(Duration.ofSeconds(1))
        return settled!!
    }

    private fun sheet() = main.supportFragmentManager.findFragmentByTag("MyBottomSheetDialogFragment")

    /** Opens the sheet with that bet button, clicks those sheet buttons, then "Bid N"; the sheet closes. */
    private fun bid(button: Int, vararg choices: Int) {
        click(button)
        val sheet = sheet()!!.requireView()
        choices.forEach { sheet.findViewById<View>(it).performClick() }
        sheet.findViewById<View>(R.id.total_amount_button).performClick()
        AppHost.waitUntil { sheet() == null }
    }

    private fun popup(id: Int): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun tint(v: View) = v.backgroundTintList!!.defaultColor
    private fun color(id: Int) = ContextCompat.getColor(RuntimeEnvironment.getApplication(), id)

    @Test
    fun playRound() {
        open()
        assertTrue(text(R.id.playerCount).toInt() >= 1)
        val first = repo.gameInfoData.value!!.game_id
        assertEquals(gameNo(first), text(R.id.gameNo))
        assertEquals(View.VISIBLE, view(R.id.notPlayedTextLabel).visibility)
        assertEquals(View.GONE, view(R.id.gameResultRecyclerview).visibility)

        // A round without a bid settles without a popup; the next round starts and the history shows the old one.
        finishRound()
        val second = repo.gameInfoData.value!!.game_id
        assertEquals(gameNo(second), text(R.id.gameNo))
        assertNull(popup(R.id.winOkBtn))
        AppHost.waitUntil { rows(R.id.resultRecyclerView, R.id.gameNumber).firstOrNull() == "${first + 10000000}" }
        val left = seconds()
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(left - 2, seconds())

        // At 0:00 before the stand-in settles, the result is polled again every 500 ms until it is.
        looper.idleFor(Duration.ofSeconds(left.toLong()))
        assertEquals("0:00", text(R.id.stopwatch))
        AppHost.waitUntil { looper.idleFor(Duration.ofMillis(500)); repo.gameResult.value?.run { game_id == second && result_number == null } == true }
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(gameNo(second), text(R.id.gameNo))
        AppHost.backend.advance(40_000)
        AppHost.waitUntil { looper.idleFor(Duration.ofMillis(500)); text(R.id.gameNo) != gameNo(second) }

        // The game-type buttons switch the round, its countdown and the selected style.
        for ((button, subtitle, length) in listOf(Triple(R.id.min1Btn, "Win Go 1 Minutes", 60), Triple(R.id.min3Btn, "Win Go 3 Minutes", 180),
                Triple(R.id.min5Btn, "Win Go 5 Minutes", 300), Triple(R.id.sec30Btn, "Win Go 30 seconds", 30))) {
            val shown = text(R.id.gameNo)
            click(button)
            assertEquals(subtitle, text(R.id.gameSubtitle))
            assertEquals(color(R.color.white), (view(button) as TextView).currentTextColor)
            AppHost.waitUntil { text(R.id.gameNo) != shown }
            looper.idleFor(Duration.ofSeconds(1))
            assertTrue(seconds() < length)
        }

        // Recreated, as on rotation, while a request is out: the new screen shows a loading dialog of
        // its own, and the old screen's players-online timer ends.
        fun timers() = Thread.getAllStackTraces().keys.count { it.name.startsWith("Timer-") }
        val before = timers()
        repo.isLoading.value = true
        val loading = ShadowDialog.getLatestDialog()
        main = controller!!.recreate().get()
        assertTrue(ShadowDialog.getLatestDialog() !== loading)
        repo.isLoading.value = false
        AppHost.waitUntil { timers() == before }
    }

    @Test
    fun placeBet() {
        open()
        finishRound()
        click(R.id.red_button)
        val sheet = sheet()!!.requireView()
        fun show(id: Int) = sheet.findViewById<TextView>(id).text.toString()
        assertEquals("Win Go 30 sec", show(R.id.title))
        assertEquals("red", show(R.id.selected_amount))
        assertEquals("Bid 1", show(R.id.total_amount_button))
        // Amount 10 times multiplier 5; then one more and one less of the multiplier.
        sheet.findViewById<View>(R.id.hundredBalanceButton).performClick()
        sheet.findViewById<View>(R.id.multiFive).performClick()
        assertEquals("50", show(R.id.totalBidAmount))
        assertEquals("Bid 50", show(R.id.total_amount_button))
        sheet.findViewById<View>(R.id.quantity_increase).performClick()
        assertEquals("Bid 60", show(R.id.total_amount_button))
        sheet.findViewById<View>(R.id.quantity_decrease).performClick()
        assertEquals("Bid 50", show(R.id.total_amount_button))
        sheet.findViewById<View>(R.id.total_amount_button).performClick()
        AppHost.waitUntil { sheet() == null && text(R.id.coinBalance) == "₹950" }
    }

    @Test
    fun betRules() {
        open(coins = 5)
        finishRound()
        // The multiplier never drops below 1, and amount 100 times 1 is more than the user has: the server's detail.
        bid(R.id.btnBig, R.id.twoHundredBalanceButton, R.id.multiOne, R.id.quantity_decrease)
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Insufficient coins" }
        assertEquals("₹5", text(R.id.coinBalance))

        // Bets open until 0:11 and are refused from 0:10 on, with the panel covered.
        while (seconds() > 11) looper.idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, view(R.id.biddingDisabledLayout).visibility)
        click(R.id.green_button)
        sheet()!!.requireView().findViewById<View>(R.id.cancel_button).performClick()
        AppHost.waitUntil { sheet() == null }
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("0:10", text(R.id.stopwatch))
        assertEquals(View.VISIBLE, view(R.id.biddingDisabledLayout).visibility)
        click(R.id.green_button)
        assertEquals("bidding is not allowed in last 10 seconds", ShadowToast.getTextOfLatestToast())
        assertNull(sheet())
    }

    @Test
    fun gatewayDown() { // jobs 6 and 7 while a gateway answers 502 with a plain-text body
        open()
        finishRound()
        AppHost.backend.down(true)
        bid(R.id.btnSmall)
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong" }
        ShadowToast.reset()
        click(R.id.min1Btn)
        looper.idleFor(Duration.ofSeconds(5))
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Something went wrong" }
        assertTrue(!main.isFinishing)
    }

    @Test
    fun bidChoicesAndTheirStatus() {
        open()
        finishRound()
        bid(R.id.green_button); bid(R.id.red_button); bid(R.id.btnBig); bid(R.id.btnSeven)
        click(R.id.sec30Btn)
        click(R.id.myResultBtn)
        AppHost.waitUntil { rows(R.id.resultRecyclerView, R.id.bidText) == listOf("7", "Big", "", "") }
        assertEquals(List(4) { "Processing" }, rows(R.id.resultRecyclerView, R.id.status))
        assertEquals(List(4) { "..." }, rows(R.id.resultRecyclerView, R.id.amount))
        val rv = view(R.id.resultRecyclerView) as RecyclerView
        val icons = (0 until 4).map { ((rv.getChildAt(it).findViewById<View>(R.id.icon_view).background as GradientDrawable).color!!.defaultColor) }
        assertEquals(listOf(R.color.blue_color, R.color.blue_color, R.color.deep_red, R.color.green).map(::color), icons)

        // Settled: each bid won or lost by the server's result.
        val n = finishRound().result_number!!
        fun row(won: Boolean, win: Int) = if (won) "Succeed +₹$win" else "Failed -₹1"
        val expected = listOf(row(n == 7, 9), row(n >= 5, 2), row(n % 2 == 0, 2), row(n % 2 == 1, 2))
        AppHost.waitUntil {
            rows(R.id.resultRecyclerView, R.id.status).zip(rows(R.id.resultRecyclerView, R.id.amount)) { s, a -> "$s $a" } == expected
        }
        assertTrue(rows(R.id.resultRecyclerView, R.id.date_time).all { it.matches(Regex("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d")) })
    }

    @Test
    fun winAndLosePopups() {
        open()
        finishRound()
        // Red and green: one of them always wins 2.
        bid(R.id.red_button); bid(R.id.green_button)
        val won = finishRound()
        val win = popup(R.id.winCoinsTextView)!!
        assertEquals("Result No.: ${won.game_id + 10000000}", win.text(R.id.gameResultNumber))
        assertEquals("${won.result_number}", win.text(R.id.winNumberTestView))
        assertEquals(won.result_size, win.text(R.id.winSizeTextView))
        assertEquals(won.result_color, win.text(R.id.winColorTextView))
        assertEquals("₹2/- Rs.", win.text(R.id.winCoinsTextView))
        win.findViewById<View>(R.id.winOkBtn).performClick()
        assertTrue(!win.isShowing)
        AppHost.waitUntil { rows(R.id.gameResultRecyclerview, R.id.amount) == listOf("2") }
        assertEquals(View.VISIBLE, view(R.id.gameResultRecyclerview).visibility)
        val strip = view(R.id.gameResultRecyclerview) as RecyclerView
        assertEquals(color(R.color.green_color), tint(strip.getChildAt(0).findViewById(R.id.amount)))

        // A bet on 1 loses unless 1 is drawn; the lose popup closes itself after 3 s.
        var lost: Dialog? = null
        for (i in 1..6) {
            bid(R.id.btnOne)
            val r = finishRound()
            if (r.result_number == 1) { assertEquals("₹9/- Rs.", popup(R.id.winCoinsTextView)!!.text(R.id.winCoinsTextView)); continue }
            lost = popup(R.id.loseGameResultNumber)!!
            assertEquals("Result No.: ${r.game_id + 10000000}", lost.text(R.id.loseGameResultNumber))
            assertEquals("${r.result_number}", lost.text(R.id.loseNumberTestView))
            assertEquals(r.result_color, lost.text(R.id.loseColorTextView))
            break
        }
        AppHost.waitUntil { rows(R.id.gameResultRecyclerview, R.id.amount).firstOrNull() == "0" }
        assertEquals(color(R.color.blue_color_light), tint(strip.getChildAt(0).findViewById(R.id.amount)))
        looper.idleFor(Duration.ofSeconds(3))
        assertTrue(!lost!!.isShowing)
    }

    @Test
    fun browseResults() {
        open()
        finishRound()
        bid(R.id.btnSmall)
        repeat(10) { bid(R.id.btnNine) }
        val r = finishRound()
        // The strip shows the round played and its win value.
        AppHost.waitUntil { rows(R.id.gameResultRecyclerview, R.id.amount) == listOf("${r.win_coins}") }

        // Game history pages, with at least two pages of settled rounds.
        while (view(R.id.nextBtn).visibility != View.VISIBLE) finishRound()
        assertEquals("1", text(R.id.gameHistoryCurrentPageTextView))
        assertEquals(View.GONE, view(R.id.prevBtn).visibility)
        assertEquals(10, rows(R.id.resultRecyclerView, R.id.gameNumber).size)
        var page = 1
        while (view(R.id.nextBtn).visibility == View.VISIBLE) {
            click(R.id.nextBtn)
            page++
            AppHost.waitUntil { text(R.id.gameHistoryCurrentPageTextView) == "$page" }
            assertEquals(View.VISIBLE, view(R.id.prevBtn).visibility)
        }
        click(R.id.prevBtn)
        AppHost.waitUntil { text(R.id.gameHistoryCurrentPageTextView) == "${page - 1}" }
        assertEquals(View.VISIBLE, view(R.id.nextBtn).visibility)

        // My result: ten bids on 9 on the first page, the bid on small alone on the second.
        click(R.id.myResultBtn)
        AppHost.waitUntil { rows(R.id.resultRecyclerView, R.id.bidText) == List(10) { "9" } }
        assertEquals(View.GONE, view(R.id.gameHistoryTitleBar).visibility)
        click(R.id.nextBtn)
        AppHost.waitUntil { rows(R.id.resultRecyclerView, R.id.bidText) == listOf("Small") }
        click(R.id.prevBtn)
        AppHost.waitUntil { rows(R.id.resultRecyclerView, R.id.bidText) == List(10) { "9" } }
    }

    @Test
    fun adapterBranches() {
        val context = RuntimeEnvironment.getApplication()
        val parent = FrameLayout(context)
        // Game history: sizes, colours, and violet's second chip, which a reused row must hide again.
        val results = GameHistoryAdapter(context)
        results.updateList(listOf(GameResultData("", 7, "violet", 0, "small"), GameResultData("", 8, "violet", 5, "big"),
            GameResultData("", 9, "green", 3, "small"), GameResultData("", 10, "red", 4, "Big")))
        val h = results.onCreateViewHolder(parent, 0)
        fun bind(i: Int) = results.onBindViewHolder(h, i).let {
            listOf(h.gameNumber.text.toString(), h.winningBigSmall.text.toString(), tint(h.winningColor), h.winningColor1.visibility)
        }
        assertEquals(listOf("10000007", "Small", color(R.color.red), View.VISIBLE), bind(0))
        assertEquals(listOf("10000008", "Big", color(R.color.green_color), View.VISIBLE), bind(1))
        assertEquals(listOf("10000009", "Small", color(R.color.green_color), View.GONE), bind(2))
        bind(0)
        assertEquals(listOf("10000010", "Small", color(R.color.red), View.GONE), bind(3))

        // My bids: a date in another form, and a bid with no choice.
        val bids = MyGameHistoryAdapter(context)
        bids.updateList(listOf(BidHistory(null, null, null, "2024-01-02 03:04:05", 10, 5, null)))
        val b = bids.onCreateViewHolder(parent, 0)
        bids.onBindViewHolder(b, 0)
        assertEquals("Invalid Date", b.itemView.findViewById<TextView>(R.id.date_time).text.toString())
        assertEquals("", b.itemView.findViewById<TextView>(R.id.bidText).text.toString())
        assertEquals(color(R.color.blue_color), b.backgroundDrawable.color!!.defaultColor)

        // The strip: a round not yet settled.
        val game = Game("", 5, "green", 3, "small")
        val quick = QuickGameHistoryAdapter(context, listOf(MyGameHistoryData("", game, 5, null)))
        val q = quick.onCreateViewHolder(parent, 0)
        quick.onBindViewHolder(q, 0)
        assertEquals("...", q.itemView.findViewById<TextView>(R.id.amount).text.toString())
    }
}
