/*
 * Holds typed references to the seven views of the fragment_update_userprofile layout under a
 * ConstraintLayout root: a button, two text inputs, a spinner and three text labels. Both inflate
 * overloads end in bind, which checks that every child exists before building an instance. bind
 * can also wrap a tree inflated some other way. The fields are final, so a binding keeps pointing
 * at the same view objects for its whole life.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class FragmentUpdateUserprofileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final Spinner spnUsers;

  @NonNull
  public final TextView tvFragmentTitle;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance comes from bind and holds only views that bind has already checked
   * for null.
   */
  private FragmentUpdateUserprofileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdate, @NonNull EditText etMobileNumber, @NonNull EditText etUserName,
      @NonNull Spinner spnUsers, @NonNull TextView tvFragmentTitle,
      @NonNull TextView tvMobileNumber, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etMobileNumber = etMobileNumber;
    this.etUserName = etUserName;
    this.spnUsers = spnUsers;
    this.tvFragmentTitle = tvFragmentTitle;
    this.tvMobileNumber = tvMobileNumber;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateUserprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_userprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateUserprofileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in field order. The first null breaks out with id still set to that
    // view's id, and later views are not searched. For example, if etUserName is absent, btnUpdate
    // and etMobileNumber are found, the break happens at the third lookup, and the message names
    // etUserName.
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.spnUsers;
      Spinner spnUsers = ViewBindings.findChildViewById(rootView, id);
      if (spnUsers == null) {
        break missingId;
      }

      id = R.id.tvFragmentTitle;
      TextView tvFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTitle == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all children were found.
      return new FragmentUpdateUserprofileBinding((ConstraintLayout) rootView, btnUpdate,
          etMobileNumber, etUserName, spnUsers, tvFragmentTitle, tvMobileNumber, tvUserName);
    }
    // getResourceName turns the int id back into its full package:type/entry name, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
