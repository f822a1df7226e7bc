/*
 * Holds the views of the fragment_deactivate_agent_customer_user layout: a LinearLayout root with
 * activate and deactivate buttons, a spinner and a status text. Either inflate overload inflates
 * the layout, optionally adds it to a parent, and defers to bind. bind resolves the four ids in
 * order and throws on the first missing one. Instances are made only by bind, so all four
 * references are always present.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class FragmentDeactivateAgentCustomerUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActivate;

  @NonNull
  public final Button btnDeactivate;

  @NonNull
  public final Spinner spnIdName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private FragmentDeactivateAgentCustomerUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActivate, @NonNull Button btnDeactivate, @NonNull Spinner spnIdName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnDeactivate = btnDeactivate;
    this.spnIdName = spnIdName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeactivateAgentCustomerUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeactivateAgentCustomerUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching lets the root take the parent's layout params while the
    // call still returns the root itself.
    View root = inflater.inflate(R.layout.fragment_deactivate_agent_customer_user, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeactivateAgentCustomerUserBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookup order is fixed: btnActivate, btnDeactivate, spnIdName, then tvStatus. If several
      // views are missing, the earliest in this order is the one reported.
      id = R.id.btnActivate;
      Button btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnDeactivate;
      Button btnDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.spnIdName;
      Spinner spnIdName = ViewBindings.findChildViewById(rootView, id);
      if (spnIdName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Cast only after all lookups pass. A root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentDeactivateAgentCustomerUserBinding((LinearLayout) rootView, btnActivate,
          btnDeactivate, spnIdName, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
