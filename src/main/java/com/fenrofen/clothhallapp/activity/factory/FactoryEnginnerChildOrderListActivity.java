/*
 * Lists the child orders of one EnginnerOrder received in the launch intent, split into an
 * uncompleted and a completed fragment shown in a ViewPager. initView passes the main order id to
 * both fragments, keeps the pager and the radio group in step, and sends search text to both
 * fragments through mHandler. A second path handles scanning: onClick checks the camera permission
 * on API 23 and above, scanBarcode starts the QrScan module, and the decoded text goes to
 * checkEbgubberOrderByNo, which fetches the order detail and opens
 * FactoryEnginnerOrderDetailActivity. onRequestPermissionsResult resumes the scan once the
 * permission is granted.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.adapter.MyViewPagerAdapter;
import com.fenrofen.clothhallapp.fragment.factory.enginnerorder.FactoryEnginnerChildOrderCompletedListFragment;
import com.fenrofen.clothhallapp.fragment.factory.enginnerorder.FactoryEnginnerChildOrderUnCompletedListFragment;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.EnginnerOrder;
import com.fenrofen.clothhallapp.model.EnginnerOrderDetail;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.netease.scan.IScanModuleCallBack;
import com.netease.scan.QrScan;
import com.netease.scan.ui.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class FactoryEnginnerChildOrderListActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.radioUnComplete)
    RadioButton radioUnComplete;
    @BindView(R.id.radioCompleted)
    RadioButton radioCompleted;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    @BindView(R.id.imgScanBarcode)
    ImageView imgScanBarcode;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.imgDel)
    ImageView imgDel;

    /**
     * The list order fixes pager positions: index 0 is the uncompleted fragment and index 1 the
     * completed one, which both listeners in initView depend on.
     */
    List<Fragment> fragments = new ArrayList<>();
    MyViewPagerAdapter myAdaper;

    Intent intent;
    Context mContext;
    /**
     * Follows the page currently selected in the pager and radio group.
     */
    Fragment currentFragment;

    /**
     * Both fragments are created with the activity, so initView can set their arguments and
     * mHandler can reach them by field.
     */
    FactoryEnginnerChildOrderUnCompletedListFragment unCompletedListFragment = new FactoryEnginnerChildOrderUnCompletedListFragment();
    FactoryEnginnerChildOrderCompletedListFragment completedListFragment = new FactoryEnginnerChildOrderCompletedListFragment();
    private MyProgressDialog progress;
    EnginnerOrder enginnerOrder;
    /**
     * Empty when the search box is cleared, and sent to both fragments on every change.
     */
    private String search = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_enginner_child_order_list);
        ButterKnife.bind(this);
        mContext = this;
        // Reused later to launch the detail screen, which replaces the launch intent held here.
        intent = getIntent();
        progress = MyProgressDialog.createDialog(mContext);
        // initView reads getProjectName and getId from this extra, so the caller has to supply it
        // under this key.
        enginnerOrder = (EnginnerOrder) intent.getSerializableExtra("EnginnerOrder");
        initView();
    }

    private void initView() {
        tvTitle.setText(enginnerOrder.getProjectName());
        imgScanBarcode.setVisibility(View.VISIBLE);
        // One Bundle is shared by both fragments, so they receive the same EnginnerOrderMainId.
        Bundle bundle = new Bundle();
        bundle.putInt("EnginnerOrderMainId", enginnerOrder.getId());
        unCompletedListFragment.setArguments(bundle);
        completedListFragment.setArguments(bundle);
        fragments.add(unCompletedListFragment);
        fragments.add(completedListFragment);
        myAdaper = new MyViewPagerAdapter(getSupportFragmentManager());
        myAdaper.setFragments(fragments);
        myViewPager.setAdapter(myAdaper);
        myViewPager.setCurrentItem(0);
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page-to-radio direction of the sync; the radio listener below handles the other
                // direction, so a swipe or a tap updates both.
                switch (position) {
                    case 0:
                        radioUnComplete.setChecked(true);
                        currentFragment = unCompletedListFragment;
                        break;
                    case 1:
                        radioCompleted.setChecked(true);
                        currentFragment = completedListFragment;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Radio-to-page direction: maps each button id to its fragment index in the
                // fragments list.
                switch (i) {
                    case R.id.radioUnComplete:
                        myViewPager.setCurrentItem(0);
                        break;
                    case R.id.radioCompleted:
                        myViewPager.setCurrentItem(1);
                        break;
                }
            }
        });

        // Checked after the listener is attached, so it also routes through setCurrentItem(0),
        // which is already the current page.
        radioUnComplete.setChecked(true);
        currentFragment = unCompletedListFragment;

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box resets search, so the fragments receive the cleared filter.
                if (editable.length() > 0) {
                    search = editable.toString();
                } else {
                    search = "";
                }
                // Every keystroke posts a message; typing three characters makes mHandler forward
                // the text three times.
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Looks up a factory order by the scanned number; the dialog is dismissed in onError and
     * onResponse rather than in onAfter.
     */
    public void checkEbgubberOrderByNo(String no) {
        String url = "http://api.example/api/Order/GetFactoryOrderByNo?no=" + Uri.encode(no);
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<EnginnerOrderDetail>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                progress.dismiss();
                L.e(e.toString());
                T.showShort(mContext, "网络请求失败,请重试");
            }

            @Override
            public void onResponse(EnginnerOrderDetail enginnerOrderDetail) {
                progress.dismiss();
                // A null detail opens nothing; otherwise the detail goes to the detail screen with
                // isScanIn set to true.
                if (enginnerOrderDetail != null) {
                    L.e(enginnerOrderDetail.toString());
                    intent = new Intent(mContext, FactoryEnginnerOrderDetailActivity.class);
                    intent.putExtra("EnginnerOrderDetail", enginnerOrderDetail);
                    intent.putExtra("isScanIn",true);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    @OnClick({R.id.btnBack, R.id.imgScanBarcode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.imgScanBarcode:
                // Runtime permission checks apply only from API 23; on earlier versions the scan
                // starts directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        // Request code 10001 is matched in onRequestPermissionsResult, which
                        // starts the scan once the permission is granted.
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 10001);
                    } else {
                        scanBarcode();
                    }
                } else {
                    scanBarcode();
                }
                break;
        }
    }

    private void scanBarcode() {
        QrScan.getInstance().launchScan(mContext, new IScanModuleCallBack() {
            @Override
            public void OnReceiveDecodeResult(Context context, String result) {
                // The callback's context is the capture screen; it is finished after the lookup is
                // started, so the user returns here while the request runs.
                CaptureActivity activity = (CaptureActivity) context;
                L.e(result);
                checkEbgubberOrderByNo(result);
                activity.finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10001:
                // An empty grantResults array, which a cancelled request gives, is handled as a
                // denial and shows the denied message.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    scanBarcode();
                } else {
                    T.showShort(mContext, mContext.getString(R.string.permissions_scan_denied));
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and can
     * touch the fragments.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (unCompletedListFragment != null) {
                unCompletedListFragment.setSearch(search);
                // Each fragment is asked to act after a 1000 ms delay, and a new message is queued
                // for every keystroke.
                unCompletedListFragment.mHandler.sendEmptyMessageDelayed(0, 1000);
            }
            if (completedListFragment != null) {
                completedListFragment.setSearch(search);
                completedListFragment.mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
}
