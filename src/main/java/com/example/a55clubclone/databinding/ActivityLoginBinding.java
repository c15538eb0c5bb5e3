/*
 * Holds references to the six views LoginActivity uses on the activity_login layout, all under a
 * LinearLayout root. These are the user-name and password EditTexts, the login and Google sign-in
 * Buttons, and the forgot-password and register TextViews. LoginActivity calls inflate, which
 * inflates the layout and hands its root to bind. bind finds each view by ID and throws, naming
 * the ID, if any view is absent.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button; LoginActivity still sets a click listener on it, as it does on
   * registerBtn.
   */
  @NonNull
  public final TextView forgotPasswordBtn;

  @NonNull
  public final Button googleSignInBtn;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final EditText userName;

  /**
   * Private; instances only come out of bind.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView forgotPasswordBtn,
      @NonNull Button googleSignInBtn, @NonNull Button loginBtn, @NonNull EditText password,
      @NonNull TextView registerBtn, @NonNull EditText userName) {
    this.rootView = rootView;
    this.forgotPasswordBtn = forgotPasswordBtn;
    this.googleSignInBtn = googleSignInBtn;
    this.loginBtn = loginBtn;
    this.password = password;
    this.registerBtn = registerBtn;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false. The root is added to the parent on the next line only
    // when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Checks go in alphabetical order of field name, so with several views absent the error names
    // forgotPasswordBtn before the rest.
    missingId: {
      id = R.id.forgotPasswordBtn;
      TextView forgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.googleSignInBtn;
      Button googleSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInBtn == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      TextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, forgotPasswordBtn, googleSignInBtn,
          loginBtn, password, registerBtn, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
