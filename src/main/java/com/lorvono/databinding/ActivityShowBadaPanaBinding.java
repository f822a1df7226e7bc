/*
 * Holds typed references to six child views of the activity_show_bada_pana layout under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind looks up each
 * required view by id and either returns a filled holder or throws, naming the first id it could
 * not find.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class ActivityShowBadaPanaBinding implements ViewBinding {
  /**
   * Root view returned by getRoot, typed ConstraintLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final GridLayout glPana;

  @NonNull
  public final LinearLayout llTopBanner;

  @NonNull
  public final Spinner spnAgent;

  @NonNull
  public final Spinner spnMarket;

  @NonNull
  public final TextView tvVyapar;

  /**
   * Positional arguments follow the id names sorted as text. spnAgent and spnMarket share a type,
   * so swapping them compiles without complaint but assigns each spinner to the wrong field.
   */
  private ActivityShowBadaPanaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnRefresh, @NonNull GridLayout glPana,
      @NonNull LinearLayout llTopBanner, @NonNull Spinner spnAgent, @NonNull Spinner spnMarket,
      @NonNull TextView tvVyapar) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.glPana = glPana;
    this.llTopBanner = llTopBanner;
    this.spnAgent = spnAgent;
    this.spnMarket = spnMarket;
    this.tvVyapar = tvVyapar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBadaPanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBadaPanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so the returned view is the layout root
    // itself, which bind expects; the parent, when given, only shapes layout parameters.
    View root = inflater.inflate(R.layout.activity_show_bada_pana, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBadaPanaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so breaking out leaves the missing id for the code
    // after the block; later views are not looked up once one fails.
    missingId: {
      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.glPana;
      GridLayout glPana = ViewBindings.findChildViewById(rootView, id);
      if (glPana == null) {
        break missingId;
      }

      id = R.id.llTopBanner;
      LinearLayout llTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (llTopBanner == null) {
        break missingId;
      }

      id = R.id.spnAgent;
      Spinner spnAgent = ViewBindings.findChildViewById(rootView, id);
      if (spnAgent == null) {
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

      return new ActivityShowBadaPanaBinding((ConstraintLayout) rootView, btnRefresh, glPana,
          llTopBanner, spnAgent, spnMarket, tvVyapar);
    }
    // Builds a readable message from the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
