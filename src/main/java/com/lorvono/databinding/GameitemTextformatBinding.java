/*
 * Binds the five text views of the gameitem_textformat layout under a LinearLayout root. inflate
 * creates the tree from the layout and calls bind. bind looks up tvBet, tvGameText,
 * tvGameTypeName, tvOTC and tvRupeeSymbol in that order and builds the object only when all are
 * found; otherwise it throws naming the first one missing.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class GameitemTextformatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBet;

  @NonNull
  public final TextView tvGameText;

  @NonNull
  public final TextView tvGameTypeName;

  @NonNull
  public final TextView tvOTC;

  @NonNull
  public final TextView tvRupeeSymbol;

  private GameitemTextformatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBet,
      @NonNull TextView tvGameText, @NonNull TextView tvGameTypeName, @NonNull TextView tvOTC,
      @NonNull TextView tvRupeeSymbol) {
    this.rootView = rootView;
    this.tvBet = tvBet;
    this.tvGameText = tvGameText;
    this.tvGameTypeName = tvGameTypeName;
    this.tvOTC = tvOTC;
    this.tvRupeeSymbol = tvRupeeSymbol;
  }

  /**
   * Returns the same root that was passed to bind, so adding it to a container shows the views
   * these fields point at.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameitemTextformatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameitemTextformatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because with attach set it would return the parent
    // instead of the inflated root, and bind must receive the root.
    View root = inflater.inflate(R.layout.gameitem_textformat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameitemTextformatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id at the failed lookup. For example, with tvBet and tvGameText present
    // and tvGameTypeName absent, id is R.id.tvGameTypeName when control reaches the throw.
    missingId: {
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

      id = R.id.tvOTC;
      TextView tvOTC = ViewBindings.findChildViewById(rootView, id);
      if (tvOTC == null) {
        break missingId;
      }

      id = R.id.tvRupeeSymbol;
      TextView tvRupeeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRupeeSymbol == null) {
        break missingId;
      }

      return new GameitemTextformatBinding((LinearLayout) rootView, tvBet, tvGameText,
          tvGameTypeName, tvOTC, tvRupeeSymbol);
    }
    // No return follows a break, so this path always ends in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
