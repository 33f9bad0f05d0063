/*
 * Binds the fragment's three form sections, each with its own reset text view, radio groups, check
 * boxes, size fields, remark field and photo grid, by finding every required view in the root and
 * storing it on the target fragment. All three reset views forward clicks to the same onClick on
 * the fragment and pass the clicked view along. Unbind nulls every bound field and detaches the
 * three listeners. The constructor must run on the UI thread after the layout exists, and unbind
 * may run only once.
 */
package com.fenrofen.clothhallapp.fragment.store.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.view.MyGirdView;

public class StoreAddHomeOrderTeShuGongYiPinFragment_ViewBinding implements Unbinder {
  /**
   * Target fragment; becomes null after unbind, which makes any later unbind throw.
   */
  private StoreAddHomeOrderTeShuGongYiPinFragment target;

  /**
   * The three view fields keep the reset views whose listeners unbind must remove, independent of
   * the fragment's fields that unbind also clears.
   */
  private View view2131296825;

  private View view2131296887;

  private View view2131296937;

  @UiThread
  public StoreAddHomeOrderTeShuGongYiPinFragment_ViewBinding(
      final StoreAddHomeOrderTeShuGongYiPinFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the IllegalStateException that findRequiredView throws if
    // the id is not under source; castView throws the same way when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvBZReset, "field 'tvBZReset' and method 'onClick'");
    target.tvBZReset = Utils.castView(view, R.id.tvBZReset, "field 'tvBZReset'", TextView.class);
    view2131296825 = view;
    // Debouncing drops a second click that arrives before the main thread re-enables clicks, so a
    // double tap on a reset view runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each findRequiredViewAsType both finds and casts, so a missing id or a wrong widget type in
    // the layout fails during construction, not later as a null or cast error in the fragment.
    target.rbBZPT = Utils.findRequiredViewAsType(source, R.id.rbBZPT, "field 'rbBZPT'", RadioButton.class);
    target.rbBZTS = Utils.findRequiredViewAsType(source, R.id.rbBZTS, "field 'rbBZTS'", RadioButton.class);
    target.rgBZ = Utils.findRequiredViewAsType(source, R.id.rgBZ, "field 'rgBZ'", RadioGroup.class);
    target.cbBZGB = Utils.findRequiredViewAsType(source, R.id.cbBZGB, "field 'cbBZGB'", CheckBox.class);
    target.cbBZPJ = Utils.findRequiredViewAsType(source, R.id.cbBZPJ, "field 'cbBZPJ'", CheckBox.class);
    target.cbBZYZ = Utils.findRequiredViewAsType(source, R.id.cbBZYZ, "field 'cbBZYZ'", CheckBox.class);
    target.cbBZHB = Utils.findRequiredViewAsType(source, R.id.cbBZHB, "field 'cbBZHB'", CheckBox.class);
    // Bound as a plain LinearLayout container, so the fragment can only treat it as a layout, for
    // example to change its visibility.
    target.layoutBZteshu = Utils.findRequiredViewAsType(source, R.id.layoutBZteshu, "field 'layoutBZteshu'", LinearLayout.class);
    target.etBZC = Utils.findRequiredViewAsType(source, R.id.etBZC, "field 'etBZC'", EditText.class);
    target.etBZK = Utils.findRequiredViewAsType(source, R.id.etBZK, "field 'etBZK'", EditText.class);
    target.etBZgs = Utils.findRequiredViewAsType(source, R.id.etBZgs, "field 'etBZgs'", EditText.class);
    // Second reset view; it reuses the local view variable, so its reference is stored in its own
    // field before the variable is overwritten by the third lookup.
    view = Utils.findRequiredView(source, R.id.tvPcdReset, "field 'tvPcdReset' and method 'onClick'");
    target.tvPcdReset = Utils.castView(view, R.id.tvPcdReset, "field 'tvPcdReset'", TextView.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rbPcdPT = Utils.findRequiredViewAsType(source, R.id.rbPcdPT, "field 'rbPcdPT'", RadioButton.class);
    target.rbPcdYX = Utils.findRequiredViewAsType(source, R.id.rbPcdYX, "field 'rbPcdYX'", RadioButton.class);
    target.rgPcd = Utils.findRequiredViewAsType(source, R.id.rgPcd, "field 'rgPcd'", RadioGroup.class);
    target.cbPcdJGB = Utils.findRequiredViewAsType(source, R.id.cbPcdJGB, "field 'cbPcdJGB'", CheckBox.class);
    target.cbPcdHYB = Utils.findRequiredViewAsType(source, R.id.cbPcdHYB, "field 'cbPcdHYB'", CheckBox.class);
    target.etPcdC = Utils.findRequiredViewAsType(source, R.id.etPcdC, "field 'etPcdC'", EditText.class);
    target.etPcdK = Utils.findRequiredViewAsType(source, R.id.etPcdK, "field 'etPcdK'", EditText.class);
    // Third reset view, bound the same way as the two above.
    view = Utils.findRequiredView(source, R.id.tvZqReset, "field 'tvZqReset' and method 'onClick'");
    target.tvZqReset = Utils.castView(view, R.id.tvZqReset, "field 'tvZqReset'", TextView.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etZqC = Utils.findRequiredViewAsType(source, R.id.etZqC, "field 'etZqC'", EditText.class);
    target.etZqK = Utils.findRequiredViewAsType(source, R.id.etZqK, "field 'etZqK'", EditText.class);
    target.etZqgs = Utils.findRequiredViewAsType(source, R.id.etZqgs, "field 'etZqgs'", EditText.class);
    target.rbZqPing = Utils.findRequiredViewAsType(source, R.id.rbZqPing, "field 'rbZqPing'", RadioButton.class);
    target.rbZqJian = Utils.findRequiredViewAsType(source, R.id.rbZqJian, "field 'rbZqJian'", RadioButton.class);
    target.rgZq = Utils.findRequiredViewAsType(source, R.id.rgZq, "field 'rgZq'", RadioGroup.class);
    target.rbZqOne = Utils.findRequiredViewAsType(source, R.id.rbZqOne, "field 'rbZqOne'", RadioButton.class);
    target.rbZqDouble = Utils.findRequiredViewAsType(source, R.id.rbZqDouble, "field 'rbZqDouble'", RadioButton.class);
    target.rbZqThree = Utils.findRequiredViewAsType(source, R.id.rbZqThree, "field 'rbZqThree'", RadioButton.class);
    target.rgZqC = Utils.findRequiredViewAsType(source, R.id.rgZqC, "field 'rgZqC'", RadioGroup.class);
    target.cbZqGB = Utils.findRequiredViewAsType(source, R.id.cbZqGB, "field 'cbZqGB'", CheckBox.class);
    // The three photo grids are bound after all the section controls; the order of these lookups
    // only affects which missing view is reported first.
    target.gVBZPhoto = Utils.findRequiredViewAsType(source, R.id.gVBZPhoto, "field 'gVBZPhoto'", MyGirdView.class);
    target.gVPcdPhoto = Utils.findRequiredViewAsType(source, R.id.gVPcdPhoto, "field 'gVPcdPhoto'", MyGirdView.class);
    target.gVZqPhoto = Utils.findRequiredViewAsType(source, R.id.gVZqPhoto, "field 'gVZqPhoto'", MyGirdView.class);
    target.etBzRemark = Utils.findRequiredViewAsType(source, R.id.etBzRemark, "field 'etBzRemark'", EditText.class);
    target.etPcdRemark = Utils.findRequiredViewAsType(source, R.id.etPcdRemark, "field 'etPcdRemark'", EditText.class);
    target.etZqRemark = Utils.findRequiredViewAsType(source, R.id.etZqRemark, "field 'etZqRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreAddHomeOrderTeShuGongYiPinFragment target = this.target;
    // Throws IllegalStateException on a repeated call so a double unbind shows up immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding drops its reference to the fragment even
    // though the local copy is still used below.
    this.target = null;

    // Nulling every field stops the fragment from keeping views alive after its view hierarchy is
    // gone; a field added to the constructor needs a matching line here.
    target.tvBZReset = null;
    target.rbBZPT = null;
    target.rbBZTS = null;
    target.rgBZ = null;
    target.cbBZGB = null;
    target.cbBZPJ = null;
    target.cbBZYZ = null;
    target.cbBZHB = null;
    target.layoutBZteshu = null;
    target.etBZC = null;
    target.etBZK = null;
    target.etBZgs = null;
    target.tvPcdReset = null;
    target.rbPcdPT = null;
    target.rbPcdYX = null;
    target.rgPcd = null;
    target.cbPcdJGB = null;
    target.cbPcdHYB = null;
    target.etPcdC = null;
    target.etPcdK = null;
    target.tvZqReset = null;
    target.etZqC = null;
    target.etZqK = null;
    target.etZqgs = null;
    target.rbZqPing = null;
    target.rbZqJian = null;
    target.rgZq = null;
    target.rbZqOne = null;
    target.rbZqDouble = null;
    target.rbZqThree = null;
    target.rgZqC = null;
    target.cbZqGB = null;
    target.gVBZPhoto = null;
    target.gVPcdPhoto = null;
    target.gVZqPhoto = null;
    target.etBzRemark = null;
    target.etPcdRemark = null;
    target.etZqRemark = null;

    // Each listener captured target, so it is removed before the reference is dropped; otherwise
    // the still-attached view would keep the fragment reachable.
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
  }
}
