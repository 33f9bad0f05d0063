/*
 * Shows a paged, pull-to-refresh list of main orders fetched from the server, ten per page, and
 * starts FactoryEnginnerChildOrderListActivity with a tapped order. Creating the view registers
 * for events, builds the list and schedules a refresh one second later. A pull-down, that
 * scheduled refresh, or any EnginnerOrder or EnginnerOrderDetail event reloads page zero, while a
 * pull-up appends the next page. pageIndex, isRefresh and enginnerOrders are shared between the
 * pull listener and the network callback, which reads isRefresh to choose between replacing and
 * appending. The pay button opens a PayDialog whose choice is only echoed as a toast.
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

public class FactoryEnginnerMainOrderCompletedListFragment extends Fragment implements View.OnClickListener {
    Context mContext;
    FactoryMainActivity mActivity;
    View view;
    /**
     * The ButterKnife fields are filled in onCreateView and set to null by unbind in
     * onDestroyView, so code that can run after the view is gone, such as a late network callback
     * or handler message, must check myListView for null as onAfter and handleMessage do.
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
        // Makes the same assignments, with the same FactoryMainActivity cast, only when the
        // platform is below SDK 23.
        if (Build.VERSION.SDK_INT < 23) {
            mContext = activity;
            mActivity = (FactoryMainActivity) activity;
        }
    }

    private String search = "";

    public void setSearch(String search) {
        // Only stores the term; it takes effect on the next checkOrders call, where it is
        // URL-encoded, and does not start a reload by itself.
        this.search = search;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_factory_enginner_completed_main_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Loads the stored User through SPUtils under the key "UserSp", using the TypeToken to
        // give the target type.
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {
        }.getType());
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so the two calls must stay in these matching lifecycle callbacks.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        // BOTH enables pull-down (reload from page zero) and pull-up (next page); with scrolling
        // disabled during a refresh, the list cannot be pulled again until onRefreshComplete runs
        // in onAfter.
        myListView.setMode(PullToRefreshBase.Mode.BOTH);
        myListView.setScrollingWhileRefreshingEnabled(false);
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down always restarts at page zero, and isRefresh tells the callback to
                // replace the list rather than append to it.
                pageIndex = 0;
                isRefresh = true;
                checkOrders();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page index moves forward before the request; a request that fails or
                // returns no rows moves it back again.
                pageIndex += 1;
                isRefresh = false;
                checkOrders();
            }
        });

        mAdapter = new EnginnerOrderAdapter(mContext);
        // The adapter and the fragment must hold the same list object, because onItemClick indexes
        // enginnerOrders with the adapter's position; each time enginnerOrders is replaced, the
        // adapter is given the new reference.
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

        // The first load is not started directly. After one second the handler switches the list
        // to pull-from-start mode and calls setRefreshing, so the pull-down listener reloads page
        // zero.
        mHandler.sendEmptyMessageDelayed(0, 1000);

    }

    /**
     * Returns true only when every order has isChoose set, and also for an empty or null list; for
     * example, three orders with one unchosen give false.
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
     * Every message, whatever its what value, starts the same pull-from-start refresh; the null
     * check skips it once the view has been unbound.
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
        // Builds the paging query from pageIndex and pageSize; with pageIndex 2 and pageSize 10 it
        // sends skip=20 and take=10.
        String strUrl = "http://api.clothhall.example/api/Order/GetUserOrdersOfMain?search=" + Uri.encode(search)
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
                // Ends the pull-to-refresh state once the request finishes; the null check covers
                // a response that arrives after the view was unbound.
                if (null != myListView) {
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString() + "");
                // Undoes the page advance made by onPullUpToRefresh, so the next pull-up retries
                // the same page; a failed refresh leaves pageIndex at zero.
                if (!isRefresh && pageIndex > 0) {
                    pageIndex -= 1;
                }
            }

            @Override
            public void onResponse(DataResponse<List<EnginnerOrder>> response) {
                L.e(response.toString() + "");
                // A total of 0 clears the list on refresh, so a refresh that finds nothing shows
                // no old rows.
                if (response.getTotal() > 0) {
                    List<EnginnerOrder> enginnerOrderList = response.getRows();
                    // A load-more with a positive total but no rows also steps back. For example,
                    // pageIndex 3 returning nothing goes back to 2, so the next pull-up asks for
                    // skip=30 again.
                    if (!isRefresh && pageIndex > 0 && (enginnerOrderList == null || enginnerOrderList.isEmpty())) {
                        pageIndex -= 1;
                    }
                    if (enginnerOrderList != null) {
                        if (isRefresh) {
                            // A refresh adopts the response list object itself, so later appends
                            // and clear() act on that list.
                            enginnerOrders = enginnerOrderList;
                        } else {
                            enginnerOrders.addAll(enginnerOrderList);
                        }
                    }
                    // Needed after a refresh replaced enginnerOrders; without it the adapter would
                    // keep showing the previous list object.
                    mAdapter.setEnginnerOrders(enginnerOrders);
                    mAdapter.notifyDataSetChanged();
                } else if (isRefresh) {
                    // Empties the current list in place; the adapter already holds this object,
                    // and setting it again keeps the two references the same.
                    enginnerOrders.clear();
                    mAdapter.setEnginnerOrders(enginnerOrders);
                    mAdapter.notifyDataSetChanged();
                } else if (pageIndex > 0) {
                    // A load-more with total 0 rolls the index back, as an empty page does above.
                    pageIndex -= 1;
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
        // Any posted EnginnerOrder, whatever its content, schedules the same one-second reload
        // from page zero; ThreadMode.MAIN delivers it on the main thread.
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
        // Unregisters before unbinding; after unbind the bound fields are null, which is why the
        // callbacks and handler check myListView.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
