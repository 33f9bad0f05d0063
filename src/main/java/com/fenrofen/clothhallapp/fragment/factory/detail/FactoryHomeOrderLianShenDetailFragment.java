/*
 * Shows one order's lianshen details read-only. The order arrives as a serialized HomeOrder in the
 * fragment arguments, and its values are copied into bound text views, radio buttons, check boxes
 * and a photo grid. onCreateView reads the order, initView then registers visibility listeners and
 * builds the photo adapter, and setData fills the views. Because the listeners exist before
 * setData runs, checking buttons from the order's flags also shows or hides the related remark and
 * count rows. Nothing here writes values back to the order.
 */
package com.fenrofen.clothhallapp.fragment.factory.detail;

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

/*

工厂的连身详情

* */
public class FactoryHomeOrderLianShenDetailFragment extends BaseFactoryHomeOrderDetailFragment implements View.OnClickListener {

    /**
     * Set once in onCreateView from the arguments; initView and setData both dereference it
     * without a null check.
     */
    HomeOrder homeOrder;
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

    @BindView(R.id.layoutHQ)
    LinearLayout layoutHQ;

    @BindView(R.id.cbHQ)
    CheckBox cbHQ;

    @BindView(R.id.cbWT)
    CheckBox cbWT;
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
    @BindView(R.id.layoutWTNum)
    LinearLayout layoutWTNum;

    OrderDetailPhotoGirdViewAdpater mPhotoAdapter;

    /**
     * Starts empty, but initView always replaces it, either with a one-item placeholder list or
     * with the order's own list object, which is assigned and not copied.
     */
    List<HomeOrderPic> lianShenPics = new ArrayList<>();

    LinearLayout layoutSJNum;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lianshen_detail;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base call comes first; mView, returned at the end, is inherited and never assigned
        // in this method.
        super.onCreateView(inflater, container, savedInstanceState);

        // Needs arguments holding a HomeOrder under the key "HomeOrder"; if no arguments were set,
        // getArguments returns null and this line throws.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");

        // Order matters: the listeners from initView must be registered before setData checks
        // buttons, or the rows they toggle would stay at their layout defaults.
        initView();
        setData();
        return mView;
    }

    private void initView() {
        // Only rbQT shows the free-text remark; the other three choices hide it. When setData
        // checks rbQT, the group passes that change on to this listener.
        rgLS.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbBBD:
                        tvQTRemark.setVisibility(View.GONE);
                        break;
                    case R.id.rbNHZ:
                        tvQTRemark.setVisibility(View.GONE);
                        break;
                    case R.id.rbDK:
                        tvQTRemark.setVisibility(View.GONE);
                        break;
                    case R.id.rbQT:
                        tvQTRemark.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        cbWT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The cbWT count row collapses fully with GONE, while the four count rows below
                // turn INVISIBLE and keep their space in the layout.
                layoutWTNum.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        cbSP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A CheckBox listener fires only when the checked state actually changes, so a
                // false flag in setData leaves this row at the visibility the layout declares.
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

        // A null or empty pic list is replaced by a one-item list holding a blank HomeOrderPic, so
        // the adapter always receives at least one entry.
        if (homeOrder.getLianShenPics() == null || homeOrder.getLianShenPics().size() == 0) {
            lianShenPics = new ArrayList<>();
            lianShenPics.add(new HomeOrderPic());
        } else {
            lianShenPics = homeOrder.getLianShenPics();
        }
        // The adapter has setEnable(false) applied before it receives the list and is attached to
        // the grid.
        mPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(false);
        mPhotoAdapter.setPics(lianShenPics);
        gVPhoto.setAdapter(mPhotoAdapter);
    }

    private void setData() {
        // String sizes fall back to "" when null. The numeric fields below treat 0 as no value: a
        // getlS_Kai() of 3 shows "3", and a 0 leaves the field empty.
        tvLianShenK.setText(homeOrder.getlS_Width() == null ? "" : homeOrder.getlS_Width());
        tvLianShenG.setText(homeOrder.getlS_Height() == null ? "" : homeOrder.getlS_Height());
        tvLianShenKF.setText(homeOrder.getlS_Kai() == 0 ? "" : homeOrder.getlS_Kai() + "");
        tvUseClothCount.setText(homeOrder.getlS_YongBuNum() == 0 ? "" : homeOrder.getlS_YongBuNum() + "");
        tvSuitCount.setText(homeOrder.getlS_TaoShu() == 0 ? "" : homeOrder.getlS_TaoShu() + "");
        // The four flags are applied one after another. Because the RadioGroup keeps only one
        // button checked, if several flags are true the last one applied wins, so rbQT overrides
        // the others.
        rbBBD.setChecked(homeOrder.islS_BaiBuDai());
        rbNHZ.setChecked(homeOrder.islS_NanHanZhe());
        rbDK.setChecked(homeOrder.islS_DaKong());
        rbQT.setChecked(homeOrder.islS_QiTa());
        // The remark text is set whatever the selection; only the rgLS listener decides whether it
        // is visible.
        tvQTRemark.setText(homeOrder.getlS_QiTaRemark());

        cbHQ.setChecked(homeOrder.islS_HanQuan());
        cbWT.setChecked(homeOrder.islS_WaiTie());
        // Concatenating with "" prints the count even when it is 0, unlike the neighbouring count
        // fields.
        tvWTNum.setText("" + homeOrder.getlS_WaiTieNum());
        cbRB.setChecked(homeOrder.islS_RongBu());
        cbDX.setChecked(homeOrder.islS_DingXin());
        cbJCB.setChecked(homeOrder.islS_JiaChenBu());
        cbSYP.setChecked(homeOrder.islS_ShuangYanPi());
        cbSP.setChecked(homeOrder.islS_ShuPin());
        tvSPNum.setText(homeOrder.getlS_ShuPinNum() == 0 ? "" : homeOrder.getlS_ShuPinNum() + "");
        cbHP.setChecked(homeOrder.islS_HengPin());
        tvHPNum.setText(homeOrder.getlS_HengPinNum() == 0 ? "" : homeOrder.getlS_HengPinNum() + "");
        cbJGB.setChecked(homeOrder.islS_JiaFeiBian());
        tvJFBNum.setText(homeOrder.getlS_JiaFeiBianNum() == 0 ? "" : homeOrder.getlS_JiaFeiBianNum() + "");
        cbJHB.setChecked(homeOrder.islS_JiaHuaBian());
        tvJHBNum.setText(homeOrder.getlS_JiaHuaBianNum() == 0 ? "" : homeOrder.getlS_JiaHuaBianNum() + "");

        // A null style leaves all four rgBD buttons unchecked, and so does any string not exactly
        // equal to one of the four compared here. rgBD has no listener, so checking one changes
        // nothing else.
        if (homeOrder.getlS_BangDaiStyle() != null) {
            if (homeOrder.getlS_BangDaiStyle().equals("普通")) {
                rbBDPT.setChecked(true);
            } else if (homeOrder.getlS_BangDaiStyle().equals("蝴蝶结")) {
                rbBDHDJ.setChecked(true);
            } else if (homeOrder.getlS_BangDaiStyle().equals("滚边挂带")) {
                rbBDGBGD.setChecked(true);
            } else if (homeOrder.getlS_BangDaiStyle().equals("挂带")) {
                rbBDGD.setChecked(true);
            }
        }

        tvBDNum.setText(homeOrder.getlS_BangDaiNum() == 0 ? "" : homeOrder.getlS_BangDaiNum() + "");
        // Set directly without a fallback; TextView shows a null text as empty.
        tvLsRemark.setText(homeOrder.getlS_Comment());

    }

    @OnClick({})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
