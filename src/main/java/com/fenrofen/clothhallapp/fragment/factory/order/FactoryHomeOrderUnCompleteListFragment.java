/*
 * Shows a paged, pull-to-refresh list of a user's incomplete factory orders fetched from a web
 * API, and opens an order's detail screen when a row is tapped or an order number is looked up.
 * Pulling down resets pageIndex to 0 and sets isRefresh so the next response replaces homeOrders;
 * pulling up advances pageIndex so the response is appended. Both paths go through checkOrders,
 * which turns pageIndex and pageSize into skip and take. mHandler starts a pull-down reload one
 * second after setup, after a successful pickup-date edit, and on each HomeOrder event from
 * EventBus. EventBus registration in onCreateView is paired with unregistration in onDestroyView.
 */
package com.fenrofen.clothhallapp.fragment.factory.order;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.factory.FactoryMainActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryMyHomeOrderDetailActivity;
import com.fenrofen.clothhallapp.adapter.FactoryOrderAdapter;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.HomeOrderLite;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.DateFormatUtil;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 未完成工厂订单列表
 */
public class FactoryHomeOrderUnCompleteListFragment extends Fragment implements View.OnClickListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.myListView)
    PullToRefreshListView myListView;


    Context mContext;
    FactoryMainActivity mActivity;
    Gson gson = new Gson();
    MyProgressDialog progress;
    User user;
    FactoryOrderAdapter mAdapter;
    Intent intent;
    View view;
    /**
     * Filled by checkOrders and read by the row click handler, which maps an adapter position back
     * to an order id, so its order must match what the adapter shows.
     */
    List<HomeOrderLite> homeOrders = new ArrayList<>();

    private InputMethodManager imm;
    /**
     * Zero-based page number; with pageSize 10, page 2 requests skip=20 and take=10.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Read by checkOrders' callbacks to choose between replacing and appending rows, and to decide
     * whether a failed load steps pageIndex back.
     */
    private boolean isRefresh = false;

    /**
     * The host must be a FactoryMainActivity or this cast throws ClassCastException.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FactoryMainActivity) context;
        mContext = context;
    }

    /**
     * The SDK check keeps this overload from repeating the assignments onAttach(Context) already
     * makes on API 23 and above.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (Build.VERSION.SDK_INT < 23) {
            mContext = activity;
            this.mActivity = (FactoryMainActivity) activity;

        }
    }

    /**
     * Sent URL-encoded with each list request; setSearch only stores it, so the list changes on
     * the next load.
     */
    private String search = "";

    public void setSearch(String search) {
        this.search = search;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_factory_home_order_uncomplete_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        progress = MyProgressDialog.createDialog(mContext);
        imm = ((InputMethodManager) mContext.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        // The user's id goes into every list URL, so this must yield a user before checkOrders
        // runs.
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {
        }.getType());
        // Each view creation registers once here; a second register without the matching
        // unregister in onDestroyView makes EventBus throw.
        EventBus.getDefault().register(this);

        initView();


        return view;
    }

    private void initView() {
        // BOTH enables pull-down for the first page and pull-up for the next one.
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
                // Advanced before the request; the error handler in checkOrders steps it back so
                // the failed page is requested again on the next pull-up.
                pageIndex++;
                isRefresh = false;
                checkOrders();

            }
        });
        mAdapter = new FactoryOrderAdapter(mContext);
        mAdapter.setOrderStatuses(MyApplication.getInstance().getOrderStatuses());
        myListView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new FactoryOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is used as an index into homeOrders, the same list handed to the
                // adapter in checkOrders.
                String url = "http://api.example/api/Order/GetHomeOrderById?Id=" + homeOrders.get(position).getId();
                L.e(url);
                OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<HomeOrder>() {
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
                        progress.dismiss();
                    }

                    @Override
                    public void onResponse(HomeOrder response) {
                        progress.dismiss();
                        if (response != null) {
                            L.e(response.toString());
                            intent = new Intent(mContext, FactoryMyHomeOrderDetailActivity.class);
                            // The full order fetched by id, not the lite row from the list, is
                            // what the detail screen receives.
                            intent.putExtra("HomeOrder", response);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        // Triggers the first load one second after setup by simulating a pull-down.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Runs on the main thread; each message forces pull-from-start mode before setRefreshing, so
     * the refresh counts as a pull-down and reloads the first page. The null check covers messages
     * that arrive after the views are unbound.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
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
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {


        }
    }

    /**
     * 检测订单
     */
    public void checkOrders() {
        // For pageIndex 3 and pageSize 10 this asks for skip=30&take=10.
        String url = "http://api.example/api/Order/HomeList?"
                + "userId=" + user.getId() + "&"
                + "search=" + Uri.encode(search) + "&"
                + "skip=" + pageIndex * pageSize + "&"
                + "take=" + pageSize;
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<HomeOrderLite>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Runs after both success and failure, ending the pull indicator either way; the
                // check covers a reply that arrives after onDestroyView nulls the list.
                if (myListView != null) {
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // Only a failed pull-up is undone: moving from page 2 to 3 and failing leaves
                // pageIndex at 2.
                if (!isRefresh && pageIndex > 0) {
                    pageIndex--;
                }
                T.showShort(mContext, "网络请求失败");
            }

            @Override
            public void onResponse(DataResponse<List<HomeOrderLite>> response) {
                L.e(response.toString());
                List<HomeOrderLite> list = response.getRows();
                if (list != null) {
                    // A refresh clears first so the first page replaces the old rows; a pull-up
                    // appends instead.
                    if (isRefresh) {
                        homeOrders.clear();
                        for (int i = 0; i < list.size(); i++) {
                            HomeOrderLite homeOrder = list.get(i);
                            // Rows whose pickup date is zero or fewer days from now are inserted
                            // at the front one by one, so among them the later one ends first; for
                            // rows A(due), B, C(due) the list becomes C, A, B.
                            if (!TextUtils.isEmpty(homeOrder.getTakeGoodDate()) && DateFormatUtil.dateDiffDayCount(DateFormatUtil.getCurrentDoubleDate(), homeOrder.getTakeGoodDate()) <= 0)
                                homeOrders.add(0, homeOrder);
                            else
                                homeOrders.add(homeOrder);
                        }
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            HomeOrderLite homeOrder = list.get(i);
                            // The same placement applies on pull-up, so a due row from a later
                            // page jumps ahead of every row already shown.
                            if (!TextUtils.isEmpty(homeOrder.getTakeGoodDate()) && DateFormatUtil.dateDiffDayCount(DateFormatUtil.getCurrentDoubleDate(), homeOrder.getTakeGoodDate()) <= 0)
                                homeOrders.add(0, homeOrder);
                            else
                                homeOrders.add(homeOrder);
                        }
                    }
                }
                // Runs even when the rows are null, redrawing the unchanged list.
                mAdapter.setHomeOrders(homeOrders);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 按单号查询订单
     */
    public void checkHomeOrderByNo(final String orderNo) {

        String url = "http://api.example/api/Order/GetHomeOrderByNo?"
                + "no=" + orderNo;
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<HomeOrder>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The dialog shown here is dismissed in both onError and onResponse.
                progress.show();

            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                progress.dismiss();
            }

            @Override
            public void onResponse(HomeOrder response) {
                progress.dismiss();
                if (response != null) {
                    L.e(response.toString());
                    intent = new Intent(mContext, FactoryMyHomeOrderDetailActivity.class);
                    // isScanIn is set only on this order-number path, not on row taps, so the
                    // detail screen can tell the two apart.
                    intent.putExtra("isScanIn", true);
                    intent.putExtra("HomeOrder", response);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 修改取货时间
     */
    private void updateTakeGoodDate(int id, String takeGoodDate) {
        String url = "http://api.example/api/Order/HomeEditTakeGoodDate?"
                + "Id=" + id + "&"
                + "takeGoodDate=" + takeGoodDate;
        L.e(url);

        // Both parameters travel in the query string and the POST body is empty.
        OkHttp3ClientManager.postAsyn(mContext, url, "", new OkHttp3MyResultCallback<BaseResponse>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Dismissing in onAfter closes the dialog on both success and failure.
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
                    // On success the first page reloads a second later, so the new date shows and
                    // due rows are re-sorted to the top.
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                } else
                    T.showShort(mContext, response.getMsg());
            }
        });
    }

    /**
     * 刷新Event事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeOrder homeOrder) {

        // Any posted HomeOrder, whatever its contents, schedules a first-page reload one second
        // later.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops events from reaching the fragment once its list is
        // nulled; messages already queued in mHandler rely on its null check.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();

    }
}
