/*
 * Finds the six child views of one order-detail row in a given root view and stores them in an
 * EnginnerOrderDetailsAdapter.ViewHolder. unbind later sets those fields back to null. The
 * constructor must run on the UI thread. unbind may be called only once: a second call finds no
 * target and throws.
 */
package com.fenrofen.clothhallapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class EnginnerOrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private EnginnerOrderDetailsAdapter.ViewHolder target;

  @UiThread
  public EnginnerOrderDetailsAdapter$ViewHolder_ViewBinding(
      EnginnerOrderDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view found is not of the stated type.
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    target.tvHourseNumber = Utils.findRequiredViewAsType(source, R.id.tvHourseNumber, "field 'tvHourseNumber'", TextView.class);
    target.tvUseClothName = Utils.findRequiredViewAsType(source, R.id.tvUseClothName, "field 'tvUseClothName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cbChoose, "field 'cbChoose'", CheckBox.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnginnerOrderDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a repeated unbind fails at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.tvFloor = null;
    target.tvHourseNumber = null;
    target.tvUseClothName = null;
    target.tvStatus = null;
    target.cbChoose = null;
    target.tvOrderNo = null;
  }
}
