/*
 * Finds each of the thirteen child views of a store-order row by resource id and stores it in the
 * matching field of a StoreOrderAdapter.ViewHolder; unbind later sets all those fields back to
 * null. The constructor must run first, and unbind may run only once per binding.
 */
package com.fenrofen.clothhallapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class StoreOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays non-null until unbind runs, and null afterwards marks the
   * binding as cleared.
   */
  private StoreOrderAdapter.ViewHolder target;

  /**
   * Expects source to be the inflated row; each lookup fails with an exception naming the field if
   * the id is missing or the view has another type.
   */
  @UiThread
  public StoreOrderAdapter$ViewHolder_ViewBinding(StoreOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvHourseName = Utils.findRequiredViewAsType(source, R.id.tvHourseName, "field 'tvHourseName'", TextView.class);
    target.tvUseClothName = Utils.findRequiredViewAsType(source, R.id.tvUseClothName, "field 'tvUseClothName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tvAreaName, "field 'tvAreaName'", TextView.class);
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cbChoose, "field 'cbChoose'", CheckBox.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvCreateTemplate = Utils.findRequiredViewAsType(source, R.id.tvCreateTemplate, "field 'tvCreateTemplate'", TextView.class);
    target.tvQuHuoDate = Utils.findRequiredViewAsType(source, R.id.tvQuHuoDate, "field 'tvQuHuoDate'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layoutMoney, "field 'layoutMoney'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    // Bound with findRequiredView rather than the typed variant because the field is a plain View,
    // so no cast is checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and clears the field before nulling the views, so a second unbind
    // call hits the guard below instead of touching the holder again.
    StoreOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHourseName = null;
    target.tvUseClothName = null;
    target.tvStatus = null;
    target.tvAreaName = null;
    target.cbChoose = null;
    target.tvMoney = null;
    target.tvCreateTemplate = null;
    target.tvQuHuoDate = null;
    target.tvOrderNo = null;
    target.layoutMoney = null;
    target.tvDelete = null;
    target.line = null;
    target.imgPhoto = null;
  }
}
