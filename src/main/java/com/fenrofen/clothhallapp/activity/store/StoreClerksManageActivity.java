/*
 * Shows the current store's clerks in a pull-to-refresh list and lets the user add, edit or delete
 * them. Every load goes through the list's refresh: a delayed message on mHandler calls
 * setRefreshing, the refresh listener calls checkStoreClearks, and its response replaces clerks
 * and hands the new list to the adapter. Adding and editing open EditStoreClerkActivity. Deleting
 * asks for confirmation, calls the server and, on success, schedules the same delayed refresh. Any
 * StoreClerk posted on EventBus also schedules it, so the activity stays registered until
 * onDestroy, which also drops pending messages.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.adapter.StoreClerksAdapter;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.StoreClerk;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreClerksManageActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.myListView)
    PullToRefreshListView myListView;

    Context mContext;
    /**
     * Reused for both the edit launch and the add launch; it is overwritten on each click.
     */
    Intent intent;
    MyProgressDialog progress;
    StoreClerksAdapter mAdapter;

    /**
     * Backing list shared with the adapter. Adapter positions index into it, so it must be
     * replaced together with mAdapter.setClerks.
     */
    List<StoreClerk> clerks=new ArrayList<>();
    Gson gson=new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_clerk_manage);
        ButterKnife.bind(this);
        mContext=this;
        progress=MyProgressDialog.createDialog(mContext);
        // Registered here and unregistered in onDestroy; the two must stay paired or EventBus
        // keeps a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView(){
        tvTitle.setText("店员管理");
        btnPublic.setVisibility(View.VISIBLE);
        btnPublic.setText("新增");

        // Pulling works only from the top, so there is no load-more. Scrolling is disabled while a
        // refresh runs.
        myListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myListView.setScrollingWhileRefreshingEnabled(false);
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The store id is read through SPUtils on every refresh, not cached.
                checkStoreClearks(SPUtils.getUser(mContext).getStoreId());
            }
        });
        mAdapter = new StoreClerksAdapter(mContext);
        mAdapter.setClerks(clerks);
        myListView.setAdapter(mAdapter);

        mAdapter.setOnItemUpdateListener(new StoreClerksAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The clerk is passed as the "StoreClerk" extra, so StoreClerk must be
                // Serializable or Parcelable for putExtra to accept it.
                final StoreClerk clerk=clerks.get(position);
                intent=new Intent(mContext, EditStoreClerkActivity.class);
                intent.putExtra("StoreClerk",clerk);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemDeleteListener(new StoreClerksAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The clerk is captured when the item is tapped, so the dialog deletes that clerk
                // even if a refresh replaces clerks before the user confirms.
                final StoreClerk clerk=clerks.get(position);
                final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"确定要删除该店员吗？",false);
                // The negative listener is the confirming action: it dismisses the dialog and then
                // deletes by id.
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                        deleteClerk(clerk.getId());
                    }
                });
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
            }
        });
        // The first load runs one second after start through the handler rather than by calling
        // checkStoreClearks directly, so the refresh indicator shows during the load.
        mHandler.sendEmptyMessageDelayed(0,1000);
    }
    @OnClick({R.id.btnBack,R.id.btnPublic})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnPublic:
                // No extra is passed here, unlike the item edit path.
                intent=new Intent(mContext, EditStoreClerkActivity.class);
                startActivity(intent);
                break;
        }
    }

    // Triggers a pull-to-refresh, which reloads the clerk list
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message is delayed, so the view is checked before use.
            if(myListView!=null){
                myListView.setmCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // Any refresh in progress is ended before setRefreshing starts a new one.
                myListView.onRefreshComplete();
                myListView.setRefreshing();
            }
        }
    };
    private void checkStoreClearks(int storeId){
        // storeId is appended as the query parameter.
        String url= "http://curtainapi.example/api/StoreManage/GetUsers?storeId="+storeId;
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<StoreClerk>>>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // This ends the indicator started by setRefreshing in the handler.
                if(myListView!=null){
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // Errors are only logged; the list keeps its previous contents.
                L.e(e.toString());
            }

            @Override
            public void onResponse(DataResponse<List<StoreClerk>> response) {
                L.e(response.toString());
                // The field reference is replaced, not the list's contents. The click listeners
                // read the field, so their positions keep matching what the adapter now shows.
                clerks=response.getRows();
                mAdapter.setClerks(clerks);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
    private void deleteClerk(int id){
        String url= "http://curtainapi.example/api/StoreManage/DeleteUser?userId="+id;
        L.e(url);
        OkHttp3ClientManager.deleteAsyn(mContext,url, new OkHttp3MyResultCallback<BaseResponse>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The progress dialog stays up for the delete call and is dismissed in both
                // onError and onResponse.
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
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                progress.dismiss();
                if(response.isSuccess()){
                    // On success the list is reloaded from the server after one second instead of
                    // removing the row locally.
                    mHandler.sendEmptyMessageDelayed(0,1000);
                }else{
                    T.showShort(mContext,response.getMsg());
                }
            }
        });
    }

    /**
     * Runs on the main thread. Any StoreClerk event, whatever its contents, schedules a full
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StoreClerk storeClerk){
        mHandler.sendEmptyMessageDelayed(0,1000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending delayed refresh so the handler never touches the list after destroy.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
