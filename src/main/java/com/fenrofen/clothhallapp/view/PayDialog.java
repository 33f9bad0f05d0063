/*
 * Lets the user pick a payment method. setData shows the amount due and the balance, setListener
 * takes the callback, and all four buttons share onClick, which closes the dialog and maps the
 * tapped view to a pay-type constant. Both setters return the dialog, so the calls can be chained
 * before show().
 */
package com.fenrofen.clothhallapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.clothhallapp.R;

import java.util.Locale;

/**
 * 选择支付方式: 显示应付金额, 点 微信(0) / 支付宝(1) / 余额(2) 后关闭并回调
 */
public class PayDialog extends Dialog implements View.OnClickListener {

    public static final int PAY_WEIXIN = 0;
    public static final int PAY_ALIPAY = 1;
    public static final int PAY_BALANCE = 2;

    private TextView tvPayMoney;
    private TextView tvPayBalance;
    private OnPayClickListener listener;

    public PayDialog(Context context) {
        super(context, R.style.PublicDialog);
        setContentView(R.layout.dialog_pay);
        tvPayMoney = (TextView) findViewById(R.id.tvPayMoney);
        tvPayBalance = (TextView) findViewById(R.id.tvPayBalance);
        findViewById(R.id.tvPayWeiXin).setOnClickListener(this);
        findViewById(R.id.tvPayAli).setOnClickListener(this);
        tvPayBalance.setOnClickListener(this);
        findViewById(R.id.btnDialogCancel).setOnClickListener(this);
    }

    /**
     * @param money   应付金额
     * @param balance 余额
     */
    public PayDialog setData(double money, double balance) {
        // Formats with two decimals under a fixed locale, which keeps '.' as the decimal point on
        // every device; for example, money 20 shows as ¥20.00.
        tvPayMoney.setText(String.format(Locale.CHINA, "¥%.2f", money));
        tvPayBalance.setText(getContext().getString(R.string.view_pay_balance)
                + String.format(Locale.CHINA, "（¥%.2f）", balance));
        return this;
    }

    public PayDialog setListener(OnPayClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Every button closes the dialog first, including cancel. Cancel then falls to default and
        // returns without any callback.
        dismiss();
        int type;
        switch (v.getId()) {
            case R.id.tvPayWeiXin:
                type = PAY_WEIXIN;
                break;
            case R.id.tvPayAli:
                type = PAY_ALIPAY;
                break;
            case R.id.tvPayBalance:
                type = PAY_BALANCE;
                break;
            default:
                return;
        }
        // With no listener set, a pay button only closes the dialog.
        if (listener != null) {
            listener.onPayClick(type);
        }
    }

    public interface OnPayClickListener {
        //payType: 0 微信, 1 支付宝, 2 余额
        void onPayClick(int payType);
    }
}
