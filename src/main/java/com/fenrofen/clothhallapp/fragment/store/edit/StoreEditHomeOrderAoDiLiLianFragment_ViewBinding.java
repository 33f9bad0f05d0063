/*
 * Connects the edit fragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's field, and routes clicks on the reset link to the fragment's onClick
 * through a debouncing listener. unbind undoes this by nulling the fields and removing the click
 * listener, and it may run only once per binding.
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

public class StoreEditHomeOrderAoDiLiLianFragment_ViewBinding implements Unbinder {
    private StoreEditHomeOrderAoDiLiLianFragment target;
    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View viewTvAdlReset;

    @UiThread
    public StoreEditHomeOrderAoDiLiLianFragment_ViewBinding(final StoreEditHomeOrderAoDiLiLianFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the message names the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.tvAdlReset, "field 'tvAdlReset' and method 'onClick'");
        target.tvAdlReset = Utils.castView(view, R.id.tvAdlReset, "field 'tvAdlReset'", TextView.class);
        viewTvAdlReset = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap opens only one reset dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etAdlK = Utils.findRequiredViewAsType(source, R.id.etAdlK, "field 'etAdlK'", EditText.class);
        target.etAdlG = Utils.findRequiredViewAsType(source, R.id.etAdlG, "field 'etAdlG'", EditText.class);
        target.rbAdlDC = Utils.findRequiredViewAsType(source, R.id.rbAdlDC, "field 'rbAdlDC'", RadioButton.class);
        target.rbAdlSC = Utils.findRequiredViewAsType(source, R.id.rbAdlSC, "field 'rbAdlSC'", RadioButton.class);
        target.rgAdlC = Utils.findRequiredViewAsType(source, R.id.rgAdlC, "field 'rgAdlC'", RadioGroup.class);
        target.cbAdlLT = Utils.findRequiredViewAsType(source, R.id.cbAdlLT, "field 'cbAdlLT'", CheckBox.class);
        target.cbAdlPJ = Utils.findRequiredViewAsType(source, R.id.cbAdlPJ, "field 'cbAdlPJ'", CheckBox.class);
        target.cbAdlHB = Utils.findRequiredViewAsType(source, R.id.cbAdlHB, "field 'cbAdlHB'", CheckBox.class);
        target.cbAdlSX = Utils.findRequiredViewAsType(source, R.id.cbAdlSX, "field 'cbAdlSX'", CheckBox.class);
        target.etAdlRemark = Utils.findRequiredViewAsType(source, R.id.etAdlRemark, "field 'etAdlRemark'", EditText.class);
        target.gVPhoto = Utils.findRequiredViewAsType(source, R.id.gVPhoto, "field 'gVPhoto'", MyGirdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared first, so a second call throws IllegalStateException instead of
        // running again.
        StoreEditHomeOrderAoDiLiLianFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment no longer holds references to the old views.
        target.tvAdlReset = null;
        target.etAdlK = null;
        target.etAdlG = null;
        target.rbAdlDC = null;
        target.rbAdlSC = null;
        target.rgAdlC = null;
        target.cbAdlLT = null;
        target.cbAdlPJ = null;
        target.cbAdlHB = null;
        target.cbAdlSX = null;
        target.etAdlRemark = null;
        target.gVPhoto = null;

        viewTvAdlReset.setOnClickListener(null);
        viewTvAdlReset = null;
    }
}
