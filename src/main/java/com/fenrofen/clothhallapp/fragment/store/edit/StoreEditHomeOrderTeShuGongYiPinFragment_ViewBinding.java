/*
 * Connects this fragment's form views to its fields through ButterKnife and later releases them.
 * The constructor resolves each view by id under the root view and checks its type. It also
 * attaches debounced click listeners to three reset text views, and all three forward to the
 * fragment's single onClick. Those three views are also kept in fields of this class so unbind can
 * detach exactly those listeners. unbind nulls every bound field and listener, and throws if
 * called a second time.
 */
package com.fenrofen.clothhallapp.fragment.store.edit;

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

public class StoreEditHomeOrderTeShuGongYiPinFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the guard in unbind relies on that.
   */
  private StoreEditHomeOrderTeShuGongYiPinFragment target;

  /**
   * This field and the next two each hold one reset view whose click listener unbind must remove.
   */
  private View view2131296825;

  private View view2131296887;

  private View view2131296937;

  /**
   * The annotation marks this for the main thread, since it reads views and sets listeners on
   * them.
   */
  @UiThread
  public StoreEditHomeOrderTeShuGongYiPinFragment_ViewBinding(
      final StoreEditHomeOrderTeShuGongYiPinFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the inflated layout lacks this id, and the message names both the field and the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.tvBZReset, "field 'tvBZReset' and method 'onClick'");
    target.tvBZReset = Utils.castView(view, R.id.tvBZReset, "field 'tvBZReset'", TextView.class);
    view2131296825 = view;
    // The listener captures the fragment and passes along the clicked view. With three views
    // feeding one onClick, the fragment has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed lookup that fails at bind time if the view under this id is not of the stated class.
    target.rbBZPT = Utils.findRequiredViewAsType(source, R.id.rbBZPT, "field 'rbBZPT'", RadioButton.class);
    target.rbBZTS = Utils.findRequiredViewAsType(source, R.id.rbBZTS, "field 'rbBZTS'", RadioButton.class);
    target.rgBZ = Utils.findRequiredViewAsType(source, R.id.rgBZ, "field 'rgBZ'", RadioGroup.class);
    target.cbBZGB = Utils.findRequiredViewAsType(source, R.id.cbBZGB, "field 'cbBZGB'", CheckBox.class);
    target.cbBZPJ = Utils.findRequiredViewAsType(source, R.id.cbBZPJ, "field 'cbBZPJ'", CheckBox.class);
    target.cbBZYZ = Utils.findRequiredViewAsType(source, R.id.cbBZYZ, "field 'cbBZYZ'", CheckBox.class);
    target.cbBZHB = Utils.findRequiredViewAsType(source, R.id.cbBZHB, "field 'cbBZHB'", CheckBox.class);
    target.layoutBZteshu = Utils.findRequiredViewAsType(source, R.id.layoutBZteshu, "field 'layoutBZteshu'", LinearLayout.class);
    target.etBZC = Utils.findRequiredViewAsType(source, R.id.etBZC, "field 'etBZC'", EditText.class);
    target.etBZK = Utils.findRequiredViewAsType(source, R.id.etBZK, "field 'etBZK'", EditText.class);
    target.etBZgs = Utils.findRequiredViewAsType(source, R.id.etBZgs, "field 'etBZgs'", EditText.class);
    // Reuses the local variable. The first reset view is already saved in its own field, so
    // overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.tvPcdReset, "field 'tvPcdReset' and method 'onClick'");
    target.tvPcdReset = Utils.castView(view, R.id.tvPcdReset, "field 'tvPcdReset'", TextView.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbPcdPT = Utils.findRequiredViewAsType(source, R.id.rbPcdPT, "field 'rbPcdPT'", RadioButton.class);
    target.rbPcdYX = Utils.findRequiredViewAsType(source, R.id.rbPcdYX, "field 'rbPcdYX'", RadioButton.class);
    target.rgPcd = Utils.findRequiredViewAsType(source, R.id.rgPcd, "field 'rgPcd'", RadioGroup.class);
    target.cbPcdJGB = Utils.findRequiredViewAsType(source, R.id.cbPcdJGB, "field 'cbPcdJGB'", CheckBox.class);
    target.cbPcdHYB = Utils.findRequiredViewAsType(source, R.id.cbPcdHYB, "field 'cbPcdHYB'", CheckBox.class);
    target.etPcdC = Utils.findRequiredViewAsType(source, R.id.etPcdC, "field 'etPcdC'", EditText.class);
    target.etPcdK = Utils.findRequiredViewAsType(source, R.id.etPcdK, "field 'etPcdK'", EditText.class);
    // Third reset view, wired the same way as the two before it.
    view = Utils.findRequiredView(source, R.id.tvZqReset, "field 'tvZqReset' and method 'onClick'");
    target.tvZqReset = Utils.castView(view, R.id.tvZqReset, "field 'tvZqReset'", TextView.class);
    view2131296937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // These three lookups all expect the app's own grid view class, so a plain grid in the layout
    // would fail the type check.
    target.gVBZPhoto = Utils.findRequiredViewAsType(source, R.id.gVBZPhoto, "field 'gVBZPhoto'", MyGirdView.class);
    target.gVPcdPhoto = Utils.findRequiredViewAsType(source, R.id.gVPcdPhoto, "field 'gVPcdPhoto'", MyGirdView.class);
    target.gVZqPhoto = Utils.findRequiredViewAsType(source, R.id.gVZqPhoto, "field 'gVZqPhoto'", MyGirdView.class);
    target.etBzRemark = Utils.findRequiredViewAsType(source, R.id.etBzRemark, "field 'etBzRemark'", EditText.class);
    target.etPcdRemark = Utils.findRequiredViewAsType(source, R.id.etPcdRemark, "field 'etPcdRemark'", EditText.class);
    target.etZqRemark = Utils.findRequiredViewAsType(source, R.id.etZqRemark, "field 'etZqRemark'", EditText.class);
  }

  /**
   * Subclasses that override unbind must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreEditHomeOrderTeShuGongYiPinFragment target = this.target;
    // A repeat call fails fast instead of writing nulls into a fragment that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind hits the guard above.
    this.target = null;

    // Nulling the fields lets the views be released while the fragment lives on. Fragment code
    // that reads these fields after unbind gets null.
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

    // Each listener is detached before its view reference is dropped, because the reverse order
    // would leave no view to call setOnClickListener on.
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296937.setOnClickListener(null);
    view2131296937 = null;
  }
}
