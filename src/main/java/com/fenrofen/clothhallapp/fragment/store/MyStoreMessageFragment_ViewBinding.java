/*
 * Connects the fragment's annotated fields and click handler to views in an inflated layout. The
 * constructor looks up each id in the source view, casts it to the field's declared type and
 * stores it on the target; the five menu rows also get a debouncing click listener that forwards
 * to the fragment's onClick. Those five views are kept in private fields so unbind can detach
 * their listeners and clear every reference in one call.
 */
package com.fenrofen.clothhallapp.fragment.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class MyStoreMessageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MyStoreMessageFragment target;

    private View viewStoreClerkManage;
    private View viewPasswordUpdate;
    private View viewMyOrder;
    private View viewOrderTemplate;
    private View viewLogout;

    @UiThread
    public MyStoreMessageFragment_ViewBinding(final MyStoreMessageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, with the quoted field name in the message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
        // The row is found as a plain View first so the same reference can be cast into the field
        // and also receive the listener; the message names both the field and onClick because both
        // depend on this id.
        viewStoreClerkManage = Utils.findRequiredView(source, R.id.layoutStoreClerkManage, "field 'layoutStoreClerkManage' and method 'onClick'");
        target.layoutStoreClerkManage = Utils.castView(viewStoreClerkManage, R.id.layoutStoreClerkManage, "field 'layoutStoreClerkManage'", LinearLayout.class);
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap opens one screen; doClick hands the view to onClick, which switches on its
        // id.
        viewStoreClerkManage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewPasswordUpdate = Utils.findRequiredView(source, R.id.layoutPasswordUpdate, "field 'layoutPasswordUpdate' and method 'onClick'");
        target.layoutPasswordUpdate = Utils.castView(viewPasswordUpdate, R.id.layoutPasswordUpdate, "field 'layoutPasswordUpdate'", LinearLayout.class);
        viewPasswordUpdate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewMyOrder = Utils.findRequiredView(source, R.id.layoutMyOrder, "field 'layoutMyOrder' and method 'onClick'");
        target.layoutMyOrder = Utils.castView(viewMyOrder, R.id.layoutMyOrder, "field 'layoutMyOrder'", LinearLayout.class);
        viewMyOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewOrderTemplate = Utils.findRequiredView(source, R.id.layoutOrderTemplate, "field 'layoutOrderTemplate' and method 'onClick'");
        target.layoutOrderTemplate = Utils.castView(viewOrderTemplate, R.id.layoutOrderTemplate, "field 'layoutOrderTemplate'", LinearLayout.class);
        viewOrderTemplate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        viewLogout = Utils.findRequiredView(source, R.id.layoutLogout, "field 'layoutLogout' and method 'onClick'");
        target.layoutLogout = Utils.castView(viewLogout, R.id.layoutLogout, "field 'layoutLogout'", LinearLayout.class);
        viewLogout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound last, after the clickable rows; the order does not matter because each lookup is
        // independent.
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tvVersionName, "field 'tvVersionName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStoreMessageFragment target = this.target;
        // The first call nulls target, so any later call throws here instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.btnPublic = null;
        target.imgIcon = null;
        target.layoutStoreClerkManage = null;
        target.layoutPasswordUpdate = null;
        target.layoutMyOrder = null;
        target.layoutOrderTemplate = null;
        target.layoutLogout = null;
        target.tvVersionName = null;

        // Removing the listeners before dropping the references stops the detached views from
        // calling back into a fragment whose view fields are now null.
        viewStoreClerkManage.setOnClickListener(null);
        viewStoreClerkManage = null;
        viewPasswordUpdate.setOnClickListener(null);
        viewPasswordUpdate = null;
        viewMyOrder.setOnClickListener(null);
        viewMyOrder = null;
        viewOrderTemplate.setOnClickListener(null);
        viewOrderTemplate = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
    }
}
