/*
 * Assigns the views of StoreCompletedEnginnerOrderListFragment from its inflated layout and routes
 * pay-button clicks to its onClick, then reverses all of this on unbind. The constructor runs on
 * the UI thread during ButterKnife.bind, and unbind may be called only once afterwards.
 */
package com.fenrofen.clothhallapp.fragment.store.enginnerorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class StoreCompletedEnginnerOrderListFragment_ViewBinding implements Unbinder {
  private StoreCompletedEnginnerOrderListFragment target;

  private View btnPayView;

  @UiThread
  public StoreCompletedEnginnerOrderListFragment_ViewBinding(
      final StoreCompletedEnginnerOrderListFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
    target.cbAllChoose = Utils.findRequiredViewAsType(source, R.id.cbAllChoose, "field 'cbAllChoose'", CheckBox.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tvSumMoney, "field 'tvSumMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    // The button view is kept so unbind can detach its listener later; DebouncingOnClickListener
    // drops a second click that arrives before the main thread has handled the first.
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutButtomPay = Utils.findRequiredViewAsType(source, R.id.layoutButtomPay, "field 'layoutButtomPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCompletedEnginnerOrderListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing, and the target is cleared before
    // the fields so a repeat is caught at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListView = null;
    target.cbAllChoose = null;
    target.tvSumMoney = null;
    target.btnPay = null;
    target.layoutButtomPay = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
