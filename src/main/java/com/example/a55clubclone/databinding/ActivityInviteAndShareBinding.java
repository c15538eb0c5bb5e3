/*
 * Holds references to the referral-code TextView, share Button and Toolbar of the
 * activity_invite_and_share layout, under a LinearLayout root. InviteAndShareActivity inflates it
 * and works through these fields. bind finds each view by ID and returns only when all three
 * exist.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class ActivityInviteAndShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * InviteAndShareActivity writes either the referral code or a notice into this view.
   */
  @NonNull
  public final TextView referralCode;

  /**
   * InviteAndShareActivity either gives it the share listener or sets it GONE.
   */
  @NonNull
  public final Button shareBtn;

  /**
   * InviteAndShareActivity makes it the support action bar and routes its navigation click to
   * onBackPressed.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityInviteAndShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView referralCode, @NonNull Button shareBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.referralCode = referralCode;
    this.shareBtn = shareBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteAndShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteAndShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_and_share, parent, false);
    // Requires a non-null parent when attachToParent is true, since the view is added here rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteAndShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run referralCode, shareBtn, toolbar. The first one that is absent leaves its ID in
    // id for the error.
    missingId: {
      id = R.id.referralCode;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new ActivityInviteAndShareBinding((LinearLayout) rootView, referralCode, shareBtn,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
