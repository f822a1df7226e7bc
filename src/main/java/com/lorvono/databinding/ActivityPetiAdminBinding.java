/*
 * Holds typed references to the views of the activity_peti_admin layout so callers avoid repeated
 * lookups. A caller either calls inflate, which inflates the layout and hands its root to bind, or
 * calls bind directly on a view that already carries that layout. bind looks up twenty-six child
 * views by id in a fixed order. Only when every one is found does it call the private constructor,
 * which stores them in final fields. The first missing id stops the lookup with an exception
 * naming that id, and getRoot returns the root that was passed to bind.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

/**
 * Instances come only from bind, so each field refers to a view that was present under the root at
 * bind time, and no field is reassigned afterwards.
 */
public final class ActivityPetiAdminBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ConstraintLayout because bind casts the root view to
   * that class; getRoot hands this same object back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmitKhabar;

  @NonNull
  public final EditText etKhabar;

  @NonNull
  public final EditText etPetiNumber;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final Spinner spnDate;

  /**
   * tvK1 through tvK21 are twenty-one separate TextView fields with no array behind them, so code
   * that fills or clears them must name each one.
   */
  @NonNull
  public final TextView tvK1;

  @NonNull
  public final TextView tvK10;

  @NonNull
  public final TextView tvK11;

  @NonNull
  public final TextView tvK12;

  @NonNull
  public final TextView tvK13;

  @NonNull
  public final TextView tvK14;

  @NonNull
  public final TextView tvK15;

  @NonNull
  public final TextView tvK16;

  @NonNull
  public final TextView tvK17;

  @NonNull
  public final TextView tvK18;

  @NonNull
  public final TextView tvK19;

  @NonNull
  public final TextView tvK2;

  @NonNull
  public final TextView tvK20;

  @NonNull
  public final TextView tvK21;

  @NonNull
  public final TextView tvK3;

  @NonNull
  public final TextView tvK4;

  @NonNull
  public final TextView tvK5;

  @NonNull
  public final TextView tvK6;

  @NonNull
  public final TextView tvK7;

  @NonNull
  public final TextView tvK8;

  @NonNull
  public final TextView tvK9;

  /**
   * Parameters are positional and most share the type TextView, so passing two in the wrong order
   * still compiles and silently swaps fields. The order follows the id names sorted as text: tvK1,
   * tvK10 through tvK19, tvK2, tvK20, tvK21, tvK3. That is why tvK10 comes before tvK2.
   */
  private ActivityPetiAdminBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmitKhabar,
      @NonNull EditText etKhabar, @NonNull EditText etPetiNumber, @NonNull EditText etRemark,
      @NonNull Spinner spnDate, @NonNull TextView tvK1, @NonNull TextView tvK10,
      @NonNull TextView tvK11, @NonNull TextView tvK12, @NonNull TextView tvK13,
      @NonNull TextView tvK14, @NonNull TextView tvK15, @NonNull TextView tvK16,
      @NonNull TextView tvK17, @NonNull TextView tvK18, @NonNull TextView tvK19,
      @NonNull TextView tvK2, @NonNull TextView tvK20, @NonNull TextView tvK21,
      @NonNull TextView tvK3, @NonNull TextView tvK4, @NonNull TextView tvK5, @NonNull TextView tvK6,
      @NonNull TextView tvK7, @NonNull TextView tvK8, @NonNull TextView tvK9) {
    this.rootView = rootView;
    this.btnSubmitKhabar = btnSubmitKhabar;
    this.etKhabar = etKhabar;
    this.etPetiNumber = etPetiNumber;
    this.etRemark = etRemark;
    this.spnDate = spnDate;
    this.tvK1 = tvK1;
    this.tvK10 = tvK10;
    this.tvK11 = tvK11;
    this.tvK12 = tvK12;
    this.tvK13 = tvK13;
    this.tvK14 = tvK14;
    this.tvK15 = tvK15;
    this.tvK16 = tvK16;
    this.tvK17 = tvK17;
    this.tvK18 = tvK18;
    this.tvK19 = tvK19;
    this.tvK2 = tvK2;
    this.tvK20 = tvK20;
    this.tvK21 = tvK21;
    this.tvK3 = tvK3;
    this.tvK4 = tvK4;
    this.tvK5 = tvK5;
    this.tvK6 = tvK6;
    this.tvK7 = tvK7;
    this.tvK8 = tvK8;
    this.tvK9 = tvK9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPetiAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout parameters
    // from one; the caller must attach it, for example through setContentView with getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetiAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root. Attaching
    // is always false here and is done below by hand, so bind receives the layout root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_peti_admin, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetiAdminBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a check breaks out of this block, id still
    // holds the id that was not found and the code after the block reports it. No further views
    // are looked up once one is missing.
    missingId: {
      id = R.id.btnSubmitKhabar;
      // findChildViewById searches the children of rootView and their subtrees, so a view whose id
      // matches only rootView itself is not found here.
      Button btnSubmitKhabar = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitKhabar == null) {
        break missingId;
      }

      id = R.id.etKhabar;
      EditText etKhabar = ViewBindings.findChildViewById(rootView, id);
      if (etKhabar == null) {
        break missingId;
      }

      id = R.id.etPetiNumber;
      EditText etPetiNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPetiNumber == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.spnDate;
      Spinner spnDate = ViewBindings.findChildViewById(rootView, id);
      if (spnDate == null) {
        break missingId;
      }

      id = R.id.tvK1;
      TextView tvK1 = ViewBindings.findChildViewById(rootView, id);
      if (tvK1 == null) {
        break missingId;
      }

      id = R.id.tvK10;
      TextView tvK10 = ViewBindings.findChildViewById(rootView, id);
      if (tvK10 == null) {
        break missingId;
      }

      id = R.id.tvK11;
      TextView tvK11 = ViewBindings.findChildViewById(rootView, id);
      if (tvK11 == null) {
        break missingId;
      }

      id = R.id.tvK12;
      TextView tvK12 = ViewBindings.findChildViewById(rootView, id);
      if (tvK12 == null) {
        break missingId;
      }

      id = R.id.tvK13;
      TextView tvK13 = ViewBindings.findChildViewById(rootView, id);
      if (tvK13 == null) {
        break missingId;
      }

      id = R.id.tvK14;
      TextView tvK14 = ViewBindings.findChildViewById(rootView, id);
      if (tvK14 == null) {
        break missingId;
      }

      id = R.id.tvK15;
      TextView tvK15 = ViewBindings.findChildViewById(rootView, id);
      if (tvK15 == null) {
        break missingId;
      }

      id = R.id.tvK16;
      TextView tvK16 = ViewBindings.findChildViewById(rootView, id);
      if (tvK16 == null) {
        break missingId;
      }

      id = R.id.tvK17;
      TextView tvK17 = ViewBindings.findChildViewById(rootView, id);
      if (tvK17 == null) {
        break missingId;
      }

      id = R.id.tvK18;
      TextView tvK18 = ViewBindings.findChildViewById(rootView, id);
      if (tvK18 == null) {
        break missingId;
      }

      id = R.id.tvK19;
      TextView tvK19 = ViewBindings.findChildViewById(rootView, id);
      if (tvK19 == null) {
        break missingId;
      }

      id = R.id.tvK2;
      TextView tvK2 = ViewBindings.findChildViewById(rootView, id);
      if (tvK2 == null) {
        break missingId;
      }

      id = R.id.tvK20;
      TextView tvK20 = ViewBindings.findChildViewById(rootView, id);
      if (tvK20 == null) {
        break missingId;
      }

      id = R.id.tvK21;
      TextView tvK21 = ViewBindings.findChildViewById(rootView, id);
      if (tvK21 == null) {
        break missingId;
      }

      id = R.id.tvK3;
      TextView tvK3 = ViewBindings.findChildViewById(rootView, id);
      if (tvK3 == null) {
        break missingId;
      }

      id = R.id.tvK4;
      TextView tvK4 = ViewBindings.findChildViewById(rootView, id);
      if (tvK4 == null) {
        break missingId;
      }

      id = R.id.tvK5;
      TextView tvK5 = ViewBindings.findChildViewById(rootView, id);
      if (tvK5 == null) {
        break missingId;
      }

      id = R.id.tvK6;
      TextView tvK6 = ViewBindings.findChildViewById(rootView, id);
      if (tvK6 == null) {
        break missingId;
      }

      id = R.id.tvK7;
      TextView tvK7 = ViewBindings.findChildViewById(rootView, id);
      if (tvK7 == null) {
        break missingId;
      }

      id = R.id.tvK8;
      TextView tvK8 = ViewBindings.findChildViewById(rootView, id);
      if (tvK8 == null) {
        break missingId;
      }

      id = R.id.tvK9;
      TextView tvK9 = ViewBindings.findChildViewById(rootView, id);
      if (tvK9 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the cast throws ClassCastException if
      // the given root view is not a ConstraintLayout.
      return new ActivityPetiAdminBinding((ConstraintLayout) rootView, btnSubmitKhabar, etKhabar,
          etPetiNumber, etRemark, spnDate, tvK1, tvK10, tvK11, tvK12, tvK13, tvK14, tvK15, tvK16,
          tvK17, tvK18, tvK19, tvK2, tvK20, tvK21, tvK3, tvK4, tvK5, tvK6, tvK7, tvK8, tvK9);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view by name rather than by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
