/*
 * Turns the device settings layout into an object that holds a typed reference to each of its
 * required child views, so callers reach every input and label without their own lookups. Control
 * runs from inflate to bind to the private constructor. Inflate builds the view tree and may add
 * it to a parent. Bind looks up each ID in a fixed order and stops at the first one it cannot
 * find. The constructor only stores what bind found. Because bind throws rather than return a
 * partly filled object, every field is non-null once an instance exists.
 */
package com.lorvono.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvono.R;

/**
 * Instances come only from bind, directly or through inflate, since the constructor is private.
 * The fields are final and set once, so a binding always points at the one view tree it was built
 * from.
 */
public final class ActivityDeviceSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the View handed to bind, cast to
   * ConstraintLayout, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing here attaches a click listener, so the owner of the binding must wire up the button.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * Each field name is its resource ID with the underscores removed and the next letter kept as
   * written, so R.id.etaChart_ColourScheme becomes etaChartColourScheme. Search the layout by the
   * underscored form, not by the field name.
   */
  @NonNull
  public final EditText etaChartColourScheme;

  @NonNull
  public final EditText etaChartItemTextSize;

  @NonNull
  public final EditText etaChartLineDP1;

  @NonNull
  public final EditText etaChartLineDP2;

  @NonNull
  public final EditText etaChartLineDP3;

  @NonNull
  public final EditText etaChartLineJodi1;

  @NonNull
  public final EditText etaChartLineJodi2;

  @NonNull
  public final EditText etaChartLineJodi3;

  @NonNull
  public final EditText etaChartLineSP1;

  @NonNull
  public final EditText etaChartLineSP2;

  @NonNull
  public final EditText etaChartLineSP3;

  @NonNull
  public final EditText etaChartLineSangam;

  @NonNull
  public final EditText etaChartLineSingle;

  @NonNull
  public final EditText etaChartPanaAmountWidth;

  @NonNull
  public final EditText etaChartPanaTextWidth;

  @NonNull
  public final EditText etaChartShowJodiAsSingle;

  @NonNull
  public final EditText etaChartShowSPJStrip;

  @NonNull
  public final EditText etaNewGameGameHistoryCount;

  @NonNull
  public final EditText etaNewGameGameHistoryTextSize;

  /**
   * The lowercase segment in R.id.etaNewGame_lvMarketCustomer_TextSize is capitalised in this
   * name, which gives etaNewGameLvMarketCustomerTextSize. Exact text search from field to ID
   * therefore fails for this name.
   */
  @NonNull
  public final EditText etaNewGameLvMarketCustomerTextSize;

  @NonNull
  public final EditText etaNewGameNumpadButtonHeight;

  @NonNull
  public final EditText etaNewGameNumpadButtonTextSize;

  @NonNull
  public final EditText etaNewGameNumpadETTextSize;

  @NonNull
  public final EditText etaNewGameSpnGameTypeTextSize;

  @NonNull
  public final EditText etaNewGameTopBannerTextSize;

  /**
   * Held like any other child. The inputs and labels are looked up from rootView, not from this
   * grid, so moving one of them in or out of the grid does not change binding.
   */
  @NonNull
  public final GridLayout glProperties;

  @NonNull
  public final TextView tvTitle;

  /**
   * The tva fields are typed as TextView. EditText extends TextView, so a layout that swapped one
   * of these labels for an EditText would still bind.
   */
  @NonNull
  public final TextView tvaChartColourScheme;

  @NonNull
  public final TextView tvaChartLineDP1;

  @NonNull
  public final TextView tvaChartLineDP2;

  @NonNull
  public final TextView tvaChartLineDP3;

  @NonNull
  public final TextView tvaChartLineJodi1;

  @NonNull
  public final TextView tvaChartLineJodi2;

  @NonNull
  public final TextView tvaChartLineJodi3;

  @NonNull
  public final TextView tvaChartLineSP1;

  @NonNull
  public final TextView tvaChartLineSP2;

  @NonNull
  public final TextView tvaChartLineSP3;

  @NonNull
  public final TextView tvaChartLineSangam;

  @NonNull
  public final TextView tvaChartLineSingle;

  @NonNull
  public final TextView tvaChartPanaAmountWidth;

  @NonNull
  public final TextView tvaChartPanaTextWidth;

  @NonNull
  public final TextView tvaChartShowJodiAsSingle;

  @NonNull
  public final TextView tvaChartShowSPJStrip;

  @NonNull
  public final TextView tvaChartTextSize;

  @NonNull
  public final TextView tvaNewGameGameHistoryCount;

  @NonNull
  public final TextView tvaNewGameGameHistoryTextSize;

  @NonNull
  public final TextView tvaNewGameLvMarketCustomerTextSize;

  @NonNull
  public final TextView tvaNewGameNumpadButtonHeight;

  @NonNull
  public final TextView tvaNewGameNumpadButtonTextSize;

  @NonNull
  public final TextView tvaNewGameNumpadETTextSize;

  @NonNull
  public final TextView tvaNewGameSpnGameTypeTextSize;

  @NonNull
  public final TextView tvaNewGameTopBannerTextSize;

  /**
   * Every parameter past the first three is an EditText or a TextView. Swapping two arguments of
   * the same type in the call from bind still compiles but stores each view in the other's field,
   * so keep this order and the call's order identical.
   */
  private ActivityDeviceSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText etaChartColourScheme,
      @NonNull EditText etaChartItemTextSize, @NonNull EditText etaChartLineDP1,
      @NonNull EditText etaChartLineDP2, @NonNull EditText etaChartLineDP3,
      @NonNull EditText etaChartLineJodi1, @NonNull EditText etaChartLineJodi2,
      @NonNull EditText etaChartLineJodi3, @NonNull EditText etaChartLineSP1,
      @NonNull EditText etaChartLineSP2, @NonNull EditText etaChartLineSP3,
      @NonNull EditText etaChartLineSangam, @NonNull EditText etaChartLineSingle,
      @NonNull EditText etaChartPanaAmountWidth, @NonNull EditText etaChartPanaTextWidth,
      @NonNull EditText etaChartShowJodiAsSingle, @NonNull EditText etaChartShowSPJStrip,
      @NonNull EditText etaNewGameGameHistoryCount, @NonNull EditText etaNewGameGameHistoryTextSize,
      @NonNull EditText etaNewGameLvMarketCustomerTextSize,
      @NonNull EditText etaNewGameNumpadButtonHeight,
      @NonNull EditText etaNewGameNumpadButtonTextSize, @NonNull EditText etaNewGameNumpadETTextSize,
      @NonNull EditText etaNewGameSpnGameTypeTextSize,
      @NonNull EditText etaNewGameTopBannerTextSize, @NonNull GridLayout glProperties,
      @NonNull TextView tvTitle, @NonNull TextView tvaChartColourScheme,
      @NonNull TextView tvaChartLineDP1, @NonNull TextView tvaChartLineDP2,
      @NonNull TextView tvaChartLineDP3, @NonNull TextView tvaChartLineJodi1,
      @NonNull TextView tvaChartLineJodi2, @NonNull TextView tvaChartLineJodi3,
      @NonNull TextView tvaChartLineSP1, @NonNull TextView tvaChartLineSP2,
      @NonNull TextView tvaChartLineSP3, @NonNull TextView tvaChartLineSangam,
      @NonNull TextView tvaChartLineSingle, @NonNull TextView tvaChartPanaAmountWidth,
      @NonNull TextView tvaChartPanaTextWidth, @NonNull TextView tvaChartShowJodiAsSingle,
      @NonNull TextView tvaChartShowSPJStrip, @NonNull TextView tvaChartTextSize,
      @NonNull TextView tvaNewGameGameHistoryCount,
      @NonNull TextView tvaNewGameGameHistoryTextSize,
      @NonNull TextView tvaNewGameLvMarketCustomerTextSize,
      @NonNull TextView tvaNewGameNumpadButtonHeight,
      @NonNull TextView tvaNewGameNumpadButtonTextSize,
      @NonNull TextView tvaNewGameNumpadETTextSize, @NonNull TextView tvaNewGameSpnGameTypeTextSize,
      @NonNull TextView tvaNewGameTopBannerTextSize) {
    // No null checks happen here, because bind has already rejected every missing view before it
    // calls this.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etaChartColourScheme = etaChartColourScheme;
    this.etaChartItemTextSize = etaChartItemTextSize;
    this.etaChartLineDP1 = etaChartLineDP1;
    this.etaChartLineDP2 = etaChartLineDP2;
    this.etaChartLineDP3 = etaChartLineDP3;
    this.etaChartLineJodi1 = etaChartLineJodi1;
    this.etaChartLineJodi2 = etaChartLineJodi2;
    this.etaChartLineJodi3 = etaChartLineJodi3;
    this.etaChartLineSP1 = etaChartLineSP1;
    this.etaChartLineSP2 = etaChartLineSP2;
    this.etaChartLineSP3 = etaChartLineSP3;
    this.etaChartLineSangam = etaChartLineSangam;
    this.etaChartLineSingle = etaChartLineSingle;
    this.etaChartPanaAmountWidth = etaChartPanaAmountWidth;
    this.etaChartPanaTextWidth = etaChartPanaTextWidth;
    this.etaChartShowJodiAsSingle = etaChartShowJodiAsSingle;
    this.etaChartShowSPJStrip = etaChartShowSPJStrip;
    this.etaNewGameGameHistoryCount = etaNewGameGameHistoryCount;
    this.etaNewGameGameHistoryTextSize = etaNewGameGameHistoryTextSize;
    this.etaNewGameLvMarketCustomerTextSize = etaNewGameLvMarketCustomerTextSize;
    this.etaNewGameNumpadButtonHeight = etaNewGameNumpadButtonHeight;
    this.etaNewGameNumpadButtonTextSize = etaNewGameNumpadButtonTextSize;
    this.etaNewGameNumpadETTextSize = etaNewGameNumpadETTextSize;
    this.etaNewGameSpnGameTypeTextSize = etaNewGameSpnGameTypeTextSize;
    this.etaNewGameTopBannerTextSize = etaNewGameTopBannerTextSize;
    this.glProperties = glProperties;
    this.tvTitle = tvTitle;
    this.tvaChartColourScheme = tvaChartColourScheme;
    this.tvaChartLineDP1 = tvaChartLineDP1;
    this.tvaChartLineDP2 = tvaChartLineDP2;
    this.tvaChartLineDP3 = tvaChartLineDP3;
    this.tvaChartLineJodi1 = tvaChartLineJodi1;
    this.tvaChartLineJodi2 = tvaChartLineJodi2;
    this.tvaChartLineJodi3 = tvaChartLineJodi3;
    this.tvaChartLineSP1 = tvaChartLineSP1;
    this.tvaChartLineSP2 = tvaChartLineSP2;
    this.tvaChartLineSP3 = tvaChartLineSP3;
    this.tvaChartLineSangam = tvaChartLineSangam;
    this.tvaChartLineSingle = tvaChartLineSingle;
    this.tvaChartPanaAmountWidth = tvaChartPanaAmountWidth;
    this.tvaChartPanaTextWidth = tvaChartPanaTextWidth;
    this.tvaChartShowJodiAsSingle = tvaChartShowJodiAsSingle;
    this.tvaChartShowSPJStrip = tvaChartShowSPJStrip;
    this.tvaChartTextSize = tvaChartTextSize;
    this.tvaNewGameGameHistoryCount = tvaNewGameGameHistoryCount;
    this.tvaNewGameGameHistoryTextSize = tvaNewGameGameHistoryTextSize;
    this.tvaNewGameLvMarketCustomerTextSize = tvaNewGameLvMarketCustomerTextSize;
    this.tvaNewGameNumpadButtonHeight = tvaNewGameNumpadButtonHeight;
    this.tvaNewGameNumpadButtonTextSize = tvaNewGameNumpadButtonTextSize;
    this.tvaNewGameNumpadETTextSize = tvaNewGameNumpadETTextSize;
    this.tvaNewGameSpnGameTypeTextSize = tvaNewGameSpnGameTypeTextSize;
    this.tvaNewGameTopBannerTextSize = tvaNewGameTopBannerTextSize;
  }

  /**
   * Returns the top view of the inflated tree, which is what gets handed to setContentView or
   * added to a container. It is the same object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. With no parent, LayoutInflater cannot build
   * layout params for the root, so the root's layout_width and layout_height only take effect once
   * something adds it to a parent.
   */
  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException. If attachToParent is false, parent may be null and only affects the
   * layout params.
   */
  @NonNull
  public static ActivityDeviceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when the caller asks to attach. With false, inflate
    // returns the layout's own root instead of the parent, and that root is what bind needs. The
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_device_settings, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind. Order does not matter to the lookups,
      // since they only search below root.
      parent.addView(root);
    }
    // Any missing view makes this call throw after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first ID it cannot find below rootView.
   * ViewBindings.findChildViewById searches the children of rootView and their subtrees, but not
   * rootView itself, so an ID set on the root element would not be found. If a view with the ID
   * exists but is of another class, the assignment's implicit cast throws ClassCastException
   * instead. If an ID occurs twice, only the first match found through the child order is bound.
   */
  @NonNull
  public static ActivityDeviceSettingsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its ID still in "id" for the error message.
    int id;
    // The block always ends in a return, so control reaches the lines after it only through a
    // break. A new lookup added here needs the same null check and break to keep that rule.
    missingId: {
      // The lookup order decides which ID gets reported when several are missing. For example, if
      // both btnSubmit and tvTitle are absent, only btnSubmit is named, because the first break
      // skips every later lookup.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Same naming rule as the fields: R.id.etaChart_ColourScheme is stored in
      // etaChartColourScheme.
      id = R.id.etaChart_ColourScheme;
      EditText etaChartColourScheme = ViewBindings.findChildViewById(rootView, id);
      if (etaChartColourScheme == null) {
        break missingId;
      }

      // The ID here is etaChartItem_TextSize, with the underscore after Item rather than after
      // Chart as in the other chart IDs.
      id = R.id.etaChartItem_TextSize;
      EditText etaChartItemTextSize = ViewBindings.findChildViewById(rootView, id);
      if (etaChartItemTextSize == null) {
        break missingId;
      }

      id = R.id.etaChart_LineDP1;
      EditText etaChartLineDP1 = ViewBindings.findChildViewById(rootView, id);
      if (etaChartLineDP1 == null) {
        break missingId;
      }

      id = R.id.etaChart_LineDP2;
      EditText etaChartLineDP2 = ViewBindings.findChildViewById(rootView, id);
      if (etaChartLineDP2 == null) {
        break missingId;
      }

      id = R.id.etaChart_LineDP3;
      EditText etaChartLineDP3 = ViewBindings.findChildViewById(rootView, id);
      if (etaChartLineDP3 == null) {
        break missingId;
      }

      id = R.id.etaChart_LineJodi1;
      EditText etaChartLineJodi1 = ViewBindings.findChildViewById(rootView, id);
      if (etaChartLineJodi1 == null) {
        break missingId;
      }

      id = R.id.etaChart_LineJodi2;
      EditText etaChartLineJodi2 = ViewBindings.findChildViewById(rootView, id);
      if (etaChartLineJodi2 == null) {
        break missingId;
      }

      id = R.id.etaChart_LineJodi3;
      EditText etaChartLineJodi3 = ViewBindings.findChildViewById(rootView, id);
      if (etaChartLineJodi3 == null) {
        break missingId;
      }

      id = R.id.etaChart_LineSP1;
      EditText etaChartLineSP1 = ViewBindings.findChildViewById(rootView, id);
      if (etaChartLineSP1 == null) {
        break missingId;
      }

      id = R.id.etaChart_LineSP2;
      EditText etaChartLineSP2 = ViewBindings.findChildViewById(rootView, id);
      if (etaChartLineSP2 == null) {
        break missingId;
      }

      id = R.id.etaChart_LineSP3;
      EditText etaChartLineSP3 = ViewBindings.findChildViewById(rootView, id);
      if (etaChartLineSP3 == null) {
        break missingId;
      }

      id = R.id.etaChart_LineSangam;
      EditText etaChartLineSangam = ViewBindings.findChildViewById(rootView, id);
      if (etaChartLineSangam == null) {
        break missingId;
      }

      id = R.id.etaChart_LineSingle;
      EditText etaChartLineSingle = ViewBindings.findChildViewById(rootView, id);
      if (etaChartLineSingle == null) {
        break missingId;
      }

      id = R.id.etaChart_PanaAmount_Width;
      EditText etaChartPanaAmountWidth = ViewBindings.findChildViewById(rootView, id);
      if (etaChartPanaAmountWidth == null) {
        break missingId;
      }

      id = R.id.etaChart_PanaText_Width;
      EditText etaChartPanaTextWidth = ViewBindings.findChildViewById(rootView, id);
      if (etaChartPanaTextWidth == null) {
        break missingId;
      }

      id = R.id.etaChart_ShowJodiAsSingle;
      EditText etaChartShowJodiAsSingle = ViewBindings.findChildViewById(rootView, id);
      if (etaChartShowJodiAsSingle == null) {
        break missingId;
      }

      id = R.id.etaChart_ShowSPJStrip;
      EditText etaChartShowSPJStrip = ViewBindings.findChildViewById(rootView, id);
      if (etaChartShowSPJStrip == null) {
        break missingId;
      }

      // The NewGame inputs start here. The ID segments GameHistory and Count merge into
      // etaNewGameGameHistoryCount, which repeats "Game".
      id = R.id.etaNewGame_GameHistory_Count;
      EditText etaNewGameGameHistoryCount = ViewBindings.findChildViewById(rootView, id);
      if (etaNewGameGameHistoryCount == null) {
        break missingId;
      }

      id = R.id.etaNewGame_GameHistory_TextSize;
      EditText etaNewGameGameHistoryTextSize = ViewBindings.findChildViewById(rootView, id);
      if (etaNewGameGameHistoryTextSize == null) {
        break missingId;
      }

      // The lowercase lv in this ID becomes Lv in the local and field names.
      id = R.id.etaNewGame_lvMarketCustomer_TextSize;
      EditText etaNewGameLvMarketCustomerTextSize = ViewBindings.findChildViewById(rootView, id);
      if (etaNewGameLvMarketCustomerTextSize == null) {
        break missingId;
      }

      id = R.id.etaNewGame_NumpadButton_Height;
      EditText etaNewGameNumpadButtonHeight = ViewBindings.findChildViewById(rootView, id);
      if (etaNewGameNumpadButtonHeight == null) {
        break missingId;
      }

      id = R.id.etaNewGame_NumpadButton_TextSize;
      EditText etaNewGameNumpadButtonTextSize = ViewBindings.findChildViewById(rootView, id);
      if (etaNewGameNumpadButtonTextSize == null) {
        break missingId;
      }

      id = R.id.etaNewGame_NumpadET_TextSize;
      EditText etaNewGameNumpadETTextSize = ViewBindings.findChildViewById(rootView, id);
      if (etaNewGameNumpadETTextSize == null) {
        break missingId;
      }

      id = R.id.etaNewGame_spnGameType_TextSize;
      EditText etaNewGameSpnGameTypeTextSize = ViewBindings.findChildViewById(rootView, id);
      if (etaNewGameSpnGameTypeTextSize == null) {
        break missingId;
      }

      id = R.id.etaNewGame_TopBanner_TextSize;
      EditText etaNewGameTopBannerTextSize = ViewBindings.findChildViewById(rootView, id);
      if (etaNewGameTopBannerTextSize == null) {
        break missingId;
      }

      // The grid is found by the same subtree search. Its own children were already resolved above
      // without going through it.
      id = R.id.glProperties;
      GridLayout glProperties = ViewBindings.findChildViewById(rootView, id);
      if (glProperties == null) {
        break missingId;
      }

      // tvTitle is looked up after the grid. If a layout lacks both the grid and the title, only
      // glProperties is reported.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The label lookups start here. Each result is cast to TextView, so any TextView subclass in
      // the layout is accepted.
      id = R.id.tvaChart_ColourScheme;
      TextView tvaChartColourScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartColourScheme == null) {
        break missingId;
      }

      id = R.id.tvaChart_LineDP1;
      TextView tvaChartLineDP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartLineDP1 == null) {
        break missingId;
      }

      id = R.id.tvaChart_LineDP2;
      TextView tvaChartLineDP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartLineDP2 == null) {
        break missingId;
      }

      id = R.id.tvaChart_LineDP3;
      TextView tvaChartLineDP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartLineDP3 == null) {
        break missingId;
      }

      id = R.id.tvaChart_LineJodi1;
      TextView tvaChartLineJodi1 = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartLineJodi1 == null) {
        break missingId;
      }

      id = R.id.tvaChart_LineJodi2;
      TextView tvaChartLineJodi2 = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartLineJodi2 == null) {
        break missingId;
      }

      id = R.id.tvaChart_LineJodi3;
      TextView tvaChartLineJodi3 = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartLineJodi3 == null) {
        break missingId;
      }

      id = R.id.tvaChart_LineSP1;
      TextView tvaChartLineSP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartLineSP1 == null) {
        break missingId;
      }

      id = R.id.tvaChart_LineSP2;
      TextView tvaChartLineSP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartLineSP2 == null) {
        break missingId;
      }

      id = R.id.tvaChart_LineSP3;
      TextView tvaChartLineSP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartLineSP3 == null) {
        break missingId;
      }

      id = R.id.tvaChart_LineSangam;
      TextView tvaChartLineSangam = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartLineSangam == null) {
        break missingId;
      }

      id = R.id.tvaChart_LineSingle;
      TextView tvaChartLineSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartLineSingle == null) {
        break missingId;
      }

      id = R.id.tvaChart_PanaAmount_Width;
      TextView tvaChartPanaAmountWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartPanaAmountWidth == null) {
        break missingId;
      }

      id = R.id.tvaChart_PanaText_Width;
      TextView tvaChartPanaTextWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartPanaTextWidth == null) {
        break missingId;
      }

      id = R.id.tvaChart_ShowJodiAsSingle;
      TextView tvaChartShowJodiAsSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartShowJodiAsSingle == null) {
        break missingId;
      }

      id = R.id.tvaChart_ShowSPJStrip;
      TextView tvaChartShowSPJStrip = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartShowSPJStrip == null) {
        break missingId;
      }

      // This label's ID is tvaChart_TextSize. No tvaChartItem_TextSize is looked up, so the label
      // for etaChartItem_TextSize cannot be found by matching names.
      id = R.id.tvaChart_TextSize;
      TextView tvaChartTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvaChartTextSize == null) {
        break missingId;
      }

      // The NewGame labels follow the same order as the NewGame inputs above.
      id = R.id.tvaNewGame_GameHistory_Count;
      TextView tvaNewGameGameHistoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvaNewGameGameHistoryCount == null) {
        break missingId;
      }

      id = R.id.tvaNewGame_GameHistory_TextSize;
      TextView tvaNewGameGameHistoryTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvaNewGameGameHistoryTextSize == null) {
        break missingId;
      }

      id = R.id.tvaNewGame_lvMarketCustomer_TextSize;
      TextView tvaNewGameLvMarketCustomerTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvaNewGameLvMarketCustomerTextSize == null) {
        break missingId;
      }

      id = R.id.tvaNewGame_NumpadButton_Height;
      TextView tvaNewGameNumpadButtonHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvaNewGameNumpadButtonHeight == null) {
        break missingId;
      }

      id = R.id.tvaNewGame_NumpadButton_TextSize;
      TextView tvaNewGameNumpadButtonTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvaNewGameNumpadButtonTextSize == null) {
        break missingId;
      }

      id = R.id.tvaNewGame_NumpadET_TextSize;
      TextView tvaNewGameNumpadETTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvaNewGameNumpadETTextSize == null) {
        break missingId;
      }

      id = R.id.tvaNewGame_spnGameType_TextSize;
      TextView tvaNewGameSpnGameTypeTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvaNewGameSpnGameTypeTextSize == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all required views were found.
      id = R.id.tvaNewGame_TopBanner_TextSize;
      TextView tvaNewGameTopBannerTextSize = ViewBindings.findChildViewById(rootView, id);
      if (tvaNewGameTopBannerTextSize == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded. A root of another
      // type with all children present fails with ClassCastException, not with the missing-view
      // error. The argument list must stay in the constructor's parameter order.
      return new ActivityDeviceSettingsBinding((ConstraintLayout) rootView, btnSubmit,
          etaChartColourScheme, etaChartItemTextSize, etaChartLineDP1, etaChartLineDP2,
          etaChartLineDP3, etaChartLineJodi1, etaChartLineJodi2, etaChartLineJodi3, etaChartLineSP1,
          etaChartLineSP2, etaChartLineSP3, etaChartLineSangam, etaChartLineSingle,
          etaChartPanaAmountWidth, etaChartPanaTextWidth, etaChartShowJodiAsSingle,
          etaChartShowSPJStrip, etaNewGameGameHistoryCount, etaNewGameGameHistoryTextSize,
          etaNewGameLvMarketCustomerTextSize, etaNewGameNumpadButtonHeight,
          etaNewGameNumpadButtonTextSize, etaNewGameNumpadETTextSize, etaNewGameSpnGameTypeTextSize,
          etaNewGameTopBannerTextSize, glProperties, tvTitle, tvaChartColourScheme, tvaChartLineDP1,
          tvaChartLineDP2, tvaChartLineDP3, tvaChartLineJodi1, tvaChartLineJodi2,
          tvaChartLineJodi3, tvaChartLineSP1, tvaChartLineSP2, tvaChartLineSP3, tvaChartLineSangam,
          tvaChartLineSingle, tvaChartPanaAmountWidth, tvaChartPanaTextWidth,
          tvaChartShowJodiAsSingle, tvaChartShowSPJStrip, tvaChartTextSize,
          tvaNewGameGameHistoryCount, tvaNewGameGameHistoryTextSize,
          tvaNewGameLvMarketCustomerTextSize, tvaNewGameNumpadButtonHeight,
          tvaNewGameNumpadButtonTextSize, tvaNewGameNumpadETTextSize, tvaNewGameSpnGameTypeTextSize,
          tvaNewGameTopBannerTextSize);
    }
    // getResourceName returns the full name in the form package:id/entry. For example, a missing
    // title ends in id/tvTitle, which is readable in the exception where the raw integer ID would
    // not be.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to detect a layout with missing views must catch NullPointerException,
    // since bind reports no other way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
