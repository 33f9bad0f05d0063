/*
 * Lets the user pick one order template from a list fetched from the server, then returns that
 * template to the caller. onCreate reads the currently chosen template from the intent and sets up
 * the adapter over an empty list before it starts the request. The response replaces the list,
 * flags the entry whose id matches the current template, and refreshes the adapter. Tapping a row
 * sets RESULT_OK with the picked template and closes the screen.
 */
package com.fenrofen.clothhallapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.adapter.ChooseOrderTemplateAdapter;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.OrderTemplate;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.view.MyProgressDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

//下单时选择订单模版：StoreNewOrderFragment 以 20001 打开，选中后以 "OrderTemplate" 返回
public class ChooseOrderTemplateActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.listView)
    ListView listView;

    Context mContext;
    MyProgressDialog progress;
    ChooseOrderTemplateAdapter mAdapter;
    /**
     * Starts empty so the adapter has a list before the response arrives. The click listener reads
     * this field at click time, so it indexes whichever list was last given to the adapter.
     */
    List<OrderTemplate> templates = new ArrayList<>();
    //当前已选的模版，可能为空
    OrderTemplate current;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_order_template);
        ButterKnife.bind(this);
        mContext = this;
        progress = MyProgressDialog.createDialog(mContext);
        // Null when the caller passed no template; in that case onResponse marks no row as chosen.
        current = (OrderTemplate) getIntent().getSerializableExtra("OrderTemplate");
        initView();
        checkOrderTemplates();
    }

    private void initView() {
        tvTitle.setText("选择模版");
        mAdapter = new ChooseOrderTemplateAdapter(mContext);
        mAdapter.setOrderTemplates(templates);
        listView.setAdapter(mAdapter);
        //点一行（或它的勾选框）即选中该模版并返回
        mAdapter.setOnItemChooseListener(new ChooseOrderTemplateAdapter.OnItemChooseListener() {
            @Override
            public void onItemClick(int position, boolean isCheck) {
                // isCheck is not used. Any tap returns the tapped row's template, even a row that
                // is already flagged as chosen.
                OrderTemplate template = templates.get(position);
                setResult(RESULT_OK, new Intent().putExtra("OrderTemplate", template));
                finish();
            }
        });
    }

    private void checkOrderTemplates() {
        String url = "http://backend.example/api/OrderTemplate/GetList";
        L.e(url);
        // Progress is shown in onBefore and dismissed in onAfter. onError runs nothing but L.e, so
        // the list stays as it was, which on first load is empty.
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<OrderTemplate>>>() {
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
            public void onResponse(DataResponse<List<OrderTemplate>> response) {
                L.e(response.toString());
                // A null rows value becomes an empty list, so neither the loop nor the adapter
                // ever sees null.
                templates = response.getRows() == null ? new ArrayList<OrderTemplate>() : response.getRows();
                //标出当前已选的模版
                for (int i = 0; i < templates.size(); i++) {
                    // Sets the flag on every row, true only where the id equals current's id. For
                    // example, with current id 3 and rows 1, 3, 5, only the middle row is flagged.
                    templates.get(i).setChoose(current != null && templates.get(i).getId() == current.getId());
                }
                mAdapter.setOrderTemplates(templates);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btnBack)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            // Finishing without setResult leaves the caller with RESULT_CANCELED and no template.
            finish();
        }
    }
}
