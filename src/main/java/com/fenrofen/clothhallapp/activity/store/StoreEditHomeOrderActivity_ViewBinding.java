/*
 * Connects the view fields of StoreEditHomeOrderActivity to the views in its layout and sends
 * clicks on the back, submit and compute buttons to the activity's onClick. The constructors look
 * up each required view by id under a root view and store it in the matching activity field. They
 * also keep the three clickable views in fields of their own, so unbind can detach their listeners
 * later. unbind undoes the binding: it may run only once, and it nulls the activity's fields,
 * removes the three listeners and drops this object's own references.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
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

public class StoreEditHomeOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, and a null value here
   * is how a second unbind call is detected.
   */
  private StoreEditHomeOrderActivity target;

  /**
   * The clickable views are held here so unbind can still reach them to remove listeners after it
   * has nulled the activity's matching fields.
   */
  private View btnBackView;
  private View btnSubmitView;
  private View btnComputeView;

  @UiThread
  public StoreEditHomeOrderActivity_ViewBinding(StoreEditHomeOrderActivity target) {
    // The window's decor view becomes the root, so each id is searched across the whole activity
    // window. The activity's content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEditHomeOrderActivity_ViewBinding(final StoreEditHomeOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is absent. The description
    // string names both the field and the click method, for use in that failure message.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // All three buttons forward to the activity's single onClick. That method must therefore tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with no click handler is found and cast in one call. A missing id, or a view of a
    // different class than the field expects, makes binding fail here and not later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    target.imgScanBarcodeBar = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
    target.etCommunityName = Utils.findRequiredViewAsType(source, R.id.etCommunityName, "field 'etCommunityName'", EditText.class);
    target.etHouseName = Utils.findRequiredViewAsType(source, R.id.etHouseName, "field 'etHouseName'", EditText.class);
    target.etUseClothNameMain = Utils.findRequiredViewAsType(source, R.id.etUseClothNameMain, "field 'etUseClothNameMain'", EditText.class);
    target.etUseClothNameSecond = Utils.findRequiredViewAsType(source, R.id.etUseClothNameSecond, "field 'etUseClothNameSecond'", EditText.class);
    target.rbTabItemLianShen = Utils.findRequiredViewAsType(source, R.id.rbTabItemLianShen, "field 'rbTabItemLianShen'", RadioButton.class);
    target.rbTabItemLianTou = Utils.findRequiredViewAsType(source, R.id.rbTabItemLianTou, "field 'rbTabItemLianTou'", RadioButton.class);
    target.rbTabItemLml = Utils.findRequiredViewAsType(source, R.id.rbTabItemLml, "field 'rbTabItemLml'", RadioButton.class);
    target.rbTabItemAdl = Utils.findRequiredViewAsType(source, R.id.rbTabItemAdl, "field 'rbTabItemAdl'", RadioButton.class);
    target.rbTabItemTsgyp = Utils.findRequiredViewAsType(source, R.id.rbTabItemTsgyp, "field 'rbTabItemTsgyp'", RadioButton.class);
    target.rbTabItemCpxg = Utils.findRequiredViewAsType(source, R.id.rbTabItemCpxg, "field 'rbTabItemCpxg'", RadioButton.class);
    target.rgTablayout = Utils.findRequiredViewAsType(source, R.id.rgTablayout, "field 'rgTablayout'", RadioGroup.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCompute, "field 'btnCompute' and method 'onClick'");
    target.btnCompute = Utils.castView(view, R.id.btnCompute, "field 'btnCompute'", Button.class);
    btnComputeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'collapsingLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared before any work. A second call then
    // sees null and throws, so the views are never cleared twice.
    StoreEditHomeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.imgScanBarcodeBar = null;
    target.etCommunityName = null;
    target.etHouseName = null;
    target.etUseClothNameMain = null;
    target.etUseClothNameSecond = null;
    target.rbTabItemLianShen = null;
    target.rbTabItemLianTou = null;
    target.rbTabItemLml = null;
    target.rbTabItemAdl = null;
    target.rbTabItemTsgyp = null;
    target.rbTabItemCpxg = null;
    target.rgTablayout = null;
    target.myViewPager = null;
    target.btnSubmit = null;
    target.btnCompute = null;
    target.etMoney = null;
    target.toolbar = null;
    target.collapsingLayout = null;
    target.appBarLayout = null;

    // The listeners are removed through the saved views and not through the target fields, because
    // those fields have already been nulled above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnComputeView.setOnClickListener(null);
    btnComputeView = null;
  }
}
