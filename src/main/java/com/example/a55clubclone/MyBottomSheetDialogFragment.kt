/*
 * Shows a bottom sheet where the user builds a bid for one game and submits it through
 * BidViewModel. The game id, title and chosen option arrive as fragment arguments set by
 * newInstance and are read once in onCreateView. Two groups of buttons set a per-unit amount and a
 * multiplier. Each handler recomputes totalAmount from the two and refreshes both the total text
 * view and the bid button label. Submitting turns the option into a color, size or number field of
 * a BidRequest, and the sheet closes whenever the view model reports a bid result.
 */
package com.example.a55clubclone

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.example.a55clubclone.dataclass.BidRequest
import com.example.a55clubclone.viewmodel.BidViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MyBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "MyBottomSheetDialogFragment"
        private const val ARG_GAME_TITLE = "game_title"
        private const val ARG_GAME_ID = "game_id"
        private const val ARG_SELECT_OPTION = "select_option"

        /**
         * Use this factory rather than the constructor so that the three values are stored in the
         * arguments Bundle, which onCreateView reads back under the same keys.
         */
        fun newInstance(gameId: Int, gameTitle: String, selectOption: String): MyBottomSheetDialogFragment {
            val fragment = MyBottomSheetDialogFragment()
            val args = Bundle()
            args.putInt(ARG_GAME_ID, gameId)
            args.putString(ARG_GAME_TITLE, gameTitle)
            args.putString(ARG_SELECT_OPTION, selectOption)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Per-unit amount, set to 1, 10 or 100 by the ten, hundred and twoHundred buttons.
     */
    private var selectedAmount: Int = 1
    /**
     * Multiplier, which stays at 1 or above. The fixed multiplier buttons set it outright, and the
     * increase and decrease buttons step it by one.
     */
    private var netQuantity: Int = 1
    /**
     * Computed once, at construction, as 1 × 1 = 1. It is not kept in sync automatically, so every
     * handler that changes either factor must recompute it before the value is shown or submitted.
     */
    private var totalAmount: Int = netQuantity * selectedAmount
    /**
     * Set from the arguments in onCreateView. Bundle.getInt returns 0 when the key is absent, so
     * this becomes null only when the fragment has no arguments at all.
     */
    var gameId: Int? = 0
    /**
     * Together with sizeOptions, this decides in placeBid which BidRequest field receives the
     * selected option.
     */
    val colorOptions = listOf("red", "green", "violet")
    val sizeOptions = listOf("small", "big")


    private val bidViewModel: BidViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_layout, container, false)

        val gameTitle = arguments?.getString(ARG_GAME_TITLE)
        val selectOption = arguments?.getString(ARG_SELECT_OPTION)
        // Must be assigned before any bid can be placed, because placeBid reads this field rather
        // than the argument.
        this.gameId = arguments?.getInt(ARG_GAME_ID)

        val gameTitleTextView = view.findViewById<TextView>(R.id.title)
        val selectOptionTextView = view.findViewById<TextView>(R.id.selected_amount)

        gameTitleTextView.text = gameTitle
        selectOptionTextView.text = selectOption

        val decreaseQuantityButton = view.findViewById<Button>(R.id.quantity_decrease)
        val increaseQuantityButton = view.findViewById<Button>(R.id.quantity_increase)
        val ten = view.findViewById<Button>(R.id.tenBalanceButton)
        val hundred = view.findViewById<Button>(R.id.hundredBalanceButton)
        val twoHundred = view.findViewById<Button>(R.id.twoHundredBalanceButton)
        val totalBidAmountTextView = view.findViewById<TextView>(R.id.totalBidAmount)

        val mul1 = view.findViewById<Button>(R.id.multiOne)
        val mul5 = view.findViewById<Button>(R.id.multiFive)
        val mul10 = view.findViewById<Button>(R.id.multiTen)
        val mul20 = view.findViewById<Button>(R.id.multiTwenty)
        val mul50 = view.findViewById<Button>(R.id.multiFifty)


        // Each multiplier handler follows the same sequence: set netQuantity, recompute the total,
        // show it, and relabel the bid button. It then gives the tapped button the highlight
        // colors and resets the other four.
        mul1.setOnClickListener {
            netQuantity =  1
            totalAmount = netQuantity * selectedAmount
            totalBidAmountTextView.text = totalAmount.toString()
            updateTotalAmount(view)
            mul1.setBackgroundColor(Color.parseColor("#072475"))
            mul1.setTextColor(Color.WHITE)
            mul5.setBackgroundColor(Color.parseColor("#AAACB1"))
            mul5.setTextColor(Color.parseColor("#072475"))
            mul10.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul10.setTextColor(Color.parseColor("#072475"))
            mul20.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul20.setTextColor(Color.parseColor("#072475"))
            mul50.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul50.setTextColor(Color.parseColor("#072475"))
        }

        mul5.setOnClickListener {
            netQuantity = 5
            totalAmount = netQuantity * selectedAmount
            totalBidAmountTextView.text = totalAmount.toString()
            updateTotalAmount(view)
            mul1.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul1.setTextColor(Color.parseColor("#072475"))
            mul5.setBackgroundColor(Color.parseColor("#072475"))
            mul5.setTextColor(Color.WHITE)
            mul10.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul10.setTextColor(Color.parseColor("#072475"))
            mul20.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul20.setTextColor(Color.parseColor("#072475"))
            mul50.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul50.setTextColor(Color.parseColor("#072475"))
        }

        mul10.setOnClickListener {
            netQuantity = 10
            totalAmount = netQuantity * selectedAmount
            totalBidAmountTextView.text = totalAmount.toString()
            updateTotalAmount(view)
            mul1.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul1.setTextColor(Color.parseColor("#072475"))
            mul5.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul5.setTextColor(Color.parseColor("#072475"))
            mul10.setBackgroundColor(Color.parseColor("#072475"))
            mul10.setTextColor(Color.WHITE)
            mul20.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul20.setTextColor(Color.parseColor("#072475"))
            mul50.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul50.setTextColor(Color.parseColor("#072475"))
        }

        mul20.setOnClickListener {
            netQuantity =  20
            totalAmount = netQuantity * selectedAmount
            totalBidAmountTextView.text = totalAmount.toString()
            updateTotalAmount(view)
            mul1.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul1.setTextColor(Color.parseColor("#072475"))
            mul5.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul5.setTextColor(Color.parseColor("#072475"))
            mul10.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul10.setTextColor(Color.parseColor("#072475"))
            mul20.setBackgroundColor(Color.parseColor("#072475"))
            mul20.setTextColor(Color.WHITE)
            mul50.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul50.setTextColor(Color.parseColor("#072475"))
        }

        mul50.setOnClickListener {
            netQuantity = 50
            totalAmount = netQuantity * selectedAmount
            totalBidAmountTextView.text = totalAmount.toString()
            updateTotalAmount(view)
            mul1.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul1.setTextColor(Color.parseColor("#072475"))
            mul5.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul5.setTextColor(Color.parseColor("#072475"))
            mul10.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul10.setTextColor(Color.parseColor("#072475"))
            mul20.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            mul20.setTextColor(Color.parseColor("#072475"))
            mul50.setBackgroundColor(Color.parseColor("#072475"))
            mul50.setTextColor(Color.WHITE)
        }

        // The amount buttons work the same way for selectedAmount. For example, tapping hundred
        // and then the ×5 button gives totalAmount = 5 × 10 = 50, and the button reads "Bid 50".
        ten.setOnClickListener {
            selectedAmount = 1
            totalAmount = netQuantity * selectedAmount
            totalBidAmountTextView.text = totalAmount.toString()
            updateTotalAmount(view)
            ten.setBackgroundColor(Color.parseColor("#072475"))
            ten.setTextColor(Color.WHITE)
            hundred.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            hundred.setTextColor(Color.parseColor("#072475"))
            twoHundred.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            twoHundred.setTextColor(Color.parseColor("#072475"))
        }

        hundred.setOnClickListener {
            selectedAmount = 10
            totalAmount = netQuantity * selectedAmount
            totalBidAmountTextView.text = totalAmount.toString()
            updateTotalAmount(view)
            ten.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            ten.setTextColor(Color.parseColor("#072475"))
            hundred.setBackgroundColor(Color.parseColor("#072475"))
            hundred.setTextColor(Color.WHITE)
            twoHundred.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            twoHundred.setTextColor(Color.parseColor("#072475"))
        }

        twoHundred.setOnClickListener {
            selectedAmount =100
            totalAmount = netQuantity * selectedAmount
            totalBidAmountTextView.text = totalAmount.toString()
            updateTotalAmount(view)
            ten.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            ten.setTextColor(Color.parseColor("#072475"))
            hundred.setBackgroundColor(resources.getColor(R.color.button_background_gray))
            hundred.setTextColor(Color.parseColor("#072475"))
            twoHundred.setBackgroundColor(Color.parseColor("#072475"))
            twoHundred.setTextColor(Color.WHITE)
        }

        // Set click listeners for quantity increase and decrease buttons
        decreaseQuantityButton.setOnClickListener {
            // Keeps the multiplier from dropping below 1, so at 1 a tap does nothing. The
            // multiplier highlight is not changed by these step buttons.
            if (netQuantity > 1) {
                netQuantity--
                totalAmount = netQuantity * selectedAmount
                totalBidAmountTextView.text = totalAmount.toString()
                updateTotalAmount(view)
            }
        }

        increaseQuantityButton.setOnClickListener {
            // No upper limit is applied here.
            netQuantity++
            totalAmount = netQuantity * selectedAmount
            totalBidAmountTextView.text = totalAmount.toString()
            updateTotalAmount(view)
        }


        // Sets the initial label to "Bid 1" from the starting totalAmount before any button is
        // tapped.
        updateTotalAmount(view)

        val totalAmountButton = view.findViewById<TextView>(R.id.total_amount_button)
        // Set OnClickListener for the total amount button (Place Bid)
        totalAmountButton.setOnClickListener {
            // Perform the bid placement logic here
            placeBid(gameTitle, selectOption, totalAmount)
        }

        val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
        cancelButton.setOnClickListener {
            // Close the bottom sheet when the cancel button is clicked
            dismiss()
        }

        // Empty and null messages are skipped, so the view model can clear the error without
        // showing an empty toast.
        bidViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null && it != ""){
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }

        // Observed with the fragment itself as owner rather than viewLifecycleOwner. The sheet is
        // dismissed on any emitted value, whether true or false, since isSuccess is not checked.
        bidViewModel.isBidSuccess.observe(this) {isSuccess ->
            dismiss()
        }

        return view
    }

    /**
     * The button is looked up again on each call instead of being held in a field. It must be
     * passed the inflated root view, which every caller in onCreateView does.
     */
    private fun updateTotalAmount(view: View) {
        val totalAmountButton = view.findViewById<TextView>(R.id.total_amount_button)
        // The label is built only from the current totalAmount, so callers must update that field
        // first.
        totalAmountButton.text = "Bid " + totalAmount.toString()
    }

    /**
     * Classifies selectOption in a fixed order: color first, then size, otherwise a number.
     * Exactly one of the three fields is set, except when selectOption is null, in which case none
     * is. For example, "green" sets only color, "big" sets only size, and "7" sets only number =
     * 7.
     */
    private fun placeBid(gameTitle: String?, selectOption: String?, quantity: Int) {
        var color: String? = null
        var size: String? = null
        var number: Int? = null

        if (colorOptions.contains(selectOption)) {
            color = selectOption
        } else if (sizeOptions.contains(selectOption)) {
            size = selectOption
        } else {
            // String.toInt throws NumberFormatException for text that is neither an option name
            // nor a whole number, so callers must pass a listed option or numeric text.
            number = selectOption?.toInt()
        }

        // No request is built or sent when gameId is null. An id of 0 from missing arguments is
        // still sent.
        val bidRequest = gameId?.let { BidRequest(it, number, color, size, quantity) }
        if (bidRequest != null) {
            bidViewModel.placeBid(bidRequest)
        }
    }
}
