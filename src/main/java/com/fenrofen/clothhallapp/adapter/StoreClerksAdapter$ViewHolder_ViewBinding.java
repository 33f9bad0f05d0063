/*
 * Binds the name, job title, phone, edit and delete labels of a store clerk row to the view
 * holder's fields, and releases them later.
 */
package com.fenrofen.clothhallapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class StoreClerksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreClerksAdapter.ViewHolder target;

  @UiThread
  public StoreClerksAdapter$ViewHolder_ViewBinding(StoreClerksAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each of the five lookups throws if item_store_clerks has no view with that id or it is not a
    // TextView, so the layout must supply all of them.
    target.tvStoreClerkName = Utils.findRequiredViewAsType(source, R.id.tvStoreClerkName, "field 'tvStoreClerkName'", TextView.class);
    target.tvStoreClerkJob = Utils.findRequiredViewAsType(source, R.id.tvStoreClerkJob, "field 'tvStoreClerkJob'", TextView.class);
    target.tvStoreClerkPhone = Utils.findRequiredViewAsType(source, R.id.tvStoreClerkPhone, "field 'tvStoreClerkPhone'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreClerksAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind call fail at the check above. Nulling every
    // field then lets the holder drop the row's views.
    this.target = null;

    target.tvStoreClerkName = null;
    target.tvStoreClerkJob = null;
    target.tvStoreClerkPhone = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
