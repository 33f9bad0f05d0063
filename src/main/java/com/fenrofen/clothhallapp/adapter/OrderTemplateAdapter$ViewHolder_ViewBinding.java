/*
 * Binds the checkbox and name label of an order template row to the view holder's fields, and
 * releases them on unbind.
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

public class OrderTemplateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderTemplateAdapter.ViewHolder target;

  @UiThread
  public OrderTemplateAdapter$ViewHolder_ViewBinding(OrderTemplateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if item_order_template lacks the id or the view has a different type.
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cbChoose, "field 'cbChoose'", CheckBox.class);
    target.tvOrderTemplateName = Utils.findRequiredViewAsType(source, R.id.tvOrderTemplateName, "field 'tvOrderTemplateName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTemplateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind call fail at the check above. The fields are
    // then nulled so the holder drops the row's views.
    this.target = null;

    target.cbChoose = null;
    target.tvOrderTemplateName = null;
  }
}
