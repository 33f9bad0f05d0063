/*
 * Binds the twelve view fields of FactoryHomeOrderAoDiLiLianDetailFragment to the inflated layout
 * and clears them again on unbind. No click listener is set up here, because the fragment's
 * @OnClick lists no ids, so unbind only sets fields to null.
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
import com.fenrofen.clothhallapp.view.MyGirdView;

public class FactoryHomeOrderAoDiLiLianDetailFragment_ViewBinding implements Unbinder {
  private FactoryHomeOrderAoDiLiLianDetailFragment target;

  @UiThread
  public FactoryHomeOrderAoDiLiLianDetailFragment_ViewBinding(
      FactoryHomeOrderAoDiLiLianDetailFragment target, View source) {
    // Runs from ButterKnife.bind in the base class's onCreateView, before the subclass's initView
    // reads these fields.
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is missing from the
    // layout or the view has a different type, so a layout change that drops a view fails at bind
    // time.
    target.tvAdlReset = Utils.findRequiredViewAsType(source, R.id.tvAdlReset, "field 'tvAdlReset'", TextView.class);
    target.tvAdlK = Utils.findRequiredViewAsType(source, R.id.tvAdlK, "field 'tvAdlK'", TextView.class);
    target.tvAdlG = Utils.findRequiredViewAsType(source, R.id.tvAdlG, "field 'tvAdlG'", TextView.class);
    target.rbAdlDC = Utils.findRequiredViewAsType(source, R.id.rbAdlDC, "field 'rbAdlDC'", RadioButton.class);
    target.rbAdlSC = Utils.findRequiredViewAsType(source, R.id.rbAdlSC, "field 'rbAdlSC'", RadioButton.class);
    target.rgAdlC = Utils.findRequiredViewAsType(source, R.id.rgAdlC, "field 'rgAdlC'", RadioGroup.class);
    target.cbAdlLT = Utils.findRequiredViewAsType(source, R.id.cbAdlLT, "field 'cbAdlLT'", CheckBox.class);
    target.cbAdlPJ = Utils.findRequiredViewAsType(source, R.id.cbAdlPJ, "field 'cbAdlPJ'", CheckBox.class);
    target.cbAdlHB = Utils.findRequiredViewAsType(source, R.id.cbAdlHB, "field 'cbAdlHB'", CheckBox.class);
    target.cbAdlSX = Utils.findRequiredViewAsType(source, R.id.cbAdlSX, "field 'cbAdlSX'", CheckBox.class);
    target.tvAdlRemark = Utils.findRequiredViewAsType(source, R.id.tvAdlRemark, "field 'tvAdlRemark'", TextView.class);
    target.gVPhoto = Utils.findRequiredViewAsType(source, R.id.gVPhoto, "field 'gVPhoto'", MyGirdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryHomeOrderAoDiLiLianDetailFragment target = this.target;
    // Blocks a second unbind; the base class's onDestroyView is what calls this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment no longer refers to the destroyed views.
    target.tvAdlReset = null;
    target.tvAdlK = null;
    target.tvAdlG = null;
    target.rbAdlDC = null;
    target.rbAdlSC = null;
    target.rgAdlC = null;
    target.cbAdlLT = null;
    target.cbAdlPJ = null;
    target.cbAdlHB = null;
    target.cbAdlSX = null;
    target.tvAdlRemark = null;
    target.gVPhoto = null;
  }
}
