/*
 * Gives typed references to the four child views of the activity_user_interaction layout, whose
 * root is a ConstraintLayout. Callers get an instance from either inflate overload or from bind.
 * Both inflate paths end in bind, which looks up each view by id and builds the object only when
 * all four are found. The constructor is private, so every instance holds all of its views, and
 * the references never change after construction.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvono.R;

import de.codecrafters.tableview.TableView;

public final class ActivityUserInteractionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnShowTable;

  @NonNull
  public final MaterialButton btnTest;

  @NonNull
  public final Spinner spnDate;

  @NonNull
  public final TableView tblGameData;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each stored argument
   * satisfies its non-null annotation.
   */
  private ActivityUserInteractionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnShowTable, @NonNull MaterialButton btnTest, @NonNull Spinner spnDate,
      @NonNull TableView tblGameData) {
    this.rootView = rootView;
    this.btnShowTable = btnShowTable;
    this.btnTest = btnTest;
    this.spnDate = spnDate;
    this.tblGameData = tblGameData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the new
    // root. It also makes the inflater return the inflated root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_user_interaction, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it. The
    // one-argument overload always passes null and false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInteractionBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnShowTable;
      ImageButton btnShowTable = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTable == null) {
        break missingId;
      }

      id = R.id.btnTest;
      MaterialButton btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.spnDate;
      Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
      if (spnDate == null) {
        break missingId;
      }

      id = R.id.tblGameData;
      TableView tblGameData = ViewBindings.findChildViewById(rootView, id);
      if (tblGameData == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityUserInteractionBinding((ConstraintLayout) rootView, btnShowTable, btnTest,
          spnDate, tblGameData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
