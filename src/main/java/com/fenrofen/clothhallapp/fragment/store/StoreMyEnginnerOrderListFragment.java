/*
 * Shows a searchable list of engineering orders that loads ten at a time from a remote endpoint.
 * Each load follows one path: something posts to mHandler, the handler puts the pull-to-refresh
 * list into its refreshing state from the top, the pull listener sets pageIndex and isRefresh and
 * calls checkOrders, and the response either replaces or extends enginneringOrders before the
 * adapter is told to redraw. The text watcher keeps search in step with the box, so every request
 * uses the latest filter. Tapping a row opens the child order screen for that order.
 */
package com.fenrofen.clothhallapp.fragment.store;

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
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.store.StoreEnginnerChildOrderListActivity;
import com.fenrofen.clothhallapp.activity.store.StoreOrderMainActivity;
import com.fenrofen.clothhallapp.adapter.EnginnerOrderAdapter;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.EnginnerOrder;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class StoreMyEnginnerOrderListFragment extends Fragment implements View.OnClickListener{

    /**
     * Host activity. The casts in both onAttach overloads mean this fragment can only be attached
     * to StoreOrderMainActivity; any other host fails with ClassCastException.
     */
    StoreOrderMainActivity mActivity;
    Context mContext;
    Unbinder unbinder;
    View view;
    Intent intent;
    User user;

    @BindView(R.id.imgScanBarcode)
    ImageView imgScanBarcode;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.imgDel)
    ImageView imgDel;
    @BindView(R.id.tvSearch)
    TextView tvSearch;


    Gson gson = new Gson();
    MyProgressDialog progress;
    @BindView(R.id.myListView)
    PullToRefreshListView myListView;
    private InputMethodManager imm;
    /**
     * Backs the adapter and row clicks. A refresh swaps in the response's list object, so always
     * read the field rather than keeping an old reference to it.
     */
    List<EnginnerOrder> enginneringOrders = new ArrayList<>();
    EnginnerOrderAdapter mAdapter;
    /**
     * Zero-based page number that becomes the request's skip value with pageSize, e.g. pageIndex 2
     * asks for skip=20&take=10.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Set by the pull listeners before each request and read back in onResponse and onError: true
     * means replace the list, false means append a page.
     */
    private boolean isRefresh = false;
    /**
     * Current filter text, updated on every edit by the text watcher and URL-encoded into every
     * request.
     */
    String search = "";

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (StoreOrderMainActivity)context;
        mContext = context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            mContext = mActivity;
            this.mActivity = (StoreOrderMainActivity)mActivity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_store_my_enginner_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Used only to hide the keyboard after the search key is pressed.
        imm = (InputMethodManager) mContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Reads the stored user object saved under the key "UserSp" in shared preferences.
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {}.getType());
        initView();
        // The first load is posted one second after the view is created instead of running at
        // once.
        mHandler.sendEmptyMessageDelayed(0,1000);
        return view;
    }

    private void initView(){
        // BOTH enables pull-down (reload from page 0) and pull-up (next page). Scrolling is off
        // while refreshing, so the list can't be moved while a request is pending.
        myListView.setMode(PullToRefreshBase.Mode.BOTH);
        myListView.setScrollingWhileRefreshingEnabled(false);
        myListView.setOnRefreshListener( new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Pull-down always restarts at page 0 with isRefresh true, so the response
                // replaces the whole list.
                pageIndex = 0;
                isRefresh = true;
                checkOrders();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                // pageIndex is incremented before the request and is rolled back on error, so a
                // failed page-up retries that page on the next pull.
                pageIndex++;
                // False makes onResponse append this page to the rows already shown.
                isRefresh = false;
                checkOrders();
            }
        });

        mAdapter = new EnginnerOrderAdapter(mContext);
        // Starts with the empty list. checkOrders hands the adapter the field again after each
        // response, because a refresh replaces the list object.
        mAdapter.setEnginnerOrders(enginneringOrders);
        myListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new EnginnerOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes enginneringOrders directly, so it must match the adapter's
                // rows; onResponse keeps them equal by passing the field back after every change.
                EnginnerOrder order = enginneringOrders.get(position);

                intent = new Intent(mContext, StoreEnginnerChildOrderListActivity.class);
                // The order is passed under its class's simple name as the extra key, so the child
                // screen has to read it with that same key.
                intent.putExtra(EnginnerOrder.class.getSimpleName(), order);
                startActivity(intent);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the keyboard's search action or a hardware Enter reloads the list. event
                // is null for plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // do search
                    imm.hideSoftInputFromWindow(view.getWindowToken(),0); //强制隐藏键盘
                    mHandler.sendEmptyMessage(0);
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every change, including clearing through imgDel, stores the text, shows imgDel
                // only when there is text, and posts a reload, so typing sends one request per
                // keystroke.
                search = etSearch.getText().toString();
                if (s.length() == 0) {
                    imgDel.setVisibility(View.INVISIBLE);
                }else{
                    imgDel.setVisibility(View.VISIBLE);
                }

                mHandler.sendEmptyMessage(0);
            }
        });
    }

    @OnClick({R.id.imgDel})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imgDel:
                // Clearing the box goes through the text watcher, which hides imgDel and reloads
                // with an empty search.
                etSearch.setText("");
                break;
        }
    }


    /**
     * Every reload goes through here, whatever the message, so each one acts like a pull-down from
     * the top. The null check covers messages that arrive after the views have been unbound.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (myListView != null) {
                // Setting the start mode before setRefreshing makes this a pull-down refresh,
                // which resets pageIndex to 0 instead of fetching the next page.
                myListView.setmCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
                myListView.setRefreshing();
            }
        }
    };

    private void checkOrders() {


        // skip is pageIndex*pageSize and take is pageSize, e.g. search "a b" on page 1 gives
        // ?search=a%20b&skip=10&take=10.
        String url = "http://api.example/api/Order/EngineeringList"
                +"?search=" + Uri.encode(search)
                +"&skip=" +(pageIndex * pageSize)
                +"&take=" + pageSize
                ;

        L.e(url);

        OkHttp3ClientManager.getAsyn(mContext,url, new OkHttp3MyResultCallback<DataResponse<List<EnginnerOrder>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();

                // Ends the refreshing indicator. myListView is null once the view has been
                // unbound, which this check allows for.
                if (myListView != null) {

                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
                // Only a failed next-page pull is rolled back. A failed refresh leaves pageIndex
                // at 0 and keeps the rows already shown.
                if (!isRefresh && pageIndex > 0) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(DataResponse<List<EnginnerOrder>> response) {
                L.e(response.toString());

                List<EnginnerOrder> rows = response.getRows();
                // A null rows value leaves the list as it was, but the adapter is still refreshed
                // below.
                if (rows != null) {
                    if(isRefresh){
                        // The field now points at the response's own list; nothing is copied.
                        enginneringOrders = rows;
                    }else{
                        enginneringOrders.addAll(rows);
                    }
                }


                mAdapter.setEnginnerOrders(enginneringOrders);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why the handler and network callbacks check
        // myListView for null.
        unbinder.unbind();
    }
}
