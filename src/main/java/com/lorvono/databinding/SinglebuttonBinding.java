/*
 * Wraps the singlebutton layout, a LinearLayout root holding one button, btnSingleButton. inflate
 * creates the view tree and hands its root to bind, which finds the button by id and either builds
 * the binding or throws if the button is absent.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class SinglebuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSingleButton;

  private SinglebuttonBinding(@NonNull LinearLayout rootView, @NonNull Button btnSingleButton) {
    this.rootView = rootView;
    this.btnSingleButton = btnSingleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglebuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglebuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. addView below attaches the root when
    // asked and fails on a null parent.
    View root = inflater.inflate(R.layout.singlebutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglebuttonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, id can only be R.id.btnSingleButton when the break reaches the throw.
    missingId: {
      id = R.id.btnSingleButton;
      Button btnSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SinglebuttonBinding((LinearLayout) rootView, btnSingleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
