/*
 * Holds typed references to the ten child views of the activity_server_settings layout, whose root
 * is a LinearLayout. inflate creates the layout and passes its root to bind. bind finds each
 * required view by id in turn and builds the holder through the private constructor only when all
 * ten are present; otherwise it throws, naming the first missing id. The fields are final, so a
 * holder keeps pointing at the views found at bind time.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class ActivityServerSettingsBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddServer;

  @NonNull
  public final Button btnRemoveServer;

  @NonNull
  public final Button btnSelectServer;

  @NonNull
  public final EditText etServerAddress;

  @NonNull
  public final EditText etServerName;

  /**
   * bind searches the whole tree below the root, not just its direct children, so these two
   * GridLayout containers and any views nested inside them are all found the same way.
   */
  @NonNull
  public final GridLayout glAddServer;

  @NonNull
  public final GridLayout glSelectServer;

  @NonNull
  public final Spinner spnServerList;

  @NonNull
  public final TextView tvServerAddress;

  @NonNull
  public final TextView tvServerName;

  /**
   * Arguments are matched by position in the order of the id names sorted as text, so bind's
   * constructor call must keep that same order when a view is added or removed.
   */
  private ActivityServerSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddServer, @NonNull Button btnRemoveServer, @NonNull Button btnSelectServer,
      @NonNull EditText etServerAddress, @NonNull EditText etServerName,
      @NonNull GridLayout glAddServer, @NonNull GridLayout glSelectServer,
      @NonNull Spinner spnServerList, @NonNull TextView tvServerAddress,
      @NonNull TextView tvServerName) {
    this.rootView = rootView;
    this.btnAddServer = btnAddServer;
    this.btnRemoveServer = btnRemoveServer;
    this.btnSelectServer = btnSelectServer;
    this.etServerAddress = etServerAddress;
    this.etServerName = etServerName;
    this.glAddServer = glAddServer;
    this.glSelectServer = glSelectServer;
    this.spnServerList = spnServerList;
    this.tvServerAddress = tvServerAddress;
    this.tvServerName = tvServerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the root comes back detached, for the caller to attach, for
    // example through setContentView with getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced to false so the inflater returns the layout's own root, which bind
    // needs; passing the parent still lets the inflater apply that parent's layout parameters.
    View root = inflater.inflate(R.layout.activity_server_settings, parent, false);
    // Requires a non-null parent when true; a null parent here fails in addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so leaving the block through a break carries the missing
    // id to the error code below. The labeled block lets one shared throw serve all ten checks.
    missingId: {
      id = R.id.btnAddServer;
      Button btnAddServer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddServer == null) {
        break missingId;
      }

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
      GridLayout glAddServer = ViewBindings.findChildViewById(rootView, id);
      if (glAddServer == null) {
        break missingId;
      }

      id = R.id.glSelectServer;
      GridLayout glSelectServer = ViewBindings.findChildViewById(rootView, id);
      if (glSelectServer == null) {
        break missingId;
      }

      id = R.id.spnServerList;
      Spinner spnServerList = ViewBindings.findChildViewById(rootView, id);
      if (spnServerList == null) {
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

      // The cast assumes the given root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityServerSettingsBinding((LinearLayout) rootView, btnAddServer,
          btnRemoveServer, btnSelectServer, etServerAddress, etServerName, glAddServer,
          glSelectServer, spnServerList, tvServerAddress, tvServerName);
    }
    // Converts the numeric id to its resource name so the exception text identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
