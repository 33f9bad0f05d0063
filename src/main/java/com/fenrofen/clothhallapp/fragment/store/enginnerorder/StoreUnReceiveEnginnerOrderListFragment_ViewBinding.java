/*
 * Binds the receive-list fragment's list, select-all box, confirm button and bottom bar to views
 * in its inflated layout and sends confirm taps to the fragment's onClick. Every view is required,
 * so a missing or mistyped view fails when the binding is built. unbind nulls those fields and
 * removes the button's listener, and it throws if called a second time.
 */
package com.fenrofen.clothhallapp.fragment.store.enginnerorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class StoreUnReceiveEnginnerOrderListFragment_ViewBinding implements Unbinder {
  private StoreUnReceiveEnginnerOrderListFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's btnSure field is cleared.
   */
  private View btnSureView;

  @UiThread
  public StoreUnReceiveEnginnerOrderListFragment_ViewBinding(
      final StoreUnReceiveEnginnerOrderListFragment target, View source) {
    this.target = target;

    View view;
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
    target.cbAllChoose = Utils.findRequiredViewAsType(source, R.id.cbAllChoose, "field 'cbAllChoose'", CheckBox.class);
    // Looked up as a plain View so the same reference can fill the typed field and receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // Debouncing drops a click that arrives while an earlier one is still being handled, so one
    // rapid double tap sends a single batch request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutButtomPay = Utils.findRequiredViewAsType(source, R.id.layoutButtomPay, "field 'layoutButtomPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreUnReceiveEnginnerOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind reaches the guard above and throws.
    this.target = null;

    target.myListView = null;
    target.cbAllChoose = null;
    target.btnSure = null;
    target.layoutButtomPay = null;

    // Without this the button's listener would keep the fragment reachable after its views are
    // released.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
