/*
 * Connects the fragment's annotated fields to views in a layout and sends the reset view's clicks
 * to its onClick. The constructor looks up each required view by id in source and assigns it into
 * target. unbind later nulls those fields, detaches the click listener and clears target, so a
 * second unbind throws IllegalStateException.
 */
package com.fenrofen.clothhallapp.fragment.store.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.view.MyGirdView;

public class StoreAddHomeOrderAoDiLiLianFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect bindings that are already
   * cleared.
   */
  private StoreAddHomeOrderAoDiLiLianFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View tvAdlResetView;

  @UiThread
  public StoreAddHomeOrderAoDiLiLianFragment_ViewBinding(
      final StoreAddHomeOrderAoDiLiLianFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvAdlReset, "field 'tvAdlReset' and method 'onClick'");
    target.tvAdlReset = Utils.castView(view, R.id.tvAdlReset, "field 'tvAdlReset'", TextView.class);
    tvAdlResetView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each lookup throws an exception naming the field when the id is missing from source or the
    // view has a different type.
    target.etAdlK = Utils.findRequiredViewAsType(source, R.id.etAdlK, "field 'etAdlK'", EditText.class);
    target.etAdlG = Utils.findRequiredViewAsType(source, R.id.etAdlG, "field 'etAdlG'", EditText.class);
    target.rbAdlDC = Utils.findRequiredViewAsType(source, R.id.rbAdlDC, "field 'rbAdlDC'", RadioButton.class);
    target.rbAdlSC = Utils.findRequiredViewAsType(source, R.id.rbAdlSC, "field 'rbAdlSC'", RadioButton.class);
    target.rgAdlC = Utils.findRequiredViewAsType(source, R.id.rgAdlC, "field 'rgAdlC'", RadioGroup.class);
    target.cbAdlLT = Utils.findRequiredViewAsType(source, R.id.cbAdlLT, "field 'cbAdlLT'", CheckBox.class);
    target.cbAdlPJ = Utils.findRequiredViewAsType(source, R.id.cbAdlPJ, "field 'cbAdlPJ'", CheckBox.class);
    target.cbAdlHB = Utils.findRequiredViewAsType(source, R.id.cbAdlHB, "field 'cbAdlHB'", CheckBox.class);
    target.cbAdlSX = Utils.findRequiredViewAsType(source, R.id.cbAdlSX, "field 'cbAdlSX'", CheckBox.class);
    target.etAdlRemark = Utils.findRequiredViewAsType(source, R.id.etAdlRemark, "field 'etAdlRemark'", EditText.class);
    target.gVPhoto = Utils.findRequiredViewAsType(source, R.id.gVPhoto, "field 'gVPhoto'", MyGirdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAddHomeOrderAoDiLiLianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdlReset = null;
    target.etAdlK = null;
    target.etAdlG = null;
    target.rbAdlDC = null;
    target.rbAdlSC = null;
    target.rgAdlC = null;
    target.cbAdlLT = null;
    target.cbAdlPJ = null;
    target.cbAdlHB = null;
    target.cbAdlSX = null;
    target.etAdlRemark = null;
    target.gVPhoto = null;

    // Detaching the listener stops later clicks from reaching the fragment once its fields have
    // been cleared.
    tvAdlResetView.setOnClickListener(null);
    tvAdlResetView = null;
  }
}
