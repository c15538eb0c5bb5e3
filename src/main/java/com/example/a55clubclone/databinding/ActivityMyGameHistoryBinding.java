/*
 * Holds typed references to the views of the activity_my_game_history layout, so callers reach
 * them without repeated id lookups. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up each required child by id, treats the root itself as main, and hands
 * everything to the private constructor, so a binding exists only when every view was found. The
 * root is stored twice: as rootView, which getRoot returns, and as the public main field. If any
 * id is not found, bind throws a NullPointerException that carries the resource name, rather than
 * returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

/**
 * Every public field is final and non-null once constructed, because the only constructor is
 * private and bind reaches it only after all lookups succeed.
 */
public final class ActivityMyGameHistoryBinding implements ViewBinding {
  /**
   * The inflated root view. It is the same object as main, so callers can use either.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gameModes;

  /**
   * Not looked up by id. bind casts the root view to LinearLayout and stores it here.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView min1Btn;

  @NonNull
  public final TextView min3Btn;

  @NonNull
  public final TextView min5Btn;

  @NonNull
  public final TextView myGameHistoryCurrentPageTextView;

  @NonNull
  public final Button myGameHistoryNextBtn;

  @NonNull
  public final Button myGameHistoryPrevBtn;

  @NonNull
  public final TextView notFoundTextView;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final TextView sec30Btn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, so each argument has already been checked against null.
   */
  private ActivityMyGameHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gameModes, @NonNull LinearLayout main, @NonNull TextView min1Btn,
      @NonNull TextView min3Btn, @NonNull TextView min5Btn,
      @NonNull TextView myGameHistoryCurrentPageTextView, @NonNull Button myGameHistoryNextBtn,
      @NonNull Button myGameHistoryPrevBtn, @NonNull TextView notFoundTextView,
      @NonNull RecyclerView resultRecyclerView, @NonNull TextView sec30Btn,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.gameModes = gameModes;
    this.main = main;
    this.min1Btn = min1Btn;
    this.min3Btn = min3Btn;
    this.min5Btn = min5Btn;
    this.myGameHistoryCurrentPageTextView = myGameHistoryCurrentPageTextView;
    this.myGameHistoryNextBtn = myGameHistoryNextBtn;
    this.myGameHistoryPrevBtn = myGameHistoryPrevBtn;
    this.notFoundTextView = notFoundTextView;
    this.resultRecyclerView = resultRecyclerView;
    this.sec30Btn = sec30Btn;
    this.toolbar = toolbar;
  }

  /**
   * Returns the LinearLayout that bind received, which is also the value of main.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout params are not derived from a container, and nothing
   * is attached.
   */
  @NonNull
  public static ActivityMyGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that LayoutInflater can build layout params
    // from it. Attachment then happens only through the explicit addView. When attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_my_game_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This can throw if the inflated layout lacks any required child id.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and only the first missing id is reported. Later ids are never
   * checked once one fails.
   */
  @NonNull
  public static ActivityMyGameHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A labeled block lets each failed lookup jump straight to the error code below while id still
    // holds the failing id.
    missingId: {
      id = R.id.game_modes;
      LinearLayout gameModes = ViewBindings.findChildViewById(rootView, id);
      if (gameModes == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException. That can only
      // happen after game_modes has already been found, because it is looked up first.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.min1Btn;
      TextView min1Btn = ViewBindings.findChildViewById(rootView, id);
      if (min1Btn == null) {
        break missingId;
      }

      id = R.id.min3Btn;
      TextView min3Btn = ViewBindings.findChildViewById(rootView, id);
      if (min3Btn == null) {
        break missingId;
      }

      id = R.id.min5Btn;
      TextView min5Btn = ViewBindings.findChildViewById(rootView, id);
      if (min5Btn == null) {
        break missingId;
      }

      id = R.id.myGameHistoryCurrentPageTextView;
      TextView myGameHistoryCurrentPageTextView = ViewBindings.findChildViewById(rootView, id);
      if (myGameHistoryCurrentPageTextView == null) {
        break missingId;
      }

      id = R.id.myGameHistoryNextBtn;
      Button myGameHistoryNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (myGameHistoryNextBtn == null) {
        break missingId;
      }

      id = R.id.myGameHistoryPrevBtn;
      Button myGameHistoryPrevBtn = ViewBindings.findChildViewById(rootView, id);
      if (myGameHistoryPrevBtn == null) {
        break missingId;
      }

      id = R.id.notFoundTextView;
      TextView notFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundTextView == null) {
        break missingId;
      }

      id = R.id.resultRecyclerView;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.sec30Btn;
      TextView sec30Btn = ViewBindings.findChildViewById(rootView, id);
      if (sec30Btn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups returned a view. The root is cast again to fill
      // rootView.
      return new ActivityMyGameHistoryBinding((LinearLayout) rootView, gameModes, main, min1Btn,
          min3Btn, min5Btn, myGameHistoryCurrentPageTextView, myGameHistoryNextBtn,
          myGameHistoryPrevBtn, notFoundTextView, resultRecyclerView, sec30Btn, toolbar);
    }
    // id still holds the value assigned just before the failed lookup. For example, if min3Btn is
    // absent, id equals R.id.min3Btn and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so that a missing view fails at bind time, not later at first
    // use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
