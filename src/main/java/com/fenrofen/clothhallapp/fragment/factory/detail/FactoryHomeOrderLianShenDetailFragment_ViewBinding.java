/*
 * Connects the lianshen detail fragment's bound fields to the views of its inflated layout, and
 * later releases them. The constructor resolves forty-two ids under the given root, each one
 * required, so a missing id or a view of another class throws. unbind must follow once; it drops
 * the fragment reference and then nulls every field the constructor set, in the same grouping.
 */
package com.fenrofen.clothhallapp.fragment.factory.detail;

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

public class FactoryHomeOrderLianShenDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a repeated unbind fail.
   */
  private FactoryHomeOrderLianShenDetailFragment target;

  @UiThread
  public FactoryHomeOrderLianShenDetailFragment_ViewBinding(
      FactoryHomeOrderLianShenDetailFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the exception message when this id cannot be found
    // under source or has the wrong type.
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
    // The fragment sets rgLS's listener in initView, so this lookup must have run before that
    // method is reached.
    target.rgLS = Utils.findRequiredViewAsType(source, R.id.rgLS, "field 'rgLS'", RadioGroup.class);
    target.cbHQ = Utils.findRequiredViewAsType(source, R.id.cbHQ, "field 'cbHQ'", CheckBox.class);
    target.layoutHQ = Utils.findRequiredViewAsType(source, R.id.layoutHQ, "field 'layoutHQ'", LinearLayout.class);
    target.cbWT = Utils.findRequiredViewAsType(source, R.id.cbWT, "field 'cbWT'", CheckBox.class);
    target.tvWTNum = Utils.findRequiredViewAsType(source, R.id.tvWTNum, "field 'tvWTNum'", TextView.class);
    target.cbRB = Utils.findRequiredViewAsType(source, R.id.cbRB, "field 'cbRB'", CheckBox.class);
    target.cbDX = Utils.findRequiredViewAsType(source, R.id.cbDX, "field 'cbDX'", CheckBox.class);
    target.cbJCB = Utils.findRequiredViewAsType(source, R.id.cbJCB, "field 'cbJCB'", CheckBox.class);
    target.cbSYP = Utils.findRequiredViewAsType(source, R.id.cbSYP, "field 'cbSYP'", CheckBox.class);
    target.cbSP = Utils.findRequiredViewAsType(source, R.id.cbSP, "field 'cbSP'", CheckBox.class);
    target.tvSPNum = Utils.findRequiredViewAsType(source, R.id.tvSPNum, "field 'tvSPNum'", TextView.class);
    // The count rows such as layoutSPNum are bound separately from their check boxes, because the
    // fragment's listeners change the row's visibility rather than the check box itself.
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
    // Resolved as the app's MyGirdView class, so the layout must declare that class or a subclass
    // at this id.
    target.gVPhoto = Utils.findRequiredViewAsType(source, R.id.gVPhoto, "field 'gVPhoto'", MyGirdView.class);
    target.tvLsRemark = Utils.findRequiredViewAsType(source, R.id.tvLsRemark, "field 'tvLsRemark'", TextView.class);
    // Bound last though it belongs with cbWT; each lookup is independent, so the order of lookups
    // does not matter.
    target.layoutWTNum = Utils.findRequiredViewAsType(source, R.id.layoutWTNum, "field 'layoutWTNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryHomeOrderLianShenDetailFragment target = this.target;
    // A second unbind throws here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding no longer refers to the fragment once
    // unbinding starts.
    this.target = null;

    // Any field added to the fragment's bindings needs a lookup in the constructor and a matching
    // null assignment in this list.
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
    // The photo grid field is released along with the other views; the adapter the fragment
    // attached to it is a separate field that this method leaves alone.
    target.gVPhoto = null;
    target.tvLsRemark = null;
    target.layoutWTNum = null;
  }
}
