/*
 * Wires the views of StoreMyHomeOrderDetailOtherActivity's layout into that activity's fields and
 * sends clicks on five of them to its single onClick method. The two-argument constructor finds
 * every view in source by id and casts it to the field's type. For clickable views it also keeps
 * the view here, so unbind can later detach the listener. unbind must run exactly once: it nulls
 * the activity's fields and releases the target, and a second call throws. Every id is required,
 * so if the layout lacks one, binding fails with an exception whose message names the field.
 */
package com.fenrofen.clothhallapp.activity.store;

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

public class StoreMyHomeOrderDetailOtherActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bindings are live; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private StoreMyHomeOrderDetailOtherActivity target;

  /**
   * Clickable views are stored here as well as in the target's fields, so unbind can still reach
   * them to remove listeners after it has nulled the target's fields.
   */
  private View viewBtnBack;

  private View viewBtnPublic;

  private View viewTvOrderEditRecords;

  private View viewBtnRepair;

  private View viewBtnSure;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity has
   * called setContentView; otherwise the required lookups fail.
   */
  @UiThread
  public StoreMyHomeOrderDetailOtherActivity_ViewBinding(StoreMyHomeOrderDetailOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMyHomeOrderDetailOtherActivity_ViewBinding(final StoreMyHomeOrderDetailOtherActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    // All five listeners forward to the same target.onClick, which must tell the buttons apart by
    // view id. The debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread, so a fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one step
    // and keeps no extra reference here.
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
    view = Utils.findRequiredView(source, R.id.tvOrderEditRecords, "field 'tvOrderEditRecords' and method 'onClick'");
    target.tvOrderEditRecords = Utils.castView(view, R.id.tvOrderEditRecords, "field 'tvOrderEditRecords'", TextView.class);
    viewTvOrderEditRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRepair, "field 'btnRepair' and method 'onClick'");
    target.btnRepair = Utils.castView(view, R.id.btnRepair, "field 'btnRepair'", Button.class);
    viewBtnRepair = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Seven MyGirdView/LinearLayout pairs follow, each bound by its own id; all are required, so
    // the layout must contain all fourteen ids.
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
    target.layoutZqPhoto = Utils.findRequiredViewAsType(source, R.id.layoutZqPhoto, "field 'layoutZqPhoto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMyHomeOrderDetailOtherActivity target = this.target;
    // Guards against a second unbind: after the first call, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so that even if a later step throws, a repeated call
    // is still rejected by the guard.
    this.target = null;

    target.btnBack = null;
    target.imgScanBarcode = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.tvOrderDetailContent = null;
    target.tvMoney = null;
    target.tvOrderEditRecords = null;
    target.btnRepair = null;
    target.btnSure = null;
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

    // Each anonymous listener captured target, so removing it breaks the reference from the view
    // back to the activity; the view fields are then nulled as well.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnPublic.setOnClickListener(null);
    viewBtnPublic = null;
    viewTvOrderEditRecords.setOnClickListener(null);
    viewTvOrderEditRecords = null;
    viewBtnRepair.setOnClickListener(null);
    viewBtnRepair = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
