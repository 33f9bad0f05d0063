/*
 * Runs the store login screen: it checks the entered credentials and the privacy consent, then
 * posts them as JSON. On success it saves the role, the user data and the credentials through
 * SPUtils. It then fetches the order status list into MyApplication before opening
 * StoreMainActivity and finishing. Control runs onClick(btnLogin) → login() → checkOrderStatus() →
 * StoreMainActivity. The login button and register link stay disabled from submit until a failure
 * callback restores them. Saved credentials prefill the fields, and onNewIntent fills them from
 * extras and triggers the same login path.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.PolicyActivity;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class StoreLoginActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    /**
     * Set to this in onCreate and used for toasts, preference access and intents.
     */
    Context mContext;
    @BindView(R.id.imgUserNameDel)
    ImageView imgUserNameDel;
    @BindView(R.id.imgPasswordDel)
    ImageView imgPasswordDel;
    @BindView(R.id.cbEye)
    CheckBox cbEye;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    /**
     * Reused for each navigation, so it only ever holds the last Intent started.
     */
    Intent intent;
    @BindView(R.id.tvPolicy)
    TextView tvPolicy;
    @BindView(R.id.layoutPolicyAndAgreement)
    LinearLayout layoutPolicyAndAgreement;
    /**
     * Serializes both the request parameter map and the returned user object for storage.
     */
    Gson gson = new Gson();
    /**
     * Used only to hide the soft keyboard when login is pressed.
     */
    private InputMethodManager imm;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_login);
        // Binding must come before initView, which uses the bound fields and would otherwise hit
        // nulls.
        ButterKnife.bind(this);
        mContext = this;
        imm = (InputMethodManager) mContext.getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        initView();
    }

    private void initView() {
        // Ignores isChecked and flips on the field's current input type: any type other than 0x81
        // becomes 0x81, and 0x81 becomes 0x91. If the type was set elsewhere, the box and the
        // field can therefore be out of step.
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 记录光标的位置
                int pos = etPassword.getSelectionStart();
                if(etPassword.getInputType() != 0x81){
                    etPassword.setInputType(0x81);
                }else{
                    etPassword.setInputType(0x91);
                }
                // 重置光标到之前的位置
                etPassword.setSelection(pos);
            }
        });
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The clear icon shows only while the field has text; INVISIBLE keeps its layout space
            // so the field does not shift.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imgUserNameDel.setVisibility(View.VISIBLE);
                } else {
                    imgUserNameDel.setVisibility(View.INVISIBLE);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    imgPasswordDel.setVisibility(View.VISIBLE);
                } else {
                    imgPasswordDel.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Prefills from the values stored after a previous successful login; a missing or empty
        // value leaves the field as it is.
        if (!TextUtils.isEmpty((String) SPUtils.get(mContext, "UserName", String.class))) {
            etUserName.setText((String) SPUtils.get(mContext, "UserName", String.class));
        }
        if (!TextUtils.isEmpty((String) SPUtils.get(mContext, "UserPassword", String.class))) {
            etPassword.setText((String) SPUtils.get(mContext, "UserPassword", String.class));
        }
    }

    /**
     * Runs when this activity receives a new intent instead of being recreated. It fills both
     * fields from the UserPhone and UserPassword extras and presses login, so the usual
     * validation, including the agreement checkbox, still applies. A missing extra leaves the
     * field empty and validation stops with a toast.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        etUserName.setText(intent.getStringExtra("UserPhone"));
        etPassword.setText(intent.getStringExtra("UserPassword"));
        btnLogin.performClick();
    }

    /**
     * Reached through the debouncing listeners attached to the five ids listed, and it dispatches
     * on the view id.
     */
    @Override
    @OnClick({R.id.imgUserNameDel, R.id.imgPasswordDel, R.id.btnLogin, R.id.tvRegister,R.id.tvPolicy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgUserNameDel:
                etUserName.setText("");
                break;
            case R.id.imgPasswordDel:
                etPassword.setText("");
                break;
            case R.id.btnLogin:
                // The keyboard is hidden on every press, before validation.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Checks run in order: user name, password, then agreement. The first failure
                // shows its toast and nothing is sent. Values are trimmed, so input made only of
                // spaces counts as empty.
                if (TextUtils.isEmpty(etUserName.getText().toString().trim())) {
                    T.showShort(mContext, "请输入用户名");
                } else if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
                    T.showShort(mContext, "请输入密码");
                } else if(!cbAgree.isChecked()){
                    T.showShort(mContext,"您还未阅读并同意我们的隐私政策");
                } else {
                    // Locks the form against a second submit while the request is in flight; each
                    // failure branch in login and checkOrderStatus undoes exactly these five
                    // changes.
                    btnLogin.setText("登录中...");
                    btnLogin.setEnabled(false);
                    tvRegister.setEnabled(false);
                    imgUserNameDel.setVisibility(View.INVISIBLE);
                    imgPasswordDel.setVisibility(View.INVISIBLE);
                    login();
                }
                break;
            case R.id.tvRegister:
                intent = new Intent(mContext, StoreRegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tvPolicy:
                intent = new Intent(mContext, PolicyActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Posts {"Phone": …, "Password": …} as a JSON body, reading both fields at send time, trimmed.
     * The login URL is logged first.
     */
    public void login() {
        L.e("http://api.example/api/Store/Login");
        Map<String, String> params = new HashMap<>();
        params.put("Phone", etUserName.getText().toString().trim());
        params.put("Password", etPassword.getText().toString().trim());
        OkHttp3ClientManager.postAsyn(mContext, "http://api.example/api/Store/Login", gson.toJson(params), new OkHttp3ClientManager.ResultCallback<BaseResponse<User>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            // A network failure only unlocks the form, with no toast.
            @Override
            public void onError(Request request, Exception e) {
                btnLogin.setText("登录");
                imgUserNameDel.setVisibility(View.VISIBLE);
                imgPasswordDel.setVisibility(View.VISIBLE);
                btnLogin.setEnabled(true);
                tvRegister.setEnabled(true);
            }

            @Override
            public void onResponse(BaseResponse<User> response) {
                L.e(response.toString());
                // On success four keys are saved: role "store", the user as JSON, and the trimmed
                // name and password. These are the values initView prefills next time.
                if (response.isSuccess()){
                    SPUtils.put(mContext, "UserSpRole", "store");
                    SPUtils.put(mContext, "UserSp", gson.toJson(response.getData()));
                    SPUtils.put(mContext, "UserName", etUserName.getText().toString().trim());
                    SPUtils.put(mContext, "UserPassword", etPassword.getText().toString().trim());
                    // The form stays locked here, because the flow continues with a second
                    // request.
                    checkOrderStatus();
                }else{
                    // A server-side rejection unlocks the form and shows the server's message.
                    btnLogin.setText("登录");
                    btnLogin.setEnabled(true);
                    tvRegister.setEnabled(true);
                    imgUserNameDel.setVisibility(View.VISIBLE);
                    imgPasswordDel.setVisibility(View.VISIBLE);
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }
    /**
     * Loads the order status list with a GET and stores it in MyApplication before
     * StoreMainActivity starts, so the main screens can read it. The credentials are already saved
     * by this point.
     */
    private void checkOrderStatus() {
        L.e("http://api.example/api/Order/GetOrderStatus");
        OkHttp3ClientManager.getAsyn(mContext, "http://api.example/api/Order/GetOrderStatus",
                new OkHttp3MyResultCallback<DataResponse<List<OrderStatus>>>() {
                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                    }

                    @Override
                    public void onAfter() {
                        super.onAfter();
                    }

                    // Unlocks the form and shows a retry message; the user stays on the login
                    // screen even though the credentials were already saved.
                    @Override
                    public void onError(Request request, Exception e) {
                        L.e(e.toString());
                        btnLogin.setText("登录");
                        btnLogin.setEnabled(true);
                        tvRegister.setEnabled(true);
                        imgUserNameDel.setVisibility(View.VISIBLE);
                        imgPasswordDel.setVisibility(View.VISIBLE);
                        T.showShort(mContext, "网络异常，请重试");
                    }

                    @Override
                    public void onResponse(DataResponse<List<OrderStatus>> response) {
                        L.e(response.toString());
                        // The rows are stored as returned, with no success check on the response.
                        MyApplication.getInstance().setOrderStatuses(response.getRows());
                        intent = new Intent(mContext, StoreMainActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack, so Back from the
                        // main screen does not return here.
                        finish();
                    }
                });
    }

}
