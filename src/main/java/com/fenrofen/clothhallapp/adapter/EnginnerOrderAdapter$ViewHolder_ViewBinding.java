/*
 * Finds the six child views of one order row in a given root view and stores them in the fields of
 * an EnginnerOrderAdapter.ViewHolder. unbind later sets those fields back to null. The constructor
 * must run on the UI thread. unbind may be called only once: a second call finds no target and
 * throws.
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

public class EnginnerOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private EnginnerOrderAdapter.ViewHolder target;

  @UiThread
  public EnginnerOrderAdapter$ViewHolder_ViewBinding(EnginnerOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view found is not of the stated type.
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cbChoose, "field 'cbChoose'", CheckBox.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvCompleteDate = Utils.findRequiredViewAsType(source, R.id.tvCompleteDate, "field 'tvCompleteDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnginnerOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means a repeated unbind fails at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.cbChoose = null;
    target.tvProjectName = null;
    target.tvCustomerName = null;
    target.tvCompleteDate = null;
    target.tvStatus = null;
    target.tvOrderNo = null;
  }
}
