/*
 * Binds the fragment's single pull-to-refresh list field to its view by id, and clears it again on
 * unbind, which may only run once.
 */
package com.fenrofen.clothhallapp.fragment.factory.enginnerorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FactoryEnginnerChildOrderCompletedListFragment_ViewBinding implements Unbinder {
  private FactoryEnginnerChildOrderCompletedListFragment target;

  @UiThread
  public FactoryEnginnerChildOrderCompletedListFragment_ViewBinding(
      FactoryEnginnerChildOrderCompletedListFragment target, View source) {
    this.target = target;

    // Fails with an exception naming myListView if the layout lacks that id or holds a view of
    // another type there.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryEnginnerChildOrderCompletedListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, the fragment's null checks make late handler messages and request
    // callbacks skip the list.
    target.myListView = null;
  }
}
