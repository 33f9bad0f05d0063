/*
 * Finds the fragment's views in the given root view and stores them in its fields, failing at once
 * if any id is missing or has the wrong type. It also routes clicks on btnCompute, btnSubmit and
 * tvOrderTemplateName to the fragment's single onClick(View). The constructor does all of the
 * binding in one pass, and unbind() reverses it by nulling every field and removing the three
 * click listeners. unbind() works only once per instance, because it clears target and throws on a
 * second call.
 */
package com.fenrofen.clothhallapp.fragment.store;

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

public class StoreNewOrderFragment_ViewBinding implements Unbinder {
  /**
   * A null value means unbind() has already run, which is the state the second-call check relies
   * on.
   */
  private StoreNewOrderFragment target;

  /**
   * view7f090034, view7f09003d and view7f090272 hold the three clickable views so that unbind()
   * can remove their listeners without looking the views up again.
   */
  private View view7f090034;

  private View view7f09003d;

  private View view7f090272;

  /**
   * Every id listed below must exist in source, or the Utils lookups throw, so the layout and the
   * fragment's fields must stay in step.
   */
  @UiThread
  public StoreNewOrderFragment_ViewBinding(final StoreNewOrderFragment target, View source) {
    this.target = target;

    View view;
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
    // A view that needs both a field and a listener is first found as a plain View and then cast,
    // so the field and the listener are set on the same instance.
    view = Utils.findRequiredView(source, R.id.btnCompute, "field 'btnCompute' and method 'onClick'");
    target.btnCompute = Utils.castView(view, R.id.btnCompute, "field 'btnCompute'", Button.class);
    view7f090034 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its posted reset runs, so
    // a fast double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same onClick, so the fragment has to tell the sources apart
        // by the id of v.
        target.onClick(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f09003d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.imgScanBarcodeBar = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    // This TextView is clickable as well as bound, so it follows the same find-cast-listen pattern
    // as the two buttons.
    view = Utils.findRequiredView(source, R.id.tvOrderTemplateName, "field 'tvOrderTemplateName' and method 'onClick'");
    target.tvOrderTemplateName = Utils.castView(view, R.id.tvOrderTemplateName, "field 'tvOrderTemplateName'", TextView.class);
    view7f090272 = view;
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
    StoreNewOrderFragment target = this.target;
    // target is read and cleared before any work is done, so a repeated unbind() throws instead of
    // nulling fields on a fragment that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.btnCompute = null;
    target.tvMoney = null;
    target.btnSubmit = null;
    target.btnBack = null;
    target.imgScanBarcodeBar = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.tvOrderTemplateName = null;

    // The anonymous listeners capture target, so detaching them keeps the views from holding on to
    // the fragment after unbinding.
    view7f090034.setOnClickListener(null);
    view7f090034 = null;
    view7f09003d.setOnClickListener(null);
    view7f09003d = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
  }
}
