/*
 * Gives typed access to the six views of R.layout.activity_khabar under a LinearLayout root: three
 * Buttons, two EditTexts and one Spinner. inflate produces the tree and always returns through
 * bind, which can also take a tree from elsewhere. bind finds the views in field order and
 * constructs the object only when all six exist, so its public fields are never null. Otherwise it
 * throws a NullPointerException naming the first missing entry.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

public final class ActivityKhabarBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; getRoot returns it directly.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBlockBazar;

  @NonNull
  public final Button btnEnterKhabar;

  @NonNull
  public final Button btnUpdateKhabar;

  @NonNull
  public final EditText etKhabarPana;

  @NonNull
  public final EditText etKhabarSingle;

  @NonNull
  public final Spinner spnMarket;

  private ActivityKhabarBinding(@NonNull LinearLayout rootView, @NonNull Button btnBlockBazar,
      @NonNull Button btnEnterKhabar, @NonNull Button btnUpdateKhabar,
      @NonNull EditText etKhabarPana, @NonNull EditText etKhabarSingle,
      @NonNull Spinner spnMarket) {
    this.rootView = rootView;
    this.btnBlockBazar = btnBlockBazar;
    this.btnEnterKhabar = btnEnterKhabar;
    this.btnUpdateKhabar = btnUpdateKhabar;
    this.etKhabarPana = etKhabarPana;
    this.etKhabarSingle = etKhabarSingle;
    this.spnMarket = spnMarket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKhabarBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent and no attach, so the root is not in a hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKhabarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and addView below does the attaching, so attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.activity_khabar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKhabarBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id holding that view's id.
    int id;
    // Example: if btnBlockBazar and btnEnterKhabar are found but btnUpdateKhabar is not, id is
    // R.id.btnUpdateKhabar at the break and the EditText and Spinner lookups never run.
    missingId: {
      id = R.id.btnBlockBazar;
      Button btnBlockBazar = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockBazar == null) {
        break missingId;
      }

      id = R.id.btnEnterKhabar;
      Button btnEnterKhabar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterKhabar == null) {
        break missingId;
      }

      id = R.id.btnUpdateKhabar;
      Button btnUpdateKhabar = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateKhabar == null) {
        break missingId;
      }

      id = R.id.etKhabarPana;
      // The assignment casts the lookup result to EditText, so a different widget under this id
      // throws ClassCastException rather than breaking out.
      EditText etKhabarPana = ViewBindings.findChildViewById(rootView, id);
      if (etKhabarPana == null) {
        break missingId;
      }

      id = R.id.etKhabarSingle;
      EditText etKhabarSingle = ViewBindings.findChildViewById(rootView, id);
      if (etKhabarSingle == null) {
        break missingId;
      }

      id = R.id.spnMarket;
      Spinner spnMarket = ViewBindings.findChildViewById(rootView, id);
      if (spnMarket == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityKhabarBinding((LinearLayout) rootView, btnBlockBazar, btnEnterKhabar,
          btnUpdateKhabar, etKhabarPana, etKhabarSingle, spnMarket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
