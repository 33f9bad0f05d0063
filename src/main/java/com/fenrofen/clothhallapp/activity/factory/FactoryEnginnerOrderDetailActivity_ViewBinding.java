/*
 * Wires a FactoryEnginnerOrderDetailActivity to its layout. The constructor finds each required
 * view by id under a root view and stores it in the activity's fields. It also routes clicks on
 * the back and public buttons to the activity's onClick through debouncing listeners. unbind
 * reverses this by nulling every field and detaching both click listeners. unbind may run only
 * once, because a second call finds the target already cleared and throws.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class FactoryEnginnerOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared, which is how a repeated
   * unbind is detected.
   */
  private FactoryEnginnerOrderDetailActivity target;

  /**
   * Kept so unbind can remove the listener set on the back button even after the activity's own
   * field has been nulled.
   */
  private View btnBackClickView;

  private View btnPublicClickView;

  @UiThread
  public FactoryEnginnerOrderDetailActivity_ViewBinding(FactoryEnginnerOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every required id must already be
    // present there, which means the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryEnginnerOrderDetailActivity_ViewBinding(final FactoryEnginnerOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string when the id is missing, so a layout
    // without btnBack stops binding here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackClickView = view;
    // Both buttons forward the clicked View itself, so the activity's onClick must tell them apart
    // by id; debouncing drops a click that arrives before the previous one has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field imgScanBarcode is looked up under the id imgScanBarcodeBar; field and id names
    // differ here, so renaming either side must keep that pairing.
    target.imgScanBarcode = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcode'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPublic, "field 'btnPublic' and method 'onClick'");
    target.btnPublic = Utils.castView(view, R.id.btnPublic, "field 'btnPublic'", Button.class);
    btnPublicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tvHouseNumber, "field 'tvHouseNumber'", TextView.class);
    target.tvUseClothName = Utils.findRequiredViewAsType(source, R.id.tvUseClothName, "field 'tvUseClothName'", TextView.class);
    // Each view found this way is cast to the stated class, and a layout whose widget type differs
    // fails here with the field description instead of at first use.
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
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layoutButtons, "field 'layoutButtons'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryEnginnerOrderDetailActivity target = this.target;
    // The target doubles as a cleared flag, so a second unbind throws instead of silently nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views, and any later access to these fields from the
    // activity sees null.
    target.btnBack = null;
    target.imgScanBarcode = null;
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
    target.layoutButtons = null;
    target.tvOrderNo = null;

    // Listeners are detached through the saved views because target.btnBack and target.btnPublic
    // were already nulled above; the anonymous listeners capture target, so leaving them attached
    // would keep the activity reachable from the views.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnPublicClickView.setOnClickListener(null);
    btnPublicClickView = null;
  }
}
