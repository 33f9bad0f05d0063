/*
 * Shows one engineering sub-order taken from the intent, filling text fields and read-only check
 * boxes from its values. For store accounts, it also offers receipt confirmation or a repair
 * request, depending on the order's status. Both actions go through confirm, which looks up the
 * target status id by name and, once the user confirms, sends it in editStatus. On success the
 * detail object is posted on EventBus and the screen closes; on failure the server message is
 * shown and the screen stays open.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

//店铺工程单（子单）详情：只读显示，确认收货、返修
public class StoreMyEnginnerOrderDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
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
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.btnRepair)
    Button btnRepair;
    @BindView(R.id.tvOrderNo)
    TextView tvOrderNo;

    Context mContext;
    Intent intent;
    EnginnerOrderDetail detail;
    private MyProgressDialog progress;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_enginnering_order_detail);
        ButterKnife.bind(this);
        mContext = this;
        intent = getIntent();
        progress = MyProgressDialog.createDialog(mContext);
        // Used as the caller passed it; nothing is reloaded from the server, so every field shows
        // the values the caller held.
        detail = (EnginnerOrderDetail) intent.getSerializableExtra("EnginnerOrderDetail");
        initView();
    }

    private void initView() {
        tvTitle.setText("工程单详情");
        tvOrderNo.setText(detail.getOrderNumber());
        tvFloor.setText(detail.getFloor());
        tvHouseNumber.setText(detail.getRoomNumber());
        tvUseClothName.setText(detail.getYongLiaoMingChen());
        // Each yes/no string field becomes a check box state through isYes.
        cbDKY.setChecked(isYes(detail.getDingKuan()));
        cbDGY.setChecked(isYes(detail.getDingGao()));
        tvProductWidth.setText(detail.getChengPingKuanDun());
        tvProductHeight.setText(detail.getChengPingGaoDu());
        tvProductKai.setText(detail.getJiKai());
        tvProductFu.setText(detail.getJiFu());
        cbDK.setChecked(isYes(detail.getDaKong()));
        cbNHZ.setChecked(isYes(detail.getYouHanZhe()));
        cbBBD.setChecked(isYes(detail.getBaiDaiBu()));
        cbJG.setChecked(isYes(detail.getJieGao()));
        cbBD.setChecked(isYes(detail.getBangDai()));
        cbDX.setChecked(isYes(detail.getDingXing()));
        tvUseClothMultiple.setText(detail.getYongBuBeiShu());
        tvUseClothCount.setText(detail.getYongBuLiang());
        tvProcessMoney.setText(detail.getJiaoGongFeiYong());
        tvInstallMoney.setText(detail.getAnZhuangFeiYong());
        cbCJQR.setChecked(isYes(detail.getCaiJianQueRen()));
        cbWQQR.setChecked(isYes(detail.getWaiQinQueRen()));

        showButton();
    }

    private boolean isYes(String value) {
        // Only the exact string "是" counts as yes. Null, empty or any other text, such as "否",
        // gives false.
        return !TextUtils.isEmpty(value) && value.equals("是");
    }

    /**
     * 只有店铺账号有按钮（加工商的已完成列表也打开本页）：
     * 确认收货：状态"待收货"，收货后转为"待支付"（同 StoreUnReceiveEnginnerOrderListFragment 的批量收货）；
     * 返修：已收货（"待支付"或"已完成"），转为"返修取货"。
     * btnPublic 的用途不明，保持隐藏。
     */
    private void showButton() {
        // The role is read under "UserSpRole". Any value other than "store", or no value at all,
        // returns before either button is touched.
        if (!"store".equals(SPUtils.get(mContext, "UserSpRole", String.class))) {
            return;
        }
        // Status ids are looked up by name from MyApplication's list, so the comparisons below do
        // not depend on fixed id numbers.
        List<OrderStatus> statuses = MyApplication.getInstance().getOrderStatuses();
        int status = detail.getStatus();
        // Buttons are only ever made visible here, never hidden, so in every other case they keep
        // the visibility they were inflated with.
        if (status == Utils.findOrderStatus(statuses, "待收货").getId()) {
            btnSure.setVisibility(View.VISIBLE);
        }
        if (status == Utils.findOrderStatus(statuses, "待支付").getId()
                || status == Utils.findOrderStatus(statuses, "已完成").getId()) {
            btnRepair.setVisibility(View.VISIBLE);
            //绑定里 btnRepair 没有点击方法，在这里设置
            btnRepair.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirm("你确定要返修该工程单吗?", "返修取货");
                }
            });
        }
    }

    @OnClick({R.id.btnBack, R.id.btnPublic, R.id.btnSure})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnPublic:
                //用途不明，按钮保持隐藏
                break;
            case R.id.btnSure:
                confirm("你确定已经收到该工程单的货品吗?", "待支付");
                break;
        }
    }

    private void confirm(String message, final String statusName) {
        // The dialog's confirm action is wired through setNegativeListener, while the cancel
        // listener only dismisses. statusName is turned into an id only after the user confirms.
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
                editStatus(Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), statusName).getId());
            }
        });
        dialogPublic.show();
    }

    //单个工程单改状态，body 同批量收货 {ids, comment, status} 的单个形式
    private void editStatus(int statusId) {
        String url = "http://api.example/api/Order/EngineeringEditStatus";
        L.e(url);
        Map<String, Object> map = new HashMap<>();
        // The body is a JSON object holding the order id, an empty comment and the status id. For
        // example, id 12 moving to status 5 sends id 12, comment "" and status 5.
        map.put("id", detail.getId());
        map.put("comment", "");
        map.put("status", statusId);
        L.e(gson.toJson(map));
        // Progress is shown in onBefore and dismissed in onAfter.
        OkHttp3ClientManager.postAsyn(mContext, url, gson.toJson(map), new OkHttp3MyResultCallback<BaseResponse>() {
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
                T.showShort(mContext, "网络错误，操作未完成，请稍后重试");
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                if (response.isSuccess()) {
                    // EventBus delivers the same detail object to any subscriber registered for
                    // EnginnerOrderDetail, and only then does the screen close.
                    EventBus.getDefault().post(detail);
                    finish();
                } else {
                    // On a failed response the screen stays open, so the user can try the action
                    // again.
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }
}
