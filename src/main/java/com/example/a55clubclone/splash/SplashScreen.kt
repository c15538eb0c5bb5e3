package com.example.a55clubclone.splash

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Window
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.example.a55clubclone.LoginActivity
import com.example.a55clubclone.MainActivity
import com.example.a55clubclone.R
import com.example.a55clubclone.databinding.DialogUpdateBinding
import com.example.a55clubclone.utils.StorageUtil
import com.example.a55clubclone.viewmodel.SplashViewModel
import com.google.firebase.FirebaseApp

class SplashScreen : AppCompatActivity() {
    private var updateDialog: Dialog?=null
    private lateinit var splashViewModel: SplashViewModel
    private val SPLASH_TIME_OUT: Long = 3000
    /**
     * Holds the delayed move to the next screen, so that onDestroy can drop it.
     */
    private val handler = Handler()
    private val localStorage = StorageUtil.getInstance()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        splashViewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        // Preferences must be attached before anything reads localStorage, including the delayed
        // login check.
        this.localStorage.sharedPref = getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        FirebaseApp.initializeApp(this)
        splashViewModel.fetchAppVersionData()
        // Routing waits for the version response. Any latest_version other than 1, whether higher
        // or lower, shows the update dialog instead of continuing.
        splashViewModel.appVersionDetail.observe(this){
            val currentVersionCode = 1
            if(currentVersionCode !=it.data.latest_version){
                showUpdatePopup()
                // show update popup
            }else{
                proceedToNextScreen()
            }
        }
        // A failed version request is shown; null and empty messages are skipped.
        splashViewModel.errorMessage.observe(this){
            if (it != null && it != "") {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun proceedToNextScreen() {
        // Handler() binds to the current thread's looper, which is the main thread here. The next
        // screen opens after 3000 ms, unless this screen is destroyed first.
        handler.postDelayed({
            if (
                localStorage.isLoggedIn==true
            ) {
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            } else {
                // Clears the stored token when not logged in, so later requests don't reuse an old
                // one.
                localStorage.token = ""
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            }
            // Finishes so Back doesn't return to the splash screen.
            finish()
        }, SPLASH_TIME_OUT)
    }

    private fun showUpdatePopup(){
        updateDialog = Dialog(this)
        updateDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var binding: DialogUpdateBinding = DialogUpdateBinding.inflate(LayoutInflater.from(this))
        updateDialog?.setContentView(binding.root)
        updateDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.okButton.setOnClickListener {
            // open browser
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.download.example")
            startActivity(intent)
            updateDialog?.dismiss()
            finish()
        }
        // The dialog is not cancelable, so the button is the only way out of it.
        updateDialog?.setCancelable(false)
        updateDialog?.show()
    }

    /**
     * Dismisses the dialog before the activity goes away so its window is not leaked, and drops a
     * pending move to the next screen (a recreated screen posts its own).
     */
    override fun onDestroy() {
        updateDialog?.dismiss()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
