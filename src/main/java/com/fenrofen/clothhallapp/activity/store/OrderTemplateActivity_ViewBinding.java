/*
 * Wires OrderTemplateActivity's annotated view fields to the views in a layout and routes clicks
 * on the back, title-bar, update and delete buttons to the activity's onClick. Each view is looked
 * up by id and cast to the field's type; a missing id throws. Those four clickable views are also
 * kept here so that unbind can detach their listeners. unbind clears the activity's fields and
 * listeners once, and a second call throws.
 */
package com.fenrofen.clothhallapp.activity.store;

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
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OrderTemplateActivity_ViewBinding implements Unbinder {
    private OrderTemplateActivity target;

    /**
     * Kept only so unbind can remove the listeners from these views.
     */
    private View view2131296302;
    private View view2131296313;
    private View view2131296319;
    private View view2131296309;

    @UiThread
    public OrderTemplateActivity_ViewBinding(OrderTemplateActivity target) {
        // The decor view search needs the layout to be installed, so binding must follow
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderTemplateActivity_ViewBinding(final OrderTemplateActivity target, View source) {
        this.target = target;

        View view;
        // The back button gets both a field and a click listener, so its lookup uses
        // findRequiredView plus castView.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        view2131296302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Fields with no click handler are looked up and cast in one call.
        target.imgScanBarcodeBar = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnPublic, "field 'btnPublic' and method 'onClick'");
        target.btnPublic = Utils.castView(view, R.id.btnPublic, "field 'btnPublic'", Button.class);
        view2131296313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The list view is bound as PullToRefreshListView; the activity's handler null-checks this
        // field after unbind.
        target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
        // Update and delete both forward to onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btnUpdate, "field 'btnUpdate' and method 'onClick'");
        target.btnUpdate = Utils.castView(view, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
        view2131296319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
        view2131296309 = view;
        // The debouncing listener drops rapid repeat taps, so one tap opens one confirmation
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The button row holding update and delete is only shown or hidden by the activity, so it
        // needs no listener.
        target.layoutHandleButton = Utils.findRequiredViewAsType(source, R.id.layoutHandleButton, "field 'layoutHandleButton'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTemplateActivity target = this.target;
        // Clearing target first makes a second unbind fail before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.imgScanBarcodeBar = null;
        target.tvTitle = null;
        target.btnPublic = null;
        target.myListView = null;
        target.btnUpdate = null;
        target.btnDelete = null;
        target.layoutHandleButton = null;

        // Removing each listener drops its reference to the activity.
        view2131296302.setOnClickListener(null);
        view2131296302 = null;
        view2131296313.setOnClickListener(null);
        view2131296313 = null;
        view2131296319.setOnClickListener(null);
        view2131296319 = null;
        view2131296309.setOnClickListener(null);
        view2131296309 = null;
    }
}
