/*
 * Lists quick results from a MyGameHistoryData list that is fixed when the adapter is constructed.
 * Each row shows the entry's win coin value in a single tinted label. This adapter has no method
 * to update the list, so showing new data needs a new adapter instance. The adapter passes its own
 * context to the view holder so the holder can look up tint colours.
 */
package com.example.a55clubclone.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.a55clubclone.R
import com.example.a55clubclone.dataclass.MyGameHistoryData

class QuickGameHistoryAdapter(
    private val context: Context,
    private val gameHistoryList: List<MyGameHistoryData>
) : RecyclerView.Adapter<QuickGameHistoryAdapter.QuickGameHistoryViewHolder>() {

    class QuickGameHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val amount: TextView = itemView.findViewById(R.id.amount)

        fun bind(gameHistory: MyGameHistoryData, context: Context) {
            // A null value means the result is still pending and shows "..." untinted. A positive
            // value gets a green tint, and zero or below gets light blue.
            if (gameHistory.win_coin_value != null) {
                // The number is shown raw, with no currency symbol or sign, so a value of 0
                // appears as "0" with the light blue tint.
                amount.text = gameHistory.win_coin_value.toString()

                if (gameHistory.win_coin_value > 0) {
                    amount.backgroundTintList = ContextCompat.getColorStateList(context, R.color.green_color)
                } else {
                    amount.backgroundTintList = ContextCompat.getColorStateList(context, R.color.blue_color_light)
                }
            } else {
                amount.text = "..."
                // A reused row drops the tint of the entry it showed before.
                amount.backgroundTintList = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickGameHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.quick_game_history_item,
            parent,
            false
        )
        return QuickGameHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuickGameHistoryViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so this index always falls
        // inside the fixed list.
        val gameHistory = gameHistoryList[position]
        holder.bind(gameHistory, context)
    }

    override fun getItemCount(): Int = gameHistoryList.size
}
