/*
 * View binding for the main activity layout: a LinearLayout root holding the menu grid. bind finds
 * the grid by id and throws, naming the id, if it is absent.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

/**
 * Holds the views of R.layout.activity_main. Every public field is non-null once bind returns.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvMainMenu;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull GridView gvMainMenu) {
    this.rootView = rootView;
    this.gvMainMenu = gvMainMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true; parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so a break leaves the missing view's id for the error message.
    missingId: {
      id = R.id.gvMainMenu;
      GridView gvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (gvMainMenu == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new ActivityMainBinding((LinearLayout) rootView, gvMainMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
