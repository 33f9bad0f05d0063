/*
 * Shows one HomeOrder's lT_ fields on a detail screen. onCreateView lets the base class build the
 * view, reads the order from the fragment arguments, then calls initView, which copies the order's
 * values into the bound widgets. Inside initView the rgLianTou listener is registered before any
 * button is checked, so the checks made from the order also decide whether rgLtCNum or tvQTRemark
 * is visible. The order's picture list feeds gVPhoto through OrderDetailPhotoGirdViewAdpater.
 */
package com.fenrofen.clothhallapp.fragment.store.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public class StoreHomeOrderLianTouDetailFragment extends BaseStoreHomeOrderDetailFragment implements View.OnClickListener {

    /**
     * Set in onCreateView before initView runs; initView reads it on almost every line, so it must
     * not be null by then.
     */
    HomeOrder homeOrder;

    @BindView(R.id.tvLianTouReset)
    TextView tvLianTouReset;
    @BindView(R.id.tvLTlg) TextView tvLTlg;
    @BindView(R.id.tvLTz) TextView tvLTz;
    @BindView(R.id.tvLTyg) TextView tvLTyg;
    @BindView(R.id.rbLtPTTY) RadioButton rbLtPTTY;
    @BindView(R.id.rbLtCZ) RadioButton rbLtCZ;
    @BindView(R.id.rbLtPP) RadioButton rbLtPP;
    @BindView(R.id.rbQT) RadioButton rbQT;
    @BindView(R.id.tvQTRemark) TextView tvQTRemark;
    @BindView(R.id.rgLianTou) RadioGroup rgLianTou;
    @BindView(R.id.rbLtOnlyOneC) RadioButton rbLtOnlyOneC;
    @BindView(R.id.rbLtDoubleC) RadioButton rbLtDoubleC;
    @BindView(R.id.rbLtThreeC) RadioButton rbLtThreeC;
    @BindView(R.id.rgLtCNum) RadioGroup rgLtCNum;
    @BindView(R.id.cbLtGC) CheckBox cbLtGC;
    @BindView(R.id.tvLtRemark) TextView tvLtRemark;
    @BindView(R.id.gVPhoto) MyGirdView gVPhoto;

    OrderDetailPhotoGirdViewAdpater mPhotoAdapter;
    /**
     * Replaced in initView in every case, so this initial empty list is never handed to the
     * adapter.
     */
    List<HomeOrderPic> lianTouPics = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // The caller must store a HomeOrder under the key "HomeOrder". With no arguments,
        // getArguments() returns null and this line throws; with the key absent, homeOrder is null
        // and initView throws.
        homeOrder = (HomeOrder)getArguments().getSerializable("HomeOrder");
        initView();
        // Returns the base class's mView field, not a view built in this method.
        return mView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_liantou_detail;
    }

    @OnClick({})
    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    private void initView(){
        // Registered before the setChecked calls below, so checking the button stored in the order
        // also fires this listener and sets visibility. If none of the four flags is true, no
        // button is checked and both views keep the visibility the layout gives them.
        rgLianTou.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // rgLtCNum shows only for rbLtPTTY and rbLtPP, the two choices that have a count
                // set further down; tvQTRemark shows only for rbQT.
                switch (id){
                    case R.id.rbLtPTTY:
                        rgLtCNum.setVisibility(View.VISIBLE);
                        tvQTRemark.setVisibility(View.GONE);
                        break;
                    case R.id.rbLtCZ:
                        rgLtCNum.setVisibility(View.GONE);
                        tvQTRemark.setVisibility(View.GONE);
                        break;
                    case R.id.rbLtPP:
                        rgLtCNum.setVisibility(View.VISIBLE);
                        tvQTRemark.setVisibility(View.GONE);
                        break;
                    case R.id.rbQT:
                        rgLtCNum.setVisibility(View.GONE);
                        tvQTRemark.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

        // A stored 0.0 shows as an empty field instead of "0.0"; any other value uses Java's
        // double-to-string form, so 1.5 shows as "1.5".
        tvLTlg.setText(homeOrder.getlT_Left() == 0.0 ? "" : homeOrder.getlT_Left()+"");
        tvLTz.setText(homeOrder.getlT_MIddle() == 0.0 ? "" : homeOrder.getlT_MIddle()+"");
        tvLTyg.setText(homeOrder.getlT_Right() == 0.0 ? "" : homeOrder.getlT_Right()+"");

        // Checking a button in a RadioGroup unchecks the others, so if several flags are true the
        // last one checked in this order wins. setChecked(false) on an unchecked button changes
        // nothing and fires no listener.
        rbLtPTTY.setChecked(homeOrder.islT_TiYuan());
        rbLtCZ.setChecked(homeOrder.islT_ChouZhe());
        rbLtPP.setChecked(homeOrder.islT_PingPian());
        rbQT.setChecked(homeOrder.islT_QiTa());
        tvQTRemark.setText(homeOrder.getlT_QiTaRemark());

        // The count comes from lT_TiYuanNum whenever lT_TiYuan is true, even if lT_PingPian is
        // true as well. Only 1, 2 or 3 check a button, so 0 or 4 leaves all three unchecked.
        if (homeOrder.islT_TiYuan()){
            if (homeOrder.getlT_TiYuanNum() == 1)
                rbLtOnlyOneC.setChecked(true);
            else if (homeOrder.getlT_TiYuanNum() == 2)
                rbLtDoubleC.setChecked(true);
            else if (homeOrder.getlT_TiYuanNum() == 3)
                rbLtThreeC.setChecked(true);
        }
        else if (homeOrder.islT_PingPian()) {
            if (homeOrder.getlT_PingPianNum() == 1)
                rbLtOnlyOneC.setChecked(true);
            else if (homeOrder.getlT_PingPianNum() == 2)
                rbLtDoubleC.setChecked(true);
            else if (homeOrder.getlT_PingPianNum() == 3)
                rbLtThreeC.setChecked(true);
        }

        cbLtGC.setChecked(homeOrder.islT_GaoChuang());
        tvLtRemark.setText(homeOrder.getlT_Comment());
        // A null or empty list is swapped for a one-item list holding a blank HomeOrderPic, so the
        // grid always has at least one cell.
        if (homeOrder.getLianTouPics() != null && homeOrder.getLianTouPics().size() != 0)
            lianTouPics = homeOrder.getLianTouPics();
        else {
            lianTouPics = new ArrayList<>();
            lianTouPics.add(new HomeOrderPic());
        }
        // The adapter gets setEnable(false) and its list before it is set on gVPhoto.
        mPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(false);
        mPhotoAdapter.setPics(lianTouPics);
        gVPhoto.setAdapter(mPhotoAdapter);
    }
}
