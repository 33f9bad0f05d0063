/*
 * Displays a saved HomeOrder, taken from the fragment arguments under "HomeOrder", in the LianTou
 * detail views. onCreateView calls the base class's onCreateView, on which this class relies for
 * mView and mContext, then reads the order and runs initView. initView copies the order's values
 * into the bound views and hands its picture list to a disabled photo-grid adapter. The only
 * behaviour wired up is a RadioGroup listener that shows the count group or the remark field for
 * the chosen style; it is registered before any button is checked, so the loaded state also sets
 * visibility.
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

public class FactoryHomeOrderLianTouDetailFragment extends BaseFactoryHomeOrderDetailFragment implements View.OnClickListener {

    @BindView(R.id.tvLTlg)
    TextView tvLTlg;
    @BindView(R.id.tvLTz)
    TextView tvLTz;
    @BindView(R.id.tvLTyg)
    TextView tvLTyg;
    @BindView(R.id.rbLtPTTY)
    RadioButton rbLtPTTY;
    @BindView(R.id.rbLtCZ)
    RadioButton rbLtCZ;
    @BindView(R.id.rbLtPP)
    RadioButton rbLtPP;
    @BindView(R.id.rbQT)
    RadioButton rbQT;
    @BindView(R.id.tvQTRemark)
    TextView tvQTRemark;
    @BindView(R.id.rgLianTou)
    RadioGroup rgLianTou;
    @BindView(R.id.rbLtOnlyOneC)
    RadioButton rbLtOnlyOneC;
    @BindView(R.id.rbLtDoubleC)
    RadioButton rbLtDoubleC;
    @BindView(R.id.rbLtThreeC)
    RadioButton rbLtThreeC;
    @BindView(R.id.rgLtCNum)
    RadioGroup rgLtCNum;
    @BindView(R.id.cbLtGC)
    CheckBox cbLtGC;
    @BindView(R.id.tvLtRemark)
    TextView tvLtRemark;
    @BindView(R.id.gVPhoto)
    MyGirdView gVPhoto;
    @BindView(R.id.tvLianTouReset)
    TextView tvLianTouReset;

    HomeOrder homeOrder;
    List<HomeOrderPic> lianTouPics = new ArrayList<>();
    OrderDetailPhotoGirdViewAdpater mPhotoAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Arguments must exist and carry a HomeOrder under this key: a null Bundle throws here,
        // while a missing entry yields null, which throws at the first getter in initView.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }

    private void initView() {
        // Registered before the setChecked calls below because checking a child of a RadioGroup
        // reports through this listener, which sets the initial visibility of rgLtCNum and
        // tvQTRemark. If none of the four flags is true, nothing fires and both keep their layout
        // visibility.
        rgLianTou.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rbLtPP and rbLtPTTY show the count group, rbQT shows only the free-text remark,
                // and rbLtCZ hides both; any other id leaves visibility as it was.
                switch (checkedId) {
                    case R.id.rbLtPP:
                        rgLtCNum.setVisibility(View.VISIBLE);
                        tvQTRemark.setVisibility(View.GONE);
                        break;
                    case R.id.rbLtCZ:
                        rgLtCNum.setVisibility(View.GONE);
                        tvQTRemark.setVisibility(View.GONE);
                        break;
                    case R.id.rbLtPTTY:
                        rgLtCNum.setVisibility(View.VISIBLE);
                        tvQTRemark.setVisibility(View.GONE);
                        break;
                    case R.id.rbQT:
                        rgLtCNum.setVisibility(View.GONE);
                        tvQTRemark.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // A stored 0 is treated as unset and shown blank; any other value is turned into text by
        // concatenation, e.g. 120 becomes "120".
        tvLTlg.setText(homeOrder.getlT_Left() == 0 ? "" : "" + homeOrder.getlT_Left());
        tvLTz.setText(homeOrder.getlT_MIddle() == 0 ? "" : "" + homeOrder.getlT_MIddle());
        tvLTyg.setText(homeOrder.getlT_Right() == 0 ? "" : "" + homeOrder.getlT_Right());

        // All four buttons are in one RadioGroup, so only one stays checked. A true QiTa flag
        // always wins because rbQT is set last; otherwise the latest true flag in the order
        // TiYuan, ChouZhe, PingPian wins.
        rbLtPTTY.setChecked(homeOrder.islT_TiYuan());
        rbLtCZ.setChecked(homeOrder.islT_ChouZhe());
        rbLtPP.setChecked(homeOrder.islT_PingPian());
        rbQT.setChecked(homeOrder.islT_QiTa());
        tvQTRemark.setText(homeOrder.getlT_QiTaRemark());

        // The count comes from TiYuanNum when TiYuan is set, else from PingPianNum when PingPian
        // is set, and only 1, 2 and 3 map to a button. For example, TiYuan with a count of 2
        // checks rbLtDoubleC, while a count of 0 or 4 leaves none checked.
        if (homeOrder.islT_TiYuan()) {
            if (homeOrder.getlT_TiYuanNum() == 1) {
                rbLtOnlyOneC.setChecked(true);
            } else if (homeOrder.getlT_TiYuanNum() == 2) {
                rbLtDoubleC.setChecked(true);
            } else if (homeOrder.getlT_TiYuanNum() == 3) {
                rbLtThreeC.setChecked(true);
            }
        } else if (homeOrder.islT_PingPian()) {
            if (homeOrder.getlT_PingPianNum() == 1) {
                rbLtOnlyOneC.setChecked(true);
            } else if (homeOrder.getlT_PingPianNum() == 2) {
                rbLtDoubleC.setChecked(true);
            } else if (homeOrder.getlT_PingPianNum() == 3) {
                rbLtThreeC.setChecked(true);
            }
        }

        cbLtGC.setChecked(homeOrder.islT_GaoChuang());

        tvLtRemark.setText(homeOrder.getlT_Comment());

        // A null or empty list is replaced by one blank HomeOrderPic so the grid has a single
        // cell; a non-empty list is used by reference, not copied.
        if (homeOrder.getLianTouPics() != null && homeOrder.getLianTouPics().size() != 0) {
            lianTouPics = homeOrder.getLianTouPics();
        } else {
            lianTouPics = new ArrayList<HomeOrderPic>();
            lianTouPics.add(new HomeOrderPic());
        }
        mPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(false);
        mPhotoAdapter.setPics(lianTouPics);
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
        return R.layout.fragment_liantou_detail;
    }
}
