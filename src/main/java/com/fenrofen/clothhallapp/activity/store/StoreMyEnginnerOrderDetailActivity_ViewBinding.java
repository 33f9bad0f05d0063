/*
 * Wires the engineer order detail screen by finding each required view by id, casting it to its
 * widget type and writing it into the activity. Three buttons (back, publish, confirm) are hooked
 * to the activity's single onClick, so the activity must branch on the clicked view to tell them
 * apart. Those three views are also kept here, so unbind can strip their listeners after it has
 * nulled the activity's fields. unbind is allowed only once.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class StoreMyEnginnerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private StoreMyEnginnerOrderDetailActivity target;

  /**
   * Held apart from the activity's fields so their listeners can still be removed in unbind after
   * those fields are nulled.
   */
  private View btnBackView;
  private View btnPublicView;
  private View btnSureView;

  @UiThread
  public StoreMyEnginnerOrderDetailActivity_ViewBinding(StoreMyEnginnerOrderDetailActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMyEnginnerOrderDetailActivity_ViewBinding(final StoreMyEnginnerOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View first because it is used twice: it is cast into the typed field and
    // given a click listener. The message names both the field and onClick, so a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // The debouncing listener suppresses a burst of repeated clicks. target is final so this inner
    // class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookup and type check happen in one step, so a wrong widget type in the layout fails here
    // rather than at first use.
    target.imgScanBarcodeBar = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPublic, "field 'btnPublic' and method 'onClick'");
    target.btnPublic = Utils.castView(view, R.id.btnPublic, "field 'btnPublic'", Button.class);
    btnPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tvHouseNumber, "field 'tvHouseNumber'", TextView.class);
    target.tvUseClothName = Utils.findRequiredViewAsType(source, R.id.tvUseClothName, "field 'tvUseClothName'", TextView.class);
    // No listeners are attached to the check boxes; this binding only stores them.
    target.cbDKY = Utils.findRequiredViewAsType(source, R.id.cbDKY, "field 'cbDKY'", CheckBox.class);
    target.cbDGY = Utils.findRequiredViewAsType(source, R.id.cbDGY, "field 'cbDGY'", CheckBox.class);
    target.tvProductWidth = Utils.findRequiredViewAsType(source, R.id.tvProductWidth, "field 'tvProductWidth'", TextView.class);
    target.tvProductHeight = Utils.findRequiredViewAsType(source, R.id.tvProductHeight, "field 'tvProductHeight'", TextView.class);
    target.tvProductKai = Utils.findRequiredViewAsType(source, R.id.tvProductKai, "field 'tvProductKai'", TextView.class);
    target.tvProductFu = Utils.findRequiredViewAsType(source, R.id.tvProductFu, "field 'tvProductFu'", TextView.class);
    target.cbDK = Utils.findRequiredViewAsType(source, R.id.cbDK, "field 'cbDK'", CheckBox.class);
    target.cbNHZ = Utils.findRequiredViewAsType(source, R.id.cbNHZ, "field 'cbNHZ'", CheckBox.class);
    target.cbBBD = Utils.findRequiredViewAsType(source, R.id.cbBBD, "field 'cbBBD'", CheckBox.class);
    target.cbJG = Utils.findRequiredViewAsType(source, R.id.cbJG, "field 'cbJG'", CheckBox.class);
    target.cbBD = Utils.findRequiredViewAsType(source, R.id.cbBD, "field 'cbBD'", CheckBox.class);
    target.cbDX = Utils.findRequiredViewAsType(source, R.id.cbDX, "field 'cbDX'", CheckBox.class);
    target.tvUseClothMultiple = Utils.findRequiredViewAsType(source, R.id.tvUseClothMultiple, "field 'tvUseClothMultiple'", TextView.class);
    target.tvUseClothCount = Utils.findRequiredViewAsType(source, R.id.tvUseClothCount, "field 'tvUseClothCount'", TextView.class);
    target.tvProcessMoney = Utils.findRequiredViewAsType(source, R.id.tvProcessMoney, "field 'tvProcessMoney'", TextView.class);
    target.tvInstallMoney = Utils.findRequiredViewAsType(source, R.id.tvInstallMoney, "field 'tvInstallMoney'", TextView.class);
    target.cbCJQR = Utils.findRequiredViewAsType(source, R.id.cbCJQR, "field 'cbCJQR'", CheckBox.class);
    target.cbWQQR = Utils.findRequiredViewAsType(source, R.id.cbWQQR, "field 'cbWQQR'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btnRepair is stored as a field only; unlike the three buttons above, this binding does not
    // route its clicks to onClick.
    target.btnRepair = Utils.findRequiredViewAsType(source, R.id.btnRepair, "field 'btnRepair'", Button.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMyEnginnerOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind hit the check above.
    this.target = null;

    // Nulling every view field lets the activity stop holding its view tree after unbind.
    target.btnBack = null;
    target.imgScanBarcodeBar = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.tvFloor = null;
    target.tvHouseNumber = null;
    target.tvUseClothName = null;
    target.cbDKY = null;
    target.cbDGY = null;
    target.tvProductWidth = null;
    target.tvProductHeight = null;
    target.tvProductKai = null;
    target.tvProductFu = null;
    target.cbDK = null;
    target.cbNHZ = null;
    target.cbBBD = null;
    target.cbJG = null;
    target.cbBD = null;
    target.cbDX = null;
    target.tvUseClothMultiple = null;
    target.tvUseClothCount = null;
    target.tvProcessMoney = null;
    target.tvInstallMoney = null;
    target.cbCJQR = null;
    target.cbWQQR = null;
    target.btnSure = null;
    target.btnRepair = null;
    target.tvOrderNo = null;

    // Listeners are removed through the kept views because the activity's fields for these buttons
    // are already null at this point.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnPublicView.setOnClickListener(null);
    btnPublicView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
