/*
 * Gives typed access to the eleven views of R.layout.activity_hisab, rooted in a ConstraintLayout:
 * three ImageButtons, two Buttons, a GridLayout, a LinearLayout, three Spinners and a TextView.
 * inflate creates the tree and passes it to bind, which alone calls the private constructor. bind
 * checks the ids in the order the fields are declared and gives up at the first one not found, so
 * a returned instance has all eleven fields set to found views. A failed lookup throws a
 * NullPointerException whose message names the missing entry.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class ActivityHisabBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; it is the exact view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddHisab;

  @NonNull
  public final Button btnAgent;

  @NonNull
  public final ImageButton btnCopyDayHisab;

  @NonNull
  public final Button btnCustomer;

  @NonNull
  public final ImageButton btnPreviewHisab;

  @NonNull
  public final GridLayout glHisabButtons;

  @NonNull
  public final LinearLayout llAgentCustomer;

  @NonNull
  public final Spinner spnAgent;

  @NonNull
  public final Spinner spnDate;

  @NonNull
  public final Spinner spnMarket;

  @NonNull
  public final TextView tvTitle;

  private ActivityHisabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddHisab, @NonNull Button btnAgent,
      @NonNull ImageButton btnCopyDayHisab, @NonNull Button btnCustomer,
      @NonNull ImageButton btnPreviewHisab, @NonNull GridLayout glHisabButtons,
      @NonNull LinearLayout llAgentCustomer, @NonNull Spinner spnAgent, @NonNull Spinner spnDate,
      @NonNull Spinner spnMarket, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddHisab = btnAddHisab;
    this.btnAgent = btnAgent;
    this.btnCopyDayHisab = btnCopyDayHisab;
    this.btnCustomer = btnCustomer;
    this.btnPreviewHisab = btnPreviewHisab;
    this.glHisabButtons = glHisabButtons;
    this.llAgentCustomer = llAgentCustomer;
    this.spnAgent = spnAgent;
    this.spnDate = spnDate;
    this.spnMarket = spnMarket;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs inflation; attaching is deferred to addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_hisab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // Example: if only spnMarket is absent, ten lookups succeed, id is R.id.spnMarket at the
    // break, and tvTitle is never searched.
    missingId: {
      id = R.id.btnAddHisab;
      ImageButton btnAddHisab = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHisab == null) {
        break missingId;
      }

      id = R.id.btnAgent;
      // Button and ImageButton fields alternate in this layout; each assignment casts to the
      // declared type, so an id bound to the other widget class throws ClassCastException.
      Button btnAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnAgent == null) {
        break missingId;
      }

      id = R.id.btnCopyDayHisab;
      ImageButton btnCopyDayHisab = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyDayHisab == null) {
        break missingId;
      }

      id = R.id.btnCustomer;
      Button btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btnPreviewHisab;
      ImageButton btnPreviewHisab = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewHisab == null) {
        break missingId;
      }

      id = R.id.glHisabButtons;
      GridLayout glHisabButtons = ViewBindings.findChildViewById(rootView, id);
      if (glHisabButtons == null) {
        break missingId;
      }

      id = R.id.llAgentCustomer;
      LinearLayout llAgentCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llAgentCustomer == null) {
        break missingId;
      }

      id = R.id.spnAgent;
      Spinner spnAgent = ViewBindings.findChildViewById(rootView, id);
      if (spnAgent == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after eleven non-null results; rootView must be a ConstraintLayout or the
      // cast throws.
      return new ActivityHisabBinding((ConstraintLayout) rootView, btnAddHisab, btnAgent,
          btnCopyDayHisab, btnCustomer, btnPreviewHisab, glHisabButtons, llAgentCustomer, spnAgent,
          spnDate, spnMarket, tvTitle);
    }
    // The id still holds the failing lookup's value, which getResourceName turns into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
