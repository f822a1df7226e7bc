/*
 * Gives typed access to the nine views of R.layout.activity_chart, whose root is a LinearLayout:
 * two ImageButtons, a GridLayout, a HorizontalScrollView, a nested LinearLayout, three Spinners
 * and a TextView. inflate builds the tree and hands it to bind, and bind can also wrap a tree that
 * already exists. bind resolves the ids one by one and calls the private constructor only when
 * none is null, so callers can use every field without null checks. Any lookup that fails stops
 * the sequence and throws with the missing entry's name.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class ActivityChartBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnSendCutting;

  @NonNull
  public final ImageButton btnShowChart;

  @NonNull
  public final GridLayout glChart;

  @NonNull
  public final HorizontalScrollView hsvChart;

  @NonNull
  public final LinearLayout llTopBanner;

  @NonNull
  public final Spinner spnAgent;

  @NonNull
  public final Spinner spnDate;

  @NonNull
  public final Spinner spnMarket;

  @NonNull
  public final TextView tvVyapar;

  private ActivityChartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnSendCutting, @NonNull ImageButton btnShowChart,
      @NonNull GridLayout glChart, @NonNull HorizontalScrollView hsvChart,
      @NonNull LinearLayout llTopBanner, @NonNull Spinner spnAgent, @NonNull Spinner spnDate,
      @NonNull Spinner spnMarket, @NonNull TextView tvVyapar) {
    this.rootView = rootView;
    this.btnSendCutting = btnSendCutting;
    this.btnShowChart = btnShowChart;
    this.glChart = glChart;
    this.hsvChart = hsvChart;
    this.llTopBanner = llTopBanner;
    this.spnAgent = spnAgent;
    this.spnDate = spnDate;
    this.spnMarket = spnMarket;
    this.tvVyapar = tvVyapar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the returned root is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater while attach stays false; when attachToParent is true
    // the addView call below does the attaching, and a null parent there throws.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // Each lookup first stores its id, so at any break id names exactly the view that was missing;
    // the checks run in field order, btnSendCutting first and tvVyapar last.
    missingId: {
      id = R.id.btnSendCutting;
      ImageButton btnSendCutting = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCutting == null) {
        break missingId;
      }

      id = R.id.btnShowChart;
      ImageButton btnShowChart = ViewBindings.findChildViewById(rootView, id);
      if (btnShowChart == null) {
        break missingId;
      }

      id = R.id.glChart;
      GridLayout glChart = ViewBindings.findChildViewById(rootView, id);
      if (glChart == null) {
        break missingId;
      }

      id = R.id.hsvChart;
      HorizontalScrollView hsvChart = ViewBindings.findChildViewById(rootView, id);
      if (hsvChart == null) {
        break missingId;
      }

      id = R.id.llTopBanner;
      // The lookup searches the children of rootView, so this nested LinearLayout is a separate
      // view from the root, not the root itself.
      LinearLayout llTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (llTopBanner == null) {
        break missingId;
      }

      id = R.id.spnAgent;
      Spinner spnAgent = ViewBindings.findChildViewById(rootView, id);
      if (spnAgent == null) {
        break missingId;
      }

      id = R.id.spnDate;
      Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
      if (spnDate == null) {
        break missingId;
      }

      id = R.id.spnMarket;
      Spinner spnMarket = ViewBindings.findChildViewById(rootView, id);
      if (spnMarket == null) {
        break missingId;
      }

      id = R.id.tvVyapar;
      TextView tvVyapar = ViewBindings.findChildViewById(rootView, id);
      if (tvVyapar == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type throws ClassCastException.
      return new ActivityChartBinding((LinearLayout) rootView, btnSendCutting, btnShowChart, glChart,
          hsvChart, llTopBanner, spnAgent, spnDate, spnMarket, tvVyapar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
