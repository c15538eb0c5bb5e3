package com.example.a55clubclone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.example.a55clubclone.dataclass.LoginResponseModel
import com.example.a55clubclone.login.ForgotPasswordActivity
import com.example.a55clubclone.repository.SplashRepository
import com.example.a55clubclone.splash.SplashScreen
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Jobs 1-5 and 10: start and version check, log in, Google sign-in, register, password reset, log out. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    /**
     * A getter, so each use reads the application of the test that is running instead of keeping
     * one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The same file and mode that AppHost.logIn writes, so the token and login flag the screens
     * store are read here.
     */
    private val prefs get() = app.getSharedPreferences("sharedPref", 0)
    /**
     * Both flags together; the assertions mask an intent's flags with this value, so extra flags
     * are allowed but both of these must be set.
     */
    private val clearTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    @After
    fun close() { AppHost.closeAll(); AppHost.backend.down(false) }

    private fun unique() = "u${System.nanoTime()}@x.y"
    private fun type(a: Activity, id: Int, text: String) = a.findViewById<TextView>(id).setText(text)
    /**
     * Idling runs only the work the click posts to the main looper; network answers still need
     * waitUntil.
     */
    private fun click(a: Activity, id: Int) { a.findViewById<View>(id).performClick(); AppHost.idle() }
    /** Types the digits into the OTP boxes, one a box from the first. */
    private fun typeOtp(a: Activity, otp: String) = otp.forEachIndexed { i, digit ->
        type(a, listOf(R.id.otp_box_1, R.id.otp_box_2, R.id.otp_box_3, R.id.otp_box_4)[i], digit.toString())
    }
    /**
     * Only the latest toast is kept, so an assertion right after a click reads that click's
     * message; null if no toast was shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Empties each field in turn: the button shows that field's message. */
    private fun eachEmptyShowsItsMessage(a: Activity, button: Int, fields: List<Pair<Int, String>>) {
        // The other fields must already hold valid values, so that the only check that fails is
        // the one for the empty field.
        for ((id, message) in fields) {
            // The text is saved and put back afterwards, so exactly one field is empty at a time.
            val text = a.findViewById<TextView>(id).text.toString()
            type(a, id, "")
            click(a, button)
            assertEquals(message, toast())
            type(a, id, text)
        }
    }
    private fun screen(c: Class<*>) = AppHost.start(Intent(app, c))

    /** The next activity the screen starts, once the requests have answered. */
    private fun next(a: Activity): Intent {
        var i: Intent? = null
        // Reading nextStartedActivity takes the intent out of the queue, so each intent is seen
        // once; it stays null until the screen starts something.
        AppHost.waitUntil { i = shadowOf(a).nextStartedActivity; i != null }
        return i!!
    }

    private fun assertOpensMain(i: Intent) {
        assertEquals(MainActivity::class.java.name, i.component!!.className)
        // Checks that the screen clears its task, so Back cannot return to the login screens.
        assertEquals(clearTask, i.flags and clearTask)
        assertEquals(true, prefs.getBoolean("isLoggedIn", false))
    }

    /** A call to the stand-in as a client of it; GET when there is no body. */
    private fun call(path: String, body: String? = null, token: String? = null): JsonObject {
        // The request stays GET unless a body switches it to POST below.
        val c = URL(AppHost.backend.url() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Content-Type", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) { c.requestMethod = "POST"; c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        // HttpURLConnection throws on an error status when inputStream is read, so a refused call
        // fails the test.
        return c.inputStream.reader().use { Gson().fromJson(it, JsonObject::class.java) }
    }

    /** The e-mail of the account the stored token belongs to. */
    private fun storedTokensEmail() = call("users/", token = prefs.getString("token", "")).get("email").asString

    /** An account with a password, made through the stand-in's HTTP API. */
    private fun account(email: String, password: String) {
        call("send_otp", """{"user_name":"$email"}""")
        // The OTP goes into the JSON without quotes, as a number; the token this returns
        // authorizes the next call.
        val token = call("verify_otp", """{"otp":${AppHost.backend.lastOtp(email)},"username":"$email"}""").get("token").asString
        // This call gives the new account its password and name.
        call("users/", """{"name":"N","phone_no":"","password":"$password","email":"$email","refferal":""}""", token)
    }

    /**
     * The launcher's splash, once the app's version request has answered; destroyed after the block,
     * as the finished splash is on a device, so that its observers leave the shared repository.
     */
    private fun splash(block: (Activity) -> Unit) {
        val intent = AppHost.launcherIntent()
        assertEquals(SplashScreen::class.java.name, intent.component!!.className)
        // The repository is a singleton that may still hold an earlier test's answer, so the wait
        // below compares by reference and needs a new object, not just a non-null one.
        val data = SplashRepository.getInstance().appVersionData
        val before = data.value
        // Touching the lazy backend starts it and sets backend.url before the splash makes its
        // request.
        AppHost.backend
        val controller = Robolectric.buildActivity(SplashScreen::class.java, intent).setup()
        try {
            AppHost.waitUntil { data.value !== before }
            block(controller.get())
        } finally {
            // Destroying the splash in finally removes its observers from the shared repository
            // even when an assertion fails.
            controller.destroy()
        }
    }

    // Job 1

    @Test
    fun splashOpensLoginOrMainAfterThreeSeconds() {
        // An old token with the flag off: the splash must clear the token and open the login
        // screen.
        prefs.edit().putString("token", "old").putBoolean("isLoggedIn", false).commit()
        val looper = shadowOf(Looper.getMainLooper())
        splash {
            assertEquals(app.getString(R.string.app_name), it.findViewById<TextView>(R.id.splashTextView).text.toString())
            // After 2.9 s nothing has started, and after 3.1 s the login screen has, so the delay
            // lies between those two times.
            looper.idleFor(Duration.ofMillis(2900))
            assertNull(shadowOf(it).nextStartedActivity)
            looper.idleFor(Duration.ofMillis(200))
            assertEquals(LoginActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            assertEquals("", prefs.getString("token", null))
            assertTrue(it.isFinishing)
        }
        // Now logged in, the same splash must open the main screen instead.
        AppHost.logIn()
        splash {
            looper.idleFor(Duration.ofSeconds(3))
            assertEquals(MainActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun versionRequestFailingIsShown() { // a gateway answers 502 with a plain-text body
        AppHost.backend.down(true)
        // Built directly, not through splash, which waits for a new appVersionData value; here the
        // toast is awaited instead.
        val controller = Robolectric.buildActivity(SplashScreen::class.java, AppHost.launcherIntent()).setup()
        try {
            AppHost.waitUntil { toast() == "Something went wrong" }
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun newerVersionShowsUpdateDialogWhoseOkOpensDownloadAndCloses() {
        // Set before the splash starts, and the test expects the update dialog with it set;
        // cleared in finally so later splashes show no dialog.
        System.setProperty("backend.latestVersion", "2")
        try {
            splash {
                val dialog = ShadowDialog.getLatestDialog()
                assertTrue(dialog.isShowing)
                assertTrue(AppHost.screen(it), AppHost.screen(it).contains("A new version is available"))
                dialog.findViewById<View>(R.id.okButton).performClick()
                val view = shadowOf(it).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, view.action)
                assertEquals("https://www.download.example", view.dataString)
                // OK both opens the download page and finishes the splash.
                assertTrue(it.isFinishing)
            }
        } finally {
            System.clearProperty("backend.latestVersion")
        }
    }

    // Job 2

    @Test
    fun logInWithUserNameAndPassword() {
        val email = unique()
        account(email, "secret1")
        val login = screen(LoginActivity::class.java)
        type(login, R.id.userName, email)
        type(login, R.id.password, "secret1")
        // The click only sends the request; next waits for the screen to start the main screen
        // once the answer arrives.
        click(login, R.id.loginBtn)
        assertOpensMain(next(login))
        assertEquals(email, storedTokensEmail())
    }

    @Test
    fun loginScreenMistakesAndFailuresShowTheirMessages() {
        val email = unique()
        account(email, "secret1")
        val login = screen(LoginActivity::class.java)
        // Both fields are empty and the user-name message is shown, so the user name is checked
        // before the password.
        click(login, R.id.loginBtn)
        assertEquals("Enter your user name", toast())
        type(login, R.id.userName, email)
        click(login, R.id.loginBtn)
        assertEquals("Enter your password", toast())
        type(login, R.id.password, "wrong")
        click(login, R.id.loginBtn)
        AppHost.waitUntil { toast() == "Incorrect username or password" }
        assertNull(shadowOf(login).nextStartedActivity)
        AppHost.backend.down(true) // a gateway answers 502 with a plain-text body
        click(login, R.id.loginBtn)
        AppHost.waitUntil { toast() == "Something went wrong" }
        AppHost.backend.down(false)

        click(login, R.id.googleSignInBtn)
        val request = shadowOf(login).nextStartedActivityForResult
        // A cancelled sign-in result has to end in the failure toast.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, Intent())
        AppHost.waitUntil { toast() == "Google sign in failed" }
    }

    // Job 3

    @Test
    fun googleSignInStoresNewUserAndOpensMain() {
        // A new Google id on each run, so the first sign-in makes a new user.
        val id = "g-${System.nanoTime()}"
        fun signIn(): Intent {
            val login = screen(LoginActivity::class.java)
            click(login, R.id.googleSignInBtn)
            val request = shadowOf(login).nextStartedActivityForResult
            assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.intent.action)
            // The extras stand for the account the Google sign-in screen returns.
            shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_ID, id)
                .putExtra(GoogleSignIn.EXTRA_EMAIL, "g@x.y").putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "G"))
            return next(login)
        }
        assertOpensMain(signIn())
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        assertTrue(FirebaseFirestore.getInstance().collection("users").document(uid).get().result.exists())
        // The server id of the account the first sign-in made.
        val first = call("users/", token = prefs.getString("token", "")).get("id")

        // The same Google account again: an existing user, the same server account.
        prefs.edit().clear().commit()
        // After the stored token is cleared, the same Google id must again open the main screen
        // with the same server account.
        assertOpensMain(signIn())
        assertEquals(first, call("users/", token = prefs.getString("token", "")).get("id"))
    }

    // Job 4

    @Test
    fun registerWithOtpFromLoginScreen() {
        val email = unique()
        val login = screen(LoginActivity::class.java)
        click(login, R.id.registerBtn)
        val register = AppHost.start(next(login))
        assertTrue(register is RegisterAcitivity)
        type(register, R.id.registerEmailId, email)
        click(register, R.id.sendOtpBtn)
        // The OTP field appears only once sending has succeeded.
        AppHost.waitUntil { register.findViewById<View>(R.id.otpField).visibility == View.VISIBLE }
        assertEquals("OTP sent successfully", toast())
        typeOtp(register, AppHost.backend.lastOtp(email)!!)
        click(register, R.id.verifyNowBtn)
        AppHost.waitUntil { toast() == "OTP verified successfully" }
        type(register, R.id.fullName, "Reg User")
        // For example, nanoTime 12345678901234 gives 9678901234; smaller remainders give shorter
        // numbers, since there is no zero padding.
        type(register, R.id.registerPhone, "9${System.nanoTime() % 1_000_000_000}")
        type(register, R.id.registerPassword, "pass12")
        type(register, R.id.registerConfirmPassword, "pass12")
        // The terms box has to be ticked, or the register button shows the terms message instead.
        register.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        click(register, R.id.registerBtn)
        assertOpensMain(next(register))
        assertEquals(email, storedTokensEmail())
        assertEquals("Reg User", call("users/", token = prefs.getString("token", "")).get("name").asString)
    }

    @Test
    fun registerFormChecksAndServerDetail() {
        // Cleared so no token is stored; the server refusal checked further down depends on this.
        prefs.edit().clear().commit()
        val register = screen(RegisterAcitivity::class.java)
        click(register, R.id.sendOtpBtn)
        assertEquals("Enter your email id", toast())
        // Only three boxes are filled, so the OTP counts as short.
        typeOtp(register, "123")
        click(register, R.id.verifyNowBtn)
        assertEquals("Enter a valid 4-digit OTP", toast())

        val fields = listOf(R.id.fullName to "Enter your name", R.id.registerPhone to "Enter your phone number",
            R.id.registerEmailId to "Enter your email id", R.id.registerPassword to "Enter your password",
            R.id.registerConfirmPassword to "Enter your confirm password")
        // Each field gets a different value built from its id, and the confirmation is then made
        // equal to the password so that only empty fields fail.
        fields.forEach { (id, _) -> type(register, id, "pw$id") }
        type(register, R.id.registerConfirmPassword, "pw${R.id.registerPassword}")
        register.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        eachEmptyShowsItsMessage(register, R.id.registerBtn, fields)
        type(register, R.id.registerConfirmPassword, "other")
        click(register, R.id.registerBtn)
        // With all fields filled, a different confirmation is refused before the terms box is
        // checked.
        assertEquals("Passwords do not match", toast())
        type(register, R.id.registerConfirmPassword, "pw${R.id.registerPassword}")
        register.findViewById<CheckBox>(R.id.checkbox).isChecked = false
        click(register, R.id.registerBtn)
        assertEquals("Accept the terms and conditions", toast())

        // No verified OTP, so no token: the server's detail is shown and nothing opens.
        register.findViewById<CheckBox>(R.id.checkbox).isChecked = true
        click(register, R.id.registerBtn)
        // The form is valid but there is no verified-OTP token, so the server's detail is shown as
        // the toast.
        AppHost.waitUntil { toast() == "Could not validate credentials" }
        AppHost.backend.down(true) // a gateway answers 502 with a plain-text body
        click(register, R.id.registerBtn)
        AppHost.waitUntil { toast() == "Something went wrong" }
        // Neither failure starts another screen.
        assertNull(shadowOf(register).nextStartedActivity)
    }

    // Job 5

    @Test
    fun forgotPasswordResetsWithOtpAndOpensMain() {
        val email = unique()
        account(email, "oldpass")
        val login = screen(LoginActivity::class.java)
        click(login, R.id.forgotPasswordBtn)
        val forgot = AppHost.start(next(login))
        assertTrue(forgot is ForgotPasswordActivity)
        type(forgot, R.id.forgotEmailId, email)
        click(forgot, R.id.sendOtpBtn)
        AppHost.waitUntil { forgot.findViewById<View>(R.id.otpField).visibility == View.VISIBLE }
        typeOtp(forgot, AppHost.backend.lastOtp(email)!!)
        type(forgot, R.id.forgotPassword, "newpass")
        type(forgot, R.id.forgotConfirmPassword, "newpass")
        click(forgot, R.id.loginBtn)
        // The main screen is started and the OTP toast is also shown; both are checked.
        val main = next(forgot)
        AppHost.waitUntil { toast() == "OTP verified successfully" }
        assertOpensMain(main)
        assertEquals(email, storedTokensEmail())
        assertTrue(call("login", "username=$email&password=newpass").has("token"))
    }

    @Test
    fun forgotPasswordFormChecks() {
        val forgot = screen(ForgotPasswordActivity::class.java)
        click(forgot, R.id.sendOtpBtn)
        assertEquals("Enter your email id", toast())
        // All four boxes are filled, so the OTP check passes while the other fields are tested.
        typeOtp(forgot, "1111")
        val fields = listOf(R.id.forgotEmailId to "Enter your email id", R.id.forgotPassword to "Enter your new password",
            R.id.forgotConfirmPassword to "Enter your new confirm password")
        fields.forEach { (id, _) -> type(forgot, id, if (id == R.id.forgotEmailId) unique() else "newpass") }
        eachEmptyShowsItsMessage(forgot, R.id.loginBtn, fields)
        type(forgot, R.id.forgotConfirmPassword, "other")
        click(forgot, R.id.loginBtn)
        assertEquals("Passwords do not match", toast())
        type(forgot, R.id.forgotConfirmPassword, "newpass")
        // With the passwords matching and one box emptied, the OTP message appears, so the OTP is
        // checked after the passwords.
        type(forgot, R.id.otp_box_4, "")
        click(forgot, R.id.loginBtn)
        assertEquals("Enter a valid 4-digit OTP", toast())
        assertNull(shadowOf(forgot).nextStartedActivity)
    }

    // Job 10

    @Test
    fun logoutFromMenuClearsTokenAndOpensLogin() {
        AppHost.logIn()
        val main = screen(MainActivity::class.java)
        click(main, R.id.menuBtn)
        // The menu is its own activity, started from the main screen's menu button.
        val menu = AppHost.start(next(main))
        assertTrue(menu is MenuActivity)
        click(menu, R.id.logoutBtn)
        val login = next(menu)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Logout also clears the task, so Back cannot return to the main screen.
        assertEquals(clearTask, login.flags and clearTask)
        assertEquals("", prefs.getString("token", null))
        // Both the token and the flag are reset, so the next splash opens the login screen.
        assertEquals(false, prefs.getBoolean("isLoggedIn", true))
    }
}
