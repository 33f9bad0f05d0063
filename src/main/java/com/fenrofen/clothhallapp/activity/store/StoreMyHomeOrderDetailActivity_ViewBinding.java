/*
 * Binds the home order detail screen's views into its activity: text fields, six tab radio buttons
 * with their group, a view pager, and five clickable views (back, publish, confirm, edit records
 * text, repair). All five clickable views forward to the activity's one onClick. Each lookup is by
 * id and type-checked, so a layout that lacks any of these ids or uses another widget type fails
 * during construction. The clickable views are also held here so unbind can detach their
 * listeners, and unbind may be called only once.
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

public class StoreMyHomeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the binding has already been released.
   */
  private StoreMyHomeOrderDetailActivity target;

  /**
   * One reference per view that gets a listener, five in all, used only to remove those listeners
   * in unbind.
   */
  private View btnBackView;
  private View btnPublicView;
  private View btnSureView;
  private View tvOrderEditRecordsView;
  private View btnRepairView;

  @UiThread
  public StoreMyHomeOrderDetailActivity_ViewBinding(StoreMyHomeOrderDetailActivity target) {
    // Searches the whole activity window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMyHomeOrderDetailActivity_ViewBinding(final StoreMyHomeOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once as a View, then cast into the field and given the
    // listener, so both uses share one lookup and one error message.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // All five listeners call the same onClick, so the activity must check the view passed in to
    // know which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tvCommunityName, "field 'tvCommunityName'", TextView.class);
    target.tvHouseName = Utils.findRequiredViewAsType(source, R.id.tvHouseName, "field 'tvHouseName'", TextView.class);
    target.tvUseClothNameMain = Utils.findRequiredViewAsType(source, R.id.tvUseClothNameMain, "field 'tvUseClothNameMain'", TextView.class);
    target.tvUseClothNameSecond = Utils.findRequiredViewAsType(source, R.id.tvUseClothNameSecond, "field 'tvUseClothNameSecond'", TextView.class);
    // The six tab buttons and their group are bound but get no listeners here.
    target.rbTabItemLianShen = Utils.findRequiredViewAsType(source, R.id.rbTabItemLianShen, "field 'rbTabItemLianShen'", RadioButton.class);
    target.rbTabItemLianTou = Utils.findRequiredViewAsType(source, R.id.rbTabItemLianTou, "field 'rbTabItemLianTou'", RadioButton.class);
    target.rbTabItemLml = Utils.findRequiredViewAsType(source, R.id.rbTabItemLml, "field 'rbTabItemLml'", RadioButton.class);
    target.rbTabItemAdl = Utils.findRequiredViewAsType(source, R.id.rbTabItemAdl, "field 'rbTabItemAdl'", RadioButton.class);
    target.rbTabItemTsgyp = Utils.findRequiredViewAsType(source, R.id.rbTabItemTsgyp, "field 'rbTabItemTsgyp'", RadioButton.class);
    target.rbTabItemCpxg = Utils.findRequiredViewAsType(source, R.id.rbTabItemCpxg, "field 'rbTabItemCpxg'", RadioButton.class);
    target.rgTablayout = Utils.findRequiredViewAsType(source, R.id.rgTablayout, "field 'rgTablayout'", RadioGroup.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgScanBarcodeBar = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    // A text view is clickable here too; the cast checks that it is a TextView, not a button.
    view = Utils.findRequiredView(source, R.id.tvOrderEditRecords, "field 'tvOrderEditRecords' and method 'onClick'");
    target.tvOrderEditRecords = Utils.castView(view, R.id.tvOrderEditRecords, "field 'tvOrderEditRecords'", TextView.class);
    tvOrderEditRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Here btnRepair does get a click listener, so repair taps reach onClick, unlike in the
    // engineer detail binding.
    view = Utils.findRequiredView(source, R.id.btnRepair, "field 'btnRepair' and method 'onClick'");
    target.btnRepair = Utils.castView(view, R.id.btnRepair, "field 'btnRepair'", Button.class);
    btnRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    target.tvQuHuoDate = Utils.findRequiredViewAsType(source, R.id.tvQuHuoDate, "field 'tvQuHuoDate'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMyHomeOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first so a repeat call throws instead of resetting the fields twice.
    this.target = null;

    // Clearing every view field lets the activity drop its views after unbind; any later access to
    // them sees null.
    target.btnBack = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.tvCommunityName = null;
    target.tvHouseName = null;
    target.tvUseClothNameMain = null;
    target.tvUseClothNameSecond = null;
    target.rbTabItemLianShen = null;
    target.rbTabItemLianTou = null;
    target.rbTabItemLml = null;
    target.rbTabItemAdl = null;
    target.rbTabItemTsgyp = null;
    target.rbTabItemCpxg = null;
    target.rgTablayout = null;
    target.myViewPager = null;
    target.btnSure = null;
    target.imgScanBarcodeBar = null;
    target.tvMoney = null;
    target.tvOrderEditRecords = null;
    target.btnRepair = null;
    target.tvOrderType = null;
    target.tvQuHuoDate = null;
    target.tvOrderNo = null;

    // Detaching the listeners frees the views from the listener objects, which capture the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnPublicView.setOnClickListener(null);
    btnPublicView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvOrderEditRecordsView.setOnClickListener(null);
    tvOrderEditRecordsView = null;
    btnRepairView.setOnClickListener(null);
    btnRepairView = null;
  }
}
