/*
 * Binds the activity_register_acitivity layout: a RelativeLayout root holding a card view, a
 * checkbox, six TextInputLayouts, several TextInputEditTexts, four single EditTexts under an
 * otpField layout, and text views and a button used as actions. Both inflate overloads end in
 * bind. bind walks twenty-five id lookups in a fixed order, casts the root itself to
 * RelativeLayout as main, and only then calls the private constructor. Each public field is
 * therefore non-null. A missing id stops the walk at the first failure and raises a
 * NullPointerException naming that resource.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields mirror the layout's ids converted to camel case, for example card_view becomes cardView
 * and otp_box_1 becomes otpBox1.
 */
public final class ActivityRegisterAcitivityBinding implements ViewBinding {
  /**
   * The inflated root. It is the same object as main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * filledTextField1 through filledTextField6 are each looked up separately, and each must be
   * present. The code does not pair any of them with a particular edit text field.
   */
  @NonNull
  public final TextInputLayout filledTextField1;

  @NonNull
  public final TextInputLayout filledTextField2;

  @NonNull
  public final TextInputLayout filledTextField3;

  @NonNull
  public final TextInputLayout filledTextField4;

  @NonNull
  public final TextInputLayout filledTextField5;

  @NonNull
  public final TextInputLayout filledTextField6;

  @NonNull
  public final TextInputEditText fullName;

  @NonNull
  public final TextInputEditText inviteCode;

  @NonNull
  public final TextView loginBtn;

  /**
   * Filled by casting the root view, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * otpBox1 to otpBox4 are four separate EditText lookups; bind fails if any one is absent.
   */
  @NonNull
  public final EditText otpBox1;

  @NonNull
  public final EditText otpBox2;

  @NonNull
  public final EditText otpBox3;

  @NonNull
  public final EditText otpBox4;

  /**
   * A LinearLayout looked up by its own id. bind checks it independently of the four boxes.
   */
  @NonNull
  public final LinearLayout otpField;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final TextInputEditText registerConfirmPassword;

  @NonNull
  public final TextInputEditText registerEmailId;

  @NonNull
  public final TextInputEditText registerPassword;

  @NonNull
  public final TextInputEditText registerPhone;

  @NonNull
  public final TextView sendOtpBtn;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView verifyNowBtn;

  /**
   * Private, so bind is the only way to build an instance, and every argument has passed its null
   * check.
   */
  private ActivityRegisterAcitivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull CheckBox checkbox,
      @NonNull TextInputLayout filledTextField1, @NonNull TextInputLayout filledTextField2,
      @NonNull TextInputLayout filledTextField3, @NonNull TextInputLayout filledTextField4,
      @NonNull TextInputLayout filledTextField5, @NonNull TextInputLayout filledTextField6,
      @NonNull TextInputEditText fullName, @NonNull TextInputEditText inviteCode,
      @NonNull TextView loginBtn, @NonNull RelativeLayout main, @NonNull EditText otpBox1,
      @NonNull EditText otpBox2, @NonNull EditText otpBox3, @NonNull EditText otpBox4,
      @NonNull LinearLayout otpField, @NonNull Button registerBtn,
      @NonNull TextInputEditText registerConfirmPassword,
      @NonNull TextInputEditText registerEmailId, @NonNull TextInputEditText registerPassword,
      @NonNull TextInputEditText registerPhone, @NonNull TextView sendOtpBtn,
      @NonNull LinearLayout titleBar, @NonNull TextView tvTitle, @NonNull TextView verifyNowBtn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkbox = checkbox;
    this.filledTextField1 = filledTextField1;
    this.filledTextField2 = filledTextField2;
    this.filledTextField3 = filledTextField3;
    this.filledTextField4 = filledTextField4;
    this.filledTextField5 = filledTextField5;
    this.filledTextField6 = filledTextField6;
    this.fullName = fullName;
    this.inviteCode = inviteCode;
    this.loginBtn = loginBtn;
    this.main = main;
    this.otpBox1 = otpBox1;
    this.otpBox2 = otpBox2;
    this.otpBox3 = otpBox3;
    this.otpBox4 = otpBox4;
    this.otpField = otpField;
    this.registerBtn = registerBtn;
    this.registerConfirmPassword = registerConfirmPassword;
    this.registerEmailId = registerEmailId;
    this.registerPassword = registerPassword;
    this.registerPhone = registerPhone;
    this.sendOtpBtn = sendOtpBtn;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.verifyNowBtn = verifyNowBtn;
  }

  /**
   * Returns the RelativeLayout given to bind, the same reference as main.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterAcitivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is forced to false. The real
    // attachment is the addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_register_acitivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // May throw if any of the twenty-five required ids is absent from the inflated tree.
    return bind(root);
  }

  /**
   * Order matters for error reporting: the first id that cannot be found is the one named. Ids
   * after it are not checked.
   */
  @NonNull
  public static ActivityRegisterAcitivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Breaking out of this labeled block skips the constructor call and keeps id set to the lookup
    // that failed.
    missingId: {
      // The layout id is card_view, while the field is cardView. A rename in the layout must be
      // matched here.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.filledTextField1;
      TextInputLayout filledTextField1 = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField1 == null) {
        break missingId;
      }

      id = R.id.filledTextField2;
      TextInputLayout filledTextField2 = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField2 == null) {
        break missingId;
      }

      id = R.id.filledTextField3;
      TextInputLayout filledTextField3 = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField3 == null) {
        break missingId;
      }

      id = R.id.filledTextField4;
      TextInputLayout filledTextField4 = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField4 == null) {
        break missingId;
      }

      id = R.id.filledTextField5;
      TextInputLayout filledTextField5 = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField5 == null) {
        break missingId;
      }

      id = R.id.filledTextField6;
      TextInputLayout filledTextField6 = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField6 == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextInputEditText fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.inviteCode;
      TextInputEditText inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // This cast sits mid-sequence. A root of the wrong type raises ClassCastException only after
      // the first eleven lookups, card_view through loginBtn, have succeeded; a missing id among
      // those is reported first.
      RelativeLayout main = (RelativeLayout) rootView;

      // The four OTP boxes use underscore ids, otp_box_1 to otp_box_4, unlike the camel-case ids
      // around them.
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

      id = R.id.registerBtn;
      Button registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.registerConfirmPassword;
      TextInputEditText registerConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerConfirmPassword == null) {
        break missingId;
      }

      id = R.id.registerEmailId;
      TextInputEditText registerEmailId = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailId == null) {
        break missingId;
      }

      id = R.id.registerPassword;
      TextInputEditText registerPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.registerPhone;
      TextInputEditText registerPhone = ViewBindings.findChildViewById(rootView, id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.sendOtpBtn;
      TextView sendOtpBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.verifyNowBtn;
      TextView verifyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyNowBtn == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a view. The argument order must match the
      // constructor's parameter list exactly, since many parameters share a type.
      return new ActivityRegisterAcitivityBinding((RelativeLayout) rootView, cardView, checkbox,
          filledTextField1, filledTextField2, filledTextField3, filledTextField4, filledTextField5,
          filledTextField6, fullName, inviteCode, loginBtn, main, otpBox1, otpBox2, otpBox3,
          otpBox4, otpField, registerBtn, registerConfirmPassword, registerEmailId,
          registerPassword, registerPhone, sendOtpBtn, titleBar, tvTitle, verifyNowBtn);
    }
    // id is the last value assigned before the break. For example, if registerPhone is missing,
    // the message names R.id.registerPhone's resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces at bind time, before any field can be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
