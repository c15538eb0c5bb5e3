/*
 * Shows the referral code from the launching intent and, when the intent's referral flag is true,
 * shares it as plain text through the system chooser. Otherwise a notice replaces the code and the
 * share button is removed.
 */
package com.example.a55clubclone

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.a55clubclone.databinding.ActivityInviteAndShareBinding

class InviteAndShareActivity : AppCompatActivity() {
    private lateinit var binding: ActivityInviteAndShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteAndShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = "Invite and Share"
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val referralCode = intent.getStringExtra("REFERRAL_CODE")
        // A missing flag counts as false, so an intent without it takes the disabled branch.
        if (intent.getBooleanExtra("IS_REFERRAL_ENABLED", false)) {
            binding.referralCode.text = referralCode
            binding.shareBtn.setOnClickListener {
                val share = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "Here is my referral code: $referralCode. Play with us!!!")
                }
                // The chooser lets the user pick any app that accepts text/plain.
                startActivity(Intent.createChooser(share, "Share via"))
            }
        } else {
            binding.referralCode.text = "Referral is not enabled for your account"
            // GONE also drops the button's space from the layout.
            binding.shareBtn.visibility = View.GONE
        }
    }
}
