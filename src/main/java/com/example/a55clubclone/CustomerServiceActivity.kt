/*
 * Collects a customer's name, mobile number and concern, checks them in order, and hands them to
 * FeedbackViewModel for submission. The screen observes three LiveData values from the view model.
 * A per-submission result clears the form and confirms on success. An error message is shown as a
 * toast, and a loading flag shows or hides the shared LoadingScreen dialog. Validation stops at
 * the first failing field and moves focus to it.
 */
package com.example.a55clubclone

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.a55clubclone.common.LoadingScreen
import com.example.a55clubclone.databinding.ActivityCustomerServiceBinding
import com.example.a55clubclone.viewmodel.FeedbackViewModel

class CustomerServiceActivity : AppCompatActivity() {
    lateinit var binding: ActivityCustomerServiceBinding
    private lateinit var viewModel: FeedbackViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Obtained through ViewModelProvider so the same FeedbackViewModel instance survives
        // configuration changes such as rotation.
        viewModel = ViewModelProvider(this)[FeedbackViewModel::class.java]
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply{
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = "Customer Service"
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.submitBtn.setOnClickListener {
            if(binding.name.text.toString().isEmpty()){
                binding.name.requestFocus()
                Toast.makeText(this, "Enter your name", Toast.LENGTH_SHORT).show()
            }
            else if(binding.mobile.text.toString().isEmpty() || binding.mobile.text.toString().length<10) {
                Toast.makeText(this, "Enter your mobile", Toast.LENGTH_SHORT).show()
                binding.mobile.requestFocus()
            }
            else if(binding.concern.text.toString().isEmpty()){
                Toast.makeText(this, "Enter your concern", Toast.LENGTH_SHORT).show()
                binding.concern.requestFocus()
            }
            else{
                // Reached only after all three checks pass; values are trimmed so leading or
                // trailing spaces are not sent.
                val mobile = binding.mobile.text.toString().trim()
                val name = binding.name.text.toString().trim()
                val feedback = binding.concern.text.toString().trim()
                val liveData = viewModel.submitFeedback(mobile, name, feedback)
                // Observed with the activity as lifecycle owner; a true result resets all three
                // fields, while false leaves the input in place so the user can retry.
                liveData.observe(this){
                    if(it) {
                        binding.name.setText("")
                        binding.mobile.setText("")
                        binding.concern.setText("")
                        Toast.makeText(
                            this,
                            "Our customer service team will connect with you shortly.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Here it is the clicked submit button; its window token identifies the window
                // whose soft keyboard is closed.
                hideKeyboard(this, it)
            }
        }


        viewModel.errorMessage.observe(this){
            // Null or empty messages are ignored so no blank toast appears.
            if(it!=null && it!="")
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        viewModel.isLoading.observe(this){
            if(it) LoadingScreen.showLoadingDialog(this)
            else{
                // Any exception thrown while hiding the dialog is caught so the observer does not
                // crash the activity.
                try {
                    LoadingScreen.hideLoadingDialog()
                }
                catch (e: Exception){
                    e.stackTrace
                }
            }
        }
    }

    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
