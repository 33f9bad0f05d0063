/*
 * Lists accessory categories in a pull-to-refresh list and opens a product screen for the tapped
 * category. A delayed Handler message starts a refresh about one second after the view is built;
 * the refresh listener fetches the category list over HTTP, and the response replaces the shared
 * list and redraws the adapter. The list field is read both by the adapter and by the item click
 * handler, so each response must be handed to the adapter to keep positions in step.
 */
package com.fenrofen.clothhallapp.fragment.store;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.ClothProductsActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMainActivity;
import com.fenrofen.clothhallapp.adapter.ClothTypeAdapter;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.AssistCategory;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.util.L;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class StoreClothTypeFragment extends Fragment{
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.myListView)
    PullToRefreshListView myListView;

    ClothTypeAdapter mAdapter;
    StoreMainActivity mActivity;
    Context mContext;
    View view;
    Unbinder unbinder;

    /**
     * Starts empty so the adapter has a list before the first response; onResponse replaces the
     * reference rather than editing it.
     */
    List<AssistCategory> assistCategories = new ArrayList<>();
    Intent intent;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * the fragment; its one message, sent from initView, starts the first load.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Covers a message delivered after onDestroyView, when unbind has already cleared the
            // list field.
            if (myListView != null){
                myListView.setmCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
                myListView.onRefreshComplete();
                // setRefreshing shows the spinner and fires the refresh listener, which calls
                // checkClothType, so the first load starts without a user pull.
                myListView.setRefreshing();
            }
        }
    };

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (StoreMainActivity) context;
        mContext = context;
    }
    //这个方法是当系统版本号低于23时执行这个方法。
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            mContext = activity;
            mActivity = (StoreMainActivity) activity;
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_cloth_type,container,false);
        unbinder = ButterKnife.bind(this,view);
        initView();
        return view;
    }
    private void initView() {
        tvTitle.setText("辅料分类");
        btnBack.setVisibility(View.GONE);

        myListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myListView.setScrollingWhileRefreshingEnabled(false);//列表正刷新是否禁止滚动
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                checkClothType();
            }
        });
        mAdapter = new ClothTypeAdapter(mContext);
        mAdapter.setAssistCategories(assistCategories);
        myListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ClothTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads from the field rather than the adapter, relying on onResponse giving both
                // the same list.
                AssistCategory assistCategory = assistCategories.get(position);
                Intent intent = new Intent(mContext, ClothProductsActivity.class );
                // Passing the category as an extra requires AssistCategory to be Serializable or
                // Parcelable.
                intent.putExtra("ClothType", assistCategory);
                startActivity(intent);
            }
        });
        // The handler ignores the message code, so 0 only serves to queue the one-second-delayed
        // first refresh.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }
    private void checkClothType(){
        String url = "http://api.store.example/api/Assist/GetCategoryList?" +
                "isIncludeProduct=true";
        L.e(url);
        // The callback's type tells the client to parse the body as a DataResponse wrapping a list
        // of AssistCategory.
        OkHttp3ClientManager.getAsyn(mContext,url,new OkHttp3MyResultCallback<DataResponse<List<AssistCategory>>>(){
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Covers a reply that arrives after the view has been unbound and myListView
                // nulled.
                if (myListView != null){
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // Errors are only logged; the list keeps its previous contents.
                L.e(e.toString());
            }

            @Override
            public void onResponse(DataResponse<List<AssistCategory>> response) {
                L.e(response.toString());
                // The new list replaces the field and goes to the adapter before
                // notifyDataSetChanged, so displayed rows and click positions use the same list.
                assistCategories = response.getRows();
                mAdapter.setAssistCategories(assistCategories);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
