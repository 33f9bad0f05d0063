/*
 * Wires FeedBackActivity's annotated fields and its click handler to views in the layout, and
 * undoes that wiring on unbind. The one-argument constructor searches the activity's decor view.
 * The two-argument constructor looks up each ID and fails with the quoted description if a
 * required view is absent or of the wrong type. It keeps the two clickable views so their
 * listeners can be removed later. unbind may run only once.
 */
package com.fenrofen.clothhallapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views to clear their
   * listeners.
   */
  private View btnBackView;
  private View btnSureView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener forwards a click to onClick through doClick and drops a repeat
    // click that arrives too soon after the first. Both buttons share the same target method,
    // which tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step.
    // A missing ID or a wrong class throws with the quoted field name.
    target.imgScanBarcodeBar = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    target.etFeedBack = Utils.findRequiredViewAsType(source, R.id.etFeedBack, "field 'etFeedBack'", EditText.class);
    target.etContentWay = Utils.findRequiredViewAsType(source, R.id.etContentWay, "field 'etContentWay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgScanBarcodeBar = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.etFeedBack = null;
    target.etContentWay = null;
    target.btnSure = null;

    // Removing the listeners stops a later click on a retained view from calling into the unbound
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
