/*
 * Registers an account through three buttons: one sends an OTP to the entered email, one verifies
 * the four digits typed into the OTP boxes, and one creates the user from the form. Each step
 * shows the loading dialog, calls RegisterRepository with a callback, hides the dialog when the
 * callback runs and acts only on a non-null result. OTP verification and account creation both
 * store the returned token in the shared StorageUtil. Only account creation sets the logged-in
 * flag and moves to MainActivity. Text posted to the repository's errorMessage appears as a toast.
 */
package com.example.a55clubclone

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.a55clubclone.common.LoadingScreen
import com.example.a55clubclone.databinding.ActivityRegisterAcitivityBinding
import com.example.a55clubclone.repository.RegisterRepository
import com.example.a55clubclone.utils.StorageUtil

class RegisterAcitivity : AppCompatActivity() {
    lateinit var binding: ActivityRegisterAcitivityBinding
    /**
     * Owned by this activity alone; its errorMessage is observed at the end of onCreate.
     */
    private val registerRepository = RegisterRepository()
    val localStorage: StorageUtil = StorageUtil.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterAcitivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before any listener can store a token through localStorage.
        localStorage.sharedPref = getSharedPreferences("sharedPref", MODE_PRIVATE)

        binding.sendOtpBtn.setOnClickListener {
            if (binding.registerEmailId.text.toString().isEmpty()) {
                Toast.makeText(this, "Enter your email id", Toast.LENGTH_SHORT).show()
                binding.registerEmailId.requestFocus()
            } else {
                LoadingScreen.showLoadingDialog(this)
                // The email is sent as typed here, while createUser later receives it trimmed.
                registerRepository.sendOtp(binding.registerEmailId.text.toString()) {
                    LoadingScreen.hideLoadingDialog()
                    // On a null result nothing changes, so the send button stays visible for
                    // another try.
                    if (it != null) {
                        Toast.makeText(this, "OTP sent successfully", Toast.LENGTH_SHORT).show()
                        binding.otpField.visibility = View.VISIBLE
                        binding.sendOtpBtn.visibility = View.GONE
                    }
                }
            }
        }

        binding.verifyNowBtn.setOnClickListener {
            // Joins the four boxes in order. Boxes holding "1", "2", "" and "4" give "124", which
            // fails the length check below.
            val otp = "${binding.otpBox1.text}${binding.otpBox2.text}${binding.otpBox3.text}${binding.otpBox4.text}"
            if (otp.length != 4) {
                Toast.makeText(this, "Enter a valid 4-digit OTP", Toast.LENGTH_SHORT).show()
            } else {
                LoadingScreen.showLoadingDialog(this)
                // toInt turns a code such as "0427" into 427 before it is sent with the email.
                registerRepository.verifyOtp(otp.toInt(), binding.registerEmailId.text.toString()) {
                    LoadingScreen.hideLoadingDialog()
                    if (it != null) {
                        // Only the token is stored here; isLoggedIn stays untouched until
                        // createUser succeeds.
                        localStorage.token = it.token
                        Toast.makeText(this, "OTP verified successfully", Toast.LENGTH_SHORT).show()
                        binding.otpField.visibility = View.GONE
                    }
                }
            }
        }

        binding.registerBtn.setOnClickListener {
            // Checks run in order, and only the first failing field gets a message and focus.
            if (binding.fullName.text.toString().isEmpty()) {
                Toast.makeText(this, "Enter your name", Toast.LENGTH_SHORT).show()
                binding.fullName.requestFocus()
            } else if (binding.registerPhone.text.toString().isEmpty()) {
                Toast.makeText(this, "Enter your phone number", Toast.LENGTH_SHORT).show()
                binding.registerPhone.requestFocus()
            } else if (binding.registerEmailId.text.toString().isEmpty()) {
                Toast.makeText(this, "Enter your email id", Toast.LENGTH_SHORT).show()
                binding.registerEmailId.requestFocus()
            } else if (binding.registerPassword.text.toString().isEmpty()) {
                Toast.makeText(this, "Enter your password", Toast.LENGTH_SHORT).show()
                binding.registerPassword.requestFocus()
            } else if (binding.registerConfirmPassword.text.toString().isEmpty()) {
                Toast.makeText(this, "Enter your confirm password", Toast.LENGTH_SHORT).show()
                binding.registerConfirmPassword.requestFocus()
            } else if (binding.registerPassword.text.toString() != binding.registerConfirmPassword.text.toString()) {
                Toast.makeText(this, "Passwords do not match", Toast.LENGTH_SHORT).show()
                binding.registerConfirmPassword.requestFocus()
            } else if (!binding.checkbox.isChecked) {
                Toast.makeText(this, "Accept the terms and conditions", Toast.LENGTH_SHORT).show()
            } else {
                LoadingScreen.showLoadingDialog(this)
                // Arguments go in the order name, phone, password, email, invite code. The invite
                // code has no check above and may be empty.
                registerRepository.createUser(
                    binding.fullName.text.toString().trim(),
                    binding.registerPhone.text.toString().trim(),
                    binding.registerPassword.text.toString().trim(),
                    binding.registerEmailId.text.toString().trim(),
                    binding.inviteCode.text.toString().trim()
                ) {
                    LoadingScreen.hideLoadingDialog()
                    if (it != null) {
                        localStorage.token = it.token
                        localStorage.isLoggedIn = true
                        val i = Intent(this, MainActivity::class.java)
                        // Clears the task, so this screen leaves the back stack, along with the
                        // login screen beneath it when opened from there.
                        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(i)
                    }
                }
            }
        }

        // Closing returns to whatever started this screen.
        binding.loginBtn.setOnClickListener { finish() }

        registerRepository.errorMessage.observe(this) {
            if (it != null && it != "")
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }
}
