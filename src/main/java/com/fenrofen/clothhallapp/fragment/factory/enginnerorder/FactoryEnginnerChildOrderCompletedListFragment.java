/*
 * Shows the child orders of one main engineering order in a pull-to-refresh list, loaded from a
 * web API by main order id, search text and a fixed order type. A load starts one second after the
 * view is created, and again one second after any EnginnerOrderDetail event arrives on the event
 * bus. Both paths go through mHandler, which puts the list into refreshing state, and that in turn
 * reaches the refresh listener and the network request. The response replaces the details list,
 * which the adapter and the row click handler share. The bus registration and the view binding
 * last from onCreateView to onDestroyView.
 */
package com.fenrofen.clothhallapp.fragment.factory.enginnerorder;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.factory.FactoryEnginnerChildOrderListActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMyEnginnerOrderDetailActivity;
import com.fenrofen.clothhallapp.adapter.EnginnerOrderDetailsAdapter;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.EnginnerOrderDetail;
import com.fenrofen.clothhallapp.util.L;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工程订单已完成列表
 */
public class FactoryEnginnerChildOrderCompletedListFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach by casting the host, so attaching to any other activity fails with
     * ClassCastException.
     */
    private FactoryEnginnerChildOrderListActivity mActivity;
    private View view;
    private Intent intent;
    private Context mContext;
    Unbinder unbinder;
    @BindView(R.id.myListView)
    PullToRefreshListView myListView;
    private int mainId;
    EnginnerOrderDetailsAdapter mAdapter;
    /**
     * Shared by the adapter and the click handler. onResponse assigns a new list and passes it to
     * the adapter, so both keep pointing at the same rows.
     */
    List<EnginnerOrderDetail> details = new ArrayList<>();
    private String search = "";

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FactoryEnginnerChildOrderListActivity) context;
        mContext = context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From API 23 on, the Context overload sets these fields, so this branch only fills them
        // on older versions.
        if (Build.VERSION.SDK_INT < 23) {
            mContext = activity;
            mActivity = (FactoryEnginnerChildOrderListActivity) activity;
        }
    }

    /**
     * The value is put into the query string URL-encoded, and is only read on the
     * next refresh.
     */
    public void setSearch(String search) {
        this.search = search;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_factory_enginner_child_order_completed_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments must not be null here, so the fragment has to be created with an argument
        // bundle; if the key is missing, getInt yields 0.
        mainId = getArguments().getInt("EnginnerOrderMainId");
        // Registered here and unregistered in onDestroyView, so events can only trigger loads
        // while the view exists.
        EventBus.getDefault().register(this);
        initView();
        // The first load is started through the handler rather than called directly, so the list
        // shows its refreshing state while the request runs.
        mHandler.sendEmptyMessageDelayed(0, 1000);
        return view;
    }

    private void initView() {
        myListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myListView.setScrollingWhileRefreshingEnabled(false);
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                checkEnginnerOrderChildList();
            }
        });
        mAdapter = new EnginnerOrderDetailsAdapter(mContext);
        mAdapter.setEnginnerOrderDetails(details);
        myListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new EnginnerOrderDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Reads the details field at click time, so after a reload the position indexes
                // into the newest list.
                EnginnerOrderDetail fOD = details.get(position);
                intent = new Intent(mContext, StoreMyEnginnerOrderDetailActivity.class);
                intent.putExtra("EnginnerOrderDetail", fOD);
                startActivity(intent);
            }
        });
    }

    /**
     * Every message triggers a refresh, whatever its what value. The null check covers a message
     * delivered after onDestroyView has unbound the list.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void checkEnginnerOrderChildList() {
        // Example: mainId 12 and search "a b&c" give ?mainOrderId=12&search=a%20b%26c&orderType=2,
        // because Uri.encode stops spaces and ampersands from breaking the query.
        String url = "http://api.example/api/Order/GetUserOrders" + "?mainOrderId=" + mainId + "&search=" + Uri.encode(search) + "&orderType=" + 2;
        // 开始走网络请求信息
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<EnginnerOrderDetail>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Stops the refresh indicator when the request ends, unless the view was destroyed
                // while it ran.
                if (myListView != null) {
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onResponse(DataResponse<List<EnginnerOrderDetail>> response) {
                L.e(response.toString());
                // When the total is 0, details is replaced with an empty list so the old rows no
                // longer show.
                details = response.getTotal() > 0 ? response.getRows() : new ArrayList<EnginnerOrderDetail>();
                mAdapter.setEnginnerOrderDetails(details);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Request request, Exception e) {
                // details and the adapter stay as they were, so the last loaded rows remain
                // visible.
                L.e(String.valueOf(e));
                Toast.makeText(mContext, "加载失败，请检查网络后下拉重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnginnerOrderDetail order) {
        // The event's content is ignored; any posted order detail only schedules a reload one
        // second later.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Messages already queued can still arrive after this point; mHandler skips them because
        // unbind sets myListView to null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
