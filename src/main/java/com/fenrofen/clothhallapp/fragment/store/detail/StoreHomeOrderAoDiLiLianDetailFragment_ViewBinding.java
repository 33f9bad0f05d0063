/*
 * Connects each @BindView field of StoreHomeOrderAoDiLiLianDetailFragment to its view.
 * ButterKnife.bind in the base fragment constructs this binder with the inflated root, which looks
 * up every id and assigns the typed view. The base fragment's onDestroyView calls unbind to null
 * the same fields. The binder holds the fragment until unbind, so one instance serves one bind and
 * unbind pair.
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

public class StoreHomeOrderAoDiLiLianDetailFragment_ViewBinding implements Unbinder {
    private StoreHomeOrderAoDiLiLianDetailFragment target;

    @UiThread
    public StoreHomeOrderAoDiLiLianDetailFragment_ViewBinding(StoreHomeOrderAoDiLiLianDetailFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another class, fails with an
        // exception whose message names the field in the quoted string.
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
        StoreHomeOrderAoDiLiLianDetailFragment target = this.target;
        // A second unbind on the same binder throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling drops the fragment's references to the destroyed view tree; the same twelve
        // fields set in the constructor are cleared here.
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
