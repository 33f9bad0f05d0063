/*
 * Lets a store user change their password: the screen loads the saved user from preferences,
 * checks three password fields, copies the old and new passwords onto that user and posts it as
 * JSON. On success the stored user is rewritten without the old password, and the new password is
 * also stored under its own key. Two checkboxes flip the new and confirm fields between hidden and
 * visible text. initView must run before onClick, since the confirm path writes onto the loaded
 * user.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.Request;

public class StorePasswordUpdateActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.etCurrentPassword)
    EditText etCurrentPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.cbEyeNewPassword)
    CheckBox cbEyeNewPassword;
    @BindView(R.id.cbEyeConfirmPassword)
    CheckBox cbEyeConfirmPassword;

    /**
     * Set to this activity in onCreate and used for the dialog, toasts and preference access.
     */
    Context mContext;

    /**
     * Shared by submit for the request body and by the success handler for the stored copy.
     */
    Gson gson = new Gson();
    /**
     * Loaded from the "UserSp" preference in initView; the confirm button mutates it in place and
     * submit serializes it.
     */
    User user;

    /**
     * Created once in onCreate; shown when the request starts and dismissed on error or response.
     */
    MyProgressDialog progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_password_update);
        ButterKnife.bind(this);
        mContext = this;
        // The context is assigned first because both the dialog and initView use it.
        progress = MyProgressDialog.createDialog(mContext);
        initView();
    }

    private void initView() {
        tvTitle.setText("密码修改");
        // Reads back the JSON saved under "UserSp" as a User through its generic type token.
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>(){}.getType());
        // Toggle between hidden and visible password text, keeping the cursor position
        cbEyeNewPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener ignores isChecked and flips on the current input type, so any type
                // other than exactly hidden text, such as visible text, becomes hidden, and hidden
                // becomes visible.
                int i = etNewPassword.getSelectionStart();
                if(etNewPassword.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                etNewPassword.setSelection(i);
            }
        });
        // Same flip as above, applied to the confirm field.
        cbEyeConfirmPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int i = etConfirmPassword.getSelectionStart();
                if(etConfirmPassword.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    etConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                etConfirmPassword.setSelection(i);
            }
        });
    }

    /**
     * Bound through the annotation rather than set in this class; the binding class routes both
     * buttons here.
     */
    @OnClick({R.id.btnBack, R.id.btnSure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnSure:
                // The current password is tested untrimmed while the new and confirm values are
                // trimmed, so a current password of only spaces passes this check and is sent
                // trimmed to empty.
                if (TextUtils.isEmpty(etCurrentPassword.getText())) {
                    T.showShort(mContext, "请输入当前密码");
                } else if (TextUtils.isEmpty(etNewPassword.getText().toString().trim())) {
                    T.showShort(mContext, "请输入新密码");
                } else if (TextUtils.isEmpty(etConfirmPassword.getText().toString().trim())) {
                    T.showShort(mContext, "请再输入密码");
                } else if (!etNewPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
                    T.showShort(mContext, "两次输入的密码不同");
                } else {
                    // Both values must be set on user before submit, which serializes the whole
                    // object as the request body.
                    user.setOldPassword(etCurrentPassword.getText().toString().trim());
                    user.setPassword(etNewPassword.getText().toString().trim());
                    submit();
                }
                break;
        }
    }

    private void submit() {
        L.e("http://curtainapi.example/api/StoreManage/EditUserPassword");
        OkHttp3ClientManager.postAsyn(mContext, "http://curtainapi.example/api/StoreManage/EditUserPassword", gson.toJson(user), new OkHttp3MyResultCallback<BaseResponse>() {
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
                T.showShort(mContext, "网络错误，密码修改失败");
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());

                progress.dismiss();
                if (response.isSuccess()) {
                    // Clearing the old password before saving keeps it out of the stored user
                    // JSON; the new password stays inside it and is also saved under
                    // "UserPassword".
                    user.setOldPassword(null);
                    SPUtils.put(mContext, "UserSp", gson.toJson(user));
                    SPUtils.put(mContext, "UserPassword", user.getPassword());
                }
                // Runs on success and failure alike, so the server's message always shows; on
                // failure the preferences stay unchanged.
                T.showShort(mContext, response.getMsg());
            }
        });
    }

}
