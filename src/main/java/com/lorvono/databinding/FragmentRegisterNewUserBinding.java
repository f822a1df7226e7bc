/*
 * Binds fragment_register_new_user, whose root is a GridLayout, to a button and six text fields
 * named in pairs ending in 1 and 2. inflate creates the tree and passes it to bind. bind checks
 * all seven ids and returns the binding only when each one is found; otherwise it throws with the
 * first missing id's name. getRoot is typed as GridLayout, so callers need no cast to use it as
 * one.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class FragmentRegisterNewUserBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final Button btnRegisterUser;

  @NonNull
  public final EditText etMobile1;

  @NonNull
  public final EditText etMobile2;

  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etUsername1;

  @NonNull
  public final EditText etUsername2;

  /**
   * Only bind constructs this, after confirming all seven views, so every field is non-null from
   * the start.
   */
  private FragmentRegisterNewUserBinding(@NonNull GridLayout rootView,
      @NonNull Button btnRegisterUser, @NonNull EditText etMobile1, @NonNull EditText etMobile2,
      @NonNull EditText etPassword1, @NonNull EditText etPassword2, @NonNull EditText etUsername1,
      @NonNull EditText etUsername2) {
    this.rootView = rootView;
    this.btnRegisterUser = btnRegisterUser;
    this.etMobile1 = etMobile1;
    this.etMobile2 = etMobile2;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.etUsername1 = etUsername1;
    this.etUsername2 = etUsername2;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only lends layout params, and the inflated root is what
    // comes back for bind.
    View root = inflater.inflate(R.layout.fragment_register_new_user, parent, false);
    // A true flag requires parent to be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterNewUserBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnRegisterUser;
      Button btnRegisterUser = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterUser == null) {
        break missingId;
      }

      // Each numbered field has its own id and its own check, so a layout that defines only one
      // field of a pair fails at that field.
      id = R.id.etMobile1;
      EditText etMobile1 = ViewBindings.findChildViewById(rootView, id);
      if (etMobile1 == null) {
        break missingId;
      }

      id = R.id.etMobile2;
      EditText etMobile2 = ViewBindings.findChildViewById(rootView, id);
      if (etMobile2 == null) {
        break missingId;
      }

      id = R.id.etPassword1;
      EditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.etPassword2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.etUsername1;
      EditText etUsername1 = ViewBindings.findChildViewById(rootView, id);
      if (etUsername1 == null) {
        break missingId;
      }

      id = R.id.etUsername2;
      EditText etUsername2 = ViewBindings.findChildViewById(rootView, id);
      if (etUsername2 == null) {
        break missingId;
      }

      // Cast to GridLayout only after every lookup succeeds. A root of any other type throws
      // ClassCastException.
      return new FragmentRegisterNewUserBinding((GridLayout) rootView, btnRegisterUser, etMobile1,
          etMobile2, etPassword1, etPassword2, etUsername1, etUsername2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
