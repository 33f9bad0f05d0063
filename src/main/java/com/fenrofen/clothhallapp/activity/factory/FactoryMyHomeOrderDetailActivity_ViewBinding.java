/*
 * Connects FactoryMyHomeOrderDetailActivity's view fields to its layout and wires five clickable
 * views to the activity's single onClick. unbind undoes all of it. Binding runs top to bottom, so
 * the first missing or mistyped id throws and leaves the later fields unset. Unbind nulls the
 * target's fields first, then uses its own saved view references to detach the click listeners.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class FactoryMyHomeOrderDetailActivity_ViewBinding implements Unbinder {
  private FactoryMyHomeOrderDetailActivity target;

  /**
   * The five clickable views are held here as well as on the target, because unbind nulls the
   * target's fields before it removes the listeners.
   */
  private View viewBtnBack;

  private View viewBtnPublic;

  private View viewTvOrderEditRecords;

  private View viewBtnPause;

  private View viewBtnComplete;

  @UiThread
  public FactoryMyHomeOrderDetailActivity_ViewBinding(FactoryMyHomeOrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryMyHomeOrderDetailActivity_ViewBinding(final FactoryMyHomeOrderDetailActivity target,
      View source) {
    // target is stored first so that unbind can find it later. The parameter is final because each
    // anonymous listener captures it.
    this.target = target;

    View view;
    // The view is looked up untyped and then cast. This keeps a plain View for the listener while
    // the cast still checks the declared class. The description text names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same target.onClick with the clicked view, so onClick has to
        // tell them apart by view id.
        target.onClick(v);
      }
    });
    // Fields without a listener, such as this one, need only the typed lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPublic, "field 'btnPublic' and method 'onClick'");
    target.btnPublic = Utils.castView(view, R.id.btnPublic, "field 'btnPublic'", Button.class);
    viewBtnPublic = view;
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
    // The six tab radio buttons and their group are bound here but get no listener from this
    // class.
    target.rbTabItemLianShen = Utils.findRequiredViewAsType(source, R.id.rbTabItemLianShen, "field 'rbTabItemLianShen'", RadioButton.class);
    target.rbTabItemLianTou = Utils.findRequiredViewAsType(source, R.id.rbTabItemLianTou, "field 'rbTabItemLianTou'", RadioButton.class);
    target.rbTabItemLml = Utils.findRequiredViewAsType(source, R.id.rbTabItemLml, "field 'rbTabItemLml'", RadioButton.class);
    target.rbTabItemAdl = Utils.findRequiredViewAsType(source, R.id.rbTabItemAdl, "field 'rbTabItemAdl'", RadioButton.class);
    target.rbTabItemTsgyp = Utils.findRequiredViewAsType(source, R.id.rbTabItemTsgyp, "field 'rbTabItemTsgyp'", RadioButton.class);
    target.rbTabItemCpxg = Utils.findRequiredViewAsType(source, R.id.rbTabItemCpxg, "field 'rbTabItemCpxg'", RadioButton.class);
    target.rgTablayout = Utils.findRequiredViewAsType(source, R.id.rgTablayout, "field 'rgTablayout'", RadioGroup.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    // btnApprove is bound as a field only, and no click handler is attached to it here.
    target.btnApprove = Utils.findRequiredViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    target.imgScanBarcodeBar = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOrderEditRecords, "field 'tvOrderEditRecords' and method 'onClick'");
    target.tvOrderEditRecords = Utils.castView(view, R.id.tvOrderEditRecords, "field 'tvOrderEditRecords'", TextView.class);
    viewTvOrderEditRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPause, "field 'btnPause' and method 'onClick'");
    target.btnPause = Utils.castView(view, R.id.btnPause, "field 'btnPause'", Button.class);
    viewBtnPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnComplete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = Utils.castView(view, R.id.btnComplete, "field 'btnComplete'", Button.class);
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last three are plain lookups, so unbind only nulls them and has no listener to detach.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layoutMoney, "field 'layoutMoney'", LinearLayout.class);
    target.tvUnOutWarehousePrompt = Utils.findRequiredViewAsType(source, R.id.tvUnOutWarehousePrompt, "field 'tvUnOutWarehousePrompt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryMyHomeOrderDetailActivity target = this.target;
    // A second unbind throws this explicit exception instead of failing on the cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field resets is what lets the check above catch any later
    // call.
    this.target = null;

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
    target.btnApprove = null;
    target.imgScanBarcodeBar = null;
    target.tvMoney = null;
    target.tvOrderEditRecords = null;
    target.btnPause = null;
    target.tvRemark = null;
    target.tvOrderType = null;
    target.btnComplete = null;
    target.tvOrderNo = null;
    target.layoutMoney = null;
    target.tvUnOutWarehousePrompt = null;

    // Detaching each listener drops the anonymous class's reference to the target, so the views no
    // longer keep the activity reachable through it.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnPublic.setOnClickListener(null);
    viewBtnPublic = null;
    viewTvOrderEditRecords.setOnClickListener(null);
    viewTvOrderEditRecords = null;
    viewBtnPause.setOnClickListener(null);
    viewBtnPause = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
  }
}
