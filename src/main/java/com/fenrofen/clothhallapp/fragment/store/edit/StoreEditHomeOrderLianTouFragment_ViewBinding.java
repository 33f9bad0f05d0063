/*
 * Connects StoreEditHomeOrderLianTouFragment to its layout. The constructor looks up each required
 * view in the source hierarchy, casts it to the field's widget type and assigns it to the
 * fragment. It also wires the tvLianTouReset view to the fragment's onClick. unbind reverses this
 * by nulling every field and detaching the click listener, and it may run only once per binding
 * instance.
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

public class StoreEditHomeOrderLianTouFragment_ViewBinding implements Unbinder {
  private StoreEditHomeOrderLianTouFragment target;

  /**
   * Kept apart from the fragment field so unbind can still remove the click listener after the
   * fragment's own reference has been nulled.
   */
  private View tvLianTouResetView;

  @UiThread
  public StoreEditHomeOrderLianTouFragment_ViewBinding(
      final StoreEditHomeOrderLianTouFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView fails with an exception carrying this description when the
    // id is absent from source, so a layout without tvLianTouReset cannot bind at all.
    view = Utils.findRequiredView(source, R.id.tvLianTouReset, "field 'tvLianTouReset' and method 'onClick'");
    target.tvLianTouReset = Utils.castView(view, R.id.tvLianTouReset, "field 'tvLianTouReset'", TextView.class);
    tvLianTouResetView = view;
    // Clicks reach the fragment's onClick through a debouncing listener, so a quick burst of taps
    // on the reset view is not delivered as several clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each remaining view is fetched and cast in one step, so a widget of the wrong class in the
    // layout fails here rather than at first use.
    target.etLTlg = Utils.findRequiredViewAsType(source, R.id.etLTlg, "field 'etLTlg'", EditText.class);
    target.etLTz = Utils.findRequiredViewAsType(source, R.id.etLTz, "field 'etLTz'", EditText.class);
    target.etLTyg = Utils.findRequiredViewAsType(source, R.id.etLTyg, "field 'etLTyg'", EditText.class);
    target.rbLtPTTY = Utils.findRequiredViewAsType(source, R.id.rbLtPTTY, "field 'rbLtPTTY'", RadioButton.class);
    target.rbLtCZ = Utils.findRequiredViewAsType(source, R.id.rbLtCZ, "field 'rbLtCZ'", RadioButton.class);
    target.rbLtPP = Utils.findRequiredViewAsType(source, R.id.rbLtPP, "field 'rbLtPP'", RadioButton.class);
    target.rbQT = Utils.findRequiredViewAsType(source, R.id.rbQT, "field 'rbQT'", RadioButton.class);
    target.etQTRemark = Utils.findRequiredViewAsType(source, R.id.etQTRemark, "field 'etQTRemark'", EditText.class);
    target.rgLianTou = Utils.findRequiredViewAsType(source, R.id.rgLianTou, "field 'rgLianTou'", RadioGroup.class);
    target.rbLtOnlyOneC = Utils.findRequiredViewAsType(source, R.id.rbLtOnlyOneC, "field 'rbLtOnlyOneC'", RadioButton.class);
    target.rbLtDoubleC = Utils.findRequiredViewAsType(source, R.id.rbLtDoubleC, "field 'rbLtDoubleC'", RadioButton.class);
    target.rbLtThreeC = Utils.findRequiredViewAsType(source, R.id.rbLtThreeC, "field 'rbLtThreeC'", RadioButton.class);
    target.rgLtCNum = Utils.findRequiredViewAsType(source, R.id.rgLtCNum, "field 'rgLtCNum'", RadioGroup.class);
    target.cbLtGC = Utils.findRequiredViewAsType(source, R.id.cbLtGC, "field 'cbLtGC'", CheckBox.class);
    target.etLtRemark = Utils.findRequiredViewAsType(source, R.id.etLtRemark, "field 'etLtRemark'", EditText.class);
    target.gVPhoto = Utils.findRequiredViewAsType(source, R.id.gVPhoto, "field 'gVPhoto'", MyGirdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEditHomeOrderLianTouFragment target = this.target;
    // Nulling target first makes a second unbind call hit this check and throw, instead of running
    // the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLianTouReset = null;
    target.etLTlg = null;
    target.etLTz = null;
    target.etLTyg = null;
    target.rbLtPTTY = null;
    target.rbLtCZ = null;
    target.rbLtPP = null;
    target.rbQT = null;
    target.etQTRemark = null;
    target.rgLianTou = null;
    target.rbLtOnlyOneC = null;
    target.rbLtDoubleC = null;
    target.rbLtThreeC = null;
    target.rgLtCNum = null;
    target.cbLtGC = null;
    target.etLtRemark = null;
    target.gVPhoto = null;

    // Detaching the listener drops the anonymous class's hold on the fragment, so the view no
    // longer reaches it.
    tvLianTouResetView.setOnClickListener(null);
    tvLianTouResetView = null;
  }
}
