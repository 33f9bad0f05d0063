/*
 * Runs the store sign-up screen. It checks the form, asks the server to send an SMS code to the
 * entered phone, then posts the registration; on success it opens the store login screen with the
 * phone and password and closes itself. In onCreate a handler message starts one background thread
 * that parses a bundled province JSON asset into three index-aligned lists. That thread posts a
 * success message back to the handler, which re-enables the region row so the three-level picker
 * can read the lists. Clicks reach onClick through the generated binding, and both requests show
 * and dismiss one shared progress dialog.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.JsonBean;
import com.fenrofen.clothhallapp.model.StoreJob;
import com.fenrofen.clothhallapp.util.CountDownTimerUtils;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.MyPopJob;
import com.fenrofen.clothhallapp.view.MyPopJobAdapter;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONArray;

public class StoreRegisterActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.etStoreName)
    EditText etStoreName;
    @BindView(R.id.etStorerName)
    EditText etStorerName;
    @BindView(R.id.etStorePhone)
    EditText etStorePhone;
    @BindView(R.id.etStorePassword)
    EditText etStorePassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.btnSure)
    Button btnSure;
    @BindView(R.id.btnSendCode)
    Button btnSendCode;
    @BindView(R.id.etYZM)
    EditText etYZM;
    @BindView(R.id.tvProvince)
    TextView tvProvince;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.tvDistrict)
    TextView tvDistrict;
    @BindView(R.id.layoutRegion)
    LinearLayout layoutRegion;
    Context mContext;
    MyProgressDialog progress;
    CountDownTimerUtils mCountDownTimerUtils;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.layoutStoreJob)
    LinearLayout layoutStoreJob;
    @BindView(R.id.layoutParentStoreJob)
    LinearLayout layoutParentStoreJob;

    /**
     * Shared Gson instance that submit uses to turn the parameter map into the JSON request body.
     */
    Gson gson = new Gson();

    /**
     * The three lists line up by index: options2Items.get(i) holds the city names of province i,
     * and options3Items.get(i).get(c) holds the area names of city c in province i. They are
     * filled on the worker thread and read by the picker only after the region row is re-enabled.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Message codes for mHandler; the load thread posts the success or failed code when parsing
     * ends.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    private static boolean isLoaded = false;

    private List<StoreJob> storeJobs = new ArrayList<>();
    private InputMethodManager imm;


    /**
     * The handler is built in a field initializer on the main thread, so handleMessage runs on the
     * main looper; that is why the worker thread posts back here before any view is touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Because of this guard, a second MSG_LOAD_DATA does nothing once the parse
                    // thread exists.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Runs on the main thread after initJsonData has filled all three lists, so
                    // the picker can now open safely.
                    isLoaded = true;
                    layoutRegion.setEnabled(true);
                    break;
            }
        }
    };
    /**
     * Parse thread; stays null until the first MSG_LOAD_DATA is handled.
     */
    private Thread thread;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_register);
        ButterKnife.bind(this);
        mContext = this;
        // Kept so the region click can hide the soft keyboard before the picker appears.
        imm = (InputMethodManager)mContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();

        // The message is only queued here, so the setEnabled(false) below runs first. The region
        // row therefore stays disabled until MSG_LOAD_SUCCESS turns it back on.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        layoutRegion.setEnabled(false);
    }

    private void initView() {
        tvTitle.setText("店铺注册");

        // One dialog for the whole screen, shown in each request's onBefore and dismissed in
        // onError or onResponse.
        progress = MyProgressDialog.createDialog(mContext);
        // Popup positions index this list directly, so the order here is the order shown in the
        // job dropdown.
        storeJobs.add(new StoreJob(1, "店长"));
        storeJobs.add(new StoreJob(2, "导购"));
        storeJobs.add(new StoreJob(3, "设计师"));
    }

    /**
     * The generated binding calls this for the five listed ids; each case either acts or shows a
     * toast and returns early.
     */
    @OnClick({R.id.btnBack, R.id.layoutStoreJob, R.id.btnSendCode, R.id.layoutRegion, R.id.btnSure})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnSendCode:
                // The empty check comes first so the format check below only ever sees a non-blank
                // number.
                if (TextUtils.isEmpty(etStorePhone.getText().toString().trim())) {
                    T.showShort(mContext, "请输入手机号");
                    return;
                }
                if (!Utils.isPhoneNumberValid(etStorePhone.getText().toString())) {
                    T.showShort(mContext, "手机号格式不正确");
                    return;
                }

                // A new 60000 ms countdown with 1000 ms ticks drives btnSendCode's text. It starts
                // before the request is sent, so it runs even if the request fails.
                mCountDownTimerUtils = new CountDownTimerUtils(mContext, btnSendCode, 60000, 1000);
                mCountDownTimerUtils.start();

                obtainCaptcha(etStorePhone.getText().toString().trim());

                break;
            case R.id.btnSure:
                // Checks run top to bottom, and the first failure shows its toast and stops. The
                // region texts are not checked and are sent as they stand.
                if (TextUtils.isEmpty(etStoreName.getText().toString().trim())) {
                    T.showShort(mContext, "请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(etStorerName.getText().toString().trim())) {
                    T.showShort(mContext, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(tvJob.getText().toString())) {
                    T.showShort(mContext, "请选择职务");
                    return;
                }

                if (TextUtils.isEmpty(etStorePhone.getText().toString().trim())) {
                    T.showShort(mContext, "请输入手机号");
                    return;
                }
                if (!Utils.isPhoneNumberValid(etStorePhone.getText().toString().trim())) {
                    T.showShort(mContext, "手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(etStorePassword.getText().toString().trim())) {
                    T.showShort(mContext, "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(etConfirmPassword.getText().toString().trim())) {
                    T.showShort(mContext, "请再次输入密码");
                    return;
                }

                // Compares the raw text, while the empty checks above use trimmed text, so leading
                // or trailing spaces count as a difference here.
                if (!etStorePassword.getText().toString().equals(etConfirmPassword.getText().toString())) {
                    T.showShort(mContext, "请确定两次密码输入的是否相同");
                    return;
                }

                if (TextUtils.isEmpty(etYZM.getText().toString().trim())) {
                    T.showShort(mContext, "请输入验证码");
                    return;
                }
                submit();
                break;
            case R.id.layoutRegion:
                //隐藏软键盘
                imm.hideSoftInputFromWindow(view.getWindowToken(),0);
                showPickerView();
                break;
            case R.id.layoutStoreJob:
                // The popup is as wide as the job row. Picking an item writes the job name into
                // tvJob, which btnSure requires to be non-empty.
                MyPopJob popJob = new MyPopJob(StoreRegisterActivity.this, layoutStoreJob.getWidth(), storeJobs);
                popJob.setOnItemClickListener(new MyPopJobAdapter.onItemClickListener() {
                    @Override
                    public void click(int position, View view) {
                        StoreJob job = storeJobs.get(position);
                        tvJob.setText(job.getJobName());
                    }
                });
                popJob.showAsDropDown(layoutStoreJob, 0, 0);
                break;
        }
    }

    //获取验证码
    private void obtainCaptcha(String phone) {
        // The phone number is appended to the query string exactly as passed in.
        String url = "http://api.example/api/Store/GetSMSCode?phone=" + phone;
        L.e(url);
        // Callback flow: onBefore shows the dialog, and onError or onResponse dismisses it. A
        // successful response shows nothing, because the countdown is already running.
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<BaseResponse>() {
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
                T.showShort(mContext, "获取验证码失败，请检查网络后重试");
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                progress.dismiss();
                if (!response.isSuccess()) {
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }
    //提交注册信息
    private void submit() {
        final String url = "http://api.example/api/Store/Regist";
        L.e(url);
        // Builds the JSON body. The region values are whatever text the three region views hold,
        // empty strings included, and the job is sent as its display name.
        Map<String,String> params = new HashMap<>();
        params.put("storeName",etStoreName.getText().toString().trim());
        params.put("name",etStorerName.getText().toString().trim());
        params.put("phone",etStorePhone.getText().toString().trim());
        params.put("password",etStorePassword.getText().toString().trim());
        params.put("code",etYZM.getText().toString().trim());
        params.put("title",tvJob.getText().toString());
        params.put("province",tvProvince.getText().toString());
        params.put("city",tvCity.getText().toString());
        params.put("area",tvDistrict.getText().toString());
        OkHttp3ClientManager.postAsyn(mContext, url,gson.toJson(params), new OkHttp3MyResultCallback<BaseResponse>() {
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
                L.e(e.toString());
                // Network errors are only logged and the dialog closed; the user sees no message.
                progress.dismiss();
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                progress.dismiss();
                // On success it opens the login screen with the phone and password as extras, then
                // calls finish so Back does not return to this form.
                if (response.isSuccess()) {

                    Intent intent = new Intent(mContext,StoreLoginActivity.class);
                    intent.putExtra("UserPhone",etStorePhone.getText().toString().trim());
                    intent.putExtra("UserPassword",etStorePassword.getText().toString().trim());
                    startActivity(intent);
                    finish();
                } else {
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }
    //高级选择器控件
    private void showPickerView() {
        // Turns the three selected indexes into names. Each size check yields an empty string
        // instead of indexing into an empty list, for example a city with no areas gives an empty
        // district.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(StoreRegisterActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";

                String tx2 = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : "";

                String tx3 = options3Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3) : "";
                tvProvince.setText(tx);
                tvCity.setText(tx2);
                tvDistrict.setText(tx3);
            }
        })

                .setTitleText("城市选择")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();


        // The picker gets the same list objects that initJsonData filled.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread. It reads the asset, parses it, and fills the lists per province.
     * Example: a province whose cities are A with areas x, y and B with area z adds [A, B] to
     * options2Items and [[x, y], [z]] to options3Items.
     */
    private void initJsonData() {//解析数据

        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         * */
        Utils utils = new Utils();
        String JsonData = utils.getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // The outer index i matches the province's position in options1Items, which keeps the
        // three lists aligned.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）


            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

        // Sent even when parseData caught an exception; in that case the lists hold only the
        // provinces parsed before it.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses each array element on its own. On any exception it returns the entries gathered so
     * far and posts MSG_LOAD_FAILED.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // If an element is not an object, optJSONObject returns null, so toString throws
                // and the catch below ends the loop.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
}
