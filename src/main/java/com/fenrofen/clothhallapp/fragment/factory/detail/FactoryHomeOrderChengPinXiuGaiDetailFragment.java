/*
 * Displays the Edit fields of a HomeOrder passed in the fragment arguments. The base class
 * inflates fragment_chengpinxiugai_detail and binds the views, then initView copies the sizes,
 * option flags, amount and remark into them.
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

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.model.HomeOrder;

public class FactoryHomeOrderChengPinXiuGaiDetailFragment extends BaseFactoryHomeOrderDetailFragment{

    @BindView(R.id.tvXghK)
    TextView tvXghK;
    @BindView(R.id.tvXghG)
    TextView tvXghG;
    @BindView(R.id.tvXghF)
    TextView tvXghF;
    @BindView(R.id.tvXghT)
    TextView tvXghT;
    @BindView(R.id.rbBBD)
    RadioButton rbBBD;
    @BindView(R.id.rbNHZ)
    RadioButton rbNHZ;
    @BindView(R.id.rbDK)
    RadioButton rbDK;
    @BindView(R.id.rgKS)
    RadioGroup rgKS;
    @BindView(R.id.cbCL)
    CheckBox cbCL;
    @BindView(R.id.tvCpxgRemark)
    TextView tvCpxgRemark;
    @BindView(R.id.tvXgMoney)
    TextView tvXgMoney;

    HomeOrder homeOrder;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Needs arguments holding a HomeOrder under "HomeOrder"; initView reads it directly, so it
        // must be present.
        homeOrder=(HomeOrder)getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }
    private void initView(){
        // A zero value becomes empty text, so a width, height, Kai or TaoShu of 0 shows as blank
        // instead of "0".
        tvXghK.setText(homeOrder.getEdit_Width()==0?"":homeOrder.getEdit_Width()+"");
        tvXghG.setText(homeOrder.getEdit_Height()==0?"":homeOrder.getEdit_Height()+"");
        tvXghF.setText(homeOrder.getEdit_Kai()==0?"":homeOrder.getEdit_Kai()+"");
        tvXghT.setText(homeOrder.getEdit_TaoShu()==0?"":homeOrder.getEdit_TaoShu()+"");
        // Each of the three radio buttons is set from its own flag, not through rgKS.
        rbBBD.setChecked(homeOrder.isEdit_BaiBuDai());
        rbNHZ.setChecked(homeOrder.isEdit_NanHanZhe());
        rbDK.setChecked(homeOrder.isEdit_DaKong());
        cbCL.setChecked(homeOrder.isEdit_ChaiLian());
        // The amount follows the same rule: 0 shows as empty text.
        tvXgMoney.setText(homeOrder.getEdit_Money()==0?"":homeOrder.getEdit_Money()+"");
        tvCpxgRemark.setText(homeOrder.getEdit_Comment());
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_chengpinxiugai_detail;
    }
}
