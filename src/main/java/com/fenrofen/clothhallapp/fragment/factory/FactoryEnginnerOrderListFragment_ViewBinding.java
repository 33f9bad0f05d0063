/*
 * Binds the fragment's view fields by id and wires the clear icon and the search text to its
 * onClick through debouncing listeners; unbind undoes all of this. Each lookup throws if the
 * layout lacks the id or the view has another type. unbind can run only once: a second call throws
 * IllegalStateException because target is already null.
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

public class FactoryEnginnerOrderListFragment_ViewBinding implements Unbinder {
  private FactoryEnginnerOrderListFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View imgDelView;

  private View tvSearchView;

  @UiThread
  public FactoryEnginnerOrderListFragment_ViewBinding(final FactoryEnginnerOrderListFragment target,
      View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgDel, "field 'imgDel' and method 'onClick'");
    target.imgDel = Utils.castView(view, R.id.imgDel, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    // The debouncing wrapper drops a click that follows too closely on an earlier one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.radioUnComplete = Utils.findRequiredViewAsType(source, R.id.radioUnComplete, "field 'radioUnComplete'", RadioButton.class);
    target.radioCompleted = Utils.findRequiredViewAsType(source, R.id.radioCompleted, "field 'radioCompleted'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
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
    FactoryEnginnerOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind hits the check above instead of running
    // again.
    this.target = null;

    target.etSearch = null;
    target.imgDel = null;
    target.radioUnComplete = null;
    target.radioCompleted = null;
    target.radioGroup = null;
    target.myViewPager = null;
    target.tvSearch = null;

    // Listeners are removed so the views no longer hold the fragment through them.
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
