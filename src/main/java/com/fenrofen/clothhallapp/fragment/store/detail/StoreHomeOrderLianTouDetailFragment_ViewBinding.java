/*
 * Fills each view field of StoreHomeOrderLianTouDetailFragment with the widget that has the
 * matching id in a given view tree, and clears the fields again through the butterknife Unbinder
 * contract. The constructor has to run after the layout is inflated, because every lookup needs
 * its widget to be present. unbind() may be called once; it sets every field the constructor
 * filled back to null.
 */
package com.fenrofen.clothhallapp.fragment.store.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.view.MyGirdView;

public class StoreHomeOrderLianTouDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind(); null means the bindings have been
   * cleared.
   */
  private StoreHomeOrderLianTouDetailFragment target;

  @UiThread
  public StoreHomeOrderLianTouDetailFragment_ViewBinding(StoreHomeOrderLianTouDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found in source or the view is not of the
    // given class, and the quoted field name goes into that error. Lookups run in this order, so
    // the first failure leaves the later fields unset.
    target.tvLianTouReset = Utils.findRequiredViewAsType(source, R.id.tvLianTouReset, "field 'tvLianTouReset'", TextView.class);
    target.tvLTlg = Utils.findRequiredViewAsType(source, R.id.tvLTlg, "field 'tvLTlg'", TextView.class);
    target.tvLTz = Utils.findRequiredViewAsType(source, R.id.tvLTz, "field 'tvLTz'", TextView.class);
    target.tvLTyg = Utils.findRequiredViewAsType(source, R.id.tvLTyg, "field 'tvLTyg'", TextView.class);
    target.rbLtPTTY = Utils.findRequiredViewAsType(source, R.id.rbLtPTTY, "field 'rbLtPTTY'", RadioButton.class);
    target.rbLtCZ = Utils.findRequiredViewAsType(source, R.id.rbLtCZ, "field 'rbLtCZ'", RadioButton.class);
    target.rbLtPP = Utils.findRequiredViewAsType(source, R.id.rbLtPP, "field 'rbLtPP'", RadioButton.class);
    target.rbQT = Utils.findRequiredViewAsType(source, R.id.rbQT, "field 'rbQT'", RadioButton.class);
    target.tvQTRemark = Utils.findRequiredViewAsType(source, R.id.tvQTRemark, "field 'tvQTRemark'", TextView.class);
    target.rgLianTou = Utils.findRequiredViewAsType(source, R.id.rgLianTou, "field 'rgLianTou'", RadioGroup.class);
    target.rbLtOnlyOneC = Utils.findRequiredViewAsType(source, R.id.rbLtOnlyOneC, "field 'rbLtOnlyOneC'", RadioButton.class);
    target.rbLtDoubleC = Utils.findRequiredViewAsType(source, R.id.rbLtDoubleC, "field 'rbLtDoubleC'", RadioButton.class);
    target.rbLtThreeC = Utils.findRequiredViewAsType(source, R.id.rbLtThreeC, "field 'rbLtThreeC'", RadioButton.class);
    target.rgLtCNum = Utils.findRequiredViewAsType(source, R.id.rgLtCNum, "field 'rgLtCNum'", RadioGroup.class);
    target.cbLtGC = Utils.findRequiredViewAsType(source, R.id.cbLtGC, "field 'cbLtGC'", CheckBox.class);
    target.tvLtRemark = Utils.findRequiredViewAsType(source, R.id.tvLtRemark, "field 'tvLtRemark'", TextView.class);
    target.gVPhoto = Utils.findRequiredViewAsType(source, R.id.gVPhoto, "field 'gVPhoto'", MyGirdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeOrderLianTouDetailFragment target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding also drops its own reference to the fragment.
    this.target = null;

    // Each field set in the constructor is nulled, so the fragment holds no widget references
    // after unbinding; fields it never bound, such as homeOrder and mPhotoAdapter, are left alone.
    target.tvLianTouReset = null;
    target.tvLTlg = null;
    target.tvLTz = null;
    target.tvLTyg = null;
    target.rbLtPTTY = null;
    target.rbLtCZ = null;
    target.rbLtPP = null;
    target.rbQT = null;
    target.tvQTRemark = null;
    target.rgLianTou = null;
    target.rbLtOnlyOneC = null;
    target.rbLtDoubleC = null;
    target.rbLtThreeC = null;
    target.rgLtCNum = null;
    target.cbLtGC = null;
    target.tvLtRemark = null;
    target.gVPhoto = null;
  }
}
