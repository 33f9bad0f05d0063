/*
 * Connects StoreHomeOrderLianShenDetailFragment's annotated view fields to a view hierarchy and
 * later disconnects them. The constructor looks up each id in the source view and writes the typed
 * result directly into the fragment's field. unbind sets every one of those fields back to null
 * and drops the fragment. They must be called in that order and unbind only once, since a second
 * call finds target already null and throws. Only field assignments happen here; no click
 * listeners are attached.
 */
package com.fenrofen.clothhallapp.fragment.store.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.view.MyGirdView;

public class StoreHomeOrderLianShenDetailFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, non-null from construction until unbind, which uses a null value here to
   * detect a repeated call.
   */
  private StoreHomeOrderLianShenDetailFragment target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if an id is absent from source or the
   * view is not the requested class, and the quoted field name appears in that error, so every
   * bound id must exist in the layout that source came from.
   */
  @UiThread
  public StoreHomeOrderLianShenDetailFragment_ViewBinding(
      StoreHomeOrderLianShenDetailFragment target, View source) {
    this.target = target;

    // Lookups follow the fragment's field order; adding a @BindView field there needs a matching
    // line here and in unbind, or the field is never set or never cleared.
    target.tvLianShenReset = Utils.findRequiredViewAsType(source, R.id.tvLianShenReset, "field 'tvLianShenReset'", TextView.class);
    target.tvLianShenK = Utils.findRequiredViewAsType(source, R.id.tvLianShenK, "field 'tvLianShenK'", TextView.class);
    target.tvLianShenG = Utils.findRequiredViewAsType(source, R.id.tvLianShenG, "field 'tvLianShenG'", TextView.class);
    target.tvLianShenKF = Utils.findRequiredViewAsType(source, R.id.tvLianShenKF, "field 'tvLianShenKF'", TextView.class);
    target.tvUseClothCount = Utils.findRequiredViewAsType(source, R.id.tvUseClothCount, "field 'tvUseClothCount'", TextView.class);
    target.tvSuitCount = Utils.findRequiredViewAsType(source, R.id.tvSuitCount, "field 'tvSuitCount'", TextView.class);
    target.rbBBD = Utils.findRequiredViewAsType(source, R.id.rbBBD, "field 'rbBBD'", RadioButton.class);
    target.rbNHZ = Utils.findRequiredViewAsType(source, R.id.rbNHZ, "field 'rbNHZ'", RadioButton.class);
    target.rbDK = Utils.findRequiredViewAsType(source, R.id.rbDK, "field 'rbDK'", RadioButton.class);
    target.rbQT = Utils.findRequiredViewAsType(source, R.id.rbQT, "field 'rbQT'", RadioButton.class);
    target.tvQTRemark = Utils.findRequiredViewAsType(source, R.id.tvQTRemark, "field 'tvQTRemark'", TextView.class);
    target.rgLS = Utils.findRequiredViewAsType(source, R.id.rgLS, "field 'rgLS'", RadioGroup.class);
    target.cbHQ = Utils.findRequiredViewAsType(source, R.id.cbHQ, "field 'cbHQ'", CheckBox.class);
    target.layoutHQ = Utils.findRequiredViewAsType(source, R.id.layoutHQ, "field 'layoutHQ'", LinearLayout.class);
    target.cbWT = Utils.findRequiredViewAsType(source, R.id.cbWT, "field 'cbWT'", CheckBox.class);
    target.layoutWTNum = Utils.findRequiredViewAsType(source, R.id.layoutWTNum, "field 'layoutWTNum'", LinearLayout.class);
    target.tvWTNum = Utils.findRequiredViewAsType(source, R.id.tvWTNum, "field 'tvWTNum'", TextView.class);
    target.cbRB = Utils.findRequiredViewAsType(source, R.id.cbRB, "field 'cbRB'", CheckBox.class);
    target.cbDX = Utils.findRequiredViewAsType(source, R.id.cbDX, "field 'cbDX'", CheckBox.class);
    target.cbJCB = Utils.findRequiredViewAsType(source, R.id.cbJCB, "field 'cbJCB'", CheckBox.class);
    target.cbSYP = Utils.findRequiredViewAsType(source, R.id.cbSYP, "field 'cbSYP'", CheckBox.class);
    target.cbSP = Utils.findRequiredViewAsType(source, R.id.cbSP, "field 'cbSP'", CheckBox.class);
    target.tvSPNum = Utils.findRequiredViewAsType(source, R.id.tvSPNum, "field 'tvSPNum'", TextView.class);
    target.layoutSPNum = Utils.findRequiredViewAsType(source, R.id.layoutSPNum, "field 'layoutSPNum'", LinearLayout.class);
    target.cbHP = Utils.findRequiredViewAsType(source, R.id.cbHP, "field 'cbHP'", CheckBox.class);
    target.tvHPNum = Utils.findRequiredViewAsType(source, R.id.tvHPNum, "field 'tvHPNum'", TextView.class);
    target.layoutHPNum = Utils.findRequiredViewAsType(source, R.id.layoutHPNum, "field 'layoutHPNum'", LinearLayout.class);
    target.cbJGB = Utils.findRequiredViewAsType(source, R.id.cbJGB, "field 'cbJGB'", CheckBox.class);
    target.tvJFBNum = Utils.findRequiredViewAsType(source, R.id.tvJFBNum, "field 'tvJFBNum'", TextView.class);
    target.layoutJFBNum = Utils.findRequiredViewAsType(source, R.id.layoutJFBNum, "field 'layoutJFBNum'", LinearLayout.class);
    target.cbJHB = Utils.findRequiredViewAsType(source, R.id.cbJHB, "field 'cbJHB'", CheckBox.class);
    target.tvJHBNum = Utils.findRequiredViewAsType(source, R.id.tvJHBNum, "field 'tvJHBNum'", TextView.class);
    target.layoutJHBNum = Utils.findRequiredViewAsType(source, R.id.layoutJHBNum, "field 'layoutJHBNum'", LinearLayout.class);
    target.tvBangDaiReset = Utils.findRequiredViewAsType(source, R.id.tvBangDaiReset, "field 'tvBangDaiReset'", TextView.class);
    target.rbBDPT = Utils.findRequiredViewAsType(source, R.id.rbBDPT, "field 'rbBDPT'", RadioButton.class);
    target.rbBDHDJ = Utils.findRequiredViewAsType(source, R.id.rbBDHDJ, "field 'rbBDHDJ'", RadioButton.class);
    target.rbBDGBGD = Utils.findRequiredViewAsType(source, R.id.rbBDGBGD, "field 'rbBDGBGD'", RadioButton.class);
    target.rbBDGD = Utils.findRequiredViewAsType(source, R.id.rbBDGD, "field 'rbBDGD'", RadioButton.class);
    target.rgBD = Utils.findRequiredViewAsType(source, R.id.rgBD, "field 'rgBD'", RadioGroup.class);
    target.tvBDNum = Utils.findRequiredViewAsType(source, R.id.tvBDNum, "field 'tvBDNum'", TextView.class);
    // The grid is looked up as MyGirdView, so the layout element with this id must be that class
    // or a subclass of it.
    target.gVPhoto = Utils.findRequiredViewAsType(source, R.id.gVPhoto, "field 'gVPhoto'", MyGirdView.class);
    target.tvLsRemark = Utils.findRequiredViewAsType(source, R.id.tvLsRemark, "field 'tvLsRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeOrderLianShenDetailFragment target = this.target;
    // The first call leaves target null, so a repeat call throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, using the local copy taken above, so this binding
    // holds no reference to the fragment once unbind returns.
    this.target = null;

    // After these assignments the fragment no longer refers to its views, and any later read of
    // these fields, for instance from a listener set in initView, gets null.
    target.tvLianShenReset = null;
    target.tvLianShenK = null;
    target.tvLianShenG = null;
    target.tvLianShenKF = null;
    target.tvUseClothCount = null;
    target.tvSuitCount = null;
    target.rbBBD = null;
    target.rbNHZ = null;
    target.rbDK = null;
    target.rbQT = null;
    target.tvQTRemark = null;
    target.rgLS = null;
    target.cbHQ = null;
    target.layoutHQ = null;
    target.cbWT = null;
    target.layoutWTNum = null;
    target.tvWTNum = null;
    target.cbRB = null;
    target.cbDX = null;
    target.cbJCB = null;
    target.cbSYP = null;
    target.cbSP = null;
    target.tvSPNum = null;
    target.layoutSPNum = null;
    target.cbHP = null;
    target.tvHPNum = null;
    target.layoutHPNum = null;
    target.cbJGB = null;
    target.tvJFBNum = null;
    target.layoutJFBNum = null;
    target.cbJHB = null;
    target.tvJHBNum = null;
    target.layoutJHBNum = null;
    target.tvBangDaiReset = null;
    target.rbBDPT = null;
    target.rbBDHDJ = null;
    target.rbBDGBGD = null;
    target.rbBDGD = null;
    target.rgBD = null;
    target.tvBDNum = null;
    target.gVPhoto = null;
    target.tvLsRemark = null;
  }
}
