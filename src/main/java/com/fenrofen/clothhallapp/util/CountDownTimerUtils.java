/*
 * Turns a button into a countdown for resending a code. The constructor saves the button's current
 * text, and each tick disables the button and shows the seconds left. onFinish restores the saved
 * text and enables the button again. The caller still has to call start().
 */
package com.fenrofen.clothhallapp.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

//发送验证码按钮的倒计时
public class CountDownTimerUtils extends CountDownTimer {
    private Context mContext;
    private Button mButton;
    private CharSequence mText;

    public CountDownTimerUtils(Context context, Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mContext = context;
        this.mButton = button;
        this.mText = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mButton.setEnabled(false);
        // Rounds up, so 59001 ms shows 60秒 and any positive remainder shows at least 1.
        mButton.setText((millisUntilFinished + 999) / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        mButton.setText(mText);
        mButton.setEnabled(true);
    }
}
