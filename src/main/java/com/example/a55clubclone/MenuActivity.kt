/*
 * Shows the signed-in user's name and email on a menu screen, opens other screens from its
 * buttons, copies referral text to the clipboard and handles logout. onCreate builds the view,
 * gives the StorageUtil singleton its preferences, asks UserViewModel to fetch user details and
 * observes them. Each emission fills the labels and stores the referral code and flag that the
 * invite button sends later. Logout signs out of Google first, then Firebase, clears the stored
 * token and login flag, and restarts at LoginActivity.
 */
package com.example.a55clubclone

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.example.a55clubclone.databinding.ActivityMenuBinding
import com.example.a55clubclone.utils.StorageUtil
import com.example.a55clubclone.viewmodel.UserViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth

class MenuActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMenuBinding

    private val localStorage = StorageUtil.getInstance()
    private val userViewModel: UserViewModel by viewModels()

    /**
     * Stays false until the first userDetails emission and is passed to InviteAndShareActivity as
     * IS_REFERRAL_ENABLED.
     */
    private var referAvailable = false
    /**
     * Assigned in the userDetails observer. Until the first emission the invite button sends it
     * empty, with referAvailable still false.
     */
    private var referCode: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The preferences are set here, before any listener can run, because logout writes token
        // and isLoggedIn through this shared instance.
        localStorage.sharedPref = getSharedPreferences("sharedPref", MODE_PRIVATE)


        // Setup toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
           title = "Menu"
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        userViewModel.fetchUserDetails()

        // Runs again on every emission, so the stored referral fields always reflect the latest
        // details.
        userViewModel.userDetails.observe(this) { userDetails ->
            binding.name.text = "Name : ${userDetails.name}"
            binding.emailId.text = "Email Id: ${userDetails.email}"
            referCode = userDetails.refferal
            referAvailable = userDetails.is_refferal_enabled
            // Replaced on each emission so the copied code comes from the newest userDetails, not
            // the first one.
            binding.referCode.setOnClickListener {
                copyToClipboard(userDetails.refferal)
            }
        }
        setupButtonListeners()

        binding.logoutBtn.setOnClickListener {

            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()

            val mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
            // Sign out of Google and Firebase
            mGoogleSignInClient.signOut().addOnCompleteListener(this) {
                FirebaseAuth.getInstance().signOut()
                localStorage.token = ""
                localStorage.isLoggedIn = false
                val intent = Intent(this, LoginActivity::class.java)
                // Clearing the task drops this screen from the back stack, so Back on the login
                // screen cannot return here after logout.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        }

    }

    private fun setupButtonListeners() {
        binding.gameHistoryBtn.setOnClickListener {
            navigateTo(MyGameHistoryActivity::class.java)
        }
        binding.withdrawBtn.setOnClickListener {
            navigateTo(WithdrawActivity::class.java)
        }
        binding.depositBtn.setOnClickListener {
            navigateTo(DepositActivity::class.java)
        }
        binding.allTransactionBtn.setOnClickListener {
            navigateTo(MyTransactionActivity::class.java)
        }
        binding.customerServiceBtn.setOnClickListener {
            navigateTo(CustomerServiceActivity::class.java)
        }
        // Unlike the other buttons, this reads the observer-set fields at click time, so a tap
        // before any emission sends an empty code and false.
        binding.inviteBtn.setOnClickListener {
            val intent = Intent(this, InviteAndShareActivity::class.java).apply {
                putExtra("REFERRAL_CODE", referCode)
                putExtra("IS_REFERRAL_ENABLED", referAvailable)
            }
            startActivity(intent)
        }
    }

    private fun navigateTo(activityClass: Class<*>) {
        val intent = Intent(this, activityClass)
        startActivity(intent)
    }

    /**
     * A null code is still formatted by the template, giving the literal text "null" in the copied
     * message.
     */
    private fun copyToClipboard(referralCode: String?) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val textToCopy = "Here is my referral code: $referralCode join the 95 Club. Play with us!!!"
        val clip = ClipData.newPlainText("Referral Code", textToCopy)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Referral code copied to clipboard", Toast.LENGTH_SHORT).show()
    }
}
