/*
 * Lists the user's home orders that are in the "待支付" status, lets the user tick some of them, and
 * pays for the ticked ones through WeChat. A delayed message on mHandler starts a pull-to-refresh,
 * whose listener runs checkOrders; that call replaces homeOrders, which the adapter, the
 * select-all box, computeSumMoney and the pay button all read. Pressing pay joins the ticked order
 * numbers and opens PayDialog. unifiedOrder then gets prepay XML from the backend, signs a PayReq
 * and hands it to the WeChat app. The payment result comes back over EventBus, and error code -2
 * leads to closeOrder and another refresh. onCreateView must run first, since it sets up user,
 * progress, api and mAdapter.
 */
package com.fenrofen.clothhallapp.fragment.store.order;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.store.StoreMyHomeOrderDetailActivity;
import com.fenrofen.clothhallapp.activity.store.StoreOrderMainActivity;
import com.fenrofen.clothhallapp.adapter.StoreOrderAdapter;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.model.ResponseWenXin;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.fenrofen.clothhallapp.view.PayDialog;
import com.fenrofen.clothhallapp.xml.WenXinPullParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so the view binding can send btnPay clicks to onClick.
 */
public class StoreUnPayHomeOrderListFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.myListView)
    PullToRefreshListView myListView;
    @BindView(R.id.cbAllChoose)
    CheckBox cbAllChoose;
    @BindView(R.id.tvSumMoney)
    TextView tvSumMoney;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.layoutButtomPay)
    LinearLayout layoutButtomPay;

    StoreOrderAdapter mAdapter;
    Context mContext;
    StoreOrderMainActivity mActivity;
    View view;
    Unbinder unbinder;

    MyProgressDialog progress;
    User user;
    Intent intent;
    Gson gson = new Gson();
    /**
     * The search term sent with every list request. checkOrders URL-encodes it, and the empty
     * default asks for no filter text.
     */
    String search = "";

    /**
     * Holds the list that the adapter shows. Each response replaces the whole list rather than
     * merging into it, and the choose flags live on the HomeOrder objects themselves.
     */
    private List<HomeOrder> homeOrders = new ArrayList<>();
    /**
     * While true, tapping an item does not open its detail screen. It changes only through
     * setChoose.
     */
    private boolean isChoose;
    /**
     * Each message forces a reload. The handler first finishes any refresh still showing, then
     * setRefreshing fires the refresh listener, which calls checkOrders. The null check covers a
     * delayed message that arrives after onDestroyView has unbound the views.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (myListView != null) {
                myListView.setmCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
                myListView.onRefreshComplete();
                myListView.setRefreshing();
            }
        }
    };

    /**
     * Stores the new term and asks for a reload one second later through mHandler, so checkOrders
     * uses the new term.
     */
    public void setSearch(String search) {
        this.search = search;
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Used on API 23 and later. The host must be a StoreOrderMainActivity, or the cast throws a
     * ClassCastException.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (StoreOrderMainActivity) context;
        mContext = context;
    }

    /**
     * Fills the same fields only below API 23, so the Context overload stays the source of these
     * fields on newer systems.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            mContext = activity;
            mActivity = (StoreOrderMainActivity) activity;
        }
    }

    /**
     * Turns selection mode on or off in the adapter and resets the shown total to "0". The choose
     * flags on the orders stay as they were. mAdapter must already exist, which means onCreateView
     * has run.
     */
    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
        mAdapter.setChoose(this.isChoose);
        mAdapter.notifyDataSetChanged();
        tvSumMoney.setText("0");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_store_unpay_order_list, container, false);
        // Binding comes before initView because initView sets listeners on the bound views.
        unbinder = ButterKnife.bind(this, view);
        progress = MyProgressDialog.createDialog(mContext);
        // Reads the logged-in user saved under "UserSp". checkOrders needs user.getId(), so a
        // missing entry breaks loading.
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {
        }.getType());
        // Registered here and unregistered in onDestroyView, so BaseResp events only reach a
        // fragment that has views.
        EventBus.getDefault().register(this);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        initView();
        return view;
    }

    /**
     * Applies the flag only to orders whose status id matches the "待支付" status, and orders in any
     * other status keep their own flag. Because of that, isAllChoose can still return false right
     * after a select-all.
     */
    public void chooseAll(boolean isChoose) {
        if (homeOrders != null) {
            for (int i = 0; i < homeOrders.size(); i++) {
                HomeOrder order = homeOrders.get(i);
                if (order.getStatus() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待支付").getId()) {
                    order.setChoose(isChoose);
                }
            }
            mAdapter.setHomeOrders(homeOrders);
            mAdapter.notifyDataSetChanged();
        }
        cbAllChoose.setChecked(isChoose);
    }

    /**
     * The adapter starts with choosing enabled while the isChoose field is still false. As a
     * result, checkboxes show and tapping an item still opens its details.
     */
    private void initView() {
        cbAllChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAll(cbAllChoose.isChecked());
                computeSumMoney();
            }
        });
        myListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//设置可刷新
        // Stops list scrolling while a reload runs, so rows cannot be tapped in the middle of an
        // update.
        myListView.setScrollingWhileRefreshingEnabled(false);
        myListView.setOnRefreshListener(new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                checkOrders();
            }
        });
        mAdapter = new StoreOrderAdapter(mContext);
        mAdapter.setChoose(true);
        mAdapter.setOrderStatuses(MyApplication.getInstance().getOrderStatuses());
        mAdapter.setHomeOrders(homeOrders);
        myListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new StoreOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Passes the HomeOrder object itself as an extra, so HomeOrder must be
                // Serializable or Parcelable.
                if (!isChoose) {
                    HomeOrder o = homeOrders.get(i);
                    intent = new Intent(mContext, StoreMyHomeOrderDetailActivity.class);
                    intent.putExtra("HomeOrder", o);
                    startActivity(intent);
                }
            }
        });
        mAdapter.setOnItemChooseListener(new StoreOrderAdapter.OnItemChooseListener() {
            @Override
            public void onChoose(int position, boolean isChoose) {
                // The header box is ticked only when this item was just ticked and every order is
                // now ticked. Unticking any item clears it.
                cbAllChoose.setChecked(isChoose && isAllChoose());
                computeSumMoney();
            }
        });
        // First load, one second after the views are set up.
        mHandler.sendEmptyMessageDelayed(0, 1000);

    }

    /**
     * Returns true for an empty or null list. For example, an empty result followed by a tick
     * event would tick the header box.
     */
    private boolean isAllChoose() {
        boolean isAllChoose = true;
        if (homeOrders != null) {
            for (int i = 0; i < homeOrders.size(); i++) {
                HomeOrder order = homeOrders.get(i);
                if (!order.isChoose()) {
                    isAllChoose = false;
                }
            }
        }
        return isAllChoose;
    }

    /**
     * Adds up getMoney of the ticked orders as a double. For example, 12.5 and 30 give "42.5", and
     * nothing ticked gives "0.0", while other resets show "0".
     */
    private void computeSumMoney() {
        double sumS = 0;
        if (homeOrders != null) {
            for (int i = 0; i < homeOrders.size(); i++) {
                HomeOrder order = homeOrders.get(i);
                if (order.isChoose()) {
                    sumS += order.getMoney();
                }
            }
        }
        tvSumMoney.setText("" + sumS);
    }

    /**
     * Asks for the user's orders in the "待支付" status, filtered by the current search text.
     * findOrderStatus must find that status, or status.getId() fails.
     */
    private void checkOrders() {
        OrderStatus status = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待支付");
        final String url = "http://api.example/api/Order/HomeList" + "?userId=" + user.getId() + "&search=" + Uri.encode(search) + "&status=" + status.getId() + "&otherstatus=false";
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext,
                url,
                new OkHttp3MyResultCallback<DataResponse<List<HomeOrder>>>() {
                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Ends the refresh spinner after both success and error. The null check
                        // covers a response that arrives after the views are unbound.
                        if (myListView != null) {
                            myListView.onRefreshComplete();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        L.e(e.toString());
                    }

                    @Override
                    public void onResponse(DataResponse<List<HomeOrder>> orders) {
                        // The new orders come with their own choose flags, so the header box and
                        // the total are reset to match a fresh list.
                        if (orders != null) {
                            if (cbAllChoose != null) {
                                cbAllChoose.setChecked(false);
                            }
                            if (tvSumMoney != null) {
                                tvSumMoney.setText("0");
                            }
                            homeOrders = orders.getRows();
                            mAdapter.setHomeOrders(homeOrders);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Total of the orders ticked at the last pay press. It is reset on every press and read later
     * by unifiedOrder.
     */
    private float moneys = 0;

    @Override
    @OnClick({R.id.btnPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPay:
                ArrayList<HomeOrder> orders = new ArrayList<>();
                if (homeOrders != null) {
                    for (int i = 0; i < homeOrders.size(); i++) {
                        HomeOrder order = homeOrders.get(i);
                        if (order.isChoose()) {
                            orders.add(order);
                        }
                    }
                }
                moneys = 0;
                if (orders.size() > 0) {
                    // Declared final so the PayDialog listener can read it when the user picks a
                    // payment type.
                    final StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < orders.size(); i++) {
                        HomeOrder order = orders.get(i);
                        if (i < orders.size() - 1) {
                            sb.append(order.getNo() + ",");
                        } else {
                            sb.append(order.getNo());
                        }
                        moneys += order.getMoney();
                    }
                    new PayDialog(mContext).setData(moneys, 30).setListener(new PayDialog.OnPayClickListener() {
                        @Override
                        public void onPayClick(int payType) {
                            // Type 0 starts WeChat Pay, and type 1 only shows a toast.
                            switch (payType) {
                                case 0:
                                    // Blocks a second submission. The network callbacks enable the
                                    // button again, or the else branch below does.
                                    btnPay.setEnabled(false);
                                    // lowest WeChat API level that supports payment
                                    boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
                                    if (isPaySupported) {
                                        unifiedOrder(sb.toString());
                                    } else {
                                        btnPay.setEnabled(true);
                                        T.showShort(mContext, "你的设备不支持微信支付");
                                    }
                                    break;
                                case 1:
                                    Toast.makeText(mContext, "支付宝", Toast.LENGTH_LONG).show();
                                    break;
                            }
                        }
                    }).show();
                } else {
                    T.showShort(mContext, "请选择订单");
                }
                break;
        }
    }

    /**
     * A 32-character random string made once per fragment instance. requestWeiXin sends it.
     * unifiedOrder's callback declares a local variable with the same name, taken from the
     * response, which hides this field.
     */
    private String nonceStr = Utils.getRandomStringByLength(32);
    /**
     * Created and registered in onCreateView and unregistered in onDestroyView. Any pay call needs
     * it to exist.
     */
    private IWXAPI api;

    /**
     * Sends the joined order numbers and the amount in cents, rounded from the float total; for
     * example, 42.5 becomes 4250. The backend replies with prepay XML in data and a payment order
     * number in msg. After the XML reports success, the method signs a PayReq and hands it to
     * WeChat.
     */
    private void unifiedOrder(String orderNo) {
        String url = "http://api.example/api/Pay/UnifiedOrder";
        L.e(url);
        Map map = new HashMap();
        map.put("OrderNo", orderNo);
        map.put("OrderMoney", Math.round(moneys * 100));
        L.e(gson.toJson(map));
        OkHttp3ClientManager.postAsyn(mContext,
                url,
                gson.toJson(map),
                new OkHttp3MyResultCallback<BaseResponse<String>>() {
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
                        btnPay.setEnabled(true);
                    }

                    @Override
                    public void onResponse(BaseResponse<String> response) {
                        L.e(response.toString());
                        btnPay.setEnabled(true);
                        if (response.isSuccess()) {
                            String data = response.getData();
                            // Saved globally so closeOrder can close this payment if the user
                            // cancels.
                            MyApplication.payOrderNo = response.getMsg();
                            WenXinPullParser parser = new WenXinPullParser();
                            ResponseWenXin back = parser.parseXML(data);
                            // Both return_code and result_code must be "SUCCESS". Otherwise the
                            // matching error text from the XML is shown.
                            if (back.getReturn_code().equals("SUCCESS")) {
                                if (back.getResult_code().equals("SUCCESS")) {
                                    PayReq req = new PayReq();
                                    String appId = back.getAppid();
                                    String partnerId = back.getMch_id();//商户号
                                    String prepayId = back.getPrepay_id();
                                    String nonceStr = back.getNonce_str();
                                    // Timestamp in whole seconds, as the app-side payment
                                    // signature expects.
                                    String timeStamp = System.currentTimeMillis() / 1000 + "";
                                    String packageValue = "Sign=WXPay";
                                    // Fields appear in name order with the key last, then they are
                                    // MD5-hashed and upper-cased, which is WeChat Pay's signing
                                    // scheme. Changing any value or the order changes the
                                    // signature, and WeChat then rejects the request.
                                    String startWeiXinStr = "appid=" + appId
                                            + "&noncestr=" + nonceStr
                                            + "&package=" + packageValue
                                            + "&partnerid=" + partnerId
                                            + "&prepayid=" + prepayId
                                            + "&timestamp=" + timeStamp
                                            + "&key=" + "YOUR_WX_PAY_KEY";
                                    String startSign = Utils.MD5Encode(startWeiXinStr).toUpperCase();
                                    L.e("startSign===" + startSign);
                                    req.appId = appId;
                                    req.partnerId = partnerId;
                                    req.prepayId = prepayId;
                                    req.nonceStr = nonceStr;
                                    req.timeStamp = timeStamp;
                                    req.packageValue = packageValue;
                                    req.sign = startSign;
                                    L.e(gson.toJson(req));
                                    // The result only says whether the request reached the WeChat
                                    // app. The actual payment outcome arrives later in onEvent.
                                    boolean isStarted = api.sendReq(req);
                                    L.e("isSuccessStartWeiXin===" + isStarted);
                                } else {
                                    T.showShort(mContext, back.getErr_code_des());
                                }
                            } else {
                                T.showShort(mContext, back.getReturn_msg());
                            }
                        } else {
                            T.showShort(mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * The string that requestWeiXin signs, kept between calls.
     */
    private String stringA = "";
    private String body = "windoworderweixinpay";

    /**
     * Builds a unified-order request straight to WeChat's endpoint. The parameters are signed in
     * name order with the key appended, then repeated in XML with the signature added. The
     * response is handled the same way as the XML branch of unifiedOrder.
     */
    private void requestWeiXin(String orderNo) {
        stringA = "appid=" + "YOUR_WX_APP_ID"
                + "&body=" + body
                + "&mch_id=" + "YOUR_MCH_ID"
                + "&nonce_str=" + nonceStr
                + "&notify_url=http://notify.example:8080/api/Pay/WxPayCallBack"
                + "&out_trade_no=" + orderNo
                + "&spbill_create_ip=203.0.113.123&total_fee=" + (moneys * 100)
                + "&trade_type=APP"
                + "&key=" + "YOUR_WX_PAY_KEY";
        String sign = Utils.MD5Encode(stringA).toUpperCase();
        L.e("sign==" + sign);

        String xml = "<xml>";
        xml += "<appid>" + "YOUR_WX_APP_ID" + "</appid>";
        xml += "<body>" + body + "</body>";
        xml += "<mch_id>" + "YOUR_MCH_ID" + "</mch_id>";
        xml += "<nonce_str>" + nonceStr + "</nonce_str>";
        xml += "<notify_url>http://notify.example:8080/api/Pay/WxPayCallBack</notify_url>";
        xml += "<spbill_create_ip>203.0.113.123</spbill_create_ip>";
        xml += "<out_trade_no>" + orderNo + "</out_trade_no>";
        // moneys * 100 is a float here, so 42.5 is written as "4250.0".
        xml += "<total_fee>" + (moneys * 100) + "</total_fee>";
        xml += "<trade_type>APP</trade_type>";
        xml += "<sign>" + sign + "</sign>";
        xml += "</xml>";
        L.e(xml);
        OkHttp3ClientManager.postAsyn(mContext,
                "https://api.mch.weixin.qq.com/pay/unifiedorder", xml,
                new OkHttp3MyResultCallback<String>() {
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

                    }

                    @Override
                    public void onResponse(String s) {
                        L.e(s);
                        // Enables the button again before parsing, so the user can retry whatever
                        // the result.
                        btnPay.setEnabled(true);
                        WenXinPullParser parser = new WenXinPullParser();
                        ResponseWenXin back = parser.parseXML(s);
                        if (back.getReturn_code().equals("SUCCESS")) {
                            if (back.getResult_code().equals("SUCCESS")) {
                                PayReq req = new PayReq();
                                String appId = back.getAppid();
                                String partnerId = back.getMch_id();//商户号
                                String prepayId = back.getPrepay_id();
                                String nonceStr = back.getNonce_str();
                                String timeStamp = System.currentTimeMillis() / 1000 + "";
                                String packageValue = "Sign=WXPay";
                                String startWeiXinStr = "appid=" + appId
                                        + "&noncestr=" + nonceStr
                                        + "&package=" + packageValue
                                        + "&partnerid=" + partnerId
                                        + "&prepayid=" + prepayId
                                        + "&timestamp=" + timeStamp
                                        + "&key=" + "YOUR_WX_PAY_KEY";
                                String startSign = Utils.MD5Encode(startWeiXinStr).toUpperCase();
                                L.e("startSign===" + startSign);
                                req.appId = appId;
                                req.partnerId = partnerId;
                                req.prepayId = prepayId;
                                req.nonceStr = nonceStr;
                                req.timeStamp = timeStamp;
                                req.packageValue = packageValue;
                                req.sign = startSign;
                                L.e(gson.toJson(req));
                                boolean isStarted = api.sendReq(req);
                                L.e("isSuccessStartWeiXin===" + isStarted);
                            } else {
                                T.showShort(mContext, back.getErr_code_des());
                            }
                        } else {
                            T.showShort(mContext, back.getReturn_msg());
                        }
                    }
                });
    }

    /**
     * Delivered on the main thread. Only error code -2 is handled, and every other result is
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp event) {
        if (event.errCode == -2) {
            closeOrder();
        }
    }

    /**
     * Closes the payment order saved by unifiedOrder. On success it asks for a reload after one
     * second so the list shows current statuses, and on failure it shows the server's message.
     */
    private void closeOrder() {
        String url = "http://api.example/api/Pay/CloseOrder";
        L.e(url);
        Map map = new HashMap();
        map.put("PayOrderNo", MyApplication.payOrderNo);
        L.e(gson.toJson(map));
        OkHttp3ClientManager.postAsyn(mContext,
                url,
                gson.toJson(map), new OkHttp3MyResultCallback<BaseResponse>() {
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
                        if (response.isSuccess()) {
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        } else {
                            T.showShort(mContext, response.getMsg());
                        }
                    }
                });
    }

    /**
     * The unbind step sets the bound view fields to null, which is why the network callbacks check
     * myListView and the other bound fields for null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        api.unregisterApp();
        unbinder.unbind();
    }
}
