/*
 * Shows one HomeOrder's LmL_ fields on a detail screen. onCreateView lets the base class build the
 * view, reads the order from the fragment arguments under the key "HomeOrder", and calls initView.
 * initView copies width, height, layer count, four flags, a comment and a picture list into the
 * bound widgets. Unlike the lT_ screen, no listener here changes any view's visibility.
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

public class StoreHomeOrderLuoMaLianDetailFragment extends BaseStoreHomeOrderDetailFragment implements View.OnClickListener {

    /**
     * Set in onCreateView before initView dereferences it.
     */
    HomeOrder homeOrder;
    @BindView(R.id.tvLmlReset) TextView tvLmlReset;
    @BindView(R.id.tvLmlK) TextView tvLmlK;
    @BindView(R.id.tvLmlG) TextView tvLmlG;
    @BindView(R.id.rbLmlDC) RadioButton rbLmlDC;
    @BindView(R.id.rbLmlSC) RadioButton rbLmlSC;
    @BindView(R.id.rgLmlC) RadioGroup rgLmlC;
    @BindView(R.id.cbLmlLT) CheckBox cbLmlLT;
    @BindView(R.id.cbLmlPJ) CheckBox cbLmlPJ;
    @BindView(R.id.cbLmlHB) CheckBox cbLmlHB;
    @BindView(R.id.cbLmlSX) CheckBox cbLmlSX;
    @BindView(R.id.tvLmlRemark) TextView tvLmlRemark;
    @BindView(R.id.gVPhoto) MyGirdView gVPhoto;

    OrderDetailPhotoGirdViewAdpater mPhotoAdapter;
    /**
     * Replaced in initView in every case, so this initial empty list is never handed to the
     * adapter.
     */
    List<HomeOrderPic> luoMaLianPics = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // Missing arguments, or no "HomeOrder" entry, ends in a NullPointerException here or in
        // initView.
        homeOrder = (HomeOrder)getArguments().getSerializable("HomeOrder");
        initView();
        // Returns the base class's mView field, not a view built in this method.
        return mView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_luomalian_detail;
    }

    @OnClick({})
    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    private void initView(){
        // A stored 0.0 shows as an empty field; 2.0 shows as "2.0".
        tvLmlK.setText(homeOrder.getLmL_Width() == 0.0 ? "" : homeOrder.getLmL_Width()+"");
        tvLmlG.setText(homeOrder.getLmL_Height() == 0.0 ? "" : homeOrder.getLmL_Height()+"");
        // Only counts 1 and 2 check a button; any other value, such as 0 or 3, leaves rgLmlC with
        // nothing checked.
        if (homeOrder.getLmL_CengNum() == 1)
            rbLmlDC.setChecked(true);
        else if (homeOrder.getLmL_CengNum() == 2)
            rbLmlSC.setChecked(true);
        cbLmlLT.setChecked(homeOrder.isLmL_LianTou());
        cbLmlPJ.setChecked(homeOrder.isLmL_PingJie());
        cbLmlHB.setChecked(homeOrder.isLmL_HuaBian());
        cbLmlSX.setChecked(homeOrder.isLmL_ShanXing());
        tvLmlRemark.setText(homeOrder.getLmL_Comment());
        // A null or empty list becomes a single blank HomeOrderPic, so the grid always has at
        // least one cell.
        if (homeOrder.getLuoMaLianPics() != null && homeOrder.getLuoMaLianPics().size() != 0)
            luoMaLianPics = homeOrder.getLuoMaLianPics();
        else {
            luoMaLianPics = new ArrayList<>();
            luoMaLianPics.add(new HomeOrderPic());
        }
        // The adapter gets setEnable(false) and its list before it is set on gVPhoto.
        mPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(false);
        mPhotoAdapter.setPics(luoMaLianPics);
        gVPhoto.setAdapter(mPhotoAdapter);
    }
}
