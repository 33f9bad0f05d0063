/*
 * Looks up the checkbox and name text view of one order-template row by id and stores them in a
 * ViewHolder, then clears those references again on unbind.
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

public class ChooseOrderTemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseOrderTemplateAdapter.ViewHolder target;

  @UiThread
  public ChooseOrderTemplateAdapter$ViewHolder_ViewBinding(ChooseOrderTemplateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the row layout lacks the id or the
    // view there has another type.
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cbChoose, "field 'cbChoose'", CheckBox.class);
    target.tvOrderTemplateName = Utils.findRequiredViewAsType(source, R.id.tvOrderTemplateName, "field 'tvOrderTemplateName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOrderTemplateAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbChoose = null;
    target.tvOrderTemplateName = null;
  }
}
