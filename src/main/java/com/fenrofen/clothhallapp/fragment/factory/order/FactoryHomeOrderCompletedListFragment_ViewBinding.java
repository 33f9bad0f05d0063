/*
 * Wires the date views and list of the completed-orders fragment into its fields and sends taps on
 * either date view to the fragment's onClick. The constructor resolves each required view under
 * the root and assigns it to the target. Both clickable views are also kept in fields of this
 * class, so unbind can detach their listeners after nulling the target's fields. A second unbind
 * throws.
 */
package com.fenrofen.clothhallapp.fragment.factory.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FactoryHomeOrderCompletedListFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null here means the bindings were already released.
   */
  private FactoryHomeOrderCompletedListFragment target;

  /**
   * Kept so unbind can still reach the view after target.tvStartDate is cleared.
   */
  private View tvStartDateView;

  private View tvEndDateView;

  @UiThread
  public FactoryHomeOrderCompletedListFragment_ViewBinding(
      final FactoryHomeOrderCompletedListFragment target, View source) {
    this.target = target;

    View view;
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
    // One lookup serves both as the typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    // Both date views share the fragment's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryHomeOrderCompletedListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    // Detaching the listeners drops the views' references to the fragment.
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
  }
}
