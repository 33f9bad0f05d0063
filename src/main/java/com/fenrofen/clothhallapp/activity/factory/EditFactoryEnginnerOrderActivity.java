/*
 * Shows one engineering order passed in as a serialized EnginnerOrderDetail, lets the user edit
 * some of its fields, and posts the whole object as JSON to the factory edit endpoint. onCreate
 * binds the views and reads the extra. initView copies the detail's values into the widgets and
 * then attaches listeners that write each edit straight back into that same object, so detail is
 * the state shared by the form and the request. onClick checks the required text fields before
 * calling submit. submit serializes detail with Gson and closes the screen only when the server
 * reports success.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.fenrofen.clothhallapp.model.EnginnerOrderDetail;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class EditFactoryEnginnerOrderActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcode;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;

    @BindView(R.id.tvFloor)
    TextView tvFloor;
    @BindView(R.id.tvHouseNumber)
    TextView tvHouseNumber;
    @BindView(R.id.tvUseClothName)
    TextView tvUseClothName;
    @BindView(R.id.cbDKY)
    CheckBox cbDKY;
    @BindView(R.id.cbDGY)
    CheckBox cbDGY;
    @BindView(R.id.tvProductWidth)
    TextView tvProductWidth;
    @BindView(R.id.tvProductHeight)
    TextView tvProductHeight;
    @BindView(R.id.etProductKai)
    EditText etProductKai;
    @BindView(R.id.etProductFu)
    EditText etProductFu;
    @BindView(R.id.cbDK)
    CheckBox cbDK;
    @BindView(R.id.cbNHZ)
    CheckBox cbNHZ;
    @BindView(R.id.cbBBD)
    CheckBox cbBBD;
    @BindView(R.id.cbJG)
    CheckBox cbJG;
    @BindView(R.id.cbBD)
    CheckBox cbBD;
    @BindView(R.id.cbDX)
    CheckBox cbDX;
    @BindView(R.id.etUseClothMultiple)
    EditText etUseClothMultiple;
    @BindView(R.id.etUseClothCount)
    EditText etUseClothCount;
    @BindView(R.id.tvProcessMoney)
    TextView tvProcessMoney;
    @BindView(R.id.tvInstallMoney)
    TextView tvInstallMoney;
    @BindView(R.id.cbCJQR)
    CheckBox cbCJQR;
    @BindView(R.id.cbWQQR)
    CheckBox cbWQQR;
    @BindView(R.id.btnSure)
    Button btnSure;

    private EditFactoryEnginnerOrderActivity mActivity;
    private Context mContext;
    private Intent intent;
    /**
     * One Gson instance serves both the logged JSON and the request body in submit.
     */
    private Gson gson = new Gson();
    /**
     * Created once in onCreate, then shown and dismissed by the request callbacks in submit.
     */
    private MyProgressDialog progress;
    /**
     * The only source of the request body; widget listeners mutate it in place, so its values
     * always mirror the form rather than a copy.
     */
    private EnginnerOrderDetail detail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_enginner_order);
        // Must run after setContentView so the views exist; it also fills the @BindView fields and
        // routes btnBack and btnSure clicks to onClick.
        ButterKnife.bind(this);

        mContext = this;
        mActivity = this;
        intent = getIntent();
        progress = MyProgressDialog.createDialog(mContext);
        // initView dereferences detail without a check, so the caller must put this extra in the
        // intent or the screen fails with a NullPointerException.
        detail = (EnginnerOrderDetail) intent.getSerializableExtra("EnginnerOrderDetail");
        initView();
    }

    @Override
    protected void onDestroy() {
        progress.dismiss();
        super.onDestroy();
    }

    private void initView() {
        tvTitle.setText("编辑工程单");
        tvFloor.setText(detail.getFloor());
        tvHouseNumber.setText(detail.getRoomNumber());
        tvUseClothName.setText(detail.getYongLiaoMingChen());
        // A box is checked only when the field equals "是"; null, empty or any other text leaves it
        // unchecked, e.g. getDingKuan() returning null gives an unchecked cbDKY.
        cbDKY.setChecked(!TextUtils.isEmpty(detail.getDingKuan()) && detail.getDingKuan().equals("是"));
        cbDGY.setChecked(!TextUtils.isEmpty(detail.getDingGao()) && detail.getDingGao().equals("是"));
        tvProductWidth.setText(detail.getChengPingKuanDun());
        tvProductHeight.setText(detail.getChengPingGaoDu());
        etProductKai.setText(detail.getJiKai());
        etProductFu.setText(detail.getJiFu());
        cbDK.setChecked(!TextUtils.isEmpty(detail.getDaKong()) && detail.getDaKong().equals("是"));
        cbNHZ.setChecked(!TextUtils.isEmpty(detail.getYouHanZhe()) && detail.getYouHanZhe().equals("是"));
        cbBBD.setChecked(!TextUtils.isEmpty(detail.getBaiDaiBu()) && detail.getBaiDaiBu().equals("是"));
        cbJG.setChecked(!TextUtils.isEmpty(detail.getJieGao()) && detail.getJieGao().equals("是"));
        cbBD.setChecked(!TextUtils.isEmpty(detail.getBangDai()) && detail.getBangDai().equals("是"));
        cbDX.setChecked(!TextUtils.isEmpty(detail.getDingXing()) && detail.getDingXing().equals("是"));
        etUseClothMultiple.setText(detail.getYongBuBeiShu());
        etUseClothCount.setText(detail.getYongBuLiang());
        tvProcessMoney.setText(detail.getJiaoGongFeiYong());
        tvInstallMoney.setText(detail.getAnZhuangFeiYong());
        // cbDKY, cbDGY, cbCJQR and cbWQQR are only filled here and get no listener below, so
        // toggling them never changes detail or the submitted JSON.
        cbCJQR.setChecked(!TextUtils.isEmpty(detail.getCaiJianQueRen()) && detail.getCaiJianQueRen().equals("是"));
        cbWQQR.setChecked(!TextUtils.isEmpty(detail.getWaiQinQueRen()) && detail.getWaiQinQueRen().equals("是"));

        // Listeners are attached only after every value above is set, so the initial setChecked
        // and setText calls do not fire them or rewrite detail.
        cbDK.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking stores an empty string; initView reads empty as unchecked, so
                // reopening the same detail shows the same state.
                detail.setDaKong(isChecked ? "是" : "");
            }
        });

        cbNHZ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                detail.setYouHanZhe(isChecked ? "是" : "");
            }
        });

        cbBBD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                detail.setBaiDaiBu(isChecked ? "是" : "");
            }
        });

        cbJG.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                detail.setJieGao(isChecked ? "是" : "");
            }
        });

        cbBD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                detail.setBangDai(isChecked ? "是" : "");
            }
        });

        cbDX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                detail.setDingXing(isChecked ? "是" : "");
            }
        });

        etProductKai.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the full text after every edit, so detail holds the current text,
                // including "" when the field is cleared.
                detail.setJiKai(etProductKai.getText().toString());
            }
        });

        etProductFu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same write-back as etProductKai, for the JiFu field.
                detail.setJiFu(etProductFu.getText().toString());
            }
        });

        etUseClothMultiple.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps YongBuBeiShu in step with the multiple field on every keystroke.
                detail.setYongBuBeiShu(etUseClothMultiple.getText().toString());
            }
        });

        etUseClothCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps YongBuLiang in step with the count field, which onClick checks before
                // submitting.
                detail.setYongBuLiang(etUseClothCount.getText().toString());
            }
        });
    }

    @OnClick({R.id.btnBack, R.id.btnSure})
    @Override
    public void onClick(View view) {
        // Only btnBack and btnSure are bound to this method, so other ids fall through with no
        // action.
        switch (view.getId()) {
            case R.id.btnBack:
                // Leaves without sending; edits already written into detail are simply dropped
                // with the activity.
                finish();
                break;
            case R.id.btnSure:
                // Checks run in order and stop at the first empty field, showing that field's
                // message via T.showShort; whitespace-only text counts as filled because
                // TextUtils.isEmpty tests length only.
                if (TextUtils.isEmpty(etProductKai.getText())) {
                    T.showShort(mContext, "请填写开数量");
                } else if (TextUtils.isEmpty(etProductFu.getText())) {
                    T.showShort(mContext, "请填写幅数量");
                } else if (TextUtils.isEmpty(etUseClothCount.getText())) {
                    T.showShort(mContext, "请填写用布数量");
                } else if (TextUtils.isEmpty(etUseClothMultiple.getText())) {
                    T.showShort(mContext, "请填写用布倍数");
                } else {
                    // Reached only when every checked field has text.
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // Logs the endpoint and the body via L.e before sending.
        L.e("http://api.example/api/Order/FactoryEdit");
        L.e(gson.toJson(detail));
        // The body is serialized from detail at this moment, so edits made while the request is in
        // flight are not included.
        OkHttp3ClientManager.postAsyn(mContext,
                "http://api.example/api/Order/FactoryEdit",
                gson.toJson(detail),
                new OkHttp3MyResultCallback<BaseResponse>() {
                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                        // The dialog is shown as the request starts and stays up until onAfter.
                        progress.show();
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                        // Skips dismissing when the activity is already finishing, such as after a
                        // successful finish or a back press during the request.
                        if (!isFinishing()) {
                            progress.dismiss();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // Failures are only logged; the dialog still closes in onAfter and the
                        // form stays open with its edits for another try.
                        L.e(e.toString());
                    }

                    @Override
                    public void onResponse(BaseResponse response) {
                        L.e(response.toString());
                        // Success tells the child lists to reload and closes the screen; otherwise
                        // the server's message is shown and the edited detail stays in place so the
                        // user can resend.
                        if (response.isSuccess()){
                            EventBus.getDefault().post(detail);
                            finish();
                        } else {
                            T.showShort(mContext, response.getMsg());
                        }
                    }
                });
    }
}
