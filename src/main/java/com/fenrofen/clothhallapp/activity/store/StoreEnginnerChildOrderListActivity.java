/*
 * Shows the child orders of one engineering order as four list fragments in a ViewPager, with a
 * radio group kept in step with the pager, a search box and a barcode scanner. The parent order
 * comes in as a serializable extra. It sets the title and is handed to every fragment as
 * arguments. Search text is stored in search and pushed to all four fragments through mHandler,
 * and an EnginnerOrderDetail event on the EventBus repeats that push one second later. Scanning
 * first checks camera permission, then looks up the scanned number on the server and opens the
 * detail screen with the result.
 */
package com.fenrofen.clothhallapp.activity.store;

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
import com.fenrofen.clothhallapp.fragment.store.enginnerorder.StoreCompletedEnginnerOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.enginnerorder.StoreOtherEnginnerOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.enginnerorder.StoreUnPayEnginnerOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.enginnerorder.StoreUnReceiveEnginnerOrderListFragment;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreEnginnerChildOrderListActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.radioUnPay)
    RadioButton radioUnPay;
    @BindView(R.id.radioUnReceive)
    RadioButton radioUnReceive;
    @BindView(R.id.radioCompleted)
    RadioButton radioCompleted;
    @BindView(R.id.radioOther)
    RadioButton radioOther;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.imgDel)
    ImageView imgDel;
    @BindView(R.id.imgScanBarcode)
    ImageView imgScanBarcode;

    @BindView(R.id.myViewPager)
    ViewPager myViewPager;

    Context mContext;
    Intent intent;
    MyProgressDialog progress;
    /**
     * Read from the launching intent in onCreate. initView calls a method on it straight away, so
     * the extra must be present.
     */
    EnginnerOrder enginnerOrder;

    /**
     * Holds the pager pages in a fixed order: index 0 is the unpaid-list fragment, 1 unreceived, 2
     * completed, 3 other. The cases in onPageSelected and onCheckedChanged depend on this order.
     */
    List<Fragment> fragments = new ArrayList<>();
    StoreUnPayEnginnerOrderListFragment unPayEnginnerOrderListFragment = new StoreUnPayEnginnerOrderListFragment();
    StoreUnReceiveEnginnerOrderListFragment unReceiveEnginnerOrderListFragment = new StoreUnReceiveEnginnerOrderListFragment();
    StoreCompletedEnginnerOrderListFragment completedEnginnerOrderListFragment = new StoreCompletedEnginnerOrderListFragment();
    StoreOtherEnginnerOrderListFragment otherEnginnerOrderListFragment = new StoreOtherEnginnerOrderListFragment();
    /**
     * The fragment on the visible page. initView sets it to the first fragment, and the pager
     * listener updates it each time a page is selected.
     */
    Fragment currentFragment;
    MyViewPagerAdapter myAdaper;
    /**
     * The latest text of the search box. afterTextChanged writes it and mHandler reads it when it
     * passes the filter to the fragments.
     */
    private String search = "";
    /**
     * Every message, whatever its what value, pushes the current search text to all four
     * fragments. Messages come from the text watcher, sent at once, and from onEvent, sent after
     * 1000 ms. Both paths share this code and run on the thread that created the activity.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (unPayEnginnerOrderListFragment != null) {
                unPayEnginnerOrderListFragment.setSearch(search);
            }
            if (unReceiveEnginnerOrderListFragment != null) {
                unReceiveEnginnerOrderListFragment.setSearch(search);
            }
            if (completedEnginnerOrderListFragment != null) {
                completedEnginnerOrderListFragment.setSearch(search);
            }
            if (otherEnginnerOrderListFragment != null) {
                otherEnginnerOrderListFragment.setSearch(search);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_enginner_child_order_list);
        ButterKnife.bind(this);
        mContext = this;
        intent = getIntent();
        // The key "EnginnerOrder" must match the key the caller used. The same key is reused below
        // for the fragment arguments.
        enginnerOrder = (EnginnerOrder) intent.getSerializableExtra("EnginnerOrder");
        // Registered once per creation and unregistered in onDestroy. Without the unregister, the
        // bus would go on calling onEvent on a destroyed activity.
        EventBus.getDefault().register(this);
        progress = MyProgressDialog.createDialog(mContext);
        initView();
    }

    private void initView() {
        tvTitle.setText(enginnerOrder.getProjectName());
        imgScanBarcode.setVisibility(View.VISIBLE);
        // One Bundle instance is shared by all four fragments, so each sees the same parent order.
        // Arguments are set before the adapter attaches the fragments.
        Bundle bundle = new Bundle();
        bundle.putSerializable("EnginnerOrder", enginnerOrder);
        unPayEnginnerOrderListFragment.setArguments(bundle);
        unReceiveEnginnerOrderListFragment.setArguments(bundle);
        completedEnginnerOrderListFragment.setArguments(bundle);
        otherEnginnerOrderListFragment.setArguments(bundle);
        // Clearing first keeps the list at exactly four entries in the order shown below, even if
        // initView runs on a list that already holds entries.
        fragments.clear();
        fragments.add(unPayEnginnerOrderListFragment);
        fragments.add(unReceiveEnginnerOrderListFragment);
        fragments.add(completedEnginnerOrderListFragment);
        fragments.add(otherEnginnerOrderListFragment);
        myAdaper = new MyViewPagerAdapter(getSupportFragmentManager());
        myAdaper.setFragments(fragments);
        myViewPager.setAdapter(myAdaper);
        myViewPager.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so onPageSelected is not called for the
        // first page. This is why currentFragment is also set by hand below.
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio group in step with swipes. Checking a button fires
                // onCheckedChanged, which asks the pager for the page it already shows, so no
                // further page change is triggered.
                switch (position) {
                    case 0:
                        radioUnPay.setChecked(true);
                        currentFragment = unPayEnginnerOrderListFragment;
                        break;
                    case 1:
                        radioUnReceive.setChecked(true);
                        currentFragment = unReceiveEnginnerOrderListFragment;
                        break;
                    case 2:
                        radioCompleted.setChecked(true);
                        currentFragment = completedEnginnerOrderListFragment;
                        break;
                    case 3:
                        radioOther.setChecked(true);
                        currentFragment = otherEnginnerOrderListFragment;
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each radio id to a page index, for example radioCompleted to page 2, which
                // is the completed fragment in the list. Ids with no case leave the pager where it
                // is.
                switch (checkedId) {
                    case R.id.radioUnPay:
                        myViewPager.setCurrentItem(0);
                        break;
                    case R.id.radioUnReceive:
                        myViewPager.setCurrentItem(1);
                        break;
                    case R.id.radioCompleted:
                        myViewPager.setCurrentItem(2);
                        break;
                    case R.id.radioOther:
                        myViewPager.setCurrentItem(3);
                        break;
                }
            }
        });

        // This is checked after the group listener is attached, so onCheckedChanged runs and
        // requests page 0, which the pager already shows.
        radioUnPay.setChecked(true);
        currentFragment = unPayEnginnerOrderListFragment;

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates search and sends message 0 straight away, including clearing
                // the box through imgDel. The delete icon is visible only while the box holds at
                // least one character.
                search = s.toString();
                if (s.length() > 0) {
                    imgDel.setVisibility(View.VISIBLE);
                } else {
                    imgDel.setVisibility(View.GONE);
                }
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    @OnClick({R.id.btnBack, R.id.imgScanBarcode, R.id.imgDel})
    @Override
    public void onClick(View v) {
        // Handles only the three ids listed in @OnClick, and ignores any other view id.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.imgDel:
                etSearch.setText("");
                break;
            case R.id.imgScanBarcode:
                // Runtime permission checks apply only from API 23. Below that, the camera
                // permission is granted at install and the scanner opens directly. Request code
                // 10001 is matched again in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 6.0才用动态权限
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(
                                new String[]{Manifest.permission.CAMERA},
                                10001);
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
        // The callback gets the scanner's own screen as its Context. It logs the text, starts the
        // server lookup using this activity's mContext and then closes the scanner, so the user
        // comes back here while the request runs.
        QrScan.getInstance().launchScan(mContext, new IScanModuleCallBack() {
            @Override
            public void OnReceiveDecodeResult(Context c, String s) {
                CaptureActivity activity = (CaptureActivity) c;
                L.e(s);
                checkEbgubberOrderByNo(s);
                activity.finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10001:
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as a denial. In that case a short message is shown and the
                // scanner is not started.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限已被授予
                    scanBarcode();
                } else {
                    // 权限被拒绝
                    T.showShort(mContext, mContext.getString(R.string.permissions_scan_denied));
                    return;
                }
                break;
            default:
                // Other request codes are passed to the default handling so other permission
                // requests still reach it.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void checkEbgubberOrderByNo(String no) {
        // The scanned number is percent-encoded with Uri.encode, so spaces or & cannot break the
        // query string. For example, A 1 is sent as A%201.
        String url = "http://api.example/api/Order/GetFactoryOrderByNo?no=" + Uri.encode(no);
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<EnginnerOrderDetail>() {

            // The progress dialog is shown here and dismissed in both onError and onResponse, so
            // either outcome closes it.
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
            }

            @Override
            public void onResponse(EnginnerOrderDetail item) {
                progress.dismiss();
                // A detail screen opens only for a parsed result that is not null. It receives the
                // detail and an isScanIn extra set to true.
                if (item != null) {
                    L.e(item.toString());
                    // This reassigns the intent field, so after a successful scan it no longer
                    // refers to the intent that launched this activity.
                    intent = new Intent(mContext, StoreMyEnginnerOrderDetailActivity.class);
                    intent.putExtra("EnginnerOrderDetail", item);
                    intent.putExtra("isScanIn", true);
                    startActivity(intent);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnginnerOrderDetail event) {
        // Any EnginnerOrderDetail posted on the bus is delivered on the main thread. It pushes the
        // current search text to all four fragments again one second later, through the same
        // handler as typing.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
