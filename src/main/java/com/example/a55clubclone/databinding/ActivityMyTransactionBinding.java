/*
 * Binds the activity_my_transaction layout: its root LinearLayout plus a recycler view, a noData
 * text view, a title bar layout and a toolbar. Inflation routes through bind, which looks each
 * child up by id in a fixed order. bind builds the binding only when all four are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances can only be produced by bind, so no public field is ever null.
 */
public final class ActivityMyTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root by cast rather than by id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView myTransactionRecyclerView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final LinearLayout resultTitleBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyTransactionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull RecyclerView myTransactionRecyclerView, @NonNull TextView noData,
      @NonNull LinearLayout resultTitleBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.main = main;
    this.myTransactionRecyclerView = myTransactionRecyclerView;
    this.noData = noData;
    this.resultTitleBar = resultTitleBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params come from it, while the false flag defers attachment to
    // the addView below. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_my_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTransactionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-id check.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.myTransactionRecyclerView;
      RecyclerView myTransactionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myTransactionRecyclerView == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.resultTitleBar;
      LinearLayout resultTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new ActivityMyTransactionBinding((LinearLayout) rootView, main,
          myTransactionRecyclerView, noData, resultTitleBar, toolbar);
    }
    // id holds whichever lookup failed last. For example, a missing noData reports R.id.noData's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
