/*
 * Gives typed access to the views in R.layout.activity_billing: a refresh ImageButton, a
 * GridLayout, a ListView and four Spinners under a ConstraintLayout root. Both inflate overloads
 * end in bind, which can also be called on a tree inflated elsewhere. bind looks up each id in a
 * fixed order and builds the object only after all seven are found, so every public field is
 * non-null once constructed. The first missing view instead raises a NullPointerException naming
 * its resource entry.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class ActivityBillingBinding implements ViewBinding {
  /**
   * Set only through bind; getRoot returns this same object, typed as the layout's
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final GridLayout clRangeSelection;

  @NonNull
  public final ListView lvRowCount;

  @NonNull
  public final Spinner spnAgentOrCustomer;

  @NonNull
  public final Spinner spnEndDate;

  @NonNull
  public final Spinner spnMarket;

  @NonNull
  public final Spinner spnStartDate;

  private ActivityBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRefresh, @NonNull GridLayout clRangeSelection,
      @NonNull ListView lvRowCount, @NonNull Spinner spnAgentOrCustomer,
      @NonNull Spinner spnEndDate, @NonNull Spinner spnMarket, @NonNull Spinner spnStartDate) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.clRangeSelection = clRangeSelection;
    this.lvRowCount = lvRowCount;
    this.spnAgentOrCustomer = spnAgentOrCustomer;
    this.spnEndDate = spnEndDate;
    this.spnMarket = spnMarket;
    this.spnStartDate = spnStartDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated standalone and the caller must place
    // getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done by hand below, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // Example: if btnRefresh and clRangeSelection resolve but lvRowCount is null, the block is
    // left with id equal to R.id.lvRowCount and the later lookups are skipped.
    missingId: {
      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.clRangeSelection;
      GridLayout clRangeSelection = ViewBindings.findChildViewById(rootView, id);
      if (clRangeSelection == null) {
        break missingId;
      }

      id = R.id.lvRowCount;
      ListView lvRowCount = ViewBindings.findChildViewById(rootView, id);
      if (lvRowCount == null) {
        break missingId;
      }

      id = R.id.spnAgentOrCustomer;
      Spinner spnAgentOrCustomer = ViewBindings.findChildViewById(rootView, id);
      if (spnAgentOrCustomer == null) {
        break missingId;
      }

      id = R.id.spnEndDate;
      Spinner spnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (spnEndDate == null) {
        break missingId;
      }

      id = R.id.spnMarket;
      Spinner spnMarket = ViewBindings.findChildViewById(rootView, id);
      if (spnMarket == null) {
        break missingId;
      }

      id = R.id.spnStartDate;
      Spinner spnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (spnStartDate == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException unless
      // rootView is a ConstraintLayout.
      return new ActivityBillingBinding((ConstraintLayout) rootView, btnRefresh, clRangeSelection,
          lvRowCount, spnAgentOrCustomer, spnEndDate, spnMarket, spnStartDate);
    }
    // Converts the numeric id to its package:type/entry name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
