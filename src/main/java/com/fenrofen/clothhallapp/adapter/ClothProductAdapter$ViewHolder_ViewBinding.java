/*
 * Finds the name, price, description and photo views of one cloth product row by id and assigns
 * them to a ViewHolder. On unbind it sets them back to null so the holder no longer refers to the
 * row's views.
 */
package com.fenrofen.clothhallapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class ClothProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClothProductAdapter.ViewHolder target;

  @UiThread
  public ClothProductAdapter$ViewHolder_ViewBinding(ClothProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if an id is absent or maps to a view of another
    // type.
    target.tvClothProductName = Utils.findRequiredViewAsType(source, R.id.tvClothProductName, "field 'tvClothProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClothProductAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClothProductName = null;
    target.tvPrice = null;
    target.tvDes = null;
    target.imgPhoto = null;
  }
}
