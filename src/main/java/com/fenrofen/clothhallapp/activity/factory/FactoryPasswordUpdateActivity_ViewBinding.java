/*
 * Connects FactoryPasswordUpdateActivity's annotated fields to the views found by id under a root
 * view, and routes clicks on btnBack and btnSure to the activity's single onClick. unbind undoes
 * both. The one-argument constructor uses the window's decor view as the root, so the activity's
 * layout must already be set. The order is fixed: construction binds everything once, and unbind
 * may then run exactly once.
 */
package com.fenrofen.clothhallapp.activity.factory;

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

public class FactoryPasswordUpdateActivity_ViewBinding implements Unbinder {
  private FactoryPasswordUpdateActivity target;

  /**
   * Kept apart from the target field so unbind can detach the back button's listener after that
   * field has been cleared.
   */
  private View btnBackView;

  /**
   * Kept for the same reason, for the confirm button.
   */
  private View btnSureView;

  @UiThread
  public FactoryPasswordUpdateActivity_ViewBinding(FactoryPasswordUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryPasswordUpdateActivity_ViewBinding(final FactoryPasswordUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The string names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // Both buttons forward to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The title, the public button and the three password fields are only found and cast. None of
    // them gets a click listener here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    target.etCurrentPassword = Utils.findRequiredViewAsType(source, R.id.etCurrentPassword, "field 'etCurrentPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The eye checkboxes are only bound here. Their change listeners are set in the activity's
    // initView.
    target.cbEyeNewPassword = Utils.findRequiredViewAsType(source, R.id.cbEyeNewPassword, "field 'cbEyeNewPassword'", CheckBox.class);
    target.cbEyeConfirmPassword = Utils.findRequiredViewAsType(source, R.id.cbEyeConfirmPassword, "field 'cbEyeConfirmPassword'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryPasswordUpdateActivity target = this.target;
    // target is read and cleared first, so a second unbind finds null and throws.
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

    // Both listeners are removed so the buttons can no longer call into the activity after its
    // fields are cleared.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
