/*
 * Shows two swipeable order lists, home orders on page 0 and engineer orders on page 1, kept in
 * step with a two-button radio group. It also lets the user scan a QR code to open a home order by
 * its number. onCreate binds views, creates the progress dialog, registers with EventBus and
 * builds the pager. The scan icon asks for the camera permission first on API 23+, passes the
 * decoded text to checkHomeOrderByNo, and a found order opens StoreMyHomeOrderDetailActivity. A
 * HomeOrder or EnginnerOrderDetail event makes the matching list fragment's handler receive
 * message 0 one second later, for as long as the activity is registered between onCreate and
 * onDestroy.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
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
import com.fenrofen.clothhallapp.fragment.store.StoreMyEnginnerOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.StoreMyHomeOrderListFragment;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.EnginnerOrderDetail;
import com.fenrofen.clothhallapp.model.HomeOrder;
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

public class StoreOrderMainActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    @BindView(R.id.rbHomeOrder)
    RadioButton rbHomeOrder;
    @BindView(R.id.rbEnginnerOrder)
    RadioButton rbEnginnerOrder;
    @BindView(R.id.rgStoreOrder)
    RadioGroup rgStoreOrder;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;

    /**
     * The order of this list sets the page indexes (0 home, 1 engineer) that onPageSelected and
     * onCheckedChanged depend on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Created with the activity and kept in fields so the onEvent methods can reach each
     * fragment's mHandler directly.
     */
    StoreMyHomeOrderListFragment storeMyHomeOrderListFragment = new StoreMyHomeOrderListFragment();
    StoreMyEnginnerOrderListFragment storeMyEnginnerOrderListFragment = new StoreMyEnginnerOrderListFragment();
    MyViewPagerAdapter myAdaper;

    private Context mContext;
    MyProgressDialog progress;
    Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_store_order_main);
        // Must follow setContentView, because binding searches the decor view, and must precede
        // initView, which uses the bound fields.
        ButterKnife.bind(this);

        mContext = this;
        // One dialog is created here and reused by every order lookup.
        progress = MyProgressDialog.createDialog(mContext);

        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        tvTitle.setText("我的订单");
        // Set explicitly because page 0, the home orders page, is the one that shows the scan
        // icon, and setCurrentItem(0) below runs before the page listener exists, so
        // onPageSelected does not do it.
        imgScanBarcodeBar.setVisibility(View.VISIBLE);

        fragments.add(storeMyHomeOrderListFragment);
        fragments.add(storeMyEnginnerOrderListFragment);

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
                // The page and radio listeners drive each other: a swipe checks the matching radio
                // button, and checking a button sets the page. The cycle stops because re-checking
                // a checked button or re-selecting the current page fires no further callback.
                switch (position) {
                    case 0:
                        rbHomeOrder.setChecked(true);
                        imgScanBarcodeBar.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        rbEnginnerOrder.setChecked(true);
                        // The scan icon is hidden on the engineer page because a scan only ever
                        // looks up home orders.
                        imgScanBarcodeBar.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rgStoreOrder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbHomeOrder:
                        myViewPager.setCurrentItem(0);
                        break;
                    case R.id.rbEnginnerOrder:
                        myViewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        // Checked after the radio listener is attached so the radio state matches page 0; the
        // setCurrentItem(0) it triggers leaves the page unchanged.
        rbHomeOrder.setChecked(true);
    }


    //扫描二维码
    private void scanBarcode() {
        // The callback receives the scanning screen as its context plus the decoded text. The
        // context is cast to CaptureActivity so it can be finished, which returns the user to this
        // activity once the lookup has started.
        QrScan.getInstance().launchScan(mContext, new IScanModuleCallBack() {
            @Override
            public void OnReceiveDecodeResult(Context context, String string) {
                CaptureActivity activity = (CaptureActivity) context;
                checkHomeOrderByNo(string);
                L.e(string);

                activity.finish();
            }
        });
    }

    //根据订单编号查看订单
    public void checkHomeOrderByNo(String orderNo) {
        String url = "http://api.example/api/Order/GetHomeOrderByNo?no=" + orderNo;
        L.e(url);
        // An asynchronous GET whose response is parsed into a HomeOrder. The dialog is shown in
        // onBefore and dismissed in both onError and onResponse, so it closes on either outcome.
        // An error also shows a short message to the user.
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<HomeOrder>() {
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
                L.e(String.valueOf(e));
                T.showShort(mContext, "订单查询失败");
            }

            @Override
            public void onResponse(HomeOrder homeOrder) {
                progress.dismiss();

                // A null result does nothing beyond closing the dialog. Otherwise the detail
                // screen gets isScanIn=true and the order under the key HomeOrder, and that screen
                // must read these same keys.
                if (homeOrder != null) {
                    L.e(homeOrder.toString());
                    intent = new Intent(mContext, StoreMyHomeOrderDetailActivity.class);
                    intent.putExtra("isScanIn", true);
                    intent.putExtra("HomeOrder", homeOrder);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 10001 must match the request code passed to requestPermissions in onClick. An empty
            // grantResults, as when the request is cancelled, is treated as a denial.
            case 10001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    scanBarcode();
                } else {
                    T.showShort(mContext, mContext.getString(R.string.permissions_scan_denied));
                }
                return;
        }

        // Request codes other than 10001 fall through to the default handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.btnBack, R.id.imgScanBarcodeBar})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.imgScanBarcodeBar:
                // The camera permission is checked at runtime only from API 23; below that, the
                // scan starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // The user's answer arrives in onRequestPermissionsResult, which starts
                        // the scan only if the permission was granted.
                        this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 10001);
                    } else {
                        scanBarcode();
                    }
                } else {
                    scanBarcode();
                }
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. Only the event's type matters here,
     * because its contents are ignored; the home list fragment's handler gets what=0 after 1000
     * ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeOrder mHomeOrder) {
        storeMyHomeOrderListFragment.mHandler.sendEmptyMessageDelayed(0, 1000L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnginnerOrderDetail mEngineerOrder) {
        // Same as above for engineer orders: any EnginnerOrderDetail event sends what=0 to the
        // engineer list fragment's handler after 1000 ms.
        storeMyEnginnerOrderListFragment.mHandler.sendEmptyMessageDelayed(0, 1000L);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; after this, events no longer reach this
        // activity or its fragments' handlers through it.
        EventBus.getDefault().unregister(this);
    }
}
