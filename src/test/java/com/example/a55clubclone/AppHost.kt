package com.example.a55clubclone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.Backend
import com.example.a55clubclone.dataclass.LoginResponseModel
import com.example.a55clubclone.utils.StorageUtil
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Runs the app as its host does: the backend stand-in on this machine, activities from intents. */
object AppHost {
    val backend: Backend by lazy { Backend.start(0).also { System.setProperty("backend.url", it.url()) } }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper and the requests run until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** A new account on the stand-in (through its get_token), stored as logged in, as the login screens store it. */
    fun logIn(uid: String = "user" + System.nanoTime()): String {
        val connection = URL(backend.url() + "get_token").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"uid\":\"$uid\",\"refferal\":\"\"}".toByteArray()) }
        val token = connection.inputStream.reader().use { Gson().fromJson(it, LoginResponseModel::class.java) }.token
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("sharedPref", 0)
        preferences.edit().putString("token", token).putBoolean("isLoggedIn", true).commit()
        StorageUtil.getInstance().sharedPref = preferences
        return token
    }

    fun launcherIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    fun start(intent: Intent): Activity {
        backend
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** Destroys the screens the test opened, as the system does when its task ends. */
    fun closeAll() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** The activity and the texts it shows, with those of a dialog it has open. */
    fun screen(activity: Activity): String {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::collect)
        return "${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}"
    }
}
