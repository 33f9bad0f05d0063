/*
 * Connects OrderEditRecordsActivity to its layout. The constructor finds each required view by id
 * under a root view, stores it in the activity's fields and routes back-button clicks to the
 * activity's onClick. unbind reverses this so the activity no longer holds views, and it may
 * succeed only once per binding.
 */
package com.fenrofen.clothhallapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class OrderEditRecordsActivity_ViewBinding implements Unbinder {
  private OrderEditRecordsActivity target;

  private View btnBackView;

  @UiThread
  public OrderEditRecordsActivity_ViewBinding(OrderEditRecordsActivity target) {
    // The window's decor view is the root, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEditRecordsActivity_ViewBinding(final OrderEditRecordsActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception ButterKnife throws when the id is missing from
    // the layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgScanBarcodeBar = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    target.tvOrderEditRecords = Utils.findRequiredViewAsType(source, R.id.tvOrderEditRecords, "field 'tvOrderEditRecords'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEditRecordsActivity target = this.target;
    // Clearing target first makes a second call fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgScanBarcodeBar = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.tvOrderEditRecords = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
