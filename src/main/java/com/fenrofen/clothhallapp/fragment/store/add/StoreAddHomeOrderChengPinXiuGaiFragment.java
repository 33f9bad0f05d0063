/*
 * Edits the ChengPinXiuGai section of a HomeOrder in the store add-order flow. The section covers
 * width, height, F and T counts, one style radio, the CL checkbox, money, a remark and up to five
 * photos. onCreateView reads the order from the fragment arguments, and initView wires every
 * priced input to post a ComputeMoney event, so any change triggers a recalculation elsewhere. The
 * grid adapter, the camera and album result handler and the delete dialog all share the pics list,
 * which ends with a blank HomeOrderPic entry. Outside code calls getMoney and submitVerify, and
 * submitVerify copies the form into homeOrder only when some priced field is filled.
 */
package com.fenrofen.clothhallapp.fragment.store.add;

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

public class StoreAddHomeOrderChengPinXiuGaiFragment extends BaseStoreAddHomeOrderFragment implements View.OnClickListener {
    @BindView(R.id.tvCpxgReset)
    TextView tvCpxgReset;

    @BindView(R.id.etXghK)
    EditText etXghK;//宽
    @BindView(R.id.etXghG)
    EditText etXghG;//高
    @BindView(R.id.etXghF)
    EditText etXghF;//幅
    @BindView(R.id.etXghT)
    EditText etXghT;//套数

    @BindView(R.id.rbBBD)
    RadioButton rbBBD;
    @BindView(R.id.rbNHZ)
    RadioButton rbNHZ;
    @BindView(R.id.rbDK)
    RadioButton rbDK;
    @BindView(R.id.rgKS)
    RadioGroup rgKS;

    @BindView(R.id.cbCL)
    CheckBox cbCL;//拆联

    @BindView(R.id.etXgMoney)
    EditText etXgMoney;//金额
    @BindView(R.id.etCpxgRemark)
    EditText etCpxgRemark;//备注
    @BindView(R.id.gVPhoto)
    MyGirdView gVPhoto;

    /**
     * The order being edited. It is set from the arguments and replaced by resetHomeOrder and
     * updateData, and only submitVerify writes form values into it.
     */
    HomeOrder homeOrder;
    List<Price> prices=new ArrayList<>();

    EditOrderPhotoGirdViewAdpater mPhotoAdapter;
    /**
     * Photo entries shown in the grid, newest first, followed by one blank HomeOrderPic. The blank
     * counts toward the size check in onPhoto, so at most five real photos fit.
     */
    List<HomeOrderPic> pics=new ArrayList<>();
    PhotoUtils.CamearAndAlbum camearAndAlbum;
    /**
     * Holds only the path from the latest camera or album result. Each result also copies it into
     * a new HomeOrderPic, so overwriting it loses nothing.
     */
    String compressImageUrl="";

    /**
     * Refreshes the grid after pics changes. Message 1 rebinds the list and notifies the adapter,
     * and any other what value is ignored.
     */
    Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                mPhotoAdapter.setPics(pics);
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Reads the order before initView runs, so the form and submitVerify work on the instance
        // passed in under the "HomeOrder" key.
        homeOrder= (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }

    /**
     * Switches to another order and clears the form. initView must have run first, because
     * resetCpxg reuses mPhotoAdapter instead of building one.
     */
    public void resetHomeOrder(HomeOrder order){

        homeOrder=order;
        resetCpxg();
    }

    /**
     * Fills the form from the order's Edit_ fields, showing zero numbers as empty text so the
     * field reads as unset. For example, Edit_Width 0 gives "" while 1.5 gives "1.5". Each setText
     * and setChecked fires the listeners added in initView, so this posts several ComputeMoney
     * events.
     */
    public void updateData(HomeOrder order){
        homeOrder=order;
        etXghK.setText(order.getEdit_Width()==0?"":order.getEdit_Width()+"");
        etXghG.setText(order.getEdit_Height()==0?"":order.getEdit_Height()+"");
        etXghF.setText(order.getEdit_Kai()==0?"":order.getEdit_Kai()+"");
        etXghT.setText(order.getEdit_TaoShu()==0?"":order.getEdit_TaoShu()+"");
        rbBBD.setChecked(order.isEdit_BaiBuDai());
        rbNHZ.setChecked(order.isEdit_NanHanZhe());
        rbDK.setChecked(order.isEdit_DaKong());
        cbCL.setChecked(order.isEdit_ChaiLian());
        etXgMoney.setText(order.getEdit_Money()==0?"":order.getEdit_Money()+"");
        etCpxgRemark.setText(order.getEdit_Comment());

        // Existing photos are flagged as network pictures, and a null or empty list starts fresh.
        // Either way the blank entry is appended and a new adapter is built over the new list.
        if (order.getChengPinXiuGaiPics()==null||order.getChengPinXiuGaiPics().size()==0){
            pics=new ArrayList<>();
        }else {
            pics=order.getChengPinXiuGaiPics();
            for (HomeOrderPic pic:pics){
                pic.setNetWorkPic(true);
            }
        }
        pics.add(new HomeOrderPic());
        setViewAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_chengpinxiugai;
    }

    private void initView() {
        camearAndAlbum=new PhotoUtils.CamearAndAlbum(mContext);

        // Starts with only the blank entry. The adapter must exist before updateData or resetCpxg
        // can refresh the grid.
        pics.clear();
        pics.add(new HomeOrderPic());
        setViewAdapter();
        // Width, height, F, T, style, CL and money changes all post a ComputeMoney event on the
        // default EventBus. The remark field has no listener, so editing it triggers no
        // recalculation.
        etXghK.addTextChangedListener(new TextWatcher() {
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
        etXghG.addTextChangedListener(new TextWatcher() {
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
        etXghF.addTextChangedListener(new TextWatcher() {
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
        etXghT.addTextChangedListener(new TextWatcher() {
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
        rgKS.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbCL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        etXgMoney.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * Builds a fresh adapter over the current pics and attaches the add-photo and delete
     * callbacks. updateData calls it again because it replaces the pics reference.
     */
    private void setViewAdapter() {
        mPhotoAdapter =new EditOrderPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setPics(pics);
        gVPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View v, final int position) {
                // The size includes the blank entry, so five photos plus the blank gives 6 and
                // shows the limit toast instead of the chooser popup.
                if (pics.size()<6){
                    final PublicPopupWindow pop=new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            // From API 23, camera access is a runtime permission. When it is
                            // missing, the request goes out with code 10099 and
                            // onRequestPermissionsResult starts the capture if the user grants it.
                            if (Build.VERSION.SDK_INT>= 23){
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                                    requestPermissions(new String[]{Manifest.permission.CAMERA},10099);
                                    return;
                                }else {
                                    takePhotoForCamera();
                                }
                            }else {
                                takePhotoForCamera();
                            }
                        }
                    });
                    pop.setAlbumListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            // Same flow for storage read access, using request code 10098 so the
                            // result resumes the album pick.
                            if (Build.VERSION.SDK_INT>= 23){
                                if (ContextCompat.checkSelfPermission(mContext,Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},10098);
                                    return;
                                }else {
                                    takePhotoForAlbum();
                                }
                            }else {
                                takePhotoForAlbum();
                            }
                        }
                    });
                    pop.showAtLocation(v, Gravity.BOTTOM,0,0);
                }else {
                    T.showShort(mContext,"已达到拍照上限");
                }
            }

            @Override
            public void onDelete(View v, final int position) {
                // Removal waits for the dialog's negative button. position is the grid index
                // captured when delete was tapped, and the handler refreshes the grid afterwards.
                final DialogPublic dialogPublic=DialogPublic.showDialog(mContext,"你确定要删除这张照片吗？",false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                    }
                });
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
    }

    /**
     * Clears every input and shrinks pics back to the single blank entry, reusing the existing
     * adapter. clearCheck plus the explicit unchecks leave no style selected, and the emptied
     * fields post ComputeMoney through their listeners.
     */
    private void resetCpxg(){
        etXghK.setText("");
        etXghG.setText("");
        etXghF.setText("");
        etXghT.setText("");
        rgKS.clearCheck();
        rbBBD.setChecked(false);
        rbNHZ.setChecked(false);
        rbDK.setChecked(false);
        cbCL.setChecked(false);
        etXgMoney.setText("");
        etCpxgRemark.setText("");

        pics.clear();
        pics.add(new HomeOrderPic());
        mPhotoAdapter.setPics(pics);
        mPhotoAdapter.notifyDataSetChanged();
    }

    public void takePhotoForAlbum() {
        // Request code 2 matches the album case in onActivityResult.
        camearAndAlbum.openAlbum(this,2);
    }

    private void takePhotoForCamera() {
        // Request code 1 matches the camera case in onActivityResult.
        camearAndAlbum.openCamera(this,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks return here and leave pics unchanged.
        if (resultCode!= Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case 1://拍照
                compressImageUrl=camearAndAlbum.onActivityForResult(mContext,1,data);
                HomeOrderPic cpPic=new HomeOrderPic();
                cpPic.setPicPath(compressImageUrl);
                cpPic.setType(2);
                // Inserting at index 0 keeps the blank entry last and puts the newest photo first.
                pics.add(0,cpPic);
                mHandler.sendEmptyMessage(1);
                break;
            case 2://相册
                compressImageUrl=camearAndAlbum.onActivityForResult(mContext,2,data);
                HomeOrderPic cplPic=new HomeOrderPic();
                cplPic.setPicPath(compressImageUrl);
                cplPic.setType(2);
                pics.add(0,cplPic);
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each request asks for one permission, so only the first grant result is checked. A
        // denial just shows a toast.
        switch (requestCode){
            case 10098://相册权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoForAlbum();
                }else {
                    T.showShort(mContext,mContext.getString(R.string.permissions_album_denied));
                }
                break;
            case 10099://拍照权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoForCamera();
                }else {
                    T.showShort(mContext,mContext.getString(R.string.permissions_camera_denied));
                }
                break;
        }
    }

    @OnClick(R.id.tvCpxgReset)
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.tvCpxgReset){
            final DialogPublic lmlResetDialog = DialogPublic.showDialog(mContext,"你确定要重置所有信息吗？", false);
            lmlResetDialog.setCancleListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lmlResetDialog.dismiss();
                }
            });
            lmlResetDialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetCpxg();
                    lmlResetDialog.dismiss();
                }
            });
            lmlResetDialog.show();
        }
    }

    /**
     * True when any size, style, CL or money input is set. The remark and the photos are not
     * counted, so a section with only a remark or photos counts as empty and is neither checked
     * nor saved.
     */
    private boolean isCPXG(){
        return !TextUtils.isEmpty(etXghK.getText())||!TextUtils.isEmpty(etXghG.getText())
                ||!TextUtils.isEmpty(etXghF.getText())||!TextUtils.isEmpty(etXghT.getText())
                ||rbBBD.isChecked()||rbNHZ.isChecked()||rbDK.isChecked()||cbCL.isChecked()
                ||!TextUtils.isEmpty(etXgMoney.getText());
    }

    /**
     * Returns 0 when the section is untouched or the money field is empty. Otherwise it returns
     * the parsed amount passed through DateFormatUtil.formatDoubleReturnDouble, and text that
     * Double.parseDouble cannot read throws NumberFormatException.
     */
    public double getMoney() {
        if (isCPXG()) {
            return TextUtils.isEmpty(etXgMoney.getText())?0:DateFormatUtil.formatDoubleReturnDouble(Double.parseDouble(etXgMoney.getText().toString()));
        }
        return 0;
    }
    /**
     * Returns true at once for an empty section. Otherwise it checks width, height, F, T, a style
     * and money in that order, toasts the first missing one and returns false. CL and the remark
     * are optional.
     */
    public boolean submitVerify() {
        if (isCPXG()){
            if (TextUtils.isEmpty(etXghK.getText())){
                T.showShort(mContext,"请输入修改尺寸宽");
                return false;
            }
            if (TextUtils.isEmpty(etXghG.getText())){
                T.showShort(mContext,"请输入修改尺寸高");
                return false;
            }
            if (TextUtils.isEmpty(etXghF.getText())){
                T.showShort(mContext,"请输入修改尺寸幅");
                return false;
            }
            if (TextUtils.isEmpty(etXghT.getText())){
                T.showShort(mContext,"请输入修改尺寸套数");
                return false;
            }

            if (!rbBBD.isChecked()&&!rbNHZ.isChecked()&&!rbDK.isChecked()){
                T.showShort(mContext,"请选择款式");
                return false;
            }

            if (TextUtils.isEmpty(etXgMoney.getText())){
                T.showShort(mContext,"请输入金额");
                return false;
            }

            // Width, height and money are parsed as double, but F and T as int, so a value such as
            // "2.5" in the F field throws NumberFormatException here.
            homeOrder.setEdit_Width(Double.parseDouble(etXghK.getText().toString()));
            homeOrder.setEdit_Height(Double.parseDouble(etXghG.getText().toString()));
            homeOrder.setEdit_Kai(Integer.parseInt(etXghF.getText().toString()));
            homeOrder.setEdit_TaoShu(Integer.parseInt(etXghT.getText().toString()));

            homeOrder.setEdit_BaiBuDai(rbBBD.isChecked());
            homeOrder.setEdit_DaKong(rbDK.isChecked());
            homeOrder.setEdit_NanHanZhe(rbNHZ.isChecked());
            homeOrder.setEdit_ChaiLian(cbCL.isChecked());
            homeOrder.setEdit_Money(Double.parseDouble(etXgMoney.getText().toString()));
            homeOrder.setEdit_Comment(etCpxgRemark.getText().toString());


            // Each local picture path is Base64-encoded by BitmapUtil.getBase64 into its upload
            // field before the list is attached to the order; network pictures and the blank add
            // slot are skipped.
            if (pics!=null){
                for (int i=0;i<pics.size(); i++) {
                    HomeOrderPic homeOrderPic = pics.get(i);
                    if (!homeOrderPic.isNetWorkPic() && !TextUtils.isEmpty(homeOrderPic.getPicPath()))
                        homeOrderPic.setUploadPic(BitmapUtil.getBase64(homeOrderPic.getPicPath()));
                }
                homeOrder.setChengPinXiuGaiPics(pics);
            }
        }
        return true;
    }

}
