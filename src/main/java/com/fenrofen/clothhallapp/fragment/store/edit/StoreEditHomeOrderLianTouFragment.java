/*
 * Edits the "LianTou" section of a HomeOrder and prices it. onCreateView takes the HomeOrder from
 * the arguments, and initView copies its values into the form, builds the photo grid and attaches
 * listeners. Every edit that can change the price posts a ComputeMoney event through EventBus, so
 * subscribers can call getMoney. Photos come from the camera or album through
 * PhotoUtils.CamearAndAlbum and are added to the shared pics list, which mHandler pushes to the
 * adapter. Callers run submitVerify before saving: it checks the form and writes it back into
 * homeOrder, uploading only locally taken photos as base64.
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

public class StoreEditHomeOrderLianTouFragment extends BaseStoreEditHomeOrderFragment implements View.OnClickListener {
    @BindView(R.id.etLTlg)
    EditText etLTlg;
    @BindView(R.id.etLTz)
    EditText etLTz;
    @BindView(R.id.etLTyg)
    EditText etLTyg;

    @BindView(R.id.rbLtPTTY)
    RadioButton rbLtPTTY;
    @BindView(R.id.rbLtCZ)
    RadioButton rbLtCZ;
    @BindView(R.id.rbLtPP)
    RadioButton rbLtPP;
    @BindView(R.id.rbQT)
    RadioButton rbQT;
    @BindView(R.id.etQTRemark)
    EditText etQTRemark;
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
    @BindView(R.id.etLtRemark)
    EditText etLtRemark;
    @BindView(R.id.gVPhoto)
    MyGirdView gVPhoto;

    /**
     * Adapter for gVPhoto. It always receives the same pics list, whose last entry is the empty
     * HomeOrderPic added by initView.
     */
    EditOrderPhotoGirdViewAdpater mPhotoAdapter;
    @BindView(R.id.tvLianTouReset)
    TextView tvLianTouReset;


    /**
     * Order being edited. It is read by initView and written by submitVerify, and resetHomeOrder
     * can replace it.
     */
    HomeOrder homeOrder;
    /**
     * Price table that findPrice searches. setPrice assigns the caller's list directly, so later
     * changes to that list show up in getMoney.
     */
    List<Price> prices = new ArrayList<>();
    /**
     * Photos shown in the grid: network photos first, local photos inserted at index 0, and one
     * empty placeholder entry kept last.
     */
    List<HomeOrderPic> pics = new ArrayList<>();

    /**
     * Path returned by the most recent camera or album result. It is only used when building that
     * result's HomeOrderPic.
     */
    String compressImageUrl = "";
    PhotoUtils.CamearAndAlbum camearAndAlbum;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The arguments must carry a HomeOrder under the key "HomeOrder", because initView
        // dereferences homeOrder straight away.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }

    public void setPrice(List<Price> prices){
        this.prices = prices;
    }

    /**
     * Only swaps the order reference and blanks the form. initView is not run again, so the new
     * order's values are not loaded into the fields, and pics keeps its current photos.
     */
    public void resetHomeOrder(HomeOrder homeOrder){
        this.homeOrder = homeOrder;

        resetLianTou();
    }

    private void initView() {
        // A stored zero is shown as an empty field. The field then counts as "not entered" in
        // isBuyLianTou, getMoney and submitVerify.
        etLTlg.setText(homeOrder.getlT_Left() == 0 ? "" : homeOrder.getlT_Left() + "");
        etLTz.setText(homeOrder.getlT_MIddle() == 0 ? "" : homeOrder.getlT_MIddle() + "");
        etLTyg.setText(homeOrder.getlT_Right() == 0 ? "" : homeOrder.getlT_Right() + "");
        rbLtPTTY.setChecked(homeOrder.islT_TiYuan());
        rbLtCZ.setChecked(homeOrder.islT_ChouZhe());
        rbLtPP.setChecked(homeOrder.islT_PingPian());
        rbQT.setChecked(homeOrder.islT_QiTa());
        etQTRemark.setText(homeOrder.getlT_QiTaRemark());
        // The layer count is restored only for the two types that use rgLtCNum. A count other than
        // 1, 2 or 3 leaves no layer button checked.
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
        // All of this state is restored before any listener is attached below, so loading the
        // order posts no ComputeMoney events.
        cbLtGC.setChecked(homeOrder.islT_GaoChuang());
        etLtRemark.setText(homeOrder.getlT_Comment());
        pics = new ArrayList<>();
        if(homeOrder.getLianTouPics()!=null && homeOrder.getLianTouPics().size()>0){
            List<HomeOrderPic> homeOrderPics = homeOrder.getLianTouPics();
            if(homeOrderPics!=null){
                for (int i = 0; i < homeOrderPics.size(); i++) {
                    HomeOrderPic homeOrderPic = homeOrderPics.get(i);
                    // Marks existing photos as network photos, so submitVerify does not
                    // base64-encode them again.
                    homeOrderPic.setNetWorkPic(true);
                    pics.add(homeOrderPic);
                }
            }
        }
        // Trailing empty entry that the grid uses as the add-photo cell. Because of it,
        // pics.size() is always one more than the number of photos.
        pics.add(new HomeOrderPic());
        mPhotoAdapter = new EditOrderPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(true);
        mPhotoAdapter.setPics(pics);
        gVPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View view, int position) {
                // The limit counts the placeholder. With 4 photos the size is 5, so one more may
                // be added. With 5 photos the size is 6, and adding is refused.
                if(pics.size()<6){
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    // If the permission is missing, the request returns here.
                                    // onRequestPermissionsResult resumes the camera under the same
                                    // code, 10099.
                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 10099);
                                    return;
                                }
                                takePhotoForCamera();
                            } else {
                                takePhotoForCamera();
                            }
                        }
                    });
                    pop.setAlbumListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // Album access follows the same pattern with code 10098,
                                    // resumed in onRequestPermissionsResult.
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10098);
                                    return;
                                }
                                takePhotoForAlbum();
                            } else {
                                takePhotoForAlbum();
                            }
                        }
                    });
                    pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }else {
                    T.showShort(mContext,"已达到拍照上限");
                }
            }

            @Override
            public void onDelete(View view, final int position) {
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定要删除这张照片吗？", false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry at the grid position. The refresh is then sent through
                        // mHandler with message code 1.
                        pics.remove(position);
                        mHandler.sendEmptyMessage(1);
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
            }
        });

        // Each of the three size fields posts ComputeMoney after every edit, because getMoney adds
        // them all into the total length.
        etLTlg.addTextChangedListener(new TextWatcher() {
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
        etLTz.addTextChangedListener(new TextWatcher() {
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
        etLTyg.addTextChangedListener(new TextWatcher() {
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

        camearAndAlbum = new PhotoUtils.CamearAndAlbum(mContext);

        rgLianTou.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two types that offer a layer count show rgLtCNum. Choosing rbQT reveals
                // etQTRemark. Every other choice hides etQTRemark and clears its text, so an old
                // remark is not submitted.
                switch (checkedId) {
                    case R.id.rbLtPTTY:
                        rgLtCNum.setVisibility(View.VISIBLE);
                        etQTRemark.setVisibility(View.GONE);
                        etQTRemark.setText("");
                        break;
                    case R.id.rbLtCZ:
                        rgLtCNum.setVisibility(View.GONE);
                        etQTRemark.setVisibility(View.GONE);
                        etQTRemark.setText("");
                        break;
                    case R.id.rbLtPP:
                        rgLtCNum.setVisibility(View.VISIBLE);
                        etQTRemark.setVisibility(View.GONE);
                        etQTRemark.setText("");
                        break;
                    case R.id.rbQT:
                        rgLtCNum.setVisibility(View.GONE);
                        etQTRemark.setVisibility(View.VISIBLE);
                        break;
                }
                // Posted for every change, including the -1 id that clearCheck produces in
                // resetLianTou, which no case matches.
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        rgLtCNum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });

        cbLtGC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
    }

    public void takePhotoForAlbum() {
        // Request code 2 must match the album branch in onActivityResult.
        camearAndAlbum.openAlbum(this, 2);
    }

    private void takePhotoForCamera() {
        // Request code 1 must match the camera branch in onActivityResult.
        camearAndAlbum.openCamera(this, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick adds nothing to pics.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2:
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 2, data);
                HomeOrderPic homeOrderPic2 = new HomeOrderPic();
                homeOrderPic2.setPicPath(compressImageUrl);
                homeOrderPic2.setType(2);
                // Inserted at index 0 so the placeholder stays last. The photo has no network
                // flag, so submitVerify will encode it. Both branches create type 2 entries and
                // differ only in the request code passed to camearAndAlbum.
                pics.add(0,homeOrderPic2);
                mHandler.sendEmptyMessage(1);
                break;
            case 1:
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 1,  data);
                HomeOrderPic homeOrderPic = new HomeOrderPic();
                homeOrderPic.setPicPath(compressImageUrl);
                homeOrderPic.setType(2);
                pics.add(0,homeOrderPic);
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10099:
                // An empty grantResults array is treated as a denial, as is an explicit refusal.
                // T.showShort is then given the matching denial string.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoForCamera();
                } else {
                    T.showShort(mContext, mContext.getString(R.string.permissions_camera_denied));
                }
                break;
            case 10098:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoForAlbum();
                } else {
                    T.showShort(mContext, mContext.getString(R.string.permissions_album_denied));
                }
                break;
        }
    }


    /**
     * Message code 1 is the only one handled. It hands pics back to the adapter and redraws the
     * grid after any add or delete.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mPhotoAdapter.setPics(pics);
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Each setText("") and clearCheck fires the listeners from initView, so a reset posts several
     * ComputeMoney events. homeOrder and pics are not touched, so photos remain.
     */
    private void resetLianTou(){
        etLTlg.setText("");
        etLTz.setText("");
        etLTyg.setText("");
        rbLtPTTY.setChecked(false);
        rbLtCZ.setChecked(false);
        rbLtPP.setChecked(false);
        rbQT.setChecked(false);
        etQTRemark.setVisibility(View.GONE);
        etQTRemark.setText("");
        // clearCheck follows the individual setChecked(false) calls so the group itself holds no
        // checked id. The same applies to rgLtCNum below.
        rgLianTou.clearCheck();
        rbLtOnlyOneC.setChecked(false);
        rbLtDoubleC.setChecked(false);
        rbLtThreeC.setChecked(false);
        rgLtCNum.clearCheck();
        rgLtCNum.setVisibility(View.GONE);
        cbLtGC.setChecked(false);
        etLtRemark.setText("");
    }

    /**
     * ButterKnife routes tvLianTouReset here. The negative listener performs the reset, and the
     * cancel listener only closes the dialog.
     */
    @OnClick({R.id.tvLianTouReset})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLianTouReset:
                final DialogPublic lianTouResetDialog = DialogPublic.showDialog(mContext, "你确定要重置所有信息吗？",false);
                lianTouResetDialog.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lianTouResetDialog.dismiss();
                    }
                });
                lianTouResetDialog.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        resetLianTou();
                        lianTouResetDialog.dismiss();
                    }
                });
                lianTouResetDialog.show();
                break;
        }
    }


    /**
     * Any size, type or high-window entry counts as "this section is in use". Text in the two
     * remark fields alone does not count, so a remark without other input is neither validated nor
     * saved.
     */
    private boolean isBuyLianTou(){
        return !TextUtils.isEmpty(etLTlg.getText()) || !TextUtils.isEmpty(etLTz.getText()) || !TextUtils.isEmpty(etLTyg.getText())
                || rbLtPTTY.isChecked() || rbLtCZ.isChecked() || rbLtPP.isChecked() || rbQT.isChecked() || cbLtGC.isChecked();
    }

    /**
     * Returns true without touching homeOrder when the section is unused. Otherwise the checks run
     * in order, middle size first, then type, then layer count, and the first failure shows its
     * message and returns false before anything is written.
     */
    public boolean submitVerify(){
        if(isBuyLianTou()){
            if(TextUtils.isEmpty(etLTz.getText())){
                T.showShort(mContext,"请输入中部数量");
                return false;
            }
            if(!rbLtPTTY.isChecked() && !rbLtCZ.isChecked() && !rbLtPP.isChecked() && !rbQT.isChecked()){
                T.showShort(mContext,"请普通提圆、抽折、平片、其他四个任选其一");
                return false;
            }

            if((rbLtPTTY.isChecked() || rbLtPP.isChecked()) && !rbLtOnlyOneC.isChecked() && !rbLtDoubleC.isChecked() && !rbLtThreeC.isChecked()){
                T.showShort(mContext,"请选择层数");
                return false;
            }

            double left, middle, right;
            try {
                left = TextUtils.isEmpty(etLTlg.getText())?0:Double.parseDouble(etLTlg.getText().toString());
                // The middle size needs no empty check here, because the first validation step has
                // already made it non-empty.
                middle = Double.parseDouble(etLTz.getText().toString());
                right = TextUtils.isEmpty(etLTyg.getText())?0:Double.parseDouble(etLTyg.getText().toString());
            } catch (NumberFormatException e) {
                T.showShort(mContext,"请输入正确的数量");
                return false;
            }
            homeOrder.setlT_Left(left);
            homeOrder.setlT_MIddle(middle);
            homeOrder.setlT_Right(right);

            // Layer count: 1, 2 or 3 from rgLtCNum, or 0 when none is checked. It is stored only
            // under the type that is checked, and the other type's count is set to 0.
            int type = 0;
            if(rbLtOnlyOneC.isChecked()){
                type = 1;
            }else if(rbLtDoubleC.isChecked()){
                type = 2;
            }else if(rbLtThreeC.isChecked()){
                type = 3;
            }

            homeOrder.setlT_TiYuan(rbLtPTTY.isChecked());
            homeOrder.setlT_TiYuanNum(rbLtPTTY.isChecked()?type:0);

            homeOrder.setlT_PingPian(rbLtPP.isChecked());
            homeOrder.setlT_PingPianNum(rbLtPP.isChecked()?type:0);

            homeOrder.setlT_ChouZhe(rbLtCZ.isChecked());
            homeOrder.setlT_GaoChuang(cbLtGC.isChecked());
            homeOrder.setlT_QiTa(rbQT.isChecked());
            homeOrder.setlT_QiTaRemark(etQTRemark.getText().toString());
            homeOrder.setlT_Comment(etLtRemark.getText().toString());
            // Only local photos with a non-empty path get base64 data. Network photos and the
            // placeholder are skipped, but the whole list, placeholder included, is stored on the
            // order.
            if(pics!=null){
                for (int i = 0; i < pics.size(); i++) {
                    HomeOrderPic homeOrderPic = pics.get(i);
                    if(!homeOrderPic.isNetWorkPic() && !TextUtils.isEmpty(homeOrderPic.getPicPath())){
                        homeOrderPic.setUploadPic(BitmapUtil.getBase64(homeOrderPic.getPicPath()));
                    }
                }
                homeOrder.setLianTouPics(pics);
            }
        }
        return true;
    }

    /**
     * Returns the first entry whose name or alias equals priceName and whose category equals
     * priceType. If nothing matches, or prices is null, it returns a fresh Price instead of null,
     * so callers can call getMoney directly.
     */
    private Price findPrice(String priceName,String priceType){
        if(prices!=null){
            for (int i = 0; i < prices.size(); i++) {
                Price pricestest = prices.get(i);
                if((pricestest.getName().equals(priceName) || pricestest.getAliasName().equals(priceName))&& pricestest.getCategoryName().equals(priceType)){
                    return pricestest;
                }
            }
        }
        return new Price();
    }

    /**
     * Money is the sum of the three sizes times a unit price, doubled when cbLtGC is checked. For
     * example, middle 3, left 1 and right 1 give a total of 5. With a base price of 20 plus a
     * layer price of 10, the unit price is 30, giving 150, or 300 with cbLtGC checked. The result
     * then passes through DateFormatUtil.formatDoubleReturnDouble.
     */
    public double getMoney(){
        if(isBuyLianTou()){
            double total = 0;
            double unitPrice = 0;
            // For the two layered types, the unit price is the type's base price plus the price of
            // the chosen layer entry. With no layer chosen, only the base price is used.
            if(rbLtPTTY.isChecked()){
                unitPrice = findPrice("普通提圆","帘头").getMoney();
                if(rbLtOnlyOneC.isChecked()){
                    unitPrice = unitPrice + findPrice("普通提圆-单层","帘头").getMoney();
                }else if(rbLtDoubleC.isChecked()){
                    unitPrice = unitPrice + findPrice("普通提圆-双层","帘头").getMoney();
                }else if(rbLtThreeC.isChecked()){
                    unitPrice = unitPrice + findPrice("普通提圆-三层","帘头").getMoney();
                }
            }else if(rbLtCZ.isChecked()){
                unitPrice = findPrice("抽折","帘头").getMoney();
            }else if(rbLtPP.isChecked()){
                unitPrice = findPrice("平片","帘头").getMoney();
                if(rbLtOnlyOneC.isChecked()){
                    unitPrice = unitPrice + findPrice("平片-单层","帘头").getMoney();
                }else if(rbLtDoubleC.isChecked()){
                    unitPrice = unitPrice + findPrice("平片-双层","帘头").getMoney();
                }else if(rbLtThreeC.isChecked()){
                    unitPrice = unitPrice + findPrice("平片-三层","帘头").getMoney();
                }
            }

            // Each size is added only when entered, so an empty field contributes nothing instead
            // of failing to parse.
            if(!TextUtils.isEmpty(etLTz.getText())){
                total += Double.parseDouble(etLTz.getText().toString());
            }
            if(!TextUtils.isEmpty(etLTlg.getText())){
                total += Double.parseDouble(etLTlg.getText().toString());
            }
            if(!TextUtils.isEmpty(etLTyg.getText())){
                total += Double.parseDouble(etLTyg.getText().toString());
            }

            if(cbLtGC.isChecked()){
                return DateFormatUtil.formatDoubleReturnDouble(total * unitPrice * 2);
            }else {
                return DateFormatUtil.formatDoubleReturnDouble(total * unitPrice);
            }
        }else {
            // Returns 0 when the section is unused, so it adds nothing to the order total.
            return 0;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that the base fragment uses for this section's view.
        return R.layout.fragment_edit_liantou;
    }
}
