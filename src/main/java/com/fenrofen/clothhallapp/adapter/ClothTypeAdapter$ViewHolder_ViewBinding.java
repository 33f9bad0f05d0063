/*
 * Binds the first-letter and category-name text views of one cloth type row to its ViewHolder by
 * id, and sets them to null on unbind.
 */
package com.fenrofen.clothhallapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class ClothTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClothTypeAdapter.ViewHolder target;

  @UiThread
  public ClothTypeAdapter$ViewHolder_ViewBinding(ClothTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type raises an exception that names the field.
    target.tvFirstLetter = Utils.findRequiredViewAsType(source, R.id.tvFirstLetter, "field 'tvFirstLetter'", TextView.class);
    target.tvClothTypeName = Utils.findRequiredViewAsType(source, R.id.tvClothTypeName, "field 'tvClothTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClothTypeAdapter.ViewHolder target = this.target;
    // Throws if unbind is called again after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstLetter = null;
    target.tvClothTypeName = null;
  }
}
