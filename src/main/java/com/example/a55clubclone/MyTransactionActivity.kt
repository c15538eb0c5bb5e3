/*
 * Lists the user's transactions. It wires the toolbar back arrow, attaches an adapter that starts
 * empty, and observes three view-model streams: the transaction data, a loading flag and an error
 * message. A single request for page 1 is made at the end of `onCreate`, and this screen has no
 * other fetch calls.
 */
package com.example.a55clubclone

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.a55clubclone.adapter.TransactionAdapter
import com.example.a55clubclone.common.LoadingScreen
import com.example.a55clubclone.databinding.ActivityMyTransactionBinding
import com.example.a55clubclone.viewmodel.MyTransactionViewModel

class MyTransactionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyTransactionBinding
    private lateinit var viewModel: MyTransactionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyTransactionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(MyTransactionViewModel::class.java)

        setSupportActionBar(binding.toolbar)

        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.title = "All Transactions"
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Starts with an empty list; the data observer fills it later through `updateList`.
        val adapter = TransactionAdapter(emptyList(),this)
        binding.myTransactionRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.myTransactionRecyclerView.adapter = adapter

        // When the data is null or empty, only the visibility changes: the adapter keeps whatever
        // list it last had, but the list is hidden behind `noData`.
        viewModel.myTransactionData.observe(this) { transactionData ->
            if (transactionData != null && transactionData.data.isNotEmpty()) {
                adapter.updateList(transactionData.data)
                binding.myTransactionRecyclerView.visibility = View.VISIBLE
                binding.noData.visibility = View.GONE

            } else {
                binding.myTransactionRecyclerView.visibility = View.GONE
                binding.noData.visibility = View.VISIBLE
            }
        }

        // Shows the shared loading dialog while the flag is true and hides it when the flag turns
        // false.
        viewModel.isLoading.observe(this) { isLoading ->
            if (isLoading) {
                LoadingScreen.showLoadingDialog(this)
            } else {
                LoadingScreen.hideLoadingDialog()
            }
        }
        // Null or empty messages are skipped, so a cleared error produces no blank toast.
        viewModel.errorMessage.observe(this) { error ->
            if (!error.isNullOrEmpty()) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            }
        }



        viewModel.fetchMyTransactions(1,null)


    }
}
