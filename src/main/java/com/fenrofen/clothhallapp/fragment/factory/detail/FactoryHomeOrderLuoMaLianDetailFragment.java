/*
 * Displays a saved HomeOrder's LmL values (width, height, layer count, four option flags, comment
 * and pictures), read from the fragment arguments under "HomeOrder". onCreateView relies on the
 * base class's onCreateView for mView and mContext, then reads the order and runs initView, which
 * copies the values into the bound views. No listeners are attached, so the views only mirror the
 * order as loaded.
 */
package com.fenrofen.clothhallapp.fragment.factory.detail;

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

public class FactoryHomeOrderLuoMaLianDetailFragment extends BaseFactoryHomeOrderDetailFragment implements View.OnClickListener {

    @BindView(R.id.tvLmlReset)
    TextView tvLmlReset;
    @BindView(R.id.tvLmlK)
    TextView tvLmlK;
    @BindView(R.id.tvLmlG)
    TextView tvLmlG;
    @BindView(R.id.rbLmlDC)
    RadioButton rbLmlDC;
    @BindView(R.id.rbLmlSC)
    RadioButton rbLmlSC;
    @BindView(R.id.rgLmlC)
    RadioGroup rgLmlC;
    @BindView(R.id.cbLmlLT)
    CheckBox cbLmlLT;
    @BindView(R.id.cbLmlPJ)
    CheckBox cbLmlPJ;
    @BindView(R.id.cbLmlHB)
    CheckBox cbLmlHB;
    @BindView(R.id.cbLmlSX)
    CheckBox cbLmlSX;
    @BindView(R.id.tvLmlRemark)
    TextView tvLmlRemark;
    @BindView(R.id.gVPhoto)
    MyGirdView gVPhoto;

    HomeOrder homeOrder;
    List<HomeOrderPic> luoMaLianPics = new ArrayList<>();
    OrderDetailPhotoGirdViewAdpater mPhotoAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A null arguments Bundle throws here; a missing entry gives null and throws at the first
        // getter in initView.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }


    private void initView() {
        // Zero counts as unset and is shown blank; e.g. width 0 gives "", width 150 gives "150".
        tvLmlK.setText(homeOrder.getLmL_Width() == 0 ? "" : "" + homeOrder.getLmL_Width());
        tvLmlG.setText(homeOrder.getLmL_Height() == 0 ? "" : "" + homeOrder.getLmL_Height());
        // CengNum 1 checks rbLmlDC and 2 checks rbLmlSC; any other value, such as 0, leaves rgLmlC
        // with neither checked.
        if (homeOrder.getLmL_CengNum() == 1) {
            rbLmlDC.setChecked(true);
        } else if (homeOrder.getLmL_CengNum() == 2) {
            rbLmlSC.setChecked(true);
        }
        cbLmlLT.setChecked(homeOrder.isLmL_LianTou());
        cbLmlPJ.setChecked(homeOrder.isLmL_PingJie());
        cbLmlHB.setChecked(homeOrder.isLmL_HuaBian());
        cbLmlSX.setChecked(homeOrder.isLmL_ShanXing());
        tvLmlRemark.setText(homeOrder.getLmL_Comment());
        // A null or empty list becomes one blank HomeOrderPic so the grid shows a single cell; a
        // non-empty list is used by reference, not copied.
        if (homeOrder.getLuoMaLianPics() != null && homeOrder.getLuoMaLianPics().size() != 0) {
            luoMaLianPics = homeOrder.getLuoMaLianPics();
        } else {
            luoMaLianPics = new ArrayList<HomeOrderPic>();
            luoMaLianPics.add(new HomeOrderPic());
        }
        // The adapter is switched with setEnable(false) and given the list before it is attached
        // to gVPhoto.
        mPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(false);
        mPhotoAdapter.setPics(luoMaLianPics);
        gVPhoto.setAdapter(mPhotoAdapter);
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_luomalian_detail;
    }
}
