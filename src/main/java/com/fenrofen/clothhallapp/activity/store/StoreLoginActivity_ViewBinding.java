/*
 * Attaches the login layout's views to StoreLoginActivity fields and sends clicks on btnLogin,
 * tvRegister, imgUserNameDel, imgPasswordDel and tvPolicy to the activity's onClick(View), which
 * switches on the view id. Lookups happen once in the constructor, under a given root or the
 * window's decor view. The five clickable views are also kept here so unbind can clear their
 * listeners. unbind nulls every bound field and may be called only once per instance.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class StoreLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private StoreLoginActivity target;

  /**
   * Each of these five references exists only so unbind can detach its click listener.
   */
  private View btnLoginClickView;

  private View tvRegisterClickView;

  private View imgUserNameDelClickView;

  private View imgPasswordDelClickView;

  private View tvPolicyClickView;

  @UiThread
  public StoreLoginActivity_ViewBinding(StoreLoginActivity target) {
    // Requires the activity's content view to be set already, since every lookup starts from the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreLoginActivity_ViewBinding(final StoreLoginActivity target, View source) {
    this.target = target;

    View view;
    // Fields with no click handling are found and cast in one call.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // Clickable views are found as plain View, cast separately and remembered, because the
    // listener goes on the same reference. The description string is what the error shows if the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    // The debouncing wrapper drops a click that arrives before the previous debounced click has
    // been dispatched, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgUserNameDel, "field 'imgUserNameDel' and method 'onClick'");
    target.imgUserNameDel = Utils.castView(view, R.id.imgUserNameDel, "field 'imgUserNameDel'", ImageView.class);
    imgUserNameDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPasswordDel, "field 'imgPasswordDel' and method 'onClick'");
    target.imgPasswordDel = Utils.castView(view, R.id.imgPasswordDel, "field 'imgPasswordDel'", ImageView.class);
    imgPasswordDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkboxes get no listeners here; the activity adds cbEye's change listener itself and
    // only reads cbAgree when login is pressed.
    target.cbEye = Utils.findRequiredViewAsType(source, R.id.cbEye, "field 'cbEye'", CheckBox.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvPolicy, "field 'tvPolicy' and method 'onClick'");
    target.tvPolicy = Utils.castView(view, R.id.tvPolicy, "field 'tvPolicy'", TextView.class);
    tvPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutPolicyAndAgreement = Utils.findRequiredViewAsType(source, R.id.layoutPolicyAndAgreement, "field 'layoutPolicyAndAgreement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreLoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.imgUserNameDel = null;
    target.imgPasswordDel = null;
    target.cbEye = null;
    target.cbAgree = null;
    target.tvPolicy = null;
    target.layoutPolicyAndAgreement = null;

    // Listeners are removed so the views stop referencing the activity through the listener
    // objects.
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    imgUserNameDelClickView.setOnClickListener(null);
    imgUserNameDelClickView = null;
    imgPasswordDelClickView.setOnClickListener(null);
    imgPasswordDelClickView = null;
    tvPolicyClickView.setOnClickListener(null);
    tvPolicyClickView = null;
  }
}
