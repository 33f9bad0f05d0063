/*
 * Connects StoreClerksManageActivity's annotated fields and click handler to the views in its
 * layout. The constructor finds each required view by id, casts it into the matching target field,
 * and wires the back and public buttons to target.onClick through a debouncing listener. It keeps
 * both buttons so unbind can detach their listeners. unbind clears the fields and listeners, and
 * only one call to it is allowed.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class StoreClerksManageActivity_ViewBinding implements Unbinder {
  private StoreClerksManageActivity target;

  private View btnBackView;
  private View btnPublicView;

  @UiThread
  public StoreClerksManageActivity_ViewBinding(StoreClerksManageActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run, as
    // it does in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreClerksManageActivity_ViewBinding(final StoreClerksManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description text is used in that
    // failure.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnPublic, "field 'btnPublic' and method 'onClick'");
    target.btnPublic = Utils.castView(view, R.id.btnPublic, "field 'btnPublic'", Button.class);
    btnPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.myListView = Utils.findRequiredViewAsType(source, R.id.myListView, "field 'myListView'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreClerksManageActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnPublic = null;
    target.myListView = null;

    // Removing the listeners stops the buttons from holding a reference to the target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnPublicView.setOnClickListener(null);
    btnPublicView = null;
  }
}
