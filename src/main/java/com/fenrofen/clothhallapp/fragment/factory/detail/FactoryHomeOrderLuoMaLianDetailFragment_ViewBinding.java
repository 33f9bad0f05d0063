/*
 * Binds FactoryHomeOrderLuoMaLianDetailFragment's view fields to views found by id in an inflated
 * layout and clears them again, following ButterKnife's Unbinder contract. The constructor
 * performs every lookup. unbind nulls each field the constructor assigned and drops the fragment
 * reference, so it can run only once.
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

public class FactoryHomeOrderLuoMaLianDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind's null check relies on this.
     */
    private FactoryHomeOrderLuoMaLianDetailFragment target;

    @UiThread
    public FactoryHomeOrderLuoMaLianDetailFragment_ViewBinding(FactoryHomeOrderLuoMaLianDetailFragment target, View source) {
        this.target = target;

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
        // Clearing target before the fields means a repeated call throws IllegalStateException
        // instead of running twice.
        FactoryHomeOrderLuoMaLianDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment instance no longer keeps its views reachable through these
        // fields.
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
