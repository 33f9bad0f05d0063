/*
 * Shows a factory order list screen with a scan button and a rule that quitting takes two back
 * presses within two seconds. A tap on the scan button goes to onClick. On API 23 and later,
 * onClick either starts the QR scan or first asks for camera permission. In that case
 * onRequestPermissionsResult starts the scan once permission is granted. The back key goes through
 * onKeyDown to exit. exit sets the static isExit flag and posts a delayed message to mHandler,
 * which clears the flag two seconds later. A second press while the flag is still set finishes the
 * activity and ends the process.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.T;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netease.scan.IScanModuleCallBack;
import com.netease.scan.QrScan;
import com.netease.scan.ui.CaptureActivity;

public class FactoryOrderListActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.btnScan)
    ImageButton btnScan;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.myListView)
    PullToRefreshListView myListView;

    /**
     * Holds this activity, set in onCreate. It is used as the context for the permission check,
     * for scanner launch and for string lookups.
     */
    Context mContext;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_order_list);
        // Must follow setContentView, because the bound fields are looked up in the layout
        // inflated there.
        ButterKnife.bind(this);
        mContext=this;
    }

    @Override
    @OnClick({R.id.btnScan})
    public void onClick(View v) {
        if(v.getId()==R.id.btnScan){
            // Runtime permission requests exist only from API 23. Below that, the camera
            // permission is settled at install time, so the scan starts directly.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 10001 must match the case in onRequestPermissionsResult, or the
                    // grant would fall through to super and the scan would never start.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 10001);
                } else {
                    scanBarcode();
                }
            } else {
                scanBarcode();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10001:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before indexing. Index 0 is the camera, the only permission requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    scanBarcode();
                } else {
                    T.showShort(mContext, mContext.getString(R.string.permissions_scan_denied));
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void scanBarcode() {
        // The decoded text arrives in the callback along with the scanner's context, which is cast
        // to CaptureActivity. The text is passed to L.e.
        QrScan.getInstance().launchScan(mContext, new IScanModuleCallBack() {
            @Override
            public void OnReceiveDecodeResult(Context context, String result) {
                CaptureActivity captureActivity = (CaptureActivity) context;
                L.e(result);

            }
        });
    }
    /**
     * 标记用户是否已在两秒内按过一次返回键
     */
    private static boolean isExit = false;
    /**
     * This Handler is created on the main thread, so it runs there. Any message it receives clears
     * isExit, so the message's what value does not matter.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring a repeat count of 0 means that holding the key down does not count as a second
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exit();
            // Returning true consumes the key, so the default back handling, which would finish at
            // once, never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: a press at 0 s sets the flag and the message clears it at 2 s. A press at 1.5 s
        // finds the flag true and quits, while a press at 2.5 s starts the cycle again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_LONG)
                    .show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // finish is followed by System.exit(0), which ends the whole process rather than just
            // this screen.
            finish();
            System.exit(0);
        }

    }
}
