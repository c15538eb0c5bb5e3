/*
 * Shows a user's game bids as rows in a RecyclerView, built from BidHistory records that this
 * adapter keeps in its own mutable list. Callers fill the list through updateList, which replaces
 * it, or addToList, which appends to it. Both methods then redraw every row. When a row is bound,
 * the view holder turns one record into an offset display id, a reformatted timestamp, a bid
 * label, a colour on the icon background, and a win or loss status with an amount.
 */
package com.example.a55clubclone.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.a55clubclone.R
import com.example.a55clubclone.dataclass.BidHistory
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class MyGameHistoryAdapter(val context: Context) : RecyclerView.Adapter<MyGameHistoryAdapter.MyGameHistoryViewHolder>() {

    /**
     * Only this adapter changes this list. Incoming elements are copied into it, so a caller's
     * list is never held directly.
     */
    private val gameHistoryList: MutableList<BidHistory> = mutableListOf()

    class MyGameHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val bidId: TextView = itemView.findViewById(R.id.bid_id)
        private val bidText: TextView = itemView.findViewById(R.id.bidText)
        private val dateTime: TextView = itemView.findViewById(R.id.date_time)
        private val status: TextView = itemView.findViewById(R.id.status)
        private val amount: TextView = itemView.findViewById(R.id.amount)
        private val iconBackground: RelativeLayout = itemView.findViewById(R.id.icon_view)  // Background element
        // mutate() gives this row its own drawable state, so setting a colour here does not
        // recolour other rows inflated from the same background resource.
        val backgroundDrawable: GradientDrawable = iconBackground.background.mutate() as GradientDrawable

        fun bind(gameHistory: BidHistory, context: Context) {
            // Update UI with data
            bidId.text = (gameHistory.game_id + 10000000).toString()

            val originalDate = gameHistory.created_at
            // The input pattern expects ISO-8601 timestamps with milliseconds and a zone offset.
            // The output is formatted in the device's default time zone, in day-month-year order
            // with seconds.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
            val outputFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault())

            try {
                val date = inputFormat.parse(originalDate)
                val formattedDate = outputFormat.format(date!!)
                dateTime.text = formattedDate
            } catch (e: ParseException) {
                // A timestamp that does not match the input pattern shows this text instead of
                // letting the exception escape the bind.
                dateTime.text = "Invalid Date"
            }

            // A null bid number sets empty text, so a reused row does not keep the previous
            // entry's digit.
            when (gameHistory.bid_number) {
                0 -> bidText.text = "0"
                1 -> bidText.text = "1"
                2 -> bidText.text = "2"
                3 -> bidText.text = "3"
                4 -> bidText.text = "4"
                5 -> bidText.text = "5"
                6 -> bidText.text = "6"
                7 -> bidText.text = "7"
                8 -> bidText.text = "8"
                9 -> bidText.text = "9"
                null -> bidText.text = ""
            }

            // Update background color based on bid color
            when {
                // Any bid colour other than red, green or violet falls through to the blue
                // background.
                gameHistory.bid_color == "red" -> backgroundDrawable.setColor(ContextCompat.getColor(context,
                    R.color.deep_red))
                gameHistory.bid_color == "green" -> backgroundDrawable.setColor(ContextCompat.getColor(context,
                    R.color.green))
                gameHistory.bid_color == "violet" -> backgroundDrawable.setColor(
                    ContextCompat.getColor(context,
                    R.color.violet)
                )
                else -> backgroundDrawable.setColor(ContextCompat.getColor(context,
                    R.color.blue_color))
            }

            // This runs after the digit step, so a big or small bid overwrites the number label.
            // Any other size leaves the digit or empty text in place.
            if (gameHistory.bid_size == "big") bidText.text = "Big"
            else if (gameHistory.bid_size == "small") bidText.text = "Small"

            when {
                // win_amount decides the status. Null means the bid is still processing. Zero is a
                // loss and shows the stake, game_coin_price, as a negative amount. Any other value
                // is a win and shows that amount with a plus sign.
                gameHistory.win_amount == null -> {
                    status.text = "Processing"
                    status.setTextColor(Color.parseColor("#7f7f7f"))
                    amount.text = "..."
                    amount.setTextColor(Color.parseColor("#7f7f7f"))
                }
                gameHistory.win_amount == 0 -> {
                    status.text = "Failed"
                    status.setTextColor(Color.RED)
                    amount.text = "-₹" + gameHistory.game_coin_price
                    amount.setTextColor(Color.RED)
                }
                else -> {
                    status.text = "Succeed"
                    status.setTextColor(Color.parseColor("#5cb85c"))
                    amount.text = "+₹" + gameHistory.win_amount
                    amount.setTextColor(Color.parseColor("#5cb85c"))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyGameHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.mygame_history,
            parent,
            false
        )
        return MyGameHistoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyGameHistoryViewHolder, position: Int) {

        val gameHistory = gameHistoryList[position]
        holder.bind(gameHistory,context)
    }

    override fun getItemCount(): Int = gameHistoryList.size

    // Function to update data
    fun updateList(updatedList: List<BidHistory>) {
        // Clearing before adding makes this a full replacement, and passing an empty list empties
        // the view.
        gameHistoryList.clear()
        gameHistoryList.addAll(updatedList)
        notifyDataSetChanged() // Notify adapter about changes

    }
    fun addToList(newList: List<BidHistory>) {
        // New records go after the existing rows, and nothing already in the list is removed.
        gameHistoryList.addAll(newList)
        notifyDataSetChanged() // Notify adapter about changes
    }
}
