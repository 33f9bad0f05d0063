/*
 * Shows a paged, pull-to-refresh list of the stored user's completed home orders, filtered by
 * search text and a start/end date, and opens an order's detail screen on tap or by order number.
 * onAttach keeps the context and host activity. onCreateView binds the views, builds the progress
 * dialog, reads the user, registers with EventBus and calls initView. Reloads go through mHandler:
 * a delayed message starts a refresh from the top of the list, which reaches onPullDownToRefresh,
 * resets the page and calls checkOrders. Date edits, HomeOrder events and the first display each
 * post that message. onDestroyView unregisters and unbinds, leaving myListView null for the later
 * null checks.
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
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.factory.FactoryMainActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryMyHomeOrderDetailActivity;
import com.fenrofen.clothhallapp.adapter.FactoryCompletedHomeOrderAdapter;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.FactoryHomeCompletedOrder;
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

public class FactoryHomeOrderCompletedListFragment extends Fragment implements View.OnClickListener{
    View view;
    Unbinder unbinder;
    Context mContext;
    MyProgressDialog progress;
    User user;
    FactoryMainActivity mActivity;
    Intent intent;
    Gson gson = new Gson();

    @BindView(R.id.myListView)
    PullToRefreshListView myListView;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    FactoryCompletedHomeOrderAdapter mAdapter;
    /**
     * Backing list handed to the adapter on every response; it is cleared only on a pull-down
     * refresh.
     */
    List<FactoryHomeCompletedOrder> homeOrders = new ArrayList<>();
    /**
     * Zero-based page number; checkOrders skips pageIndex*pageSize rows, so page 2 with size 10
     * asks for skip=20&take=10.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * True for a pull-down reload and false for a pull-up; it decides whether rows replace or
     * extend the list, and whether onError steps the page back.
     */
    private boolean isRefresh = false;

    private InputMethodManager imm;

    /**
     * Only stored here; a new value takes effect on the next checkOrders call.
     */
    private String search = "";
    /**
     * Empty until a date is chosen, and then sent as empty query values.
     */
    private String startDate = "", endDate = "";
    /**
     * Does not trigger a reload by itself.
     */
    public void setSearch(String search) {
        this.search = search;
    }


    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to FactoryMainActivity; any other host throws
        // ClassCastException on attach.
        mActivity = (FactoryMainActivity) context;
        mContext = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and up the Context overload already sets these fields; this covers older
        // platforms, where only this overload is called.
        if(Build.VERSION.SDK_INT<23){
            mContext = activity;
            mActivity = (FactoryMainActivity) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_factory_home_order_completed_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        progress = MyProgressDialog.createDialog(mContext);
        // The application context is used, so the service reference does not hold the activity.
        imm = (InputMethodManager) mContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>(){}.getType());
        // Paired with unregister in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        // BOTH enables pull-down (reload page 0) and pull-up (next page).
        myListView.setMode(PullToRefreshBase.Mode.BOTH);
        myListView.setScrollingWhileRefreshingEnabled(false);
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down always starts again from the first page and replaces the list.
                pageIndex = 0;
                isRefresh = true;
                checkOrders();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page number is increased before the request; it is rolled back in onError
                // if the request fails, but not if it returns no rows.
                pageIndex++;
                isRefresh = false;
                checkOrders();
            }
        });

        mAdapter = new FactoryCompletedHomeOrderAdapter(mContext);
        mAdapter.setOrderStatuses(MyApplication.getInstance().getOrderStatuses());
        myListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new FactoryCompletedHomeOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The row only holds a summary, so the full HomeOrder is fetched by its id before
                // the detail screen opens.
                String url = "http://api.example/api/Order/GetHomeOrderById?Id=" + homeOrders.get(position).getHomeOrderVM().getId();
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
                        if(response!=null){
                            L.e(response.toString());
                            intent = new Intent(mContext, FactoryMyHomeOrderDetailActivity.class);
                            // The detail activity receives the fetched order under the "HomeOrder"
                            // key.
                            intent.putExtra("HomeOrder", response);
                            startActivity(intent);
                        }
                    }
                });
            }
        });

        tvStartDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change stores the new date and schedules a reload one second later, so the
                // query uses the latest value.
                startDate = s.toString();
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });

        tvEndDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the start date: store the value, then reload after one second.
                endDate = s.toString();
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        });
        //界面初始化以后一秒触发请求
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @OnClick({R.id.tvStartDate, R.id.tvEndDate})
    @Override
    public void onClick(View view){
        // Both date views share this handler; the tapped TextView is passed to the date dialog,
        // and the text watchers react to whatever text lands in it.
        switch (view.getId()) {
            case R.id.tvStartDate:
                DateFormatUtil.dateDialog(mContext, tvStartDate).show();
                break;
            case R.id.tvEndDate:
                DateFormatUtil.dateDialog(mContext, tvEndDate).show();
                break;
        }
    }
    public void checkOrders(){
        // search is URI-encoded, but the dates are appended as they are; skip is derived from
        // pageIndex.
        String url = "http://api.example/api/Order/GetUserOrders?userId=" + user.getId() + "&search=" + Uri.encode(search) + "&skip=" + pageIndex*pageSize + "&take=" + pageSize + "&startDate=" + startDate + "&endDate=" + endDate;
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<FactoryHomeCompletedOrder>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The callback can arrive after onDestroyView has unbound the view, leaving
                // myListView null.
                if(myListView!=null){
                    // Called after both success and error, so the pull indicator always stops.
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
                // Only a failed pull-up steps the page back, so the next pull-up asks for the same
                // page again; a failed pull-down keeps page 0.
                if(!isRefresh && pageIndex>0){
                    pageIndex--;
                }
                T.showShort(mContext, "网络请求失败");
            }

            @Override
            public void onResponse(DataResponse<List<FactoryHomeCompletedOrder>> response) {
                if(response!=null){
                    L.e(response.toString());
                    List<FactoryHomeCompletedOrder> orders = response.getRows();
                    if(orders!=null){
                        if(isRefresh){
                            homeOrders.clear();

                            for(int i = 0;i<orders.size();i++){
                                FactoryHomeCompletedOrder order = orders.get(i);
                                HomeOrderLite homeOrderVM = order.getHomeOrderVM();
                                // Rows with a non-empty take-good date whose dateDiffDayCount from
                                // now is zero or less go to the front, and the others go to the
                                // back. Each match is inserted at index 0, so matches end up
                                // reversed: rows A, B, C with A and C matching become C, A, B.
                                if(!TextUtils.isEmpty(homeOrderVM.getTakeGoodDate()) && DateFormatUtil.dateDiffDayCount(DateFormatUtil.getCurrentDoubleDate(), homeOrderVM.getTakeGoodDate())<=0){
                                    homeOrders.add(0, order);
                                }else{
                                    homeOrders.add(order);
                                }
                            }
                        }else{
                            for(int i = 0;i<orders.size();i++){
                                FactoryHomeCompletedOrder order = orders.get(i);
                                HomeOrderLite homeOrderVM = order.getHomeOrderVM();
                                // On a pull-up, the matching rows of the new page go in front of
                                // every row already shown.
                                if(!TextUtils.isEmpty(homeOrderVM.getTakeGoodDate()) && DateFormatUtil.dateDiffDayCount(DateFormatUtil.getCurrentDoubleDate(), homeOrderVM.getTakeGoodDate())<=0){
                                    homeOrders.add(0, order);
                                }else{
                                    homeOrders.add(order);
                                }
                            }
                        }
                    }

                    // Runs even when rows is null, so the adapter is refreshed with the unchanged
                    // list.
                    mAdapter.setHomeOrders(homeOrders);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void checkHomeOrderByNo(String no){
        // Looks up a single order by its number instead of by its id, and the progress dialog
        // covers the request.
        String url = "http://api.example/api/Order/GetHomeOrderByNo?no=" + Uri.encode(no) ;
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<HomeOrder>() {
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
                progress.dismiss();
            }

            @Override
            public void onResponse(HomeOrder order) {
                progress.dismiss();
                if(order!=null){
                    L.e(order.toString());
                    intent = new Intent(mContext, FactoryMyHomeOrderDetailActivity.class);
                    // Unlike a tap on a list row, this path also sets the "isScanIn" extra to
                    // true.
                    intent.putExtra("isScanIn", true);
                    intent.putExtra("HomeOrder", order);
                    startActivity(intent);
                }
            }
        });
    }

    private void updateTakeGoodDate(int Id, String HomeOrderTakeGoodDate) {
        String url = "http://api.example/api/Order/HomeEditTakeGoodDate?Id=" + Id + "&takeGoodDate=" + HomeOrderTakeGoodDate;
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
                progress.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                if(response.isSuccess()){
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }else{
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeOrder event) {
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Every message, whatever its what value, starts the same reload, so all senders share one
     * path.
     */
    public Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(myListView!=null){
                // Setting the mode to PULL_FROM_START before setRefreshing makes the refresh count
                // as a pull-down, so it resets to page 0 and not the next page.
                myListView.setmCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
                myListView.setRefreshing();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from queuing reloads for a view that no longer exists.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
