/*
 * Edits an existing home order passed in through the intent as a serialized HomeOrder. Six
 * fragments share one Bundle holding that order and are shown in a ViewPager that stays in step
 * with a RadioGroup of tabs. On create, price rows are loaded from the server and split by
 * category name among five of the fragments. The compute button, or a ComputeMoney event, sums
 * each fragment's money into the money field once every fragment passes submitVerify. Submit
 * copies the form into the order and posts it; depending on the order's status it then either
 * calls the pause endpoint or posts the order on EventBus and finishes.
 */
package com.fenrofen.clothhallapp.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.adapter.MyViewPagerAdapter;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.fragment.store.edit.StoreEditHomeOrderAoDiLiLianFragment;
import com.fenrofen.clothhallapp.fragment.store.edit.StoreEditHomeOrderChengPinXiuGaiFragment;
import com.fenrofen.clothhallapp.fragment.store.edit.StoreEditHomeOrderLianShenFragment;
import com.fenrofen.clothhallapp.fragment.store.edit.StoreEditHomeOrderLianTouFragment;
import com.fenrofen.clothhallapp.fragment.store.edit.StoreEditHomeOrderLuoMaLianFragment;
import com.fenrofen.clothhallapp.fragment.store.edit.StoreEditHomeOrderTeShuGongYiPinFragment;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.ComputeMoney;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.model.Price;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.DateFormatUtil;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreEditHomeOrderActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rgTablayout)
    RadioGroup rgTablayout;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.etCommunityName)
    EditText etCommunityName;
    @BindView(R.id.etHouseName)
    EditText etHouseName;
    @BindView(R.id.etUseClothNameMain)
    EditText etUseClothNameMain;
    @BindView(R.id.etUseClothNameSecond)
    EditText etUseClothNameSecond;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.rbTabItemLianShen)
    RadioButton rbTabItemLianShen;
    @BindView(R.id.rbTabItemLianTou)
    RadioButton rbTabItemLianTou;
    @BindView(R.id.rbTabItemLml)
    RadioButton rbTabItemLml;
    @BindView(R.id.rbTabItemAdl)
    RadioButton rbTabItemAdl;
    @BindView(R.id.rbTabItemTsgyp)
    RadioButton rbTabItemTsgyp;
    @BindView(R.id.rbTabItemCpxg)
    RadioButton rbTabItemCpxg;
    @BindView(R.id.btnCompute)
    Button btnCompute;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;

    StoreEditHomeOrderActivity mActivity;
    Context mContext;
    User user;
    Intent intent;
    MyProgressDialog progress;
    MyViewPagerAdapter mAdapter;
    Gson gson = new Gson();

    /**
     * The fragments are created as fields so the activity keeps direct references to them.
     * computeMoney, the submit branch of onClick and checkPrice call these instances directly, not
     * the pages looked up from the pager.
     */
    StoreEditHomeOrderLianShenFragment lianShenFragment = new StoreEditHomeOrderLianShenFragment();
    StoreEditHomeOrderLianTouFragment lianTouFragment = new StoreEditHomeOrderLianTouFragment();
    StoreEditHomeOrderLuoMaLianFragment luoMaLianFragment = new StoreEditHomeOrderLuoMaLianFragment();
    StoreEditHomeOrderAoDiLiLianFragment aoDiLiLianFragment = new StoreEditHomeOrderAoDiLiLianFragment();
    StoreEditHomeOrderTeShuGongYiPinFragment teShuGongYiPinFragment = new StoreEditHomeOrderTeShuGongYiPinFragment();
    StoreEditHomeOrderChengPinXiuGaiFragment chengPinXiuGaiFragment = new StoreEditHomeOrderChengPinXiuGaiFragment();

    /**
     * Holds the six pages. The position of each fragment in this list is its page index, and both
     * tab listeners in initView hard-code those indexes 0 to 5.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * checkPrice replaces this with the server's rows, so it can become null if the response has
     * no rows.
     */
    public List<Price> prices = new ArrayList<>();

    /**
     * The order being edited, taken from the intent extra. It is changed in place on submit and is
     * the object posted on EventBus after a successful save.
     */
    HomeOrder homeOrder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_edit_home_order);
        ButterKnife.bind(this);
        mActivity = this;
        mContext = this;
        // Registered before any fragment can post a ComputeMoney event, so onEvent receives it.
        // onDestroy unregisters to balance this call.
        EventBus.getDefault().register(this);

        // The stored user supplies the store id and creator id that are written into the order on
        // submit.
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {
        }.getType());

        intent = getIntent();
        // initView dereferences this at once, so the caller must put a HomeOrder under this key.
        homeOrder = (HomeOrder) intent.getSerializableExtra("HomeOrder");
        // Created before checkPrice runs, because that request's onBefore shows this dialog.
        progress = MyProgressDialog.createDialog(mContext);
        initView();
        checkPrice();
    }

    private void initView() {
        tvTitle.setText("修改订单");

        // Clearing first keeps the list at exactly six entries if initView ever runs again.
        fragments.clear();
        // One Bundle instance is given to all six fragments, so they all read the same HomeOrder
        // reference.
        Bundle bundle = new Bundle();
        bundle.putSerializable("HomeOrder", homeOrder);
        lianShenFragment.setArguments(bundle);
        lianTouFragment.setArguments(bundle);
        luoMaLianFragment.setArguments(bundle);
        aoDiLiLianFragment.setArguments(bundle);
        teShuGongYiPinFragment.setArguments(bundle);
        chengPinXiuGaiFragment.setArguments(bundle);
        fragments.add(lianShenFragment);
        fragments.add(lianTouFragment);
        fragments.add(luoMaLianFragment);
        fragments.add(aoDiLiLianFragment);
        fragments.add(teShuGongYiPinFragment);
        fragments.add(chengPinXiuGaiFragment);
        mAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mAdapter.setFragments(fragments);
        // With six pages, a limit of 6 keeps every page alive when it is off screen. submitVerify
        // and getMoney are called on all six fragments, not only on the visible one.
        myViewPager.setOffscreenPageLimit(6);
        myViewPager.setAdapter(mAdapter);

        // Maps each tab's radio id to its page index. The indexes must match the order used when
        // filling the fragments list above.
        rgTablayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbTabItemLianShen:
                        myViewPager.setCurrentItem(0);
                        break;
                    case R.id.rbTabItemLianTou:
                        myViewPager.setCurrentItem(1);
                        break;
                    case R.id.rbTabItemLml:
                        myViewPager.setCurrentItem(2);
                        break;
                    case R.id.rbTabItemAdl:
                        myViewPager.setCurrentItem(3);
                        break;
                    case R.id.rbTabItemTsgyp:
                        myViewPager.setCurrentItem(4);
                        break;
                    case R.id.rbTabItemCpxg:
                        myViewPager.setCurrentItem(5);
                        break;
                }
            }
        });
        // The reverse mapping: a swipe to a page checks the matching tab, so the tabs and pager
        // stay in step in both directions.
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rbTabItemLianShen.setChecked(true);
                        break;
                    case 1:
                        rbTabItemLianTou.setChecked(true);
                        break;
                    case 2:
                        rbTabItemLml.setChecked(true);
                        break;
                    case 3:
                        rbTabItemAdl.setChecked(true);
                        break;
                    case 4:
                        rbTabItemTsgyp.setChecked(true);
                        break;
                    case 5:
                        rbTabItemCpxg.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Checking the first tab fires the listener above and shows page 0.
        rbTabItemLianShen.setChecked(true);

        etCommunityName.setText(homeOrder.getAreaName());
        etHouseName.setText(homeOrder.getRoomName());
        // The stored cloth name holds the main and optional second name joined by a comma. For
        // example "A,B" fills both fields, "A" fills only the main one, and any third part is
        // ignored.
        String[] clothNames = homeOrder.getClothName().split(",");
        etUseClothNameMain.setText(clothNames[0]);
        if (clothNames.length > 1) {
            etUseClothNameSecond.setText(clothNames[1]);
        }
        // The numeric amount is shown as text; this is the same field that submit parses back with
        // Double.parseDouble.
        etMoney.setText(homeOrder.getMoney() + "");
    }

    /**
     * Applies the same two required-field checks as submit; the house name is not required here or
     * there.
     */
    private void computeMoney() {
        if (TextUtils.isEmpty(etCommunityName.getText())) {
            T.showShort(mContext, "请输入小区名称");
            return;
        }
        if (TextUtils.isEmpty(etUseClothNameMain.getText())) {
            T.showShort(mContext, "请输入用布主布名称");
            return;
        }
        // The && chain stops at the first fragment that fails submitVerify, so later fragments are
        // not checked and the money field is left unchanged.
        if (lianShenFragment.submitVerify()
                && lianTouFragment.submitVerify()
                && luoMaLianFragment.submitVerify()
                && aoDiLiLianFragment.submitVerify()
                && teShuGongYiPinFragment.submitVerify()
                && chengPinXiuGaiFragment.submitVerify()) {
            // Replaces whatever amount was typed with the sum of the six fragment totals, written
            // as text.
            etMoney.setText((lianShenFragment.getMoney()
                    + lianTouFragment.getMoney()
                    + luoMaLianFragment.getMoney()
                    + aoDiLiLianFragment.getMoney()
                    + teShuGongYiPinFragment.getMoney()
                    + chengPinXiuGaiFragment.getMoney()) + "");
        }
    }

    /**
     * ButterKnife routes clicks on these three ids to this method.
     */
    @OnClick({R.id.btnBack, R.id.btnSubmit, R.id.btnCompute})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnSubmit:
                if (TextUtils.isEmpty(etCommunityName.getText())) {
                    T.showShort(mContext, "请输入小区名称");
                    return;
                }
                if (TextUtils.isEmpty(etUseClothNameMain.getText())) {
                    T.showShort(mContext, "请输入用布主布名称");
                    return;
                }
                // An amount is required, whether typed by hand or filled in by the compute button.
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    T.showShort(mContext, "请输入金额");
                    return;
                }
                double money;
                try {
                    // Non-numeric text such as "12a" throws here and stops the submit with a
                    // toast.
                    money = Double.parseDouble(etMoney.getText().toString());
                } catch (NumberFormatException e) {
                    T.showShort(mContext, "请输入正确的金额");
                    return;
                }
                // Each fragment is verified in tab order, and the first failure ends the submit.
                // The activity itself shows no message for these failures.
                if (!lianShenFragment.submitVerify()) {
                    return;
                }
                if (!lianTouFragment.submitVerify()) {
                    return;
                }
                if (!luoMaLianFragment.submitVerify()) {
                    return;
                }
                if (!aoDiLiLianFragment.submitVerify()) {
                    return;
                }
                if (!teShuGongYiPinFragment.submitVerify()) {
                    return;
                }
                if (!chengPinXiuGaiFragment.submitVerify()) {
                    return;
                }
                // The form is copied into the order only after every check has passed, so a
                // rejected submit leaves homeOrder unchanged.
                homeOrder.setStoreId(user.getStoreId());
                homeOrder.setAreaName(etCommunityName.getText().toString());
                homeOrder.setRoomName(etHouseName.getText().toString());
                // Rejoins the names with a comma only when a second name is present, the inverse
                // of the split in initView; for example "A" and "B" give "A,B".
                homeOrder.setClothName(etUseClothNameMain.getText().toString() + (TextUtils.isEmpty(etUseClothNameSecond.getText()) ? "" : "," + etUseClothNameSecond.getText().toString()));
                homeOrder.setCreateUserId(user.getId());
                // The creation date is overwritten with the current time on every edit.
                homeOrder.setDateCreated(DateFormatUtil.getCurrentTime());
                homeOrder.setMoney(money);
                submit();
                break;
            case R.id.btnCompute:
                computeMoney();
                break;
        }
    }

    private void submit() {
        // Posts the whole edited order as JSON. The progress dialog is dismissed in onError and
        // onResponse rather than in onAfter.
        String url = "http://api.example/api/Order/HomeEdit";
        L.e(url);
        L.e(gson.toJson(homeOrder));
        OkHttp3ClientManager.postAsyn(mContext, url, gson.toJson(homeOrder), new OkHttp3MyResultCallback<BaseResponse>() {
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
                T.showShort(mContext, "提交失败，请检查网络后重试");
            }

            @Override
            public void onResponse(BaseResponse response) {
                progress.dismiss();
                L.e(response.toString());
                if (response.isSuccess()) {
                    // Looks up a status by name in the application's cached status list. If the
                    // order's status id differs from it, the order is paused with an empty comment
                    // before the screen closes; otherwise it closes at once.
                    OrderStatus orderStatus = Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(), "待确认");
                    if (homeOrder.getStatus() != orderStatus.getId()) {
                        pauseOrder(homeOrder.getId(), true, "");
                    } else {
                        EventBus.getDefault().post(homeOrder);
                        finish();
                    }
                } else {
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }

    private void pauseOrder(int id, boolean isPause, String comment) {
        // All parameters travel in the query string and the request body is empty. The comment is
        // appended as given.
        String url = "http://api.example/api/Order/EditPauseOrder?Id=" + id + "&isPause=" + isPause + "&comment=" + comment;
        L.e(url);
        OkHttp3ClientManager.postAsyn(mContext, url, "", new OkHttp3MyResultCallback<BaseResponse>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // Unlike the other requests, this callback dismisses the dialog in onAfter, which
                // covers both success and error.
                progress.dismiss();
            }

            @Override
            public void onError(Request request, Exception e) {
                L.e(e.toString());
                T.showShort(mContext, "暂停订单失败，请检查网络后重试");
            }

            @Override
            public void onResponse(BaseResponse response) {
                L.e(response.toString());
                if (response.isSuccess()) {
                    // Subscribers receive the edited order only after the pause succeeds, and only
                    // then does the activity close.
                    EventBus.getDefault().post(homeOrder);
                    finish();
                } else {
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }

    /**
     * The parameter is the new status id; the order id comes from homeOrder.
     */
    private void updateOrderStatus(int id) {
        String url = "http://api.example/api/Order/HomeEditStatus?id=" + homeOrder.getId() + "&status=" + id;
        L.e(url);
        OkHttp3ClientManager.postAsyn(mContext, url, "", new OkHttp3MyResultCallback<BaseResponse>() {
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
            }

            @Override
            public void onResponse(BaseResponse response) {
                progress.dismiss();
                L.e(response.toString());
                if (response.isSuccess()) {
                    EventBus.getDefault().post(homeOrder);
                    finish();
                } else {
                    T.showShort(mContext, response.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the price table. Its result feeds setPrice on five of the six fragments, which they
     * presumably use for their amounts.
     */
    private void checkPrice() {
        String url = "http://api.example/api/StoreManage/GetPrices";
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<DataResponse<List<Price>>>() {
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
            }

            @Override
            public void onResponse(DataResponse<List<Price>> response) {
                L.e(response.toString());
                progress.dismiss();
                // The rows may be null; the guard below then leaves all five lists empty.
                prices = response.getRows();
                List<Price> lianShenList = new ArrayList<Price>();
                List<Price> lianTouList = new ArrayList<Price>();
                List<Price> luoMaLianList = new ArrayList<Price>();
                List<Price> aoDiLiLianList = new ArrayList<Price>();
                List<Price> teShuGongYiPinList = new ArrayList<Price>();
                if (prices != null) {
                    for (int i = 0; i < prices.size(); i++) {
                        Price price = prices.get(i);
                        // Routes each price by exact category name. The first branch accepts two
                        // names and the last accepts three. A name matching no branch is dropped,
                        // and no list is built for the sixth fragment.
                        if (price.getCategoryName().equals("帘身") || price.getCategoryName().equals("绑带")) {
                            lianShenList.add(price);
                        } else if (price.getCategoryName().equals("帘头")) {
                            lianTouList.add(price);
                        } else if (price.getCategoryName().equals("罗马帘")) {
                            luoMaLianList.add(price);
                        } else if (price.getCategoryName().equals("奥地利帘")) {
                            aoDiLiLianList.add(price);
                        } else if (price.getCategoryName().equals("抱枕") || price.getCategoryName().equals("飘窗垫") || price.getCategoryName().equals("桌旗")) {
                            teShuGongYiPinList.add(price);
                        }

                    }
                }
                // setPrice is called even when a list is empty, for example when the response had
                // no rows.
                lianShenFragment.setPrice(lianShenList);
                lianTouFragment.setPrice(lianTouList);
                luoMaLianFragment.setPrice(luoMaLianList);
                aoDiLiLianFragment.setPrice(aoDiLiLianList);
                teShuGongYiPinFragment.setPrice(teShuGongYiPinList);
            }
        });
    }

    /**
     * Runs on the main thread, so it can touch views; the event's contents are not read, it only
     * triggers a recalculation of the total.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ComputeMoney money) {
        computeMoney();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so EventBus stops delivering events to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
