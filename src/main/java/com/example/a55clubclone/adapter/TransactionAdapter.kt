/*
 * Shows wallet transactions as RecyclerView rows. Each row is bound through view binding to a
 * transaction id, a signed amount, a payment method and a status badge. The adapter keeps whatever
 * list it is given and swaps it in updateList, which redraws every row. The view holder is an
 * inner class so it can read the adapter's context when looking up colours.
 */
package com.example.a55clubclone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.a55clubclone.R
import com.example.a55clubclone.databinding.ItemTransactionBinding
import com.example.a55clubclone.dataclass.TransactionData

/**
 * transactions is a var so that updateList can replace the whole list reference.
 */
class TransactionAdapter(
    private var transactions: List<TransactionData>,
    private val context: Context
) : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    /**
     * Being an inner class gives each holder access to the outer adapter's context for colour
     * lookups.
     */
    inner class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * ItemTransactionBinding.bind resolves the row's child views once per holder rather than
         * on every bind.
         */
        private val binding = ItemTransactionBinding.bind(view)

        fun bind(transaction: TransactionData) {
            binding.transactionId.text = transaction.transction_id

            // Set color for amount based on is_added and set prefix
            if (transaction.is_added) {
                binding.amount.text = "+₹" + transaction.amount
                binding.amount.setTextColor(context.getColor(R.color.green_color)) // Green if is_added
            } else {
                binding.amount.text = "-₹" + transaction.amount
                binding.amount.setTextColor(context.getColor(R.color.red)) // Red if not is_added
            }

            binding.method.text = transaction.transaction_medium

            // Set background color based on is_verified or is_rejected
            if (transaction.is_rejected) {
                binding.status.text = "Rejected"
                binding.status.backgroundTintList = ContextCompat.getColorStateList(context, R.color.red)
            } else if (transaction.is_verified) {
                binding.status.text = "Verified"
                binding.status.backgroundTintList = ContextCompat.getColorStateList(context, R.color.green_color)
            } else {
                binding.status.text = "Pending"
                binding.status.backgroundTintList = ContextCompat.getColorStateList(context, R.color.violet)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_transaction, parent, false)
        return TransactionViewHolder(view)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transaction = transactions[position]
        holder.bind(transaction)
    }

    override fun getItemCount(): Int = transactions.size

    fun updateList(newTransactions: List<TransactionData>) {
        // The given list is kept as it is rather than copied, and notifyDataSetChanged then
        // rebinds every visible row.
        transactions = newTransactions
        notifyDataSetChanged()
    }
}
