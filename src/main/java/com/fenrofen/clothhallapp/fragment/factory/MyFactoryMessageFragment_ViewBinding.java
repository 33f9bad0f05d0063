/*
 * Connects MyFactoryMessageFragment to its inflated layout. The constructor finds each view by id,
 * stores it in the fragment's field, and gives the three tappable rows a click listener that
 * forwards to the fragment's onClick. unbind reverses this by nulling the fragment's fields and
 * detaching those listeners, and it can run only once for each binding.
 */
package com.fenrofen.clothhallapp.fragment.factory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class MyFactoryMessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private MyFactoryMessageFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's own fields have been set to null.
   */
  private View layoutPasswordUpdateView;

  private View layoutLogoutView;

  private View layoutCompletedMeterView;

  @UiThread
  public MyFactoryMessageFragment_ViewBinding(final MyFactoryMessageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing
    // from the layout or the view is of another type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    // Clickable rows are found and cast in two steps so the raw view can also be kept for listener
    // removal; the description also names onClick for the error message.
    view = Utils.findRequiredView(source, R.id.layoutPasswordUpdate, "field 'layoutPasswordUpdate' and method 'onClick'");
    target.layoutPasswordUpdate = Utils.castView(view, R.id.layoutPasswordUpdate, "field 'layoutPasswordUpdate'", LinearLayout.class);
    layoutPasswordUpdateView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLogout, "field 'layoutLogout' and method 'onClick'");
    target.layoutLogout = Utils.castView(view, R.id.layoutLogout, "field 'layoutLogout'", LinearLayout.class);
    layoutLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutMyStation = Utils.findRequiredViewAsType(source, R.id.layoutMyStation, "field 'layoutMyStation'", LinearLayout.class);
    target.tvMyStation = Utils.findRequiredViewAsType(source, R.id.tvMyStation, "field 'tvMyStation'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutCompletedMeter, "field 'layoutCompletedMeter' and method 'onClick'");
    target.layoutCompletedMeter = Utils.castView(view, R.id.layoutCompletedMeter, "field 'layoutCompletedMeter'", LinearLayout.class);
    layoutCompletedMeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFactoryMessageFragment target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.imgIcon = null;
    target.layoutPasswordUpdate = null;
    target.layoutLogout = null;
    target.layoutMyStation = null;
    target.tvMyStation = null;
    target.tvVersionName = null;
    target.layoutCompletedMeter = null;

    // Removing the listeners drops the references to the fragment that the views held through
    // them.
    layoutPasswordUpdateView.setOnClickListener(null);
    layoutPasswordUpdateView = null;
    layoutLogoutView.setOnClickListener(null);
    layoutLogoutView = null;
    layoutCompletedMeterView.setOnClickListener(null);
    layoutCompletedMeterView = null;
  }
}
