/*
 * Gives typed access to the root LinearLayout and sixteen child views of the bottom_sheet_layout
 * resource, so callers read fields instead of repeating id lookups. Both inflate overloads build
 * the view hierarchy and pass its root to bind. bind can also be called directly on a view
 * inflated elsewhere. bind resolves every child by id and only then calls the private constructor.
 * All fields are final and set once, so a binding keeps pointing at the views found when it was
 * built.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed only through getRoot; bind casts the incoming view to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheckbox;

  /**
   * Typed as TextView, so the element with id cancel_button may be a TextView or any subclass of
   * it, such as Button.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final Button hundredBalanceButton;

  @NonNull
  public final Button multiFifty;

  @NonNull
  public final Button multiFive;

  @NonNull
  public final Button multiOne;

  @NonNull
  public final Button multiTen;

  @NonNull
  public final Button multiTwenty;

  @NonNull
  public final Button quantityDecrease;

  @NonNull
  public final Button quantityIncrease;

  @NonNull
  public final TextView selectedAmount;

  @NonNull
  public final Button tenBalanceButton;

  @NonNull
  public final TextView title;

  /**
   * Typed as TextView like cancelButton, so the element behind total_amount_button only has to be
   * a TextView or a subclass.
   */
  @NonNull
  public final TextView totalAmountButton;

  @NonNull
  public final TextView totalBidAmount;

  @NonNull
  public final Button twoHundredBalanceButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private BottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeCheckbox, @NonNull TextView cancelButton,
      @NonNull Button hundredBalanceButton, @NonNull Button multiFifty, @NonNull Button multiFive,
      @NonNull Button multiOne, @NonNull Button multiTen, @NonNull Button multiTwenty,
      @NonNull Button quantityDecrease, @NonNull Button quantityIncrease,
      @NonNull TextView selectedAmount, @NonNull Button tenBalanceButton, @NonNull TextView title,
      @NonNull TextView totalAmountButton, @NonNull TextView totalBidAmount,
      @NonNull Button twoHundredBalanceButton) {
    this.rootView = rootView;
    this.agreeCheckbox = agreeCheckbox;
    this.cancelButton = cancelButton;
    this.hundredBalanceButton = hundredBalanceButton;
    this.multiFifty = multiFifty;
    this.multiFive = multiFive;
    this.multiOne = multiOne;
    this.multiTen = multiTen;
    this.multiTwenty = multiTwenty;
    this.quantityDecrease = quantityDecrease;
    this.quantityIncrease = quantityIncrease;
    this.selectedAmount = selectedAmount;
    this.tenBalanceButton = tenBalanceButton;
    this.title = title;
    this.totalAmountButton = totalAmountButton;
    this.totalBidAmount = totalBidAmount;
    this.twoHundredBalanceButton = twoHundredBalanceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params from any parent
   * and is not attached anywhere.
   */
  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching happens separately below. The parent therefore
    // only supplies layout params, and bind always receives the inflated root rather than the
    // parent it would otherwise return.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All sixteen ids must be present among rootView's descendants. They are checked in the order
   * below, so if both multiOne and title are missing, the error names multiOne.
   */
  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    // id is declared outside the labeled block so the code after it can read whichever id was
    // assigned last; only the success path returns from inside the block.
    missingId: {
      id = R.id.agree_checkbox;
      CheckBox agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.hundredBalanceButton;
      Button hundredBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (hundredBalanceButton == null) {
        break missingId;
      }

      id = R.id.multiFifty;
      Button multiFifty = ViewBindings.findChildViewById(rootView, id);
      if (multiFifty == null) {
        break missingId;
      }

      id = R.id.multiFive;
      Button multiFive = ViewBindings.findChildViewById(rootView, id);
      if (multiFive == null) {
        break missingId;
      }

      id = R.id.multiOne;
      Button multiOne = ViewBindings.findChildViewById(rootView, id);
      if (multiOne == null) {
        break missingId;
      }

      id = R.id.multiTen;
      Button multiTen = ViewBindings.findChildViewById(rootView, id);
      if (multiTen == null) {
        break missingId;
      }

      id = R.id.multiTwenty;
      Button multiTwenty = ViewBindings.findChildViewById(rootView, id);
      if (multiTwenty == null) {
        break missingId;
      }

      id = R.id.quantity_decrease;
      Button quantityDecrease = ViewBindings.findChildViewById(rootView, id);
      if (quantityDecrease == null) {
        break missingId;
      }

      id = R.id.quantity_increase;
      Button quantityIncrease = ViewBindings.findChildViewById(rootView, id);
      if (quantityIncrease == null) {
        break missingId;
      }

      id = R.id.selected_amount;
      TextView selectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (selectedAmount == null) {
        break missingId;
      }

      id = R.id.tenBalanceButton;
      Button tenBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (tenBalanceButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_amount_button;
      TextView totalAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountButton == null) {
        break missingId;
      }

      id = R.id.totalBidAmount;
      TextView totalBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalBidAmount == null) {
        break missingId;
      }

      id = R.id.twoHundredBalanceButton;
      Button twoHundredBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (twoHundredBalanceButton == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a missing child is reported before
      // a wrong root type would be.
      return new BottomSheetLayoutBinding((LinearLayout) rootView, agreeCheckbox, cancelButton,
          hundredBalanceButton, multiFifty, multiFive, multiOne, multiTen, multiTwenty,
          quantityDecrease, quantityIncrease, selectedAmount, tenBalanceButton, title,
          totalAmountButton, totalBidAmount, twoHundredBalanceButton);
    }
    // getResourceName turns the int id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
