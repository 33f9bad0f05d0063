/*
 * Builds the store's "place an order" screen: a ViewPager of six child order pages, kept in step
 * with a row of radio tabs, plus shared header fields and a running total. onCreateView binds the
 * views, registers for EventBus, loads the saved user, builds the pages and fetches the price
 * list, which checkPrice splits by category for five of the pages. Picking a template goes out to
 * ChooseOrderTemplateActivity with request code 20001 and comes back through onActivityResult,
 * which loads that order and pushes it into every page. Submitting checks the header fields and
 * each page's submitVerify, fills the shared homeOrder, asks for confirmation and then posts it;
 * on success resetData swaps in a new HomeOrder everywhere.
 */
package com.fenrofen.clothhallapp.fragment.store;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.Unbinder;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.ChooseOrderTemplateActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMainActivity;
import com.fenrofen.clothhallapp.adapter.MyViewPagerAdapter;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.fragment.store.add.StoreAddHomeOrderAoDiLiLianFragment;
import com.fenrofen.clothhallapp.fragment.store.add.StoreAddHomeOrderChengPinXiuGaiFragment;
import com.fenrofen.clothhallapp.fragment.store.add.StoreAddHomeOrderLianShenFragment;
import com.fenrofen.clothhallapp.fragment.store.add.StoreAddHomeOrderLianTouFragment;
import com.fenrofen.clothhallapp.fragment.store.add.StoreAddHomeOrderLuoMaLianFragment;
import com.fenrofen.clothhallapp.fragment.store.add.StoreAddHomeOrderTeShuGongYiPinFragment;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.BaseResponse;
import com.fenrofen.clothhallapp.model.ComputeMoney;
import com.fenrofen.clothhallapp.model.DataResponse;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.OrderStatus;
import com.fenrofen.clothhallapp.model.OrderTemplate;
import com.fenrofen.clothhallapp.model.Price;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.DateFormatUtil;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreNewOrderFragment extends Fragment implements View.OnClickListener {
    /**
     * Host activity, cast in onAttach, so this fragment can only be attached to a
     * StoreMainActivity; any other host throws ClassCastException.
     */
    StoreMainActivity mActivity;
    Context mContext;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.imgScanBarcodeBar)
    ImageView imgScanBarcodeBar;
    @BindView(R.id.etCommunityName)
    EditText etCommunityName;
    @BindView(R.id.etHouseName)
    EditText etHouseName;
    @BindView(R.id.etUseClothNameMain)
    EditText etUseClothNameMain;
    @BindView(R.id.etUseClothNameSecond)
    EditText etUseClothNameSecond;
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
    @BindView(R.id.rgTablayout)
    RadioGroup rgTablayout;
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    @BindView(R.id.btnCompute)
    Button btnCompute;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.tvOrderTemplateName)
    TextView tvOrderTemplateName;

    private View mView;
    Unbinder unbinder;
    MyProgressDialog progress;
    User user;
    MyViewPagerAdapter mAdapter;
    Gson gson = new Gson();
    /**
     * The six pages are created once per fragment instance and survive view re-creation, so their
     * state and the references used by computeMoney and submit stay the same objects.
     */
    StoreAddHomeOrderLianShenFragment lianShenFragment = new StoreAddHomeOrderLianShenFragment();
    StoreAddHomeOrderLianTouFragment lianTouFragment = new StoreAddHomeOrderLianTouFragment();
    StoreAddHomeOrderLuoMaLianFragment luoMaLianFragment = new StoreAddHomeOrderLuoMaLianFragment();
    StoreAddHomeOrderAoDiLiLianFragment aoDiLiLianFragment = new StoreAddHomeOrderAoDiLiLianFragment();
    StoreAddHomeOrderTeShuGongYiPinFragment teShuGongYiPinFragment = new StoreAddHomeOrderTeShuGongYiPinFragment();
    StoreAddHomeOrderChengPinXiuGaiFragment chengPinXiuGaiFragment = new StoreAddHomeOrderChengPinXiuGaiFragment();
    /**
     * Page order here must match the tab indexes 0–5 used by both listeners in initView.
     */
    List<Fragment> fragments=new ArrayList<>();
    //所有价格
    public List<Price> prices =new ArrayList<>();
    /**
     * Last template chosen; sent back to the chooser as its starting value and cleared by
     * resetData.
     */
    OrderTemplate template;
    /**
     * The order being edited, shared with every page; it is replaced when a template's order loads
     * and again after a successful submit.
     */
    HomeOrder homeOrder = new HomeOrder();
    Intent intent;
    /**
     * Records the host on API 23 and later, where the framework calls this overload.
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (StoreMainActivity) context;
        mContext = context;
    }

    /**
     * 6.0以下使用
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        // Below API 23 only this overload runs, so it sets the same two fields; the version check
        // stops it from assigning them a second time on newer devices.
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            mContext = activity;
            mActivity = (StoreMainActivity) activity;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order of steps matters: views must be bound before initView and checkPrice touch
        // them, and the progress dialog must exist before any request's onBefore shows it.
        super.onCreateView(inflater, container, savedInstanceState);
        mView=inflater.inflate(R.layout.fragment_new_store_order,container,false);
        unbinder = ButterKnife.bind(this, mView);
        progress = MyProgressDialog.createDialog(mContext);
        EventBus.getDefault().register(this);
        // The logged-in user is read from shared preferences under "UserSp"; submit later reads
        // its store id and user id.
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {}.getType());
        initView();
        checkPrice();
        return mView;
    }

    private void initView() {
        tvTitle.setText("我要下单");
        btnBack.setVisibility(View.GONE);
        // Cleared because the list is a field that outlives the view; without this, a re-created
        // view would add all six pages a second time.
        fragments.clear();
        // One Bundle carrying the current homeOrder is handed to all six pages as their arguments.
        Bundle bundle=new Bundle();
        bundle.putSerializable("HomeOrder",homeOrder);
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
        mAdapter=new MyViewPagerAdapter(getChildFragmentManager());
        mAdapter.setFragments(fragments);
        // A limit of 6 is more than the five neighbours any page can have, so no page's view is
        // torn down while off screen, and the getMoney, submitVerify and updateData calls can
        // reach every page.
        myViewPager.setOffscreenPageLimit(6);
        myViewPager.setAdapter(mAdapter);
        // Maps each tab id to its page index; an unknown id leaves the pager where it is.
        rgTablayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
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
        // Keeps the tabs in step when the user swipes. Checking a tab calls setCurrentItem with
        // the page already shown, which does not fire onPageSelected again, so the two listeners
        // do not loop.
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position){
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

        // Runs after both listeners are attached, so the first tab shows as selected and the pager
        // sits on page 0.
        rbTabItemLianShen.setChecked(true);
    }
    private void submit(){
        // Posts homeOrder as JSON. The progress dialog shows in onBefore and is dismissed on
        // either error or response.
        L.e("http://api.example/api/Order/HomeAdd");
        L.e(gson.toJson(homeOrder));
        OkHttp3ClientManager.postAsyn(mContext, "http://api.example/api/Order/HomeAdd", gson.toJson(homeOrder), new OkHttp3MyResultCallback<BaseResponse>() {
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
                // Only a successful response clears the form; the server's message is toasted
                // either way, while a network error shows no message.
                if (response.isSuccess()) {
                    resetData();
                }
                T.showShort(mContext,response.getMsg());
            }
        });
    }

    private void computeMoney() {
        // The numbers are added left to right before the trailing "" turns the result into text.
        // For example, pages worth 100 and 50 with the rest at 0 show a total of 150, not the
        // joined text 10050.
        tvMoney.setText(lianShenFragment.getMoney()+lianTouFragment.getMoney()+luoMaLianFragment.getMoney()+
                aoDiLiLianFragment.getMoney()+teShuGongYiPinFragment.getMoney()+chengPinXiuGaiFragment.getMoney()+"");
    }
    /**
     * ButterKnife routes clicks on the template name, compute and submit views here.
     */
    @OnClick({R.id.tvOrderTemplateName,R.id.btnCompute,R.id.btnSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvOrderTemplateName:
                // This local Intent hides the field of the same name. The current template goes
                // along as the chooser's starting value, and 20001 is the request code
                // onActivityResult checks for.
                Intent intent=new Intent(mContext, ChooseOrderTemplateActivity.class);
                intent.putExtra("OrderTemplate",template);
                startActivityForResult(intent,20001);
                break;
            case R.id.btnCompute:
                computeMoney();
                break;
            case R.id.btnSubmit:
                // Checks run in a fixed order: community name, main cloth name, then each page in
                // tab order. The first failure stops the submit; the pages' own submitVerify is
                // what reports their errors.
                if (TextUtils.isEmpty(etCommunityName.getText())){
                    T.showShort(mContext,"请输入小区名称");
                    return;
                }
                if (TextUtils.isEmpty(etUseClothNameMain.getText())){
                    T.showShort(mContext,"请输入用布主布名称");
                    return;
                }
                if (!lianShenFragment.submitVerify()){
                    return;
                }
                if (!lianTouFragment.submitVerify()){
                    return;
                }
                if (!luoMaLianFragment.submitVerify()){
                    return;
                }
                if (!aoDiLiLianFragment.submitVerify()){
                    return;
                }
                if (!teShuGongYiPinFragment.submitVerify()){
                    return;
                }
                if (!chengPinXiuGaiFragment.submitVerify()){
                    return;
                }
                // Refreshes the displayed total so it matches the money stored on the order below.
                computeMoney();
                //订单状态
                OrderStatus orderStatus= Utils.findOrderStatus(MyApplication.getInstance().getOrderStatuses(),"取货");
                homeOrder.setStatus(orderStatus.getId());
                homeOrder.setStatuStr(orderStatus.getName());
                homeOrder.setStoreId(user.getStoreId());
                homeOrder.setAreaName(etCommunityName.getText().toString());
                homeOrder.setRoomName(etHouseName.getText().toString());
                // The cloth names are joined with a comma, for example "A" and "B" become "A,B",
                // and an empty second field gives just "A". checkHomeOrderById splits on that
                // comma to fill the two fields back in.
                homeOrder.setClothName(etUseClothNameMain.getText().toString()+(TextUtils.isEmpty(etUseClothNameSecond.getText())?"":","+etUseClothNameSecond.getText().toString()));
                homeOrder.setCreateUserId(user.getId());
                homeOrder.setDateCreated(DateFormatUtil.getCurrentTime());
                // The take-goods date comes from DateFormatUtil.getDateAfter applied to the
                // current date with 5, then formatted by DateToStr.
                homeOrder.setTakeGoodDate(DateFormatUtil.DateToStr(DateFormatUtil.getDateAfter(new Date(),5)));
                // The same six-page sum as computeMoney, stored on the order and shown in the
                // confirmation text.
                homeOrder.setMoney(lianShenFragment.getMoney()
                        +lianTouFragment.getMoney()
                        +luoMaLianFragment.getMoney()
                        +aoDiLiLianFragment.getMoney()
                        +teShuGongYiPinFragment.getMoney()
                        +chengPinXiuGaiFragment.getMoney());
                // The dialog is created not cancelable (false); the cancel button only closes it.
                final DialogPublic dialogPublic= DialogPublic.showDialog(mContext,"你的订单总金额为："+homeOrder.getMoney()+",确定要下单吗？",false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                    }
                });
                // This button confirms: it closes the dialog and only then sends the order.
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                        submit();
                    }
                });
                dialogPublic.show();
                break;
        }
    }

    // Recomputes the total when a ComputeMoney event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ComputeMoney event){
        // ThreadMode.MAIN delivers on the UI thread, which the setText in computeMoney needs.
        // Registration lasts from onCreateView to onDestroyView, so events are not received while
        // there is no view.
        computeMoney();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored before data is touched, since data may then be
        // null.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 20001) {
            template = (OrderTemplate) data.getSerializableExtra("OrderTemplate");
            // A missing template extra leaves the current template and form as they are.
            if (template!=null){
                tvOrderTemplateName.setText(template.getName());
                checkHomeOrderById(template.getHomeOrderId());
            }

        }
    }

    private void checkHomeOrderById(int homeOrderId) {
        // Loads a full order by id. Its onResponse replaces homeOrder with the loaded object, so a
        // later submit sends that object after overwriting the header fields, status, dates and
        // money.
        String url = "http://api.example/api/Order/GetHomeOrderById?id=" + homeOrderId;
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext, url, new OkHttp3MyResultCallback<HomeOrder>() {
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
                progress.dismiss();
            }

            @Override
            public void onResponse(HomeOrder response) {
                L.e(String.valueOf(response));
                progress.dismiss();
                if (response!=null){
                    homeOrder = response;
                    etCommunityName.setText(homeOrder.getAreaName());
                    etHouseName.setText(homeOrder.getRoomName());
                    // Undoes the comma join done at submit: "A,B" fills main with A and second
                    // with B, while "A" fills only the main field.
                    String[] clothName=homeOrder.getClothName().split(",");
                    etUseClothNameMain.setText(clothName[0]);
                    if (clothName.length>1){
                        etUseClothNameSecond.setText(clothName[1]);
                    }
                    // Each page receives the new homeOrder object, because the Bundle from
                    // initView still holds the one that was replaced.
                    lianShenFragment.updateData(homeOrder);
                    lianTouFragment.updateData(homeOrder);
                    luoMaLianFragment.updateData(homeOrder);
                    aoDiLiLianFragment.updateData(homeOrder);
                    teShuGongYiPinFragment.updateData(homeOrder);
                    chengPinXiuGaiFragment.updateData(homeOrder);
                    // Shows the money stored on the loaded order rather than summing the pages.
                    tvMoney.setText(""+homeOrder.getMoney());
                }

            }
        });
    }
    /**
     * Clears only the four header fields; the pages are cleared separately in resetData.
     */
    private void resetMainOrder(){
        etCommunityName.setText("");
        etHouseName.setText("");
        etUseClothNameMain.setText("");
        etUseClothNameSecond.setText("");
    }
    private void resetData(){
        // A new object is created, rather than the submitted one being cleared, and that same new
        // object is passed to every page so they all share it again.
        homeOrder = new HomeOrder();
        resetMainOrder();
        lianShenFragment.resetHomeOrder(homeOrder);
        lianTouFragment.resetHomeOrder(homeOrder);
        luoMaLianFragment.resetHomeOrder(homeOrder);
        // This page's reset method is named resetHome, unlike the other five.
        aoDiLiLianFragment.resetHome(homeOrder);
        teShuGongYiPinFragment.resetHomeOrder(homeOrder);
        chengPinXiuGaiFragment.resetHomeOrder(homeOrder);
        tvMoney.setText("");
        // Clearing the template means the next visit to the chooser starts with no selection.
        template = null;
        tvOrderTemplateName.setText("");
    }

    /**
     * 获取所有价格
     */
    private void checkPrice() {
        // Runs once per view creation. Each price is sent only to the page whose category it
        // matches.
        L.e("http://api.example/api/StoreManage/GetPrices");
        OkHttp3ClientManager.getAsyn(mContext, "http://api.example/api/StoreManage/GetPrices", new OkHttp3MyResultCallback<DataResponse<List<Price>>>() {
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
                // The public prices field is replaced by the server's rows, which may be null; the
                // loop is skipped in that case, and every page still receives an empty list.
                prices = response.getRows();
                List<Price> lianShenPrices=new ArrayList<>();
                List<Price> lianTouPrices=new ArrayList<>();
                List<Price> luoMaLianPrices=new ArrayList<>();
                List<Price> aoDiLiLianPrices=new ArrayList<>();
                List<Price> teShuGongYiPinPrices=new ArrayList<>();
                if (prices!=null){
                    for (int i = 0; i < prices.size(); i++) {
                        Price price = prices.get(i);
                        // Category names are compared exactly. "帘身" and "绑带" both go to the first
                        // page, and the three names "抱枕", "飘窗垫" and "桌旗" go to the fifth. A price
                        // with any other category is dropped.
                        if (price.getCategoryName().equals("帘身")||price.getCategoryName().equals("绑带")){
                            lianShenPrices.add(price);
                        }else if (price.getCategoryName().equals("帘头")){
                            lianTouPrices.add(price);
                        }else if (price.getCategoryName().equals("罗马帘")){
                            luoMaLianPrices.add(price);
                        }else if (price.getCategoryName().equals("奥地利帘")){
                            aoDiLiLianPrices.add(price);
                        }else if (price.getCategoryName().equals("抱枕")||
                                price.getCategoryName().equals("飘窗垫")||
                                price.getCategoryName().equals("桌旗")){
                            teShuGongYiPinPrices.add(price);
                        }
                    }
                }
                // Only five pages get prices; the sixth page has no setPrice call here.
                lianShenFragment.setPrice(lianShenPrices);
                lianTouFragment.setPrice(lianTouPrices);
                luoMaLianFragment.setPrice(luoMaLianPrices);
                aoDiLiLianFragment.setPrice(aoDiLiLianPrices);
                teShuGongYiPinFragment.setPrice(teShuGongYiPinPrices);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView. Without it, the next onCreateView would
        // register this object again, which EventBus rejects with an exception, and events would
        // keep reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        // Releases the ButterKnife view bindings, so bound views must not be touched after this,
        // including from network callbacks that arrive late.
        unbinder.unbind();
    }
}
