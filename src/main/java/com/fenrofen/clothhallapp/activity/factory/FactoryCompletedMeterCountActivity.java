/*
 * Shows per-category completion counts for the user stored in preferences over a chosen date
 * range. onCreate loads the User through SPUtils, creates the progress dialog, and calls initView.
 * initView queries once with both dates empty, then attaches TextWatchers so every later change to
 * either date TextView re-runs checkOrders. Tapping a date view opens DateFormatUtil's date dialog
 * on that view, and the new text written there is what starts the next query. checkOrders builds a
 * GET URL from the user id and the two date fields, shows the progress dialog while the request
 * runs, and copies the eight values of CompletedMeterCount into their count views.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.CompletedMeterCount;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.DateFormatUtil;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.reflect.TypeToken;

import okhttp3.Request;

public class FactoryCompletedMeterCountActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;
    @BindView(R.id.tvLianShenCount)
    TextView tvLianShenCount;
    @BindView(R.id.tvBangDaiCount)
    TextView tvBangDaiCount;
    @BindView(R.id.tvLianTouCount)
    TextView tvLianTouCount;
    @BindView(R.id.tvLuoMaLianCount)
    TextView tvLuoMaLianCount;
    @BindView(R.id.tvAoDiLiLianCount)
    TextView tvAoDiLiLianCount;
    @BindView(R.id.tvBaoZhenCount)
    TextView tvBaoZhenCount;
    @BindView(R.id.tvPiaoChuangDianCount)
    TextView tvPiaoChuangDianCount;
    @BindView(R.id.tvZhuoQiCount)
    TextView tvZhuoQiCount;

    private MyProgressDialog progress;
    private Context mContext;
    private User user;
    /**
     * Both dates start empty, so the first request sends empty startDate and endDate parameters;
     * only the TextWatchers change them afterwards.
     */
    private String startDate = "";
    private String endDate = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_completed_meter_count);
        ButterKnife.bind(this);
        mContext = this;
        // checkOrders reads user.getId(), so the user must be loaded here before initView runs.
        user = (User) SPUtils.get(mContext, "UserSp",
                new TypeToken<User>() {
                }.getType());
        // Created before initView because the first checkOrders call shows this dialog in
        // onBefore.
        progress = MyProgressDialog.createDialog(mContext);
        initView();
    }

    private void initView() {
        tvTitle.setText("米数统计");
        btnBack.setOnClickListener(this);
        // This first query runs before the watchers are attached, so it is sent once with empty
        // dates rather than being triggered again by a text change.
        checkOrders();
        tvStartDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every text change of the view, including a date written by the dialog;
                // changing both dates therefore sends two requests, the first with only the new
                // start date.
                startDate = editable.toString();
                checkOrders();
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
            public void afterTextChanged(Editable editable) {
                // Same pattern as the start date; the last change to either field decides the
                // range sent.
                endDate = editable.toString();
                checkOrders();
            }
        });
    }

    /**
     * Only opens the dialog; the query itself is started later by the TextWatcher when the chosen
     * date lands in the view.
     */
    @Override
    @OnClick({R.id.tvStartDate, R.id.tvEndDate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tvStartDate:
                DateFormatUtil.dateDialog(mContext, tvStartDate).show();
                break;
            case R.id.tvEndDate:
                DateFormatUtil.dateDialog(mContext, tvEndDate).show();
                break;
        }
    }

    private void checkOrders() {
        // Values are appended as they stand; for example user id 5 with no dates picked gives
        // userId=5&startDate=&endDate= as the query.
        String url = "http://api.example/api/Order/GetHomeOrderCompleted?userId=" + user.getId() + "&startDate=" + startDate + "&endDate=" + endDate;
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<CompletedMeterCount>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Shown here and dismissed in onAfter, so the dialog brackets each request.
                progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                progress.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                // Errors are logged, the count views are cleared and the user is notified.
                L.e(e.toString());
                tvLianShenCount.setText("");
                tvBangDaiCount.setText("");
                tvLianTouCount.setText("");
                tvLuoMaLianCount.setText("");
                tvAoDiLiLianCount.setText("");
                tvBaoZhenCount.setText("");
                tvPiaoChuangDianCount.setText("");
                tvZhuoQiCount.setText("");
                Toast.makeText(mContext, "查询失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(CompletedMeterCount completedMeterCount) {
                // A null result also leaves the previous counts on screen; otherwise each getter's
                // value goes straight into setText.
                if (completedMeterCount != null) {
                    L.e(completedMeterCount.toString());
                    tvLianShenCount.setText(completedMeterCount.getLs());
                    tvBangDaiCount.setText(completedMeterCount.getBd());
                    tvLianTouCount.setText(completedMeterCount.getLt());
                    tvLuoMaLianCount.setText(completedMeterCount.getLml());
                    tvAoDiLiLianCount.setText(completedMeterCount.getAdl());
                    tvBaoZhenCount.setText(completedMeterCount.getBz());
                    tvPiaoChuangDianCount.setText(completedMeterCount.getPcd());
                    tvZhuoQiCount.setText(completedMeterCount.getZq());
                }
            }
        });
    }
}
