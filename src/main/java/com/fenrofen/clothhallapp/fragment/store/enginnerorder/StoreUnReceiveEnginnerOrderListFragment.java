/*
 * Lists the sub-orders of one engineering order that are waiting for receipt ("待收货") in a
 * pull-to-refresh list loaded ten at a time, and lets the store tick rows and confirm them in one
 * batch. Each load starts as a list refresh, either from a pull gesture or from a delayed handler
 * message; checkOrders then fetches a page and either replaces or extends details depending on
 * isRefresh. Confirming sends the chosen ids to a batch status call with the "待支付" status, and a
 * success posts an EventBus event that makes this fragment schedule a reload. The host activity
 * must be StoreEnginnerChildOrderListActivity, and the arguments must carry an "EnginnerOrder".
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
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工程订单未收货
 */
public class StoreUnReceiveEnginnerOrderListFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.myListView)
    PullToRefreshListView myListView;
    @BindView(R.id.cbAllChoose)
    CheckBox cbAllChoose;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.layoutButtomPay)
    LinearLayout layoutButtomPay;

    Unbinder unbinder;
    Context mContext;
    View view;
    /**
     * Cast in onAttach, so attaching to any other activity type throws ClassCastException.
     */
    StoreEnginnerChildOrderListActivity mActivity;
    User user;
    Intent intent;
    EnginnerOrderDetailsAdapter mAdapter;
    Gson gson = new Gson();
    MyProgressDialog progress;

    /**
     * True means the next response replaces details (first page), false means it is appended (next
     * page); set by the refresh listener and by setSearch before a request goes out.
     */
    private boolean isRefresh;
    private boolean isChoose;

    /**
     * Shared with the adapter; a refresh swaps in the response list itself, which is why the
     * adapter is handed details again after each response.
     */
    List<EnginnerOrderDetail> details = new ArrayList<EnginnerOrderDetail>();
    EnginnerOrder enginnerOrder;
    private String search = "";
    /**
     * pageIndex times pageSize gives the skip sent to the server, for example page 2 gives
     * skip=20&take=10.
     */
    private int pageIndex = 0;
    private int pageSize = 10;

    /**
     * The new term is used by the next request only; the delayed message below starts that request
     * about a second later as a pull-down refresh.
     */
    public void setSearch(String search) {
        this.search = search;
        isRefresh = true;
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Every message, whatever its what value, starts a refresh from the top; the null check
     * matters because a delayed message can arrive after onDestroyView has unbound and nulled the
     * views.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (myListView != null) {
                myListView.setmCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
                myListView.setRefreshing();
            }
        }
    };

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (StoreEnginnerChildOrderListActivity) context;
        mContext = context;
    }

    /**
     * Sets the same two fields as onAttach(Context), but only below API 23.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (Build.VERSION.SDK_INT < 23) {
            this.mContext = context;
            mActivity = (StoreEnginnerChildOrderListActivity) context;
        }
    }

    /**
     * mAdapter exists only after onCreateView has run initView, so this must not be called before
     * then.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
        mAdapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_store_un_receive_enginner_order_list, container, false);
        // Binding comes before initView because initView uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {
        }.getType());

        // Required: checkOrders reads this order's id for every request.
        enginnerOrder = (EnginnerOrder) getArguments().getSerializable("EnginnerOrder");
        progress = MyProgressDialog.createDialog(mContext);

        // Paired with the unregister in onDestroyView so events reach this fragment only while its
        // views exist.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    /**
     * Only rows whose status id matches "待收货" are toggled; other rows keep their choice. With
     * three rows, two waiting, chooseAll(true) ticks those two and leaves the third as it was. The
     * header checkbox is then set to match.
     */
    public void chooseAll(boolean choose) {
        if (details != null) {
            for (int i = 0; i < details.size(); i++) {
                EnginnerOrderDetail item = details.get(i);
                if (item.getStatus() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待收货").getId())
                    item.setChoose(choose);
            }
            mAdapter.setEnginnerOrderDetails(details);
            mAdapter.notifyDataSetChanged();
        }
        cbAllChoose.setChecked(choose);
    }

    private void initView() {
        cbAllChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time this listener runs, the checkbox has already toggled, so isChecked
                // is the new state to apply to every row.
                chooseAll(cbAllChoose.isChecked());
            }
        });

        // BOTH lets pull-down reload the first page and pull-up fetch the next one; scrolling is
        // disabled during a refresh so the list cannot move under a load.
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
                // The page is advanced before the request; onError steps it back if the load
                // fails.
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
                EnginnerOrderDetail item = details.get(position);
                intent = new Intent(mContext, StoreMyEnginnerOrderDetailActivity.class);
                intent.putExtra("EnginnerOrderDetail", item);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChooseListener(new EnginnerOrderDetailsAdapter.OnItemChooseListener() {
            @Override
            public void onItemChoose(boolean isChoose, int position) {
                // The header box is ticked only when this tap chose a row and every waiting row is
                // now chosen; unticking any row clears it.
                cbAllChoose.setChecked(isChoose && isAllChoose());
            }
        });
        // First load of the list, started about a second after the view is built.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * A null or empty list counts as all chosen. Rows whose status is not "待收货" are ignored,
     * as in chooseAll.
     */
    private boolean isAllChoose() {
        boolean isChoose = true;
        if (details != null) {
            for (int i = 0; i < details.size(); i++) {
                EnginnerOrderDetail item = details.get(i);
                if (!item.isChoose() && item.getStatus() == Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待收货").getId())
                    isChoose = false;
            }
        }
        return isChoose;
    }

    private void checkOrders() {
        OrderStatus status = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待收货");
        // For page 1 with an empty search this asks for skip=10&take=10 of this main order's rows
        // in the waiting status; the search term is URL-encoded so spaces or symbols cannot break
        // the query.
        String url = "http://api.example/api/Order/EngineeringDetailList" + "?mainOrderId=" + enginnerOrder.getId() + "&skip=" + pageIndex * pageSize + "&take=" + pageSize + "&search=" + Uri.encode(search) + "&status=" + status.getId() + "&otherstatus=false";
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<EnginnerOrderDetail>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The view may already be unbound if the response comes back after onDestroyView.
                if (myListView != null) {
                    myListView.onRefreshComplete();
                }
            }

            // A failed request is logged and a failed pull-up steps the page back. onAfter still
            // ends the refresh spinner.
            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
                if (!isRefresh && pageIndex > 0)
                    pageIndex--;
            }

            @Override
            public void onResponse(DataResponse<List<EnginnerOrderDetail>> response) {
                L.e(response.toString());
                List<EnginnerOrderDetail> orders = response.getRows();
                // A null rows list leaves details as it was, but the adapter is still refreshed.
                if (orders != null) {
                    if (isRefresh)
                        details = orders;
                    else
                        details.addAll(orders);
                }
                mAdapter.setEnginnerOrderDetails(details);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btnSure)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSure:
                // Ids of every chosen row are collected regardless of status; if nothing is chosen
                // the list is empty and the request is still sent.
                List<Integer> ids = new ArrayList<>();
                for (int i = 0; i < details.size(); i++) {
                    EnginnerOrderDetail item = details.get(i);
                    if (item.isChoose()) {
                        ids.add(item.getId());
                    }
                }
                // Chosen rows are moved on to the "待支付" status, with an empty comment.
                batchReceive(ids, "", Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待支付").getId());
                break;
        }
    }

    /**
     * Posts a JSON body of the form {"ids":[...],"comment":"","status":id}; the progress dialog is
     * shown before the request and dismissed afterwards whether it succeeds or fails.
     */
    private void batchReceive(List<Integer> ids, String msg, int statusId) {
        String url = "http://api.example/api/Order/EngineeringBatchEditStatus";
        L.e(url);
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids);
        map.put("comment", msg);
        map.put("status", statusId);
        L.e(gson.toJson(map));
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
                T.showShort(mContext, "网络请求失败,请重试");
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                if (response.isSuccess()) {
                    // The empty detail only serves as a signal: any subscriber to
                    // EnginnerOrderDetail, including onEvent below, reacts to it.
                    EventBus.getDefault().post(new EnginnerOrderDetail());
                } else {
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }

    /**
     * Runs on the main thread, and each event queues one more delayed refresh, so several events
     * in quick succession lead to several reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnginnerOrderDetail item) {
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, which is why the handler and the request callbacks check
        // myListView for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
