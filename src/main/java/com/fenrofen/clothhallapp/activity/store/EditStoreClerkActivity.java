/*
 * Lets the user create a store clerk or edit one, then saves it to the backend. onCreate reads an
 * optional serialized StoreClerk extra, and its absence puts the screen in add mode, which sets
 * the title and, in submit, the endpoint. initView fills the form and builds the fixed list of
 * three job options, which the job row shows as a dropdown. The confirm button checks the four
 * fields, copies them into the clerk and calls submit. A successful save posts to the default
 * EventBus and closes the screen.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.StoreClerk;
import com.fenrofen.clothhallapp.model.StoreJob;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.DateFormatUtil;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.view.MyPopJob;
import com.fenrofen.clothhallapp.view.MyPopJobAdapter;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class EditStoreClerkActivity extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    Intent intent;
    /**
     * The clerk being edited. It is null in add mode until the first confirm tap creates one, and
     * later taps reuse that object.
     */
    StoreClerk clerk;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.etClerkName)
    EditText etClerkName;
    @BindView(R.id.etClerkPhone)
    EditText etClerkPhone;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.etClerkPassword)
    EditText etClerkPassword;
    @BindView(R.id.btnSure)
    Button btnSure;
    MyProgressDialog progress;
    User user;
    Gson gson = new Gson();
    @BindView(R.id.layoutStoreJob)
    LinearLayout layoutStoreJob;
    private List<StoreJob> storeJobs = new ArrayList<StoreJob>();
    /**
     * Set once in onCreate, so it stays true for a new clerk even after onClick has assigned
     * clerk; submit picks the endpoint from this flag, not from clerk.
     */
    boolean isAdd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_store_clerk);
        ButterKnife.bind(this);
        mContext = this;
        // Read here for its store id, which is stamped on the clerk at save time.
        user = SPUtils.getUser(mContext);
        intent = getIntent();
        clerk = (StoreClerk) intent.getSerializableExtra("StoreClerk");
        isAdd = clerk == null;
        progress = MyProgressDialog.createDialog(mContext);
        initView();
    }

    private void initView() {
        if (clerk == null) {
            tvTitle.setText("新增店员");
        } else {
            tvTitle.setText("修改店员");
            etClerkName.setText(clerk.getName());
            etClerkPhone.setText(clerk.getPhone());
            etClerkPassword.setText(clerk.getPassword());
            tvJob.setText(clerk.getTitle());
        }
        // Only job names matter: a dropdown pick writes getJobName into tvJob, and the clerk's
        // title is read back from tvJob's text, so these ids never reach the clerk.
        storeJobs.add(new StoreJob(1, "店长"));
        storeJobs.add(new StoreJob(2, "导购"));
        storeJobs.add(new StoreJob(3, "设计师"));

    }

    @OnClick({R.id.btnBack, R.id.btnSure, R.id.layoutStoreJob})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnSure:
                // Checks run in the order name, job, phone, password, and the first empty one
                // shows its prompt and stops the save. Only zero-length text counts as empty, so
                // whitespace passes here even though the saved values are trimmed.
                if (TextUtils.isEmpty(etClerkName.getText())) {
                    T.showShort(mContext, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(tvJob.getText())) {
                    T.showShort(mContext, "请选择职务");
                    return;
                }
                if (TextUtils.isEmpty(etClerkPhone.getText())) {
                    T.showShort(mContext, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etClerkPassword.getText())) {
                    T.showShort(mContext, "请输入密码");
                    return;
                }

                if (clerk == null) {
                    clerk = new StoreClerk();
                }
                // The title is copied untrimmed, while the other fields below are trimmed.
                clerk.setTitle(tvJob.getText().toString());
                clerk.setName(etClerkName.getText().toString().trim());
                // The phone number also serves as the login user name, so both setters get the
                // same trimmed text.
                clerk.setUserName(etClerkPhone.getText().toString().trim());
                clerk.setPassword(etClerkPassword.getText().toString().trim());
                clerk.setPhone(etClerkPhone.getText().toString().trim());
                clerk.setStoreId(user.getStoreId());
                // The creation date is reset to the current time on every save, edits included.
                clerk.setDateCreated(DateFormatUtil.getCurrentTime());
                submit();
                break;
            case R.id.layoutStoreJob:
                // The popup is given the job row's width, so the dropdown lines up under it.
                MyPopJob storePop = new MyPopJob(this, layoutStoreJob.getWidth(), storeJobs);
                storePop.setOnItemClickListener(new MyPopJobAdapter.onItemClickListener() {
                    @Override
                    public void click(int position, View v) {
                        // position indexes storeJobs directly, so tapping the second row picks the
                        // job with id 2.
                        StoreJob job = storeJobs.get(position);
                        tvJob.setText(job.getJobName());
                    }
                });
                storePop.showAsDropDown(layoutStoreJob, 0, 0);
                break;
        }
    }

    private void submit() {
        // The endpoint comes from isAdd, and the same clerk JSON is posted to either one.
        String url = "";
        if (isAdd) {
            url = "http://backend.example" + "/api/StoreManage/AddUser";
        } else {
            url = "http://backend.example" + "/api/StoreManage/EditUser";
        }
        L.e(url);
        // Gson serializes the whole clerk as the request body, including store id and creation
        // date.
        OkHttp3ClientManager.postAsyn(mContext, url, gson.toJson(clerk), new OkHttp3MyResultCallback<BaseResponse>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The dialog is shown before the request and dismissed in onError and onResponse,
                // not in onAfter.
                progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                progress.dismiss();
                T.showShort(mContext, "保存失败，请重试");
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                progress.dismiss();
                if (response.isSuccess()) {
                    // A new, empty StoreClerk is posted only as a signal to subscribers; it
                    // carries none of the saved values.
                    EventBus.getDefault().post(new StoreClerk());
                    finish();
                } else {
                    // On a rejected save the screen stays open and keeps the edited clerk and
                    // form, so the user can correct it and confirm again.
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }
}
