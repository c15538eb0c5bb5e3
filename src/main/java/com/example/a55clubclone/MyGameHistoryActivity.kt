/*
 * Shows the user's game bid history one page at a time, with four tab buttons that choose a game
 * type and Prev/Next buttons that move between pages. Every click ends in
 * `fetchMyGameBidHistory(type, page)` on the view model, and the data comes back only through the
 * `myGameBidHistory` observer. That observer refills the list and sets which of the empty message,
 * page label and paging buttons are visible. The `gameType` field is shared by the tab and paging
 * handlers, so paging stays inside the selected type.
 */
package com.example.a55clubclone

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.a55clubclone.adapter.MyGameHistoryAdapter
import com.example.a55clubclone.databinding.ActivityMyGameHistoryBinding
import com.example.a55clubclone.viewmodel.MyGameHistoryViewModel

class MyGameHistoryActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyGameHistoryBinding
    private lateinit var gameViewModel: MyGameHistoryViewModel
    /**
     * Holds the code of the selected tab: 1 for sec30Btn, 2 for min1Btn, 3 for min3Btn and 4 for
     * min5Btn. The Prev/Next handlers read it, so it must be set before the tab's fetch call.
     */
    private var gameType =1
    private lateinit var adapter: MyGameHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyGameHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        gameViewModel = ViewModelProvider(this).get(MyGameHistoryViewModel::class.java)
        gameViewModel.fetchMyGameBidHistory(1,1)

        setSupportActionBar(binding.toolbar)

        adapter = MyGameHistoryAdapter(this)
        binding.resultRecyclerView.adapter = adapter


        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.title = "My game history"
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }


        binding.sec30Btn.setOnClickListener {
            updateButtonStyles(binding.sec30Btn)
            // Switching tabs always restarts at page 1 and does not keep the page of the tab you
            // left.
            gameType = 1
            gameViewModel.fetchMyGameBidHistory(gameType, 1)

        }

        binding.min1Btn.setOnClickListener {
            updateButtonStyles(binding.min1Btn)
            gameType = 2
            gameViewModel.fetchMyGameBidHistory(gameType, 1)

        }

        binding.min3Btn.setOnClickListener {
            updateButtonStyles(binding.min3Btn)
            gameType = 3
            gameViewModel.fetchMyGameBidHistory(gameType, 1)
        }

        binding.min5Btn.setOnClickListener {
            updateButtonStyles(binding.min5Btn)
            gameType = 4
            gameViewModel.fetchMyGameBidHistory(gameType, 1)
        }

        // Highlights the first tab so the styling matches the starting `gameType` of 1.
        updateButtonStyles(binding.sec30Btn)
        gameViewModel.fetchMyGameBidHistory(1,1)

        binding.resultRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.myGameHistoryPrevBtn.setOnClickListener {
            // Paging works only after a response has arrived. Before that the value is null and
            // the click does nothing. The `?: 1` fallback sends page 1 when the neighbouring page
            // is null, although the observer hides the button in that case.
            gameViewModel.myGameBidHistory.value?.let {
                gameViewModel.fetchMyGameBidHistory(gameType, gameViewModel.myGameBidHistory.value?.prev_page ?: 1 )
            }
        }
        binding.myGameHistoryNextBtn.setOnClickListener {
            gameViewModel.myGameBidHistory.value?.let {
                gameViewModel.fetchMyGameBidHistory(gameType,gameViewModel.myGameBidHistory.value?.next_page?:1)
            }

        }

        // Each response replaces the adapter's whole list. An empty page shows the not-found text
        // and hides the page label, but the label's text is still updated.
        gameViewModel.myGameBidHistory.observe(this){
            adapter.updateList(it.data)
            if(it.data.isEmpty()){
                binding.notFoundTextView.visibility = View.VISIBLE
                binding.myGameHistoryCurrentPageTextView.visibility = View.GONE
            }else{
                binding.notFoundTextView.visibility = View.GONE
                binding.myGameHistoryCurrentPageTextView.visibility = View.VISIBLE
            }
            binding.myGameHistoryCurrentPageTextView.text = it.current_page.toString()
        // Each paging button is shown only when the response names a page in that direction. For
        // example, on page 1 with `prev_page` null, only Next stays visible.
        if(it.prev_page!=null){
                binding.myGameHistoryPrevBtn.visibility = View.VISIBLE
            }else{
                binding.myGameHistoryPrevBtn.visibility = View.GONE
            }
           if(it.next_page!=null){
               binding.myGameHistoryNextBtn.visibility = View.VISIBLE
           }else{
               binding.myGameHistoryNextBtn.visibility = View.GONE
           }

        }
    }

    /**
     * Resets all four tabs to a white background with black text, then paints the chosen one green
     * with white text. The cast to TextView relies on the caller passing one of these tab buttons.
     */
    private fun updateButtonStyles(selectedButton: View) {
        val buttons = listOf(binding.sec30Btn, binding.min1Btn, binding.min3Btn, binding.min5Btn)
        buttons.forEach { button ->
            button.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    this,
                    R.color.white
                )
            )
            button.setTextColor(ContextCompat.getColor(this, R.color.black))
        }

        selectedButton.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.green_color))
        (selectedButton as TextView).setTextColor(ContextCompat.getColor(this, R.color.white))
    }
}
