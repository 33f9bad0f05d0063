/*
 * Shows a HomeOrder's alteration details read-only. After the base class inflates
 * fragment_chengpinxiugai_detail and binds the views, onCreateView takes the order from the
 * arguments. initView then fills width, height, the Kai and TaoShu values, three radio buttons, a
 * checkbox, the money amount, the remark and the photo grid. The flow matches the other detail
 * fragment but reads the Edit_ fields and the ChengPinXiuGai picture list.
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

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.adapter.OrderDetailPhotoGirdViewAdpater;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.HomeOrderPic;
import com.fenrofen.clothhallapp.view.MyGirdView;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeOrderChengPinXiuGaiDetailFragment extends BaseStoreHomeOrderDetailFragment {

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
    @BindView(R.id.tvXgMoney)
    TextView tvXgMoney;
    @BindView(R.id.tvCpxgRemark)
    TextView tvCpxgRemark;
    @BindView(R.id.gVPhoto)
    MyGirdView gVPhoto;

    OrderDetailPhotoGirdViewAdpater mPhotoAdapter;

    HomeOrder homeOrder;
    /**
     * Always replaced in initView before the adapter sees it.
     */
    List<HomeOrderPic> chengPinXiuGaiPics = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chengpinxiugai_detail;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The arguments must carry a Serializable HomeOrder under "HomeOrder". It is read after
        // super.onCreateView so the views are already bound when initView runs.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();

        return mView;
    }

    private void initView() {

        // Each numeric field, including the money amount below, shows blank when zero and
        // otherwise its value as text.
        tvXghK.setText(homeOrder.getEdit_Width()==0?"":homeOrder.getEdit_Width()+"");
        tvXghG.setText(homeOrder.getEdit_Height()==0?"":homeOrder.getEdit_Height()+"");
        tvXghF.setText(homeOrder.getEdit_Kai()==0?"":homeOrder.getEdit_Kai()+"");
        tvXghT.setText(homeOrder.getEdit_TaoShu()==0?"":homeOrder.getEdit_TaoShu()+"");
        // Each radio button takes its own boolean from the order rather than one shared selector
        // value.
        rbBBD.setChecked(homeOrder.isEdit_BaiBuDai());
        rbNHZ.setChecked(homeOrder.isEdit_NanHanZhe());
        rbDK.setChecked(homeOrder.isEdit_DaKong());
        cbCL.setChecked(homeOrder.isEdit_ChaiLian());
        tvXgMoney.setText(homeOrder.getEdit_Money()==0?"":homeOrder.getEdit_Money()+"");
        tvCpxgRemark.setText(homeOrder.getEdit_Comment());



        // A null or empty picture list becomes a one-item list with a blank HomeOrderPic, so the
        // grid always receives at least one entry. A non-empty list is used as the same object the
        // order holds.
        if(homeOrder.getChengPinXiuGaiPics()==null||homeOrder.getChengPinXiuGaiPics().size()==0){
            chengPinXiuGaiPics = new ArrayList<HomeOrderPic>();
            chengPinXiuGaiPics.add(new HomeOrderPic());
        }else{
            chengPinXiuGaiPics = homeOrder.getChengPinXiuGaiPics();
        }

        mPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(false);
        mPhotoAdapter.setPics(chengPinXiuGaiPics);
        gVPhoto.setAdapter(mPhotoAdapter);



    }
}
