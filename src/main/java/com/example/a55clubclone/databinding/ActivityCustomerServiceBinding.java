/*
 * Holds references to the views of the activity_customer_service layout: three EditTexts, a submit
 * Button and a Toolbar under a LinearLayout root. inflate builds the view tree and passes its root
 * to bind, and bind can also be called on a tree inflated elsewhere. bind looks each view up by ID
 * and either returns a complete binding or throws, so a returned binding never holds a missing
 * view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText concern;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull EditText concern,
      @NonNull EditText mobile, @NonNull EditText name, @NonNull Button submitBtn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.concern = concern;
    this.mobile = mobile;
    this.name = name;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the View type that ViewBinding.getRoot
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no LayoutParams from its layout_ attributes until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added by hand on the
    // next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's ID. The error then names the
    // first missing view in the order concern, mobile, name, submitBtn, toolbar.
    missingId: {
      id = R.id.concern;
      EditText concern = ViewBindings.findChildViewById(rootView, id);
      if (concern == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCustomerServiceBinding((LinearLayout) rootView, concern, mobile, name,
          submitBtn, toolbar);
    }
    // A missing mobile field, for example, gives "com.example.a55clubclone:id/mobile".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
