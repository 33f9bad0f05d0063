/*
 * Connects FactoryHomeOrderListFragment's view fields to views found by id in its layout and sends
 * clicks on the scan, delete and search views to its onClick. The constructor does the binding and
 * unbind undoes it once: it nulls the fields and detaches the three click listeners.
 */
package com.fenrofen.clothhallapp.fragment.factory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class FactoryHomeOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings are already cleared.
   */
  private FactoryHomeOrderListFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296530;

  private View view2131296526;

  private View view2131296903;

  @UiThread
  public FactoryHomeOrderListFragment_ViewBinding(final FactoryHomeOrderListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, with a message naming the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.imgScanBarcode, "field 'imgScanBarcode' and method 'onClick'");
    target.imgScanBarcode = Utils.castView(view, R.id.imgScanBarcode, "field 'imgScanBarcode'", ImageView.class);
    view2131296530 = view;
    // The debouncing listener drops rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onClick'");
    target.imgDel = Utils.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.radioUnComplete = Utils.findRequiredViewAsType(source, R.id.radioUnComplete, "field 'radioUnComplete'", RadioButton.class);
    target.radioCompleted = Utils.findRequiredViewAsType(source, R.id.radioCompleted, "field 'radioCompleted'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryHomeOrderListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgScanBarcode = null;
    target.etSearch = null;
    target.imgDel = null;
    target.radioUnComplete = null;
    target.radioCompleted = null;
    target.radioGroup = null;
    target.myViewPager = null;
    target.tvSearch = null;

    // Removing the listeners stops these views from holding the fragment through the click
    // callbacks.
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
  }
}
