/*
 * Looks up the store main screen's view pager, radio group and four radio buttons by id and writes
 * them straight into the activity's fields, then clears those fields again on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class StoreMainActivity_ViewBinding implements Unbinder {
  private StoreMainActivity target;

  @UiThread
  public StoreMainActivity_ViewBinding(StoreMainActivity target) {
    // Delegates with the decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMainActivity_ViewBinding(StoreMainActivity target, View source) {
    this.target = target;

    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    target.radioNewOrder = Utils.findRequiredViewAsType(source, R.id.radioNewOrder, "field 'radioNewOrder'", RadioButton.class);
    target.radioMy = Utils.findRequiredViewAsType(source, R.id.radioMy, "field 'radioMy'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioClothType = Utils.findRequiredViewAsType(source, R.id.radioClothType, "field 'radioClothType'", RadioButton.class);
    target.radioAboutClothHall = Utils.findRequiredViewAsType(source, R.id.radioAboutClothHall, "field 'radioAboutClothHall'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMainActivity target = this.target;
    // A second call throws, because target is cleared just below and a repeat call therefore finds
    // it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myViewPager = null;
    target.radioNewOrder = null;
    target.radioMy = null;
    target.radioGroup = null;
    target.radioClothType = null;
    target.radioAboutClothHall = null;
  }
}
