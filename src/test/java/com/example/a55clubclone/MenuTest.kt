/*
 * Drives the menu screen and the screens it opens (game history, transactions, deposit, withdraw,
 * customer service, invite) as real activities under Robolectric, talking over HTTP to the backend
 * that AppHost holds. Helpers shape server state directly: http sends a JSON request and parses
 * the reply, emailUser and logIn create accounts, and store puts the token where the app's
 * StorageUtil reads it. open clicks a button and starts whatever activity that click queued, so
 * screens are chained from main through the menu. Results arrive asynchronously, so tests poll
 * with AppHost.waitUntil before reading views, toasts, the clipboard or queued intents. The After
 * hook resets the shared backend so one test's outage cannot reach the next.
 */
package com.example.a55clubclone

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.a55clubclone.adapter.TransactionAdapter
import com.example.a55clubclone.dataclass.TransactionData
import com.example.a55clubclone.dataclass.User
import com.example.a55clubclone.repository.GameRepository
import com.example.a55clubclone.utils.StorageUtil
import com.example.a55clubclone.viewmodel.UserViewModel
import com.google.firebase.FirebaseApp
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 9, 11-16: the menu and the screens it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, failed ones included: closes the activities AppHost started and calls
     * down(false), so a test that left the backend answering 502 does not break later tests.
     */
    @After
    fun close() { AppHost.closeAll(); AppHost.backend.down(false) }

    /**
     * Bypasses the app and goes straight to the backend. A token, when given, goes in a Bearer
     * Authorization header. A body, when given, is sent as JSON, which needs doOutput set before
     * the output stream is opened. The reply body is parsed as a JSON object.
     */
    private fun http(method: String, path: String, token: String?, body: String? = null): JsonObject {
        val c = URL(AppHost.backend.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection throws from inputStream on status 400 and above, so those replies are
        // read from errorStream, and a server's error detail still comes back as JSON.
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return stream.reader().use { JsonParser.parseReader(it).asJsonObject }
    }

    /**
     * commit writes synchronously, so the token and logged-in flag are on disk before the next
     * activity starts. Pointing the StorageUtil singleton at the same preferences makes app code
     * that reads through it see this token.
     */
    private fun store(token: String) {
        val preferences = app.getSharedPreferences("sharedPref", 0)
        preferences.edit().putString("token", token).putBoolean("isLoggedIn", true).commit()
        StorageUtil.getInstance().sharedPref = preferences
    }

    /** A user made by e-mail OTP; with a name, also completed through users/ POST (which opens referral). */
    private fun emailUser(email: String, name: String?): String {
        AppHost.backend
        // The OTP is not delivered anywhere readable, so the next line asks the backend which one
        // it issued for this address.
        http("POST", "send_otp", null, """{"user_name":"$email"}""")
        val otp = AppHost.backend.lastOtp(email)
        // The request keys differ between the two calls ("user_name" here, "username" there), and
        // the OTP is inserted without quotes.
        val token = http("POST", "verify_otp", null, """{"username":"$email","otp":$otp}""")["token"].asString
        // Without a name the account never completes sign-up, which
        // inviteSaysWhenReferralIsNotEnabled relies on.
        if (name != null) http("POST", "users/", token, """{"name":"$name","email":"$email","phone_no":"","password":"pw","refferal":""}""")
        store(token)
        return token
    }

    /** A logged-in user holding the given coins, so that its balance tells it from earlier users. */
    private fun logIn(coins: Int): String {
        // The starting balance is passed as a system property only for the span of AppHost.logIn.
        // Clearing it in finally means later logIn calls in the same JVM don't inherit it, even
        // when logIn throws.
        System.setProperty("backend.startCoins", "$coins")
        try { return AppHost.logIn() } finally { System.clearProperty("backend.startCoins") }
    }

    /**
     * nextStartedActivity also removes the intent from the shadow's queue, so each click yields
     * exactly one new screen, started through AppHost so that close() can shut it.
     */
    private fun open(from: Activity, button: Int): Activity {
        from.v<View>(button).performClick()
        return AppHost.start(shadowOf(from).nextStartedActivity)
    }

    private fun main() = AppHost.start(Intent(app, MainActivity::class.java))
    private fun menu() = open(main(), R.id.menuBtn)
    /**
     * The !! makes a wrong id fail here with a NullPointerException rather than later in an
     * assertion.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()
    private fun Activity.type(id: Int, text: String) = v<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = v<View>(id).performClick()
    /**
     * Checks only the view's own visibility, not whether a parent hides it.
     */
    private fun Activity.shown(id: Int) = v<View>(id).visibility == View.VISIBLE
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Clicks and returns the toast it shows at once (a form's own checks). */
    private fun Activity.refusal(id: Int): String {
        // Clearing first means a toast left over from an earlier step can't pass as this click's
        // message. Only a toast shown synchronously during the click is returned.
        ShadowToast.reset()
        click(id)
        return toast()
    }

    /**
     * Depth-first in child order: a hidden view drops its whole subtree, and any TextView
     * subclass, EditText and Button included, contributes its text. So indices such as row[0]
     * follow the row layout's order of visible texts.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Each row of a list as its adapter binds it, as the texts it shows. */
    private fun rows(rv: RecyclerView): List<List<String>> {
        // Binding every position into a fresh holder, with no layout pass, reads items that would
        // be off-screen too. The unchecked cast lets any adapter's holder type be passed back to
        // bindViewHolder.
        @Suppress("UNCHECKED_CAST") val a = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until a.itemCount).map { i -> a.createViewHolder(rv, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView.let(::texts) }
    }

    @Test
    fun menuShowsProfileCopiesInviteAndOpensEachCard() { // job 9
        // nanoTime makes the address new on each run, so the OTP flow creates a fresh account.
        val email = "m${System.nanoTime()}@x.y"
        val token = emailUser(email, "Asha")
        // The code is read from the server, so the clipboard text below is compared with what the
        // backend issued.
        val code = http("GET", "users/", token)["refferal"].asString
        assertTrue(code.isNotEmpty())
        val menu = menu()
        // The profile loads asynchronously. Once the e-mail line is filled, the name is checked
        // without waiting again.
        AppHost.waitUntil { menu.text(R.id.emailId) == "Email Id: $email" }
        assertEquals("Name : Asha", menu.text(R.id.name))
        menu.click(R.id.referCode)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Here is my referral code: $code join the 95 Club. Play with us!!!", clip.getItemAt(0).text)
        assertEquals("Referral code copied to clipboard", toast())
        // Each click only queues an intent, which is checked by class name and not started. The
        // menu stays in front for the next button, and consuming the intent keeps the queue
        // aligned with the clicks.
        mapOf(R.id.gameHistoryBtn to MyGameHistoryActivity::class, R.id.withdrawBtn to WithdrawActivity::class,
            R.id.depositBtn to DepositActivity::class, R.id.allTransactionBtn to MyTransactionActivity::class,
            R.id.customerServiceBtn to CustomerServiceActivity::class, R.id.inviteBtn to InviteAndShareActivity::class
        ).forEach { (button, screen) ->
            menu.click(button)
            assertEquals(screen.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun myGameHistoryShowsBidsOfTheChosenTypeAndPages() { // job 11, the pager's ends
        val token = AppHost.logIn()
        var info = http("GET", "game/get_game_info?game_type=2", null)
        // time_remaining is in seconds. With under 15 s left, the backend clock is moved past the
        // round's end plus one second, and a fresh round is read so that all eleven bids land in
        // one open game. For example, 4.5 s left advances 5500 ms.
        if (info["time_remaining"].asFloat < 15) {
            AppHost.backend.advance((info["time_remaining"].asFloat * 1000).toLong() + 1000)
            info = http("GET", "game/get_game_info?game_type=2", null)
        }
        // Eleven bids with numbers 0 to 9 and then 0 again, and amounts 10 to 20. With ten rows a
        // page, page 2 holds exactly one row.
        for (i in 0..10) {
            val bid = http("POST", "game/bid", token, """{"game_id":${info["game_id"].asInt},"bid_number":${i % 10},"bid_amount":${10 + i}}""")
            assertEquals("Bid placed successfully", bid["message"].asString)
        }
        // A singleton repository's LiveData, shared across tests. Changes are detected by object
        // identity, because a refetch can carry equal values.
        val history = GameRepository.getInstance().myGameBidHistory
        val menu = menu()
        val earlier = history.value // an earlier user's, in this shared repository
        val screen = open(menu, R.id.gameHistoryBtn)
        val list = screen.v<RecyclerView>(R.id.resultRecyclerView)
        fun page(button: Int, expected: Int, rows: Int) {
            val before = history.value
            screen.click(button)
            // The identity check matters for Prev on page 1: the reply repeats page 1 with ten
            // rows, and only a new object proves the click fetched again.
            AppHost.waitUntil { history.value.let { it !== before && it!!.current_page == expected && it.data.size == rows } }
            // Lets the observer hand the new page to the adapter before the row count is read.
            AppHost.idle()
            assertEquals(rows, list.adapter!!.itemCount)
            assertEquals("$expected", screen.text(R.id.myGameHistoryCurrentPageTextView))
        }
        // 30 s is chosen at the start, and this user bid only on 1 min rounds.
        AppHost.waitUntil { history.value !== earlier && screen.shown(R.id.notFoundTextView) }
        // The empty list also hides the page number.
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(!screen.shown(R.id.myGameHistoryCurrentPageTextView))

        page(R.id.min1Btn, 1, 10)
        assertTrue(!screen.shown(R.id.notFoundTextView))
        // Newest first: the eleventh bid (number 0) tops page 1, then bids 9 down to 1 follow, and
        // the first bid (also 0) sits alone on page 2.
        val newestFirst = listOf("0", "9", "8", "7", "6", "5", "4", "3", "2", "1")
        assertEquals(newestFirst, rows(list).map { it[0] })
        // The row shows the game id offset by 10000000, so game 42 would read 10000042.
        assertEquals("${info["game_id"].asInt + 10000000}", rows(list)[0][1])
        page(R.id.myGameHistoryPrevBtn, 1, 10) // no page before the first: stays on page 1
        page(R.id.myGameHistoryNextBtn, 2, 1)
        assertEquals(listOf("0"), rows(list).map { it[0] })
        page(R.id.myGameHistoryNextBtn, 1, 10) // no page after the last: back to page 1
        assertEquals(newestFirst, rows(list).map { it[0] })
        // min5Btn's type holds none of this user's bids, so page 1 comes back with zero rows and
        // the not-found text returns.
        page(R.id.min5Btn, 1, 0)
        assertTrue(screen.shown(R.id.notFoundTextView))
    }

    @Test
    fun transactionsListAmountMethodStatusOrNoData() { // job 12, the server's detail
        val token = AppHost.logIn()
        val menu = menu()
        // A fresh user has no transactions: the no-data view shows and the list stays hidden.
        val empty = open(menu, R.id.allTransactionBtn)
        AppHost.waitUntil { empty.shown(R.id.noData) }
        assertTrue(!empty.shown(R.id.myTransactionRecyclerView))

        // One deposit and one withdrawal are created directly on the server. A new screen is then
        // opened so the list loads again.
        http("POST", "transaction/deposit_request", token,
            """{"amount":300,"screenshot_url":"file:///s.png","transaction_medium":"Pay by QR2","transction_id":"T300"}""")
        http("POST", "transaction/withdraw_request", token,
            """{"withdraw_coins":100,"upi_id":"a@upi","bank_account_holder_name":"","bank_account_number":"","bank_ifsc_code":""}""")
        val screen = open(menu, R.id.allTransactionBtn)
        val list = screen.v<RecyclerView>(R.id.myTransactionRecyclerView)
        AppHost.waitUntil { list.adapter!!.itemCount == 2 }
        assertTrue(screen.shown(R.id.myTransactionRecyclerView) && !screen.shown(R.id.noData))
        // Rows come in server order, withdrawal first. The withdrawal row's first text is left
        // unchecked. Deposits show a plus sign and withdrawals a minus sign, and a UPI withdrawal
        // shows UPI as its method.
        val (withdrawal, deposit) = rows(list)
        assertEquals(listOf("UPI", "-₹100", "Pending"), withdrawal.drop(1))
        assertEquals(listOf("T300", "Pay by QR2", "+₹300", "Pending"), deposit)

        // The app now sends a token the server rejects. The server's detail reaches the user as a
        // toast, while the list falls back to no data.
        StorageUtil.getInstance().token = "expired"
        val refused = open(menu, R.id.allTransactionBtn)
        AppHost.waitUntil { refused.shown(R.id.noData) }
        assertEquals("Could not validate credentials", toast())

        AppHost.backend.down(true) // a gateway answers 502 with a plain-text body
        val down = open(menu, R.id.allTransactionBtn)
        // Both are awaited together, since either may appear first.
        AppHost.waitUntil { down.shown(R.id.noData) && toast() == "Something went wrong" }
    }

    @Test
    fun transactionStatusRejectedOutranksVerified() { // TransactionAdapter's status branches
        // The fifth and sixth arguments are the rejected and verified flags this helper names.
        fun tx(rejected: Boolean, verified: Boolean) = TransactionData(50, "", 1, false, rejected, verified, "",
            "", "Bank", "W1", User("", "", 1, "", ""), 1)
        val adapter = TransactionAdapter(listOf(tx(true, false), tx(false, true), tx(true, true), tx(false, false)), app)
        val parent = FrameLayout(app)
        val statuses = (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, i) }.itemView.findViewById<TextView>(R.id.status)!!.text.toString()
        }
        // Both flags set reads Rejected, and neither set reads Pending.
        assertEquals(listOf("Rejected", "Verified", "Rejected", "Pending"), statuses)
    }

    /** What the app's start brings up before the deposit screen: Firebase (the splash) and Picasso's provider. */
    private fun startDepositServices() {
        FirebaseApp.initializeApp(app)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    /** A picture in the app's cache, as the gallery would hand it over. */
    private fun picture(): File {
        // A 4×4 PNG is lossless, so the upload's stored copy can be compared byte for byte with
        // this file.
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        return File(app.cacheDir, "shot${System.nanoTime()}.png").apply { writeBytes(bytes) }
    }

    private fun pick(screen: Activity, file: File) {
        screen.click(R.id.submitScreenshot)
        // The screenshot view must ask for a picture with ACTION_PICK for a result. The file Uri
        // is then delivered as the gallery's answer.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun depositUploadsTheScreenshotAndSendsItsUrl() { // job 13
        // The odd balance tells this user's coins apart from balances cached for earlier users.
        val token = logIn(coins = 777)
        startDepositServices()
        val screen = open(main(), R.id.depositeBtn)
        AppHost.waitUntil { screen.text(R.id.userCoinBalance) == "₹777" }
        // The screen starts at 100, and preset buttons replace the field with the formatted
        // amount.
        assertEquals("₹100/-", screen.text(R.id.depositAmount))
        screen.click(R.id.fiveHundred)
        assertEquals("₹500/-", screen.text(R.id.depositAmount))
        // The formatted text is replaced with a bare number, and the server later records 500.
        screen.type(R.id.depositAmount, "500") // typed as a plain number
        // Selecting without animation and then idling delivers the selection listener, which swaps
        // in the qr2 drawable.
        screen.v<Spinner>(R.id.paymentOptionSpinner).setSelection(1, false)
        AppHost.idle()
        assertEquals(R.drawable.qr2, shadowOf(screen.v<ImageView>(R.id.qrImageView).drawable).createdFromResId)
        screen.v<Spinner>(R.id.spinner).setSelection(1, false)
        val file = picture()
        pick(screen, file)
        // Picasso hands its results over in batches, 200 ms apart on Robolectric's clock.
        AppHost.waitUntil {
            // Each poll moves Robolectric's main-looper clock 100 ms, so Picasso's delayed batch
            // arrives within a couple of polls instead of the wait spinning on a frozen clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            screen.v<ImageView>(R.id.submitScreenshot).drawable is BitmapDrawable
        }
        screen.type(R.id.depositTransactionId, "UTR42")
        AppHost.backend.down(true) // a gateway answers 502 with a plain-text body
        screen.click(R.id.depositBtn)
        AppHost.waitUntil { toast() == "Something went wrong" }
        // A failed submit leaves the screen open with the form intact, so the second click below
        // sends it again.
        assertTrue(!screen.isFinishing)
        AppHost.backend.down(false)
        screen.click(R.id.depositBtn)
        AppHost.waitUntil { screen.isFinishing }
        assertEquals("Deposit request submitted successfully, it will reflect in your account after verification", toast())

        // single() also proves the failed attempt stored nothing: exactly one transaction exists.
        val sent = http("GET", "transaction/my_transactions?page_no=1", token)["data"].asJsonArray.single().asJsonObject
        assertEquals(500, sent["amount"].asInt)
        assertEquals("Pay by QR 1", sent["transaction_medium"].asString)
        assertEquals("UTR42", sent["transction_id"].asString)
        // The sent URL is a file Uri. The uploaded copy lives under firebase-storage/uploads, and
        // its bytes must match the picked picture.
        val stored = File(Uri.parse(sent["screenshot_url"].asString).path!!)
        assertTrue(stored.path.contains("firebase-storage/uploads/"))
        assertTrue(file.readBytes().contentEquals(stored.readBytes()))
    }

    @Test
    fun depositFormChecks() { // job 13's messages, and a failed upload
        val token = AppHost.logIn()
        startDepositServices()
        val screen = open(menu(), R.id.depositBtn)
        // Clearing the preset amount triggers the first check. The checks then run in order:
        // amount, payment option, image, transaction id.
        screen.type(R.id.depositAmount, "")
        assertEquals("Enter the deposit amount", screen.refusal(R.id.depositBtn))
        screen.click(R.id.twoHundred)
        assertEquals("Select a payment option", screen.refusal(R.id.depositBtn))
        screen.v<Spinner>(R.id.spinner).setSelection(2, false)
        assertEquals("Please select an image", screen.refusal(R.id.depositBtn))
        // Picking a file that doesn't exist satisfies the form's image check, but the upload then
        // fails. That gives the retry message, keeps the screen open and leaves the server with no
        // transaction.
        pick(screen, File(app.cacheDir, "missing${System.nanoTime()}.png"))
        assertEquals("Please enter the transaction id", screen.refusal(R.id.depositBtn))
        screen.type(R.id.depositTransactionId, "UTR7")
        screen.click(R.id.depositBtn)
        AppHost.waitUntil { toast() == "Something went wrong, please try again" }
        AppHost.idle()
        assertTrue(!screen.isFinishing)
        assertEquals(0, http("GET", "transaction/my_transactions?page_no=1", token)["total_count"].asInt)
    }

    @Test
    fun withdrawToABankAccount() { // job 14
        val token = logIn(coins = 888)
        val screen = open(main(), R.id.withdrawBtn)
        AppHost.waitUntil { screen.text(R.id.userCoinBalance) == "₹888" }
        screen.click(R.id.radioBankAccount)
        assertTrue(screen.shown(R.id.bankAccountNo) && screen.shown(R.id.bankIFSC) && !screen.shown(R.id.upiId))
        screen.type(R.id.bankAccountNo, "12345678")
        screen.type(R.id.bankIFSC, "IFSC0001")
        screen.type(R.id.accountHolderName, "Asha")
        screen.type(R.id.ammount, "300")
        screen.click(R.id.withdrawButton)
        AppHost.waitUntil { screen.isFinishing }
        assertEquals("Withdraw request submitted successfully, the money will get transferred within 48 hours", toast())
        // Coins are taken when the request is made: 888 − 300 = 588.
        assertEquals(588, http("GET", "coin/", token)["num_of_coins"].asInt)
        val sent = http("GET", "transaction/my_transactions?page_no=1", token)["data"].asJsonArray.single().asJsonObject
        // Bank details reach the server as holder, account number and IFSC, joined with ", ".
        assertEquals("Asha, 12345678, IFSC0001", sent["receiver_details"].asString)
    }

    @Test
    fun withdrawFormChecksAndTooFewCoins() { // job 14's messages, the server's detail
        val token = logIn(coins = 200)
        val screen = open(menu(), R.id.withdrawBtn)
        // The form checks in order: option, then the option's own fields, then the amount.
        assertEquals("Please select an option", screen.refusal(R.id.withdrawButton))
        screen.click(R.id.radioBankAccount)
        assertEquals("Please enter your bank account number", screen.refusal(R.id.withdrawButton))
        screen.type(R.id.bankAccountNo, "12345678")
        assertEquals("Please enter your bank IFSC code", screen.refusal(R.id.withdrawButton))
        screen.type(R.id.bankIFSC, "IFSC0001")
        assertEquals("Please enter account holder name", screen.refusal(R.id.withdrawButton))
        screen.type(R.id.accountHolderName, "Asha")
        assertEquals("Please enter amount", screen.refusal(R.id.withdrawButton))

        screen.click(R.id.radioUPI)
        assertTrue(screen.shown(R.id.upiId) && !screen.shown(R.id.bankAccountNo))
        // Switching to UPI hides the bank fields. The amount is emptied so that the UPI check
        // comes first.
        screen.type(R.id.ammount, "")
        assertEquals("Please enter your UPI Id", screen.refusal(R.id.withdrawButton))
        screen.type(R.id.upiId, "asha@upi")
        assertEquals("Please enter amount", screen.refusal(R.id.withdrawButton))
        // Eleven digits exceed Int's range, and the form answers as it does for an empty amount.
        screen.type(R.id.ammount, "99999999999")
        assertEquals("Please enter amount", screen.refusal(R.id.withdrawButton))
        // 201 passes the form but is one more than the 200 coins held. The server refuses with its
        // detail, and the balance stays 200.
        screen.type(R.id.ammount, "201")
        screen.click(R.id.withdrawButton)
        AppHost.waitUntil { toast() == "Insufficient coins" }
        assertTrue(!screen.isFinishing)
        assertEquals(200, http("GET", "coin/", token)["num_of_coins"].asInt)
        AppHost.backend.down(true) // a gateway answers 502 with a plain-text body
        screen.click(R.id.withdrawButton)
        AppHost.waitUntil { toast() == "Something went wrong" }
    }

    @Test
    fun customerServiceSendsFeedbackAndClearsTheForm() { // job 15
        AppHost.logIn()
        val screen = open(menu(), R.id.customerServiceBtn)
        screen.type(R.id.name, "Asha")
        screen.type(R.id.mobile, "9876543210")
        screen.type(R.id.concern, "My deposit is late")
        screen.click(R.id.submitBtn)
        AppHost.waitUntil { toast() == "Our customer service team will connect with you shortly." }
        // On success all three fields are emptied.
        assertEquals(listOf("", "", ""), listOf(R.id.name, R.id.mobile, R.id.concern).map { screen.text(it) })
        AppHost.backend.down(true) // a gateway answers 502 with a plain-text body
        screen.type(R.id.name, "Asha")
        screen.type(R.id.mobile, "9876543210")
        screen.type(R.id.concern, "Still late")
        screen.click(R.id.submitBtn)
        AppHost.waitUntil { toast() == "Something went wrong" }
    }

    @Test
    fun customerServiceFormChecks() { // job 15's messages
        AppHost.logIn()
        val screen = open(menu(), R.id.customerServiceBtn)
        screen.type(R.id.mobile, "9876543210")
        screen.type(R.id.concern, "late")
        assertEquals("Enter your name", screen.refusal(R.id.submitBtn))
        screen.type(R.id.name, "Asha")
        // Nine digits are refused, and the ten-digit number on the next step is accepted.
        screen.type(R.id.mobile, "987654321")
        assertEquals("Enter your mobile", screen.refusal(R.id.submitBtn))
        screen.type(R.id.mobile, "9876543210")
        screen.type(R.id.concern, "")
        assertEquals("Enter your concern", screen.refusal(R.id.submitBtn))
        // A refusal leaves what was typed in place.
        assertEquals("Asha", screen.text(R.id.name))
    }

    @Test
    fun inviteSharesTheReferralCode() { // job 16
        val email = "i${System.nanoTime()}@x.y"
        // Passing a name completes sign-up, so the server has a referral code to share.
        val code = http("GET", "users/", emailUser(email, "Ravi"))["refferal"].asString
        val menu = menu()
        AppHost.waitUntil { menu.text(R.id.name) == "Name : Ravi" }
        val screen = open(menu, R.id.inviteBtn)
        assertEquals(code, screen.text(R.id.referralCode))
        screen.click(R.id.shareBtn)
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real ACTION_SEND intent as its extra. This overload is deprecated
        // on newer APIs, hence the suppression.
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The shared text differs from the clipboard text that the menu copies.
        assertEquals("Here is my referral code: $code. Play with us!!!", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun inviteSaysWhenReferralIsNotEnabled() { // job 16, an account whose sign-up is not completed
        val email = "n${System.nanoTime()}@x.y"
        // With no name, users/ is never posted, so the account has no referral.
        emailUser(email, null)
        val menu = menu()
        AppHost.waitUntil { menu.text(R.id.emailId) == "Email Id: $email" }
        val screen = open(menu, R.id.inviteBtn)
        assertEquals("Referral is not enabled for your account", screen.text(R.id.referralCode))
        assertTrue(!screen.shown(R.id.shareBtn))

        // A tap before users/ has answered; here a gateway answers 502 with a plain-text body.
        AppHost.backend.down(true)
        // A new menu is opened while the backend is down, so its users/ request fails.
        val early = menu()
        assertEquals("Referral is not enabled for your account", open(early, R.id.inviteBtn).text(R.id.referralCode))
        // ViewModelProvider on the same activity returns the instance the menu uses, so its
        // errorMessage shows what the failed users/ call reported.
        AppHost.waitUntil { ViewModelProvider(early as MenuActivity)[UserViewModel::class.java].errorMessage.value == "Something went wrong" }
    }
}
