/*
 * Connects a StoreAddHomeOrderLianTouFragment to its inflated layout. The constructor looks up
 * each view by id under the given root, casts it and stores it in the matching target field, and
 * routes clicks on the reset text to the target's onClick. unbind reverses this by clearing every
 * field and detaching the click listener, so it must run once, after the constructor, when the
 * views go away.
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

public class StoreAddHomeOrderLianTouFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as already released.
   */
  private StoreAddHomeOrderLianTouFragment target;

  /**
   * Kept apart from the target field so unbind can still remove the click listener after the
   * target's references have been nulled.
   */
  private View tvLianTouResetView;

  @UiThread
  public StoreAddHomeOrderLianTouFragment_ViewBinding(final StoreAddHomeOrderLianTouFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the error message; a missing view makes this lookup
    // throw rather than return null.
    view = Utils.findRequiredView(source, R.id.tvLianTouReset, "field 'tvLianTouReset' and method 'onClick'");
    target.tvLianTouReset = Utils.castView(view, R.id.tvLianTouReset, "field 'tvLianTouReset'", TextView.class);
    tvLianTouResetView = view;
    // The debouncing listener ignores rapid repeated clicks, so a fast double tap on reset reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etLTlg = Utils.findRequiredViewAsType(source, R.id.etLTlg, "field 'etLTlg'", EditText.class);
    target.etLTz = Utils.findRequiredViewAsType(source, R.id.etLTz, "field 'etLTz'", EditText.class);
    target.etLTyg = Utils.findRequiredViewAsType(source, R.id.etLTyg, "field 'etLTyg'", EditText.class);
    target.rbLtPTTY = Utils.findRequiredViewAsType(source, R.id.rbLtPTTY, "field 'rbLtPTTY'", RadioButton.class);
    target.rbLtCZ = Utils.findRequiredViewAsType(source, R.id.rbLtCZ, "field 'rbLtCZ'", RadioButton.class);
    target.rbLtPP = Utils.findRequiredViewAsType(source, R.id.rbLtPP, "field 'rbLtPP'", RadioButton.class);
    target.rgLianTou = Utils.findRequiredViewAsType(source, R.id.rgLianTou, "field 'rgLianTou'", RadioGroup.class);
    target.rbLtOnlyOneC = Utils.findRequiredViewAsType(source, R.id.rbLtOnlyOneC, "field 'rbLtOnlyOneC'", RadioButton.class);
    target.rbLtDoubleC = Utils.findRequiredViewAsType(source, R.id.rbLtDoubleC, "field 'rbLtDoubleC'", RadioButton.class);
    target.rbLtThreeC = Utils.findRequiredViewAsType(source, R.id.rbLtThreeC, "field 'rbLtThreeC'", RadioButton.class);
    target.rgLtCNum = Utils.findRequiredViewAsType(source, R.id.rgLtCNum, "field 'rgLtCNum'", RadioGroup.class);
    target.cbLtGC = Utils.findRequiredViewAsType(source, R.id.cbLtGC, "field 'cbLtGC'", CheckBox.class);
    target.etLtRemark = Utils.findRequiredViewAsType(source, R.id.etLtRemark, "field 'etLtRemark'", EditText.class);
    target.gVPhoto = Utils.findRequiredViewAsType(source, R.id.gVPhoto, "field 'gVPhoto'", MyGirdView.class);
    target.rbQT = Utils.findRequiredViewAsType(source, R.id.rbQT, "field 'rbQT'", RadioButton.class);
    target.etQTRemark = Utils.findRequiredViewAsType(source, R.id.etQTRemark, "field 'etQTRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAddHomeOrderLianTouFragment target = this.target;
    // A second call fails fast instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLianTouReset = null;
    target.etLTlg = null;
    target.etLTz = null;
    target.etLTyg = null;
    target.rbLtPTTY = null;
    target.rbLtCZ = null;
    target.rbLtPP = null;
    target.rgLianTou = null;
    target.rbLtOnlyOneC = null;
    target.rbLtDoubleC = null;
    target.rbLtThreeC = null;
    target.rgLtCNum = null;
    target.cbLtGC = null;
    target.etLtRemark = null;
    target.gVPhoto = null;
    target.rbQT = null;
    target.etQTRemark = null;

    // Done last because it goes through the saved view, not the target field already nulled above.
    tvLianTouResetView.setOnClickListener(null);
    tvLianTouResetView = null;
  }
}
