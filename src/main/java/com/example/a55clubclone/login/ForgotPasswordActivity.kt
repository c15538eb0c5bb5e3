/*
 * Runs a two-step password reset. First, the entered email is sent to the repository to request an
 * OTP, and a non-null reply reveals the four-box OTP field and hides the send button. Next, the
 * reset button checks the email, the new password and its confirmation, joins the four boxes into
 * one code, and sends the password, code and email for verification. A non-null verification
 * result stores its token and login flag in the shared storage singleton and opens MainActivity as
 * a fresh task. The OTP boxes are wired so that typing moves focus forward and backspace in an
 * empty box moves it back.
 */
package com.example.a55clubclone.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.a55clubclone.MainActivity
import com.example.a55clubclone.R
import com.example.a55clubclone.databinding.ActivityForgotPasswordBinding
import com.example.a55clubclone.repository.ForgotPasswordRepository
import com.example.a55clubclone.utils.StorageUtil

class ForgotPasswordActivity : AppCompatActivity() {
    lateinit var binding: ActivityForgotPasswordBinding
    private val forgotRepository = ForgotPasswordRepository()
    val localStorage: StorageUtil = StorageUtil.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The storage singleton gets this activity's private preferences here, before any callback
        // below assigns its token or login flag.
        localStorage.sharedPref = getSharedPreferences("sharedPref", MODE_PRIVATE)

        // Chains each box to the next one. The last box gets null, so a digit typed there moves
        // focus nowhere.
        setupOtpInput(binding.otpBox1, binding.otpBox2)
        setupOtpInput(binding.otpBox2, binding.otpBox3)
        setupOtpInput(binding.otpBox3, binding.otpBox4)
        setupOtpInput(binding.otpBox4, null)

        binding.sendOtpBtn.setOnClickListener {
            if (binding.forgotEmailId.text.toString().isEmpty()) {
                Toast.makeText(this, "Enter your email id", Toast.LENGTH_SHORT).show()
            } else {
                forgotRepository.forgotPasswordOtpSend(binding.forgotEmailId.text.toString()) {
                    // A null reply shows no message and leaves the send button visible, so the
                    // user can request the OTP again.
                    if (it != null) {
                        Toast.makeText(this, "OTP sent successfully", Toast.LENGTH_SHORT).show()
                        binding.otpField.visibility = View.VISIBLE
                        binding.sendOtpBtn.visibility = View.GONE
                    }
                }
            }
        }

        binding.loginBtn.setOnClickListener {
            if (binding.forgotEmailId.text?.isEmpty() == true){
                Toast.makeText(this, "Enter your email id" , Toast.LENGTH_SHORT).show()
                binding.forgotEmailId.requestFocus()
            } else if (binding.forgotPassword.text?.isEmpty() == true) {
                Toast.makeText(this, "Enter your new password" , Toast.LENGTH_SHORT).show()
                binding.forgotPassword.requestFocus()
            } else if (binding.forgotConfirmPassword.text?.isEmpty() == true) {
                Toast.makeText(this, "Enter your new confirm password" , Toast.LENGTH_SHORT).show()
                binding.forgotConfirmPassword.requestFocus()
            } else if (binding.forgotPassword.text.toString() != binding.forgotConfirmPassword.text.toString()) {
                Toast.makeText(this, "Passwords do not match" , Toast.LENGTH_SHORT).show()
                binding.forgotConfirmPassword.requestFocus()
            } else {
                // Joins the boxes' text in order. For example, boxes holding 1, 2, 3 and 4 give
                // "1234", while one empty box gives a length of 3 and the toast below.
                val otp = "${binding.otpBox1.text}${binding.otpBox2.text}${binding.otpBox3.text}${binding.otpBox4.text}"
                if (otp.length != 4) {
                    Toast.makeText(this, "Enter a valid 4-digit OTP", Toast.LENGTH_SHORT).show()
                } else {
                    // The password is trimmed but the email is not. Also, toInt drops leading
                    // zeros, so "0123" is sent as 123.
                    forgotRepository.forgotPasswordVerifyOtp(
                        binding.forgotPassword.text.toString().trim(),
                        otp.toInt(),
                        binding.forgotEmailId.text.toString()
                    ) {
                        if (it != null) {
                            localStorage.token = it.token
                            localStorage.isLoggedIn = it.existing_user
                            Toast.makeText(this, "OTP verified successfully", Toast.LENGTH_SHORT).show()
                            binding.otpField.visibility = View.GONE
                            binding.sendOtpBtn.visibility = View.GONE
                            val i = Intent(this@ForgotPasswordActivity, MainActivity::class.java)
                            // These flags clear the back stack, so Back from MainActivity does not
                            // return to this screen.
                            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(i)
                        }
                    }
                }
            }
        }

    }
    private fun setupOtpInput(currentEditText: EditText, nextEditText: EditText?) {
        currentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Entering one character moves focus to the next box. Clearing the box keeps focus
                // on it.
                if (s?.length == 1) {
                    nextEditText?.requestFocus()
                } else if (s.isNullOrEmpty()) {
                    currentEditText.requestFocus()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Backspace in an empty box moves focus back to the previous box
        currentEditText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && currentEditText.text.isEmpty()) {
                // The previous box is looked up by view id because this listener only holds its
                // own box. Box 1 maps to null, so backspace there leaves focus where it is.
                val previousEditText = when (currentEditText.id) {
                    R.id.otp_box_2 -> findViewById<EditText>(R.id.otp_box_1)
                    R.id.otp_box_3 -> findViewById<EditText>(R.id.otp_box_2)
                    R.id.otp_box_4 -> findViewById<EditText>(R.id.otp_box_3)
                    else -> null
                }
                previousEditText?.requestFocus()
            }
            // Returning false leaves the key event unconsumed, so the box still handles the key
            // itself.
            false
        }
    }
}
