/*
 * Connects ChooseOrderTemplateActivity's @BindView fields to the views in its layout and routes
 * btnBack clicks to the activity's onClick. ButterKnife.bind(this) in the activity constructs it,
 * and unbind undoes every step it takes.
 */
package com.fenrofen.clothhallapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class ChooseOrderTemplateActivity_ViewBinding implements Unbinder {
  private ChooseOrderTemplateActivity target;

  private View btnBackView;

  @UiThread
  public ChooseOrderTemplateActivity_ViewBinding(ChooseOrderTemplateActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseOrderTemplateActivity_ViewBinding(final ChooseOrderTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the thrown message names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click is
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgScanBarcodeBar = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseOrderTemplateActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imgScanBarcodeBar = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.listView = null;

    // Detaching the listener removes the view's reference back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
