/*
 * Connects StoreRegisterActivity's annotated fields to its layout views. The constructor finds
 * each required view under the source view by id, casts it, and stores it in the activity's field.
 * For the five clickable ids it also installs a listener that forwards to the activity's onClick,
 * and it keeps those views so unbind can detach them. unbind clears the fields and listeners and
 * must be called only once.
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

/**
 * Holds the activity and the five clickable views so unbind can remove their listeners later.
 */
public class StoreRegisterActivity_ViewBinding implements Unbinder {
  private StoreRegisterActivity target;

  private View btnBackView;
  private View btnSureView;
  private View btnSendCodeView;
  private View layoutRegionView;
  private View layoutStoreJobView;

  @UiThread
  public StoreRegisterActivity_ViewBinding(StoreRegisterActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreRegisterActivity_ViewBinding(final StoreRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // A debouncing listener, so a burst of quick taps does not all reach onClick. Every clickable
    // view forwards to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views that need no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
    target.etStoreName = Utils.findRequiredViewAsType(source, R.id.etStoreName, "field 'etStoreName'", EditText.class);
    target.etStorerName = Utils.findRequiredViewAsType(source, R.id.etStorerName, "field 'etStorerName'", EditText.class);
    target.etStorePhone = Utils.findRequiredViewAsType(source, R.id.etStorePhone, "field 'etStorePhone'", EditText.class);
    target.etStorePassword = Utils.findRequiredViewAsType(source, R.id.etStorePassword, "field 'etStorePassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendCode, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = Utils.castView(view, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etYZM = Utils.findRequiredViewAsType(source, R.id.etYZM, "field 'etYZM'", EditText.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tvProvince, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tvDistrict, "field 'tvDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutRegion, "field 'layoutRegion' and method 'onClick'");
    target.layoutRegion = Utils.castView(view, R.id.layoutRegion, "field 'layoutRegion'", LinearLayout.class);
    layoutRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutStoreJob, "field 'layoutStoreJob' and method 'onClick'");
    target.layoutStoreJob = Utils.castView(view, R.id.layoutStoreJob, "field 'layoutStoreJob'", LinearLayout.class);
    layoutStoreJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutParentStoreJob = Utils.findRequiredViewAsType(source, R.id.layoutParentStoreJob, "field 'layoutParentStoreJob'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRegisterActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.btnBack = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.etStoreName = null;
    target.etStorerName = null;
    target.etStorePhone = null;
    target.etStorePassword = null;
    target.etConfirmPassword = null;
    target.btnSure = null;
    target.btnSendCode = null;
    target.etYZM = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvDistrict = null;
    target.layoutRegion = null;
    target.tvJob = null;
    target.layoutStoreJob = null;
    target.layoutParentStoreJob = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // stored views are released.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    layoutRegionView.setOnClickListener(null);
    layoutRegionView = null;
    layoutStoreJobView.setOnClickListener(null);
    layoutStoreJobView = null;
  }
}
