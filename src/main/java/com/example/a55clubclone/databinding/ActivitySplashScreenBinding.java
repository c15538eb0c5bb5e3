/*
 * Binds the activity_splash_screen layout: a RelativeLayout root, an image view and a text view.
 * inflate builds the layout and passes its root to bind. bind casts the root to main, looks up the
 * two children by id, and throws a NullPointerException naming the first one missing.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView splashImageView;

  @NonNull
  public final TextView splashTextView;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull ImageView splashImageView,
      @NonNull TextView splashTextView) {
    this.rootView = rootView;
    this.main = main;
    this.splashImageView = splashImageView;
    this.splashTextView = splashTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Runs before either lookup, so a root that is not a RelativeLayout throws
      // ClassCastException ahead of any missing-id error.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.splashImageView;
      ImageView splashImageView = ViewBindings.findChildViewById(rootView, id);
      if (splashImageView == null) {
        break missingId;
      }

      id = R.id.splashTextView;
      TextView splashTextView = ViewBindings.findChildViewById(rootView, id);
      if (splashTextView == null) {
        break missingId;
      }

      // Reached only when both children were found.
      return new ActivitySplashScreenBinding((RelativeLayout) rootView, main, splashImageView,
          splashTextView);
    }
    // id holds the lookup that failed. If splashTextView is absent, the message names
    // R.id.splashTextView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
