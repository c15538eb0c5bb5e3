/*
 * Wraps the activity_main layout so callers get its root and 48 required descendant views as typed
 * final fields instead of looking each one up by id. Callers enter through one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or call bind directly with an
 * already inflated tree. bind looks up every id in a fixed order inside a labelled block. When all
 * are found it builds the instance through the private constructor; at the first id it cannot find
 * it throws an exception naming that id. A built instance only holds references and has no other
 * state.
 */
package com.example.a55clubclone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.a55clubclone.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is RelativeLayout because bind casts the
   * inflated root to it, so the root element of activity_main must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout balanceCard;

  @NonNull
  public final FrameLayout biddingDisabledLayout;

  /**
   * Each field's type has to match the class the layout uses for that id. findChildViewById is
   * generic and its cast is unchecked, so a mismatch shows up as a ClassCastException at the
   * assignment in bind rather than as a missing view.
   */
  @NonNull
  public final Button btnBig;

  @NonNull
  public final ImageView btnEight;

  @NonNull
  public final ImageView btnFive;

  @NonNull
  public final ImageView btnFour;

  @NonNull
  public final ImageView btnNine;

  @NonNull
  public final ImageView btnOne;

  @NonNull
  public final ImageView btnSeven;

  @NonNull
  public final ImageView btnSix;

  @NonNull
  public final Button btnSmall;

  @NonNull
  public final ImageView btnThree;

  @NonNull
  public final ImageView btnTwo;

  @NonNull
  public final ImageView btnZero;

  @NonNull
  public final TextView coinBalance;

  @NonNull
  public final Button depositeBtn;

  @NonNull
  public final TextView gameHistoryBtn;

  @NonNull
  public final TextView gameHistoryCurrentPageTextView;

  @NonNull
  public final LinearLayout gameHistoryTitleBar;

  /**
   * Looked up in bind under R.id.game_modes. Several fields are the camel-case form of a
   * snake-case id, so renaming an id in the layout means changing the R.id reference in bind as
   * well.
   */
  @NonNull
  public final LinearLayout gameModes;

  @NonNull
  public final TextView gameNo;

  @NonNull
  public final RecyclerView gameResultRecyclerview;

  @NonNull
  public final TextView gameSubtitle;

  @NonNull
  public final Button greenButton;

  @NonNull
  public final NestedScrollView homeScreenNestedScrollView;

  @NonNull
  public final RelativeLayout layout56;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final TextView min1Btn;

  @NonNull
  public final TextView min3Btn;

  @NonNull
  public final TextView min5Btn;

  @NonNull
  public final TextView myResultBtn;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView notPlayedTextLabel;

  @NonNull
  public final LinearLayout notice;

  /**
   * Declared as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View onlineIndicator;

  @NonNull
  public final TextView playerCount;

  @NonNull
  public final TextView playerOnlineText;

  @NonNull
  public final Button prevBtn;

  @NonNull
  public final Button redButton;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final TextView sec30Btn;

  @NonNull
  public final LinearLayout selectionPanel;

  @NonNull
  public final TextView stopwatch;

  @NonNull
  public final LinearLayout timerInstructions;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final Button violetButton;

  @NonNull
  public final Button withdrawBtn;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null. The argument order in bind's constructor call must match this parameter list exactly.
   * Many parameters share a type, for example eleven ImageViews, so swapping two of them would
   * still compile but bind the wrong views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout balanceCard,
      @NonNull FrameLayout biddingDisabledLayout, @NonNull Button btnBig,
      @NonNull ImageView btnEight, @NonNull ImageView btnFive, @NonNull ImageView btnFour,
      @NonNull ImageView btnNine, @NonNull ImageView btnOne, @NonNull ImageView btnSeven,
      @NonNull ImageView btnSix, @NonNull Button btnSmall, @NonNull ImageView btnThree,
      @NonNull ImageView btnTwo, @NonNull ImageView btnZero, @NonNull TextView coinBalance,
      @NonNull Button depositeBtn, @NonNull TextView gameHistoryBtn,
      @NonNull TextView gameHistoryCurrentPageTextView, @NonNull LinearLayout gameHistoryTitleBar,
      @NonNull LinearLayout gameModes, @NonNull TextView gameNo,
      @NonNull RecyclerView gameResultRecyclerview, @NonNull TextView gameSubtitle,
      @NonNull Button greenButton, @NonNull NestedScrollView homeScreenNestedScrollView,
      @NonNull RelativeLayout layout56, @NonNull LinearLayout linearLayout,
      @NonNull ImageView menuBtn, @NonNull TextView min1Btn, @NonNull TextView min3Btn,
      @NonNull TextView min5Btn, @NonNull TextView myResultBtn, @NonNull Button nextBtn,
      @NonNull TextView notPlayedTextLabel, @NonNull LinearLayout notice,
      @NonNull View onlineIndicator, @NonNull TextView playerCount,
      @NonNull TextView playerOnlineText, @NonNull Button prevBtn, @NonNull Button redButton,
      @NonNull RecyclerView resultRecyclerView, @NonNull TextView sec30Btn,
      @NonNull LinearLayout selectionPanel, @NonNull TextView stopwatch,
      @NonNull LinearLayout timerInstructions, @NonNull RelativeLayout titleBar,
      @NonNull Button violetButton, @NonNull Button withdrawBtn) {
    this.rootView = rootView;
    this.balanceCard = balanceCard;
    this.biddingDisabledLayout = biddingDisabledLayout;
    this.btnBig = btnBig;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnSmall = btnSmall;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.coinBalance = coinBalance;
    this.depositeBtn = depositeBtn;
    this.gameHistoryBtn = gameHistoryBtn;
    this.gameHistoryCurrentPageTextView = gameHistoryCurrentPageTextView;
    this.gameHistoryTitleBar = gameHistoryTitleBar;
    this.gameModes = gameModes;
    this.gameNo = gameNo;
    this.gameResultRecyclerview = gameResultRecyclerview;
    this.gameSubtitle = gameSubtitle;
    this.greenButton = greenButton;
    this.homeScreenNestedScrollView = homeScreenNestedScrollView;
    this.layout56 = layout56;
    this.linearLayout = linearLayout;
    this.menuBtn = menuBtn;
    this.min1Btn = min1Btn;
    this.min3Btn = min3Btn;
    this.min5Btn = min5Btn;
    this.myResultBtn = myResultBtn;
    this.nextBtn = nextBtn;
    this.notPlayedTextLabel = notPlayedTextLabel;
    this.notice = notice;
    this.onlineIndicator = onlineIndicator;
    this.playerCount = playerCount;
    this.playerOnlineText = playerOnlineText;
    this.prevBtn = prevBtn;
    this.redButton = redButton;
    this.resultRecyclerView = resultRecyclerView;
    this.sec30Btn = sec30Btn;
    this.selectionPanel = selectionPanel;
    this.stopwatch = stopwatch;
    this.timerInstructions = timerInstructions;
    this.titleBar = titleBar;
    this.violetButton = violetButton;
    this.withdrawBtn = withdrawBtn;
  }

  /**
   * Returns the same root that bind received. It is the top of the tree holding every field's
   * view, and it stays the same object for the life of the binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * below.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching means the inflater uses parent only to build layout params
    // for the root and returns the root itself. With true it would return the parent instead, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a lookup fails here, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress. After a break it still holds the id that
    // failed, which is how the message below names the right view.
    int id;
    // Labelled block: each failed lookup breaks out to the code after it, while the success path
    // returns from inside. Code after the block therefore runs only on failure.
    missingId: {
      id = R.id.balanceCard;
      // Searches the views under rootView for the id. The order of these checks decides which id
      // is reported when several are absent. For example, if btnBig and withdrawBtn are both
      // missing, the break happens while id is R.id.btnBig, so only btnBig is named.
      LinearLayout balanceCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceCard == null) {
        break missingId;
      }

      id = R.id.biddingDisabledLayout;
      FrameLayout biddingDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (biddingDisabledLayout == null) {
        break missingId;
      }

      id = R.id.btnBig;
      Button btnBig = ViewBindings.findChildViewById(rootView, id);
      if (btnBig == null) {
        break missingId;
      }

      id = R.id.btnEight;
      ImageView btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btnFive;
      ImageView btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btnFour;
      ImageView btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btnNine;
      ImageView btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btnOne;
      ImageView btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnSeven;
      ImageView btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btnSix;
      ImageView btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btnSmall;
      Button btnSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnSmall == null) {
        break missingId;
      }

      id = R.id.btnThree;
      ImageView btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      ImageView btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btnZero;
      ImageView btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      id = R.id.coinBalance;
      TextView coinBalance = ViewBindings.findChildViewById(rootView, id);
      if (coinBalance == null) {
        break missingId;
      }

      id = R.id.depositeBtn;
      Button depositeBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositeBtn == null) {
        break missingId;
      }

      id = R.id.gameHistoryBtn;
      TextView gameHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (gameHistoryBtn == null) {
        break missingId;
      }

      id = R.id.gameHistoryCurrentPageTextView;
      TextView gameHistoryCurrentPageTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameHistoryCurrentPageTextView == null) {
        break missingId;
      }

      id = R.id.gameHistoryTitleBar;
      LinearLayout gameHistoryTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (gameHistoryTitleBar == null) {
        break missingId;
      }

      id = R.id.game_modes;
      LinearLayout gameModes = ViewBindings.findChildViewById(rootView, id);
      if (gameModes == null) {
        break missingId;
      }

      id = R.id.gameNo;
      TextView gameNo = ViewBindings.findChildViewById(rootView, id);
      if (gameNo == null) {
        break missingId;
      }

      id = R.id.gameResultRecyclerview;
      RecyclerView gameResultRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gameResultRecyclerview == null) {
        break missingId;
      }

      id = R.id.gameSubtitle;
      TextView gameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitle == null) {
        break missingId;
      }

      // The id green_button maps to the field greenButton. red_button, selection_panel,
      // timer_instructions and violet_button follow the same pattern further down.
      id = R.id.green_button;
      Button greenButton = ViewBindings.findChildViewById(rootView, id);
      if (greenButton == null) {
        break missingId;
      }

      id = R.id.homeScreenNestedScrollView;
      NestedScrollView homeScreenNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenNestedScrollView == null) {
        break missingId;
      }

      id = R.id.layout56;
      RelativeLayout layout56 = ViewBindings.findChildViewById(rootView, id);
      if (layout56 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      ImageView menuBtn = ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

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

      id = R.id.myResultBtn;
      TextView myResultBtn = ViewBindings.findChildViewById(rootView, id);
      if (myResultBtn == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.notPlayedTextLabel;
      TextView notPlayedTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (notPlayedTextLabel == null) {
        break missingId;
      }

      id = R.id.notice;
      LinearLayout notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.onlineIndicator;
      View onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = R.id.playerCount;
      TextView playerCount = ViewBindings.findChildViewById(rootView, id);
      if (playerCount == null) {
        break missingId;
      }

      id = R.id.playerOnlineText;
      TextView playerOnlineText = ViewBindings.findChildViewById(rootView, id);
      if (playerOnlineText == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      Button prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.red_button;
      Button redButton = ViewBindings.findChildViewById(rootView, id);
      if (redButton == null) {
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

      id = R.id.selection_panel;
      LinearLayout selectionPanel = ViewBindings.findChildViewById(rootView, id);
      if (selectionPanel == null) {
        break missingId;
      }

      id = R.id.stopwatch;
      TextView stopwatch = ViewBindings.findChildViewById(rootView, id);
      if (stopwatch == null) {
        break missingId;
      }

      id = R.id.timer_instructions;
      LinearLayout timerInstructions = ViewBindings.findChildViewById(rootView, id);
      if (timerInstructions == null) {
        break missingId;
      }

      id = R.id.titleBar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.violet_button;
      Button violetButton = ViewBindings.findChildViewById(rootView, id);
      if (violetButton == null) {
        break missingId;
      }

      id = R.id.withdrawBtn;
      Button withdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBtn == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so each argument satisfies the NonNull
      // annotations. The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, balanceCard, biddingDisabledLayout,
          btnBig, btnEight, btnFive, btnFour, btnNine, btnOne, btnSeven, btnSix, btnSmall, btnThree,
          btnTwo, btnZero, coinBalance, depositeBtn, gameHistoryBtn, gameHistoryCurrentPageTextView,
          gameHistoryTitleBar, gameModes, gameNo, gameResultRecyclerview, gameSubtitle, greenButton,
          homeScreenNestedScrollView, layout56, linearLayout, menuBtn, min1Btn, min3Btn, min5Btn,
          myResultBtn, nextBtn, notPlayedTextLabel, notice, onlineIndicator, playerCount,
          playerOnlineText, prevBtn, redButton, resultRecyclerView, sec30Btn, selectionPanel,
          stopwatch, timerInstructions, titleBar, violetButton, withdrawBtn);
    }
    // getResourceName converts the int id into its package:type/entry name. For a missing btnBig,
    // the message therefore ends in id/btnBig.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding. Either every field is set
    // or no instance exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
