/*
 * Gives direct access to the views of the gameitem_showallgame layout: a LinearLayout root holding
 * an ImageButton and five text views, among them tvOTC. inflate builds the view tree and hands its
 * root to bind. bind resolves the six children by id in field order, then either returns a
 * complete binding or throws naming the missing id.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class GameitemShowallgameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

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

  private GameitemShowallgameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnInfo, @NonNull TextView tvBet, @NonNull TextView tvGameText,
      @NonNull TextView tvGameTypeName, @NonNull TextView tvOTC,
      @NonNull TextView tvRupeeSymbol) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.tvBet = tvBet;
    this.tvGameText = tvGameText;
    this.tvGameTypeName = tvGameTypeName;
    this.tvOTC = tvOTC;
    this.tvRupeeSymbol = tvRupeeSymbol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameitemShowallgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameitemShowallgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, because with attach set it would return the
    // parent rather than the inflated root, and bind must receive the root itself.
    View root = inflater.inflate(R.layout.gameitem_showallgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameitemShowallgameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvOTC is missing but the four views before it exist, the break at the fifth lookup leaves
    // id set to R.id.tvOTC, and tvRupeeSymbol is never searched.
    missingId: {
      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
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

      // rootView is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException after all lookups succeed.
      return new GameitemShowallgameBinding((LinearLayout) rootView, btnInfo, tvBet, tvGameText,
          tvGameTypeName, tvOTC, tvRupeeSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
