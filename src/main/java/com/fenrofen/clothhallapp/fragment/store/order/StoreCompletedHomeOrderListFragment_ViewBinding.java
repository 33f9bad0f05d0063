/*
 * ButterKnife binding that assigns the fragment's myListView from the inflated layout and sets it
 * back to null on unbind.
 */
package com.fenrofen.clothhallapp.fragment.store.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class StoreCompletedHomeOrderListFragment_ViewBinding implements Unbinder {
    private StoreCompletedHomeOrderListFragment target;

    @UiThread
    public StoreCompletedHomeOrderListFragment_ViewBinding(StoreCompletedHomeOrderListFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with the myListView id or if that view is not a
        // PullToRefreshListView.
        target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreCompletedHomeOrderListFragment target = this.target;
        // Because target is cleared first, a second unbind throws instead of silently repeating
        // the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myListView = null;
    }
}
