/*
 * Connects EditFactoryEnginnerOrderActivity's annotated fields to views found by id and routes
 * clicks on btnBack and btnSure to the activity's onClick. The constructor resolves every view
 * once from a root view and keeps the two clickable views so that unbind can later detach their
 * listeners. unbind reverses the binding by nulling every view field on the activity and dropping
 * those listeners, and may run only once.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class EditFactoryEnginnerOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value is what marks the bindings as
   * already cleared.
   */
  private EditFactoryEnginnerOrderActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View btnBackView;
  private View btnSureView;

  @UiThread
  public EditFactoryEnginnerOrderActivity_ViewBinding(EditFactoryEnginnerOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFactoryEnginnerOrderActivity_ViewBinding(final EditFactoryEnginnerOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with this description naming
    // the field and method in the error.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    // castView throws if the view at this id is not an ImageButton.
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // The debouncing listener drops extra clicks that arrive before the current one is handled, so
    // a rapid double tap does not run onClick twice from one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields bound without listeners; each lookup fails if the id is absent or the view is not of
    // the given class.
    target.imgScanBarcode = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcode'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tvFloor, "field 'tvFloor'", TextView.class);
    target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tvHouseNumber, "field 'tvHouseNumber'", TextView.class);
    target.tvUseClothName = Utils.findRequiredViewAsType(source, R.id.tvUseClothName, "field 'tvUseClothName'", TextView.class);
    target.cbDKY = Utils.findRequiredViewAsType(source, R.id.cbDKY, "field 'cbDKY'", CheckBox.class);
    target.cbDGY = Utils.findRequiredViewAsType(source, R.id.cbDGY, "field 'cbDGY'", CheckBox.class);
    target.tvProductWidth = Utils.findRequiredViewAsType(source, R.id.tvProductWidth, "field 'tvProductWidth'", TextView.class);
    target.tvProductHeight = Utils.findRequiredViewAsType(source, R.id.tvProductHeight, "field 'tvProductHeight'", TextView.class);
    target.etProductKai = Utils.findRequiredViewAsType(source, R.id.etProductKai, "field 'etProductKai'", EditText.class);
    target.etProductFu = Utils.findRequiredViewAsType(source, R.id.etProductFu, "field 'etProductFu'", EditText.class);
    target.cbDK = Utils.findRequiredViewAsType(source, R.id.cbDK, "field 'cbDK'", CheckBox.class);
    target.cbNHZ = Utils.findRequiredViewAsType(source, R.id.cbNHZ, "field 'cbNHZ'", CheckBox.class);
    target.cbBBD = Utils.findRequiredViewAsType(source, R.id.cbBBD, "field 'cbBBD'", CheckBox.class);
    target.cbJG = Utils.findRequiredViewAsType(source, R.id.cbJG, "field 'cbJG'", CheckBox.class);
    target.cbBD = Utils.findRequiredViewAsType(source, R.id.cbBD, "field 'cbBD'", CheckBox.class);
    target.cbDX = Utils.findRequiredViewAsType(source, R.id.cbDX, "field 'cbDX'", CheckBox.class);
    target.etUseClothMultiple = Utils.findRequiredViewAsType(source, R.id.etUseClothMultiple, "field 'etUseClothMultiple'", EditText.class);
    target.etUseClothCount = Utils.findRequiredViewAsType(source, R.id.etUseClothCount, "field 'etUseClothCount'", EditText.class);
    target.tvProcessMoney = Utils.findRequiredViewAsType(source, R.id.tvProcessMoney, "field 'tvProcessMoney'", TextView.class);
    target.tvInstallMoney = Utils.findRequiredViewAsType(source, R.id.tvInstallMoney, "field 'tvInstallMoney'", TextView.class);
    target.cbCJQR = Utils.findRequiredViewAsType(source, R.id.cbCJQR, "field 'cbCJQR'", CheckBox.class);
    target.cbWQQR = Utils.findRequiredViewAsType(source, R.id.cbWQQR, "field 'cbWQQR'", CheckBox.class);
    // btnSure is bound the same way as btnBack: typed field, stored view and debounced click
    // forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFactoryEnginnerOrderActivity target = this.target;
    // A second unbind call lands here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling the fields releases the activity's references to its views; touching a field
    // afterwards gives a NullPointerException.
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
    target.etProductKai = null;
    target.etProductFu = null;
    target.cbDK = null;
    target.cbNHZ = null;
    target.cbBBD = null;
    target.cbJG = null;
    target.cbBD = null;
    target.cbDX = null;
    target.etUseClothMultiple = null;
    target.etUseClothCount = null;
    target.tvProcessMoney = null;
    target.tvInstallMoney = null;
    target.cbCJQR = null;
    target.cbWQQR = null;
    target.btnSure = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
