/*
 * Binds the quick_game_history_item layout, whose ConstraintLayout root must contain a single
 * amount text view, so callers can set the amount text without a lookup of their own.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class QuickGameHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  private QuickGameHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount) {
    this.rootView = rootView;
    this.amount = amount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickGameHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickGameHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the item's own root; any attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.quick_game_history_item, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickGameHistoryItemBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the check throws directly, naming the
    // amount id through getResourceName.
    int id = R.id.amount;
    TextView amount = ViewBindings.findChildViewById(rootView, id);
    if (amount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout; any other root type fails this cast with
    // ClassCastException after the amount lookup has succeeded.
    return new QuickGameHistoryItemBinding((ConstraintLayout) rootView, amount);
  }
}
