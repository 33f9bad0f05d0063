/*
 * Binds the category fragment's five view fields from the inflated layout and clears them again on
 * unbind; no click listeners are attached here.
 */
package com.fenrofen.clothhallapp.fragment.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class StoreClothTypeFragment_ViewBinding implements Unbinder  {
    private StoreClothTypeFragment target;

    @UiThread
    public StoreClothTypeFragment_ViewBinding(StoreClothTypeFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is not of the requested type, so the
        // layout must contain all five.
        target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.imgScanBarcodeBar = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreClothTypeFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling myListView is what lets the fragment's handler and HTTP callback detect a
        // destroyed view.
        target.myListView = null;
        target.btnBack = null;
        target.imgScanBarcodeBar = null;
        target.tvTitle = null;
        target.btnPublic = null;
    }
}
