/*
 * Wraps the inflated lose_popup layout so callers get its eight child views as typed, non-null
 * fields instead of looking each one up. The inflate overloads build the view tree and pass its
 * root to bind, which resolves every required child by id and hands them, with the root, to the
 * private constructor. A binding is therefore either fully populated or never created. Callers
 * show getRoot() and then fill the text views or listen on winOkBtn.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class LosePopupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); bind casts whatever view it is given to this
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView loseColorTextView;

  @NonNull
  public final TextView loseGameResultNumber;

  @NonNull
  public final TextView loseNumberTestView;

  @NonNull
  public final TextView loseSizeTextView;

  @NonNull
  public final FrameLayout winOkBtn;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every view argument is non-null.
   */
  private LosePopupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout3,
      @NonNull TextView loseColorTextView, @NonNull TextView loseGameResultNumber,
      @NonNull TextView loseNumberTestView, @NonNull TextView loseSizeTextView,
      @NonNull FrameLayout winOkBtn) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.loseColorTextView = loseColorTextView;
    this.loseGameResultNumber = loseGameResultNumber;
    this.loseNumberTestView = loseNumberTestView;
    this.loseSizeTextView = loseSizeTextView;
    this.winOkBtn = winOkBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LosePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LosePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it. attachToRoot
    // stays false so that the returned View is always the layout's own root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.lose_popup, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LosePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the first one in this
    // order is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.loseColorTextView;
      TextView loseColorTextView = ViewBindings.findChildViewById(rootView, id);
      if (loseColorTextView == null) {
        break missingId;
      }

      id = R.id.loseGameResultNumber;
      TextView loseGameResultNumber = ViewBindings.findChildViewById(rootView, id);
      if (loseGameResultNumber == null) {
        break missingId;
      }

      id = R.id.loseNumberTestView;
      TextView loseNumberTestView = ViewBindings.findChildViewById(rootView, id);
      if (loseNumberTestView == null) {
        break missingId;
      }

      id = R.id.loseSizeTextView;
      TextView loseSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (loseSizeTextView == null) {
        break missingId;
      }

      id = R.id.winOkBtn;
      FrameLayout winOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (winOkBtn == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even after
      // every child lookup has succeeded.
      return new LosePopupBinding((ConstraintLayout) rootView, imageView, linearLayout,
          linearLayout3, loseColorTextView, loseGameResultNumber, loseNumberTestView,
          loseSizeTextView, winOkBtn);
    }
    // Example: if imageView and linearLayout are found but linearLayout3 is not, id still holds
    // R.id.linearLayout3, and getResourceName turns it into the package:id/linearLayout3 form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
