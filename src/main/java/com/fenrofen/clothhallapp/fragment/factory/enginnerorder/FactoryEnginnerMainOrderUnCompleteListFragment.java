/*
 * Shows a paged, pull-to-refresh list of main orders, ten per page, and starts
 * FactoryEnginnerChildOrderListActivity with a tapped order. It works like
 * FactoryEnginnerMainOrderCompletedListFragment but queries a different server list. It rolls
 * pageIndex back only when a request fails, and then shows a failure toast. Creating the view
 * registers for events and schedules a refresh after one second. Pull-down, that refresh and
 * EnginnerOrder or EnginnerOrderDetail events reload page zero, while pull-up appends the next
 * page, with pageIndex, isRefresh and enginnerOrders shared between listener and callback.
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
import com.fenrofen.clothhallapp.activity.factory.FactoryEnginnerChildOrderListActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryMainActivity;
import com.fenrofen.clothhallapp.adapter.EnginnerOrderAdapter;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.EnginnerOrder;
import com.fenrofen.clothhallapp.model.EnginnerOrderDetail;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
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

public class FactoryEnginnerMainOrderUnCompleteListFragment extends Fragment implements View.OnClickListener {
    Context mContext;
    FactoryMainActivity mActivity;
    View view;
    /**
     * These fields are set in onCreateView and nulled by unbind in onDestroyView, so late
     * callbacks and handler messages check myListView for null before using it.
     */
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
    Unbinder unbinder;

    Intent intent;

    User user;

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FactoryMainActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = (FactoryMainActivity) context;
        mContext = context;
    }

    /*
* 低于23 android 6.0以下
* */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Makes the same assignments, with the same cast, only when the platform is below SDK 23.
        if (Build.VERSION.SDK_INT < 23) {
            mContext = activity;
            mActivity = (FactoryMainActivity) activity;
        }
    }

    private String search = "";

    public void setSearch(String search) {
        // Only stores the term; it is URL-encoded on the next checkOrders call and does not start
        // a reload itself.
        this.search = search;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_factory_enginner_un_complete_main_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Loads the stored User through SPUtils under the key "UserSp".
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {
        }.getType());
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        // Allows both pull directions; with scrolling disabled during a refresh, another pull
        // cannot start until onRefreshComplete runs in onAfter.
        myListView.setMode(PullToRefreshBase.Mode.BOTH);
        myListView.setScrollingWhileRefreshingEnabled(false);
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down restarts at page zero, and isRefresh makes the callback replace the
                // list instead of appending.
                pageIndex = 0;
                isRefresh = true;
                checkOrders();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The index advances here and is stepped back if the request fails.
                pageIndex += 1;
                isRefresh = false;
                checkOrders();
            }
        });

        mAdapter = new EnginnerOrderAdapter(mContext);
        // onItemClick indexes enginnerOrders with the adapter's position, so the adapter is handed
        // the new list object each time the field is replaced.
        mAdapter.setEnginnerOrders(enginnerOrders);
        myListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new EnginnerOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                EnginnerOrder enginnerOrder = enginnerOrders.get(position);
                intent = new Intent(mContext, FactoryEnginnerChildOrderListActivity.class);
                intent.putExtra("EnginnerOrder",enginnerOrder);
                startActivity(intent);
            }
        });

        // After one second the handler switches to pull-from-start mode and calls setRefreshing,
        // so the first load runs through the pull-down listener.
        mHandler.sendEmptyMessageDelayed(0, 1000);

    }

    /**
     * True only when every order has isChoose set, and also true for an empty or null list; for
     * example, two orders with one unchosen give false.
     */
    private boolean isAllChoose() {
        boolean allChoose = true;
        if (enginnerOrders != null) {
            for (int i = 0; i < enginnerOrders.size(); i++) {
                if (!enginnerOrders.get(i).isChoose()) {
                    allChoose = false;
                }
            }
        }
        return allChoose;
    }

    /**
     * Any message starts the same pull-from-start refresh; the null check skips it once the view
     * has been unbound.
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

    Gson gson = new Gson();
    List<EnginnerOrder> enginnerOrders = new ArrayList<>();

    private int pageIndex = 0;
    EnginnerOrderAdapter mAdapter;
    private boolean isRefresh;
    private int pageSize = 10;

    private void checkOrders() {
        // With pageIndex 3 and pageSize 10 the query sends skip=30 and take=10.
        String strUrl = "http://api.clothhall.example/api/Order/EngineeringList?search=" + Uri.encode(search)
                + "&skip=" + pageIndex * pageSize + "&take=" + pageSize;
        L.e(strUrl);
        OkHttp3MyResultCallback callback = new OkHttp3MyResultCallback<DataResponse<List<EnginnerOrder>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Ends the refresh state when the request finishes; the null check covers a
                // response arriving after unbind.
                if (null != myListView) {
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString() + "");
                // Undoes the advance made by onPullUpToRefresh, so the next pull-up retries the
                // same page; a refresh is never stepped back.
                if (!isRefresh && pageIndex > 0) {
                    pageIndex -= 1;
                }
                // Shows a short failure toast on every error, for refresh and load-more alike.
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(DataResponse<List<EnginnerOrder>> response) {
                L.e(response.toString() + "");
                // An empty result clears the list on refresh and leaves it in place on load-more.
                if (response.getTotal() > 0) {
                    List<EnginnerOrder> enginnerOrderList = response.getRows();
                    // pageIndex is not stepped back on a successful but empty load-more, so after
                    // an empty page 3 the next pull-up requests skip=40.
                    if (enginnerOrderList != null) {
                        if (isRefresh) {
                            // A refresh adopts the response list object itself, so later appends
                            // go into that list.
                            enginnerOrders = enginnerOrderList;
                        } else {
                            enginnerOrders.addAll(enginnerOrderList);
                        }
                    }
                    // Needed because a refresh may have replaced enginnerOrders; the adapter would
                    // otherwise keep the old list object.
                    mAdapter.setEnginnerOrders(enginnerOrders);
                    mAdapter.notifyDataSetChanged();
                } else if (isRefresh) {
                    // Assigns a fresh list instead of clearing the old one, so the adapter must be
                    // given this new reference on the next line.
                    enginnerOrders = new ArrayList<>();
                    mAdapter.setEnginnerOrders(enginnerOrders);
                    mAdapter.notifyDataSetChanged();
                }

            }
        };
        OkHttp3ClientManager.getAsyn(mContext, strUrl, callback);
    }

    @OnClick({R.id.btnPay})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPay:
                // Opens PayDialog with the amounts 20.00 and 30.00. Types 0, 1 and 2 only show a
                // long toast with their label, and any other type does nothing.
                PayDialog payDialog = new PayDialog(mContext);
                payDialog.setData(20.00, 30.00)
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
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnginnerOrder enginnerOrder) {
        // Any posted EnginnerOrder schedules the same one-second reload from page zero, delivered
        // on the main thread.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnginnerOrderDetail enginnerOrderDetail) {
        // EnginnerOrderDetail events schedule the same delayed reload as EnginnerOrder events.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding; after unbind the bound fields are null, which the
        // callbacks and handler check for.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
