/*
 * Shows a paged, pull-to-refresh list of the detail rows of one engineering order passed in the
 * fragment arguments, fetched from the EngineeringDetailList endpoint with otherstatus=false and a
 * status id looked up by name. Every load takes the same path. A delayed message on mHandler puts
 * the list into its top refreshing state, the pull listeners set pageIndex and isRefresh, and
 * checkOrders either replaces or extends enginnerOrderDetails in its callback. setSearch, the
 * first view creation and any posted EnginnerOrderDetail event all schedule that delayed reload.
 * Tapping a row opens its detail screen, and the pay button opens a dialog that only echoes the
 * chosen type.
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
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.EnginnerOrder;
import com.fenrofen.clothhallapp.model.EnginnerOrderDetail;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.fenrofen.clothhallapp.view.PayDialog;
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
 * 工程订单
 */
public class StoreCompletedEnginnerOrderListFragment extends Fragment implements View.OnClickListener {
    /**
     * Host activity kept as its concrete type; both onAttach overloads cast to it, so hosting this
     * fragment in any other activity throws ClassCastException.
     */
    StoreEnginnerChildOrderListActivity mActivity;
    Context mContext;
    View view;
    Unbinder unbinder;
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
    MyProgressDialog progress;
    EnginnerOrderDetailsAdapter mAdapter;
    Intent intent;
    Gson gson = new Gson();
    User user;
    EnginnerOrder enginnerOrder;
    /**
     * Backing list for both the adapter and row clicks; a refresh swaps in the server's list
     * object, so both must read it again after each response rather than keep an old reference.
     */
    List<EnginnerOrderDetail> enginnerOrderDetails = new ArrayList<>();
    /**
     * Sent URL-encoded in the query string; an empty value sends "search=" with nothing
     * after it.
     */
    private String search = "";
    /**
     * Zero-based page number that checkOrders turns into skip = pageIndex * pageSize; for example,
     * page 2 with size 10 sends skip=20&take=10.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Tells the response callback whether to replace the list or append to it; it is set before
     * each request by the pull listeners and by setSearch.
     */
    private boolean isRefresh;
    private boolean isChoose;

    public StoreCompletedEnginnerOrderListFragment() {
    }

    /**
     * Stores the query and schedules a reload one second later; the pull-down listener reached
     * through mHandler resets pageIndex to 0, so results restart from the first page.
     */
    public void setSearch(String s) {
        search = s;
        isRefresh = true;
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }


    /**
     * Both attach overloads fill mContext and mActivity; the API-level check in the Activity
     * overload leaves newer devices to this one.
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (StoreEnginnerChildOrderListActivity) context;
        mContext = context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            mContext = activity;
            mActivity = (StoreEnginnerChildOrderListActivity) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_store_completed_enginner_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment must be created with an arguments bundle holding a serializable
        // EnginnerOrder under this key; its id becomes mainOrderId in every request, so a missing
        // bundle or value fails here or in checkOrders.
        enginnerOrder = (EnginnerOrder) getArguments().getSerializable("EnginnerOrder");
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {
        }.getType());
        // Registration is tied to the view and undone in onDestroyView; EventBus throws if the
        // same subscriber registers twice, so these two calls must stay paired.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        // BOTH enables pull-down, which reloads from page 0, and pull-up, which fetches the next
        // page; list scrolling is locked while a refresh is showing.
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
                // The page advances before the request is sent; onError steps it back so that a
                // failed page is asked for again on the next pull-up.
                pageIndex++;
                isRefresh = false;
                checkOrders();
            }
        });
        mAdapter = new EnginnerOrderDetailsAdapter(mContext);
        mAdapter.setEnginnerOrderDetails(enginnerOrderDetails);
        myListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new EnginnerOrderDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the current backing list, which matches what the adapter
                // shows because onResponse hands the same list to both.
                EnginnerOrderDetail enginnerOrderDetail = enginnerOrderDetails.get(position);
                intent = new Intent(mContext,
                        StoreMyEnginnerOrderDetailActivity.class);
                intent.putExtra("EnginnerOrderDetail", enginnerOrderDetail);
                startActivity(intent);
            }
        });
        // The first load is delayed by one second through mHandler instead of calling checkOrders
        // directly, so it follows the same refreshing path as a user pull.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Every reload ends here: forcing the start-side mode and calling setRefreshing shows the top
     * header, and through the pull-to-refresh listener this runs onPullDownToRefresh. The null
     * check covers messages that arrive after unbind has cleared the view field.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != myListView) {
                myListView.setmCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
                myListView.setRefreshing();
            }
        }
    };

    private void checkOrders() {
        // The status is found by its display name in the application's cached status list, and its
        // id fills the status parameter.
        OrderStatus os = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "已完成");
        // skip and take page the server results, and search is URL-encoded so spaces or symbols in
        // a query keep the query string intact; the sibling fragment sends the same request with
        // otherstatus=true.
        String url = "http://api.example/api/Order/EngineeringDetailList?mainOrderId=" + enginnerOrder.getId()
                + "&skip=" + pageIndex * pageSize
                + "&take=" + pageSize
                + "&search=" + Uri.encode(search)
                + "&status=" + os.getId()
                + "&otherstatus=false";
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<EnginnerOrderDetail>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Closes the refresh header; the null check covers a callback that lands after
                // onDestroyView has cleared the bound field.
                if (myListView != null) {
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
                // Only a failed pull-up is rolled back: if page 3 fails, pageIndex returns to 2
                // and the next pull-up asks for page 3 again. A failed refresh, or a failure at
                // page 0, leaves the index alone.
                if (!isRefresh && pageIndex > 0) {
                    pageIndex--;
                }
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(DataResponse<List<EnginnerOrderDetail>> response) {
                L.e(response.toString());
                List<EnginnerOrderDetail> responseOrders = response.getRows();
                if (responseOrders != null)
                {
                    // On refresh the response list itself becomes the backing list, while paging
                    // appends to it; if rows is null the current list is kept, but the adapter is
                    // still re-notified.
                    if (isRefresh)
                        enginnerOrderDetails = responseOrders;
                    else
                        enginnerOrderDetails.addAll(responseOrders);
                }
                mAdapter.setEnginnerOrderDetails(enginnerOrderDetails);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.btnPay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dialog gets fixed setData arguments, and each choice only shows a toast naming
            // it; types other than 0, 1 and 2 do nothing.
            case R.id.btnPay:
                PayDialog payDialog = new PayDialog(mContext);
                payDialog.setData(20, 30)
                        .setListener(new PayDialog.OnPayClickListener() {
                            @Override
                            public void onPayClick(int type) {
                                switch (type) {
                                    case 0:
                                        Toast.makeText(mContext, "微信", Toast.LENGTH_LONG).show();
                                        break;
                                    case 1:
                                        Toast.makeText(mContext, "支付宝", Toast.LENGTH_LONG).show();
                                        break;
                                    case 2:
                                        Toast.makeText(mContext, "余额", Toast.LENGTH_LONG).show();
                                        break;
                                }
                            }
                        }).show();
                break;
        }
    }

    // Called on the main thread when an EnginnerOrderDetail is posted; reloads the list
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnginnerOrderDetail enginnerOrderDetail) {
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is why mHandler and the network callbacks null-check
        // myListView, and then stops event delivery to this instance.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
