/*
 * Binds the win_popup layout and exposes its ten child views as typed, non-null fields. It follows
 * the same path as LosePopupBinding: inflate builds the tree, bind checks each id in field order
 * and leaves at the first missing one, and only a complete set reaches the constructor. Compared
 * with the lose popup, it adds gameResultNumber, linearLayout2 and winCoinsTextView. Callers show
 * getRoot(), write the result and coin texts, and handle taps on winOkBtn.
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

public final class WinPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the given view to this type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gameResultNumber;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView winCoinsTextView;

  @NonNull
  public final TextView winColorTextView;

  @NonNull
  public final TextView winNumberTestView;

  /**
   * The OK control is a FrameLayout, so any click listener is set on this container rather than on
   * a Button.
   */
  @NonNull
  public final FrameLayout winOkBtn;

  @NonNull
  public final TextView winSizeTextView;

  /**
   * Private; bind is the only caller, and it passes each view only after its null check.
   */
  private WinPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gameResultNumber,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull TextView winCoinsTextView, @NonNull TextView winColorTextView,
      @NonNull TextView winNumberTestView, @NonNull FrameLayout winOkBtn,
      @NonNull TextView winSizeTextView) {
    this.rootView = rootView;
    this.gameResultNumber = gameResultNumber;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.winCoinsTextView = winCoinsTextView;
    this.winColorTextView = winColorTextView;
    this.winNumberTestView = winNumberTestView;
    this.winOkBtn = winOkBtn;
    this.winSizeTextView = winSizeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the popup root itself; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.win_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ten lookups run in this order. For example, when winCoinsTextView and winSizeTextView are
    // both missing, id is left at R.id.winCoinsTextView, because that check comes first.
    missingId: {
      id = R.id.gameResultNumber;
      TextView gameResultNumber = ViewBindings.findChildViewById(rootView, id);
      if (gameResultNumber == null) {
        break missingId;
      }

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

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.winCoinsTextView;
      TextView winCoinsTextView = ViewBindings.findChildViewById(rootView, id);
      if (winCoinsTextView == null) {
        break missingId;
      }

      id = R.id.winColorTextView;
      TextView winColorTextView = ViewBindings.findChildViewById(rootView, id);
      if (winColorTextView == null) {
        break missingId;
      }

      id = R.id.winNumberTestView;
      TextView winNumberTestView = ViewBindings.findChildViewById(rootView, id);
      if (winNumberTestView == null) {
        break missingId;
      }

      id = R.id.winOkBtn;
      FrameLayout winOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (winOkBtn == null) {
        break missingId;
      }

      id = R.id.winSizeTextView;
      TextView winSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (winSizeTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout, even though all ten
      // children were found.
      return new WinPopupBinding((ConstraintLayout) rootView, gameResultNumber, imageView,
          linearLayout, linearLayout2, linearLayout3, winCoinsTextView, winColorTextView,
          winNumberTestView, winOkBtn, winSizeTextView);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry, so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
