/*
 * Edits one curtain section of a home order. initView copies the section's sizes, layer count,
 * options, remark and photos from the HomeOrder argument into the widgets. Every size, layer or
 * option change posts a ComputeMoney event, and getMoney prices the current inputs against the
 * list given by setPrice. Photos live in the shared pics list, which ends with a blank entry;
 * camera and album results are inserted at the front, and each change reaches the grid adapter
 * through mHandler. submitVerify checks the inputs, writes them back into homeOrder and
 * Base64-encodes local photos, so it must run before the order is used.
 */
package com.fenrofen.clothhallapp.fragment.store.edit;

import android.Manifest;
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

/**
 * 描述：编辑订单奥地利莲
 */

public class StoreEditHomeOrderAoDiLiLianFragment extends BaseStoreEditHomeOrderFragment implements View.OnClickListener {
    @BindView(R.id.tvAdlReset)
    TextView tvAdlReset;
    @BindView(R.id.etAdlK)
    EditText etAdlK;
    @BindView(R.id.etAdlG)
    EditText etAdlG;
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
    @BindView(R.id.etAdlRemark)
    EditText etAdlRemark;
    @BindView(R.id.gVPhoto)
    MyGirdView gVPhoto;

    /**
     * Adapter for gVPhoto; after every change to pics it is handed the same list again through
     * mHandler.
     */
    EditOrderPhotoGirdViewAdpater mPhotoAdapter;
    PhotoUtils.CamearAndAlbum camearAndAlbum;
    /**
     * Price list searched by findPrice; it stays empty until setPrice is called, and then every
     * lookup falls back to a fresh Price.
     */
    List<Price> prices = new ArrayList<>();
    /**
     * Order being edited; initView reads it and submitVerify writes it.
     */
    HomeOrder homeOrder;
    /**
     * Photos shown in the grid: server photos in their loaded order, with new ones inserted in
     * front. initView appends one blank HomeOrderPic that stays last, and the size check in
     * onPhoto counts it.
     */
    List<HomeOrderPic> pics = new ArrayList<>();
    /**
     * Path returned by the last camera or album result.
     */
    String compressImageUrl = "";

    // 刷新照片列表
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is the only one handled: it passes the current pics to the adapter and
            // redraws the grid, and every change to pics sends it.
            if (msg.what == 1) {
                mPhotoAdapter.setPics(pics);
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Requires arguments holding a serializable HomeOrder under the key HomeOrder; initView
        // reads it at once, so it must be present before the view is created.
        homeOrder = (HomeOrder)getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_aodili;
    }

    /**
     * Replaces the whole list; getMoney reads it on each call, so only totals computed afterwards
     * use the new prices.
     */
    public void setPrice(List<Price> prices){
        this.prices = prices;
    }

    /**
     * Swaps in another order but only clears the widgets through resetAdl; nothing from the new
     * order is displayed and the photo list is kept.
     */
    public void resetHome(HomeOrder homeOrder){
        this.homeOrder = homeOrder;
        resetAdl();
    }

    private void initView(){
        camearAndAlbum = new PhotoUtils.CamearAndAlbum(mContext);

        // A stored 0 shows as an empty box, so isBuyADL does not count an untouched size as
        // filled.
        etAdlK.setText(homeOrder.getOdL_Width()==0 ? "" : homeOrder.getOdL_Width()+"");
        etAdlG.setText(homeOrder.getOdL_Height()==0 ? "" : homeOrder.getOdL_Height()+"");
        // Layer count 1 checks the first radio button and 2 the second; any other value leaves
        // both unchecked.
        if(homeOrder.getOdL_CengNum() == 1){
            rbAdlDC.setChecked(true);
        }else if(homeOrder.getOdL_CengNum() == 2){
            rbAdlSC.setChecked(true);
        }
        cbAdlLT.setChecked(homeOrder.isOdL_LianTou());
        cbAdlPJ.setChecked(homeOrder.isOdL_PingJie());
        cbAdlHB.setChecked(homeOrder.isOdL_HuaBian());
        cbAdlSX.setChecked(homeOrder.isOdL_ShanXing());
        etAdlRemark.setText(homeOrder.getOdL_Comment());

        pics = new ArrayList<>();
        if(homeOrder.getAoDiLiLianPics()!=null && homeOrder.getAoDiLiLianPics().size()>0){
            List<HomeOrderPic> picList = homeOrder.getAoDiLiLianPics();
            if(picList!=null){
                for(int i=0;i<picList.size();i++){
                    HomeOrderPic pic = picList.get(i);
                    // Marks loaded photos as server photos so submitVerify does not re-encode
                    // them.
                    pic.setNetWorkPic(true);
                    pics.add(pic);
                }
            }

        }
        // Blank entry at the end; new photos are inserted at index 0 so it always stays last.
        pics.add(new HomeOrderPic());

        mPhotoAdapter = new EditOrderPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(true);
        mPhotoAdapter.setPics(pics);
        gVPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View v, int position) {
                // The limit counts the blank entry: five photos plus it make 6, so a sixth photo
                // is refused.
                if(pics.size() < 6){
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            // From API 23 camera access is a runtime permission; if it is missing,
                            // the request goes out with code 10099 and onRequestPermissionsResult
                            // calls takePhotoForCamera once it is granted.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CAMERA}
                                            ,10099);
                                } else {
                                    //有权限，执行调用相机事件
                                    takePhotoForCamera();
                                }
                            } else {
                                //直接执行调用相机事件
                                takePhotoForCamera();
                            }
                        }
                    });
                    pop.setAlbumListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            // Same flow for the album, using read-storage permission and code
                            // 10098.
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                                            ,10098);
                                } else {
                                    //有权限，执行读写事件
                                    takePhotoForAlbum();
                                }
                            } else {
                                //直接执行读写事件
                                takePhotoForAlbum();
                            }
                        }
                    });
                    pop.showAtLocation(v, Gravity.BOTTOM,0,0);
                }else{
                    T.showShort(mContext,"已达到拍照上限");
                }

            }

            @Override
            public void onDelete(View v, final int position) {
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext,"你确定要删除这张照片吗？",false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                    }
                });
                // The negative button is the confirm action here: it removes the entry at the
                // clicked position and refreshes the grid.
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pics.remove(position);
                        mHandler.sendEmptyMessage(1);
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();

            }
        });


        // Every size, layer and option listener below only posts a new ComputeMoney event on the
        // default EventBus, so no price is computed inside these listeners.
        etAdlG.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        etAdlK.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        rgAdlC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbAdlLT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbAdlPJ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbAdlHB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbAdlSX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
    }
    /**
     * Request code 2 marks album picks in onActivityResult.
     */
    public void takePhotoForAlbum(){
        camearAndAlbum.openAlbum(this,2);
    }

    /**
     * Request code 1 marks camera shots in onActivityResult.
     */
    private void takePhotoForCamera(){
        camearAndAlbum.openCamera(this,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves pics unchanged.
        if(resultCode!=Activity.RESULT_OK) {
            return;
        }
        switch (requestCode){
            case 1:
                // The path returned by camearAndAlbum becomes a new local photo with type 4,
                // inserted at index 0 ahead of the blank entry.
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 1,data);
                HomeOrderPic pic = new HomeOrderPic();
                pic.setPicPath(compressImageUrl);
                pic.setType(4);
                pics.add(0,pic);
                mHandler.sendEmptyMessage(1);
                break;
            case 2:
                // An album result follows the same steps, only with mode 2.
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 2,data);
                HomeOrderPic picAlbum = new HomeOrderPic();
                picAlbum.setPicPath(compressImageUrl);
                picAlbum.setType(4);
                pics.add(0,picAlbum);
                mHandler.sendEmptyMessage(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case 10099://调用系统相机申请拍照权限回调
                // An empty grantResults array counts as denied.
                if(grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    takePhotoForCamera();
                }else {
                    T.showShort(mContext,mContext.getString(R.string.permissions_camera_denied));
                }
                break;
            case 10098://调用系统相册申请Sdcard权限回调
                if(grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    takePhotoForAlbum();
                }else {
                    T.showShort(mContext,mContext.getString(R.string.permissions_album_denied));
                }
                break;
        }
    }

    /**
     * Reached through the generated binding, which wraps this method in a debouncing listener; the
     * reset link is the only id handled.
     */
    @OnClick(R.id.tvAdlReset)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAdlReset:
                final DialogPublic adlResetDialog = DialogPublic.showDialog(mContext, "你确定要重置所有信息吗？", false);
                adlResetDialog.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adlResetDialog.dismiss();
                    }
                });
                // Confirming clears every input widget; the photos are not touched.
                adlResetDialog.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetAdl();
                        adlResetDialog.dismiss();
                    }
                });
                adlResetDialog.show();
                break;
        }
    }

    /**
     * Each setText and setChecked call here fires a listener set in initView, so one reset posts
     * several ComputeMoney events. clearCheck also resets the group's own selection.
     */
    private void resetAdl(){
        etAdlK.setText("");
        etAdlG.setText("");
        rbAdlDC.setChecked(false);
        rbAdlSC.setChecked(false);
        rgAdlC.clearCheck();
        cbAdlLT.setChecked(false);
        cbAdlPJ.setChecked(false);
        cbAdlHB.setChecked(false);
        cbAdlSX.setChecked(false);
        etAdlRemark.setText("");
    }

    /**
     * Decides whether the section is in use: any size text, layer choice or checked option counts,
     * but a remark or photos alone do not. Both submitVerify and getMoney skip all their work when
     * this returns false.
     */
    private boolean isBuyADL(){
        if(!TextUtils.isEmpty(etAdlK.getText()) ||
                !TextUtils.isEmpty(etAdlG.getText()) ||
                rbAdlDC.isChecked() ||
                rbAdlSC.isChecked() ||
                cbAdlLT.isChecked() ||
                cbAdlPJ.isChecked() ||
                cbAdlHB.isChecked() ||
                cbAdlSX.isChecked())
            return true;
        else
            return false;
    }

    /**
     * Returns true without writing anything when the section is unused. Otherwise width, height
     * and a layer are required; each missing one shows a message and returns false, and the values
     * are copied into homeOrder only after all three pass.
     */
    public boolean submitVerify(){
        if(isBuyADL()){
            if(TextUtils.isEmpty(etAdlK.getText())){
                T.showShort(mContext,"请输入成品尺寸宽");
                return false;
            }
            if(TextUtils.isEmpty(etAdlG.getText())){
                T.showShort(mContext,"请输入成品尺寸高");
                return false;
            }
            if(!rbAdlDC.isChecked() && !rbAdlSC.isChecked()){
                T.showShort(mContext,"请选择层数");
                return false;
            }
            homeOrder.setOdL_Width(Double.parseDouble(etAdlK.getText().toString()));
            homeOrder.setOdL_Height(Double.parseDouble(etAdlG.getText().toString()));
            // The layer count is stored back as 1 or 2, matching how initView reads it.
            int num = 0;
            if(rbAdlDC.isChecked()){
                num = 1;
            }else if(rbAdlSC.isChecked()){
                num = 2;
            }
            homeOrder.setOdL_CengNum(num);
            homeOrder.setOdL_LianTou(cbAdlLT.isChecked());
            homeOrder.setOdL_PingJie(cbAdlPJ.isChecked());
            homeOrder.setOdL_HuaBian(cbAdlHB.isChecked());
            homeOrder.setOdL_ShanXing(cbAdlSX.isChecked());
            homeOrder.setOdL_Comment(etAdlRemark.getText().toString());

            // Only local photos with a non-empty path get their file Base64-encoded into the
            // upload field; server photos are left as they are. The whole list, blank entry
            // included, is then given to homeOrder.
            if(pics!=null){
                for(int i=0;i<pics.size();i++){
                    HomeOrderPic pic = pics.get(i);
                    if(!pic.isNetWorkPic()){
                        if(!TextUtils.isEmpty(pic.getPicPath())){
                            pic.setUploadPic(BitmapUtil.getBase64(pic.getPicPath()));
                        }
                    }
                }
                homeOrder.setAoDiLiLianPics(pics);
            }
        }
        return true;
    }

    /**
     * Returns the first price whose name or alias equals name and whose category equals
     * categoryname. When nothing matches, or prices is null, it returns a fresh Price instead of
     * null, so getMoney can read the amount directly.
     */
    private Price findPrice(String name,String categoryname){
        if(prices!=null){
            for(int i=0;i<prices.size();i++){
                Price price = prices.get(i);
                if((price.getName().equals(name)|| price.getAliasName().equals(name)) && price.getCategoryName().equals(categoryname)){
                    return price;
                }
            }
        }
        return new Price();
    }

    /**
     * Adds the prices of the chosen layer and of each checked option, then multiplies the sum by
     * width times height, raised to at least 1. Example: a single layer at 50 plus 帘头 at 20 gives
     * 70; width 2 and height 1.5 give 3, so the result is 210. Width 0.5 and height 1 give 0.5,
     * which is raised to 1, so the result is 70. If either size is empty, the factor is also 1.
     */
    public double getMoney(){
        if(isBuyADL()){
            double money = 0;
            if(rbAdlDC.isChecked()){
                money = money + findPrice("单层","奥地利帘").getMoney();
            }else if(rbAdlSC.isChecked()){
                money = money + findPrice("双层","奥地利帘").getMoney();
            }
            if(cbAdlLT.isChecked()){
                money = money + findPrice("帘头","奥地利帘").getMoney();
            }
            if(cbAdlPJ.isChecked()){
                money = money + findPrice("拼接","奥地利帘").getMoney();
            }
            if(cbAdlHB.isChecked()){
                money = money + findPrice("花边","奥地利帘").getMoney();
            }
            if(cbAdlSX.isChecked()){
                money = money + findPrice("扇形","奥地利帘").getMoney();
            }

            double mp = 0;
            if(!TextUtils.isEmpty(etAdlK.getText()) && !TextUtils.isEmpty(etAdlG.getText())){
                try {
                    mp = Double.parseDouble(etAdlK.getText().toString())*Double.parseDouble(etAdlG.getText().toString());
                } catch (NumberFormatException e) {
                    mp = 0;
                }
            }
            if(mp<1){
                mp = 1;
            }
            money = money*mp;
            // The product is passed through DateFormatUtil.formatDoubleReturnDouble before it is
            // returned.
            money = DateFormatUtil.formatDoubleReturnDouble(money);
            return money;
        }
        // An unused section adds 0.
        return 0;
    }



}
