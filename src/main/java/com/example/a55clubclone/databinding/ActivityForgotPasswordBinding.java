/*
 * Holds references to the ten views of the activity_forgot_password layout, all under a
 * LinearLayout root. These are three password and email EditTexts, four OTP EditTexts, a login
 * Button, an OTP container and a send-OTP Button. inflate produces the tree and passes its root to
 * bind. bind finds each view by ID and builds the object only when all ten exist; otherwise it
 * throws with the missing ID.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText forgotConfirmPassword;

  @NonNull
  public final EditText forgotEmailId;

  @NonNull
  public final EditText forgotPassword;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final EditText otpBox1;

  @NonNull
  public final EditText otpBox2;

  @NonNull
  public final EditText otpBox3;

  @NonNull
  public final EditText otpBox4;

  /**
   * Typed as LinearLayout, so it is a container rather than an input field.
   */
  @NonNull
  public final LinearLayout otpField;

  @NonNull
  public final Button sendOtpBtn;

  /**
   * Private; the only caller is bind, after every lookup has succeeded.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText forgotConfirmPassword, @NonNull EditText forgotEmailId,
      @NonNull EditText forgotPassword, @NonNull Button loginBtn, @NonNull EditText otpBox1,
      @NonNull EditText otpBox2, @NonNull EditText otpBox3, @NonNull EditText otpBox4,
      @NonNull LinearLayout otpField, @NonNull Button sendOtpBtn) {
    this.rootView = rootView;
    this.forgotConfirmPassword = forgotConfirmPassword;
    this.forgotEmailId = forgotEmailId;
    this.forgotPassword = forgotPassword;
    this.loginBtn = loginBtn;
    this.otpBox1 = otpBox1;
    this.otpBox2 = otpBox2;
    this.otpBox3 = otpBox3;
    this.otpBox4 = otpBox4;
    this.otpField = otpField;
    this.sendOtpBtn = sendOtpBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so it needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // Lookups go in alphabetical order of field name, from forgotConfirmPassword to sendOtpBtn.
    missingId: {
      id = R.id.forgotConfirmPassword;
      EditText forgotConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotConfirmPassword == null) {
        break missingId;
      }

      id = R.id.forgotEmailId;
      EditText forgotEmailId = ViewBindings.findChildViewById(rootView, id);
      if (forgotEmailId == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      EditText forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // The layout ID is snake case, otp_box_1, while the field is otpBox1. Boxes 2 to 4 follow
      // the same mapping.
      id = R.id.otp_box_1;
      EditText otpBox1 = ViewBindings.findChildViewById(rootView, id);
      if (otpBox1 == null) {
        break missingId;
      }

      id = R.id.otp_box_2;
      EditText otpBox2 = ViewBindings.findChildViewById(rootView, id);
      if (otpBox2 == null) {
        break missingId;
      }

      id = R.id.otp_box_3;
      EditText otpBox3 = ViewBindings.findChildViewById(rootView, id);
      if (otpBox3 == null) {
        break missingId;
      }

      id = R.id.otp_box_4;
      EditText otpBox4 = ViewBindings.findChildViewById(rootView, id);
      if (otpBox4 == null) {
        break missingId;
      }

      id = R.id.otpField;
      LinearLayout otpField = ViewBindings.findChildViewById(rootView, id);
      if (otpField == null) {
        break missingId;
      }

      id = R.id.sendOtpBtn;
      Button sendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpBtn == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a LinearLayout.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, forgotConfirmPassword,
          forgotEmailId, forgotPassword, loginBtn, otpBox1, otpBox2, otpBox3, otpBox4, otpField,
          sendOtpBtn);
    }
    // A missing first OTP box, for example, reports "com.example.a55clubclone:id/otp_box_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
