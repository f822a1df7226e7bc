/*
 * View binding for the login form layout. bind looks up the login button, the remember-me box and
 * the two text fields in a fixed order. It stops at the first absent one and throws an exception
 * naming its resource, so a layout missing several views reports only the first.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

/**
 * Holds the views of R.layout.fragment_login. Every public field is non-null once bind returns.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbRememberme;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserInputText;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin, @NonNull CheckBox cbRememberme, @NonNull EditText etPassword, @NonNull EditText etUserInputText) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbRememberme = cbRememberme;
    this.etPassword = etPassword;
    this.etUserInputText = etUserInputText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent only adds the view afterwards, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break carries the id of the view that was not
    // found.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cbRememberme;
      CheckBox cbRememberme = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberme == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etUserInputText;
      EditText etUserInputText = ViewBindings.findChildViewById(rootView, id);
      if (etUserInputText == null) {
        break missingId;
      }

      // Only reached when all four views were found. The root must be a LinearLayout for the cast.
      return new FragmentLoginBinding((LinearLayout) rootView, btnLogin, cbRememberme, etPassword, etUserInputText);
    }
    // getResourceName gives a readable name for the error, not just the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
