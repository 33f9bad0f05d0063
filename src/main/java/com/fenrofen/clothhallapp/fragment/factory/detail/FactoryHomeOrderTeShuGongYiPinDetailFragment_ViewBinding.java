/*
 * Connects each view field of FactoryHomeOrderTeShuGongYiPinDetailFragment to its view in the
 * fragment's layout, and clears those fields again later. The constructor looks up every view by
 * id in the given root view and casts it to the field's declared type, so the fragment can use its
 * fields as soon as this object is built. The views form three groups by prefix (BZ, Pcd, Zq);
 * each group has a reset text, radio or check buttons, text views, a photo grid and a remark text.
 * unbind must run exactly once, and afterwards every one of those fields is null again.
 */
package com.fenrofen.clothhallapp.fragment.factory.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.view.MyGirdView;

public class FactoryHomeOrderTeShuGongYiPinDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; whether this field is null is also
   * how unbind tells that it has already run.
   */
  private FactoryHomeOrderTeShuGongYiPinDetailFragment target;

  /**
   * Must run on the UI thread, with source as the inflated layout root. Every lookup is required,
   * so construction fails with an exception naming the field if the layout lacks any of these ids,
   * or holds a view of another type under one.
   */
  @UiThread
  public FactoryHomeOrderTeShuGongYiPinDetailFragment_ViewBinding(
      FactoryHomeOrderTeShuGongYiPinDetailFragment target, View source) {
    this.target = target;

    // The quoted string only labels the field in a failure message; it plays no part in finding
    // the view.
    target.tvBZReset = Utils.findRequiredViewAsType(source, R.id.tvBZReset, "field 'tvBZReset'", TextView.class);
    target.rbBZPT = Utils.findRequiredViewAsType(source, R.id.rbBZPT, "field 'rbBZPT'", RadioButton.class);
    target.rbBZTS = Utils.findRequiredViewAsType(source, R.id.rbBZTS, "field 'rbBZTS'", RadioButton.class);
    target.rgBZ = Utils.findRequiredViewAsType(source, R.id.rgBZ, "field 'rgBZ'", RadioGroup.class);
    target.cbBZGB = Utils.findRequiredViewAsType(source, R.id.cbBZGB, "field 'cbBZGB'", CheckBox.class);
    target.cbBZPJ = Utils.findRequiredViewAsType(source, R.id.cbBZPJ, "field 'cbBZPJ'", CheckBox.class);
    target.cbBZYZ = Utils.findRequiredViewAsType(source, R.id.cbBZYZ, "field 'cbBZYZ'", CheckBox.class);
    target.cbBZHB = Utils.findRequiredViewAsType(source, R.id.cbBZHB, "field 'cbBZHB'", CheckBox.class);
    target.layoutBZteshu = Utils.findRequiredViewAsType(source, R.id.layoutBZteshu, "field 'layoutBZteshu'", LinearLayout.class);
    target.tvBZC = Utils.findRequiredViewAsType(source, R.id.tvBZC, "field 'tvBZC'", TextView.class);
    target.tvBZK = Utils.findRequiredViewAsType(source, R.id.tvBZK, "field 'tvBZK'", TextView.class);
    target.tvBZgs = Utils.findRequiredViewAsType(source, R.id.tvBZgs, "field 'tvBZgs'", TextView.class);
    target.tvPcdReset = Utils.findRequiredViewAsType(source, R.id.tvPcdReset, "field 'tvPcdReset'", TextView.class);
    target.rbPcdPT = Utils.findRequiredViewAsType(source, R.id.rbPcdPT, "field 'rbPcdPT'", RadioButton.class);
    target.rbPcdYX = Utils.findRequiredViewAsType(source, R.id.rbPcdYX, "field 'rbPcdYX'", RadioButton.class);
    target.rgPcd = Utils.findRequiredViewAsType(source, R.id.rgPcd, "field 'rgPcd'", RadioGroup.class);
    target.cbPcdJGB = Utils.findRequiredViewAsType(source, R.id.cbPcdJGB, "field 'cbPcdJGB'", CheckBox.class);
    target.cbPcdHYB = Utils.findRequiredViewAsType(source, R.id.cbPcdHYB, "field 'cbPcdHYB'", CheckBox.class);
    target.tvPcdC = Utils.findRequiredViewAsType(source, R.id.tvPcdC, "field 'tvPcdC'", TextView.class);
    target.tvPcdK = Utils.findRequiredViewAsType(source, R.id.tvPcdK, "field 'tvPcdK'", TextView.class);
    target.tvZqReset = Utils.findRequiredViewAsType(source, R.id.tvZqReset, "field 'tvZqReset'", TextView.class);
    target.tvZqC = Utils.findRequiredViewAsType(source, R.id.tvZqC, "field 'tvZqC'", TextView.class);
    target.tvZqK = Utils.findRequiredViewAsType(source, R.id.tvZqK, "field 'tvZqK'", TextView.class);
    target.tvZqgs = Utils.findRequiredViewAsType(source, R.id.tvZqgs, "field 'tvZqgs'", TextView.class);
    target.rbZqPing = Utils.findRequiredViewAsType(source, R.id.rbZqPing, "field 'rbZqPing'", RadioButton.class);
    target.rbZqJian = Utils.findRequiredViewAsType(source, R.id.rbZqJian, "field 'rbZqJian'", RadioButton.class);
    target.rgZq = Utils.findRequiredViewAsType(source, R.id.rgZq, "field 'rgZq'", RadioGroup.class);
    target.rbZqOne = Utils.findRequiredViewAsType(source, R.id.rbZqOne, "field 'rbZqOne'", RadioButton.class);
    target.rbZqDouble = Utils.findRequiredViewAsType(source, R.id.rbZqDouble, "field 'rbZqDouble'", RadioButton.class);
    target.rbZqThree = Utils.findRequiredViewAsType(source, R.id.rbZqThree, "field 'rbZqThree'", RadioButton.class);
    target.rgZqC = Utils.findRequiredViewAsType(source, R.id.rgZqC, "field 'rgZqC'", RadioGroup.class);
    target.cbZqGB = Utils.findRequiredViewAsType(source, R.id.cbZqGB, "field 'cbZqGB'", CheckBox.class);
    // MyGirdView is cast the same way as the platform views, so the view under each photo grid id
    // must be that class or a subclass of it.
    target.gVBZPhoto = Utils.findRequiredViewAsType(source, R.id.gVBZPhoto, "field 'gVBZPhoto'", MyGirdView.class);
    target.gVPcdPhoto = Utils.findRequiredViewAsType(source, R.id.gVPcdPhoto, "field 'gVPcdPhoto'", MyGirdView.class);
    target.gVZqPhoto = Utils.findRequiredViewAsType(source, R.id.gVZqPhoto, "field 'gVZqPhoto'", MyGirdView.class);
    target.tvBzRemark = Utils.findRequiredViewAsType(source, R.id.tvBzRemark, "field 'tvBzRemark'", TextView.class);
    target.tvPcdRemark = Utils.findRequiredViewAsType(source, R.id.tvPcdRemark, "field 'tvPcdRemark'", TextView.class);
    target.tvZqRemark = Utils.findRequiredViewAsType(source, R.id.tvZqRemark, "field 'tvZqRemark'", TextView.class);
  }

  /**
   * Releases the fragment's references to its views, so the old view tree is not kept alive
   * through these fields after the fragment's view goes away.
   */
  @Override
  @CallSuper
  public void unbind() {
    FactoryHomeOrderTeShuGongYiPinDetailFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field is, so this call counts as the one allowed unbind even
    // while the fields below are still being cleared.
    this.target = null;

    // Clears every field set in the constructor. A field added there needs a matching line here,
    // or it keeps its view after unbinding.
    target.tvBZReset = null;
    target.rbBZPT = null;
    target.rbBZTS = null;
    target.rgBZ = null;
    target.cbBZGB = null;
    target.cbBZPJ = null;
    target.cbBZYZ = null;
    target.cbBZHB = null;
    target.layoutBZteshu = null;
    target.tvBZC = null;
    target.tvBZK = null;
    target.tvBZgs = null;
    target.tvPcdReset = null;
    target.rbPcdPT = null;
    target.rbPcdYX = null;
    target.rgPcd = null;
    target.cbPcdJGB = null;
    target.cbPcdHYB = null;
    target.tvPcdC = null;
    target.tvPcdK = null;
    target.tvZqReset = null;
    target.tvZqC = null;
    target.tvZqK = null;
    target.tvZqgs = null;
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
    target.tvBzRemark = null;
    target.tvPcdRemark = null;
    target.tvZqRemark = null;
  }
}
