/*
 * Binds the activity_menu layout, whose root must be a LinearLayout. inflate or bind produces an
 * instance whose final fields hold that root and 13 required descendants. bind throws a
 * NullPointerException naming the first id, in lookup order, that is not found. The field main is
 * never looked up: it is the root itself, so it and getRoot return the same object.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to it, so the root element of activity_menu
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView allTransactionBtn;

  @NonNull
  public final ImageView circularImageView;

  @NonNull
  public final CardView customerServiceBtn;

  @NonNull
  public final CardView depositBtn;

  @NonNull
  public final TextView emailId;

  @NonNull
  public final CardView gameHistoryBtn;

  @NonNull
  public final CardView guideBtn;

  @NonNull
  public final CardView inviteBtn;

  @NonNull
  public final CardView logoutBtn;

  /**
   * The same object as rootView, since bind assigns the cast root to it rather than searching for
   * a child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView referCode;

  /**
   * The layout must use the androidx AppCompat Toolbar class for this id. Otherwise the unchecked
   * cast in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView withdrawBtn;

  /**
   * Private so that instances come only from bind. Most parameters are CardViews, so the argument
   * order in bind must follow this list exactly or views are silently swapped.
   */
  private ActivityMenuBinding(@NonNull LinearLayout rootView, @NonNull CardView allTransactionBtn,
      @NonNull ImageView circularImageView, @NonNull CardView customerServiceBtn,
      @NonNull CardView depositBtn, @NonNull TextView emailId, @NonNull CardView gameHistoryBtn,
      @NonNull CardView guideBtn, @NonNull CardView inviteBtn, @NonNull CardView logoutBtn,
      @NonNull LinearLayout main, @NonNull TextView name, @NonNull TextView referCode,
      @NonNull Toolbar toolbar, @NonNull CardView withdrawBtn) {
    this.rootView = rootView;
    this.allTransactionBtn = allTransactionBtn;
    this.circularImageView = circularImageView;
    this.customerServiceBtn = customerServiceBtn;
    this.depositBtn = depositBtn;
    this.emailId = emailId;
    this.gameHistoryBtn = gameHistoryBtn;
    this.guideBtn = guideBtn;
    this.inviteBtn = inviteBtn;
    this.logoutBtn = logoutBtn;
    this.main = main;
    this.name = name;
    this.referCode = referCode;
    this.toolbar = toolbar;
    this.withdrawBtn = withdrawBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the root rather than the parent, and attaching is done by
    // hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after this block, and id still holds the id that failed.
    // Lookups run in field order, so with both guideBtn and toolbar absent only guideBtn is named.
    missingId: {
      id = R.id.allTransactionBtn;
      CardView allTransactionBtn = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionBtn == null) {
        break missingId;
      }

      id = R.id.circularImageView;
      ImageView circularImageView = ViewBindings.findChildViewById(rootView, id);
      if (circularImageView == null) {
        break missingId;
      }

      id = R.id.customerServiceBtn;
      CardView customerServiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceBtn == null) {
        break missingId;
      }

      id = R.id.depositBtn;
      CardView depositBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositBtn == null) {
        break missingId;
      }

      id = R.id.emailId;
      TextView emailId = ViewBindings.findChildViewById(rootView, id);
      if (emailId == null) {
        break missingId;
      }

      id = R.id.gameHistoryBtn;
      CardView gameHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameHistoryBtn == null) {
        break missingId;
      }

      id = R.id.guideBtn;
      CardView guideBtn = ViewBindings.findChildViewById(rootView, id);
      if (guideBtn == null) {
        break missingId;
      }

      id = R.id.inviteBtn;
      CardView inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      CardView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      // No lookup and no null check is needed here. The root cannot be absent, and the cast fails
      // only if the layout's root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.referCode;
      TextView referCode = ViewBindings.findChildViewById(rootView, id);
      if (referCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.withdrawBtn;
      CardView withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through main, so both fields reference
      // the same view.
      return new ActivityMenuBinding((LinearLayout) rootView, allTransactionBtn, circularImageView,
          customerServiceBtn, depositBtn, emailId, gameHistoryBtn, guideBtn, inviteBtn, logoutBtn,
          main, name, referCode, toolbar, withdrawBtn);
    }
    // The message carries the resource name, for example ending in id/referCode when that view is
    // missing. Throwing means no half-filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
