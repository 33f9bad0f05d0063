/*
 * Shows the child detail orders of one main order that are in the pending-payment status, with
 * paged pull-to-refresh, per-row and select-all checkboxes, a running total, and a pay button that
 * starts WeChat payment through the Tencent open SDK. Loading goes through checkOrders, which
 * fills the shared details list that the adapter, the selection helpers and the pay handler all
 * read. Paying goes from onClick to the PayDialog and then to unifiedOrder, which asks the backend
 * for a prepay order and hands a signed PayReq to the SDK. Payment results come back as EventBus
 * events: a cancel calls closeOrder, and a close or a posted detail schedules a reload through
 * mHandler. The host activity, the "EnginnerOrder" argument and the EventBus registration must all
 * be in place before any of this runs.
 */
package com.fenrofen.clothhallapp.fragment.store.enginnerorder;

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
import com.fenrofen.clothhallapp.activity.store.StoreEnginnerChildOrderListActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMyEnginnerOrderDetailActivity;
import com.fenrofen.clothhallapp.adapter.EnginnerOrderDetailsAdapter;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.EnginnerOrder;
import com.fenrofen.clothhallapp.model.EnginnerOrderDetail;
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
 * Must be attached to a StoreEnginnerChildOrderListActivity, because both onAttach overloads cast
 * the host to that type and throw ClassCastException for any other host.
 */
public class StoreUnPayEnginnerOrderListFragment extends Fragment implements View.OnClickListener {
    Context mContext;
    StoreEnginnerChildOrderListActivity mActivity;
    View view;
    Unbinder unbinder;
    @BindView(R.id.myListView)
    PullToRefreshListView myListView;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.layoutButtomPay)
    LinearLayout layoutButtomPay;
    @BindView(R.id.cbAllChoose)
    CheckBox cbAllChoose;

    Gson gson = new Gson();
    /**
     * Shared row list read by the adapter, chooseAll, isAllChoose, computeSumMoney and onClick; a
     * refresh response replaces this reference, so the adapter is given the list again after each
     * load.
     */
    List<EnginnerOrderDetail> details = new ArrayList<>();
    EnginnerOrderDetailsAdapter mAdapter;
    MyProgressDialog progress;
    EnginnerOrder enginnerOrder;
    User user;

    private String search = "";
    /**
     * Zero-based page number that becomes the skip value in checkOrders; pull-down resets it and
     * pull-up increments it.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * True when the next response should replace the list and false when it should be appended; a
     * failed load-more also reads it to undo its page increment.
     */
    private boolean isRefresh;

    /**
     * Stores the search text and schedules a reload one second later; the reload goes through
     * mHandler, and pageIndex is reset only when the pull-down callback runs.
     */
    public void setSearch(String search) {
        this.search = search;
        isRefresh = true;
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (StoreEnginnerChildOrderListActivity) context;
        mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 only the Activity overload sets the fields, so the two overloads never both
        // assign them.
        if (Build.VERSION.SDK_INT < 23) {
            mContext = activity;
            mActivity = (StoreEnginnerChildOrderListActivity) activity;
        }
    }

    /**
     * Every delayed reload request in this fragment ends up here: it switches the list to start
     * mode and starts refreshing, which runs the pull-down callback registered in initView.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The view is unbound in onDestroyView, so a message that arrives after that finds a
            // null list and does nothing.
            if (myListView != null) {
                myListView.setmCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
                myListView.setRefreshing();
            }
        }
    };

    private boolean isChoose;

    /**
     * Uses mAdapter and tvSumMoney, so it may only be called after onCreateView has bound the
     * views; it clears the displayed total to 0.
     */
    public void setChoose(boolean b) {
        isChoose = b;
        mAdapter.notifyDataSetChanged();
        tvSumMoney.setText("0");
    }

    Intent intent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_store_un_pay_enginner_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        progress = MyProgressDialog.createDialog(mContext);
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {
        }.getType());
        // getArguments() must carry a Serializable EnginnerOrder under this key, because
        // checkOrders reads its id to build the request.
        enginnerOrder = (EnginnerOrder) getArguments().getSerializable("EnginnerOrder");
        // Registration here is paired with unregister in onDestroyView, so the @Subscribe handlers
        // only receive events while the view exists.
        EventBus.getDefault().register(this);
        // The same IWXAPI instance is used for the support check and for sendReq, and it is
        // unregistered in onDestroyView.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        initView();
        return view;
    }

    /**
     * Sets the chosen flag only on rows whose status equals the id of the status that
     * Utils.findOrderStatus finds by the literal name, so rows in other statuses keep their flag;
     * the master checkbox is then synced to b.
     */
    public void chooseAll(boolean b) {
        if (details != null) {
            for (int i = 0; i < details.size(); i++) {
                EnginnerOrderDetail detail = details.get(i);
                // The status is looked up again for every row; if the lookup returns null, getId()
                // throws.
                if (detail.getStatus() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待支付").getId()) {
                    detail.setChoose(b);
                }
            }
            mAdapter.setEnginnerOrderDetails(details);
            mAdapter.notifyDataSetChanged();
        }
        cbAllChoose.setChecked(b);
    }

    /**
     * Wires the master checkbox, the paging callbacks and the adapter listeners, then asks for the
     * first load one second later.
     */
    private void initView() {
        cbAllChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAll(cbAllChoose.isChecked());
                computeSumMoney();
            }
        });
        layoutButtomPay.setVisibility(View.VISIBLE);
        // BOTH enables pull-down to reload page 0 and pull-up to fetch the next page.
        myListView.setMode(PullToRefreshBase.Mode.BOTH);
        myListView.setScrollingWhileRefreshingEnabled(false);
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 0;
                isRefresh = true;
                checkOrders();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request, and onError steps it back if a
                // load-more fails, so the next pull-up asks for the same page again. Example:
                // pageIndex 1 becomes 2, which gives skip 20 and take 10.
                pageIndex++;
                isRefresh = false;
                checkOrders();
            }
        });
        mAdapter = new EnginnerOrderDetailsAdapter(mContext);
        mAdapter.setShowCheckBox(true);
        mAdapter.setStore(true);
        mAdapter.setEnginnerOrderDetails(details);
        myListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new EnginnerOrderDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                EnginnerOrderDetail enginnerOrderDetail = details.get(position);
                intent = new Intent(mContext, StoreMyEnginnerOrderDetailActivity.class);
                intent.putExtra("EnginnerOrderDetail", enginnerOrderDetail);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChooseListener(new EnginnerOrderDetailsAdapter.OnItemChooseListener() {
            @Override
            public void onItemChoose(boolean b, int position) {
                // Unchecking any row clears the master box at once; checking a row sets it only
                // when isAllChoose finds no pending row left unchosen.
                cbAllChoose.setChecked(b && isAllChoose());
                computeSumMoney();
            }
        });
        // Same delayed path as setSearch, so the first load also runs through the pull-down
        // callback.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Returns true for an empty or null list, and otherwise false as soon as any pending-status
     * row is unchosen; rows in other statuses are ignored.
     */
    private boolean isAllChoose() {
        boolean isAll = true;
        if (details != null) {
            for (int i = 0; i < details.size(); i++) {
                EnginnerOrderDetail detail = details.get(i);
                if (!detail.isChoose() && detail.getStatus() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待支付").getId()) {
                    isAll = false;
                }
            }
        }
        return isAll;
    }

    @BindView(R.id.tvSumMoney)
    TextView tvSumMoney;

    /**
     * Adds both fee strings of every chosen row, whatever its status. Example: a chosen row with
     * "12.5" and "30" gives 42.5. A fee that is not a number throws NumberFormatException.
     */
    private void computeSumMoney() {
        double sumMoney = 0;
        if (details != null) {
            for (int i = 0; i < details.size(); i++) {
                EnginnerOrderDetail detail = details.get(i);
                if (detail.isChoose()) {
                    sumMoney = sumMoney + Double.parseDouble(detail.getAnZhuangFeiYong()) + Double.parseDouble(detail.getJiaoGongFeiYong());
                }
            }
        }
        tvSumMoney.setText(sumMoney + "");
    }

    /**
     * Requests one page filtered to the pending status, with otherstatus=false, using skip =
     * pageIndex * pageSize and take = pageSize.
     */
    private void checkOrders() {
        OrderStatus orderStatus = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待支付");
        // The search text is URI-encoded, so spaces and non-ASCII text pass safely in the query
        // string; the order id and the status id are appended as they are.
        String url = "http://api.example/api/Order/EngineeringDetailList?mainOrderId=" + enginnerOrder.getId() + "&skip=" + (pageIndex * pageSize) + "&take=" + pageSize + "&search=" + Uri.encode(search) + "&status=" + orderStatus.getId() + "&otherstatus=false";
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<EnginnerOrderDetail>>>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // onAfter stops the refresh spinner after success and after failure alike; the
                // null check covers a response that arrives after the view was unbound.
                if (myListView != null) {
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
                // Only a load-more changes pageIndex before the request, so only a load-more has
                // to undo it.
                if (!isRefresh) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(DataResponse<List<EnginnerOrderDetail>> response) {
                L.e(response.toString());
                // Each response clears the master box and the shown total, even when the new rows
                // are appended.
                cbAllChoose.setChecked(false);
                tvSumMoney.setText("0");
                List<EnginnerOrderDetail> beanList = response.getRows();
                if (beanList != null) {
                    // A refresh swaps in the new list, and a load-more appends to the current one;
                    // null rows leave the list untouched.
                    if (isRefresh) {
                        details = beanList;
                    } else {
                        details.addAll(beanList);
                    }
                }
                mAdapter.setEnginnerOrderDetails(details);
                mAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    @OnClick(R.id.btnPay)
    public void onClick(View v) {
        if (v.getId() == R.id.btnPay) {
            // Collects every chosen row in list order; when none are chosen, a toast is shown and
            // no dialog opens.
            final List<EnginnerOrderDetail> list = new ArrayList<>();
            for (int i = 0; i < details.size(); i++) {
                EnginnerOrderDetail detail = details.get(i);
                if (detail.isChoose()) {
                    list.add(detail);
                }
            }
            moneys = 0;
            if (list.size() > 0) {
                // Joins the order numbers with commas and no trailing comma, so two rows A1 and A2
                // give "A1,A2"; this string becomes OrderNo in unifiedOrder.
                final StringBuffer sb = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    EnginnerOrderDetail detail = list.get(i);
                    if (i < list.size() - 1) {
                        sb.append(detail.getOrderNumber() + ",");
                    } else {
                        sb.append(detail.getOrderNumber());
                    }
                    // The sum is kept as a float in the moneys field, which unifiedOrder reads
                    // later as the amount to send.
                    moneys = (float) (moneys + (Double.parseDouble(detail.getJiaoGongFeiYong()) + Double.parseDouble(detail.getAnZhuangFeiYong())));
                }
                PayDialog dialog = new PayDialog(mContext);
                // The dialog gets the selected total and a fixed second value; the type it reports
                // back picks the payment branch.
                dialog.setData(moneys, 30.0).setListener(new PayDialog.OnPayClickListener() {

                    @Override
                    public void onPayClick(int type) {
                        switch (type) {
                            case 0:// 微信
                                // The button stays disabled until the unifiedOrder callback
                                // enables it again, which blocks a second submission while the
                                // request is in flight.
                                btnPay.setEnabled(false);
                                // Compares the API level reported by the installed client with a
                                // fixed minimum; below it the button is enabled again and a toast
                                // is shown.
                                boolean isPaySupported = api.getWXAppSupportAPI() >= 0x22000001;
                                if (isPaySupported) {
                                    unifiedOrder(sb.toString());
                                } else {
                                    btnPay.setEnabled(true);
                                    T.showShort(mContext, "你的设备不支持微信支付");
                                }
                                break;
                            case 1:// 支付宝
                                Toast.makeText(mContext, "支付宝", Toast.LENGTH_LONG).show();
                                break;
                            default:
                                break;
                        }
                    }

                }).show();
            } else {
                T.showShort(mContext, "请选择订单");
            }
        }
    }

    /**
     * Total of the selected rows, set in onClick and turned into whole cents by unifiedOrder.
     */
    private float moneys = 0;
    private String nonceStr = Utils.getRandomStringByLength(32);
    private String stringA = "";
    private String body = "windoworderweixinpay";


    /**
     * Posts the joined order numbers and the amount as JSON to the backend, which answers with
     * unified-order XML in data and a pay order number in msg.
     */
    private void unifiedOrder(String ids) {
        L.e("http://api.example/api/Pay/UnifiedOrder");
        Map<String, Object> params = new HashMap<>();
        params.put("OrderNo", ids);
        // Converts to cents with rounding rather than truncation, so 42.5 becomes 4250 and float
        // error such as 42.499996 still rounds to 4250.
        params.put("OrderMoney", Math.round(moneys * 100));
        L.e(gson.toJson(params));
        OkHttp3ClientManager.postAsyn(mContext, "http://api.example/api/Pay/UnifiedOrder", gson.toJson(params), new OkHttp3MyResultCallback<BaseResponse<String>>() {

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
                // Enables the button again on failure so the user can retry; onResponse does the
                // same on every outcome.
                btnPay.setEnabled(true);
            }

            @Override
            public void onResponse(BaseResponse<String> response) {
                L.e(response.toString());
                btnPay.setEnabled(true);
                if (response.isSuccess()) {
                    String data = response.getData();
                    // Kept in application-wide state so closeOrder can name this payment when a
                    // cancel event arrives later.
                    MyApplication.payOrderNo = response.getMsg();
                    ResponseWenXin wenXin = new WenXinPullParser().parseXML(data);
                    // Both the communication code and the business result code must be "SUCCESS";
                    // otherwise the matching message from the XML is shown.
                    if (wenXin.getReturn_code().equals("SUCCESS")) {
                        if (wenXin.getResult_code().equals("SUCCESS")) {
                            // The launch timestamp is in seconds, and the same value goes into
                            // both the signed string and req.timeStamp, so the two must stay
                            // equal.
                            String time = System.currentTimeMillis() / 1000 + "";
                            String startWeiXinStr = "appid="
                                    + wenXin.getAppid() + "&noncestr="
                                    + wenXin.getNonce_str() + "&package=Sign=WXPay&partnerid="
                                    + wenXin.getMch_id() + "&prepayid="
                                    + wenXin.getPrepay_id() + "&timestamp="
                                    + time + "&key=YOUR_WECHAT_PAY_KEY";
                            // The signature covers appid, noncestr, package, partnerid, prepayid
                            // and timestamp in that key order, hashed with MD5 and upper-cased;
                            // changing any PayReq field below without changing this string would
                            // break the match.
                            String startSign = Utils.MD5Encode(startWeiXinStr).toUpperCase();
                            L.e("startSign===" + startSign);
                            PayReq req = new PayReq();
                            req.appId = wenXin.getAppid();
                            req.partnerId = wenXin.getMch_id();
                            req.prepayId = wenXin.getPrepay_id();
                            req.nonceStr = wenXin.getNonce_str();
                            req.timeStamp = time;
                            req.packageValue = "Sign=WXPay";
                            req.sign = startSign;
                            L.e(gson.toJson(req));
                            // sendReq only reports whether the request was handed to the client;
                            // the payment outcome arrives later as a BaseResp event in onEvent.
                            boolean isSuccessStartWeiXin = api.sendReq(req);
                            L.e("isSuccessStartWeiXin===" + isSuccessStartWeiXin);
                        } else {
                            T.showShort(mContext, wenXin.getErr_code_des());
                        }
                    } else {
                        T.showShort(mContext, wenXin.getReturn_msg());
                    }
                } else {
                    T.showShort(mContext, response.getMsg());
                }
            }

        });
    }

    private void requestWeiXin(String ids) {
        stringA = "appid=YOUR_WECHAT_APP_ID&body=" + body + "&mch_id="
                + "YOUR_WECHAT_MCH_ID" + "&nonce_str=" + nonceStr + "&notify_url="
                + "http://pay.example:8080/api/Pay/WxPayCallBack" + "&out_trade_no=" + ids + "&spbill_create_ip="
                + "203.0.113.12" + "&total_fee=" + moneys * 100
                + "&trade_type=APP&key=YOUR_WECHAT_PAY_KEY";
        String sign = Utils.MD5Encode(stringA).toUpperCase();
        L.e("sign==" + sign);
        String xml = "<xml>";
        xml += ("<appid>" + "YOUR_WECHAT_APP_ID" + "</appid>");
        xml += ("<body>" + body + "</body>");
        xml += ("<mch_id>" + "YOUR_WECHAT_MCH_ID" + "</mch_id>");
        xml += ("<nonce_str>" + nonceStr + "</nonce_str>");
        xml += ("<notify_url>" + "http://pay.example:8080/api/Pay/WxPayCallBack" + "</notify_url>");
        xml += ("<spbill_create_ip>" + "203.0.113.12" + "</spbill_create_ip>");
        xml += ("<out_trade_no>" + ids + "</out_trade_no>");
        xml += ("<total_fee>" + moneys * 100 + "</total_fee>");
        xml += ("<trade_type>APP</trade_type>");
        xml += ("<sign>" + sign + "</sign>");
        xml += "</xml>";

        L.e(xml);
        OkHttp3ClientManager.postAsyn(mContext, "https://api.mch.weixin.qq.com/pay/unifiedorder", xml, new OkHttp3MyResultCallback<String>() {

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
            public void onResponse(String xmlResponse) {
                L.e(xmlResponse);
                btnPay.setEnabled(true);
                ResponseWenXin response = new WenXinPullParser().parseXML(xmlResponse);
                if (response.getReturn_code().equals("SUCCESS")) {
                    if (response.getResult_code().equals("SUCCESS")) {
                        String time = System.currentTimeMillis() / 1000 + "";
                        String startWeiXinStr = "appid="
                                + response.getAppid() + "&noncestr="
                                + response.getNonce_str() + "&package=Sign=WXPay&partnerid="
                                + response.getMch_id() + "&prepayid="
                                + response.getPrepay_id() + "&timestamp="
                                + time + "&key=YOUR_WECHAT_PAY_KEY";
                        String startSign = Utils.MD5Encode(startWeiXinStr).toUpperCase();
                        L.e("startSign===" + startSign);
                        PayReq req = new PayReq();
                        req.appId = response.getAppid();
                        req.partnerId = response.getMch_id();
                        req.prepayId = response.getPrepay_id();
                        req.nonceStr = response.getNonce_str();
                        req.timeStamp = time;
                        req.packageValue = "Sign=WXPay";
                        req.sign = startSign;
                        L.e(gson.toJson(req));
                        boolean isSuccessStartWeiXin = api.sendReq(req);
                        L.e("isSuccessStartWeiXin===" + isSuccessStartWeiXin);
                    } else {
                        T.showShort(mContext, response.getErr_code_des());
                    }
                } else {
                    T.showShort(mContext, response.getReturn_msg());
                }
            }
        });
    }

    /**
     * Runs on the main thread for any BaseResp posted on the default bus while the view exists;
     * only the -2 code gets handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseResp baseResp) {
        if (baseResp.errCode == -2) {// 微信支付取消则关闭订单
            closeOrder();
        }
    }

    /**
     * Asks the backend to close the payment stored by the last unifiedOrder; on success the list
     * reloads after one second so it shows the current status.
     */
    private void closeOrder() {
        L.e("http://api.example/api/Pay/CloseOrder");
        Map<String, Object> params = new HashMap<>();
        // If no unifiedOrder has succeeded in this process, this field may be unset, and then the
        // request carries that value.
        params.put("PayOrderNo", MyApplication.payOrderNo);
        L.e(gson.toJson(params));
        OkHttp3ClientManager.postAsyn(mContext, "http://api.example/api/Pay/CloseOrder", gson.toJson(params), new OkHttp3MyResultCallback<BaseResponse>() {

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
     * Any EnginnerOrderDetail posted on the bus, whatever its contents, schedules the same delayed
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnginnerOrderDetail enginnerOrderDetail) {
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private IWXAPI api;

    /**
     * Undoes in reverse what onCreateView set up: the view bindings, the SDK registration and the
     * EventBus subscription.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, which is what the null checks in mHandler and
        // onAfter guard against.
        unbinder.unbind();
        api.unregisterApp();
        EventBus.getDefault().unregister(this);
    }
}
