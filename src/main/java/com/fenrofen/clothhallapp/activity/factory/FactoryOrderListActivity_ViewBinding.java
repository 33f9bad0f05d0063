/*
 * Connects FactoryOrderListActivity's annotated fields to the views found by id under a root view,
 * and routes scan button clicks to the activity's onClick. unbind reverses both. The one-argument
 * constructor uses the window's decor view as the root, so it needs the activity's content to be
 * set first. unbind clears target before anything else, so a second call throws instead of working
 * on null fields.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FactoryOrderListActivity_ViewBinding implements Unbinder {
  private FactoryOrderListActivity target;

  /**
   * Kept apart from target.btnScan so unbind can still remove the listener after the activity's
   * field has been nulled.
   */
  private View btnScanView;

  @UiThread
  public FactoryOrderListActivity_ViewBinding(FactoryOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryOrderListActivity_ViewBinding(final FactoryOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // both the field and the method, for that error message.
    view = Utils.findRequiredView(source, R.id.btnScan, "field 'btnScan' and method 'onClick'");
    target.btnScan = Utils.castView(view, R.id.btnScan, "field 'btnScan'", ImageButton.class);
    btnScanView = view;
    // Clicks reach the activity's onClick through DebouncingOnClickListener's doClick. That
    // onClick runs the camera permission and scan flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views that have no click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryOrderListActivity target = this.target;
    // The null check makes a repeated unbind an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnScan = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.myListView = null;

    // Removing the listener stops the button from calling into an activity whose bindings have
    // been cleared.
    btnScanView.setOnClickListener(null);
    btnScanView = null;
  }
}
