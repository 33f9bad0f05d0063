/*
 * Attaches views of the activity's layout to fields of StoreEnginnerChildOrderListActivity and
 * forwards clicks on btnBack, imgScanBarcode and imgDel to the activity's single onClick(View).
 * The constructor finds each view by id under a root view, casts it to the field's widget type and
 * assigns it. The three clickable views are also kept in private fields so unbind can detach their
 * listeners. It must be built on the UI thread after the layout exists, and unbind may run only
 * once.
 */
package com.fenrofen.clothhallapp.activity.store;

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

public class StoreEnginnerChildOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private StoreEnginnerChildOrderListActivity target;

  /**
   * Held only so unbind can remove the click listener; views without a listener need no reference
   * here.
   */
  private View btnBackClickView;

  private View imgScanBarcodeClickView;

  private View imgDelClickView;

  @UiThread
  public StoreEnginnerChildOrderListActivity_ViewBinding(StoreEnginnerChildOrderListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEnginnerChildOrderListActivity_ViewBinding(final StoreEnginnerChildOrderListActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first because the same reference is needed for the typed field and
    // for attaching the listener. The description string is what appears in the error if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackClickView = view;
    // Each clickable view gets its own debouncing listener, but all three call the same onClick,
    // which has to tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are found and cast in one call and are not remembered here.
    target.imgScanBarcodeBar = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    view = Utils.findRequiredView(source, R.id.imgScanBarcode, "field 'imgScanBarcode' and method 'onClick'");
    target.imgScanBarcode = Utils.castView(view, R.id.imgScanBarcode, "field 'imgScanBarcode'", ImageView.class);
    imgScanBarcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onClick'");
    target.imgDel = Utils.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    imgDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    // The radio buttons, group and pager get fields only; any selection or paging behaviour has to
    // be wired up by the activity itself.
    target.radioUnPay = Utils.findRequiredViewAsType(source, R.id.radioUnPay, "field 'radioUnPay'", RadioButton.class);
    target.radioUnReceive = Utils.findRequiredViewAsType(source, R.id.radioUnReceive, "field 'radioUnReceive'", RadioButton.class);
    target.radioCompleted = Utils.findRequiredViewAsType(source, R.id.radioCompleted, "field 'radioCompleted'", RadioButton.class);
    target.radioOther = Utils.findRequiredViewAsType(source, R.id.radioOther, "field 'radioOther'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEnginnerChildOrderListActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    target.btnBack = null;
    target.imgScanBarcodeBar = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.imgScanBarcode = null;
    target.etSearch = null;
    target.imgDel = null;
    target.tvSearch = null;
    target.radioUnPay = null;
    target.radioUnReceive = null;
    target.radioCompleted = null;
    target.radioOther = null;
    target.radioGroup = null;
    target.myViewPager = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    imgScanBarcodeClickView.setOnClickListener(null);
    imgScanBarcodeClickView = null;
    imgDelClickView.setOnClickListener(null);
    imgDelClickView = null;
  }
}
