/*
 * Lists the backend's order templates in a pull-to-refresh list and lets the user delete or edit
 * the chosen one. Every reload goes through mHandler. A delayed message after onCreate, after a
 * successful delete, or on an OrderTemplate event triggers a pull refresh, whose listener fetches
 * the list and replaces templates. The title-bar button toggles edit mode, which shows the delete
 * and update buttons and passes the mode to the adapter. Those buttons act on a template marked by
 * isChoose, and onDestroy drops pending messages and leaves EventBus.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.adapter.OrderTemplateAdapter;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.OrderTemplate;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.view.DialogOrderTemlateEdit;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderTemplateActivity extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.myListView)
    PullToRefreshListView myListView;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.btnUpdate)
    Button btnUpdate;
    @BindView(R.id.layoutHandleButton)
    LinearLayout layoutHandleButton;
    /**
     * Starts false, so the first tap on the title-bar button enters edit mode.
     */
    private boolean isEdit;
    /**
     * Shared with the adapter but replaced by each load, so the adapter is handed the new list
     * every time.
     */
    List<OrderTemplate> templates = new ArrayList<OrderTemplate>();
    OrderTemplateAdapter mAdapter;
    /**
     * Set by the delete and update scans, and read again later by the delete confirmation
     * listener.
     */
    private OrderTemplate selected;
    MyProgressDialog prgoress;

    // Starts a pull-to-refresh, which reloads the template list
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the refresh once the list view field is cleared, as the binding's unbind does.
            if (myListView != null) {
                myListView.setmCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // The refresh is started from code; the listener set in initView then calls
                // checkOrderTemplates.
                myListView.setRefreshing();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_template_list);
        ButterKnife.bind(this);
        mContext = this;
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
        initView();
        // Created after initView; only deleteTemplate uses this dialog.
        prgoress = MyProgressDialog.createDialog(mContext);
        // The first load waits one second and runs through the same refresh path as a manual pull.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    private void initView() {
        tvTitle.setText("订单模版");
        btnPublic.setVisibility(View.VISIBLE);
        btnPublic.setText("编辑");
        myListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myListView.setScrollingWhileRefreshingEnabled(false);
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                checkOrderTemplates();
            }
        });
        mAdapter = new OrderTemplateAdapter(mContext);
        // The adapter starts with the empty list until the first response arrives.
        mAdapter.setOrderTemplates(templates);
        myListView.setAdapter(mAdapter);
    }

    private void checkOrderTemplates() {
        String url = "http://backend.example/api/OrderTemplate/GetList";
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<OrderTemplate>>>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (myListView != null) {
                    // Ends the refresh indicator, with the same null guard as the handler.
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // On error templates and the adapter keep their previous contents.
                L.e(e.toString());
            }

            @Override
            public void onResponse(DataResponse<List<OrderTemplate>> response) {
                L.e(response.toString());
                // templates now points at the server's rows; if those are null, the delete and
                // update handlers return early.
                templates = response.getRows();
                mAdapter.setOrderTemplates(templates);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btnBack, R.id.btnPublic, R.id.btnDelete, R.id.btnUpdate})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnPublic:
                // Each tap flips the mode: label, flag and button row change together, and the
                // adapter redraws in the new mode.
                if (isEdit) {
                    btnPublic.setText("编辑");
                    isEdit = false;
                    layoutHandleButton.setVisibility(View.GONE);
                } else {
                    btnPublic.setText("取消");
                    isEdit = true;
                    layoutHandleButton.setVisibility(View.VISIBLE);
                }
                mAdapter.setEdit(isEdit);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.btnDelete:
                if (templates==null){
                    return;
                }
                selected = null;
                // The whole list is scanned; if several templates are chosen, the last one in list
                // order wins, and none chosen shows a prompt.
                for (int i = 0; i < templates.size(); i++) {
                    OrderTemplate temp = templates.get(i);
                    if (temp.isChoose()) {
                        selected = temp;
                    }
                }
                if (selected == null) {
                    T.showShort(mContext, "请选择模版");
                    return;
                }

                // The delete is wired to the dialog's negative listener, and only that button
                // starts it.
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "确定要删除该模版吗？", false);
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                        // selected is read when the button is tapped, so it is the template from
                        // the latest scan.
                        deleteTemplate(selected.getId());
                    }
                });
                dialogPublic.show();
                break;
            case R.id.btnUpdate:
                if (templates==null){
                    return;
                }
                selected = null;
                for (int i = 0; i < templates.size(); i++) {
                    OrderTemplate temp = templates.get(i);
                    if (temp.isChoose()) {
                        selected = temp;
                    }
                }
                if (selected == null) {
                    T.showShort(mContext, "请选择模版");
                    return;
                }
                // After an edit the list reloads only when an OrderTemplate is posted on EventBus
                // (see onEvent).
                DialogOrderTemlateEdit dt = DialogOrderTemlateEdit.showDialog(mContext, null, selected);
                dt.show();
                break;
        }
    }

    private void deleteTemplate(int id) {
        // The template id is sent as a query parameter of a DELETE request.
        String url = "http://backend.example/api/OrderTemplate/Delete?tempId=" + id;
        L.e(url);
        OkHttp3ClientManager.deleteAsyn(mContext, url, new OkHttp3MyResultCallback<BaseResponse>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                prgoress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
                prgoress.dismiss();
                T.showShort(mContext, "删除失败，请检查网络后重试");
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                prgoress.dismiss();
                if (response.isSuccess()) {
                    // A successful delete reloads after one second through mHandler, not by
                    // calling checkOrderTemplates directly.
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderTemplate temp) {
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token removes every pending message, so no refresh fires after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }
}
