/*
 * Binds the item_transaction layout, a LinearLayout root with four TextViews: amount, method,
 * status and transactionId. Either inflate overload inflates the layout and passes its root to
 * bind. A view inflated elsewhere can be given to bind directly. bind finds each child by id and
 * builds the instance only if all four exist; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class ItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView transactionId;

  /**
   * Private so instances exist only after bind has verified all four children.
   */
  private ItemTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView method, @NonNull TextView status, @NonNull TextView transactionId) {
    this.rootView = rootView;
    this.amount = amount;
    this.method = method;
    this.status = status;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only with attachToParent false; true with a null parent makes addView throw
   * NullPointerException.
   */
  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root view, not the parent, is what bind receives;
    // attaching happens just below if requested.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order amount, method, status, transactionId; if method and transactionId are
   * both missing, the message names method.
   */
  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.transactionId;
      TextView transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      // Root must be a LinearLayout; otherwise this cast throws ClassCastException after the
      // lookups succeed.
      return new ItemTransactionBinding((LinearLayout) rootView, amount, method, status,
          transactionId);
    }
    // Turns the failing id into its resource name for the message; Resources.NotFoundException is
    // thrown instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
