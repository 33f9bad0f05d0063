/*
 * Looks up the photo and delete-icon image views of one grid cell by id, stores them in its
 * ViewHolder, and sets them to null on unbind.
 */
package com.fenrofen.clothhallapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class EditOrderPhotoGirdViewAdpater$ViewHolder_ViewBinding implements Unbinder {
  private EditOrderPhotoGirdViewAdpater.ViewHolder target;

  @UiThread
  public EditOrderPhotoGirdViewAdpater$ViewHolder_ViewBinding(
      EditOrderPhotoGirdViewAdpater.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not an ImageView.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.imgDel, "field 'imgDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditOrderPhotoGirdViewAdpater.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPhoto = null;
    target.imgDel = null;
  }
}
