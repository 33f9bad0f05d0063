/*
 * Backs the form section that edits one order's alteration details. It reads a HomeOrder from the
 * fragment arguments and fills four size inputs, three style radio buttons, the cbCL check box, an
 * amount and a remark from the order's edit fields. It shows the order's photos in a grid,
 * followed by an add slot. Every size, style, cbCL and amount input posts a ComputeMoney event on
 * the default EventBus when it changes, so a subscriber can read getMoney. Photos come from the
 * camera or the album, and each change to the photo list reaches the grid through mHandler.
 * submitVerify validates the inputs and copies them and the photos back into homeOrder.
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
 * mView, mContext and mActivity come from BaseStoreEditHomeOrderFragment. The super call in
 * onCreateView must set them before initView runs.
 */
public class StoreEditHomeOrderChengPinXiuGaiFragment extends BaseStoreEditHomeOrderFragment implements View.OnClickListener {
    /**
     * The order being edited. It comes from the arguments and is replaced by resetHomeOrder. It is
     * written to only in submitVerify, and only when the section has input.
     */
    HomeOrder homeOrder;
    List<Price> prices = new ArrayList<>();
    /**
     * Holds the grid contents. Local photos are inserted at index 0, so the newest local photo
     * comes first, then older local ones, then the server photos, then the empty add slot appended
     * in initView.
     */
    List<HomeOrderPic> pics = new ArrayList<>();

    PhotoUtils.CamearAndAlbum camearAndAlbum;
    /**
     * Path returned by the most recent camera or album result; each new result overwrites it.
     */
    String compressImageUrl = "";

    @BindView(R.id.tvCpxgReset)
    TextView tvCpxgReset;
    @BindView(R.id.etXghK)
    EditText etXghK;
    @BindView(R.id.etXghG)
    EditText etXghG;
    @BindView(R.id.etXghF)
    EditText etXghF;
    @BindView(R.id.etXghT)
    EditText etXghT;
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
    @BindView(R.id.etXgMoney)
    EditText etXgMoney;
    @BindView(R.id.etCpxgRemark)
    EditText etCpxgRemark;
    @BindView(R.id.gVPhoto)
    MyGirdView gVPhoto;

    EditOrderPhotoGirdViewAdpater mPhotoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_chengpinxiugai;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The arguments must carry a HomeOrder under the key "HomeOrder". initView dereferences it
        // without a null check.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }

    /**
     * Swaps the order object but only clears the form; the photo list keeps its current
     * values.
     */
    public void resetHomeOrder(HomeOrder homeOrder) {
        this.homeOrder = homeOrder;
        // resetCpxg only empties the inputs and never reads the new order, so the new order's
        // saved edit values are not shown.
        resetCpxg();
    }

    private void initView() {
        camearAndAlbum = new PhotoUtils.CamearAndAlbum(mContext);
        // Builds a fresh list on every call. Server photos are marked as network pictures so that
        // submitVerify skips encoding them.
        pics = new ArrayList<>();
        if (homeOrder.getChengPinXiuGaiPics() != null && homeOrder.getChengPinXiuGaiPics().size() > 0) {
            List<HomeOrderPic> pics = homeOrder.getChengPinXiuGaiPics();
            if (pics != null) {
                for (int i = 0; i < pics.size(); i++) {
                    HomeOrderPic pic = pics.get(i);
                    pic.setNetWorkPic(true);
                    this.pics.add(pic);
                }
            }
        }
        // The trailing empty entry is the grid's add slot, and it counts toward the size check in
        // onPhoto.
        pics.add(new HomeOrderPic());
        mPhotoAdapter = new EditOrderPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(true);
        mPhotoAdapter.setPics(pics);
        gVPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View view, int position) {
                // The count includes the add slot, so the grid holds at most five photos. With
                // four photos plus the slot the size is 5, so the check passes and the new photo
                // makes 6. The next tap then shows the limit toast.
                if (pics.size() < 6) {
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            // Runtime permissions are only checked on API 23 and above; older
                            // versions open the camera or album directly.
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    // The request codes 10099 (camera) and 10098 (album) are
                                    // matched in onRequestPermissionsResult, which retries the
                                    // same action once the permission is granted.
                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 10099);
                                } else {
                                    takePhotoForCamera();
                                }
                            } else {
                                takePhotoForCamera();
                            }
                        }
                    });
                    pop.setAlbumListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10098);
                                } else {
                                    takePhotoForAlbum();
                                }
                            } else {
                                takePhotoForAlbum();
                            }
                        }
                    });
                    pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                } else {
                    T.showShort(mContext, "已达到拍照上限");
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
                        // position is the index captured when delete was tapped. The handler
                        // message then redraws the grid from the shortened list.
                        pics.remove(position);
                        mHandler.sendEmptyMessage(1);
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
            }
        });
        //初始化
        etXghK.setText(homeOrder.getEdit_Width() == 0 ? "" : homeOrder.getEdit_Width() + "");
        // A stored zero leaves its field empty rather than showing "0", so zero values do not make
        // isCPXG true.
        etXghG.setText(homeOrder.getEdit_Height() == 0 ? "" : homeOrder.getEdit_Height() + "");
        etXghF.setText(homeOrder.getEdit_Kai() == 0 ? "" : homeOrder.getEdit_Kai() + "");
        etXghT.setText(homeOrder.getEdit_TaoShu() == 0 ? "" : homeOrder.getEdit_TaoShu() + "");
        rbBBD.setChecked(homeOrder.isEdit_BaiBuDai());
        rbNHZ.setChecked(homeOrder.isEdit_NanHanZhe());
        rbDK.setChecked(homeOrder.isEdit_DaKong());
        cbCL.setChecked(homeOrder.isEdit_ChaiLian());
        etXgMoney.setText(homeOrder.getEdit_Money() == 0 ? "" : homeOrder.getEdit_Money() + "");
        etCpxgRemark.setText(homeOrder.getEdit_Comment());
        // The listeners are attached only after the initial values are set, so filling the form
        // posts no ComputeMoney. Each watcher posts a new event after every text change, even a
        // partial one such as "1." while typing.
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
        // The radio group listener also fires when resetCpxg calls clearCheck on a group that has
        // a checked button.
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
     * Clears every alteration input, so isCPXG is false after a reset.
     */
    private void resetCpxg() {
        // With the listeners in place, clearing a field that had content posts ComputeMoney, so
        // the total can be recomputed from the empty form.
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
    }

    /**
     * Accepts whatever Double.parseDouble accepts, such as "3", "3.5" or "1e3". Empty text or "."
     * throws and yields false.
     */
    private boolean isNumber(Editable text) {
        try {
            Double.parseDouble(text.toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void takePhotoForAlbum() {
        // Request code 2 marks an album result in onActivityResult.
        camearAndAlbum.openAlbum(this, 2);
    }

    private void takePhotoForCamera() {
        // Request code 1 marks a camera result in onActivityResult.
        camearAndAlbum.openCamera(this, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, so no entry is added.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2:
                // Both branches insert at index 0, which keeps the add slot last. The new entry is
                // not marked as a network picture, so submitVerify will encode its file.
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 2, data);
                HomeOrderPic pic = new HomeOrderPic();
                pic.setPicPath(compressImageUrl);
                pic.setType(2);
                pics.add(0, pic);
                mHandler.sendEmptyMessage(1);
                break;
            case 1:
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 1, data);
                HomeOrderPic pic2 = new HomeOrderPic();
                pic2.setPicPath(compressImageUrl);
                pic2.setType(2);
                pics.add(0, pic2);
                mHandler.sendEmptyMessage(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {

            case 10098: {
                // grantResults can be empty when the request is interrupted, hence the length
                // check before reading index 0.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoForAlbum();
                } else {
                    T.showShort(mContext, mContext.getString(R.string.permissions_album_denied));
                }
                 break;
            }

            case 10099: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoForCamera();
                } else {
                    T.showShort(mContext, mContext.getString(R.string.permissions_camera_denied));
                }
                 break;
            }
            default:
                break;
        }
    }

    @OnClick(R.id.tvCpxgReset)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCpxgReset:
                // The negative-button listener is the confirming action here. It clears the inputs
                // and leaves the photo list untouched.
                final DialogPublic lmlResetDialog = DialogPublic.showDialog(mContext, "你确定要重置所有信息吗？", false);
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
                break;
            default:
                break;
        }
    }

    /**
     * True when any size, style, cbCL or amount input has content. The remark alone does not
     * count, so a remark with everything else empty is neither validated nor saved.
     */
    private boolean isCPXG() {
        return !TextUtils.isEmpty(etXghK.getText()) ||
                !TextUtils.isEmpty(etXghG.getText()) ||
                !TextUtils.isEmpty(etXghF.getText()) ||
                !TextUtils.isEmpty(etXghT.getText()) ||
                rbBBD.isChecked() ||
                rbNHZ.isChecked() ||
                rbDK.isChecked() ||
                cbCL.isChecked() ||
                !TextUtils.isEmpty(etXgMoney.getText());
    }

    /**
     * Returns 0 when the section is untouched or the amount is empty or not a number; otherwise the typed amount
     * passed through formatDoubleReturnDouble.
     */
    public double getMoney() {
        double money = 0;
        if (isCPXG()) {
            if (isNumber(etXgMoney.getText())) {
                // Text that is not a number, for example a lone ".", counts as no amount.
                money = DateFormatUtil.formatDoubleReturnDouble(Double.parseDouble(etXgMoney.getText().toString()));
            }
        }
        return money;
    }

    /**
     * Returns true without touching homeOrder when the section is empty. Otherwise it checks the
     * inputs in the order shown, shows a toast and returns false at the first failure. Only when
     * every check passes does it write the values and photos into homeOrder.
     */
    public boolean submitVerify() {
        if (isCPXG()) {
            if (!isNumber(etXghK.getText())) {
                T.showShort(mContext, "请输入修改尺寸宽");
                return false;
            }
            if (!isNumber(etXghG.getText())) {
                T.showShort(mContext, "请输入修改尺寸高");
                return false;
            }
            if (!isNumber(etXghF.getText())) {
                T.showShort(mContext, "请输入修改尺寸幅");
                return false;
            }
            if (!isNumber(etXghT.getText())) {
                T.showShort(mContext, "请输入修改尺寸套数");
                return false;
            }
            // At least one of the three style buttons must be checked.
            if (!rbBBD.isChecked() && !rbNHZ.isChecked() && !rbDK.isChecked()) {
                T.showShort(mContext, "请选择款式");
                return false;
            }
            if (!isNumber(etXgMoney.getText())) {
                T.showShort(mContext, "请输入金额");
                return false;
            }
            homeOrder.setEdit_Width(Double.parseDouble(etXghK.getText().toString()));
            homeOrder.setEdit_Height(Double.parseDouble(etXghG.getText().toString()));
            // etXghF and etXghT are parsed as ints, while width, height and amount are parsed as
            // doubles.
            homeOrder.setEdit_Kai(Integer.parseInt(etXghF.getText().toString()));
            homeOrder.setEdit_TaoShu(Integer.parseInt(etXghT.getText().toString()));
            homeOrder.setEdit_BaiBuDai(rbBBD.isChecked());
            homeOrder.setEdit_DaKong(rbDK.isChecked());
            homeOrder.setEdit_NanHanZhe(rbNHZ.isChecked());
            homeOrder.setEdit_ChaiLian(cbCL.isChecked());
            homeOrder.setEdit_Money(Double.parseDouble(etXgMoney.getText().toString()));
            homeOrder.setEdit_Comment(etCpxgRemark.getText().toString());
            // Each local entry with a path gets its file encoded as Base64 into uploadPic. Network
            // photos and entries without a path, such as the add slot, are left as they are.
            if (pics != null) {
                for (int i = 0; i < pics.size(); i++) {
                    HomeOrderPic pic = pics.get(i);
                    if (!pic.isNetWorkPic() && !TextUtils.isEmpty(pic.getPicPath())) {
                        pic.setUploadPic(BitmapUtil.getBase64(pic.getPicPath()));
                    }
                }
                // The whole grid list is stored on the order in grid order.
                homeOrder.setChengPinXiuGaiPics(pics);
            }
        }
        return true;
    }

    /**
     * A message with what 1 hands the current list to the adapter and redraws the grid; other
     * values are ignored. Photo additions and deletions both go through here.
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
}
