/*
 * Lists the store user's home orders in a pull-to-refresh list. The request uses the completed
 * status id with otherstatus=true. Tapping a row opens its detail screen, and the delete action
 * removes an order after a confirmation dialog. Loads only run through the list's refresh
 * listener, which fires on a user pull or on a one-second delayed Handler message sent from
 * initView, setSearch or a successful delete. checkOrders fetches rows and swaps them into the
 * adapter. deleteOrder posts an order id, shows a progress dialog while waiting and schedules a
 * reload on success.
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
import android.widget.ListView;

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
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class StoreOtherHomeOrderListFragment extends Fragment implements View.OnClickListener {
    View view;
    Unbinder unbinder;
    Context mContext;
    StoreOrderMainActivity mActivity;
    StoreOrderAdapter mAdapter;
    @BindView(R.id.myListView)
    PullToRefreshListView myListView;

    MyProgressDialog progress;
    User user;
    Gson gson = new Gson();

    /**
     * Sent with every list request after URL encoding. It stays empty until setSearch is called.
     */
    String search = "";//搜索
    /**
     * Shared by reference with the adapter. Both click listeners index into this list, so
     * checkOrders re-hands each new list to the adapter to keep positions aligned.
     */
    private List<HomeOrder> homeOrders = new ArrayList<>();
    Intent intent;

    /**
     * Stores the term and schedules the one-second delayed refresh, so the term is only sent when
     * that message fires.
     */
    public void setSearch(String search) {
        this.search = search;
        mHandler.sendEmptyMessageDelayed(0, 1 * 1000);
    }


    /**
     * Caches the host as context and as a StoreOrderMainActivity. The cast throws
     * ClassCastException under any other host.
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (StoreOrderMainActivity) context;
        this.mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Limits this assignment to devices below API 23. Newer ones are handled by the Context
        // overload.
        if (Build.VERSION.SDK_INT < 23) {
            mContext = activity;
            mActivity = (StoreOrderMainActivity) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_store_other_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        progress = MyProgressDialog.createDialog(mContext);
        // checkOrders dereferences user, so loading relies on a User saved under "UserSp".
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {
        }.getType());

        initView();
        return view;
    }

    private void initView() {

        // A refresh starts only from a pull at the top, and scrolling is disabled while one runs.
        myListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myListView.setScrollingWhileRefreshingEnabled(false);
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                checkOrders();
            }
        });
        mAdapter = new StoreOrderAdapter(mContext);
        mAdapter.setOrderStatuses(MyApplication.getInstance().getOrderStatuses());
        mAdapter.setHomeOrders(homeOrders);
        myListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new StoreOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                HomeOrder homeOrder = homeOrders.get(position);

                intent = new Intent(mContext, StoreMyHomeOrderDetailActivity.class);
                intent.putExtra("HomeOrder", homeOrder);
                startActivity(intent);
            }
        });
        // The delete action uses the same listener type as item clicks and receives the adapter
        // position of the row.
        mAdapter.setOnItemDeleteListener(new StoreOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The order is captured before the dialog opens, so the id deleted is still the
                // one tapped even if a refresh replaces homeOrders in the meantime.
                final HomeOrder homeOrder = homeOrders.get(position);
                final DialogPublic dialog = DialogPublic.showDialog(mContext, "您确定要删除该订单吗？", false);
                // Deletion is attached to the dialog's negative-button listener, which closes the
                // dialog first and then starts the request.
                dialog.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        deleteOrder(homeOrder.getId());
                    }
                });
                dialog.show();
            }
        });
        // The first load is delayed one second and runs through the handler's refresh instead of a
        // direct call.
        mHandler.sendEmptyMessageDelayed(0, 1 * 1000);
    }

    /**
     * Ignores the message once the view is unbound and myListView is null. Otherwise it resets the
     * mode, ends any visible refresh, and calls setRefreshing, which fires the refresh listener
     * and so checkOrders.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != myListView) {
                myListView.setmCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
                myListView.onRefreshComplete();
                myListView.setRefreshing();
            }
        }
    };

    /**
     * Posts an empty body with the order id in the query string. The progress dialog opens in
     * onBefore and is closed in both onError and onResponse. On success the list is reloaded from
     * the server through the delayed refresh rather than by removing the row locally. Otherwise
     * the server's message is shown.
     */
    private void deleteOrder(int id) {
        String url = "http://api.example/api/Order/DeleteHomeOrder?id=" + id;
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
                L.e(e.toString());
                progress.dismiss();
                T.showShort(mContext, "删除失败");
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                progress.dismiss();
                if (response.isSuccess()) {
                    mHandler.sendEmptyMessageDelayed(0, 1 * 1000);
                } else {
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }

    private void checkOrders() {
        // Looks up the status named "已完成" in the application's cached list. Its id goes into the
        // query.
        OrderStatus orderStatus = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "已完成");
        // The query matches the completed list except for otherstatus=true. Uri.encode turns "red
        // shirt" into "red%20shirt".
        String url = "http://api.example/api/Order/HomeList?userId=" + user.getId() + "&search=" + Uri.encode(search) + "&status=" + orderStatus.getId() + "&otherstatus=true";
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<HomeOrder>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Stops the pull indicator unless the view has already been destroyed.
                if (null != myListView) {
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // Load failures are only logged here. No toast appears and the previous rows stay.
                L.e(e.toString());
            }

            @Override
            public void onResponse(DataResponse<List<HomeOrder>> response) {
                if (response != null) {
                    L.e(response.toString());
                    // Replaces the list wholesale, and the adapter and both click listeners then
                    // read the new rows. A null response keeps the old ones.
                    homeOrders = response.getRows();
                    mAdapter.setHomeOrders(homeOrders);

                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets myListView to null through the generated binding, which the null checks in the
        // handler and in onAfter depend on.
        unbinder.unbind();
    }
}
