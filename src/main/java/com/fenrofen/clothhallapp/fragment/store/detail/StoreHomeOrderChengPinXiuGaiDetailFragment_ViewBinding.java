/*
 * Wires the @BindView fields of StoreHomeOrderChengPinXiuGaiDetailFragment to views in the
 * inflated layout. The base fragment's ButterKnife.bind call constructs this binder with the root
 * view, and its onDestroyView calls unbind. The binder keeps the fragment as target between those
 * two calls and uses it to clear the fields again.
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

public class StoreHomeOrderChengPinXiuGaiDetailFragment_ViewBinding implements Unbinder {
    private StoreHomeOrderChengPinXiuGaiDetailFragment target;

    @UiThread
    public StoreHomeOrderChengPinXiuGaiDetailFragment_ViewBinding(StoreHomeOrderChengPinXiuGaiDetailFragment target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a layout lacking one of these ids, or holding a
        // different widget class under it, fails at bind time with the quoted field name in the
        // message.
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
        target.gVPhoto = Utils.findRequiredViewAsType(source, R.id.gVPhoto, "field 'gVPhoto'", MyGirdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreHomeOrderChengPinXiuGaiDetailFragment target = this.target;
        // Guards against unbinding twice, since target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twelve fields assigned in the constructor are nulled, so the fragment keeps no views
        // after its view is destroyed.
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
        target.gVPhoto = null;
    }
}
