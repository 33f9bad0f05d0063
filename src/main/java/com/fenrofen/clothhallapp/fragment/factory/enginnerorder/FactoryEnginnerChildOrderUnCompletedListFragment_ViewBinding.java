/*
 * Connects the fragment's annotated view fields and its click method to the inflated layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it in the fragment. Clicks on the select-all checkbox and the confirm
 * button go through a debouncing listener to the fragment's onClick. unbind nulls the fields,
 * detaches both listeners and may run only once.
 */
package com.fenrofen.clothhallapp.fragment.factory.enginnerorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class FactoryEnginnerChildOrderUnCompletedListFragment_ViewBinding implements Unbinder {
  private FactoryEnginnerChildOrderUnCompletedListFragment target;

  /**
   * Kept so unbind can remove the listener from the select-all checkbox.
   */
  private View view2131296331;

  /**
   * Kept so unbind can remove the listener from the confirm button.
   */
  private View view2131296318;

  @UiThread
  public FactoryEnginnerChildOrderUnCompletedListFragment_ViewBinding(final FactoryEnginnerChildOrderUnCompletedListFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing from the layout or the view has
    // another type.
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.cbAllChoose, "field 'cbAllChoose' and method 'onClick'");
    target.cbAllChoose = Utils.castView(view, R.id.cbAllChoose, "field 'cbAllChoose'", CheckBox.class);
    view2131296331 = view;
    // Rapid repeated clicks are dropped, so a fast double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layoutButtons, "field 'layoutButtons'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryEnginnerChildOrderUnCompletedListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myListView = null;
    target.cbAllChoose = null;
    target.btnSure = null;
    target.layoutButtons = null;

    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
