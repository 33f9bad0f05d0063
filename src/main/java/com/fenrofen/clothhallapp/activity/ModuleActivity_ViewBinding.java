/*
 * Hooks ModuleActivity's two buttons to its fields and forwards their clicks to onClick.
 * ButterKnife.bind(this) creates this object, and unbind detaches it again.
 */
package com.fenrofen.clothhallapp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class ModuleActivity_ViewBinding implements Unbinder {
  private ModuleActivity target;

  private View btnFactoryView;

  private View btnStoreView;

  @UiThread
  public ModuleActivity_ViewBinding(ModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModuleActivity_ViewBinding(final ModuleActivity target, View source) {
    this.target = target;

    View view;
    // A missing btnFactory id makes findRequiredView throw with the field and method named.
    view = Utils.findRequiredView(source, R.id.btnFactory, "field 'btnFactory' and method 'onClick'");
    target.btnFactory = Utils.castView(view, R.id.btnFactory, "field 'btnFactory'", Button.class);
    btnFactoryView = view;
    // Debounced, so a quick double tap does not start two login screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStore, "field 'btnStore' and method 'onClick'");
    target.btnStore = Utils.castView(view, R.id.btnStore, "field 'btnStore'", Button.class);
    btnStoreView = view;
    // Both buttons share target.onClick, which tells them apart by view id.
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
    ModuleActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFactory = null;
    target.btnStore = null;

    // Both listeners are removed so neither button keeps the activity reachable.
    btnFactoryView.setOnClickListener(null);
    btnFactoryView = null;
    btnStoreView.setOnClickListener(null);
    btnStoreView = null;
  }
}
