/*
 * Connects a StoreEditHomeOrderLianShenFragment to the widgets of its layout. The constructor
 * looks up each widget by resource ID under a given root view and stores it in the matching
 * fragment field. It also hooks the two reset text views to the fragment's onClick through
 * debouncing listeners. unbind reverses this by clearing every field it set and detaching both
 * listeners. It may run only once per binding, because a second call throws.
 */
package com.fenrofen.clothhallapp.fragment.store.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.view.MyGirdView;

/**
 * Implements butterknife's Unbinder so the fragment can keep this object and release its views by
 * calling unbind.
 */
public class StoreEditHomeOrderLianShenFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It is set to null in unbind, which is how a repeated
   * unbind is detected.
   */
  private StoreEditHomeOrderLianShenFragment target;

  /**
   * Same view as target.tvLianShenReset, kept here so unbind can still remove its click listener
   * after nulling the fragment's field.
   */
  private View view2131296867;

  /**
   * Same view as target.tvBangDaiReset, kept for the same reason as the field above.
   */
  private View view2131296828;

  /**
   * Must run on the UI thread. Each lookup throws if its ID is absent from source or has the wrong
   * type, and the description string names the field in the error. Fields bound before the failing
   * lookup stay set.
   */
  @UiThread
  public StoreEditHomeOrderLianShenFragment_ViewBinding(
      final StoreEditHomeOrderLianShenFragment target,
      View source) {
    this.target = target;

    // Reused for the two widgets that need both a field and a click listener.
    View view;
    target.etLianShenK = Utils.findRequiredViewAsType(source, R.id.etLianShenK, "field 'etLianShenK'", EditText.class);
    target.etLianShenG = Utils.findRequiredViewAsType(source, R.id.etLianShenG, "field 'etLianShenG'", EditText.class);
    target.etLianShenKF = Utils.findRequiredViewAsType(source, R.id.etLianShenKF, "field 'etLianShenKF'", EditText.class);
    target.etUseClothCount = Utils.findRequiredViewAsType(source, R.id.etUseClothCount, "field 'etUseClothCount'", EditText.class);
    target.etSuitCount = Utils.findRequiredViewAsType(source, R.id.etSuitCount, "field 'etSuitCount'", EditText.class);
    target.rbBBD = Utils.findRequiredViewAsType(source, R.id.rbBBD, "field 'rbBBD'", RadioButton.class);
    target.rbNHZ = Utils.findRequiredViewAsType(source, R.id.rbNHZ, "field 'rbNHZ'", RadioButton.class);
    target.rbDK = Utils.findRequiredViewAsType(source, R.id.rbDK, "field 'rbDK'", RadioButton.class);
    target.rgLS = Utils.findRequiredViewAsType(source, R.id.rgLS, "field 'rgLS'", RadioGroup.class);
    target.cbHQ = Utils.findRequiredViewAsType(source, R.id.cbHQ, "field 'cbHQ'", CheckBox.class);
    target.layoutHQ = Utils.findRequiredViewAsType(source, R.id.layoutHQ, "field 'layoutHQ'", LinearLayout.class);
    target.cbWT = Utils.findRequiredViewAsType(source, R.id.cbWT, "field 'cbWT'", CheckBox.class);
    target.cbRB = Utils.findRequiredViewAsType(source, R.id.cbRB, "field 'cbRB'", CheckBox.class);
    target.cbDX = Utils.findRequiredViewAsType(source, R.id.cbDX, "field 'cbDX'", CheckBox.class);
    target.cbJCB = Utils.findRequiredViewAsType(source, R.id.cbJCB, "field 'cbJCB'", CheckBox.class);
    target.cbSYP = Utils.findRequiredViewAsType(source, R.id.cbSYP, "field 'cbSYP'", CheckBox.class);
    target.cbSP = Utils.findRequiredViewAsType(source, R.id.cbSP, "field 'cbSP'", CheckBox.class);
    target.etSPNum = Utils.findRequiredViewAsType(source, R.id.etSPNum, "field 'etSPNum'", EditText.class);
    target.cbHP = Utils.findRequiredViewAsType(source, R.id.cbHP, "field 'cbHP'", CheckBox.class);
    target.etHPNum = Utils.findRequiredViewAsType(source, R.id.etHPNum, "field 'etHPNum'", EditText.class);
    target.cbJGB = Utils.findRequiredViewAsType(source, R.id.cbJGB, "field 'cbJGB'", CheckBox.class);
    target.etJFBNum = Utils.findRequiredViewAsType(source, R.id.etJFBNum, "field 'etJFBNum'", EditText.class);
    target.cbJHB = Utils.findRequiredViewAsType(source, R.id.cbJHB, "field 'cbJHB'", CheckBox.class);
    target.etJHBNum = Utils.findRequiredViewAsType(source, R.id.etJHBNum, "field 'etJHBNum'", EditText.class);
    target.rbBDPT = Utils.findRequiredViewAsType(source, R.id.rbBDPT, "field 'rbBDPT'", RadioButton.class);
    target.rbBDHDJ = Utils.findRequiredViewAsType(source, R.id.rbBDHDJ, "field 'rbBDHDJ'", RadioButton.class);
    target.rbBDGBGD = Utils.findRequiredViewAsType(source, R.id.rbBDGBGD, "field 'rbBDGBGD'", RadioButton.class);
    target.rbBDGD = Utils.findRequiredViewAsType(source, R.id.rbBDGD, "field 'rbBDGD'", RadioButton.class);
    target.rgBD = Utils.findRequiredViewAsType(source, R.id.rgBD, "field 'rgBD'", RadioGroup.class);
    target.etBDNum = Utils.findRequiredViewAsType(source, R.id.etBDNum, "field 'etBDNum'", EditText.class);
    target.etLsRemark = Utils.findRequiredViewAsType(source, R.id.etLsRemark, "field 'etLsRemark'", EditText.class);
    // Uses findRequiredView and then castView, instead of a typed lookup, because the untyped View
    // is also needed for setOnClickListener and for view2131296867.
    view = Utils.findRequiredView(source, R.id.tvLianShenReset, "field 'tvLianShenReset' and method 'onClick'");
    target.tvLianShenReset = Utils.castView(view, R.id.tvLianShenReset, "field 'tvLianShenReset'", TextView.class);
    view2131296867 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap
    // reaches onClick once. Passing the clicked view lets one fragment handler serve both reset
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutSPNum = Utils.findRequiredViewAsType(source, R.id.layoutSPNum, "field 'layoutSPNum'", LinearLayout.class);
    target.layoutHPNum = Utils.findRequiredViewAsType(source, R.id.layoutHPNum, "field 'layoutHPNum'", LinearLayout.class);
    target.layoutJFBNum = Utils.findRequiredViewAsType(source, R.id.layoutJFBNum, "field 'layoutJFBNum'", LinearLayout.class);
    target.layoutJHBNum = Utils.findRequiredViewAsType(source, R.id.layoutJHBNum, "field 'layoutJHBNum'", LinearLayout.class);
    // Same pattern as the first reset view, and it is kept in view2131296828.
    view = Utils.findRequiredView(source, R.id.tvBangDaiReset, "field 'tvBangDaiReset' and method 'onClick'");
    target.tvBangDaiReset = Utils.castView(view, R.id.tvBangDaiReset, "field 'tvBangDaiReset'", TextView.class);
    view2131296828 = view;
    // Routes to the same target.onClick as the first reset view. The handler receives this view as
    // its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The widget must be a MyGirdView. A plain grid element under this ID fails the type check and
    // throws.
    target.gVPhoto = Utils.findRequiredViewAsType(source, R.id.gVPhoto, "field 'gVPhoto'", MyGirdView.class);
    target.rbQT = Utils.findRequiredViewAsType(source, R.id.rbQT, "field 'rbQT'", RadioButton.class);
    target.etQTRemark = Utils.findRequiredViewAsType(source, R.id.etQTRemark, "field 'etQTRemark'", EditText.class);
    target.layoutWTNum = Utils.findRequiredViewAsType(source, R.id.layoutWTNum, "field 'layoutWTNum'", LinearLayout.class);
    target.etWTNum = Utils.findRequiredViewAsType(source, R.id.etWTNum, "field 'etWTNum'", EditText.class);
  }

  /**
   * Because of CallSuper, any subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreEditHomeOrderLianShenFragment target = this.target;
    // Calling unbind a second time fails fast here instead of clearing fields on a fragment this
    // binding no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referring to the fragment, and any later call hits the
    // check above.
    this.target = null;

    // Nulling each view field lets the view hierarchy be released while the fragment object lives
    // on. Fragment code that reads these fields after unbind will see null.
    target.etLianShenK = null;
    target.etLianShenG = null;
    target.etLianShenKF = null;
    target.etUseClothCount = null;
    target.etSuitCount = null;
    target.rbBBD = null;
    target.rbNHZ = null;
    target.rbDK = null;
    target.rgLS = null;
    target.cbHQ = null;
    target.layoutHQ = null;
    target.cbWT = null;
    target.cbRB = null;
    target.cbDX = null;
    target.cbJCB = null;
    target.cbSYP = null;
    target.cbSP = null;
    target.etSPNum = null;
    target.cbHP = null;
    target.etHPNum = null;
    target.cbJGB = null;
    target.etJFBNum = null;
    target.cbJHB = null;
    target.etJHBNum = null;
    target.rbBDPT = null;
    target.rbBDHDJ = null;
    target.rbBDGBGD = null;
    target.rbBDGD = null;
    target.rgBD = null;
    target.etBDNum = null;
    target.etLsRemark = null;
    target.tvLianShenReset = null;
    target.layoutSPNum = null;
    target.layoutHPNum = null;
    target.layoutJFBNum = null;
    target.layoutJHBNum = null;
    target.tvBangDaiReset = null;
    target.gVPhoto = null;
    target.rbQT = null;
    target.etQTRemark = null;
    target.layoutWTNum = null;
    target.etWTNum = null;

    // Listeners are removed through the kept views because the fragment's fields for these two
    // views are already null. Without this step each listener would still hold the fragment
    // through its target reference.
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
  }
}
