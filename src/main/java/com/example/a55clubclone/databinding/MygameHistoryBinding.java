/*
 * Gives typed access to the six views of the mygame_history layout: a RelativeLayout root holding
 * text views for amount, bid id, bid text, date/time and status, plus a nested RelativeLayout.
 * inflate builds the tree and bind resolves every child by id, throwing on the first one that is
 * missing, so a returned binding always holds all six views.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class MygameHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bidId;

  @NonNull
  public final TextView bidText;

  @NonNull
  public final TextView dateTime;

  /**
   * This is a RelativeLayout container, not an image view, so code that fills it must add or find
   * its own children.
   */
  @NonNull
  public final RelativeLayout iconView;

  @NonNull
  public final TextView status;

  /**
   * Only reached from bind, after each argument has passed its null check.
   */
  private MygameHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView bidId, @NonNull TextView bidText, @NonNull TextView dateTime,
      @NonNull RelativeLayout iconView, @NonNull TextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.bidId = bidId;
    this.bidText = bidText;
    this.dateTime = dateTime;
    this.iconView = iconView;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MygameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MygameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout's own root even when a parent is given; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.mygame_history, parent, false);
    // A null parent combined with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MygameHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in field order. For example, if both bid_id and status are absent, the
    // message names bid_id because it is checked first.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bid_id;
      TextView bidId = ViewBindings.findChildViewById(rootView, id);
      if (bidId == null) {
        break missingId;
      }

      id = R.id.bidText;
      TextView bidText = ViewBindings.findChildViewById(rootView, id);
      if (bidText == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.icon_view;
      RelativeLayout iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a RelativeLayout.
      return new MygameHistoryBinding((RelativeLayout) rootView, amount, bidId, bidText, dateTime,
          iconView, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
