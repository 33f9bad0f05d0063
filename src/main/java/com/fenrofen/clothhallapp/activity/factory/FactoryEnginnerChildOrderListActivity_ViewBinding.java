/*
 * Binds the views of FactoryEnginnerChildOrderListActivity by id into the activity's fields, and
 * wires the back button and the scan image to the activity's onClick. The constructor does the
 * lookups and attaches listeners. unbind() reverses this by nulling every field and detaching both
 * listeners. unbind() may run only once per binding.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class FactoryEnginnerChildOrderListActivity_ViewBinding implements Unbinder {
  private FactoryEnginnerChildOrderListActivity target;

  /**
   * Views that got click listeners are kept here so unbind() can detach the listeners even after
   * the activity's own fields are nulled.
   */
  private View btnBackClickView;
  private View imgScanBarcodeClickView;

  @UiThread
  public FactoryEnginnerChildOrderListActivity_ViewBinding(
      FactoryEnginnerChildOrderListActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so the
    // activity must have called setContentView first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryEnginnerChildOrderListActivity_ViewBinding(
      final FactoryEnginnerChildOrderListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the id is missing
    // from the layout, so a layout change without a matching field change fails at bind time.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackClickView = view;
    // Both clickable views forward to the same target.onClick, so that method must tell them apart
    // by the clicked view's id. The debouncing listener drops a click that follows another too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgScanBarcode, "field 'imgScanBarcode' and method 'onClick'");
    target.imgScanBarcode = Utils.castView(view, R.id.imgScanBarcode, "field 'imgScanBarcode'", ImageView.class);
    imgScanBarcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining views only get type-checked field assignment and no listeners, so unbind()
    // just nulls them.
    target.imgScanBarcodeBar = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.imgDel, "field 'imgDel'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.radioUnComplete = Utils.findRequiredViewAsType(source, R.id.radioUnComplete, "field 'radioUnComplete'", RadioButton.class);
    target.radioCompleted = Utils.findRequiredViewAsType(source, R.id.radioCompleted, "field 'radioCompleted'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryEnginnerChildOrderListActivity target = this.target;
    // A second unbind() throws here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgScanBarcode = null;
    target.imgScanBarcodeBar = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.etSearch = null;
    target.imgDel = null;
    target.tvSearch = null;
    target.radioUnComplete = null;
    target.radioCompleted = null;
    target.radioGroup = null;
    target.myViewPager = null;

    // Detaching the listeners drops the anonymous classes' references to the activity held by
    // views that may outlive it.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    imgScanBarcodeClickView.setOnClickListener(null);
    imgScanBarcodeClickView = null;
  }
}
