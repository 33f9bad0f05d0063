/*
 * Links the fragment's annotated fields to views found in a source view and removes those links
 * again. The constructor looks up each required view by id and casts it, and Utils fails when a
 * view is missing or has the wrong type. It also sets a debounced click listener on tvCpxgReset
 * that calls the fragment's onClick. unbind clears every field and the listener, and throws
 * IllegalStateException if it is called a second time.
 */
package com.fenrofen.clothhallapp.fragment.store.edit;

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

public class StoreEditHomeOrderChengPinXiuGaiFragment_ViewBinding implements Unbinder {
  private StoreEditHomeOrderChengPinXiuGaiFragment target;

  /**
   * Keeps the reset view so that unbind can detach its listener after the fragment field has been
   * cleared.
   */
  private View view2131296838;

  @UiThread
  public StoreEditHomeOrderChengPinXiuGaiFragment_ViewBinding(
      final StoreEditHomeOrderChengPinXiuGaiFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCpxgReset, "field 'tvCpxgReset' and method 'onClick'");
    target.tvCpxgReset = Utils.castView(view, R.id.tvCpxgReset, "field 'tvCpxgReset'", TextView.class);
    view2131296838 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap opens only one reset dialog.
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
    StoreEditHomeOrderChengPinXiuGaiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind call hits the exception above.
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

    view2131296838.setOnClickListener(null);
    view2131296838 = null;
  }
}
