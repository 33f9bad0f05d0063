/*
 * Connects the fragment's five annotated view fields to views found by id in the inflated layout
 * and routes taps on btnPay to the fragment's onClick. Each lookup throws if the id is missing or
 * the view has the wrong type. unbind clears the fields, detaches the click listener, and throws
 * IllegalStateException on a second call.
 */
package com.fenrofen.clothhallapp.fragment.factory.enginnerorder;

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

public class FactoryEnginnerMainOrderCompletedListFragment_ViewBinding implements Unbinder {
  private FactoryEnginnerMainOrderCompletedListFragment target;

  /**
   * Holds the pay button so unbind can remove its listener after the target's field is cleared.
   */
  private View view2131296312;

  @UiThread
  public FactoryEnginnerMainOrderCompletedListFragment_ViewBinding(final FactoryEnginnerMainOrderCompletedListFragment target, View source) {
    this.target = target;

    View view;
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
    target.cbAllChoose = Utils.findRequiredViewAsType(source, R.id.cbAllChoose, "field 'cbAllChoose'", CheckBox.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tvSumMoney, "field 'tvSumMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    view2131296312 = view;
    // The debouncing listener drops taps that arrive before it re-enables itself on the next
    // main-loop pass.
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
    FactoryEnginnerMainOrderCompletedListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above instead of touching null
    // fields.
    this.target = null;

    target.myListView = null;
    target.cbAllChoose = null;
    target.tvSumMoney = null;
    target.btnPay = null;
    target.layoutButtomPay = null;

    view2131296312.setOnClickListener(null);
    view2131296312 = null;
  }
}
