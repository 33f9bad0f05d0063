/*
 * Binds the pay-list fragment's view fields to views in its inflated layout and sends taps on the
 * pay button to the fragment's onClick. The constructor finds every view at once, so a view
 * missing from the layout or of the wrong type fails at bind time, not later. unbind clears those
 * fields and the button's listener, and a second call throws, so each binding is unbound at most
 * once.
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

public class StoreUnPayEnginnerOrderListFragment_ViewBinding implements Unbinder {
  private StoreUnPayEnginnerOrderListFragment target;

  /**
   * Held so unbind can still detach the click listener after the fragment's btnPay field has been
   * set to null.
   */
  private View btnPayView;

  @UiThread
  public StoreUnPayEnginnerOrderListFragment_ViewBinding(
      final StoreUnPayEnginnerOrderListFragment target, View source) {
    this.target = target;

    View view;
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
    target.cbAllChoose = Utils.findRequiredViewAsType(source, R.id.cbAllChoose, "field 'cbAllChoose'", CheckBox.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tvSumMoney, "field 'tvSumMoney'", TextView.class);
    // The pay button is looked up as a plain View first because the same reference is needed both
    // for the typed field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap on pay reaches onClick once.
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
    StoreUnPayEnginnerOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the guard above.
    this.target = null;

    target.myListView = null;
    target.cbAllChoose = null;
    target.tvSumMoney = null;
    target.btnPay = null;
    target.layoutButtomPay = null;

    // Removing the listener stops the button from keeping the fragment reachable through the
    // anonymous listener.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
