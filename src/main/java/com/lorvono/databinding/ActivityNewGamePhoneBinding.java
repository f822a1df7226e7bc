/*
 * Binds the views of the activity_new_game_phone layout to typed fields so callers can reach them
 * without their own id lookups. The inflate overloads turn the layout resource into a view tree
 * and hand its root to bind. bind finds each required child by id, stops at the first one that is
 * missing, and otherwise passes them all to the private constructor. The resulting object holds
 * the root and the child views for as long as the caller keeps it, and getRoot returns that root.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

/**
 * Implements ViewBinding so code that works on any binding can get the root through getRoot.
 * Instances come only from bind, called directly or through inflate, since the constructor is
 * private.
 */
public final class ActivityNewGamePhoneBinding implements ViewBinding {
  /**
   * The root of the layout. bind casts the view it is given to ConstraintLayout before storing it
   * here, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once from a lookup that bind has already checked for
   * null, so each stays non-null for the life of the binding. btn0 through btn9 are bound to the
   * ids of the same names.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btnAgent;

  @NonNull
  public final ImageButton btnBackInCustomer;

  @NonNull
  public final Button btnC;

  @NonNull
  public final Button btnCustomer;

  @NonNull
  public final ImageButton btnCutting;

  @NonNull
  public final Button btnDecimal;

  @NonNull
  public final ImageButton btnNextInCustomer;

  @NonNull
  public final ImageButton btnNextInMarket;

  @NonNull
  public final Button btnOPENCLOSE;

  @NonNull
  public final Button btnOTC;

  @NonNull
  public final Button btnStrip1;

  @NonNull
  public final Button btnStrip2;

  @NonNull
  public final Button btnStrip3;

  @NonNull
  public final ConstraintLayout clCustomer;

  @NonNull
  public final ConstraintLayout clGameEntry;

  @NonNull
  public final ConstraintLayout clMarket;

  /**
   * Bound to the resource id clMarket_leftspace. The field name drops the underscore and
   * capitalises the next letter, so a text search for the id will not find this field.
   */
  @NonNull
  public final Space clMarketLeftspace;

  @NonNull
  public final EditText etBet;

  @NonNull
  public final EditText etGameText1;

  @NonNull
  public final EditText etGameText2;

  @NonNull
  public final GridLayout glNumpad;

  @NonNull
  public final LinearLayout llGameTypeStrip;

  @NonNull
  public final LinearLayout llTopBanner;

  @NonNull
  public final ListView lvCustomer;

  @NonNull
  public final ListView lvGameHistory;

  @NonNull
  public final ListView lvMarket;

  @NonNull
  public final ImageButton menuNewGame;

  @NonNull
  public final Spinner spnChaMaClose;

  @NonNull
  public final Spinner spnChaMaOpen;

  @NonNull
  public final Spinner spnGameType;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvMarket;

  /**
   * Takes the root, then the child views in the order the fields are declared, and bind passes
   * them in that order. Adding a view means changing the field list, this parameter list, the
   * assignments and the call in bind together.
   */
  private ActivityNewGamePhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn0,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
      @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
      @NonNull Button btn9, @NonNull Button btnAgent, @NonNull ImageButton btnBackInCustomer,
      @NonNull Button btnC, @NonNull Button btnCustomer, @NonNull ImageButton btnCutting,
      @NonNull Button btnDecimal, @NonNull ImageButton btnNextInCustomer,
      @NonNull ImageButton btnNextInMarket, @NonNull Button btnOPENCLOSE, @NonNull Button btnOTC,
      @NonNull Button btnStrip1, @NonNull Button btnStrip2, @NonNull Button btnStrip3,
      @NonNull ConstraintLayout clCustomer, @NonNull ConstraintLayout clGameEntry,
      @NonNull ConstraintLayout clMarket, @NonNull Space clMarketLeftspace,
      @NonNull EditText etBet, @NonNull EditText etGameText1, @NonNull EditText etGameText2,
      @NonNull GridLayout glNumpad, @NonNull LinearLayout llGameTypeStrip,
      @NonNull LinearLayout llTopBanner, @NonNull ListView lvCustomer,
      @NonNull ListView lvGameHistory, @NonNull ListView lvMarket,
      @NonNull ImageButton menuNewGame, @NonNull Spinner spnChaMaClose,
      @NonNull Spinner spnChaMaOpen, @NonNull Spinner spnGameType, @NonNull TextView tvCustomer,
      @NonNull TextView tvMarket) {
    // Plain assignments with no checks, because bind, the only caller, has already ensured every
    // argument is non-null.
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnAgent = btnAgent;
    this.btnBackInCustomer = btnBackInCustomer;
    this.btnC = btnC;
    this.btnCustomer = btnCustomer;
    this.btnCutting = btnCutting;
    this.btnDecimal = btnDecimal;
    this.btnNextInCustomer = btnNextInCustomer;
    this.btnNextInMarket = btnNextInMarket;
    this.btnOPENCLOSE = btnOPENCLOSE;
    this.btnOTC = btnOTC;
    this.btnStrip1 = btnStrip1;
    this.btnStrip2 = btnStrip2;
    this.btnStrip3 = btnStrip3;
    this.clCustomer = clCustomer;
    this.clGameEntry = clGameEntry;
    this.clMarket = clMarket;
    this.clMarketLeftspace = clMarketLeftspace;
    this.etBet = etBet;
    this.etGameText1 = etGameText1;
    this.etGameText2 = etGameText2;
    this.glNumpad = glNumpad;
    this.llGameTypeStrip = llGameTypeStrip;
    this.llTopBanner = llTopBanner;
    this.lvCustomer = lvCustomer;
    this.lvGameHistory = lvGameHistory;
    this.lvMarket = lvMarket;
    this.menuNewGame = menuNewGame;
    this.spnChaMaClose = spnChaMaClose;
    this.spnChaMaOpen = spnChaMaOpen;
    this.spnGameType = spnGameType;
    this.tvCustomer = tvCustomer;
    this.tvMarket = tvMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, because the binding never replaces it.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent.
   * The caller must add the root to a hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityNewGamePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView. When it is false, a null parent is accepted.
   */
  @NonNull
  public static ActivityNewGamePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is asked for. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind needs the root
    // itself. Passing parent still lets the root's layout parameters be built for that parent's
    // type.
    View root = inflater.inflate(R.layout.activity_new_game_phone, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the returned binding and the parent share the
      // same root view.
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes bind throw, so inflate either returns a full
    // binding or fails. With attachToParent true, the root has by then already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Can also bind a view tree inflated elsewhere, such as by setContentView with the same layout.
   * rootView must be a ConstraintLayout, since the constructor call casts it.
   */
  @NonNull
  public static ActivityNewGamePhoneBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block rather than a loop: each break skips the return and goes to the error path
    // with id still set to the view that failed. A pass that finds every view returns from inside
    // the block. Lookups run in field order, so only the first missing view is reported. For
    // example, if btn0 to btn9 are found but btnAgent is not, id holds R.id.btnAgent and the error
    // names that id.
    missingId: {
      id = R.id.btn0;
      // Searches the children of rootView for the id. The returned type is inferred from the
      // variable, so a view of another class under that id fails here with a ClassCastException
      // rather than with the missing-view error.
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnAgent;
      Button btnAgent = ViewBindings.findChildViewById(rootView, id);
      if (btnAgent == null) {
        break missingId;
      }

      id = R.id.btnBackInCustomer;
      ImageButton btnBackInCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnBackInCustomer == null) {
        break missingId;
      }

      id = R.id.btnC;
      Button btnC = ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btnCustomer;
      Button btnCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btnCutting;
      ImageButton btnCutting = ViewBindings.findChildViewById(rootView, id);
      if (btnCutting == null) {
        break missingId;
      }

      id = R.id.btnDecimal;
      Button btnDecimal = ViewBindings.findChildViewById(rootView, id);
      if (btnDecimal == null) {
        break missingId;
      }

      id = R.id.btnNextInCustomer;
      ImageButton btnNextInCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnNextInCustomer == null) {
        break missingId;
      }

      id = R.id.btnNextInMarket;
      ImageButton btnNextInMarket = ViewBindings.findChildViewById(rootView, id);
      if (btnNextInMarket == null) {
        break missingId;
      }

      id = R.id.btnOPENCLOSE;
      Button btnOPENCLOSE = ViewBindings.findChildViewById(rootView, id);
      if (btnOPENCLOSE == null) {
        break missingId;
      }

      id = R.id.btnOTC;
      Button btnOTC = ViewBindings.findChildViewById(rootView, id);
      if (btnOTC == null) {
        break missingId;
      }

      id = R.id.btnStrip1;
      Button btnStrip1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStrip1 == null) {
        break missingId;
      }

      id = R.id.btnStrip2;
      Button btnStrip2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStrip2 == null) {
        break missingId;
      }

      id = R.id.btnStrip3;
      Button btnStrip3 = ViewBindings.findChildViewById(rootView, id);
      if (btnStrip3 == null) {
        break missingId;
      }

      id = R.id.clCustomer;
      ConstraintLayout clCustomer = ViewBindings.findChildViewById(rootView, id);
      if (clCustomer == null) {
        break missingId;
      }

      id = R.id.clGameEntry;
      ConstraintLayout clGameEntry = ViewBindings.findChildViewById(rootView, id);
      if (clGameEntry == null) {
        break missingId;
      }

      id = R.id.clMarket;
      ConstraintLayout clMarket = ViewBindings.findChildViewById(rootView, id);
      if (clMarket == null) {
        break missingId;
      }

      id = R.id.clMarket_leftspace;
      Space clMarketLeftspace = ViewBindings.findChildViewById(rootView, id);
      if (clMarketLeftspace == null) {
        break missingId;
      }

      id = R.id.etBet;
      EditText etBet = ViewBindings.findChildViewById(rootView, id);
      if (etBet == null) {
        break missingId;
      }

      id = R.id.etGameText1;
      EditText etGameText1 = ViewBindings.findChildViewById(rootView, id);
      if (etGameText1 == null) {
        break missingId;
      }

      id = R.id.etGameText2;
      EditText etGameText2 = ViewBindings.findChildViewById(rootView, id);
      if (etGameText2 == null) {
        break missingId;
      }

      id = R.id.glNumpad;
      GridLayout glNumpad = ViewBindings.findChildViewById(rootView, id);
      if (glNumpad == null) {
        break missingId;
      }

      id = R.id.llGameTypeStrip;
      LinearLayout llGameTypeStrip = ViewBindings.findChildViewById(rootView, id);
      if (llGameTypeStrip == null) {
        break missingId;
      }

      id = R.id.llTopBanner;
      LinearLayout llTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (llTopBanner == null) {
        break missingId;
      }

      id = R.id.lvCustomer;
      ListView lvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (lvCustomer == null) {
        break missingId;
      }

      id = R.id.lvGameHistory;
      ListView lvGameHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvGameHistory == null) {
        break missingId;
      }

      id = R.id.lvMarket;
      ListView lvMarket = ViewBindings.findChildViewById(rootView, id);
      if (lvMarket == null) {
        break missingId;
      }

      id = R.id.menuNewGame;
      ImageButton menuNewGame = ViewBindings.findChildViewById(rootView, id);
      if (menuNewGame == null) {
        break missingId;
      }

      id = R.id.spnChaMaClose;
      Spinner spnChaMaClose = ViewBindings.findChildViewById(rootView, id);
      if (spnChaMaClose == null) {
        break missingId;
      }

      id = R.id.spnChaMaOpen;
      Spinner spnChaMaOpen = ViewBindings.findChildViewById(rootView, id);
      if (spnChaMaOpen == null) {
        break missingId;
      }

      id = R.id.spnGameType;
      Spinner spnGameType = ViewBindings.findChildViewById(rootView, id);
      if (spnGameType == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvMarket;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded. The cast of rootView happens only here, after
      // every lookup, so a root of another type is detected last.
      return new ActivityNewGamePhoneBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3,
          btn4, btn5, btn6, btn7, btn8, btn9, btnAgent, btnBackInCustomer, btnC, btnCustomer,
          btnCutting, btnDecimal, btnNextInCustomer, btnNextInMarket, btnOPENCLOSE, btnOTC,
          btnStrip1, btnStrip2, btnStrip3, clCustomer, clGameEntry, clMarket, clMarketLeftspace,
          etBet, etGameText1, etGameText2, glNumpad, llGameTypeStrip, llTopBanner, lvCustomer,
          lvGameHistory, lvMarket, menuNewGame, spnChaMaClose, spnChaMaOpen, spnGameType,
          tvCustomer, tvMarket);
    }
    // Turns the numeric id into its full resource name so the message is readable. This runs only
    // after a break, since every path where all views are found returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException whose message is the fixed prefix followed
    // by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
