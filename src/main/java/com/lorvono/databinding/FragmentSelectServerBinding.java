/*
 * Holds typed references to the views of the fragment_select_server layout: a LinearLayout root
 * with two buttons and a spinner. inflate builds the view tree from that layout and passes its
 * root to bind, while bind on its own can wrap a tree inflated elsewhere. bind finds every child
 * by id before it calls the private constructor, so an instance never has a null view field.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class FragmentSelectServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemoveServer;

  @NonNull
  public final Button btnSelectServer;

  @NonNull
  public final Spinner spnServer;

  private FragmentSelectServerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRemoveServer, @NonNull Button btnSelectServer,
      @NonNull Spinner spnServer) {
    this.rootView = rootView;
    this.btnRemoveServer = btnRemoveServer;
    this.btnSelectServer = btnSelectServer;
    this.spnServer = spnServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The parent only supplies layout params, and
    // the addView below does the attaching. That call throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_select_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectServerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so a break leaves it naming the first missing view. For example,
    // with btnRemoveServer found but btnSelectServer absent, the error names btnSelectServer and
    // spnServer is never searched.
    missingId: {
      id = R.id.btnRemoveServer;
      Button btnRemoveServer = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveServer == null) {
        break missingId;
      }

      id = R.id.btnSelectServer;
      Button btnSelectServer = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectServer == null) {
        break missingId;
      }

      id = R.id.spnServer;
      Spinner spnServer = ViewBindings.findChildViewById(rootView, id);
      if (spnServer == null) {
        break missingId;
      }

      return new FragmentSelectServerBinding((LinearLayout) rootView, btnRemoveServer,
          btnSelectServer, spnServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
