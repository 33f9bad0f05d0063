/*
 * Connects the four views that FactoryMainActivity reads to the widgets in its layout, and clears
 * them again on unbind. Each lookup throws if the id is missing or the widget has the wrong class,
 * so a layout mismatch shows up at bind time.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class FactoryMainActivity_ViewBinding implements Unbinder {
  private FactoryMainActivity target;

  @UiThread
  public FactoryMainActivity_ViewBinding(FactoryMainActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryMainActivity_ViewBinding(FactoryMainActivity target, View source) {
    this.target = target;

    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    target.radioNewOrder = Utils.findRequiredViewAsType(source, R.id.radioNewOrder, "field 'radioNewOrder'", RadioButton.class);
    target.radioMy = Utils.findRequiredViewAsType(source, R.id.radioMy, "field 'radioMy'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryMainActivity target = this.target;
    // A second unbind throws here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myViewPager = null;
    target.radioNewOrder = null;
    target.radioMy = null;
    target.radioGroup = null;
  }
}
