/*
 * Binds the game_result_item layout, whose root is a CardView, to four TextViews and one ImageView
 * found by id. The inflate overloads produce the hierarchy and hand it to bind. A view inflated
 * elsewhere can also be passed to bind directly. Both routes share the same lookups, so a layout
 * missing any of the five ids fails the same way however it was inflated.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class GameResultItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView gameNumber;

  @NonNull
  public final TextView winningBigSmall;

  @NonNull
  public final TextView winningColor;

  /**
   * A separate field from winningColor with its own id, so both must exist in the layout for bind
   * to succeed.
   */
  @NonNull
  public final TextView winningColor1;

  /**
   * Stored as an ImageView; if the element with id winningNumber is some other type, the
   * assignment in bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView winningNumber;

  /**
   * Private; reached only from bind once all five children are known to be non-null.
   */
  private GameResultItemBinding(@NonNull CardView rootView, @NonNull TextView gameNumber,
      @NonNull TextView winningBigSmall, @NonNull TextView winningColor,
      @NonNull TextView winningColor1, @NonNull ImageView winningNumber) {
    this.rootView = rootView;
    this.gameNumber = gameNumber;
    this.winningBigSmall = winningBigSmall;
    this.winningColor = winningColor;
    this.winningColor1 = winningColor1;
    this.winningNumber = winningNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only; passing attachToParent true requires a non-null parent,
   * or addView throws NullPointerException.
   */
  @NonNull
  public static GameResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false so the returned view is the CardView root, not the parent, before
    // optional attaching.
    View root = inflater.inflate(R.layout.game_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is gameNumber, winningBigSmall, winningColor, winningColor1, winningNumber; with
   * winningColor and winningNumber both absent, the error names winningColor.
   */
  @NonNull
  public static GameResultItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.gameNumber;
      TextView gameNumber = ViewBindings.findChildViewById(rootView, id);
      if (gameNumber == null) {
        break missingId;
      }

      id = R.id.winningBigSmall;
      TextView winningBigSmall = ViewBindings.findChildViewById(rootView, id);
      if (winningBigSmall == null) {
        break missingId;
      }

      id = R.id.winningColor;
      TextView winningColor = ViewBindings.findChildViewById(rootView, id);
      if (winningColor == null) {
        break missingId;
      }

      id = R.id.winningColor1;
      TextView winningColor1 = ViewBindings.findChildViewById(rootView, id);
      if (winningColor1 == null) {
        break missingId;
      }

      id = R.id.winningNumber;
      ImageView winningNumber = ViewBindings.findChildViewById(rootView, id);
      if (winningNumber == null) {
        break missingId;
      }

      // Casts the root to CardView only after every lookup passes; any other root type throws
      // ClassCastException.
      return new GameResultItemBinding((CardView) rootView, gameNumber, winningBigSmall,
          winningColor, winningColor1, winningNumber);
    }
    // getResourceName gives the full resource name of the failing id for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
