/*
 * Shows one home order's detail on screen. It reads a HomeOrder from the fragment arguments,
 * copies its fields into text views, radio buttons and check boxes, and shows its pictures in a
 * grid. onCreateView makes the base-class call, then initView attaches the listeners that show or
 * hide the remark and number rows and sets up the photo adapter, and only then does setData set
 * the checked states. Because of that order, setting those states fires the listeners and the
 * dependent rows match the order. homeOrder is the shared state that every step reads.
 */
package com.fenrofen.clothhallapp.fragment.store.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.adapter.OrderDetailPhotoGirdViewAdpater;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.HomeOrderPic;
import com.fenrofen.clothhallapp.view.MyGirdView;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeOrderLianShenDetailFragment extends BaseStoreHomeOrderDetailFragment implements View.OnClickListener{

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lianshen_detail;
    }

    @BindView(R.id.tvLianShenReset)
    TextView tvLianShenReset;
    @BindView(R.id.tvLianShenK)
    TextView tvLianShenK;
    @BindView(R.id.tvLianShenG)
    TextView tvLianShenG;
    @BindView(R.id.tvLianShenKF)
    TextView tvLianShenKF;
    @BindView(R.id.tvUseClothCount)
    TextView tvUseClothCount;
    @BindView(R.id.tvSuitCount)
    TextView tvSuitCount;
    @BindView(R.id.rbBBD)
    RadioButton rbBBD;
    @BindView(R.id.rbNHZ)
    RadioButton rbNHZ;
    @BindView(R.id.rbDK)
    RadioButton rbDK;
    @BindView(R.id.rbQT)
    RadioButton rbQT;
    @BindView(R.id.tvQTRemark)
    TextView tvQTRemark;
    @BindView(R.id.rgLS)
    RadioGroup rgLS;
    @BindView(R.id.cbHQ)
    CheckBox cbHQ;
    @BindView(R.id.layoutHQ)
    LinearLayout layoutHQ;
    @BindView(R.id.cbWT)
    CheckBox cbWT;
    @BindView(R.id.layoutWTNum)
    LinearLayout layoutWTNum;
    @BindView(R.id.tvWTNum)
    TextView tvWTNum;
    @BindView(R.id.cbRB)
    CheckBox cbRB;
    @BindView(R.id.cbDX)
    CheckBox cbDX;
    @BindView(R.id.cbJCB)
    CheckBox cbJCB;
    @BindView(R.id.cbSYP)
    CheckBox cbSYP;
    @BindView(R.id.cbSP)
    CheckBox cbSP;
    @BindView(R.id.tvSPNum)
    TextView tvSPNum;
    @BindView(R.id.layoutSPNum)
    LinearLayout layoutSPNum;
    @BindView(R.id.cbHP)
    CheckBox cbHP;
    @BindView(R.id.tvHPNum)
    TextView tvHPNum;
    @BindView(R.id.layoutHPNum)
    LinearLayout layoutHPNum;
    @BindView(R.id.cbJGB)
    CheckBox cbJGB;
    @BindView(R.id.tvJFBNum)
    TextView tvJFBNum;
    @BindView(R.id.layoutJFBNum)
    LinearLayout layoutJFBNum;
    @BindView(R.id.cbJHB)
    CheckBox cbJHB;
    @BindView(R.id.tvJHBNum)
    TextView tvJHBNum;
    @BindView(R.id.layoutJHBNum)
    LinearLayout layoutJHBNum;
    @BindView(R.id.tvBangDaiReset)
    TextView tvBangDaiReset;
    @BindView(R.id.rbBDPT)
    RadioButton rbBDPT;
    @BindView(R.id.rbBDHDJ)
    RadioButton rbBDHDJ;
    @BindView(R.id.rbBDGBGD)
    RadioButton rbBDGBGD;
    @BindView(R.id.rbBDGD)
    RadioButton rbBDGD;
    @BindView(R.id.rgBD)
    RadioGroup rgBD;
    @BindView(R.id.tvBDNum)
    TextView tvBDNum;
    @BindView(R.id.gVPhoto)
    MyGirdView gVPhoto;
    @BindView(R.id.tvLsRemark)
    TextView tvLsRemark;

    /**
     * The order being shown, taken from the arguments in onCreateView; initView and setData both
     * dereference it, so it must be set before either runs.
     */
    HomeOrder homeOrder;
    /**
     * This initial empty list is always replaced in initView, either by the order's own picture
     * list or by a one-element list.
     */
    List<HomeOrderPic> lianShenPics = new ArrayList<>();
    /**
     * Created in initView with mContext and handed lianShenPics before it becomes the grid's
     * adapter.
     */
    OrderDetailPhotoGirdViewAdpater mPhotoAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView and mContext are not assigned in this class; the returned view and the adapter's
        // context are whatever this base-class call leaves in them, so it has to run first.
        super.onCreateView(inflater, container, savedInstanceState);
        // The arguments must hold a HomeOrder under the key "HomeOrder": with no bundle this line
        // throws a NullPointerException, and with no such entry homeOrder is null and initView
        // throws at its first read.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        // initView must come before setData, because CompoundButton and RadioGroup notify only
        // listeners already attached; reversed, the remark and number rows would keep their layout
        // visibility whatever the order says.
        initView();
        setData();
        return mView;
    }

    private void initView() {
        // Only rbQT shows tvQTRemark; the other three buttons hide it. setData checks BBD, NHZ,
        // DK, then QT, so the last one set true stays checked in the group, e.g. islS_BaiBuDai and
        // islS_QiTa both true ends with rbQT checked and the remark shown.
        rgLS.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rbDK:
                        tvQTRemark.setVisibility(View.GONE);
                        break;
                    case R.id.rbNHZ:
                    case R.id.rbBBD:
                        tvQTRemark.setVisibility(View.GONE);
                        break;
                    case R.id.rbQT:
                        tvQTRemark.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Unlike the three number rows below, this row uses GONE, so when unchecked it gives up
        // its space instead of leaving a blank gap.
        cbWT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                layoutWTNum.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        // INVISIBLE keeps the row's space, so toggling the box does not shift the rows beneath it.
        cbSP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                layoutSPNum.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            }
        });
        cbHP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                layoutHPNum.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            }
        });
        cbJGB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                layoutJFBNum.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            }
        });
        cbJHB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                layoutJHBNum.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // A null or empty list is replaced by a list holding one blank HomeOrderPic, so the
        // adapter is never given an empty list; otherwise the list returned by the order is used
        // directly.
        if(homeOrder.getLianShenPics() == null || homeOrder.getLianShenPics().size() == 0){
            lianShenPics = new ArrayList<>();
            lianShenPics.add(new HomeOrderPic());
        }else{
            lianShenPics = homeOrder.getLianShenPics();
        }
        mPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(false);
        mPhotoAdapter.setPics(lianShenPics);
        gVPhoto.setAdapter(mPhotoAdapter);
    }

    private void setData() {
        // String fields show "" when null; counts below show "" when 0, so a zero count and an
        // unset one look the same, while e.g. getlS_Kai() of 3 shows "3".
        tvLianShenK.setText(homeOrder.getlS_Width() == null ? "" : homeOrder.getlS_Width());
        tvLianShenG.setText(homeOrder.getlS_Height() == null ? "" : homeOrder.getlS_Height());
        tvLianShenKF.setText(homeOrder.getlS_Kai() == 0 ? "" : "" + homeOrder.getlS_Kai());
        tvUseClothCount.setText(homeOrder.getlS_YongBuNum() == 0 ? "" : "" + homeOrder.getlS_YongBuNum());
        tvSuitCount.setText(homeOrder.getlS_TaoShu() == 0 ? "" : "" + homeOrder.getlS_TaoShu());
        rbBBD.setChecked(homeOrder.islS_BaiBuDai());
        rbNHZ.setChecked(homeOrder.islS_NanHanZhe());
        rbDK.setChecked(homeOrder.islS_DaKong());
        rbQT.setChecked(homeOrder.islS_QiTa());
        tvQTRemark.setText(homeOrder.getlS_QiTaRemark());
        cbHQ.setChecked(homeOrder.islS_HanQuan());
        // cbWT has the listener from initView: true fires it and shows layoutWTNum, while false on
        // an already unchecked box fires nothing, so the row keeps its layout visibility. cbHQ
        // above has no listener, so layoutHQ never changes here.
        cbWT.setChecked(homeOrder.islS_WaiTie());
        // Unlike the other counts, this one has no zero check and shows "0" for zero.
        tvWTNum.setText("" + homeOrder.getlS_WaiTieNum());
        cbRB.setChecked(homeOrder.islS_RongBu());
        cbDX.setChecked(homeOrder.islS_DingXin());
        cbJCB.setChecked(homeOrder.islS_JiaChenBu());
        cbSYP.setChecked(homeOrder.islS_ShuangYanPi());
        // SP, HP, JGB and JHB work like cbWT: a true flag fires the listener and makes the
        // matching number row visible.
        cbSP.setChecked(homeOrder.islS_ShuPin());
        tvSPNum.setText(homeOrder.getlS_ShuPinNum() == 0 ? "" : "" + homeOrder.getlS_ShuPinNum());
        cbHP.setChecked(homeOrder.islS_HengPin());
        tvHPNum.setText(homeOrder.getlS_HengPinNum() == 0 ? "" : "" + homeOrder.getlS_HengPinNum());
        cbJGB.setChecked(homeOrder.islS_JiaFeiBian());
        tvJFBNum.setText(homeOrder.getlS_JiaFeiBianNum() == 0 ? "" : "" + homeOrder.getlS_JiaFeiBianNum());
        cbJHB.setChecked(homeOrder.islS_JiaHuaBian());
        tvJHBNum.setText(homeOrder.getlS_JiaHuaBianNum() == 0 ? "" : "" + homeOrder.getlS_JiaHuaBianNum());
        // The style must equal one of the four literals exactly; null or any other value leaves
        // every rgBD button unchecked, and since rgBD has no listener nothing else changes.
        if(homeOrder.getlS_BangDaiStyle() != null){
            if(homeOrder.getlS_BangDaiStyle().equals("普通")){
                rbBDPT.setChecked(true);
            }else if(homeOrder.getlS_BangDaiStyle().equals("蝴蝶结")){
                rbBDHDJ.setChecked(true);
            }else if(homeOrder.getlS_BangDaiStyle().equals("滚边挂带")){
                rbBDGBGD.setChecked(true);
            }else if(homeOrder.getlS_BangDaiStyle().equals("挂带")){
                rbBDGD.setChecked(true);
            }
        }

        tvBDNum.setText(homeOrder.getlS_BangDaiNum() == 0 ? "" : "" + homeOrder.getlS_BangDaiNum());
        tvLsRemark.setText(homeOrder.getlS_Comment());
    }

    @OnClick({})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLianShenReset:
                break;
        }
    }
}
