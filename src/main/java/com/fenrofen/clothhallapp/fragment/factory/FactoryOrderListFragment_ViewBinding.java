/*
 * Connects FactoryOrderListFragment's radio buttons, radio group and pager to views in its layout
 * by id. It sets no click listeners, so unbind only has to null the four fields, and a second
 * unbind throws IllegalStateException.
 */
package com.fenrofen.clothhallapp.fragment.factory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class FactoryOrderListFragment_ViewBinding implements Unbinder {
  private FactoryOrderListFragment target;

  @UiThread
  public FactoryOrderListFragment_ViewBinding(FactoryOrderListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class.
    target.radioHomeOrder = Utils.findRequiredViewAsType(source, R.id.radioHomeOrder, "field 'radioHomeOrder'", RadioButton.class);
    target.radioEnginnerOrder = Utils.findRequiredViewAsType(source, R.id.radioEnginnerOrder, "field 'radioEnginnerOrder'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryOrderListFragment target = this.target;
    // Null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioHomeOrder = null;
    target.radioEnginnerOrder = null;
    target.radioGroup = null;
    target.myViewPager = null;
  }
}
