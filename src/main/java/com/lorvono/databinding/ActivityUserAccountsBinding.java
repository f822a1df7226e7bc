/*
 * Holds typed references to the two child views of the activity_user_accounts layout, a
 * FragmentContainerView and a Spinner under a ConstraintLayout root. inflate creates the layout
 * and hands its root to bind. bind returns a holder only if both ids are found; otherwise it
 * throws, naming the missing one.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class ActivityUserAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The holder only stores a reference to this container; nothing in this class adds or replaces
   * fragments in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Spinner spnUserAction;

  private ActivityUserAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Spinner spnUserAction) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.spnUserAction = spnUserAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so the layout's own root reaches bind; a true attachToParent with a
    // null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAccountsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If fragmentContainer is missing, the check breaks before spnUserAction is looked up, so the
    // error names only the first missing view.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.spnUserAction;
      Spinner spnUserAction = ViewBindings.findChildViewById(rootView, id);
      if (spnUserAction == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the given root is another view
      // type.
      return new ActivityUserAccountsBinding((ConstraintLayout) rootView, fragmentContainer,
          spnUserAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
