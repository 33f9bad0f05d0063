/*
 * Shows a home order in detail. It first reloads the order by id, then fills the header, a six-tab
 * pager of read-only detail fragments, and the status-dependent buttons. The order log is fetched
 * in parallel into records, which the edit-records link hands to OrderEditRecordsActivity. Edit
 * opens StoreEditHomeOrderActivity and closes this screen. Receipt and repair go through confirm
 * and updateOrderStatus, which on success posts the order on EventBus and closes.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.fenrofen.clothhallapp.activity.OrderEditRecordsActivity;
import com.fenrofen.clothhallapp.adapter.MyViewPagerAdapter;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.fragment.store.detail.StoreHomeOrderAoDiLiLianDetailFragment;
import com.fenrofen.clothhallapp.fragment.store.detail.StoreHomeOrderChengPinXiuGaiDetailFragment;
import com.fenrofen.clothhallapp.fragment.store.detail.StoreHomeOrderLianShenDetailFragment;
import com.fenrofen.clothhallapp.fragment.store.detail.StoreHomeOrderLianTouDetailFragment;
import com.fenrofen.clothhallapp.fragment.store.detail.StoreHomeOrderLuoMaLianDetailFragment;
import com.fenrofen.clothhallapp.fragment.store.detail.StoreHomeOrderTeShuGongYiPinDetailFragment;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.OrderRecord;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

//店铺家居单详情：6 个分项页（只读），修改、修改记录、确认收货、返修
public class StoreMyHomeOrderDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.tvCommunityName)
    TextView tvCommunityName;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvUseClothNameMain)
    TextView tvUseClothNameMain;
    @BindView(R.id.tvUseClothNameSecond)
    TextView tvUseClothNameSecond;
    @BindView(R.id.rbTabItemLianShen)
    RadioButton rbTabItemLianShen;
    @BindView(R.id.rbTabItemLianTou)
    RadioButton rbTabItemLianTou;
    @BindView(R.id.rbTabItemLml)
    RadioButton rbTabItemLml;
    @BindView(R.id.rbTabItemAdl)
    RadioButton rbTabItemAdl;
    @BindView(R.id.rbTabItemTsgyp)
    RadioButton rbTabItemTsgyp;
    @BindView(R.id.rbTabItemCpxg)
    RadioButton rbTabItemCpxg;
    @BindView(R.id.rgTablayout)
    RadioGroup rgTablayout;
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvOrderEditRecords)
    TextView tvOrderEditRecords;
    @BindView(R.id.btnRepair)
    Button btnRepair;
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvQuHuoDate)
    TextView tvQuHuoDate;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;

    /**
     * The six fragments are created once, with the activity; initView only gives them arguments
     * and adds them to the pager list.
     */
    StoreHomeOrderLianShenDetailFragment lianShenFragment = new StoreHomeOrderLianShenDetailFragment();
    StoreHomeOrderLianTouDetailFragment lianTouFragment = new StoreHomeOrderLianTouDetailFragment();
    StoreHomeOrderLuoMaLianDetailFragment luoMaLianFragment = new StoreHomeOrderLuoMaLianDetailFragment();
    StoreHomeOrderAoDiLiLianDetailFragment aoDiLiLianFragment = new StoreHomeOrderAoDiLiLianDetailFragment();
    StoreHomeOrderTeShuGongYiPinDetailFragment teShuGongYiPinFragment = new StoreHomeOrderTeShuGongYiPinDetailFragment();
    StoreHomeOrderChengPinXiuGaiDetailFragment chengPinXiuGaiDetailFragment = new StoreHomeOrderChengPinXiuGaiDetailFragment();
    List<Fragment> fragments = new ArrayList<>();
    MyViewPagerAdapter mAdapter;
    Intent intent;
    HomeOrder homeOrder;
    Context mContext;
    MyProgressDialog progress;
    /**
     * Stays an empty list until the log request returns rows, so opening the records screen before
     * that passes an empty list.
     */
    ArrayList<OrderRecord> records = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_home_order_detail);
        ButterKnife.bind(this);
        mContext = this;
        intent = getIntent();
        // Only this object's id is used: both requests read it right away, and the detail response
        // replaces the whole object before any view is filled.
        homeOrder = (HomeOrder) intent.getSerializableExtra("HomeOrder");
        progress = MyProgressDialog.createDialog(mContext);
        // The two requests run concurrently. initView depends only on the detail response, and
        // records only on the log response.
        checkOrderDetail();
        checkOrderHandleLog();
    }

    private void checkOrderDetail() {
        String url = "http://api.example/api/Order/GetHomeOrderById?Id=" + homeOrder.getId();
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<HomeOrder>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progress.show();
            }

            // Progress is not closed here; onError and onResponse each dismiss it instead.
            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                progress.dismiss();
                T.showShort(mContext, "订单详情加载失败，请检查网络");
            }

            @Override
            public void onResponse(HomeOrder response) {
                progress.dismiss();
                // A null response closes the progress but leaves the screen without data, because
                // initView is not called.
                if (response != null) {
                    homeOrder = response;
                    L.e(response.toString());
                    initView();
                }
            }
        });
    }

    private void initView() {
        tvTitle.setText("订单详情");
        btnPublic.setText("修改");
        // Clearing first keeps the list at exactly six entries if initView runs more than once.
        fragments.clear();
        // All six fragments receive this same bundle, with the order stored under "HomeOrder".
        Bundle bundle = new Bundle();
        bundle.putSerializable("HomeOrder", homeOrder);
        // Arguments are set before the pager adds the fragments, because a Fragment refuses new
        // arguments once it is added and its state is saved.
        lianShenFragment.setArguments(bundle);
        lianTouFragment.setArguments(bundle);
        luoMaLianFragment.setArguments(bundle);
        aoDiLiLianFragment.setArguments(bundle);
        teShuGongYiPinFragment.setArguments(bundle);
        chengPinXiuGaiDetailFragment.setArguments(bundle);
        fragments.add(lianShenFragment);
        fragments.add(lianTouFragment);
        fragments.add(luoMaLianFragment);
        fragments.add(aoDiLiLianFragment);
        fragments.add(teShuGongYiPinFragment);
        fragments.add(chengPinXiuGaiDetailFragment);
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mAdapter.setFragments(fragments);
        // A limit of 6 covers all five other pages, so every fragment stays created while the user
        // switches tabs.
        myViewPager.setOffscreenPageLimit(6);
        myViewPager.setAdapter(mAdapter);
        // Tabs and pages are kept in step both ways: checking a tab moves the pager, and swiping
        // checks the tab. This does not loop, because setCurrentItem to the page already shown
        // fires no selection, and checking an already checked button fires no change.
        rgTablayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbTabItemLianShen:
                        myViewPager.setCurrentItem(0);
                        break;
                    case R.id.rbTabItemLianTou:
                        myViewPager.setCurrentItem(1);
                        break;
                    case R.id.rbTabItemLml:
                        myViewPager.setCurrentItem(2);
                        break;
                    case R.id.rbTabItemAdl:
                        myViewPager.setCurrentItem(3);
                        break;
                    case R.id.rbTabItemTsgyp:
                        myViewPager.setCurrentItem(4);
                        break;
                    case R.id.rbTabItemCpxg:
                        myViewPager.setCurrentItem(5);
                        break;
                }
            }
        });
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rbTabItemLianShen.setChecked(true);
                        break;
                    case 1:
                        rbTabItemLianTou.setChecked(true);
                        break;
                    case 2:
                        rbTabItemLml.setChecked(true);
                        break;
                    case 3:
                        rbTabItemAdl.setChecked(true);
                        break;
                    case 4:
                        rbTabItemTsgyp.setChecked(true);
                        break;
                    case 5:
                        rbTabItemCpxg.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Checked only after both listeners are set, so tab and page 0 agree from the start.
        rbTabItemLianShen.setChecked(true);

        tvOrderNo.setText(homeOrder.getNo());
        tvOrderType.setText(homeOrder.getStatuStr());
        tvCommunityName.setText(homeOrder.getAreaName());
        tvHouseName.setText(homeOrder.getRoomName());
        // The cloth name is comma-separated. "A,B" fills both lines, while "A" fills only the main
        // line and leaves the second as inflated; any third name is not shown.
        String[] clothNames = homeOrder.getClothName().split(",");
        tvUseClothNameMain.setText(clothNames[0]);
        if (clothNames.length > 1) {
            tvUseClothNameSecond.setText(clothNames[1]);
        }
        //取货日期只显示日期部分（同 StoreOrderAdapter）
        tvQuHuoDate.setText(homeOrder.getTakeGoodDate().substring(0, homeOrder.getTakeGoodDate().lastIndexOf(" ")));
        tvMoney.setText("金额：" + homeOrder.getMoney() + " 元");

        List<OrderStatus> statuses = MyApplication.getInstance().getOrderStatuses();
        // Status ids are resolved by name from MyApplication's list rather than written in as
        // numbers.
        int daiQueRen = Utils.findOrderStatus(statuses, "待确认").getId();
        int daiShouHuo = Utils.findOrderStatus(statuses, "待收货").getId();
        int daiZhiFu = Utils.findOrderStatus(statuses, "待支付").getId();
        int yiWanCheng = Utils.findOrderStatus(statuses, "已完成").getId();
        int status = homeOrder.getStatus();

        //金额与修改：状态不超过"待确认"（未开始裁剪）时，同 StoreOrderAdapter 显示金额；
        //此时店铺还可修改订单，StoreEditHomeOrderActivity 保存后对非"待确认"的订单挂起待工厂处理
        if (status <= daiQueRen) {
            tvMoney.setVisibility(View.VISIBLE);
            btnPublic.setVisibility(View.VISIBLE);
        } else {
            tvMoney.setVisibility(View.GONE);
            btnPublic.setVisibility(View.GONE);
        }
        //确认收货：只对"待收货"的订单，收货后转为"待支付"（同工程单的批量收货）
        btnSure.setVisibility(status == daiShouHuo ? View.VISIBLE : View.GONE);
        //返修：已收货的订单（"待支付"或"已完成"），转为"返修取货"
        btnRepair.setVisibility(status == daiZhiFu || status == yiWanCheng ? View.VISIBLE : View.GONE);
    }

    private void checkOrderHandleLog() {
        String url = "http://api.example/api/Order/GetOrderHandleLog?orderId=" + homeOrder.getId();
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<OrderRecord>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(DataResponse<List<OrderRecord>> response) {
                L.e("订单修改记录===" + response.toString());
                // Rows replace records only when the total is positive. Otherwise, and on error,
                // records keeps its empty list.
                if (response.getTotal() > 0) {
                    // The raw cast relies on getRows returning an ArrayList at run time, since the
                    // extra must be a Serializable ArrayList.
                    records = (ArrayList) response.getRows();
                }
            }
        });
    }

    @OnClick({R.id.btnBack, R.id.btnPublic, R.id.btnSure, R.id.tvOrderEditRecords, R.id.btnRepair})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnPublic:
                // The edit screen gets the order as freshly loaded. This screen then finishes, so
                // it is not left behind showing values the edit may change.
                intent = new Intent(mContext, StoreEditHomeOrderActivity.class);
                intent.putExtra("HomeOrder", homeOrder);
                startActivity(intent);
                finish();
                break;
            case R.id.tvOrderEditRecords:
                intent = new Intent(mContext, OrderEditRecordsActivity.class);
                // The list travels as a Serializable extra under "orderRecords".
                intent.putExtra("orderRecords", records);
                startActivity(intent);
                break;
            case R.id.btnSure:
                confirm("你确定已经收到该订单的货品吗?", "待支付");
                break;
            case R.id.btnRepair:
                confirm("你确定要返修该订单吗?", "返修取货");
                break;
        }
    }

    private void confirm(String message, final String statusName) {
        // Same dialog flow as the engineering detail: setNegativeListener carries the confirm
        // action, and the status id is looked up by name only after the user confirms.
        final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, message, false);
        dialogPublic.setCancleListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPublic.dismiss();
            }
        });
        dialogPublic.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPublic.dismiss();
                updateOrderStatus(Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), statusName).getId());
            }
        });
        dialogPublic.show();
    }

    //同 StoreEditHomeOrderActivity.updateOrderStatus
    private void updateOrderStatus(int id) {
        // The id and the status travel in the query string, and the body is empty. For example,
        // order 8 moving to status 4 ends the URL with ?id=8&status=4.
        String url = "http://api.example/api/Order/HomeEditStatus?id=" + homeOrder.getId() + "&status=" + id;
        L.e(url);
        OkHttp3ClientManager.postAsyn(mContext, url, "", new OkHttp3MyResultCallback<BaseResponse>() {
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
                // Progress closes in onError and onResponse, not in onAfter.
                progress.dismiss();
                T.showShort(mContext, "订单状态修改失败，请检查网络");
            }

            @Override
            public void onResponse(BaseResponse response) {
                progress.dismiss();
                L.e(response.toString());
                if (response.isSuccess()) {
                    // The object posted is the order loaded by checkOrderDetail; subscribers
                    // registered for HomeOrder receive it before this screen closes.
                    EventBus.getDefault().post(homeOrder);
                    finish();
                } else {
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }
}
