/*
 * A deposit form screen. The user sets an amount with one of six preset buttons or by typing,
 * picks a payment option, picks a screenshot from the gallery and enters a transaction id; the
 * submit button checks these in order and passes them to DepositViewModel.depositMoney. The
 * activity then only reacts to the view model's LiveData: balance text, error toasts, a loading
 * dialog, and finishing on success. selectedImageUri is the state shared between the gallery
 * result callback and the submit handler. There are two spinners: paymentOptionSpinner only swaps
 * the QR picture, while binding.spinner holds the option that is validated and sent.
 */
package com.example.a55clubclone

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.example.a55clubclone.common.LoadingScreen
import com.example.a55clubclone.databinding.ActivityDepositeBinding
import com.example.a55clubclone.viewmodel.DepositViewModel
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.squareup.picasso.Picasso

class DepositActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDepositeBinding
    private lateinit var viewModel: DepositViewModel
    private lateinit var storageReference: StorageReference

    /**
     * Request code that links openGallery's startActivityForResult to the check in
     * onActivityResult; any value works as long as both places use this field.
     */
    private val PICK_IMAGE_REQUEST = 71
    /**
     * Stays null until the gallery returns RESULT_OK with a Uri; the submit handler refuses to
     * deposit while it is null.
     */
    private var selectedImageUri: Uri? = null

    /**
     * Labels for paymentOptionSpinner only; positions 0 and 1 pick the QR drawable in
     * onItemSelected. The label that is sent with the deposit comes from setupSpinner's own list
     * instead.
     */
    val paymentOptions = arrayOf("Pay with QR1", "Pay with QR2")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDepositeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The provider scopes the view model to this activity, so it and its LiveData outlive
        // configuration changes such as rotation.
        viewModel = ViewModelProvider(this)[DepositViewModel::class.java]
        storageReference = FirebaseStorage.getInstance().reference
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true) // Show the back arrow
            setDisplayShowHomeEnabled(true)
            title = "Deposit"
        }
        // The fetch can finish before the observer at the bottom of onCreate is attached; LiveData
        // hands the latest value to an observer when it becomes active, so the balance still
        // shows.
        viewModel.fetchCoinBalance()
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed() // Go back to previous activity
        }
        val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, paymentOptions)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.paymentOptionSpinner.adapter = spinnerAdapter
        binding.paymentOptionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // With two entries only positions 0 and 1 can arrive; any other position would
                // leave the current QR image unchanged.
                when (position) {
                    0 -> binding.qrImageView.setImageResource(R.drawable.qr_1) // QR for Option 1
                    1 -> binding.qrImageView.setImageResource(R.drawable.qr2) // QR for Option 2
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // Preselects ₹100, in the "₹N/-" form of the presets; the submit handler also takes a plain
        // number typed in the field.
        hundredFun()
        // Fills binding.spinner with a "Select option" placeholder at position 0, which the submit
        // handler treats as no choice.
        setupSpinner()
        binding.submitScreenshot.setOnClickListener {
            openGallery()
        }
        binding.hundred.setOnClickListener {
            hundredFun()
        }
        binding.twoHundred.setOnClickListener {
            twoHundredFun()
        }
        binding.fiveHundred.setOnClickListener {
            fiveHundredFun()
        }
        binding.thousand.setOnClickListener {
            thousandFun()
        }
        binding.twoThousand.setOnClickListener {
            twoThousandFun()
        }
        binding.fiveThousand.setOnClickListener {
            fiveThousandFun()
        }
        binding.depositBtn.setOnClickListener {
            // Checks run in order: amount, option, image, transaction id, and only the first
            // failure shows its toast. The prefix and suffix strip makes "₹100/-" and a typed
            // "100" both become 100, while an empty field or "abc" gives null and stops here.
            if (binding.depositAmount.text.toString().removePrefix("₹").removeSuffix("/-").toIntOrNull() == null) {
                // Handle if the deposit amount is empty or not a whole number
                Toast.makeText(this, "Enter the deposit amount", Toast.LENGTH_SHORT).show()
                binding.depositAmount.requestFocus()
            }
            else if (binding.spinner.selectedItem.toString()=="Select option") {
                // Handle if no payment option is selected
                Toast.makeText(this, "Select a payment option", Toast.LENGTH_SHORT).show()
                binding.spinner.requestFocus()
            }
            else if(selectedImageUri==null){
                Toast.makeText(this, "Please select an image", Toast.LENGTH_SHORT).show()
            }
            else if(binding.depositTransactionId.text.toString().isEmpty()){
                Toast.makeText(this, "Please enter the transaction id", Toast.LENGTH_SHORT).show()
            }
            else {
                // The amount is a preset's "₹500/-" or a number typed as "500"; the first check
                // above made sure it parses.
                selectedImageUri?.let { uri ->
                    // Strip the leading "₹" and trailing "/-" from the amount text
                    val depositAmount =
                        binding.depositAmount.text.toString().removePrefix("₹").removeSuffix("/-")
                            .toInt()
                    // The option is sent as its label text, for example "Pay by QR 1", not as a
                    // position.
                    val selectedPaymentOption = binding.spinner.selectedItem.toString()
                    // The outcome comes back through the isLoading, errorMessage and
                    // isDepositSuccess observers below, not as a return value.
                    viewModel.depositMoney(uri, depositAmount, selectedPaymentOption, binding.depositTransactionId.text.toString())
                }
            }
        }
        // Shows the balance with a rupee sign, so num_of_coins 250 is shown as "₹250".
        viewModel.coinBalance.observe(this, Observer { coinbalance ->
            binding.userCoinBalance.text = "₹${coinbalance.num_of_coins}"
        })
        viewModel.errorMessage.observe(this, Observer { message ->
            if(message!=null && message!="") {
                Toast.makeText(
                    this,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
        viewModel.isLoading.observe(this, Observer { isLoading ->
            if (isLoading) {
                LoadingScreen.showLoadingDialog(this)
            } else {
                // Any exception thrown while hiding the dialog is caught, so a hide with no dialog
                // showing does not crash the observer.
                try {
                    LoadingScreen.hideLoadingDialog()
                } catch (e: Exception) {
                    e.stackTrace
                }
            }
        })
        viewModel.isDepositSuccess.observe(this, Observer { isSuccess ->
            if (isSuccess) {
                Toast.makeText(this, "Deposit request submitted successfully, it will reflect in your account after verification", Toast.LENGTH_SHORT).show()
                finish()
            }
        })
    }

    private fun openGallery() {
        // ACTION_PICK on external image storage lets the user choose one picture; its Uri arrives
        // in onActivityResult under PICK_IMAGE_REQUEST.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, PICK_IMAGE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or another request code leaves selectedImageUri untouched, so an
        // earlier pick still counts at submit.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                selectedImageUri = uri
                displayImage(uri) // Display the image using the URI
            }
        }
    }

    private fun displayImage(fileUri: Uri) {
        // Loads into the same view that opens the gallery, so the chosen screenshot replaces its
        // image and tapping it again picks a new one.
        Picasso.get().load(fileUri).into(binding.submitScreenshot)
    }

    /**
     * The local paymentOptions hides the field of the same name; this list, with its placeholder
     * first, is the one the submit handler reads.
     */
    private fun setupSpinner() {
        // Options to show in the spinner
        val paymentOptions = arrayOf("Select option", "Pay by QR 1", "Pay by QR2")

        // Creating an adapter to bind the options to the spinner
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, paymentOptions)

        // Specify the layout to use when the list appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Set the adapter to the spinner
        binding.spinner.adapter = adapter
    }
    /**
     * Writes the amount in the "₹N/-" preset form, tints this button blue with white text and the
     * other five grey with black, so exactly one preset looks selected. At submit "₹100/-" parses
     * to 100. The five functions below follow the same pattern for their own button.
     */
    private fun hundredFun() {
        binding.depositAmount.setText("₹100/-")
        binding.hundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blue_color)
        binding.hundred.setTextColor(Color.WHITE)
        binding.twoHundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.twoHundred.setTextColor(Color.BLACK)
        binding.fiveHundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.fiveHundred.setTextColor(Color.BLACK)
        binding.thousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.thousand.setTextColor(Color.BLACK)
        binding.twoThousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.twoThousand.setTextColor(Color.BLACK)
        binding.fiveThousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.fiveThousand.setTextColor(Color.BLACK)
    }
    /**
     * Same pattern for 200: "₹200/-" parses to 200 at submit and only twoHundred is highlighted.
     */
    private fun twoHundredFun() {
        binding.depositAmount.setText("₹200/-")
        binding.hundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.hundred.setTextColor(Color.BLACK)
        binding.twoHundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blue_color)
        binding.twoHundred.setTextColor(Color.WHITE)
        binding.fiveHundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.fiveHundred.setTextColor(Color.BLACK)
        binding.thousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.thousand.setTextColor(Color.BLACK)
        binding.twoThousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.twoThousand.setTextColor(Color.BLACK)
        binding.fiveThousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.fiveThousand.setTextColor(Color.BLACK)
    }
    /**
     * Same pattern for 500: "₹500/-" parses to 500 at submit and only fiveHundred is highlighted.
     */
    private fun fiveHundredFun() {
        binding.depositAmount.setText("₹500/-")
        binding.hundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.hundred.setTextColor(Color.BLACK)
        binding.twoHundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.twoHundred.setTextColor(Color.BLACK)
        binding.fiveHundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blue_color)
        binding.fiveHundred.setTextColor(Color.WHITE)
        binding.thousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.thousand.setTextColor(Color.BLACK)
        binding.twoThousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.twoThousand.setTextColor(Color.BLACK)
        binding.fiveThousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.fiveThousand.setTextColor(Color.BLACK)
    }
    /**
     * Same pattern for 1000: "₹1000/-" parses to 1000 at submit and only thousand is highlighted.
     */
    private fun thousandFun() {
        binding.depositAmount.setText("₹1000/-")
        binding.hundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.hundred.setTextColor(Color.BLACK)
        binding.twoHundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.twoHundred.setTextColor(Color.BLACK)
        binding.fiveHundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.fiveHundred.setTextColor(Color.BLACK)
        binding.thousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blue_color)
        binding.thousand.setTextColor(Color.WHITE)

        binding.twoThousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.twoThousand.setTextColor(Color.BLACK)
        binding.fiveThousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.fiveThousand.setTextColor(Color.BLACK)
    }
    /**
     * Same pattern for 2000: "₹2000/-" parses to 2000 at submit and only twoThousand is
     * highlighted.
     */
    private fun twoThousandFun() {
        binding.depositAmount.setText("₹2000/-")
        binding.hundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.hundred.setTextColor(Color.BLACK)
        binding.twoHundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.twoHundred.setTextColor(Color.BLACK)
        binding.fiveHundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.fiveHundred.setTextColor(Color.BLACK)
        binding.thousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.thousand.setTextColor(Color.BLACK)
        binding.twoThousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blue_color)
        binding.twoThousand.setTextColor(Color.WHITE)
        binding.fiveThousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.fiveThousand.setTextColor(Color.BLACK)
    }
    /**
     * Same pattern for 5000: "₹5000/-" parses to 5000 at submit and only fiveThousand is
     * highlighted.
     */
    private fun fiveThousandFun() {
        binding.depositAmount.setText("₹5000/-")
        binding.hundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.hundred.setTextColor(Color.BLACK)
        binding.twoHundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.twoHundred.setTextColor(Color.BLACK)
        binding.fiveHundred.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.fiveHundred.setTextColor(Color.BLACK)
        binding.thousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.thousand.setTextColor(Color.BLACK)
        binding.twoThousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.grey)
        binding.twoThousand.setTextColor(Color.BLACK)
        binding.fiveThousand.backgroundTintList = ContextCompat.getColorStateList(this, R.color.blue_color)
        binding.fiveThousand.setTextColor(Color.WHITE)
    }
}
