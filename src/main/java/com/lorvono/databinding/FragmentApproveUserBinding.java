/*
 * Wraps the fragment_approve_user layout: a LinearLayout root with a title text, approve and
 * reject buttons, and three spinners. inflate produces the root and passes it to bind. bind
 * resolves the six ids one after another and either returns a fully populated binding or throws,
 * naming the first id it could not find. No other state is kept; each instance just holds the
 * references set in its private constructor.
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

public final class FragmentApproveUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalised spelling of its id, R.id.FragmentTitle, unlike the lower-case
   * names of the other fields.
   */
  @NonNull
  public final TextView FragmentTitle;

  @NonNull
  public final Button btnApproveUser;

  @NonNull
  public final Button btnRejectUser;

  @NonNull
  public final Spinner spnAgent;

  @NonNull
  public final Spinner spnUnapprovedUser;

  @NonNull
  public final Spinner spnUserType;

  /**
   * Reached only from bind, so all six arguments are views that were actually found.
   */
  private FragmentApproveUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView FragmentTitle, @NonNull Button btnApproveUser,
      @NonNull Button btnRejectUser, @NonNull Spinner spnAgent,
      @NonNull Spinner spnUnapprovedUser, @NonNull Spinner spnUserType) {
    this.rootView = rootView;
    this.FragmentTitle = FragmentTitle;
    this.btnApproveUser = btnApproveUser;
    this.btnRejectUser = btnRejectUser;
    this.spnAgent = spnAgent;
    this.spnUnapprovedUser = spnUnapprovedUser;
    this.spnUserType = spnUserType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApproveUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApproveUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Because attachToRoot is false, the call returns
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_approve_user, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApproveUserBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. The ids
    // after it are never tried.
    missingId: {
      id = R.id.FragmentTitle;
      TextView FragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (FragmentTitle == null) {
        break missingId;
      }

      id = R.id.btnApproveUser;
      Button btnApproveUser = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveUser == null) {
        break missingId;
      }

      id = R.id.btnRejectUser;
      Button btnRejectUser = ViewBindings.findChildViewById(rootView, id);
      if (btnRejectUser == null) {
        break missingId;
      }

      id = R.id.spnAgent;
      Spinner spnAgent = ViewBindings.findChildViewById(rootView, id);
      if (spnAgent == null) {
        break missingId;
      }

      id = R.id.spnUnapprovedUser;
      Spinner spnUnapprovedUser = ViewBindings.findChildViewById(rootView, id);
      if (spnUnapprovedUser == null) {
        break missingId;
      }

      id = R.id.spnUserType;
      Spinner spnUserType = ViewBindings.findChildViewById(rootView, id);
      if (spnUserType == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once all six views exist. Any other root type throws
      // ClassCastException.
      return new FragmentApproveUserBinding((LinearLayout) rootView, FragmentTitle, btnApproveUser,
          btnRejectUser, spnAgent, spnUnapprovedUser, spnUserType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
