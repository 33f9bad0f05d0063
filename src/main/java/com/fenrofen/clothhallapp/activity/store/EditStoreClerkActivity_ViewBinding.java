/*
 * Wires EditStoreClerkActivity's annotated view fields to the views in a layout and routes clicks
 * on the back, job-row and confirm views to the activity's onClick. The constructor looks up each
 * view by id, casts it to the field's type and fails if it is missing. The three clickable views
 * are also kept here so that unbind can detach their listeners. unbind works once: it clears the
 * activity's view fields and listeners, and a second call throws.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class EditStoreClerkActivity_ViewBinding implements Unbinder {
    private EditStoreClerkActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View view2131296302;
    private View view2131296576;
    private View view2131296318;

    @UiThread
    public EditStoreClerkActivity_ViewBinding(EditStoreClerkActivity target) {
        // This form searches the activity's whole decor view, so it only works after
        // setContentView has installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditStoreClerkActivity_ViewBinding(final EditStoreClerkActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout; the description string names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        view2131296302 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick, where
        // the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // btnPublic is bound as a field but gets no click listener here.
        target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
        target.etClerkName = Utils.findRequiredViewAsType(source, R.id.etClerkName, "field 'etClerkName'", EditText.class);
        target.etClerkPhone = Utils.findRequiredViewAsType(source, R.id.etClerkPhone, "field 'etClerkPhone'", EditText.class);
        target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
        // The job row is bound as a LinearLayout; a click on it opens the job dropdown in the
        // activity.
        view = Utils.findRequiredView(source, R.id.layoutStoreJob, "field 'layoutStoreJob' and method 'onClick'");
        target.layoutStoreJob = Utils.castView(view, R.id.layoutStoreJob, "field 'layoutStoreJob'", LinearLayout.class);
        view2131296576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etClerkPassword = Utils.findRequiredViewAsType(source, R.id.etClerkPassword, "field 'etClerkPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
        target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
        view2131296318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditStoreClerkActivity target = this.target;
        // Clearing target first marks this binding as spent, so a repeated unbind fails here and
        // does not touch the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.btnPublic = null;
        target.etClerkName = null;
        target.etClerkPhone = null;
        target.tvJob = null;
        target.layoutStoreJob = null;
        target.etClerkPassword = null;
        target.btnSure = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // reach it.
        view2131296302.setOnClickListener(null);
        view2131296302 = null;
        view2131296576.setOnClickListener(null);
        view2131296576 = null;
        view2131296318.setOnClickListener(null);
        view2131296318 = null;
    }
}
