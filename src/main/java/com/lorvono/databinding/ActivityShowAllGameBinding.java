/*
 * Holds typed references to seven child views of the activity_show_all_game layout under a
 * ConstraintLayout root. A caller gets an instance through inflate, which builds the layout and
 * forwards its root to bind, or through bind on an existing view. bind resolves each view by id
 * and returns a populated holder only when all seven exist; otherwise it throws with the name of
 * the first missing id.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class ActivityShowAllGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnRefresh;

  /**
   * clFilters is itself a ConstraintLayout below the root. bind searches the whole tree under the
   * root, so the spinner fields are found whether or not they sit inside this container.
   */
  @NonNull
  public final ConstraintLayout clFilters;

  @NonNull
  public final GridView gvGameItem;

  @NonNull
  public final Spinner spnAgent;

  @NonNull
  public final Spinner spnCustomer;

  @NonNull
  public final Spinner spnDate;

  @NonNull
  public final Spinner spnMarket;

  /**
   * Arguments are positional and four of them are Spinners, so an out-of-order call still compiles
   * while mixing up spnAgent, spnCustomer, spnDate and spnMarket.
   */
  private ActivityShowAllGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRefresh, @NonNull ConstraintLayout clFilters,
      @NonNull GridView gvGameItem, @NonNull Spinner spnAgent, @NonNull Spinner spnCustomer,
      @NonNull Spinner spnDate, @NonNull Spinner spnMarket) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.clFilters = clFilters;
    this.gvGameItem = gvGameItem;
    this.spnAgent = spnAgent;
    this.spnCustomer = spnCustomer;
    this.spnDate = spnDate;
    this.spnMarket = spnMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAllGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAllGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned for bind to cast; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_show_all_game, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAllGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves the missing id in it for the error branch
    // after the block, and later views are skipped.
    missingId: {
      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.clFilters;
      ConstraintLayout clFilters = ViewBindings.findChildViewById(rootView, id);
      if (clFilters == null) {
        break missingId;
      }

      id = R.id.gvGameItem;
      GridView gvGameItem = ViewBindings.findChildViewById(rootView, id);
      if (gvGameItem == null) {
        break missingId;
      }

      id = R.id.spnAgent;
      Spinner spnAgent = ViewBindings.findChildViewById(rootView, id);
      if (spnAgent == null) {
        break missingId;
      }

      id = R.id.spnCustomer;
      Spinner spnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (spnCustomer == null) {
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

      // Reached only after every lookup succeeded; throws ClassCastException if the given root is
      // not a ConstraintLayout.
      return new ActivityShowAllGameBinding((ConstraintLayout) rootView, btnRefresh, clFilters,
          gvGameItem, spnAgent, spnCustomer, spnDate, spnMarket);
    }
    // The resource name makes the exception message readable instead of showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
