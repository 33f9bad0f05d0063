/*
 * Binds one FactoryCompletedHomeOrderAdapter.ViewHolder to the views of an inflated row, then
 * releases them. The constructor looks up each view in source by id and required class and stores
 * it in the matching holder field. unbind clears those fields and the stored target. The
 * constructor must run first, and unbind may run only once.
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

public class FactoryCompletedHomeOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private FactoryCompletedHomeOrderAdapter.ViewHolder target;

  @UiThread
  public FactoryCompletedHomeOrderAdapter$ViewHolder_ViewBinding(
      FactoryCompletedHomeOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // so the row layout must contain all eleven views.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvHourseName = Utils.findRequiredViewAsType(source, R.id.tvHourseName, "field 'tvHourseName'", TextView.class);
    target.tvUseClothName = Utils.findRequiredViewAsType(source, R.id.tvUseClothName, "field 'tvUseClothName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tvAreaName, "field 'tvAreaName'", TextView.class);
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cbChoose, "field 'cbChoose'", CheckBox.class);
    target.tvCreateOrderDate = Utils.findRequiredViewAsType(source, R.id.tvCreateOrderDate, "field 'tvCreateOrderDate'", TextView.class);
    target.tvTakeGoodDate = Utils.findRequiredViewAsType(source, R.id.tvTakeGoodDate, "field 'tvTakeGoodDate'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.layoutOrderTitle = Utils.findRequiredViewAsType(source, R.id.layoutOrderTitle, "field 'layoutOrderTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryCompletedHomeOrderAdapter.ViewHolder target = this.target;
    // On a second call target is already null, so this throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the holder even if a later step
    // fails.
    this.target = null;

    // Dropping every view reference lets the holder outlive its row without keeping the row's
    // views alive.
    target.tvStoreName = null;
    target.tvHourseName = null;
    target.tvUseClothName = null;
    target.tvStatus = null;
    target.tvAreaName = null;
    target.cbChoose = null;
    target.tvCreateOrderDate = null;
    target.tvTakeGoodDate = null;
    target.tvOrderNo = null;
    target.imgPhoto = null;
    target.layoutOrderTitle = null;
  }
}
