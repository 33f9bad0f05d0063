/*
 * Looks up each required view of the fragment's layout inside the given root view and stores it in
 * the matching field of the target fragment. Unbind later clears those fields and the one click
 * listener. The constructor must run on the UI thread after the layout exists. Unbind may run only
 * once, and afterwards the binding holds no reference to the fragment.
 */
package com.fenrofen.clothhallapp.fragment.store.add;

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

public class StoreAddHomeOrderLuoMaLianFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private StoreAddHomeOrderLuoMaLianFragment target;

  /**
   * Holds the reset view separately so unbind can still detach its listener after the fragment's
   * own field has been nulled.
   */
  private View view2131296873;

  @UiThread
  public StoreAddHomeOrderLuoMaLianFragment_ViewBinding(
      final StoreAddHomeOrderLuoMaLianFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the id is absent
    // from source; castView throws likewise if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvLmlReset, "field 'tvLmlReset' and method 'onClick'");
    target.tvLmlReset = Utils.castView(view, R.id.tvLmlReset, "field 'tvLmlReset'", TextView.class);
    view2131296873 = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // so a layout change fails here rather than leaving a null field.
    target.etLmlK = Utils.findRequiredViewAsType(source, R.id.etLmlK, "field 'etLmlK'", EditText.class);
    target.etLmlG = Utils.findRequiredViewAsType(source, R.id.etLmlG, "field 'etLmlG'", EditText.class);
    target.rbLmlDC = Utils.findRequiredViewAsType(source, R.id.rbLmlDC, "field 'rbLmlDC'", RadioButton.class);
    target.rbLmlSC = Utils.findRequiredViewAsType(source, R.id.rbLmlSC, "field 'rbLmlSC'", RadioButton.class);
    target.rgLmlC = Utils.findRequiredViewAsType(source, R.id.rgLmlC, "field 'rgLmlC'", RadioGroup.class);
    target.cbLmlLT = Utils.findRequiredViewAsType(source, R.id.cbLmlLT, "field 'cbLmlLT'", CheckBox.class);
    target.cbLmlPJ = Utils.findRequiredViewAsType(source, R.id.cbLmlPJ, "field 'cbLmlPJ'", CheckBox.class);
    target.cbLmlHB = Utils.findRequiredViewAsType(source, R.id.cbLmlHB, "field 'cbLmlHB'", CheckBox.class);
    target.cbLmlSX = Utils.findRequiredViewAsType(source, R.id.cbLmlSX, "field 'cbLmlSX'", CheckBox.class);
    target.etLmlRemark = Utils.findRequiredViewAsType(source, R.id.etLmlRemark, "field 'etLmlRemark'", EditText.class);
    target.gVPhoto = Utils.findRequiredViewAsType(source, R.id.gVPhoto, "field 'gVPhoto'", MyGirdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAddHomeOrderLuoMaLianFragment target = this.target;
    // A second call fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLmlReset = null;
    target.etLmlK = null;
    target.etLmlG = null;
    target.rbLmlDC = null;
    target.rbLmlSC = null;
    target.rgLmlC = null;
    target.cbLmlLT = null;
    target.cbLmlPJ = null;
    target.cbLmlHB = null;
    target.cbLmlSX = null;
    target.etLmlRemark = null;
    target.gVPhoto = null;

    // The anonymous listener captured target, so removing it keeps the view from holding the
    // fragment after unbind.
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
  }
}
