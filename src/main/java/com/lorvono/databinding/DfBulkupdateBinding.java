/*
 * Binds the df_bulkupdate layout into one object with public final fields. The layout's
 * LinearLayout root holds a button, a text field, two spinners and a title text. Both inflate
 * overloads inflate the layout and delegate to bind. bind checks the five ids in declaration order
 * and constructs the binding only if all of them are present. The fields are set once in the
 * private constructor, so their non-null annotations hold for the life of the instance.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class DfBulkupdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBulkUpdate;

  @NonNull
  public final EditText etBetNew;

  @NonNull
  public final Spinner spnEndGame;

  @NonNull
  public final Spinner spnStartGame;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind once all five views have been found.
   */
  private DfBulkupdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnBulkUpdate,
      @NonNull EditText etBetNew, @NonNull Spinner spnEndGame, @NonNull Spinner spnStartGame,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBulkUpdate = btnBulkUpdate;
    this.etBetNew = etBetNew;
    this.spnEndGame = spnEndGame;
    this.spnStartGame = spnStartGame;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfBulkupdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfBulkupdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives layout params from it. With false, the
    // inflater returns the new root rather than the parent, and nothing is attached yet.
    View root = inflater.inflate(R.layout.df_bulkupdate, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfBulkupdateBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnBulkUpdate;
      Button btnBulkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnBulkUpdate == null) {
        break missingId;
      }

      id = R.id.etBetNew;
      EditText etBetNew = ViewBindings.findChildViewById(rootView, id);
      if (etBetNew == null) {
        break missingId;
      }

      // The two spinners have separate ids and are checked end before start. If both are missing,
      // the message names spnEndGame because it is tried first.
      id = R.id.spnEndGame;
      Spinner spnEndGame = ViewBindings.findChildViewById(rootView, id);
      if (spnEndGame == null) {
        break missingId;
      }

      id = R.id.spnStartGame;
      Spinner spnStartGame = ViewBindings.findChildViewById(rootView, id);
      if (spnStartGame == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout happens only after every lookup. A root of another type raises
      // ClassCastException rather than the missing-view exception.
      return new DfBulkupdateBinding((LinearLayout) rootView, btnBulkUpdate, etBetNew, spnEndGame,
          spnStartGame, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
