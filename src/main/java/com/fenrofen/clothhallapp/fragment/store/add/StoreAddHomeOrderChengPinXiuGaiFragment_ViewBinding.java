/*
 * Connects the fragment's annotated fields to views in its inflated layout and sends clicks on the
 * reset text to the fragment's onClick. The constructor looks up each required id in source, casts
 * it to the declared type, and throws if a view is absent or of the wrong class. unbind reverses
 * this by nulling every field and detaching the click listener.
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

public class StoreAddHomeOrderChengPinXiuGaiFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks this binding as already released.
   */
  private StoreAddHomeOrderChengPinXiuGaiFragment target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View tvCpxgResetView;

  @UiThread
  public StoreAddHomeOrderChengPinXiuGaiFragment_ViewBinding(
      final StoreAddHomeOrderChengPinXiuGaiFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCpxgReset, "field 'tvCpxgReset' and method 'onClick'");
    target.tvCpxgReset = Utils.castView(view, R.id.tvCpxgReset, "field 'tvCpxgReset'", TextView.class);
    tvCpxgResetView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view to
    // target.onClick, which checks the id for tvCpxgReset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etXghK = Utils.findRequiredViewAsType(source, R.id.etXghK, "field 'etXghK'", EditText.class);
    target.etXghG = Utils.findRequiredViewAsType(source, R.id.etXghG, "field 'etXghG'", EditText.class);
    target.etXghF = Utils.findRequiredViewAsType(source, R.id.etXghF, "field 'etXghF'", EditText.class);
    target.etXghT = Utils.findRequiredViewAsType(source, R.id.etXghT, "field 'etXghT'", EditText.class);
    target.rbBBD = Utils.findRequiredViewAsType(source, R.id.rbBBD, "field 'rbBBD'", RadioButton.class);
    target.rbNHZ = Utils.findRequiredViewAsType(source, R.id.rbNHZ, "field 'rbNHZ'", RadioButton.class);
    target.rbDK = Utils.findRequiredViewAsType(source, R.id.rbDK, "field 'rbDK'", RadioButton.class);
    target.rgKS = Utils.findRequiredViewAsType(source, R.id.rgKS, "field 'rgKS'", RadioGroup.class);
    target.cbCL = Utils.findRequiredViewAsType(source, R.id.cbCL, "field 'cbCL'", CheckBox.class);
    target.etXgMoney = Utils.findRequiredViewAsType(source, R.id.etXgMoney, "field 'etXgMoney'", EditText.class);
    target.etCpxgRemark = Utils.findRequiredViewAsType(source, R.id.etCpxgRemark, "field 'etCpxgRemark'", EditText.class);
    target.gVPhoto = Utils.findRequiredViewAsType(source, R.id.gVPhoto, "field 'gVPhoto'", MyGirdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAddHomeOrderChengPinXiuGaiFragment target = this.target;
    // A second unbind call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCpxgReset = null;
    target.etXghK = null;
    target.etXghG = null;
    target.etXghF = null;
    target.etXghT = null;
    target.rbBBD = null;
    target.rbNHZ = null;
    target.rbDK = null;
    target.rgKS = null;
    target.cbCL = null;
    target.etXgMoney = null;
    target.etCpxgRemark = null;
    target.gVPhoto = null;

    // Removing the listener drops the anonymous listener's reference to the fragment held by this
    // view.
    tvCpxgResetView.setOnClickListener(null);
    tvCpxgResetView = null;
  }
}
