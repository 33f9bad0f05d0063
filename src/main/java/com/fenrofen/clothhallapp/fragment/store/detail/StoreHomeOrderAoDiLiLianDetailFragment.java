/*
 * Shows one home order's details read-only. onCreateView lets the base class inflate
 * fragment_aodili_detail and bind the views, then reads the HomeOrder passed in the arguments.
 * initView copies its width, height, layer count, four option flags, remark and photo list into
 * those views. The photo grid receives a list that always has at least one entry.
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

public class StoreHomeOrderAoDiLiLianDetailFragment extends BaseStoreHomeOrderDetailFragment implements View.OnClickListener {

    @BindView(R.id.tvAdlReset)
    TextView tvAdlReset;
    @BindView(R.id.tvAdlK)
    TextView tvAdlK;
    @BindView(R.id.tvAdlG)
    TextView tvAdlG;
    @BindView(R.id.rbAdlDC)
    RadioButton rbAdlDC;
    @BindView(R.id.rbAdlSC)
    RadioButton rbAdlSC;
    @BindView(R.id.rgAdlC)
    RadioGroup rgAdlC;
    @BindView(R.id.cbAdlLT)
    CheckBox cbAdlLT;
    @BindView(R.id.cbAdlPJ)
    CheckBox cbAdlPJ;
    @BindView(R.id.cbAdlHB)
    CheckBox cbAdlHB;
    @BindView(R.id.cbAdlSX)
    CheckBox cbAdlSX;
    @BindView(R.id.tvAdlRemark)
    TextView tvAdlRemark;
    @BindView(R.id.gVPhoto)
    MyGirdView gVPhoto;

    OrderDetailPhotoGirdViewAdpater mPhotoAdapter;
    HomeOrder homeOrder;
    /**
     * Replaced in initView on every view creation, so this initial empty list is never the one
     * given to the adapter.
     */
    List<HomeOrderPic> aoDiLiPics = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_aodili_detail;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Requires arguments holding a Serializable HomeOrder under the key "HomeOrder". This runs
        // after super.onCreateView so the bound views exist when initView uses them.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }

    private void initView() {
        // A zero width or height is shown as an empty field rather than "0"; any other value
        // becomes text by concatenation with an empty string.
        tvAdlK.setText(homeOrder.getOdL_Width()==0?"":homeOrder.getOdL_Width()+"");
        tvAdlG.setText(homeOrder.getOdL_Height()==0?"":homeOrder.getOdL_Height()+"");
        // A layer count of 1 checks rbAdlDC and 2 checks rbAdlSC; any other value checks neither
        // and leaves the group as the layout defines it.
        if(homeOrder.getOdL_CengNum()==1)rbAdlDC.setChecked(true);
        else if(homeOrder.getOdL_CengNum()==2)rbAdlSC.setChecked(true);
        cbAdlLT.setChecked(homeOrder.isOdL_LianTou());
        cbAdlPJ.setChecked(homeOrder.isOdL_PingJie());
        cbAdlHB.setChecked(homeOrder.isOdL_HuaBian());
        cbAdlSX.setChecked(homeOrder.isOdL_ShanXing());
        tvAdlRemark.setText(homeOrder.getOdL_Comment());


        // With no pictures, whether the list is null or empty, the grid gets a one-item list
        // holding a blank HomeOrderPic instead of nothing. Otherwise the field refers to the same
        // list object the order returned.
        if(homeOrder.getAoDiLiLianPics()==null||homeOrder.getAoDiLiLianPics().size()==0){
            aoDiLiPics = new ArrayList<HomeOrderPic>();
            aoDiLiPics.add(new HomeOrderPic());
        }else{
            aoDiLiPics = homeOrder.getAoDiLiLianPics();
        }

        mPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(false);
        mPhotoAdapter.setPics(aoDiLiPics);
        gVPhoto.setAdapter(mPhotoAdapter);


    }

    @OnClick({})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
         }
    }
}
