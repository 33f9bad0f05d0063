// A plain stand-in: the NetEase QR scanner SDK is not served, and a camera scanner is a device.
// In place of the camera the code is typed into an EditText; OK hands it to the callback given
// to QrScan.launchScan as OnReceiveDecodeResult(thisActivity, text) (the callers then finish()
// this activity). The few views are built in code.
package com.netease.scan.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.scan.IScanModuleCallBack;
import com.netease.scan.QrScan;

/**
 * Shows a title, a one-line field and an OK button; OK trims the text, shows a toast when it is
 * empty, and otherwise passes it once to the pending callback.
 */
public class CaptureActivity extends Activity {

    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = dp(16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        TextView tvTitle = new TextView(this);
        tvTitle.setText("扫码（请输入单号）");
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        etCode = new EditText(this);
        etCode.setHint("单号");
        etCode.setSingleLine(true);
        etCode.setInputType(InputType.TYPE_CLASS_TEXT);
        LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etParams.topMargin = padding;
        root.addView(etCode, etParams);

        Button btnOk = new Button(this);
        btnOk.setText("确定");
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnParams.topMargin = padding;
        root.addView(btnOk, btnParams);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etCode.getText().toString().trim();
                if (text.length() == 0) {
                    Toast.makeText(CaptureActivity.this, "请输入单号", Toast.LENGTH_SHORT).show();
                    return;
                }
                IScanModuleCallBack callBack = QrScan.takeCallBack();
                if (callBack != null) {
                    callBack.OnReceiveDecodeResult(CaptureActivity.this, text);
                } else {
                    // A second OK lands here, because the first one already took the callback, so
                    // the activity closes without a result.
                    finish();
                }
            }
        });

        setContentView(root);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
