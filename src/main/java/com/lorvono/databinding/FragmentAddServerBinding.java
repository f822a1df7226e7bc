/*
 * Builds the view binding for fragment_add_server: a LinearLayout root holding a GridLayout, two
 * text fields, two text labels and a button. inflate creates the view tree, optionally attaches it
 * to a parent, and hands the root to bind. bind resolves six ids in a fixed sequence and throws on
 * the first one that is absent. The GridLayout gets its own field, glAddServer, next to the other
 * five views, so callers can reach the container directly.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class FragmentAddServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddServer;

  @NonNull
  public final EditText etServerAddress;

  @NonNull
  public final EditText etServerName;

  @NonNull
  public final GridLayout glAddServer;

  @NonNull
  public final TextView tvServerAddress;

  @NonNull
  public final TextView tvServerName;

  /**
   * Private so that only bind, after checking every id, can create an instance. Each argument is
   * stored as given.
   */
  private FragmentAddServerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddServer,
      @NonNull EditText etServerAddress, @NonNull EditText etServerName,
      @NonNull GridLayout glAddServer, @NonNull TextView tvServerAddress,
      @NonNull TextView tvServerName) {
    this.rootView = rootView;
    this.btnAddServer = btnAddServer;
    this.etServerAddress = etServerAddress;
    this.etServerName = etServerName;
    this.glAddServer = glAddServer;
    this.tvServerAddress = tvServerAddress;
    this.tvServerName = tvServerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params and
    // returns the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_add_server, parent, false);
    // parent must be non-null whenever this is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddServerBinding bind(@NonNull View rootView) {
    // The first view that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnAddServer;
      Button btnAddServer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddServer == null) {
        break missingId;
      }

      id = R.id.etServerAddress;
      EditText etServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (etServerAddress == null) {
        break missingId;
      }

      id = R.id.etServerName;
      EditText etServerName = ViewBindings.findChildViewById(rootView, id);
      if (etServerName == null) {
        break missingId;
      }

      id = R.id.glAddServer;
      // The generic lookup result is assigned to a GridLayout variable, so a view with this id but
      // of another type raises ClassCastException here, not the missing-view error below.
      GridLayout glAddServer = ViewBindings.findChildViewById(rootView, id);
      if (glAddServer == null) {
        break missingId;
      }

      id = R.id.tvServerAddress;
      TextView tvServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvServerAddress == null) {
        break missingId;
      }

      id = R.id.tvServerName;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      return new FragmentAddServerBinding((LinearLayout) rootView, btnAddServer, etServerAddress,
          etServerName, glAddServer, tvServerAddress, tvServerName);
    }
    // Example: if etServerName is absent, id still holds R.id.etServerName when the block is left.
    // The message then ends with that id's full resource name, and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
