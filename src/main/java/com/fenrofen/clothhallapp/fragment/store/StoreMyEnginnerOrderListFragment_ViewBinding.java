/*
 * Connects StoreMyEnginnerOrderListFragment's view fields and its imgDel click handler to an
 * inflated layout, and undoes that in unbind. The constructor runs from ButterKnife.bind in
 * onCreateView and unbind runs from onDestroyView, so the fragment's view fields are set only
 * between those two calls.
 */
package com.fenrofen.clothhallapp.fragment.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class StoreMyEnginnerOrderListFragment_ViewBinding implements Unbinder {
  private StoreMyEnginnerOrderListFragment target;

  private View viewImgDel;

  @UiThread
  public StoreMyEnginnerOrderListFragment_ViewBinding(
      final StoreMyEnginnerOrderListFragment target, View source) {
    this.target = target;

    View view;
    target.imgScanBarcode = Utils.findRequiredViewAsType(source, R.id.imgScanBarcode, "field 'imgScanBarcode'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // imgDel is looked up once as a plain View because it serves both the field and the click
    // handler. It is kept in viewImgDel so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onClick'");
    target.imgDel = Utils.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    viewImgDel = view;
    // DebouncingOnClickListener drops a click that comes right after another, so rapid taps on
    // imgDel reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMyEnginnerOrderListFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgScanBarcode = null;
    target.etSearch = null;
    target.imgDel = null;
    target.tvSearch = null;
    target.myListView = null;

    viewImgDel.setOnClickListener(null);
    viewImgDel = null;
  }
}
