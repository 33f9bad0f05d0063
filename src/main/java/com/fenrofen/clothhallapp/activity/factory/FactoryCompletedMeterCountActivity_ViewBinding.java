/*
 * Connects FactoryCompletedMeterCountActivity's annotated fields and its onClick method to views
 * found under a source View, and undoes that in unbind. The one-argument constructor uses the
 * activity window's decor view as the source. Each field is looked up by id and type-checked; the
 * two date views also get a debouncing click listener that forwards to target.onClick. Those two
 * views are kept in fields so unbind can remove their listeners after clearing every target field.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.clothhallapp.R;

public class FactoryCompletedMeterCountActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null to mark the bindings as
     * cleared.
     */
    private FactoryCompletedMeterCountActivity target;

    /**
     * Kept only so unbind can detach the click listener from the start date view.
     */
    private View startDateClickView;
    private View endDateClickView;

    @UiThread
    public FactoryCompletedMeterCountActivity_ViewBinding(FactoryCompletedMeterCountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FactoryCompletedMeterCountActivity_ViewBinding(final FactoryCompletedMeterCountActivity target, View source) {
        this.target = target;

        // Fails at bind time if the id is missing or has another type; the text names the field in
        // that failure message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageButton.class);
        target.imgScanBarcodeBar = Utils.findRequiredViewAsType(source, R.id.imgScanBarcodeBar, "field 'imgScanBarcodeBar'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.btnPublic = Utils.findRequiredViewAsType(source, R.id.btnPublic, "field 'btnPublic'", Button.class);
        View view;
        // Looked up as a plain View first because the same view becomes both the tvStartDate field
        // and the click source for onClick.
        view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onClick'");
        target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
        startDateClickView = view;
        // Clicks that follow each other too quickly are dropped before reaching onClick, so a
        // double tap opens one date dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same field-plus-listener wiring as the start date, for the end date view.
        view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'onClick'");
        target.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
        endDateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLianShenCount = Utils.findRequiredViewAsType(source, R.id.tvLianShenCount, "field 'tvLianShenCount'", TextView.class);
        target.tvBangDaiCount = Utils.findRequiredViewAsType(source, R.id.tvBangDaiCount, "field 'tvBangDaiCount'", TextView.class);
        target.tvLianTouCount = Utils.findRequiredViewAsType(source, R.id.tvLianTouCount, "field 'tvLianTouCount'", TextView.class);
        target.tvLuoMaLianCount = Utils.findRequiredViewAsType(source, R.id.tvLuoMaLianCount, "field 'tvLuoMaLianCount'", TextView.class);
        target.tvAoDiLiLianCount = Utils.findRequiredViewAsType(source, R.id.tvAoDiLiLianCount, "field 'tvAoDiLiLianCount'", TextView.class);
        target.tvBaoZhenCount = Utils.findRequiredViewAsType(source, R.id.tvBaoZhenCount, "field 'tvBaoZhenCount'", TextView.class);
        target.tvPiaoChuangDianCount = Utils.findRequiredViewAsType(source, R.id.tvPiaoChuangDianCount, "field 'tvPiaoChuangDianCount'", TextView.class);
        target.tvZhuoQiCount = Utils.findRequiredViewAsType(source, R.id.tvZhuoQiCount, "field 'tvZhuoQiCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FactoryCompletedMeterCountActivity target = this.target;
        // A second unbind throws instead of clearing twice; target is read into a local first
        // because the field is nulled next.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity no longer holds references to these views.
        target.btnBack = null;
        target.imgScanBarcodeBar = null;
        target.tvTitle = null;
        target.btnPublic = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvLianShenCount = null;
        target.tvBangDaiCount = null;
        target.tvLianTouCount = null;
        target.tvLuoMaLianCount = null;
        target.tvAoDiLiLianCount = null;
        target.tvBaoZhenCount = null;
        target.tvPiaoChuangDianCount = null;
        target.tvZhuoQiCount = null;

        // Listeners are removed so the views stop calling into the activity after unbinding.
        startDateClickView.setOnClickListener(null);
        startDateClickView = null;
        endDateClickView.setOnClickListener(null);
        endDateClickView = null;
    }
}
