/*
 * Connects StoreOrderMainActivity's fields to views in its layout and routes clicks on the back
 * button and the scan icon to its onClick. The constructor finds each view by id and casts it. The
 * two clickable views are also kept here so unbind can detach their listeners. unbind nulls the
 * activity's fields and may run only once; a second call throws.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class StoreOrderMainActivity_ViewBinding implements Unbinder {
  private StoreOrderMainActivity target;

  private View viewBtnBack;

  private View viewImgScanBarcodeBar;

  @UiThread
  public StoreOrderMainActivity_ViewBinding(StoreOrderMainActivity target) {
    // Searches the decor view, so it must run after setContentView, as ButterKnife.bind(this) does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderMainActivity_ViewBinding(final StoreOrderMainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // btnPublic is bound without a click listener, so taps on it never reach onClick.
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    target.rbHomeOrder = Utils.findRequiredViewAsType(source, R.id.rbHomeOrder, "field 'rbHomeOrder'", RadioButton.class);
    target.rbEnginnerOrder = Utils.findRequiredViewAsType(source, R.id.rbEnginnerOrder, "field 'rbEnginnerOrder'", RadioButton.class);
    target.rgStoreOrder = Utils.findRequiredViewAsType(source, R.id.rgStoreOrder, "field 'rgStoreOrder'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar' and method 'onClick'");
    target.imgScanBarcodeBar = Utils.castView(view, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
    viewImgScanBarcodeBar = view;
    // The listener captures target, which is why unbind removes it before dropping the view
    // reference.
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
    StoreOrderMainActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.myViewPager = null;
    target.rbHomeOrder = null;
    target.rbEnginnerOrder = null;
    target.rgStoreOrder = null;
    target.imgScanBarcodeBar = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewImgScanBarcodeBar.setOnClickListener(null);
    viewImgScanBarcodeBar = null;
  }
}
