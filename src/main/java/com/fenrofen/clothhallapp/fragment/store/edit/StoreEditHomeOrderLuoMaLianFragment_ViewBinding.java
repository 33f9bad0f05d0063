/*
 * Binds this fragment's layout views to its fields through ButterKnife and releases them again.
 * The constructor finds each view by id under the given root, checks its type and stores it in the
 * fragment, and routes clicks on the one reset text view to the fragment's onClick. unbind nulls
 * those fields and detaches the listener, and it may be called only once per binding.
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

public class StoreEditHomeOrderLuoMaLianFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat unbind is detected.
   */
  private StoreEditHomeOrderLuoMaLianFragment target;

  /**
   * Keeps the clicked view so unbind can remove the listener from that same view.
   */
  private View view2131296873;

  @UiThread
  public StoreEditHomeOrderLuoMaLianFragment_ViewBinding(final StoreEditHomeOrderLuoMaLianFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tvLmlReset, "field 'tvLmlReset' and method 'onClick'");
    target.tvLmlReset = Utils.castView(view, R.id.tvLmlReset, "field 'tvLmlReset'", TextView.class);
    view2131296873 = view;
    // Debounced: a second click that lands before the main thread runs the re-enable posted by the
    // first is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed lookups also check the class, so a view of the wrong type fails here at bind time
    // rather than later in the fragment.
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
    StoreEditHomeOrderLuoMaLianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call trips the guard above.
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

    // The anonymous listener holds the fragment, so it is detached to keep the view from holding
    // the fragment after unbind.
    view2131296873.setOnClickListener(null);
    view2131296873 = null;
  }
}
