/*
 * Fills each view field of StoreHomeOrderLuoMaLianDetailFragment with the widget that has the
 * matching id in a given view tree, and clears the fields again through the butterknife Unbinder
 * contract. It must be built after the layout is inflated. unbind() may be called only once.
 */
package com.fenrofen.clothhallapp.fragment.store.detail;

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

public class StoreHomeOrderLuoMaLianDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); null marks the bindings as cleared.
   */
  private StoreHomeOrderLuoMaLianDetailFragment target;

  @UiThread
  public StoreHomeOrderLuoMaLianDetailFragment_ViewBinding(StoreHomeOrderLuoMaLianDetailFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong class, naming
    // the quoted field in the error. Fields are set in this order, so a failure leaves the later
    // ones unset.
    target.tvLmlReset = Utils.findRequiredViewAsType(source, R.id.tvLmlReset, "field 'tvLmlReset'", TextView.class);
    target.tvLmlK = Utils.findRequiredViewAsType(source, R.id.tvLmlK, "field 'tvLmlK'", TextView.class);
    target.tvLmlG = Utils.findRequiredViewAsType(source, R.id.tvLmlG, "field 'tvLmlG'", TextView.class);
    target.rbLmlDC = Utils.findRequiredViewAsType(source, R.id.rbLmlDC, "field 'rbLmlDC'", RadioButton.class);
    target.rbLmlSC = Utils.findRequiredViewAsType(source, R.id.rbLmlSC, "field 'rbLmlSC'", RadioButton.class);
    target.rgLmlC = Utils.findRequiredViewAsType(source, R.id.rgLmlC, "field 'rgLmlC'", RadioGroup.class);
    target.cbLmlLT = Utils.findRequiredViewAsType(source, R.id.cbLmlLT, "field 'cbLmlLT'", CheckBox.class);
    target.cbLmlPJ = Utils.findRequiredViewAsType(source, R.id.cbLmlPJ, "field 'cbLmlPJ'", CheckBox.class);
    target.cbLmlHB = Utils.findRequiredViewAsType(source, R.id.cbLmlHB, "field 'cbLmlHB'", CheckBox.class);
    target.cbLmlSX = Utils.findRequiredViewAsType(source, R.id.cbLmlSX, "field 'cbLmlSX'", CheckBox.class);
    target.tvLmlRemark = Utils.findRequiredViewAsType(source, R.id.tvLmlRemark, "field 'tvLmlRemark'", TextView.class);
    target.gVPhoto = Utils.findRequiredViewAsType(source, R.id.gVPhoto, "field 'gVPhoto'", MyGirdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeOrderLuoMaLianDetailFragment target = this.target;
    // Calling unbind() twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the fragment.
    this.target = null;

    // Each field bound in the constructor is nulled; homeOrder, mPhotoAdapter and luoMaLianPics
    // are left alone.
    target.tvLmlReset = null;
    target.tvLmlK = null;
    target.tvLmlG = null;
    target.rbLmlDC = null;
    target.rbLmlSC = null;
    target.rgLmlC = null;
    target.cbLmlLT = null;
    target.cbLmlPJ = null;
    target.cbLmlHB = null;
    target.cbLmlSX = null;
    target.tvLmlRemark = null;
    target.gVPhoto = null;
  }
}
