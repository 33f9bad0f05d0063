/*
 * Connects StorePasswordUpdateActivity's view fields to its layout and routes the back and confirm
 * buttons to its onClick. The constructor looks up each id in a source view, casts it to the
 * field's type and stores it on the target. The two buttons also get debounced click listeners and
 * are kept in fields so unbind can detach them. unbind clears the target's fields and those
 * listeners, and may run only once.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class StorePasswordUpdateActivity_ViewBinding implements Unbinder {
  private StorePasswordUpdateActivity target;

  private View view2131296302;

  private View view2131296318;

  @UiThread
  public StorePasswordUpdateActivity_ViewBinding(StorePasswordUpdateActivity target) {
    // With no source given, the activity's window decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePasswordUpdateActivity_ViewBinding(final StorePasswordUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups fail if the id is absent or the view has another type, naming the field
    // in the message.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    // Kept so unbind can remove this listener later.
    view2131296302 = view;
    // The debouncing listener ignores clicks that come in quick succession, then forwards the
    // clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.etCurrentPassword, "field 'etCurrentPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    view2131296318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cbEyeNewPassword = Utils.findRequiredViewAsType(source, R.id.cbEyeNewPassword, "field 'cbEyeNewPassword'", CheckBox.class);
    target.cbEyeConfirmPassword = Utils.findRequiredViewAsType(source, R.id.cbEyeConfirmPassword, "field 'cbEyeConfirmPassword'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePasswordUpdateActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.etCurrentPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.btnSure = null;
    target.cbEyeNewPassword = null;
    target.cbEyeConfirmPassword = null;

    // Listeners are detached so the buttons no longer hold the target through the anonymous
    // classes.
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
