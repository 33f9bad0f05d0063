/*
 * Shows one engineering order received in the launching intent as read-only text and checkboxes.
 * When the screen was opened by a scan (isScanIn), it also decides whether to show a confirm
 * button and what it does. That choice depends on the order's status id, the logged-in user's
 * station id and the user's admin flag, all compared against ids looked up by name in the
 * application's status list. Confirming opens a DialogPublic, whose negative listener calls
 * complete() or approveOrder(). Each POSTs to the server and, on success, posts the order on
 * EventBus and closes the screen.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.EnginnerOrderDetail;
import com.fenrofen.clothhallapp.model.OrderCompletedStation;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.DateFormatUtil;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class FactoryEnginnerOrderDetailActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;
    @BindView(R.id.tvFloor)
    TextView tvFloor;
    @BindView(R.id.tvHouseNumber)
    TextView tvHouseNumber;
    @BindView(R.id.tvUseClothName)
    TextView tvUseClothName;
    @BindView(R.id.cbDKY)
    CheckBox cbDKY;
    @BindView(R.id.cbDGY)
    CheckBox cbDGY;
    @BindView(R.id.tvProductWidth)
    TextView tvProductWidth;
    @BindView(R.id.tvProductHeight)
    TextView tvProductHeight;
    @BindView(R.id.tvProductKai)
    TextView tvProductKai;
    @BindView(R.id.tvProductFu)
    TextView tvProductFu;
    @BindView(R.id.cbDK)
    CheckBox cbDK;
    @BindView(R.id.cbNHZ)
    CheckBox cbNHZ;
    @BindView(R.id.cbBBD)
    CheckBox cbBBD;
    @BindView(R.id.cbJG)
    CheckBox cbJG;
    @BindView(R.id.cbBD)
    CheckBox cbBD;
    @BindView(R.id.cbDX)
    CheckBox cbDX;
    @BindView(R.id.tvUseClothMultiple)
    TextView tvUseClothMultiple;
    @BindView(R.id.tvUseClothCount)
    TextView tvUseClothCount;
    @BindView(R.id.tvProcessMoney)
    TextView tvProcessMoney;
    @BindView(R.id.tvInstallMoney)
    TextView tvInstallMoney;
    @BindView(R.id.cbCJQR)
    CheckBox cbCJQR;
    @BindView(R.id.cbWQQR)
    CheckBox cbWQQR;
    /**
     * The field is bound to R.id.imgScanBarcodeBar despite its name. Nothing else here reads it.
     */
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcode;
    /**
     * showButton only ever sets this container to VISIBLE and never hides it, so the layout
     * decides what shows when no branch matches.
     */
    @BindView(R.id.layoutButtons)
    LinearLayout layoutButtons;
    @BindView(R.id.btnSure)
    Button btnSure;

    Context mContext;

    /**
     * Set once in onCreate from the intent extra. initView, showButton and both requests read it
     * without null checks, so the launching screen must supply it.
     */
    EnginnerOrderDetail detail;
    User user;

    Intent intent;
    /**
     * Defaults to false when the extra is absent. In that case showButton returns without changing
     * any view, so the screen stays view-only.
     */
    boolean isScanIn = false;

    /**
     * A single dialog instance is shared by approveOrder and complete. Each request shows it in
     * onBefore and dismisses it in onAfter.
     */
    private MyProgressDialog progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_enginnering_order_detail);
        // Binding must come before initView, because the @BindView fields are null until
        // ButterKnife.bind assigns them.
        ButterKnife.bind(this);
        mContext = this;
        intent = getIntent();
        progress = MyProgressDialog.createDialog(mContext);
        detail = (EnginnerOrderDetail) intent.getSerializableExtra("EnginnerOrderDetail");
        isScanIn = intent.getBooleanExtra("isScanIn", false);
        // The user is read back from shared preferences under the key "UserSp". showButton uses
        // its station id and admin flag, and complete uses its id.
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>(){}.getType());
        initView();
    }

    private void initView(){
        tvTitle.setText("工程单详情");
        btnPublic.setText("修改");
        tvOrderNo.setText(detail.getOrderNumber());
        tvFloor.setText(detail.getFloor());
        tvHouseNumber.setText(detail.getRoomNumber());
        tvUseClothName.setText(detail.getYongLiaoMingChen());
        // Each flag checkbox is ticked only when the string is non-empty and equal to "是".
        // TextUtils.isEmpty also covers null, so a missing field leaves the box unticked instead
        // of throwing.
        cbDKY.setChecked(!TextUtils.isEmpty(detail.getDingKuan()) && detail.getDingKuan().equals("是"));
        cbDGY.setChecked(!TextUtils.isEmpty(detail.getDingGao()) && detail.getDingGao().equals("是"));
        // Dimensions, counts and fees are shown exactly as the strings the detail object holds,
        // with no formatting or unit conversion.
        tvProductWidth.setText(detail.getChengPingKuanDun());
        tvProductHeight.setText(detail.getChengPingGaoDu());
        tvProductKai.setText(detail.getJiKai());
        tvProductFu.setText(detail.getJiFu());
        cbDK.setChecked(!TextUtils.isEmpty(detail.getDaKong()) && detail.getDaKong().equals("是"));
        cbNHZ.setChecked(!TextUtils.isEmpty(detail.getYouHanZhe()) && detail.getYouHanZhe().equals("是"));
        cbBBD.setChecked(!TextUtils.isEmpty(detail.getBaiDaiBu()) && detail.getBaiDaiBu().equals("是"));
        cbJG.setChecked(!TextUtils.isEmpty(detail.getJieGao()) && detail.getJieGao().equals("是"));
        cbBD.setChecked(!TextUtils.isEmpty(detail.getBangDai()) && detail.getBangDai().equals("是"));
        cbDX.setChecked(!TextUtils.isEmpty(detail.getDingXing()) && detail.getDingXing().equals("是"));
        tvUseClothMultiple.setText(detail.getYongBuBeiShu());
        tvUseClothCount.setText(detail.getYongBuLiang());
        tvProcessMoney.setText(detail.getJiaoGongFeiYong());
        tvInstallMoney.setText(detail.getAnZhuangFeiYong());

        cbCJQR.setChecked(!TextUtils.isEmpty(detail.getCaiJianQueRen()) && detail.getCaiJianQueRen().equals("是"));
        cbWQQR.setChecked(!TextUtils.isEmpty(detail.getWaiQinQueRen()) && detail.getWaiQinQueRen().equals("是"));

        Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待确认");
        Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "送货");
        Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待收货");
        Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待支付");

        showButton();
    }

    /**
     * Chooses at most one confirm action by walking a chain of status checks. Status ids and
     * station ids are compared directly, so "detail.getStatus() == user.getStationId()" means the
     * order sits at the user's own station. Every branch that shows the button excludes admins,
     * except the approval branch, which admits them.
     */
    private void showButton(){
        Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "取货");
        OrderStatus clothTestOrder = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "验布");
        OrderStatus cuttingOrder = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "裁剪");
        OrderStatus waitCheckOrder = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待审核");
        Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待确认");
        // All button logic lives inside this check, so opening the screen from a list rather than
        // a scan never offers completion or approval.
        if(isScanIn){
            //验布站流程
            if(detail.getStatus()==clothTestOrder.getId() && detail.getStatus() == user.getStationId()
                    && !user.isAdmin()){
                layoutButtons.setVisibility(View.VISIBLE);
                // Setting a new listener replaces any earlier one. showButton runs once per
                // onCreate, so each screen gets exactly one confirm action.
                btnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both dialog buttons dismiss the dialog. Only the negative listener goes
                        // on to send the request, so cancelling changes nothing on the server.
                        DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定已经完成该订单吗?", false);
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
            }else if(detail.getStatus() == waitCheckOrder.getId()
                    && (user.isAdmin() || (user.getStationId() == cuttingOrder.getId()))) {
                //审核流程
                layoutButtons.setVisibility(View.VISIBLE);
                // In the approval case the confirm button is relabelled and the edit button is
                // shown in blue. Only this branch makes editing visible through showButton.
                btnSure.setText("审核");
                btnPublic.setVisibility(View.VISIBLE);
                btnPublic.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color));
                btnSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定审核通过该订单吗?", false);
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
                                // Runs approveOrder instead of complete. Approval sends no body
                                // and needs only the order id.
                                approveOrder();
                            }
                        });
                        dialogPublic.show();
                    }
                });
            }
            else if(detail.getStatus() >= cuttingOrder.getId()){
                // Admins who are not approving get no button anywhere in this branch.
                if(!(user.isAdmin())){
                    // Below "检验", any non-admin may complete the order unless its status is
                    // already listed as completed. Unlike the other branches, the user's station
                    // is not checked here.
                    if(detail.getStatus() < Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "检验").getId()){
                        // isCompletedStatus scans completedStations, which starts empty and is not
                        // filled anywhere in this class.
                        if(!isCompletedStatus(detail.getStatus())){
                            layoutButtons.setVisibility(View.VISIBLE);
                            btnSure.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定已经完成该订单吗?", false);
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
                        // At or past "检验", the order's status decides which station may act. A
                        // "返修取货" order can be completed only by a user whose station id equals the
                        // id of "取货".
                        if(detail.getStatus() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "返修取货").getId()){
                            // The repeated admin test is redundant under the enclosing non-admin
                            // check, but it keeps the condition self-contained.
                            if((user.getStationId() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "取货").getId()) && !(user.isAdmin())){
                                layoutButtons.setVisibility(View.VISIBLE);
                                btnSure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定已经完成该订单吗?", false);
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
                        } else if(detail.getStatus() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "维修中").getId()){
                            // A "维修中" order can be completed only by a user whose station id
                            // equals the id of "送货".
                            if((user.getStationId() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "送货").getId()) && !(user.isAdmin())){
                                layoutButtons.setVisibility(View.VISIBLE);
                                btnSure.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定已经完成该订单吗?", false);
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
                            // Any other status at or past "检验" falls back to the station-match
                            // rule: a non-admin whose station id equals the order's status may
                            // complete it.
                            if(!user.isAdmin()){
                                if(detail.getStatus() == user.getStationId()) {
                                    layoutButtons.setVisibility(View.VISIBLE);
                                    btnSure.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定已经完成该订单吗?", false);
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
                }
            }
            else{
                // Statuses below "裁剪" that did not match the "验布" or "待审核" branches also use the
                // station-match rule.
                if(!user.isAdmin()) {
                    if(detail.getStatus() == user.getStationId()) {
                        layoutButtons.setVisibility(View.VISIBLE);
                        btnSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定已经完成该订单吗?", false);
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
    }

    /**
     * Linear scan that returns true on the first entry whose station id equals the given status. A
     * null list, an empty list or no match returns false, so an unknown status counts as not
     * completed.
     */
    private boolean isCompletedStatus(int status){
        if(completedStations!=null){
            for (int i = 0; i < completedStations.size(); i++) {
                if(completedStations.get(i).getStationId() == status){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Field initializers run at construction, before onCreate, so both fields are ready by the
     * time showButton calls isCompletedStatus despite being declared below it.
     */
    private Gson gson = new Gson();
    private List<OrderCompletedStation> completedStations = new ArrayList<>();

    @OnClick({R.id.btnBack, R.id.btnPublic})
    @Override
    public void onClick(View v) {
        // Only the two ids registered through @OnClick reach this switch. btnSure gets its own
        // listeners in showButton instead.
        int id = v.getId();
        switch (id){
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnPublic:
                // The same detail object is handed to the edit screen. This screen then finishes,
                // so after editing the user does not return to the old values.
                Intent intent = new Intent(mContext, EditFactoryEnginnerOrderActivity.class);
                intent.putExtra("EnginnerOrderDetail", detail);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Approves the order by passing its id in the query string. The request body is empty.
     */
    private void approveOrder(){
        StringBuilder url = new StringBuilder();
        url.append("http://api.example/");
        url.append("api/Order/ApplyOrder?id=");
        url.append(detail.getId());
        // Both requests send orderType=2 as a fixed value, so they always target this kind of
        // order.
        url.append("&orderType=2");
        L.e(url.toString());
        // The progress dialog covers the request: it shows in onBefore and is dismissed in
        // onAfter, on success and on error alike.
        OkHttp3ClientManager.postAsyn(mContext, url.toString(), "", new OkHttp3MyResultCallback<BaseResponse>(){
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
                // A transport failure is only logged. No message is shown, and the screen stays
                // open with the button still active, so the user can try again.
                L.e(e.toString());
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                if(response.isSuccess()){
                    // The detail object is posted before finishing, for any subscriber that wants
                    // the order. It carries the status as it was before the request, not the new
                    // one.
                    EventBus.getDefault().post(detail);
                    FactoryEnginnerOrderDetailActivity.this.finish();
                }else{
                    // A server-side refusal shows the server's message as a short toast and keeps
                    // the screen open.
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }

    /**
     * Marks the order complete for the current user. The body sends the user id, the order id, the
     * current time from DateFormatUtil and a fixed status of 2, serialized to JSON with the shared
     * Gson.
     */
    private void complete(){
        String url = "http://api.example/" + "api/Order/UserOrderComplete?orderType=2";
        L.e(url);
        Map<String, Object> bodyMap = new HashMap<>();
        // user and detail are read here without null checks. Both were loaded in onCreate, and
        // showButton already dereferenced them before this button could appear.
        bodyMap.put("factoryUserId", user.getId());
        bodyMap.put("homeOrderId", detail.getId());
        bodyMap.put("endTime", DateFormatUtil.getCurrentTime());
        bodyMap.put("status", 2);
        // Logs the same JSON that is sent, since the next line serializes the map again with the
        // same unchanged content.
        L.e(gson.toJson(bodyMap));
        OkHttp3ClientManager.postAsyn(mContext, url, gson.toJson(bodyMap), new OkHttp3MyResultCallback<BaseResponse>(){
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
                T.showShort(mContext, "网络请求失败,请重试");
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                // Success is handled the same way as in approveOrder: the order is posted on
                // EventBus and the screen closes. Any other result shows the server's message and
                // stays open.
                if(response.isSuccess()){
                    EventBus.getDefault().post(detail);
                    FactoryEnginnerOrderDetailActivity.this.finish();
                }else{
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }
}
