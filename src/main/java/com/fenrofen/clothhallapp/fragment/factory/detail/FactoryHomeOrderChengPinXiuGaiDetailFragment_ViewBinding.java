/*
 * Binds eleven views of the fragment's layout into its fields by resource id, then clears them
 * again. The constructor looks up every view under the given root, and unbind later drops the
 * fragment reference and nulls each field, so the two calls must come in that order and unbind
 * only once.
 */
package com.fenrofen.clothhallapp.fragment.factory.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class FactoryHomeOrderChengPinXiuGaiDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as already
   * cleared.
   */
  private FactoryHomeOrderChengPinXiuGaiDetailFragment target;

  @UiThread
  public FactoryHomeOrderChengPinXiuGaiDetailFragment_ViewBinding(
      FactoryHomeOrderChengPinXiuGaiDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field description goes into the exception thrown when
    // the id is absent under source or the view is not of the requested class.
    target.tvXghK = Utils.findRequiredViewAsType(source, R.id.tvXghK, "field 'tvXghK'", TextView.class);
    target.tvXghG = Utils.findRequiredViewAsType(source, R.id.tvXghG, "field 'tvXghG'", TextView.class);
    target.tvXghF = Utils.findRequiredViewAsType(source, R.id.tvXghF, "field 'tvXghF'", TextView.class);
    target.tvXghT = Utils.findRequiredViewAsType(source, R.id.tvXghT, "field 'tvXghT'", TextView.class);
    target.rbBBD = Utils.findRequiredViewAsType(source, R.id.rbBBD, "field 'rbBBD'", RadioButton.class);
    target.rbNHZ = Utils.findRequiredViewAsType(source, R.id.rbNHZ, "field 'rbNHZ'", RadioButton.class);
    target.rbDK = Utils.findRequiredViewAsType(source, R.id.rbDK, "field 'rbDK'", RadioButton.class);
    target.rgKS = Utils.findRequiredViewAsType(source, R.id.rgKS, "field 'rgKS'", RadioGroup.class);
    target.cbCL = Utils.findRequiredViewAsType(source, R.id.cbCL, "field 'cbCL'", CheckBox.class);
    target.tvXgMoney = Utils.findRequiredViewAsType(source, R.id.tvXgMoney, "field 'tvXgMoney'", TextView.class);
    target.tvCpxgRemark = Utils.findRequiredViewAsType(source, R.id.tvCpxgRemark, "field 'tvCpxgRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryHomeOrderChengPinXiuGaiDetailFragment target = this.target;
    // Guards against a second unbind, since target is null only after an earlier call has
    // finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the fragment from holding on to views of a layout it no longer
    // uses.
    target.tvXghK = null;
    target.tvXghG = null;
    target.tvXghF = null;
    target.tvXghT = null;
    target.rbBBD = null;
    target.rbNHZ = null;
    target.rbDK = null;
    target.rgKS = null;
    target.cbCL = null;
    target.tvXgMoney = null;
    target.tvCpxgRemark = null;
  }
}
