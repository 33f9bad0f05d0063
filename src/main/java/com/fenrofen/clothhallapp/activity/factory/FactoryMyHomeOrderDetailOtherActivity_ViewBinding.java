/*
 * Binds FactoryMyHomeOrderDetailOtherActivity's header, action buttons and seven photo sections to
 * its layout, routes five clickable views to the activity's one onClick, and reverses all of it in
 * unbind. Lookups run in source order, and the first missing or mistyped id throws. Unbind clears
 * the target's fields, then detaches the listeners through views saved in this class's own fields.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.view.MyGirdView;

public class FactoryMyHomeOrderDetailOtherActivity_ViewBinding implements Unbinder {
  private FactoryMyHomeOrderDetailOtherActivity target;

  /**
   * Saved copies of the clickable views. unbind needs them after the target's matching fields are
   * already null.
   */
  private View viewBtnBack;

  private View viewBtnPublic;

  private View viewTvOrderEditRecords;

  private View viewBtnComplete;

  private View viewBtnPause;

  @UiThread
  public FactoryMyHomeOrderDetailOtherActivity_ViewBinding(
      FactoryMyHomeOrderDetailOtherActivity target) {
    // Delegates with the decor view as the root, which works only once the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryMyHomeOrderDetailOtherActivity_ViewBinding(
      final FactoryMyHomeOrderDetailOtherActivity target, View source) {
    // The final parameter is captured by every listener below, so each click is forwarded to this
    // same activity instance.
    this.target = target;

    View view;
    // The untyped view is kept for attaching the listener and for saving in viewBtnBack. castView
    // then checks that it really is an ImageButton.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    // Debouncing suppresses a click that comes before the previous click's re-enable post has run,
    // so rapid taps do not call onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // imgScanBarcode and tvTitle are display-only here: typed lookups with no listener.
    target.imgScanBarcode = Utils.findRequiredViewAsType(source, R.id.imgScanBarcode, "field 'imgScanBarcode'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPublic, "field 'btnPublic' and method 'onClick'");
    target.btnPublic = Utils.castView(view, R.id.btnPublic, "field 'btnPublic'", Button.class);
    viewBtnPublic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderDetailContent = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailContent, "field 'tvOrderDetailContent'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // tvOrderEditRecords is a TextView but is still clickable. onClick receives it like the
    // buttons and must branch on its id.
    view = Utils.findRequiredView(source, R.id.tvOrderEditRecords, "field 'tvOrderEditRecords' and method 'onClick'");
    target.tvOrderEditRecords = Utils.castView(view, R.id.tvOrderEditRecords, "field 'tvOrderEditRecords'", TextView.class);
    viewTvOrderEditRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btnComplete, "field 'btnComplete'", Button.class);
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPause, "field 'btnPause' and method 'onClick'");
    target.btnPause = Utils.castView(view, R.id.btnPause, "field 'btnPause'", Button.class);
    viewBtnPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike the other buttons, btnApprove gets no click handler from this class.
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    // Each of the seven photo sections binds a MyGirdView and a LinearLayout as a pair, and none
    // of them receives a listener.
    target.gvLianShenPhoto = Utils.findRequiredViewAsType(source, R.id.gvLianShenPhoto, "field 'gvLianShenPhoto'", MyGirdView.class);
    target.layoutLianShenPhoto = Utils.findRequiredViewAsType(source, R.id.layoutLianShenPhoto, "field 'layoutLianShenPhoto'", LinearLayout.class);
    target.gvLianTouPhoto = Utils.findRequiredViewAsType(source, R.id.gvLianTouPhoto, "field 'gvLianTouPhoto'", MyGirdView.class);
    target.layoutLianTouPhoto = Utils.findRequiredViewAsType(source, R.id.layoutLianTouPhoto, "field 'layoutLianTouPhoto'", LinearLayout.class);
    target.gvLuoMaLianPhoto = Utils.findRequiredViewAsType(source, R.id.gvLuoMaLianPhoto, "field 'gvLuoMaLianPhoto'", MyGirdView.class);
    target.layoutLuoMaLianPhoto = Utils.findRequiredViewAsType(source, R.id.layoutLuoMaLianPhoto, "field 'layoutLuoMaLianPhoto'", LinearLayout.class);
    target.gvAoDiLiLianPhoto = Utils.findRequiredViewAsType(source, R.id.gvAoDiLiLianPhoto, "field 'gvAoDiLiLianPhoto'", MyGirdView.class);
    target.layoutAoDiLiLianPhoto = Utils.findRequiredViewAsType(source, R.id.layoutAoDiLiLianPhoto, "field 'layoutAoDiLiLianPhoto'", LinearLayout.class);
    target.gvBzPhoto = Utils.findRequiredViewAsType(source, R.id.gvBzPhoto, "field 'gvBzPhoto'", MyGirdView.class);
    target.layoutBzPhoto = Utils.findRequiredViewAsType(source, R.id.layoutBzPhoto, "field 'layoutBzPhoto'", LinearLayout.class);
    target.gvPcdPhoto = Utils.findRequiredViewAsType(source, R.id.gvPcdPhoto, "field 'gvPcdPhoto'", MyGirdView.class);
    target.layoutPcdPhoto = Utils.findRequiredViewAsType(source, R.id.layoutPcdPhoto, "field 'layoutPcdPhoto'", LinearLayout.class);
    target.gvZqPhoto = Utils.findRequiredViewAsType(source, R.id.gvZqPhoto, "field 'gvZqPhoto'", MyGirdView.class);
    // This is the last lookup. If any earlier lookup threw, the fields after that point stay
    // unset.
    target.layoutZqPhoto = Utils.findRequiredViewAsType(source, R.id.layoutZqPhoto, "field 'layoutZqPhoto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryMyHomeOrderDetailOtherActivity target = this.target;
    // A second unbind throws here rather than failing later on the cleared saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first is what lets the check above catch a repeated call.
    this.target = null;

    target.btnBack = null;
    target.imgScanBarcode = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.tvOrderDetailContent = null;
    target.tvMoney = null;
    target.tvOrderEditRecords = null;
    target.btnComplete = null;
    target.btnPause = null;
    target.btnApprove = null;
    // The fourteen photo fields are nulled in the same pair order in which they were bound.
    target.gvLianShenPhoto = null;
    target.layoutLianShenPhoto = null;
    target.gvLianTouPhoto = null;
    target.layoutLianTouPhoto = null;
    target.gvLuoMaLianPhoto = null;
    target.layoutLuoMaLianPhoto = null;
    target.gvAoDiLiLianPhoto = null;
    target.layoutAoDiLiLianPhoto = null;
    target.gvBzPhoto = null;
    target.layoutBzPhoto = null;
    target.gvPcdPhoto = null;
    target.layoutPcdPhoto = null;
    target.gvZqPhoto = null;
    target.layoutZqPhoto = null;

    // Removing each listener releases its captured reference to the activity, so the views stop
    // keeping the activity reachable through it.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnPublic.setOnClickListener(null);
    viewBtnPublic = null;
    viewTvOrderEditRecords.setOnClickListener(null);
    viewTvOrderEditRecords = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
    viewBtnPause.setOnClickListener(null);
    viewBtnPause = null;
  }
}
