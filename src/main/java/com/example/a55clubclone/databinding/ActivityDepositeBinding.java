/*
 * Holds references to the fifteen views of the activity_deposite layout: two EditTexts, seven
 * Buttons, two Spinners, two ImageViews, a TextView and a Toolbar, under a LinearLayout root. An
 * instance comes from inflate, which inflates the layout and hands its root to bind, or from bind
 * directly on an existing tree. bind finds every view by ID before calling the private
 * constructor, so all fields are set once and are never null. If any view is absent, bind throws
 * instead of returning.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class ActivityDepositeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText depositAmount;

  @NonNull
  public final Button depositBtn;

  /**
   * An EditText, like depositAmount; this class reads and writes no text in it.
   */
  @NonNull
  public final EditText depositTransactionId;

  @NonNull
  public final Button fiveHundred;

  @NonNull
  public final Button fiveThousand;

  /**
   * hundred, twoHundred, fiveHundred, thousand, twoThousand and fiveThousand are plain Button
   * fields. This class sets no text, value or listener on them.
   */
  @NonNull
  public final Button hundred;

  /**
   * Two spinners are bound, paymentOptionSpinner and spinner, from separate IDs, so they are
   * distinct views.
   */
  @NonNull
  public final Spinner paymentOptionSpinner;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final Spinner spinner;

  /**
   * Typed as ImageView, not Button, despite the submit in its name.
   */
  @NonNull
  public final ImageView submitScreenshot;

  @NonNull
  public final Button thousand;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button twoHundred;

  @NonNull
  public final Button twoThousand;

  /**
   * A TextView, so it only displays text; nothing in this class fills it.
   */
  @NonNull
  public final TextView userCoinBalance;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ActivityDepositeBinding(@NonNull LinearLayout rootView, @NonNull EditText depositAmount,
      @NonNull Button depositBtn, @NonNull EditText depositTransactionId,
      @NonNull Button fiveHundred, @NonNull Button fiveThousand, @NonNull Button hundred,
      @NonNull Spinner paymentOptionSpinner, @NonNull ImageView qrImageView,
      @NonNull Spinner spinner, @NonNull ImageView submitScreenshot, @NonNull Button thousand,
      @NonNull Toolbar toolbar, @NonNull Button twoHundred, @NonNull Button twoThousand,
      @NonNull TextView userCoinBalance) {
    this.rootView = rootView;
    this.depositAmount = depositAmount;
    this.depositBtn = depositBtn;
    this.depositTransactionId = depositTransactionId;
    this.fiveHundred = fiveHundred;
    this.fiveThousand = fiveThousand;
    this.hundred = hundred;
    this.paymentOptionSpinner = paymentOptionSpinner;
    this.qrImageView = qrImageView;
    this.spinner = spinner;
    this.submitScreenshot = submitScreenshot;
    this.thousand = thousand;
    this.toolbar = toolbar;
    this.twoHundred = twoHundred;
    this.twoThousand = twoThousand;
    this.userCoinBalance = userCoinBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, narrowing the View type of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityDepositeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element get no LayoutParams until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater; attaching happens on the next line. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_deposite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of field name, from depositAmount to userCoinBalance. On
    // the first failure, id still holds that view's ID and control jumps past the return to the
    // throw.
    missingId: {
      id = R.id.depositAmount;
      EditText depositAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositAmount == null) {
        break missingId;
      }

      id = R.id.depositBtn;
      Button depositBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.depositTransactionId;
      EditText depositTransactionId = ViewBindings.findChildViewById(rootView, id);
      if (depositTransactionId == null) {
        break missingId;
      }

      id = R.id.fiveHundred;
      Button fiveHundred = ViewBindings.findChildViewById(rootView, id);
      if (fiveHundred == null) {
        break missingId;
      }

      id = R.id.fiveThousand;
      Button fiveThousand = ViewBindings.findChildViewById(rootView, id);
      if (fiveThousand == null) {
        break missingId;
      }

      id = R.id.hundred;
      Button hundred = ViewBindings.findChildViewById(rootView, id);
      if (hundred == null) {
        break missingId;
      }

      id = R.id.paymentOptionSpinner;
      Spinner paymentOptionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionSpinner == null) {
        break missingId;
      }

      id = R.id.qrImageView;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.submitScreenshot;
      ImageView submitScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (submitScreenshot == null) {
        break missingId;
      }

      id = R.id.thousand;
      Button thousand = ViewBindings.findChildViewById(rootView, id);
      if (thousand == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twoHundred;
      Button twoHundred = ViewBindings.findChildViewById(rootView, id);
      if (twoHundred == null) {
        break missingId;
      }

      id = R.id.twoThousand;
      Button twoThousand = ViewBindings.findChildViewById(rootView, id);
      if (twoThousand == null) {
        break missingId;
      }

      id = R.id.userCoinBalance;
      TextView userCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (userCoinBalance == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityDepositeBinding((LinearLayout) rootView, depositAmount, depositBtn,
          depositTransactionId, fiveHundred, fiveThousand, hundred, paymentOptionSpinner,
          qrImageView, spinner, submitScreenshot, thousand, toolbar, twoHundred, twoThousand,
          userCoinBalance);
    }
    // For an absent QR image view, the message ends with
    // "com.example.a55clubclone:id/qrImageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
