/*
 * Shows one home order to a factory user and, when the screen was opened from a scan, offers the
 * actions that user's station may take on it: pause or resume, mark complete, approve, or open the
 * edit screen. On creation two requests start side by side. The first is the completed-stations
 * lookup, which on success or failure goes on to fetch the full order and build the view. The
 * second is the handle-log lookup, which fills the records passed to the edit-history screen.
 * initView binds the order into six detail fragments in a ViewPager kept in step with a RadioGroup
 * of tabs, fills the header, then calls showButton, which compares the order status id and the
 * user's station id with status ids looked up by name. Each successful approve, complete or pause
 * posts the order on the default EventBus and closes the screen.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.OrderEditRecordsActivity;
import com.fenrofen.clothhallapp.activity.store.StoreEditHomeOrderActivity;
import com.fenrofen.clothhallapp.adapter.MyViewPagerAdapter;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.fragment.factory.detail.FactoryHomeOrderAoDiLiLianDetailFragment;
import com.fenrofen.clothhallapp.fragment.factory.detail.FactoryHomeOrderChengPinXiuGaiDetailFragment;
import com.fenrofen.clothhallapp.fragment.factory.detail.FactoryHomeOrderLianShenDetailFragment;
import com.fenrofen.clothhallapp.fragment.factory.detail.FactoryHomeOrderLianTouDetailFragment;
import com.fenrofen.clothhallapp.fragment.factory.detail.FactoryHomeOrderLuoMaLianDetailFragment;
import com.fenrofen.clothhallapp.fragment.factory.detail.FactoryHomeOrderTeShuGongYiPinDetailFragment;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.OrderCompletedStation;
import com.fenrofen.clothhallapp.model.OrderRecord;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.DateFormatUtil;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.DialogEditText;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class FactoryMyHomeOrderDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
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
    @BindView(R.id.tvOrderEditRecords)
    TextView tvOrderEditRecords;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvOrderType)
    TextView tvOrderType;
    @BindView(R.id.tvCommunityName)
    TextView tvCommunityName;
    @BindView(R.id.tvHouseName)
    TextView tvHouseName;
    @BindView(R.id.tvUseClothNameMain)
    TextView tvUseClothNameMain;
    @BindView(R.id.tvUseClothNameSecond)
    TextView tvUseClothNameSecond;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.btnComplete)
    Button btnComplete;
    @BindView(R.id.btnPause)
    Button btnPause;
    @BindView(R.id.btnApprove)
    Button btnApprove;
    @BindView(R.id.tvUnOutWarehousePrompt)
    TextView tvUnOutWarehousePrompt;
    @BindView(R.id.layoutMoney)
    LinearLayout layoutMoney;

    /**
     * Serializes the parameter map built in complete() into the JSON request body.
     */
    Gson gson = new Gson();

    /**
     * The six detail fragments are created once with the activity and reused. initView gives each
     * the same argument bundle and adds them to the pager in tab order, positions 0 to 5.
     */
    FactoryHomeOrderLianShenDetailFragment lianShenFragment=new FactoryHomeOrderLianShenDetailFragment();
    FactoryHomeOrderLianTouDetailFragment lianTouFragment=new FactoryHomeOrderLianTouDetailFragment();
    FactoryHomeOrderLuoMaLianDetailFragment luoMaLianFragment=new FactoryHomeOrderLuoMaLianDetailFragment();
    FactoryHomeOrderAoDiLiLianDetailFragment aoDiLiLianFragment=new FactoryHomeOrderAoDiLiLianDetailFragment();
    FactoryHomeOrderTeShuGongYiPinDetailFragment teShuGongYiPinFragment=new FactoryHomeOrderTeShuGongYiPinDetailFragment();
    FactoryHomeOrderChengPinXiuGaiDetailFragment chengPinXiuGaiDetailFragment=new FactoryHomeOrderChengPinXiuGaiDetailFragment();
    /**
     * Page list handed to the adapter. It is cleared at the start of initView, so a second call
     * does not append another six pages.
     */
    List<Fragment> fragments=new ArrayList<>();
    MyViewPagerAdapter mAdapter;
    /**
     * Holds the launch intent first. It is then overwritten with the outgoing intent when
     * btnPublic or tvOrderEditRecords is tapped.
     */
    Intent intent;
    /**
     * Starts as the serialized order from the launch intent, which the first requests use only for
     * its id. checkOrderDetail replaces it with the server copy before the view is built.
     */
    HomeOrder homeOrder;
    Context mContext;
    FactoryMyHomeOrderDetailActivity mActivity;
    /**
     * Shared loading dialog. The order-detail, approve, complete and pause requests show it, and
     * their callbacks dismiss it.
     */
    MyProgressDialog progress;
    /**
     * Kept as an ArrayList so it can go straight into the intent extra for the edit-records
     * screen. It stays empty if the log request fails or returns no rows.
     */
    ArrayList<OrderRecord> records=new ArrayList<>();
    User user;
    /**
     * True only when the launch intent carries isScanIn=true. showButton and showButtonOther
     * change no button unless it is set.
     */
    boolean isScanIn=false;
    boolean isUseOrderStatus=false;
    /**
     * Stations that have already completed this order, filled by checkCompleteOrderStatus. It can
     * become null if the server returns no data, and isCompletedStatus allows for that.
     */
    private List<OrderCompletedStation> completedStations=new ArrayList<>();
    private int status=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind must run before anything touches the bound views.
        // The two requests started at the end need homeOrder, user and the progress dialog already
        // set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_home_order_detail);
        ButterKnife.bind(this);
        mContext=this;
        mActivity=this;
        intent=getIntent();
        // At this point the order is needed only for its id, which both requests started below put
        // in their URLs.
        homeOrder= (HomeOrder) intent.getSerializableExtra("HomeOrder");
        // Defaults to false when the extra is absent, which keeps every action button as laid out.
        isScanIn=intent.getBooleanExtra("isScanIn",false);
        progress= MyProgressDialog.createDialog(mContext);
        // The logged-in user is read back from shared preferences under the key UserSp. Its
        // station id and admin flag drive every button decision in showButton.
        user= (User) SPUtils.get(mContext,"UserSp",new TypeToken<User>(){}.getType());
        // checkCompleteOrderStatus chains into checkOrderDetail, so completedStations is filled
        // before showButton reads it through isCompletedStatus. Calling checkOrderDetail directly
        // here would let the buttons be chosen against an empty list.
        checkCompleteOrderStatus();
        // Runs on its own and affects nothing but the records list opened from tvOrderEditRecords.
        checkOrderHandleLog();
    }

    /**
     * Fetches the full order by id and, on a non-null result, rebuilds the screen from it. It is
     * reached only through checkCompleteOrderStatus, from both its error and response paths.
     */
    private void checkOrderDetail() {
        String url= "http://api.example/api/Order/GetHomeOrderById?Id="+homeOrder.getId();
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<HomeOrder>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // This request dismisses the dialog in onError and onResponse, not in onAfter as
                // the action requests do.
                progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                // A network error shows only a toast, so the pager, header and buttons stay as
                // laid out.
                progress.dismiss();
                T.showShort(mContext, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(HomeOrder response) {
                progress.dismiss();
                // The server copy replaces the intent copy, so later actions and the edit screen
                // started from btnPublic use the refreshed order.
                homeOrder=response;
                if(homeOrder!=null){
                    L.e(response.toString());
                    // initView is skipped when the server returns null, leaving the view unfilled.
                    initView();
                }
            }
        });
    }


    /**
     * Must run after homeOrder holds the server copy. It fills the pager, tabs and header from
     * that order and ends with showButton.
     */
    private void initView() {
        tvTitle.setText("订单详情");
        btnPublic.setText("修改");
        fragments.clear();
        // One bundle holding the order is shared as arguments by all six fragments.
        Bundle bundle=new Bundle();
        bundle.putSerializable("HomeOrder",homeOrder);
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
        // Each initView call creates a new adapter with the cleared and refilled list and sets it
        // on the pager.
        mAdapter=new MyViewPagerAdapter(getSupportFragmentManager());
        mAdapter.setFragments(fragments);
        // With six pages, this keeps every detail fragment alive, so switching tabs does not
        // recreate one.
        myViewPager.setOffscreenPageLimit(6);
        myViewPager.setAdapter(mAdapter);
        // Tab-to-page link. Each radio id maps to the page at the same position in the fragments
        // list, so rbTabItemAdl selects page 3, the fourth fragment added.
        rgTablayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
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
        // Page-to-tab link, the reverse of the mapping above, so swiping the pager also moves the
        // checked tab. Together the two listeners keep tab and page in step.
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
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
        tvOrderNo.setText(homeOrder.getNo());
        // Checking the first tab after both listeners are set makes the tab listener move the
        // pager to page 0.
        rbTabItemLianShen.setChecked(true);
        tvOrderType.setText(homeOrder.getStatuStr());
        tvCommunityName.setText(homeOrder.getAreaName());
        tvHouseName.setText(homeOrder.getRoomName());
        // The cloth name is a comma-separated list, and only its first two parts are shown.
        // "A,B,C" puts A in the main field and B in the second. "A" fills only the main field and
        // leaves the second as laid out.
        String[] clothNames=homeOrder.getClothName().split(",");
        tvUseClothNameMain.setText(clothNames[0]);
        if(clothNames.length>1){
            tvUseClothNameSecond.setText(clothNames[1]);
        }
        // Concatenating with an empty string turns the numeric money value into text for setText.
        tvMoney.setText(""+homeOrder.getMoney());
        tvRemark.setText(homeOrder.getComment());

        // Money is visible only before the order reaches the status named 裁剪. If that status id
        // were 5, an order at status 4 would show layoutMoney and one at 5 or higher would hide
        // it.
        OrderStatus status= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"裁剪");
        if(homeOrder.getStatus()>=status.getId()){
            layoutMoney.setVisibility(View.GONE);
        }else{
            layoutMoney.setVisibility(View.VISIBLE);
        }

        // Called last, so the button rules see the refreshed order and the completed stations
        // already loaded.
        showButton();
    }

    /**
     * Applies the same button rules as showButton, branch for branch, but without the
     * checkUnOutWarehouse call for orders at or past 送货. The detailed reasoning for each branch
     * sits in showButton.
     */
    private void showButtonOther() {
        OrderStatus takeOutWarehouse= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"取货");
        OrderStatus yanbu= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"验布");
        OrderStatus cutStatus= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"裁剪");
        OrderStatus waitToCheck= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"待审核");
        OrderStatus waitToSure= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"待确认");


        // No button is changed unless the screen was opened from a scan.
        if(isScanIn){
            // The pause control appears only for a non-admin whose own station id equals the order
            // status while that status is 验布.
            if(homeOrder.getStatus()==yanbu.getId()&&homeOrder.getStatus()==user.getStationId()&&!user.isAdmin()){
                btnPause.setVisibility(View.VISIBLE);
                if(homeOrder.isPause()){
                    btnPause.setText("开始");
                }else{
                    btnPause.setText("暂停");
                    btnComplete.setVisibility(View.VISIBLE);
                    btnComplete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定已经完成该订单吗?",false);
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
                                    complete();
                                }
                            });
                            dialogPublic.show();
                        }
                    });
                }
            }else if(homeOrder.getStatus()==waitToCheck.getId()
                    &&(user.isAdmin()||(user.getStationId()==cutStatus.getId()))){
                // At 待审核, admins and users whose station id equals the 裁剪 status id get both
                // approve and edit.
                btnApprove.setVisibility(View.VISIBLE);
                btnPublic.setVisibility(View.VISIBLE);
                btnPublic.setTextColor(ContextCompat.getColor(mContext,R.color.blue_color));
                btnApprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定审核通过该订单吗?",false);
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
                                approveOrder();
                            }
                        });
                        dialogPublic.show();
                    }
                });
            }else if(homeOrder.getStatus()==waitToSure.getId()
                    &&(user.isAdmin()||(user.getStationId()==cutStatus.getId()))){
                // At 待确认 the same users get the edit button only.
                btnPublic.setVisibility(View.VISIBLE);
                btnPublic.setTextColor(ContextCompat.getColor(mContext,R.color.blue_color));
            }else if(homeOrder.getStatus()>=cutStatus.getId()&&!user.isAdmin()){
                if(homeOrder.getStatus()<Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"检验").getId()){
                    // The completed-station check stops a second completion for a status some
                    // station has already finished.
                    if(!isCompletedStatus(homeOrder.getStatus())){
                        btnComplete.setVisibility(View.VISIBLE);
                        btnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定已经完成该订单吗?",false);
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
                                        complete();
                                    }
                                });
                                dialogPublic.show();
                            }
                        });
                    }
                }else if(homeOrder.getStatus()==Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"返修取货").getId()){
                    // At 返修取货 the complete button goes to users at the 取货 station.
                    if(user.getStationId()==Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"取货").getId() && !user.isAdmin()){
                        btnComplete.setVisibility(View.VISIBLE);
                        btnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定已经完成该订单吗?",false);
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
                                        complete();
                                    }
                                });
                                dialogPublic.show();
                            }
                        });
                    }
                }else if(homeOrder.getStatus()==Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"维修中").getId()){
                    // At 维修中 it goes to users at the 送货 station.
                    if(user.getStationId()==Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"送货").getId() && !user.isAdmin()){
                        btnComplete.setVisibility(View.VISIBLE);
                        btnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定已经完成该订单吗?",false);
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
                                        complete();
                                    }
                                });
                                dialogPublic.show();
                            }
                        });
                    }
                }else{
                    // For any other status at or past 检验, only the user whose station id equals
                    // the status may complete.
                    if(!user.isAdmin() && homeOrder.getStatus()==user.getStationId()){
                        btnComplete.setVisibility(View.VISIBLE);
                        btnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定已经完成该订单吗?",false);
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
                                        complete();
                                    }
                                });
                                dialogPublic.show();
                            }
                        });
                    }
                }
            }else{
                // Statuses below 裁剪, and admins not caught above, end here. Only a non-admin whose
                // station equals the status gets the complete button.
                if(!user.isAdmin() && homeOrder.getStatus()==user.getStationId()){
                    btnComplete.setVisibility(View.VISIBLE);
                    btnComplete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定已经完成该订单吗?",false);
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
                                    complete();
                                }
                            });
                            dialogPublic.show();
                        }
                    });
                }
            }
        }
    }

    /**
     * Asks the server about the given order number. If the reply is non-empty text, that text is
     * shown verbatim in tvUnOutWarehousePrompt. Errors are ignored, and an empty reply leaves the
     * prompt as laid out.
     */
    private void checkUnOutWarehouse(String orderno){
        String url = "http://api.example/api/order/GetHomeOrderEqualArea?orderno="+orderno;
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<String>() {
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
            public void onResponse(String response) {
                // TextUtils.isEmpty covers both null and "", so neither makes the prompt visible.
                if(!TextUtils.isEmpty(response)){
                    L.e(response);
                    tvUnOutWarehousePrompt.setText(response);
                    tvUnOutWarehousePrompt.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Decides which action buttons appear for the current user on a scanned-in order. Status ids
     * are looked up by name on each call. The order status is compared both with those ids and
     * with the user's station id, so the two numberings are read on one scale. Only the first
     * matching branch of the chain applies.
     */
    private void showButton() {
        OrderStatus takeOutWarehouse= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"取货");
        OrderStatus yanbu= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"验布");
        OrderStatus cutStatus= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"裁剪");
        OrderStatus waitToCheck= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"待审核");
        OrderStatus waitToSure= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"待确认");
        OrderStatus sendStatus= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"送货");

        if(isScanIn){
            // This check is separate from the chain below. For any order at or past 送货, the prompt
            // request starts whatever buttons are then chosen.
            if(homeOrder.getStatus()>=sendStatus.getId()){
                checkUnOutWarehouse(homeOrder.getNo());
            }

            //工厂验布中
            if(homeOrder.getStatus()==yanbu.getId()&&homeOrder.getStatus()==user.getStationId()&&!user.isAdmin()){
                // A paused order gets the label 开始 and no complete button. A running order gets 暂停
                // plus the complete button.
                btnPause.setVisibility(View.VISIBLE);
                if(homeOrder.isPause()){
                    btnPause.setText("开始");
                }else{
                    btnPause.setText("暂停");
                    btnComplete.setVisibility(View.VISIBLE);
                    // setOnClickListener replaces the listener ButterKnife bound through @OnClick.
                    // Both open the same confirmation dialog and call complete().
                    btnComplete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // In DialogPublic the listener given to setNegativeListener is the one
                            // that proceeds. The cancel listener only closes the dialog.
                            final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定已经完成该订单吗?",false);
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
                                    complete();
                                }
                            });
                            dialogPublic.show();
                        }
                    });
                }
            }else if(homeOrder.getStatus()==waitToCheck.getId()
                    &&(user.isAdmin()||(user.getStationId()==cutStatus.getId()))){
                //待审核状态
                btnApprove.setVisibility(View.VISIBLE);
                // Users who are neither admins nor at the 裁剪 station fall through to the later
                // branches even at 待审核.
                btnPublic.setVisibility(View.VISIBLE);
                btnPublic.setTextColor(ContextCompat.getColor(mContext,R.color.blue_color));
                // approveOrder runs only after the user confirms in the dialog.
                btnApprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定审核通过该订单吗?",false);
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
                                approveOrder();
                            }
                        });
                        dialogPublic.show();
                    }
                });
            }else if(homeOrder.getStatus()==waitToSure.getId()
                    &&(user.isAdmin()||(user.getStationId()==cutStatus.getId()))){
                //待确认状态
                btnPublic.setVisibility(View.VISIBLE);
                // Edit only, for the same users who may approve.
                btnPublic.setTextColor(ContextCompat.getColor(mContext,R.color.blue_color));
            }else if(homeOrder.getStatus()>=cutStatus.getId()&&!user.isAdmin()){
                // Between 裁剪 and 检验, exclusive, any non-admin may complete whatever their station,
                // unless the current status is already in completedStations. With 裁剪=5 and 检验=9,
                // status 7 shows the button unless an entry with station id 7 is listed.
                if(homeOrder.getStatus()<Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"检验").getId()){
                    if(!isCompletedStatus(homeOrder.getStatus())){
                        btnComplete.setVisibility(View.VISIBLE);
                        btnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定已经完成该订单吗?",false);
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
                                        complete();
                                    }
                                });
                                dialogPublic.show();
                            }
                        });
                    }
                }else if(homeOrder.getStatus()==Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"返修取货").getId()){
                    // At 返修取货, completion belongs to users whose station id is the 取货 status id,
                    // not the status itself.
                    if(user.getStationId()==Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"取货").getId() && !user.isAdmin()){
                        btnComplete.setVisibility(View.VISIBLE);
                        btnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定已经完成该订单吗?",false);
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
                                        complete();
                                    }
                                });
                                dialogPublic.show();
                            }
                        });
                    }
                }else if(homeOrder.getStatus()==Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"维修中").getId()){
                    // At 维修中, completion belongs to users whose station id is the 送货 status id.
                    if(user.getStationId()==Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"送货").getId() && !user.isAdmin()){
                        btnComplete.setVisibility(View.VISIBLE);
                        btnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定已经完成该订单吗?",false);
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
                                        complete();
                                    }
                                });
                                dialogPublic.show();
                            }
                        });
                    }
                }else{
                    // Any other status at or past 检验 needs an exact match between the user's
                    // station id and the order status.
                    if(!user.isAdmin() && homeOrder.getStatus()==user.getStationId()){
                        btnComplete.setVisibility(View.VISIBLE);
                        btnComplete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定已经完成该订单吗?",false);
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
                                        complete();
                                    }
                                });
                                dialogPublic.show();
                            }
                        });
                    }
                }
            }else{
                // Reached for statuses below 裁剪, and for admins at statuses not caught above. The
                // !isAdmin test means admins get no complete button here.
                if(!user.isAdmin() && homeOrder.getStatus()==user.getStationId()){
                    btnComplete.setVisibility(View.VISIBLE);
                    btnComplete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定已经完成该订单吗?",false);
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
                                    complete();
                                }
                            });
                            dialogPublic.show();
                        }
                    });
                }
            }

        }
    }

    /**
     * Returns true as soon as a completed-station entry has a station id equal to the given status
     * id. A null or empty list gives false for every status.
     */
    private boolean isCompletedStatus(int stationStatus){
        if(completedStations!=null){
            for(int i=0;i<completedStations.size();i++){
                if(completedStations.get(i).getStationId()==stationStatus){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sends approval for the current order id as a POST with an empty body. On success the order
     * is posted on the default EventBus and the screen closes. A server failure message is
     * toasted, and a transport error is only logged.
     */
    private void approveOrder() {
        String url= "http://api.example/api/Order/ApplyOrder?id="+homeOrder.getId();
        L.e(url);
        OkHttp3ClientManager.postAsyn(mContext, url, "", new OkHttp3MyResultCallback<BaseResponse>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progress.show();
            }

            @Override
            public void onAfter() {
                // The dialog shown in onBefore is dismissed here, not in onResponse.
                super.onAfter();
                progress.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                // Finishing only on success keeps the screen open with its buttons so the user can
                // retry after a failure toast.
                if(response.isSuccess()){
                    EventBus.getDefault().post(homeOrder);
                    finish();
                }else{
                    T.showShort(mContext,response.getMsg());
                }
            }
        });
    }

    /**
     * Loads which stations have already completed this order, then always moves on to
     * checkOrderDetail. It does so from the error path as well as the response path, so the screen
     * is built even without this data.
     */
    private void checkCompleteOrderStatus(){
        String url= "http://api.example/api/Order/GetOrderCompletedStatus?orderId="+homeOrder.getId();
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<BaseResponse<List<OrderCompletedStation>>>() {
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
                L.e(e.toString());
                checkOrderDetail();
            }

            @Override
            public void onResponse(BaseResponse<List<OrderCompletedStation>> response) {
                L.e(response.toString());
                // An unsuccessful response keeps the previous list, which is empty at first.
                if(response.isSuccess()){
                    completedStations=response.getData();
                }
                checkOrderDetail();
            }
        });
    }

    /**
     * Loads the order's handling log for the edit-records screen. No progress is shown while it
     * runs, errors are ignored, and a total of zero leaves records unchanged.
     */
    private void checkOrderHandleLog() {
        String url= "http://api.example/api/Order/GetOrderHandleLog?orderId="+homeOrder.getId();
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
                L.e("订单修改记录==="+response.toString());
                if(response.getTotal()>0){
                    // The rows are cast to ArrayList so they can be passed as a Serializable
                    // intent extra in onClick.
                    records= (ArrayList) response.getRows();
                }
            }
        });
    }

    /**
     * ButterKnife routes these five views here. showButton may later replace btnComplete's
     * listener with an identical one, while the other views keep this handler.
     */
    @OnClick({R.id.btnBack,R.id.btnComplete,R.id.btnPublic,R.id.btnPause,R.id.tvOrderEditRecords})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnComplete:
                // The same confirm-then-complete flow as the listeners set in showButton.
                final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你确定已经完成该订单吗?",false);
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
                        complete();
                    }
                });
                dialogPublic.show();
                break;
            case R.id.btnPause:
                // Pausing asks for a reason through DialogEditText and sends it. Resuming sends an
                // empty remark. The flag is flipped, so a running order is sent with isPause=true
                // and a paused one with false.
                if(!homeOrder.isPause()){
                    DialogEditText dialogEditText=DialogEditText.showDialog(mContext, new DialogEditText.OnGetEditTextValueListener() {
                        @Override
                        public void onGet(String value) {
                            pauseOrder(homeOrder.getId(),!homeOrder.isPause(),value);
                        }
                    },false);
                    dialogEditText.show();
                }else{
                    pauseOrder(homeOrder.getId(),!homeOrder.isPause(),"");
                }
                break;
            case R.id.btnPublic:
                // The edit screen receives the current order and this screen finishes, so back
                // navigation from the editor does not return here.
                intent=new Intent(mContext, StoreEditHomeOrderActivity.class);
                intent.putExtra("HomeOrder",homeOrder);
                startActivity(intent);
                finish();
                break;
            case R.id.tvOrderEditRecords:
                intent=new Intent(mContext,OrderEditRecordsActivity.class);
                // records holds whatever the handle-log request has delivered so far, or an empty
                // list if it has not returned.
                intent.putExtra("orderRecords",records);
                startActivity(intent);
                break;
        }
    }

    /**
     * Marks the current user's work on this order as finished by POSTing a JSON body. Success
     * posts the order on the default EventBus and closes the screen. A server failure is toasted,
     * and a transport error is only logged.
     */
    private void complete() {
        String url= "http://api.example/api/Order/UserOrderComplete";
        L.e(url);
        Map<String,Object> params=new HashMap<>();
        params.put("factoryUserId",user.getId());
        params.put("homeOrderId",homeOrder.getId());
        params.put("endTime", DateFormatUtil.getCurrentTime());
        // status is sent as the constant 2. endTime is the device's current time as formatted by
        // DateFormatUtil.
        params.put("status",2);
        L.e(gson.toJson(params));
        // For user 12 and order 34 the body holds factoryUserId 12, homeOrderId 34, the endTime
        // string and status 2. A HashMap gives no fixed key order.
        OkHttp3ClientManager.postAsyn(mContext, url, gson.toJson(params), new OkHttp3MyResultCallback<BaseResponse>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                progress.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                if(response.isSuccess()){
                    EventBus.getDefault().post(homeOrder);
                    finish();
                }else{
                    T.showShort(mContext,response.getMsg());
                }
            }
        });
    }

    /**
     * Sends the new pause state and an optional remark in the query string of a POST with an empty
     * body.
     */
    private void pauseOrder(int id, final boolean isPause,String remark) {
        // the remark is user input, so it is encoded before going into the query
        String comment=remark;
        // With UTF-8 encoding, a remark such as "a b&c" becomes "a+b%26c", so spaces and
        // ampersands cannot split the query. If encoding throws, the raw text is used instead.
        try {
            if(remark!=null){
                comment=URLEncoder.encode(remark,"UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            comment=remark;
        }
        // isPause is appended as true or false. A resume of order 34 yields
        // EditPauseOrder?Id=34&isPause=false&comment= with an empty comment.
        String url= "http://api.example/api/Order/EditPauseOrder?Id="+id+"&isPause="+isPause+"&comment="+comment;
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
                progress.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                if(response.isSuccess()){
                    // After a resume, complete() runs straight away and closes the screen itself
                    // on success. After a pause, the order is posted and the screen closes here.
                    if(!isPause){
                        complete();
                    }else{
                        // Pausing does not complete the order. Subscribers receive the order
                        // object through EventBus, and then this screen finishes.
                        EventBus.getDefault().post(homeOrder);
                        finish();
                    }
                }else{
                    T.showShort(mContext,response.getMsg());
                }
            }
        });
    }


}
