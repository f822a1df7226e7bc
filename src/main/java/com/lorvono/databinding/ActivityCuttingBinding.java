/*
 * Gives typed access to the twelve views of R.layout.activity_cutting under a ConstraintLayout
 * root: four Buttons, one ImageButton, two LinearLayouts, a ListView and four Spinners. Control
 * always passes from inflate to bind, and bind may also be called on its own for a tree built
 * elsewhere. bind looks each id up in declaration order and leaves the labelled block at the first
 * null, so only a complete set reaches the private constructor. As a result, every public field of
 * a constructed instance refers to a found view. A missing view surfaces as a NullPointerException
 * naming its resource entry.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class ActivityCuttingBinding implements ViewBinding {
  /**
   * Held so getRoot can return the ConstraintLayout passed to bind without another lookup or cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMarkCuttingSent;

  @NonNull
  public final Button btnMarkCuttingUnSent;

  @NonNull
  public final Button btnOption;

  @NonNull
  public final Button btnSendCuttingMessage;

  @NonNull
  public final ImageButton btnShowCuttingStatus;

  @NonNull
  public final LinearLayout llMarkCuttingSent;

  @NonNull
  public final LinearLayout llShowCuttingGame;

  @NonNull
  public final ListView lvCuttingGameStatus;

  @NonNull
  public final Spinner spnDate;

  @NonNull
  public final Spinner spnMarket;

  @NonNull
  public final Spinner spnRowEnd;

  @NonNull
  public final Spinner spnRowStart;

  private ActivityCuttingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMarkCuttingSent, @NonNull Button btnMarkCuttingUnSent,
      @NonNull Button btnOption, @NonNull Button btnSendCuttingMessage,
      @NonNull ImageButton btnShowCuttingStatus, @NonNull LinearLayout llMarkCuttingSent,
      @NonNull LinearLayout llShowCuttingGame, @NonNull ListView lvCuttingGameStatus,
      @NonNull Spinner spnDate, @NonNull Spinner spnMarket, @NonNull Spinner spnRowEnd,
      @NonNull Spinner spnRowStart) {
    // The constructor does no checks itself; bind is its only caller and has already rejected
    // every null.
    this.rootView = rootView;
    this.btnMarkCuttingSent = btnMarkCuttingSent;
    this.btnMarkCuttingUnSent = btnMarkCuttingUnSent;
    this.btnOption = btnOption;
    this.btnSendCuttingMessage = btnSendCuttingMessage;
    this.btnShowCuttingStatus = btnShowCuttingStatus;
    this.llMarkCuttingSent = llMarkCuttingSent;
    this.llShowCuttingGame = llShowCuttingGame;
    this.lvCuttingGameStatus = lvCuttingGameStatus;
    this.spnDate = spnDate;
    this.spnMarket = spnMarket;
    this.spnRowEnd = spnRowEnd;
    this.spnRowStart = spnRowStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and nothing attached; the caller adds getRoot() wherever it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that attaching happens only through the explicit addView below;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_cutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCuttingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // Example: with the first seven views present and lvCuttingGameStatus absent, id is
    // R.id.lvCuttingGameStatus when the block breaks, and spnDate through spnRowStart are never
    // searched.
    missingId: {
      id = R.id.btnMarkCuttingSent;
      // findChildViewById returns a generic type, so the assignment casts; a view under this id of
      // a different class throws ClassCastException here instead of breaking out.
      Button btnMarkCuttingSent = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkCuttingSent == null) {
        break missingId;
      }

      id = R.id.btnMarkCuttingUnSent;
      Button btnMarkCuttingUnSent = ViewBindings.findChildViewById(rootView, id);
      if (btnMarkCuttingUnSent == null) {
        break missingId;
      }

      id = R.id.btnOption;
      Button btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.btnSendCuttingMessage;
      Button btnSendCuttingMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCuttingMessage == null) {
        break missingId;
      }

      id = R.id.btnShowCuttingStatus;
      ImageButton btnShowCuttingStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCuttingStatus == null) {
        break missingId;
      }

      id = R.id.llMarkCuttingSent;
      LinearLayout llMarkCuttingSent = ViewBindings.findChildViewById(rootView, id);
      if (llMarkCuttingSent == null) {
        break missingId;
      }

      id = R.id.llShowCuttingGame;
      LinearLayout llShowCuttingGame = ViewBindings.findChildViewById(rootView, id);
      if (llShowCuttingGame == null) {
        break missingId;
      }

      id = R.id.lvCuttingGameStatus;
      ListView lvCuttingGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (lvCuttingGameStatus == null) {
        break missingId;
      }

      id = R.id.spnDate;
      Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
      if (spnDate == null) {
        break missingId;
      }

      id = R.id.spnMarket;
      Spinner spnMarket = ViewBindings.findChildViewById(rootView, id);
      if (spnMarket == null) {
        break missingId;
      }

      id = R.id.spnRowEnd;
      Spinner spnRowEnd = ViewBindings.findChildViewById(rootView, id);
      if (spnRowEnd == null) {
        break missingId;
      }

      id = R.id.spnRowStart;
      Spinner spnRowStart = ViewBindings.findChildViewById(rootView, id);
      if (spnRowStart == null) {
        break missingId;
      }

      // All twelve lookups returned non-null; the ConstraintLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityCuttingBinding((ConstraintLayout) rootView, btnMarkCuttingSent,
          btnMarkCuttingUnSent, btnOption, btnSendCuttingMessage, btnShowCuttingStatus,
          llMarkCuttingSent, llShowCuttingGame, lvCuttingGameStatus, spnDate, spnMarket, spnRowEnd,
          spnRowStart);
    }
    // getResourceName maps the id still held from the failed lookup to its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
