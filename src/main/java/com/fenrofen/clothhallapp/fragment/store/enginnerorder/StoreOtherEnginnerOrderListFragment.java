/*
 * Lists, page by page, the detail rows of one engineering order from the same
 * EngineeringDetailList endpoint as the completed-order fragment, but with otherstatus=true.
 * Loading starts with a one-second delayed message on mHandler that shows the top refreshing
 * header. The pull listeners then set pageIndex and isRefresh and call checkOrders, whose callback
 * replaces or extends details and re-notifies the adapter. setSearch, view creation and posted
 * EnginnerOrderDetail events all schedule that reload; rows open the detail activity, and the pay
 * button only echoes the picked payment type.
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

public class StoreOtherEnginnerOrderListFragment extends Fragment implements View.OnClickListener {
    /**
     * Host activity cast in onAttach, so any other host type throws ClassCastException.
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
     * Backing list for the adapter and for row clicks; a refresh replaces this reference with the
     * response list, so code must not hold on to an earlier copy.
     */
    List<EnginnerOrderDetail> details = new ArrayList<>();
    private String search = "";
    /**
     * Zero-based page that becomes skip = pageIndex * pageSize in the URL; for example, pageIndex
     * 1 sends skip=10&take=10.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Chooses between replacing and appending in onResponse; it is written before each request by
     * the pull listeners and by setSearch.
     */
    private boolean isRefresh;
    private boolean isChoose;

    public StoreOtherEnginnerOrderListFragment() {
    }

    /**
     * Saves the query and schedules a reload after one second; that reload runs the pull-down
     * path, which also resets pageIndex to 0.
     */
    public void setSearch(String s) {
        search = s;
        isRefresh = true;
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }


    /**
     * The two attach overloads both set mContext and mActivity, and the version check in the
     * Activity overload limits it to devices below API 23.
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
        view = inflater.inflate(R.layout.fragment_store_other_enginner_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {
        }.getType());
        // Requires an arguments bundle with a serializable EnginnerOrder under this key; its id is
        // sent as mainOrderId, so a missing bundle or value fails here or when the URL is built.
        enginnerOrder=(EnginnerOrder)getArguments().getSerializable("EnginnerOrder");
        // Paired with the unregister in onDestroyView; registering the same instance twice makes
        // EventBus throw, so a recreated view depends on that pairing.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        // BOTH lets a pull from the top reload page 0 and a pull from the bottom fetch the next
        // page, with scrolling locked while either refresh is showing.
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
                // Incremented before the request; onError decrements it again when a pull-up
                // fails.
                pageIndex++;
                isRefresh = false;
                checkOrders();
            }
        });
        mAdapter = new EnginnerOrderDetailsAdapter(mContext);
        mAdapter.setEnginnerOrderDetails(details);
        myListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new EnginnerOrderDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads from details, which holds the same list the adapter was last given in
                // onResponse, so the position lines up with the tapped row.
                EnginnerOrderDetail enginnerOrderDetail = details.get(position);
                intent = new Intent(mContext,
                        StoreMyEnginnerOrderDetailActivity.class);
                intent.putExtra("EnginnerOrderDetail", enginnerOrderDetail);
                startActivity(intent);
            }
        });
        // The initial load goes through the one-second delayed message so it uses the same
        // refreshing path as a user pull.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Switching to the start-side mode and calling setRefreshing shows the top header and, through
     * the listener, runs the pull-down reload. The null check skips messages that arrive after the
     * view is unbound.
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
        //other 状态
        OrderStatus os = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "已完成");
        // otherstatus=true marks this as the non-completed list while keeping the same status id;
        // search is URL-encoded, and skip and take carry the current page.
        String url = "http://api.example/api/Order/EngineeringDetailList?mainOrderId=" + enginnerOrder.getId()
                + "&skip=" + pageIndex * pageSize
                + "&take=" + pageSize
                + "&search=" + Uri.encode(search)
                + "&status=" + os.getId()
                + "&otherstatus=true";
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<EnginnerOrderDetail>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Hides the refresh header; the null check skips a callback that lands after the
                // bound views were cleared.
                if (myListView != null) {
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
                // A failed pull-up steps pageIndex back by one, for example from 2 to 1, so the
                // next pull-up asks for page 2 again. Here a failure is only logged, with no
                // toast.
                if (!isRefresh)
                    pageIndex--;
            }

            @Override
            public void onResponse(DataResponse<List<EnginnerOrderDetail>> response) {
                L.e(response.toString());
                List<EnginnerOrderDetail> responseOrders = response.getRows();
                if (responseOrders !=null){
                    // A refresh adopts the response list as the new backing list, while a page
                    // load appends to the existing one; null rows leave details unchanged, but the
                    // adapter is still notified.
                    if (isRefresh)
                        details = responseOrders;
                    else
                        details.addAll(responseOrders);
                }
                mAdapter.setEnginnerOrderDetails(details);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btnPay})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPay:
                PayDialog payDialog = new PayDialog(mContext);
                // setData is given fixed arguments, and the listener only shows a toast for types
                // 0, 1 and 2, ignoring any other type.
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
        // Unbinding nulls the bound views, which is what the null checks in mHandler and onAfter
        // rely on, and unregistering then stops further reload events.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
