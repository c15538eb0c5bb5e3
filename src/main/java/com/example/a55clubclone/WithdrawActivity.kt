/*
 * Lets the user withdraw coins to a bank account or a UPI ID, checking the form before handing a
 * WithdrawRequest to WithdrawViewModel. onCreate inflates the view binding and requests the coin
 * balance. It then wires the radio group, which toggles which inputs are visible, and the withdraw
 * button, which reads the checked option and its fields. Results come back only through the view
 * model's LiveData: coinBalance fills the balance label, errorMessage and isLoading drive toasts
 * and the loading dialog, and isWithdrawSuccess refreshes the balance and closes the screen.
 */
package com.example.a55clubclone

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.a55clubclone.common.LoadingScreen
import com.example.a55clubclone.databinding.ActivityWithdrawBinding
import com.example.a55clubclone.dataclass.WithdrawRequest
import com.example.a55clubclone.viewmodel.WithdrawViewModel

class WithdrawActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWithdrawBinding
    private lateinit var viewModel: WithdrawViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider scopes the view model to this activity, so it outlives configuration
        // changes and keeps the values its LiveData holds.
        viewModel = ViewModelProvider(this)[WithdrawViewModel::class.java]

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = "Withdraw"
        }
        // The toolbar's up arrow behaves like the system back action and simply leaves the screen.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The balance request is started before the observers further down are attached; LiveData
        // hands an observer the latest value when it becomes active, so a result that arrives
        // early still reaches the label.
        viewModel.fetchCoinBalance()
        // Show the input fields that belong to the chosen payout method
        binding.receiveMoneyOptions.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.radioBankAccount) {
                binding.instruction.visibility = View.VISIBLE
                binding.bankAccountNo.visibility = View.VISIBLE
                binding.bankIFSC.visibility = View.VISIBLE
                binding.accountHolderName.visibility = View.VISIBLE
                binding.upiId.visibility = View.GONE
                // The amount field is visible for both options, since both requests need
                // withdraw_coins.
                binding.ammount.visibility = View.VISIBLE
            } else if (checkedId == R.id.radioUPI) {
                binding.instruction.visibility = View.VISIBLE
                binding.bankAccountNo.visibility = View.GONE
                binding.bankIFSC.visibility = View.GONE
                binding.accountHolderName.visibility = View.GONE
                binding.upiId.visibility = View.VISIBLE
                binding.ammount.visibility = View.VISIBLE
            }
        }
        binding.withdrawButton.setOnClickListener {
            val selectedOption = binding.receiveMoneyOptions.checkedRadioButtonId
            // RadioGroup reports View.NO_ID when no button is checked, so nothing is sent until a
            // payout method is chosen.
            if (selectedOption == View.NO_ID){
                Toast.makeText(this, "Please select an option", Toast.LENGTH_SHORT).show()
            }else if (selectedOption == R.id.radioBankAccount){
                // Fields are checked in on-screen order; the first empty one, or an amount that is
                // not a whole number, gets a toast and no request is made.
                if (binding.bankAccountNo.text.toString().isEmpty()){
                    Toast.makeText(this, "Please enter your bank account number", Toast.LENGTH_SHORT).show()
                }else if (binding.bankIFSC.text.toString().isEmpty()){
                    Toast.makeText(this, "Please enter your bank IFSC code", Toast.LENGTH_SHORT).show()
                }else if (binding.accountHolderName.text.toString().isEmpty()){
                    Toast.makeText(this, "Please enter account holder name", Toast.LENGTH_SHORT).show()
                }else if (binding.ammount.text.toString().toIntOrNull() == null){
                    Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show()
                }else{
                    // A bank request always sends upi_id as an empty string, mirroring the UPI
                    // branch, which blanks the three bank fields.
                    viewModel.withdrawMoney(WithdrawRequest(
                        bank_account_holder_name = binding.accountHolderName.text.toString(),
                        bank_account_number = binding.bankAccountNo.text.toString(),
                        withdraw_coins = binding.ammount.text.toString().toInt(),
                        bank_ifsc_code = binding.bankIFSC.text.toString(),
                        upi_id = ""
                    ))
                }
            }else if (selectedOption == R.id.radioUPI){
                if (binding.upiId.text.toString().isEmpty()){
                    Toast.makeText(this, "Please enter your UPI Id", Toast.LENGTH_SHORT).show()
                }else if (binding.ammount.text.toString().toIntOrNull() == null){
                    Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show()
                }else{
                    viewModel.withdrawMoney(
                        WithdrawRequest(
                            bank_account_holder_name = "",
                            bank_account_number = "",
                            withdraw_coins = binding.ammount.text.toString().toInt(),
                            bank_ifsc_code = "",
                            upi_id = binding.upiId.text.toString()
                        )
                    )
                }
            }
        }
        viewModel.coinBalance.observe(this){
            // The label is the rupee sign followed by the coin count, so num_of_coins 250 shows as
            // "₹250".
            binding.userCoinBalance.text ="₹"+it.num_of_coins
        }
        viewModel.errorMessage.observe(this){
            // Null and empty messages are ignored, so clearing the error never raises a blank
            // toast.
            if (it != null && it != ""){
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.isLoading.observe(this){
            // The dialog is shown while a request is in progress and hidden when isLoading turns
            // false.
            if (it){
                LoadingScreen.showLoadingDialog(this)
            }else{
                try {
                    LoadingScreen.hideLoadingDialog()
                }catch (e:Exception){
                    e.stackTrace
                }
            }
        }
        viewModel.isWithdrawSuccess.observe(this){
            if (it){
                // A false value does nothing, so the form stays open. On true, the balance is
                // fetched again and the activity finishes; the toast still appears after the
                // screen closes.
                viewModel.fetchCoinBalance()
                Toast.makeText(
                    this,
                    "Withdraw request submitted successfully, the money will get transferred within 48 hours",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }

    }

}
