/*
 * Edits one section of a HomeOrder: width and height fields, a one-or-two layer choice, four
 * option check boxes, a remark and a photo grid. Every input change posts a ComputeMoney event so
 * a listener elsewhere can call getMoney, which prices the selections from the list given to
 * setPrice. submitVerify validates the inputs and copies them into the HomeOrder taken from the
 * arguments or passed to updateData or resetHomeOrder. Photos come from the camera or album
 * through PhotoUtils and are Base64-encoded only at submit. The photo list always keeps a blank
 * HomeOrderPic at its end as the add-photo cell.
 */
package com.fenrofen.clothhallapp.fragment.store.add;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.adapter.EditOrderPhotoGirdViewAdpater;
import com.fenrofen.clothhallapp.model.ComputeMoney;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.HomeOrderPic;
import com.fenrofen.clothhallapp.model.Price;
import com.fenrofen.clothhallapp.util.BitmapUtil;
import com.fenrofen.clothhallapp.util.DateFormatUtil;
import com.fenrofen.clothhallapp.util.PhotoUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.view.MyGirdView;
import com.fenrofen.clothhallapp.view.PublicPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreAddHomeOrderLuoMaLianFragment extends BaseStoreAddHomeOrderFragment implements View.OnClickListener {

    @BindView(R.id.tvLmlReset)
    TextView tvLmlReset;
    @BindView(R.id.etLmlK)
    EditText etLmlK;
    @BindView(R.id.etLmlG)
    EditText etLmlG;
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
    @BindView(R.id.etLmlRemark)
    EditText etLmlRemark;
    @BindView(R.id.gVPhoto)
    MyGirdView gVPhoto;

    EditOrderPhotoGirdViewAdpater mPhotoAdapter;
    /**
     * Price table searched by findPrice; it stays empty until setPrice is called, so every lookup
     * falls back to a new Price until then.
     */
    List<Price> prices=new ArrayList<>();
    /**
     * Photos shown in the grid with a blank HomeOrderPic last; new photos are inserted at index 0
     * so that blank entry stays at the end.
     */
    List<HomeOrderPic> pics=new ArrayList<>();
    /**
     * Order written by submitVerify; read from the "HomeOrder" argument at creation and replaced
     * by updateData or resetHomeOrder.
     */
    HomeOrder homeOrder;
    PhotoUtils.CamearAndAlbum camearAndAlbum;
    /**
     * Path of the most recent camera or album result as returned by camearAndAlbum.
     */
    String compressImageUrl="";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView touches the bound view fields and mContext, so it has to run after the base
        // implementation has set up mView.
        super.onCreateView(inflater, container, savedInstanceState);
        // The arguments bundle must hold a serializable HomeOrder under this key; with no bundle
        // at all this line throws.
        homeOrder= (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }

    /**
     * Keeps the given list itself; call it before getMoney, since an empty list makes every price
     * lookup return a blank Price.
     */
    public void setPrice(List<Price> prices){
        this.prices=prices;
    }

    /**
     * Needs initView to have run, because resetLml refreshes mPhotoAdapter.
     */
    public void resetHomeOrder(HomeOrder homeOrder){
        this.homeOrder=homeOrder;
        resetLml();
    }

    /**
     * Fills the inputs from an existing order: a zero width or height shows an empty field, and a
     * layer count of 1 or 2 checks the matching button while any other value leaves the group
     * untouched. Order pictures are marked as network pictures so submitVerify will not re-encode
     * them; then the blank add cell is appended and a fresh adapter is built. Each setText and
     * setChecked here fires the listeners from initView and so posts ComputeMoney.
     */
    public void updateData(HomeOrder homeOrder){
        this.homeOrder=homeOrder;
        etLmlK.setText(homeOrder.getLmL_Width()==0?"":homeOrder.getLmL_Width()+"");
        etLmlG.setText(homeOrder.getLmL_Height()==0?"":homeOrder.getLmL_Height()+"");
        if(homeOrder.getLmL_CengNum()==1){
            rbLmlDC.setChecked(true);
        }else if(homeOrder.getLmL_CengNum()==2){
            rbLmlSC.setChecked(true);
        }
        cbLmlLT.setChecked(homeOrder.isLmL_LianTou());
        cbLmlPJ.setChecked(homeOrder.isLmL_PingJie());
        cbLmlHB.setChecked(homeOrder.isLmL_HuaBian());
        cbLmlSX.setChecked(homeOrder.isLmL_ShanXing());
        etLmlRemark.setText(homeOrder.getLmL_Comment());

        if(homeOrder.getLuoMaLianPics()!=null&&homeOrder.getLuoMaLianPics().size()!=0){
            pics=homeOrder.getLuoMaLianPics();
            if(pics!=null){
                for(HomeOrderPic pic:pics){
                    pic.setNetWorkPic(true);
                }
            }else{
                pics=new ArrayList<>();
            }
        }else{
            pics=new ArrayList<>();
        }

        pics.add(new HomeOrderPic());
        setViewAdapter();
    }

    private void initView(){
        // Every watcher and check listener below posts a new ComputeMoney on each change,
        // including changes made in code by updateData and resetLml, so the total shown elsewhere
        // follows the inputs.
        etLmlG.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        etLmlK.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        rgLmlC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbLmlLT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbLmlPJ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbLmlHB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbLmlSX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });

        // The grid starts with only the blank add cell.
        camearAndAlbum=new PhotoUtils.CamearAndAlbum(mContext);
        pics.clear();
        pics.add(new HomeOrderPic());
        setViewAdapter();
    }

    /**
     * Message 1 pushes the current pics list into the adapter and redraws the grid; it is sent
     * after a photo is added or deleted.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                mPhotoAdapter.setPics(pics);
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Builds a new adapter around pics on each call, then wires the add and delete callbacks.
     */
    private void setViewAdapter(){
        mPhotoAdapter=new EditOrderPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setPics(pics);
        gVPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View view, int position) {
                // The size includes the blank add cell, so from an empty grid five photos can be
                // added: five photos plus the cell give size 6 and the limit message is shown.
                if(pics.size()<6){
                    PublicPopupWindow pop=new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            // Runtime permission is only requested on API 23 and above; below that
                            // the camera opens directly. Request code 10099 is matched in
                            // onRequestPermissionsResult to open the camera after a grant.
                            if(Build.VERSION.SDK_INT>=23){
                                if(ContextCompat.checkSelfPermission(mContext, "android.permission.CAMERA")
                                        != PackageManager.PERMISSION_GRANTED){
                                    requestPermissions(new String[]{"android.permission.CAMERA"}, 10099);
                                }else{
                                    takePhotoForCamera();
                                }
                            }else{
                                takePhotoForCamera();
                            }
                        }
                    });
                    pop.setAlbumListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            // Same flow for the album, with request code 10098.
                            if(Build.VERSION.SDK_INT>=23){
                                if(ContextCompat.checkSelfPermission(mContext, "android.permission.READ_EXTERNAL_STORAGE")
                                        != PackageManager.PERMISSION_GRANTED){
                                    requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 10098);
                                }else{
                                    takePhotoForAlbum();
                                }
                            }else{
                                takePhotoForAlbum();
                            }
                        }
                    });
                    pop.showAtLocation(view, Gravity.BOTTOM,0,0);
                }else{
                    T.showShort(mContext,"已达到拍照上限");
                }
            }

            @Override
            public void onDelete(View view, int position) {
                DialogPublic dialogPublic=DialogPublic.showDialog(mContext,"你确定要删除这张照片吗？",false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The grid refresh goes through mHandler, so it is drawn after this click
                        // handler returns.
                        pics.remove(position);
                        mHandler.sendEmptyMessage(1);
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
            }
        });
    }

    public void takePhotoForAlbum() {
        // Request code 2 is what onActivityResult treats as an album pick; 1 below is the camera.
        camearAndAlbum.openAlbum(this,2);
    }

    private void takePhotoForCamera(){
        camearAndAlbum.openCamera(this,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves pics unchanged.
        if(resultCode!= Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case 1:
                // Both branches store the returned path as a type 3 picture at index 0, keeping
                // the blank cell last.
                compressImageUrl=camearAndAlbum.onActivityForResult(mContext,1,data);
                HomeOrderPic picr=new HomeOrderPic();
                picr.setPicPath(compressImageUrl);
                picr.setType(3);
                pics.add(0,picr);
                mHandler.sendEmptyMessage(1);
                break;
            case 2:
                compressImageUrl=camearAndAlbum.onActivityForResult(mContext,2,data);
                HomeOrderPic pica=new HomeOrderPic();
                pica.setPicPath(compressImageUrl);
                pica.setType(3);
                pics.add(0,pica);
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10098:
                // An empty grantResults array counts as a denial and shows the toast.
                if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                    takePhotoForAlbum();
                } else {
                    T.showShort(mContext,mContext.getString(R.string.permissions_album_denied));
                }
                break;
            case 10099:
                if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                    takePhotoForCamera();
                } else {
                    T.showShort(mContext,mContext.getString(R.string.permissions_camera_denied));
                }
                break;
        }
    }

    /**
     * Clears every input and cuts the photo list back to only the blank cell; the check-change
     * listeners fire and post ComputeMoney along the way.
     */
    private void resetLml(){
        etLmlK.setText("");
        etLmlG.setText("");
        rbLmlDC.setChecked(false);
        rbLmlSC.setChecked(false);
        // After clearCheck no layer is selected, which isBuyLML and submitVerify both read as no
        // layer chosen.
        rgLmlC.clearCheck();
        cbLmlLT.setChecked(false);
        cbLmlPJ.setChecked(false);
        cbLmlHB.setChecked(false);
        cbLmlSX.setChecked(false);
        pics.clear();
        pics.add(new HomeOrderPic());
        mPhotoAdapter.setPics(pics);
        mPhotoAdapter.notifyDataSetChanged();
        etLmlRemark.setText("");
    }

    @OnClick({R.id.tvLmlReset})
    @Override
    public void onClick(final View view) {
        if(view.getId()==R.id.tvLmlReset){
            // The reset only runs from the dialog button wired through setNegativeListener; the
            // cancel listener just closes it.
            final DialogPublic lmlResetDialog=DialogPublic.showDialog(mContext,"你确定要重置所有信息吗？",false);
            lmlResetDialog.setCancleListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lmlResetDialog.dismiss();
                }
            });
            lmlResetDialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    resetLml();
                    lmlResetDialog.dismiss();
                }
            });
            lmlResetDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_luomalian;
    }

    /**
     * Any typed size, chosen layer or ticked option means this section is part of the order; a
     * remark or photos alone do not count.
     */
    private boolean isBuyLML(){
        return !TextUtils.isEmpty(etLmlK.getText())
                ||!TextUtils.isEmpty(etLmlG.getText())
                ||rbLmlDC.isChecked()||rbLmlSC.isChecked()
                ||cbLmlLT.isChecked()||cbLmlPJ.isChecked()||cbLmlHB.isChecked()||cbLmlSX.isChecked();
    }

    /**
     * Returns true without touching homeOrder when nothing is filled in. Otherwise width, height
     * and layer are required in that order, each miss showing a toast and returning false; on
     * success every input is written to homeOrder.
     */
    public boolean submitVerify(){
        if(isBuyLML()){
            if(TextUtils.isEmpty(etLmlK.getText())){
                T.showShort(mContext,"请输入成品尺寸宽");
                return false;
            }
            if(TextUtils.isEmpty(etLmlG.getText())){
                T.showShort(mContext,"请输入成品尺寸高");
                return false;
            }
            if(!rbLmlDC.isChecked()&&!rbLmlSC.isChecked()){
                T.showShort(mContext,"请选择层数");
                return false;
            }

            double width;
            double height;
            try{
                width=Double.parseDouble(etLmlK.getText().toString());
            }catch(NumberFormatException e){
                T.showShort(mContext,"请输入成品尺寸宽");
                return false;
            }
            try{
                height=Double.parseDouble(etLmlG.getText().toString());
            }catch(NumberFormatException e){
                T.showShort(mContext,"请输入成品尺寸高");
                return false;
            }
            homeOrder.setLmL_Width(width);
            homeOrder.setLmL_Height(height);
            // Same layer encoding as updateData reads: 1 for rbLmlDC, 2 for rbLmlSC.
            int cengNum=0;
            if(rbLmlDC.isChecked()){
                cengNum=1;
            }else if(rbLmlSC.isChecked()){
                cengNum=2;
            }
            homeOrder.setLmL_CengNum(cengNum);
            homeOrder.setLmL_LianTou(cbLmlLT.isChecked());
            homeOrder.setLmL_PingJie(cbLmlPJ.isChecked());
            homeOrder.setLmL_HuaBian(cbLmlHB.isChecked());
            homeOrder.setLmL_ShanXing(cbLmlSX.isChecked());
            homeOrder.setLmL_Comment(etLmlRemark.getText().toString());

            // Only local pictures with a non-empty path get their file encoded as Base64; network
            // pictures and path-less entries are left as they are. The whole list, blank cell
            // included, is stored on the order.
            if(pics!=null){
                for(int i=0;i<pics.size();i++){
                    HomeOrderPic picc=pics.get(i);
                    if(!picc.isNetWorkPic()&&!TextUtils.isEmpty(picc.getPicPath())){
                        picc.setUploadPic(BitmapUtil.getBase64(picc.getPicPath()));
                    }
                }
                homeOrder.setLuoMaLianPics(pics);
            }
        }
        return true;
    }

    /**
     * Returns the first price whose name or alias equals name and whose category equals
     * categoryName; with no match or a null list it returns a new Price, so callers never get
     * null.
     */
    private Price findPrice(String name,String categoryName){
        if(prices!=null){
            for(int i=0;i<prices.size();i++){
                Price price=prices.get(i);
                if(price.getName().equals(name)||price.getAliasName().equals(name)){
                    if(price.getCategoryName().equals(categoryName)){
                        return price;
                    }
                }
            }
        }
        return new Price();
    }

    /**
     * Sum of the selected items' prices times the area. Example: width 1.5 and height 2 give area
     * 3; with rbLmlDC and cbLmlLT checked at prices 40 and 10 the result is 50 × 3 = 150. Returns
     * 0 when nothing is filled in.
     */
    public double getMoney(){
        if(isBuyLML()){
            double area1=0;
            if(!TextUtils.isEmpty(etLmlK.getText())&&!TextUtils.isEmpty(etLmlG.getText())){
                try{
                    area1=Double.parseDouble(etLmlK.getText().toString())*Double.parseDouble(etLmlG.getText().toString());
                }catch(NumberFormatException e){
                    area1=0;
                }
            }
            // Floors the area at 1: width 0.5 and height 1 give 0.5, raised to 1. A missing width
            // or height leaves area1 at 0, which also becomes 1.
            if(area1<1){
                area1=1;
            }

            double totalMoney=0;
            // Only one layer price can apply since the two buttons are exclusive; the four option
            // prices below add up independently.
            if(rbLmlDC.isChecked()){
                totalMoney+=findPrice("单层","罗马帘").getMoney();
            }else if(rbLmlSC.isChecked()){
                totalMoney+=findPrice("双层","罗马帘").getMoney();
            }
            if(cbLmlLT.isChecked()){
                totalMoney+=findPrice("帘头","罗马帘").getMoney();
            }
            if(cbLmlPJ.isChecked()){
                totalMoney+=findPrice("拼接","罗马帘").getMoney();
            }
            if(cbLmlHB.isChecked()){
                totalMoney+=findPrice("花边","罗马帘").getMoney();
            }
            if(cbLmlSX.isChecked()){
                totalMoney+=findPrice("扇形","罗马帘").getMoney();
            }

            return DateFormatUtil.formatDoubleReturnDouble(totalMoney*area1);
        }
        return 0;
    }
}
