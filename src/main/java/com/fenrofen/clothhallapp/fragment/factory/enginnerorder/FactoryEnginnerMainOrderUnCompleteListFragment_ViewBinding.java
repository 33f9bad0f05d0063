/*
 * Wires the views of an unfinished-orders list fragment into its fields and sends pay-button
 * clicks to the fragment's onClick, then reverses all of it in unbind. The constructor looks up
 * each required view under the given root and assigns it to the target. The pay button is also
 * kept in a field of this class, so unbind can still reach it to detach its listener after the
 * target's own fields are cleared. unbind works once; a second call throws.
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

public class FactoryEnginnerMainOrderUnCompleteListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value here means the bindings are already gone.
   */
  private FactoryEnginnerMainOrderUnCompleteListFragment target;

  /**
   * Kept apart from target.btnPay because unbind nulls that field before it removes the listener.
   */
  private View btnPayView;

  @UiThread
  public FactoryEnginnerMainOrderUnCompleteListFragment_ViewBinding(
      final FactoryEnginnerMainOrderUnCompleteListFragment target, View source) {
    this.target = target;

    View view;
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
    target.cbAllChoose = Utils.findRequiredViewAsType(source, R.id.cbAllChoose, "field 'cbAllChoose'", CheckBox.class);
    target.tvSumMoney = Utils.findRequiredViewAsType(source, R.id.tvSumMoney, "field 'tvSumMoney'", TextView.class);
    // The pay button is looked up once, then used both as the typed field and as the click source,
    // unlike the plain field lookups.
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the previous
    // click has been handled.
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
    FactoryEnginnerMainOrderUnCompleteListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListView = null;
    target.cbAllChoose = null;
    target.tvSumMoney = null;
    target.btnPay = null;
    target.layoutButtomPay = null;

    // Removing the listener drops the view's reference to the anonymous listener, which still
    // holds the fragment.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
