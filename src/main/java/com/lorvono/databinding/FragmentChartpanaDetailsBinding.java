/*
 * Binds the fragment_chartpana_details layout, a ConstraintLayout with no bound child views, so
 * the binding carries only the root returned by getRoot.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvono.R;

public final class FragmentChartpanaDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentChartpanaDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartpanaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartpanaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chartpana_details, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartpanaDetailsBinding bind(@NonNull View rootView) {
    // There are no ids to look up, so this explicit null test is the only check. It throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ConstraintLayout fails this cast with ClassCastException.
    return new FragmentChartpanaDetailsBinding((ConstraintLayout) rootView);
  }
}
