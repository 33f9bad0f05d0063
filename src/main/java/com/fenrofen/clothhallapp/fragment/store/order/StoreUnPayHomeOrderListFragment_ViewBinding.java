/*
 * Connects the fragment's view fields to views found by id in its inflated layout, and sends
 * btnPay clicks to the fragment's onClick. unbind reverses this by setting every bound field to
 * null and removing the click listener.
 */
package com.fenrofen.clothhallapp.fragment.store.order;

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

public class StoreUnPayHomeOrderListFragment_ViewBinding implements Unbinder {
  private StoreUnPayHomeOrderListFragment target;

  private View btnPayView;

  @UiThread
  public StoreUnPayHomeOrderListFragment_ViewBinding(final StoreUnPayHomeOrderListFragment target,
      View source) {
    this.target = target;

    View view;
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
    target.cbAllChoose = Utils.findRequiredViewAsType(source, R.id.cbAllChoose, "field 'cbAllChoose'", CheckBox.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tvSumMoney, "field 'tvSumMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // A debouncing listener, so quick repeated taps on btnPay do not each reach onClick.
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
    StoreUnPayHomeOrderListFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListView = null;
    target.cbAllChoose = null;
    target.tvSumMoney = null;
    target.btnPay = null;
    target.layoutButtomPay = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
