/*
 * Binds a list of GameResultData rows to RecyclerView items showing a game number, a big/small
 * label, one or two colour swatches and a digit image. The adapter keeps its own mutable copy of
 * the rows. updateList replaces that copy wholesale and addToList appends to it, and both trigger
 * a full redraw. onBindViewHolder maps each row's fields onto the views cached by
 * GameHistoryViewHolder, which looks them up once when the item layout is inflated.
 */
package com.example.a55clubclone

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.a55clubclone.dataclass.GameResultData

class GameHistoryAdapter(val context: Context) :
    RecyclerView.Adapter<GameHistoryAdapter.GameHistoryViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder; changed only through updateList and
     * addToList.
     */
    private val gameHistoryList = mutableListOf<GameResultData>()

    /**
     * Caches the five child views of game_result_item so binding avoids repeated findViewById
     * calls.
     */
    class GameHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameNumber: TextView = itemView.findViewById(R.id.gameNumber)
        val winningNumber: ImageView = itemView.findViewById(R.id.winningNumber)
        val winningBigSmall: TextView = itemView.findViewById(R.id.winningBigSmall)
        val winningColor: TextView = itemView.findViewById(R.id.winningColor)
        val winningColor1: TextView = itemView.findViewById(R.id.winningColor1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameHistoryViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.game_result_item, parent, false)
        return GameHistoryViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: GameHistoryViewHolder, position: Int) {
        val currentItem = gameHistoryList[position]
        // The shown number is the row id offset by 10000000, e.g. id 42 displays as 10000042.
        holder.gameNumber.text = (currentItem.id+10000000).toString()

        // Any result_size other than exactly "big" is labelled Small.
        if(currentItem.result_size == "big")
            holder.winningBigSmall.text = "Big"
        else
            holder.winningBigSmall.text = "Small"

        // Red and green use a single swatch; violet reveals the second swatch, and the first is
        // tinted red when the number is 0 and green otherwise.
        if(currentItem.result_color == "red"){
            holder.winningColor1.visibility = View.GONE
            holder.winningColor.backgroundTintList = ContextCompat.getColorStateList(context, R.color.red)
        }
        else if(currentItem.result_color == "green"){
            holder.winningColor1.visibility = View.GONE
            holder.winningColor.backgroundTintList = ContextCompat.getColorStateList(context, R.color.green_color)
        }
        else if(currentItem.result_color == "violet"){
            holder.winningColor1.visibility = View.VISIBLE
            if(currentItem.result_number == 0)
                holder.winningColor.backgroundTintList = ContextCompat.getColorStateList(context, R.color.red)
            else
                holder.winningColor.backgroundTintList = ContextCompat.getColorStateList(context, R.color.green_color)
        }

        // Each digit 0 to 9 selects its own drawable; a number outside that range matches no
        // branch and the image is left unchanged.
        when(currentItem.result_number){
            0->{
                holder.winningNumber.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_0_gh))
            }
            1->{
                holder.winningNumber.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_1_gh))
            }
            2->{
                holder.winningNumber.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_2_gh))
            }
            3->{
                holder.winningNumber.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_3_gh))
            }
            4->{
                holder.winningNumber.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_4_gh))
            }
            5->{
                holder.winningNumber.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_5_gh))
            }
            6->{
                holder.winningNumber.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_6_gh))
            }
            7->{
                holder.winningNumber.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_7_gh))
            }
            8->{
                holder.winningNumber.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_8_gh))
            }
            9->{
                holder.winningNumber.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_9_gh))
            }
        }
    }

    override fun getItemCount() = gameHistoryList.size

    fun updateList(updatedList: List<GameResultData>) {
        // Clearing before addAll makes the list exactly match updatedList; the elements are copied
        // into this list, so later changes to the caller's list do not affect the adapter.
        gameHistoryList.clear()
        gameHistoryList.addAll(updatedList)
        notifyDataSetChanged() // Notify adapter to update the UI
    }

    fun addToList(newList: List<GameResultData>) {
        // Appends after the existing rows without clearing, so passing the same rows twice shows
        // them twice.
        gameHistoryList.addAll(newList)
        notifyDataSetChanged() // Notify adapter to update the UI
    }
}
