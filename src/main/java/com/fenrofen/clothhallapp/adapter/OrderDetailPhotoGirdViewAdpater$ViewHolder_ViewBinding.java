/*
 * Binds the two image views of a photo grid cell to the view holder's fields and releases them
 * later. Each inflated cell looks up its views by id once, rather than on every bind.
 */
package com.fenrofen.clothhallapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class OrderDetailPhotoGirdViewAdpater$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailPhotoGirdViewAdpater.ViewHolder target;

  @UiThread
  public OrderDetailPhotoGirdViewAdpater$ViewHolder_ViewBinding(
      OrderDetailPhotoGirdViewAdpater.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id, or if the view is not an
    // ImageView, so item_gv_photo must provide both.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.imgDel, "field 'imgDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailPhotoGirdViewAdpater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the check above.
    // Nulling the fields stops the holder from keeping the cell's views.
    this.target = null;

    target.imgPhoto = null;
    target.imgDel = null;
  }
}
