/*
 * Wraps the views of the gameitem_newentry layout: a LinearLayout row with a delete button, a
 * checkbox named cbOTC and four text views. inflate creates the row from the layout and then calls
 * bind. bind finds each child by id and throws if any is absent, so a returned binding has all six
 * views set.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class GameitemNewentryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final CheckBox cbOTC;

  @NonNull
  public final TextView tvBet;

  @NonNull
  public final TextView tvGameText;

  @NonNull
  public final TextView tvGameTypeName;

  @NonNull
  public final TextView tvRupeeSymbol;

  private GameitemNewentryBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull CheckBox cbOTC, @NonNull TextView tvBet, @NonNull TextView tvGameText,
      @NonNull TextView tvGameTypeName, @NonNull TextView tvRupeeSymbol) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbOTC = cbOTC;
    this.tvBet = tvBet;
    this.tvGameText = tvGameText;
    this.tvGameTypeName = tvGameTypeName;
    this.tvRupeeSymbol = tvRupeeSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameitemNewentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameitemNewentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. The row is added by addView below when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.gameitem_newentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameitemNewentryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is btnDelete, cbOTC, tvBet, tvGameText, tvGameTypeName, tvRupeeSymbol. id is
    // overwritten before each one, so when a lookup returns null and breaks, id identifies that
    // view for the message below.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cbOTC;
      CheckBox cbOTC = ViewBindings.findChildViewById(rootView, id);
      if (cbOTC == null) {
        break missingId;
      }

      id = R.id.tvBet;
      TextView tvBet = ViewBindings.findChildViewById(rootView, id);
      if (tvBet == null) {
        break missingId;
      }

      id = R.id.tvGameText;
      TextView tvGameText = ViewBindings.findChildViewById(rootView, id);
      if (tvGameText == null) {
        break missingId;
      }

      id = R.id.tvGameTypeName;
      TextView tvGameTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTypeName == null) {
        break missingId;
      }

      id = R.id.tvRupeeSymbol;
      TextView tvRupeeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRupeeSymbol == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point. The cast fails with ClassCastException if
      // the view given to bind is not a LinearLayout.
      return new GameitemNewentryBinding((LinearLayout) rootView, btnDelete, cbOTC, tvBet,
          tvGameText, tvGameTypeName, tvRupeeSymbol);
    }
    // This point is reached only through a break, so the NullPointerException always names exactly
    // one missing view, the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
