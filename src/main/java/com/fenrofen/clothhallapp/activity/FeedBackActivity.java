/*
 * Collects a feedback message and a contact entry from two text fields and, once both are
 * non-empty, posts them as a JSON object to a remote endpoint. ButterKnife binding in onCreate
 * fills the view fields and sends clicks on the back and confirm buttons to onClick, which
 * validates the fields and then calls submit. submit builds the request body and hands it to the
 * asynchronous HTTP helper. That helper's callback shows the shared progress dialog before the
 * request, hides it afterwards, and closes the screen on a success response.
 */
package com.fenrofen.clothhallapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class FeedBackActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.etFeedBack)
    EditText etFeedBack;
    @BindView(R.id.etContentWay)
    EditText etContentWay;
    @BindView(R.id.btnSure)
    Button btnSure;

    Context mContext;

    private MyProgressDialog progress;
    Gson gson=new Gson();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Must run after setContentView so the bound IDs exist in the inflated layout; every
        // @BindView field is null until then.
        ButterKnife.bind(this);
        mContext = this;
        // The dialog is created once here and reused for every submission, with the request
        // callback showing and dismissing it.
        progress = MyProgressDialog.createDialog(mContext);
        tvTitle.setText("意见反馈");
    }

    @OnClick({R.id.btnBack, R.id.btnSure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnSure:
                // TextUtils.isEmpty treats null and zero-length text alike, so whitespace-only
                // input still passes. The feedback field is checked first, so when both are empty
                // only the first prompt appears.
                if(TextUtils.isEmpty(etFeedBack.getText())){
                    T.showShort(mContext,"请输入反馈意见");
                }else if(TextUtils.isEmpty(etContentWay.getText())){
                    T.showShort(mContext,"请输入手机/QQ/邮箱");
                }else {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        L.e("http://api.example/api/idea/saveidea");
        // The keys become the JSON field names, for example {"comment":"slow","contactway":"123"}.
        // Because it is a HashMap, the two fields may serialize in either order.
        Map<String,String> map=new HashMap<>();
        map.put("comment",etFeedBack.getText().toString());
        map.put("contactway",etContentWay.getText().toString());
        L.e(gson.toJson(map));
        OkHttp3ClientManager.postAsyn(mContext, "http://api.example/api/idea/saveidea", gson.toJson(map), new OkHttp3MyResultCallback<BaseResponse>() {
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
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                // Only a success response closes the screen. Otherwise the server's message is
                // shown and the typed input stays, so the user can send again.
                if(response.isSuccess()){
                    finish();
                }else{
                    T.showShort(FeedBackActivity.this.mContext, response.getMsg());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                T.showShort(FeedBackActivity.this.mContext, "提交失败，请检查网络后重试");

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog left open by an in-flight request from outliving the
        // activity's window.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
            progress = null;
        }
    }


}
