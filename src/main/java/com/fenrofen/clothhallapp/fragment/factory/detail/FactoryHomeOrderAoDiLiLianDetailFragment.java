/*
 * Displays the OdL fields of one HomeOrder. The base class inflates and binds the layout, then
 * onCreateView takes the order from the fragment arguments, and initView copies its width, height,
 * CengNum, option flags, remark and pictures into the views.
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

public class FactoryHomeOrderAoDiLiLianDetailFragment extends BaseFactoryHomeOrderDetailFragment implements View.OnClickListener{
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
    /**
     * Replaced in initView by either the order's own picture list or a placeholder list holding
     * one item.
     */
    List<HomeOrderPic> aoDiLiPics=new ArrayList<>();

    HomeOrder homeOrder;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Needs arguments holding a HomeOrder under the key "HomeOrder"; if there are no
        // arguments, getArguments() returns null and this line throws.
        homeOrder=(HomeOrder)getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }
    private void initView(){
        // A zero width or height is shown as an empty field instead of "0"; any other value is
        // converted to text by string concatenation.
        tvAdlK.setText(homeOrder.getOdL_Width()==0?"":homeOrder.getOdL_Width()+"");
        tvAdlG.setText(homeOrder.getOdL_Height()==0?"":homeOrder.getOdL_Height()+"");
        // Only 1 and 2 select a radio button; any other CengNum value, such as 0, leaves both
        // buttons unchecked.
        if(homeOrder.getOdL_CengNum()==1){
            rbAdlDC.setChecked(true);
        }else if(homeOrder.getOdL_CengNum()==2){
            rbAdlSC.setChecked(true);
        }
        cbAdlLT.setChecked(homeOrder.isOdL_LianTou());
        cbAdlPJ.setChecked(homeOrder.isOdL_PingJie());
        cbAdlHB.setChecked(homeOrder.isOdL_HuaBian());
        cbAdlSX.setChecked(homeOrder.isOdL_ShanXing());
        tvAdlRemark.setText(homeOrder.getOdL_Comment());
        // With a null or empty picture list, one empty HomeOrderPic is added so the grid still
        // gets an item; otherwise the order's own list is handed to the adapter.
        if(homeOrder.getAoDiLiLianPics()==null||homeOrder.getAoDiLiLianPics().size()==0){
            aoDiLiPics=new ArrayList<>();
            aoDiLiPics.add(new HomeOrderPic());
        }else{
            aoDiLiPics=homeOrder.getAoDiLiLianPics();
        }
        mPhotoAdapter=new OrderDetailPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(false);
        mPhotoAdapter.setPics(aoDiLiPics);
        gVPhoto.setAdapter(mPhotoAdapter);

    }
    @Override
    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public int getLayoutId() {
        // This is the layout the base class inflates; it must contain every view id bound above,
        // or binding fails.
        return R.layout.fragment_aodili_detail;
    }
}
