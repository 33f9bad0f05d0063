/*
 * Binds the fragment's list, select-all checkbox, total-amount text, pay button and pay bar from
 * an inflated layout into the fragment's fields, and routes pay-button clicks to the fragment's
 * onClick. The constructor must run before unbind, which nulls every bound field and detaches the
 * click listener; calling unbind a second time throws.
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

public class StoreOtherEnginnerOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings were already cleared.
   */
  private StoreOtherEnginnerOrderListFragment target;

  /**
   * Kept apart from target.btnPay so unbind can still reach the button to remove its listener
   * after nulling the fragment's fields.
   */
  private View btnPayView;

  @UiThread
  public StoreOtherEnginnerOrderListFragment_ViewBinding(final StoreOtherEnginnerOrderListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class, so a layout mismatch fails here at bind time.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
    target.cbAllChoose = Utils.findRequiredViewAsType(source, R.id.cbAllChoose, "field 'cbAllChoose'", CheckBox.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tvSumMoney, "field 'tvSumMoney'", TextView.class);
    // One lookup serves both the field and the click handler, so it is cast separately below.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // The debouncing listener drops repeat clicks arriving in quick succession before forwarding
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutButtomPay = Utils.findRequiredViewAsType(source, R.id.layoutButtomPay, "field 'layoutButtomPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOtherEnginnerOrderListFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListView = null;
    target.cbAllChoose = null;
    target.tvSumMoney = null;
    target.btnPay = null;
    target.layoutButtomPay = null;

    // Detaching the listener stops the button from holding a reference to the fragment after
    // unbind.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
