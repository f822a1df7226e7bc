/*
 * Binds fragment_reset_password, a GridLayout root with two buttons and four text fields. The
 * inflate overloads inflate the layout and hand the root to bind. bind resolves six ids in order
 * and throws with the resource name of the first one not found. Every field is assigned once in
 * the private constructor and keeps the view found for its id.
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

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final Button btnRequestOTP;

  @NonNull
  public final Button btnSetNewPassword;

  @NonNull
  public final EditText etNewPassword1;

  @NonNull
  public final EditText etNewPassword2;

  /**
   * Bound from R.id.etRP_OTP; the underscore in the id does not appear in the field name.
   */
  @NonNull
  public final EditText etRPOTP;

  /**
   * Bound from R.id.etRP_UserInputText, again without the id's underscore.
   */
  @NonNull
  public final EditText etRPUserInputText;

  private FragmentResetPasswordBinding(@NonNull GridLayout rootView,
      @NonNull Button btnRequestOTP, @NonNull Button btnSetNewPassword,
      @NonNull EditText etNewPassword1, @NonNull EditText etNewPassword2,
      @NonNull EditText etRPOTP, @NonNull EditText etRPUserInputText) {
    this.rootView = rootView;
    this.btnRequestOTP = btnRequestOTP;
    this.btnSetNewPassword = btnSetNewPassword;
    this.etNewPassword1 = etNewPassword1;
    this.etNewPassword2 = etNewPassword2;
    this.etRPOTP = etRPOTP;
    this.etRPUserInputText = etRPUserInputText;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Because attachToRoot is false, the return value is
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnRequestOTP;
      Button btnRequestOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestOTP == null) {
        break missingId;
      }

      id = R.id.btnSetNewPassword;
      Button btnSetNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSetNewPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword1;
      EditText etNewPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword1 == null) {
        break missingId;
      }

      id = R.id.etNewPassword2;
      EditText etNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword2 == null) {
        break missingId;
      }

      // If this view is missing, the message names the resource id etRP_OTP, not the field name
      // etRPOTP.
      id = R.id.etRP_OTP;
      EditText etRPOTP = ViewBindings.findChildViewById(rootView, id);
      if (etRPOTP == null) {
        break missingId;
      }

      id = R.id.etRP_UserInputText;
      EditText etRPUserInputText = ViewBindings.findChildViewById(rootView, id);
      if (etRPUserInputText == null) {
        break missingId;
      }

      // The GridLayout cast runs only after all six views are found. A root of another type raises
      // ClassCastException.
      return new FragmentResetPasswordBinding((GridLayout) rootView, btnRequestOTP,
          btnSetNewPassword, etNewPassword1, etNewPassword2, etRPOTP, etRPUserInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
