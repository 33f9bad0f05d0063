/*
 * Binds a form of text fields, radio groups and checkboxes to one HomeOrder and keeps a photo grid
 * for that same section, with a price total and a submit check built on them. onCreateView reads
 * the order from the fragment arguments, fills the widgets from it in setData, and only then
 * attaches listeners, so the initial fill posts no events. After that, every relevant edit posts a
 * ComputeMoney event on the default EventBus; getMoney prices the current widget state against the
 * list given to setPrice. submitVerify checks the form and writes it back into the same HomeOrder
 * object. The photo list is shared by the grid adapter, the camera and album results, the delete
 * dialog, the reset and the submit step.
 */
package com.fenrofen.clothhallapp.fragment.store.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.LinearLayout;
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

public class StoreEditHomeOrderLianShenFragment extends BaseStoreEditHomeOrderFragment implements View.OnClickListener{
    @BindView(R.id.etLianShenK)
    EditText etLianShenK;
    @BindView(R.id.etLianShenG)
    EditText etLianShenG;
    @BindView(R.id.etLianShenKF)
    EditText etLianShenKF;
    @BindView(R.id.rbBBD)
    RadioButton rbBBD;
    @BindView(R.id.rbNHZ)
    RadioButton rbNHZ;
    @BindView(R.id.rbDK)
    RadioButton rbDK;
    @BindView(R.id.rbQT)
    RadioButton rbQT;
    @BindView(R.id.etQTRemark)
    EditText etQTRemark;
    @BindView(R.id.rgLS)
    RadioGroup rgLS;
    @BindView(R.id.cbHQ)
    CheckBox cbHQ;
    @BindView(R.id.cbWT)
    CheckBox cbWT;
    @BindView(R.id.etWTNum)
    EditText etWTNum;
    @BindView(R.id.layoutWTNum)
    LinearLayout layoutWTNum;
    @BindView(R.id.cbRB)
    CheckBox cbRB;
    @BindView(R.id.cbDX)
    CheckBox cbDX;
    @BindView(R.id.cbJCB)
    CheckBox cbJCB;
    @BindView(R.id.cbSYP)
    CheckBox cbSYP;
    @BindView(R.id.cbSP)
    CheckBox cbSP;
    @BindView(R.id.etSPNum)
    EditText etSPNum;
    @BindView(R.id.layoutSPNum)
    LinearLayout layoutSPNum;
    @BindView(R.id.cbHP)
    CheckBox cbHP;
    @BindView(R.id.etHPNum)
    EditText etHPNum;
    @BindView(R.id.layoutHPNum)
    LinearLayout layoutHPNum;
    @BindView(R.id.cbJGB)
    CheckBox cbJGB;
    @BindView(R.id.etJFBNum)
    EditText etJFBNum;
    @BindView(R.id.layoutJFBNum)
    LinearLayout layoutJFBNum;
    @BindView(R.id.cbJHB)
    CheckBox cbJHB;
    @BindView(R.id.etJHBNum)
    EditText etJHBNum;
    @BindView(R.id.layoutJHBNum)
    LinearLayout layoutJHBNum;
    @BindView(R.id.rbBDPT)
    RadioButton rbBDPT;
    @BindView(R.id.rbBDHDJ)
    RadioButton rbBDHDJ;
    @BindView(R.id.rbBDGBGD)
    RadioButton rbBDGBGD;
    @BindView(R.id.rbBDGD)
    RadioButton rbBDGD;
    @BindView(R.id.rgBD)
    RadioGroup rgBD;
    @BindView(R.id.etBDNum)
    EditText etBDNum;
    @BindView(R.id.layoutHQ)
    LinearLayout layoutHQ;
    @BindView(R.id.etLsRemark)
    EditText etLsRemark;
    @BindView(R.id.gVPhoto)
    MyGirdView gVPhoto;
    @BindView(R.id.etUseClothCount)
    EditText etUseClothCount;
    @BindView(R.id.etSuitCount)
    EditText etSuitCount;
    @BindView(R.id.tvLianShenReset)
    TextView tvLianShenReset;
    @BindView(R.id.tvBangDaiReset)
    TextView tvBangDaiReset;

    /**
     * Deserialized from the "HomeOrder" argument in onCreateView and replaced by resetHomeOrder;
     * submitVerify mutates this instance in place rather than building a new one.
     */
    HomeOrder homeOrder;

    EditOrderPhotoGirdViewAdpater mPhotoAdapter;
    PhotoUtils.CamearAndAlbum camearAndAlbum;
    /**
     * Starts empty so findPrice finds no match until setPrice is called; findPrice also tolerates
     * a null list.
     */
    List<Price> prices = new ArrayList<>();
    /**
     * Always ends with one placeholder HomeOrderPic that the grid shows as the add slot; real
     * photos sit before it, because new ones are inserted at index 0.
     */
    List<HomeOrderPic> pics = new ArrayList<>();
    /**
     * Holds only the path returned by the most recent camera or album result; each entry in pics
     * keeps its own copy of the path.
     */
    String compressImageUrl = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run first: the steps below use mView, mContext and the bound views that the base
        // class call sets up.
        super.onCreateView(inflater, container, savedInstanceState);
        // Precondition: the fragment must be given a Serializable HomeOrder under the key
        // "HomeOrder". initView and setData dereference it without a null check.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        setData();
        // Listeners are attached after setData on purpose, so filling the widgets from the order
        // does not post a burst of ComputeMoney events.
        setListener();
        return mView;
    }

    /**
     * Replaces the list reference that findPrice searches. The caller's list is used directly, so
     * later changes the caller makes to it show up in getMoney.
     */
    public void setPrice(List<Price> prices){
        this.prices = prices;
    }

    /**
     * Swaps in a new order and clears both sections. setData is not re-run, so the widgets stay
     * empty rather than showing the new order's values. mPhotoAdapter must already exist, so call
     * this only after onCreateView.
     */
    public void resetHomeOrder(HomeOrder homeOrder) {
        this.homeOrder = homeOrder;
        resetLianShen();
        resetBangDai();
    }

    /**
     * Each watcher and check listener posts a new ComputeMoney event after its change, so any
     * subscriber can recompute the total from getMoney. Some listeners also show or hide the count
     * row that belongs to their checkbox.
     */
    private void setListener() {
        etLianShenKF.addTextChangedListener(new TextWatcher() {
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
        etSuitCount.addTextChangedListener(new TextWatcher() {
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
        etUseClothCount.addTextChangedListener(new TextWatcher() {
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
        rgLS.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only rbQT shows the free-text remark. Picking any other option hides it and
                // empties its text, so a remark typed for rbQT does not survive a switch to
                // another option.
                switch (checkedId) {
                    case R.id.rbBBD:
                        etQTRemark.setVisibility(View.GONE);
                        etQTRemark.setText("");
                        break;
                    case R.id.rbDK:
                        etQTRemark.setVisibility(View.GONE);
                        etQTRemark.setText("");
                        break;
                    case R.id.rbNHZ:
                        etQTRemark.setVisibility(View.GONE);
                        etQTRemark.setText("");
                        break;
                    case R.id.rbQT:
                        etQTRemark.setVisibility(View.VISIBLE);
                        break;
                }
                // Posted for every checked change, including the checkedId of -1 that RadioGroup
                // reports after clearCheck in resetLianShen.
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbHQ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });

        cbWT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The outside-count row collapses with GONE. The other count rows below use
                // INVISIBLE and keep their space, which resetLianShen matches for each row.
                layoutWTNum.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        etWTNum.addTextChangedListener(new TextWatcher() {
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
        cbRB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbDX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbJCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbSYP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbSP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                layoutSPNum.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        etSPNum.addTextChangedListener(new TextWatcher() {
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
        cbHP.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                layoutHPNum.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        etHPNum.addTextChangedListener(new TextWatcher() {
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
        cbJGB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                layoutJFBNum.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        etJFBNum.addTextChangedListener(new TextWatcher() {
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
        cbJHB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                layoutJHBNum.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        etJHBNum.addTextChangedListener(new TextWatcher() {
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
        rgBD.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        etBDNum.addTextChangedListener(new TextWatcher() {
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

    private void initView() {
        camearAndAlbum = new PhotoUtils.CamearAndAlbum(mContext);
        pics = new ArrayList<>();
        // Photos that come with the order are flagged as network pictures, so submitVerify does
        // not Base64-encode them again. The inner null check repeats the outer one.
        if(homeOrder.getLianShenPics() != null && homeOrder.getLianShenPics().size() > 0) {
            List<HomeOrderPic> lianShenPics =  homeOrder.getLianShenPics();
            if(lianShenPics != null){
                for (int i =0;i<lianShenPics.size();i++){
                    HomeOrderPic pic = lianShenPics.get(i);
                    pic.setNetWorkPic(true);
                    pics.add(pic);
                }
            }
        }
        // The trailing placeholder is added after any existing photos. With an empty order, pics
        // holds only this one entry.
        pics.add(new HomeOrderPic());
        mPhotoAdapter = new EditOrderPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(true);
        mPhotoAdapter.setPics(pics);
        gVPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View v, int position) {
                // The size count includes the placeholder, so at most five real photos can be
                // added: with five photos plus the placeholder the size is 6, and the add is
                // refused with a toast.
                if(pics.size() < 6) {
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            // 如果在6.0以上，校验权限，反之直接可使用
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // 判断是否开启相机权限
                                if (ContextCompat.checkSelfPermission(
                                        mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    // The request code 10099 is matched in
                                    // onRequestPermissionsResult, which retries takePhotoForCamera
                                    // once the permission is granted. requestPermissions is the
                                    // Fragment method, so the result comes back to this fragment.
                                    requestPermissions(new String[] { Manifest.permission.CAMERA }, 10099);
                                } else {
                                    // On API 23 and higher the camera opens directly only when the
                                    // CAMERA permission is already held; below API 23 it always
                                    // opens directly.
                                    takePhotoForCamera();
                                }
                            }else{
                                takePhotoForCamera();
                            }
                        }
                    });

                    pop.setAlbumListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            // 如果在6.0以上，校验权限，反之直接可使用
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // 判断是否开启相册浏览权限权限
                                if (ContextCompat.checkSelfPermission(
                                        mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // The request code 10098 pairs with the album branch in
                                    // onRequestPermissionsResult, mirroring the camera flow but
                                    // with READ_EXTERNAL_STORAGE.
                                    requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 10098);
                                } else {
                                    takePhotoForAlbum();
                                }
                            }else{
                                takePhotoForAlbum();
                            }
                        }
                    });

                    // The popup is anchored to the tapped grid cell but placed at the bottom of
                    // the window with no offset.
                    pop.showAtLocation(v, Gravity.BOTTOM,0,0);
                }else{
                    T.showShort(mContext,"已达到拍照上限");

                }
            }

            @Override
            public void onDelete(View v,final int position) {
                // Asks for confirmation before removing. position is the adapter index, which
                // matches the index in pics because the adapter was given this same list.
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定要删除这张照片吗？", false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v){
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Removes by index from the shared list and then refreshes through the
                        // handler. The placeholder stays last as long as the adapter offers delete
                        // only on real photos.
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
     * Bound to the main looper, so message 1 always refreshes the grid on the UI thread. It hands
     * the same pics list back to the adapter before notifyDataSetChanged; other message codes are
     * ignored.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                mPhotoAdapter.setPics(pics);
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 从相册获取图片
     */
    public void takePhotoForAlbum() {
        // Request code 2 sends the album result to the case 2 branch of onActivityResult.
        camearAndAlbum.openAlbum(this, 2);
    }

    private void takePhotoForCamera() {
        // Request code 1 sends the camera result to the case 1 branch of onActivityResult.
        camearAndAlbum.openCamera(this, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, so no placeholder-less or empty entry is added
        // to pics.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        // 1: 拍照, 2: 相册
        switch (requestCode){
            case 1:
                // The helper is called with the same code it was opened with and returns the
                // compressed image path, which becomes the new picture's local path.
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 1, data);
                HomeOrderPic pic = new HomeOrderPic();
                pic.setPicPath(compressImageUrl);
                pic.setType(1);
                // Inserted at index 0 so the add placeholder stays last. The entry is not flagged
                // as a network picture, so submitVerify will encode it.
                pics.add(0,pic);
                mHandler.sendEmptyMessage(1);
                break;
            case 2:
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 2, data);
                HomeOrderPic pic1 = new HomeOrderPic();
                pic1.setPicPath(compressImageUrl);
                pic1.setType(1);
                pics.add(0,pic1);
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is checked for length first, because an interrupted request can deliver an
        // empty array. A denial shows the matching string resource and does not ask again.
        switch (requestCode) {
            case 10098:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoForAlbum();
                } else {
                    T.showShort(mContext,mContext.getString(R.string.permissions_album_denied));
                }
                break;
            case 10099:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoForCamera();
                } else {
                    T.showShort(mContext,mContext.getString(R.string.permissions_camera_denied));
                }
                break;
        }
    }

    private void setData(){
        // Numeric fields whose stored value is 0 are shown as empty, so an untouched field and an
        // explicit 0 look the same. On submit an empty count is mapped back to 0 for the optional
        // counts.
        etLianShenK.setText(homeOrder.getlS_Width() == null ? "" : homeOrder.getlS_Width());
        etLianShenG.setText(homeOrder.getlS_Height() == null ? "" : homeOrder.getlS_Height());
        etLianShenKF.setText(homeOrder.getlS_Kai() == 0 ? "" : homeOrder.getlS_Kai()+"");
        etUseClothCount.setText(homeOrder.getlS_YongBuNum() == 0 ? "" : homeOrder.getlS_YongBuNum()+"");
        etSuitCount.setText(homeOrder.getlS_TaoShu() == 0 ? "" : homeOrder.getlS_TaoShu()+"");
        rbBBD.setChecked(homeOrder.islS_BaiBuDai());
        rbNHZ.setChecked(homeOrder.islS_NanHanZhe());
        rbDK.setChecked(homeOrder.islS_DaKong());
        rbQT.setChecked(homeOrder.islS_QiTa());
        etQTRemark.setText(homeOrder.getlS_QiTaRemark());
        cbHQ.setChecked(homeOrder.islS_HanQuan());
        cbWT.setChecked(homeOrder.islS_WaiTie());
        // Unlike the other counts, this value is shown even when it is 0, so the field reads "0"
        // rather than empty.
        etWTNum.setText(homeOrder.getlS_WaiTieNum()+"");
        cbRB.setChecked(homeOrder.islS_RongBu());
        cbDX.setChecked(homeOrder.islS_DingXin());
        cbJCB.setChecked(homeOrder.islS_JiaChenBu());
        cbSYP.setChecked(homeOrder.islS_ShuangYanPi());
        cbSP.setChecked(homeOrder.islS_ShuPin());
        etSPNum.setText(homeOrder.getlS_ShuPinNum() == 0 ? "" : homeOrder.getlS_ShuPinNum()+"");
        cbHP.setChecked(homeOrder.islS_HengPin());
        etHPNum.setText(homeOrder.getlS_HengPinNum() == 0 ? "" : homeOrder.getlS_HengPinNum()+"");
        cbJGB.setChecked(homeOrder.islS_JiaFeiBian());
        etJFBNum.setText(homeOrder.getlS_JiaFeiBianNum() == 0 ? "" : homeOrder.getlS_JiaFeiBianNum()+"");
        cbJHB.setChecked(homeOrder.islS_JiaHuaBian());
        etJHBNum.setText(homeOrder.getlS_JiaHuaBianNum() == 0 ? "" : homeOrder.getlS_JiaHuaBianNum()+"");
        // The stored style string is matched against the same four literals that submitVerify
        // writes and getMoney prices. A null or unmatched value leaves every option unchecked.
        if (homeOrder.getlS_BangDaiStyle() != null){
            if (homeOrder.getlS_BangDaiStyle().equals("普通")){
                rbBDPT.setChecked(true);
            }else if (homeOrder.getlS_BangDaiStyle().equals("蝴蝶结")){
                rbBDHDJ.setChecked(true);
            }else if (homeOrder.getlS_BangDaiStyle().equals("滚边挂带")){
                rbBDGBGD.setChecked(true);
            }else if (homeOrder.getlS_BangDaiStyle().equals("挂带")){
                rbBDGD.setChecked(true);
            }
        }
        etBDNum.setText(homeOrder.getlS_BangDaiNum() == 0 ? "" :  homeOrder.getlS_BangDaiNum()+"");
        etLsRemark.setText(homeOrder.getlS_Comment());
    }


    /**
     * Clears this section's fields and check states and resets the photo list to just the
     * placeholder. Because listeners are attached by then, each change here posts its own
     * ComputeMoney event.
     */
    private void resetLianShen(){
        etLianShenK.setText("");
        etLianShenG.setText("");
        etLianShenKF.setText("");
        rbBBD.setChecked(false);
        rbNHZ.setChecked(false);
        rbDK.setChecked(false);
        rbQT.setChecked(false);
        etQTRemark.setVisibility(View.GONE);
        etQTRemark.setText("");
        // clearCheck runs after the individual setChecked(false) calls, so the group's own checked
        // id is also reset to none.
        rgLS.clearCheck();
        cbHQ.setChecked(false);
        cbWT.setChecked(false);
        layoutWTNum.setVisibility(View.GONE);
        cbRB.setChecked(false);
        cbDX.setChecked(false);
        cbJCB.setChecked(false);
        cbSYP.setChecked(false);
        cbSP.setChecked(false);
        layoutSPNum.setVisibility(View.INVISIBLE);
        etSPNum.setText("");
        cbHP.setChecked(false);
        layoutHPNum.setVisibility(View.INVISIBLE);
        etHPNum.setText("");
        cbJGB.setChecked(false);
        layoutJFBNum.setVisibility(View.INVISIBLE);
        etJFBNum.setText("");
        cbJHB.setChecked(false);
        layoutJHBNum.setVisibility(View.INVISIBLE);
        etJHBNum.setText("");
        // The list is cleared in place rather than replaced, because the adapter and handler hold
        // this same reference.
        pics.clear();
        pics.add(new HomeOrderPic());
        mPhotoAdapter.setPics(pics);
        mPhotoAdapter.notifyDataSetChanged();
    }

    /**
     * Unchecks the four strap styles and clears the strap count. The section remark etLsRemark is
     * cleared here too, not in resetLianShen.
     */
    private void resetBangDai(){
        rbBDPT.setChecked(false);
        rbBDHDJ.setChecked(false);
        rbBDGBGD.setChecked(false);
        rbBDGD.setChecked(false);
        rgBD.clearCheck();
        etBDNum.setText("");
        etLsRemark.setText("");
    }

    @OnClick({R.id.tvLianShenReset, R.id.tvBangDaiReset})
    @Override
    public void onClick(View v) {
        // Both labels go through the same pattern: a confirmation dialog whose setNegativeListener
        // callback performs the reset and whose setCancleListener callback only dismisses.
        switch (v.getId()) {
            case R.id.tvLianShenReset:
                final DialogPublic lianShenResetDialog = DialogPublic.showDialog(mContext,"你确定要重置所有信息吗？",false);
                lianShenResetDialog.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lianShenResetDialog.dismiss();
                    }
                });
                // The reset runs before dismiss, so the dialog stays up until the widgets are
                // cleared.
                lianShenResetDialog.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetLianShen();
                        lianShenResetDialog.dismiss();
                    }
                });
                lianShenResetDialog.show();

                break;
            case R.id.tvBangDaiReset:
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext,"你确定要重置所有信息吗？",false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetBangDai();
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
                break;
        }
    }

    /**
     * Returns true as soon as any listed field has text or any listed option is checked. By De
     * Morgan it is the negation of "everything empty and unchecked". cbHQ and the two remark
     * fields are not in the list, so checking only cbHQ or typing only a remark counts as no
     * purchase.
     */
    private boolean isBuyLianShen(){
       return !(TextUtils.isEmpty(etLianShenK.getText()) && TextUtils.isEmpty(etLianShenG.getText()) && TextUtils.isEmpty(etLianShenKF.getText())
               && TextUtils.isEmpty(etUseClothCount.getText()) && TextUtils.isEmpty(etSuitCount.getText()) && !rbBBD.isChecked() && !rbNHZ.isChecked()
               && !rbDK.isChecked() && !rbQT.isChecked()
               && !cbWT.isChecked() && !cbRB.isChecked() && !cbDX.isChecked() && !cbJCB.isChecked()
               && !cbSYP.isChecked() && !cbSP.isChecked() && !cbHP.isChecked() && !cbJGB.isChecked() && !cbJHB.isChecked()
               && !rbBDPT.isChecked() && !rbBDHDJ.isChecked() && !rbBDGBGD.isChecked() && !rbBDGD.isChecked() && TextUtils.isEmpty(etBDNum.getText()));
    }

    /**
     * When nothing is entered it returns true without touching homeOrder, so the order keeps its
     * previous values for this section. Otherwise the first missing required value shows a toast
     * and returns false, and the order is written only after every check passes.
     */
    public boolean submitVerify(){
        if(isBuyLianShen()) {
            if (TextUtils.isEmpty(etLianShenK.getText())) {
                T.showShort(mContext, "请输入帘身成品尺寸宽");
                return false;
            }
            if (TextUtils.isEmpty(etLianShenG.getText())) {
                T.showShort(mContext, "请输入帘身成品尺寸高");
                return false;
            }
            if (TextUtils.isEmpty(etLianShenKF.getText())) {
                T.showShort(mContext, "请输入帘身成品尺寸开（幅）");
                return false;
            }
            if (TextUtils.isEmpty(etUseClothCount.getText())) {
                T.showShort(mContext, "请输入帘身用布数量");
                return false;
            }
            if (TextUtils.isEmpty(etSuitCount.getText())) {
                T.showShort(mContext, "请输入帘身套数");
                return false;
            }
            // Exactly one of the four options must be picked. They share rgLS, so at most one can
            // be checked at a time.
            if (!(rbBBD.isChecked() || rbNHZ.isChecked() || rbDK.isChecked() || rbQT.isChecked())) {
                T.showShort(mContext, "请白布带、南韩折、打孔、其他四个任选其一");
                return false;
            }

            if (cbSP.isChecked()) {
                if (TextUtils.isEmpty(etSPNum.getText())) {
                    T.showShort(mContext, "请输入竖拼条数");
                    return false;
                }
            }
            if (cbHP.isChecked()) {
                if (TextUtils.isEmpty(etHPNum.getText())) {
                    T.showShort(mContext, "请输入横拼条数");
                    return false;
                }
            }
            if (cbJGB.isChecked()) {
                if (TextUtils.isEmpty(etJFBNum.getText())) {
                    T.showShort(mContext, "请输入加滚边条数");
                    return false;
                }
            }
            if (cbJHB.isChecked()) {
                if (TextUtils.isEmpty(etJHBNum.getText())) {
                    T.showShort(mContext, "请输入加花边条数");
                    return false;
                }
            }
            // A strap count is needed only when a strap style is picked. A count with no style
            // passes this check, and the style is then saved as an empty string.
            if (rbBDPT.isChecked() || rbBDHDJ.isChecked() || rbBDGBGD.isChecked() || rbBDGD.isChecked()) {
                if (TextUtils.isEmpty(etBDNum.getText())) {
                    T.showShort(mContext, "请输入绑带数量");
                    return false;
                }
            }

            // Width and height are stored as raw strings. The open count and suit count are parsed
            // as ints and the cloth amount as a double, so for example "2" and "3.5" are saved as
            // 2 and 3.5.
            homeOrder.setlS_Width(etLianShenK.getText().toString());
            homeOrder.setlS_Height(etLianShenG.getText().toString());
            homeOrder.setlS_Kai(Integer.parseInt(etLianShenKF.getText().toString()));
            homeOrder.setlS_YongBuNum(Double.parseDouble(etUseClothCount.getText().toString()));
            homeOrder.setlS_TaoShu(Integer.parseInt(etSuitCount.getText().toString()));

            homeOrder.setlS_BaiBuDai(rbBBD.isChecked());
            homeOrder.setlS_NanHanZhe(rbNHZ.isChecked());
            homeOrder.setlS_DaKong(rbDK.isChecked());
            homeOrder.setlS_QiTa(rbQT.isChecked());
            homeOrder.setlS_QiTaRemark(etQTRemark.getText().toString());
            homeOrder.setlS_HanQuan(cbHQ.isChecked());
            homeOrder.setlS_ShuPin(cbSP.isChecked());
            // Each optional count becomes 0 when its field is empty, matching the zero-to-empty
            // mapping in setData.
            homeOrder.setlS_ShuPinNum(TextUtils.isEmpty(etSPNum.getText()) ? 0 : Integer.parseInt(etSPNum.getText().toString()));
            homeOrder.setlS_HengPin(cbHP.isChecked());
            homeOrder.setlS_HengPinNum(TextUtils.isEmpty(etHPNum.getText()) ? 0 : Integer.parseInt(etHPNum.getText().toString()));
            homeOrder.setlS_JiaFeiBian(cbJGB.isChecked());
            homeOrder.setlS_JiaFeiBianNum(TextUtils.isEmpty(etJFBNum.getText()) ? 0 : Integer.parseInt(etJFBNum.getText().toString()));
            homeOrder.setlS_JiaHuaBian(cbJHB.isChecked());
            homeOrder.setlS_JiaHuaBianNum(TextUtils.isEmpty(etJHBNum.getText()) ? 0 : Integer.parseInt(etJHBNum.getText().toString()));
            homeOrder.setlS_JiaChenBu(cbJCB.isChecked());
            homeOrder.setlS_ShuangYanPi(cbSYP.isChecked());
            homeOrder.setlS_RongBu(cbRB.isChecked());
            homeOrder.setlS_WaiTie(cbWT.isChecked());
            homeOrder.setlS_WaiTieNum(!TextUtils.isEmpty(etWTNum.getText()) ? Integer.parseInt(etWTNum.getText().toString()) : 0);

            // Reverse of the matching in setData: the checked button becomes the same literal that
            // setData compares against, or "" when none is checked.
            String bangDaiStyle = "";
            if (rbBDPT.isChecked()) {
                bangDaiStyle = "普通";
            } else if (rbBDHDJ.isChecked()) {
                bangDaiStyle = "蝴蝶结";
            } else if (rbBDGBGD.isChecked()) {
                bangDaiStyle = "滚边挂带";
            } else if (rbBDGD.isChecked()) {
                bangDaiStyle = "挂带";
            }
            homeOrder.setlS_BangDaiStyle(bangDaiStyle);
            homeOrder.setlS_BangDaiNum(TextUtils.isEmpty(etBDNum.getText()) ? 0 : Integer.parseInt(etBDNum.getText().toString()));
            homeOrder.setlS_DingXin(cbDX.isChecked());
            homeOrder.setlS_Comment(etLsRemark.getText().toString());
            // Only local photos with a non-empty path are Base64-encoded into their upload field.
            // The whole list, placeholder included, is then handed to the order as its photo list.
            if (pics != null) {
                for (int i =0;i<pics.size();i++){
                    HomeOrderPic pic = pics.get(i);
                    if(!pic.isNetWorkPic() && !TextUtils.isEmpty(pic.getPicPath())){
                        pic.setUploadPic(BitmapUtil.getBase64(pic.getPicPath()));
                    }
                }
                homeOrder.setLianShenPics(pics);
            }
        }
        // Also reached when the section is empty, so a blank section always passes.
        return true;
    }

    /**
     * Linear search for the first price whose name or alias equals name and whose category equals
     * categoryName. The first match wins when entries are duplicated.
     */
    private Price findPrice(String name,String categoryName){
        if(prices != null){
            for(int i =0;i<prices.size();i++){
                Price price = prices.get(i);
                if((price.getName().equals(name) || price.getAliasName().equals(name)) && price.getCategoryName().equals(categoryName)){
                    return price;
                }
            }
        }
        // When no price matches, or the list is null, a fresh Price is returned so callers can
        // always call getMoney on the result without a null check.
        return new Price();
    }

    /**
     * Computes the section total from the current widgets, and returns 0 when nothing is entered.
     * Per-unit items are summed first, then that sum is multiplied by suit count and cloth amount.
     * The strap amount and the cbHQ amount are added after that multiplication, so they are not
     * scaled by the suit count.
     */
    public double getMoney(){
        double money =0;
        if(isBuyLianShen()){
            // Only one of these options can be checked, because they share rgLS. rbQT adds no
            // price here.
            if(rbBBD.isChecked()){
                money +=findPrice("白布带","帘身").getMoney();
            }else if(rbNHZ.isChecked()){
                money +=findPrice("南韩折","帘身").getMoney();
            }else if(rbDK.isChecked()){
                money +=findPrice("打孔","帘身").getMoney();
            }
            // Kept apart from money because it is scaled by the cloth amount only. For example, a
            // price of 6 with a cloth amount of 3.5 gives 21, and the suit count never applies to
            // it.
            double hqMoney = 0;
            if(cbHQ.isChecked()){
                if(TextUtils.isEmpty(etUseClothCount.getText().toString())){
                    // With cbHQ checked and no cloth amount entered, the whole method returns 0 at
                    // once, before any other item is priced.
                    return 0;
                }
                hqMoney +=findPrice("含圈","帘身").getMoney()*Double.parseDouble(etUseClothCount.getText().toString());
            }
            // The outside price times the typed count goes into the per-unit sum, so it is later
            // also multiplied by the suit count and the cloth amount.
            if(cbWT.isChecked() && !TextUtils.isEmpty(etWTNum.getText())){
                money +=findPrice("外贴","帘身").getMoney() * Integer.parseInt(etWTNum.getText().toString());
            }
            if(cbRB.isChecked()){
                money += findPrice("绒布","帘身").getMoney();
            }
            if(cbDX.isChecked()){
                money += findPrice("定型","帘身").getMoney();
            }
            if(cbJCB.isChecked()){
                money += findPrice("加衬布","帘身").getMoney();
            }
            if(cbSYP.isChecked()){
                money += findPrice("双眼皮","帘身").getMoney();
            }
            if(cbSP.isChecked()){
                if(!TextUtils.isEmpty(etSPNum.getText())) {
                    money += findPrice("竖接", "帘身").getMoney() * Integer.parseInt(etSPNum.getText().toString());
                }
            }
            if(cbHP.isChecked()){
                if(!TextUtils.isEmpty(etHPNum.getText())) {
                    money += findPrice("横拼", "帘身").getMoney() * Integer.parseInt(etHPNum.getText().toString());
                }
            }
            if(cbJGB.isChecked()){
                if(!TextUtils.isEmpty(etJFBNum.getText())) {
                    money += findPrice("加菲边", "帘身").getMoney() * Integer.parseInt(etJFBNum.getText().toString());
                }
            }
            if(cbJHB.isChecked()){
                if(!TextUtils.isEmpty(etJHBNum.getText())) {
                    money += findPrice("加花边", "帘身").getMoney() * Integer.parseInt(etJHBNum.getText().toString());
                }
            }
            // The strap amount is the price of the selected style times the strap count. With no
            // count typed it stays 0 even if a style is picked.
            double bangDai = 0;
            if(rbBDPT.isChecked()){
                if(!TextUtils.isEmpty(etBDNum.getText())){
                    bangDai +=findPrice("普通","绑带").getMoney() * Integer.parseInt(etBDNum.getText().toString());
                }
            }else if(rbBDHDJ.isChecked()){
                if(!TextUtils.isEmpty(etBDNum.getText())) {
                    bangDai += findPrice("蝴蝶结", "绑带").getMoney() * Integer.parseInt(etBDNum.getText().toString());
                }
            }else if(rbBDGBGD.isChecked()){
                if(!TextUtils.isEmpty(etBDNum.getText())) {
                    bangDai += findPrice("滚边挂带", "绑带").getMoney() * Integer.parseInt(etBDNum.getText().toString());
                }
            }else if(rbBDGD.isChecked()){
                if(!TextUtils.isEmpty(etBDNum.getText())) {
                    bangDai += findPrice("挂带", "绑带").getMoney() * Integer.parseInt(etBDNum.getText().toString());
                }
            }
            // Worked example: an option priced 10 plus a checkbox item priced 5 gives 15. With 2
            // suits and 3.5 cloth, 2 × 3.5 × 15 = 105. Two straps at 4 add 8 and the cbHQ amount
            // adds 21, for a total of 134.
            money = (TextUtils.isEmpty(etSuitCount.getText()) || TextUtils.isEmpty(etUseClothCount.getText())) ? 0 : (double) Integer.parseInt(etSuitCount.getText().toString()) * Double.parseDouble(etUseClothCount.getText().toString()) * money;
            money +=bangDai;
            money +=hqMoney;
            // The sum is passed through DateFormatUtil.formatDoubleReturnDouble before being
            // returned to the caller.
            money = DateFormatUtil.formatDoubleReturnDouble(money);
        }
        return money;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_lianshen;
    }
}
