/*
 * Attaches views found under a root view to the fields of a StoreMyHomeOrderListFragment and
 * routes clicks on the delete image to the fragment's onClick. The constructor does the attaching,
 * and unbind() reverses it: it clears every field and removes the listener. unbind() may run only
 * once per binding.
 */
package com.fenrofen.clothhallapp.fragment.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class StoreMyHomeOrderListFragment_ViewBinding implements Unbinder {
  private StoreMyHomeOrderListFragment target;

  /**
   * Kept so unbind() can still detach the click listener after the fragment's imgDel field has
   * been set to null.
   */
  private View boundImgDelView;

  @UiThread
  public StoreMyHomeOrderListFragment_ViewBinding(StoreMyHomeOrderListFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view has a different
    // type, so binding fails early.
    target.imgScanBarcode = Utils.findRequiredViewAsType(source, R.id.imgScanBarcode, "field 'imgScanBarcode'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    View view;
    // One lookup serves both the field and the listener, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onClick'");
    target.imgDel = Utils.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    boundImgDelView = view;
    // The debouncing listener drops rapid repeat taps, so onClick is not run twice for a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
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
    StoreMyHomeOrderListFragment target = this.target;
    // A second unbind() finds target null and throws instead of clearing things silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgScanBarcode = null;
    target.etSearch = null;
    target.imgDel = null;
    target.radioUnPay = null;
    target.radioUnReceive = null;
    target.radioCompleted = null;
    target.radioOther = null;
    target.radioGroup = null;
    target.myViewPager = null;

    // Uses the saved view because target.imgDel was cleared above.
    boundImgDelView.setOnClickListener(null);
    boundImgDelView = null;
  }
}
