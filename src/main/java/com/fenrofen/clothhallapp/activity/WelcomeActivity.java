/*
 * Routes the app at launch. onCreate asks for runtime permissions, then checkAppVersion either
 * starts an update prompt or schedules a message on mHandler after 2000 ms. The handler reads the
 * stored role and either opens a chooser or login screen, or replays the saved credentials. A
 * factory login chains login, stations and order statuses before opening the factory main screen;
 * a store login chains login and order statuses before the store main screen. Any failure along a
 * chain opens that role's login screen. The progress dialog opens with the login request and
 * closes at the end of the chain.
 */
package com.fenrofen.clothhallapp.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.factory.FactoryLoginActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryMainActivity;
import com.fenrofen.clothhallapp.activity.store.StoreLoginActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMainActivity;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.http.UpdateManager;
import com.fenrofen.clothhallapp.model.AppVersion;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.FactoryStation;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.FileHelper;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.PermissionsUtils;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class WelcomeActivity extends AppCompatActivity {

    Context mContext;
    private MyProgressDialog progress;

    /**
     * Requested together at launch; the flow goes on whether they are granted or denied.
     */
    String[] mPremissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA
            , Manifest.permission.WRITE_EXTERNAL_STORAGE};


    private Gson gson = new Gson();
    /**
     * Filled by isLogined from stored values; they stay empty when nothing is stored.
     */
    private String userName = "";
    private String password = "";
    private boolean isUpdate;


    /**
     * Created on the main thread, so handleMessage runs on the UI thread and may start activities.
     * Every delayed message ends here whatever its what value.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // No stored role means no earlier login, so the user picks a module first.
            if (SPUtils.get(mContext, "UserSpRole", String.class) == null) {
                Intent intent = new Intent(mContext, ModuleActivity.class);
                startActivity(intent);
                finish();
            } else {
                // A stored role that is neither "factory" nor "store" matches no branch and starts
                // nothing.
                if (SPUtils.get(mContext, "UserSpRole", String.class).toString()
                        .equals("factory")) {
                    // isLogined also loads userName and password, which the login call below
                    // needs.
                    if (isLogined()) {
                        factoryLogin(userName, password);
                    } else {
                        Intent intent = new Intent(mContext, FactoryLoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else if (SPUtils.get(mContext, "UserSpRole", String.class).toString()
                        .equals("store")) {
                    if (isLogined()) {
                        storeLogin(userName, password);
                    } else {
                        Intent intent = new Intent(mContext, StoreLoginActivity.class);
                        startActivity(intent);
                        finish();
                    }


                }
            }

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // Set before creating the dialog and before any handler message, since both depend on it.
        mContext = this;
        progress = MyProgressDialog.createDialog(mContext);

        PermissionsUtils.getInstance().checkPermissions(this, mPremissions,
                new PermissionsUtils.IPermissionsResult() {
                    @Override
                    public void passPermissons() {
                        // Granted permissions create the upload folder first, then the version
                        // check starts routing.
                        FileHelper.createUploadDir();
                        checkAppVersion();

                    }

                    @Override
                    public void forbitPermissons() {
                        // Denial skips the version check and routes directly after 2 s.
                        mHandler.sendEmptyMessageDelayed(0, 2000);
                    }
                });

    }


    /**
     * Returns true only when both name and password are stored. For example, a stored name with no
     * password leaves password at "" and gives false, sending the user to the login screen.
     */
    private boolean isLogined() {
        if (!TextUtils.isEmpty((String) SPUtils.get(mContext, "UserName", String.class))) {
            userName = (String) SPUtils.get(mContext, "UserName", String.class);
        }
        if (!TextUtils.isEmpty((String) SPUtils.get(mContext, "UserPassword", String.class))) {
            password = (String) SPUtils.get(mContext, "UserPassword", String.class);
        }

        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 加工商登录
     */
    public void factoryLogin(String phone, String password) {
        // The body is the JSON of the map, for example {"Phone":"...","Password":"..."}, with the
        // stored user name sent as the phone.
        String requestUrl = "http://api.example/api/Factory/Login";
        L.e(requestUrl);
        Map<String, String> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("Password", password);
        OkHttp3ClientManager.postAsyn(mContext, requestUrl, gson.toJson(map), new OkHttp3ClientManager.ResultCallback<BaseResponse<User>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Skipping dialog calls once the activity is finishing avoids touching a window
                // that is going away.
                if (!isFinishing())
                    progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                if (!isFinishing())
                    progress.dismiss();
                Intent intent = new Intent(mContext, FactoryLoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onResponse(BaseResponse<User> response) {
                L.e(response.toString());
                // On success the role and the user JSON are stored before the next request, so
                // later launches take the same path.
                if (response.isSuccess()) {
                    SPUtils.put(mContext, "UserSpRole", "factory");
                    SPUtils.put(mContext, "UserSp", gson.toJson(response.getData()));
                    // The dialog stays up; checkFactoryOrderStatus or an error path dismisses it.
                    checkStations();
                } else {
                    if (!isFinishing())
                        progress.dismiss();

                    // A rejected login shows the server message and falls back to manual login.
                    T.showShort(mContext, response.getMsg());
                    Intent intent = new Intent(mContext, FactoryLoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * 店铺登录
     */
    public void storeLogin(String phone, String password) {
        String requestUrl = "http://api.example/api/Store/Login";
        L.e(requestUrl);
        Map<String, String> map = new HashMap<>();
        map.put("Phone", phone);
        map.put("Password", password);
        OkHttp3ClientManager.postAsyn(mContext, requestUrl, gson.toJson(map), new OkHttp3ClientManager.ResultCallback<BaseResponse<User>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Unlike factoryLogin, show and dismiss here are not guarded by isFinishing.
                progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                progress.dismiss();
                Intent intent = new Intent(mContext, StoreLoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onResponse(BaseResponse<User> response) {
                L.e(response.toString());
                if (response.isSuccess()) {
                    SPUtils.put(mContext, "UserSpRole", "store");
                    SPUtils.put(mContext, "UserSp", gson.toJson(response.getData()));
                    // The store chain needs only order statuses, with no station lookup.
                    checkStoreOrderStatus();
                } else {
                    progress.dismiss();
                    T.showShort(mContext, response.getMsg());
                    Intent intent = new Intent(mContext, StoreLoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Last step of the store chain: it closes the dialog and opens the store main screen, or the
     * login screen on error.
     */
    private void checkStoreOrderStatus() {
        String requestUrl = "http://api.example/api/Order/GetOrderStatus";
        L.e(requestUrl);
        OkHttp3ClientManager.getAsyn(mContext, requestUrl, new OkHttp3MyResultCallback<DataResponse<List<OrderStatus>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
                progress.dismiss();
                Intent intent = new Intent(mContext, StoreLoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onResponse(DataResponse<List<OrderStatus>> response) {
                L.e(response.toString());
                progress.dismiss();
                // Keeps the statuses on the application instance before the main screen starts.
                MyApplication.getInstance().setOrderStatuses(response.getRows());
                Intent intent = new Intent(mContext, StoreMainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Second step of the factory chain; success passes straight to checkFactoryOrderStatus without
     * closing the dialog.
     */
    private void checkStations() {
        String requestUrl = "http://api.example/api/FactoryManage/GetStations";
        L.e(requestUrl);
        OkHttp3ClientManager.getAsyn(mContext, requestUrl, new OkHttp3MyResultCallback<DataResponse<List<FactoryStation>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                // A station failure undoes nothing; the role and user saved by factoryLogin remain
                // stored.
                if (!isFinishing())
                    progress.dismiss();
                Intent intent = new Intent(mContext, FactoryLoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onResponse(DataResponse<List<FactoryStation>> response) {
                L.e(response.toString());
                MyApplication.getInstance().setFactoryStations(response.getRows());
                checkFactoryOrderStatus();
            }
        });
    }

    /**
     * Same request as the store check, but success opens the factory main screen.
     */
    private void checkFactoryOrderStatus() {
        String requestUrl = "http://api.example/api/Order/GetOrderStatus";
        L.e(requestUrl);
        OkHttp3ClientManager.getAsyn(mContext, requestUrl, new OkHttp3MyResultCallback<DataResponse<List<OrderStatus>>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
                progress.dismiss();
                Intent intent = new Intent(mContext, FactoryLoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onResponse(DataResponse<List<OrderStatus>> response) {
                L.e(response.toString());
                progress.dismiss();
                // Rows are stored before startActivity so the next screen is launched after they
                // are set.
                MyApplication.getInstance().setOrderStatuses(response.getRows());
                Intent intent = new Intent(mContext, FactoryMainActivity.class);
                startActivity(intent);
                finish();
            }
        });


    }


    @Override
    protected void onDestroy() {
        // Clears pending delayed routing so that a message due within the 2 s window cannot start
        // activities after this one is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the same PermissionsUtils instance that onCreate used to request
        // the permissions.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode,
                permissions,
                grantResults);
    }

    /**
     * A network error, a failed response or an up-to-date app all schedule routing after 2000 ms.
     * Only a newer server version opens the update flow instead.
     */
    public void checkAppVersion() {

        String requestUrl = "http://api.example/api/App/GetAppVersion";
        L.e(requestUrl);
        OkHttp3ClientManager.getAsyn(mContext, requestUrl, new OkHttp3MyResultCallback<BaseResponse<AppVersion>>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
                mHandler.sendEmptyMessageDelayed(0, 2000);
            }

            @Override
            public void onResponse(BaseResponse<AppVersion> response) {
                L.e(response.toString());
                if (response.isSuccess()) {

                    final AppVersion data = response.getData();

                    // Compares integers, so server 12 against installed 11 starts the update,
                    // while 11 against 11 goes on to routing.
                    if (data.getVersion() > Utils.getVersionNum(mContext)) {
                        UpdateManager updateManager = new UpdateManager(mContext);
                        // Routing resumes only through laterUpdate; if the user accepts the
                        // update, no message is sent.
                        updateManager.checkUpdate(true,data, new UpdateManager.LaterOnUpdateListener() {
                            @Override
                            public void laterUpdate() {
                                mHandler.sendEmptyMessageDelayed(0, 2000);
                            }

                        });

                    } else {
                        mHandler.sendEmptyMessageDelayed(0, 2000);
                    }

                } else {
                    // The server message is shown, but launch still proceeds after the delay.
                    T.showShort(mContext, response.getMsg());
                    mHandler.sendEmptyMessageDelayed(0, 2000);
                }
            }
        });


    }


}
