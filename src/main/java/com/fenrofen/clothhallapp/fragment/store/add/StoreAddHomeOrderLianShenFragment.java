/*
 * Backs one section of the home-order editing screen: a form with sizes, counts, radio choices,
 * optional extras and up to five photos. Every change to an input posts a ComputeMoney event on
 * the default EventBus, so a subscriber elsewhere can read the new total from getMoney. getMoney
 * looks up unit prices in the list given to setPrice and combines them with the form values.
 * updateData fills the form from an existing HomeOrder, and submitVerify checks the form and
 * writes it back into the same homeOrder. onCreateView must run first, because it reads the order
 * argument and wires the listeners and the photo grid that the other methods rely on.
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

public class StoreAddHomeOrderLianShenFragment extends BaseStoreAddHomeOrderFragment implements View.OnClickListener {

    @BindView(R.id.etLianShenK)
    EditText etLianShenK;
    @BindView(R.id.etLianShenG)
    EditText etLianShenG;
    @BindView(R.id.etLianShenKF)
    EditText etLianShenKF;
    @BindView(R.id.etUseClothCount)
    EditText etUseClothCount;
    @BindView(R.id.etSuitCount)
    EditText etSuitCount;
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
    @BindView(R.id.layoutWTNum)
    LinearLayout layoutWTNum;
    @BindView(R.id.etWTNum)
    EditText etWTNum;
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
    @BindView(R.id.layoutSPNum)
    LinearLayout layoutSPNum;
    @BindView(R.id.etSPNum)
    EditText etSPNum;
    @BindView(R.id.cbHP)
    CheckBox cbHP;
    @BindView(R.id.layoutHPNum)
    LinearLayout layoutHPNum;
    @BindView(R.id.etHPNum)
    EditText etHPNum;
    @BindView(R.id.cbJGB)
    CheckBox cbJGB;
    @BindView(R.id.layoutJFBNum)
    LinearLayout layoutJFBNum;
    @BindView(R.id.etJFBNum)
    EditText etJFBNum;
    @BindView(R.id.cbJHB)
    CheckBox cbJHB;
    @BindView(R.id.layoutJHBNum)
    LinearLayout layoutJHBNum;
    @BindView(R.id.etJHBNum)
    EditText etJHBNum;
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
    @BindView(R.id.tvBangDaiReset)
    TextView tvBangDaiReset;
    @BindView(R.id.tvLianShenReset)
    TextView tvLianShenReset;

    /**
     * Replaced with a new instance each time setViewAdapter runs, so any code holding the old
     * adapter stops seeing updates.
     */
    EditOrderPhotoGirdViewAdpater mPhotoAdapter;

    /**
     * Starts as the "HomeOrder" argument and is later swapped by updateData or resetHomeOrder;
     * submitVerify writes the form values into whichever order is current.
     */
    HomeOrder homeOrder;

    /**
     * Created in initView and kept for the fragment's life, because the same object launches the
     * camera or album and later turns the result Intent into a file path in onActivityResult.
     */
    PhotoUtils.CamearAndAlbum camearAndAlbum;

    /**
     * Empty until setPrice is called, so getMoney before that gets findPrice's fallback Price for
     * every lookup. findPrice also tolerates this being null.
     */
    List<Price> prices = new ArrayList<>();

    /**
     * Photo list shown by the grid. The methods here always end it with one empty HomeOrderPic:
     * new photos go in at index 0 and resets re-add the empty entry, so real photos always come
     * before it.
     */
    List<HomeOrderPic> pics = new ArrayList<>();
    /**
     * Holds only the path from the most recent camera or album result; each new result overwrites
     * it.
     */
    String compressImageUrl = "";


    /**
     * The default Handler constructor binds to the thread that creates this field, so messages
     * sent from the delete dialog or onActivityResult refresh the grid on that thread.
     */
    Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // What 1 is the only message used: it hands the current pics reference back to the
            // adapter before notifying it. Other codes are ignored.
            switch (msg.what){
                case 1:
                    // setPics is repeated because pics may now be a different list object from the
                    // one the adapter was built with, as happens after updateData.
                    mPhotoAdapter.setPics(pics);
                    mPhotoAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView uses the bound views, mView, and mContext, so it has to run after the
        // superclass call has prepared them.
        super.onCreateView(inflater, container, savedInstanceState);
        // Requires an arguments Bundle with a HomeOrder under the key "HomeOrder". Without any
        // Bundle, getArguments returns null and this line throws.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_lianshen;
    }

    /**
     * Stores the caller's list reference itself. Later changes the caller makes to that list show
     * up in getMoney's lookups.
     */
    public void setPrice(List<Price> prices) {
        this.prices = prices;
    }

    /**
     * Used when a new order replaces the current one. Both reset methods clear the form and
     * photos, and each change fires the listeners, so several ComputeMoney events are posted along
     * the way.
     */
    public void resetHomeOrder(HomeOrder homeOrder)
    {
        this.homeOrder = homeOrder;
        resetLianShen();
        resetBangDai();
    }

    //显示旧订单数据
    public void updateData(HomeOrder homeOrder)
    {
        // Filling the widgets fires the listeners set in initView, so this posts ComputeMoney
        // events and shows or hides the extra-count rows to match the checkboxes.
        this.homeOrder = homeOrder;
        // Null strings become empty text, and numeric fields equal to 0 also show as empty. For
        // example, lS_Kai 0 leaves etLianShenK blank, so submitVerify will ask for it again.
        etLianShenK.setText(homeOrder.getlS_Width() == null ? "" : homeOrder.getlS_Width());
        etLianShenG.setText(homeOrder.getlS_Height() == null ? "" : homeOrder.getlS_Height());
        etLianShenKF.setText(homeOrder.getlS_Kai() == 0 ? "" : (homeOrder.getlS_Kai() + ""));
        etUseClothCount.setText(homeOrder.getlS_YongBuNum() == 0 ? "" : (homeOrder.getlS_YongBuNum() + ""));
        etSuitCount.setText(homeOrder.getlS_TaoShu() == 0 ? "" : (homeOrder.getlS_TaoShu() + ""));
        rbBBD.setChecked(homeOrder.islS_BaiBuDai());
        rbNHZ.setChecked(homeOrder.islS_NanHanZhe());
        rbDK.setChecked(homeOrder.islS_DaKong());
        rbQT.setChecked(homeOrder.islS_QiTa());
        etQTRemark.setText(homeOrder.getlS_QiTaRemark());
        cbHQ.setChecked(homeOrder.islS_HanQuan());
        cbWT.setChecked(homeOrder.islS_WaiTie());
        // No zero check here, so a stored count of 0 shows as the text "0" rather than blank.
        etWTNum.setText(homeOrder.getlS_WaiTieNum() + "");
        cbRB.setChecked(homeOrder.islS_RongBu());
        cbDX.setChecked(homeOrder.islS_DingXin());
        cbJCB.setChecked(homeOrder.islS_JiaChenBu());
        cbSYP.setChecked(homeOrder.islS_ShuangYanPi());
        cbSP.setChecked(homeOrder.islS_ShuPin());
        etSPNum.setText(homeOrder.getlS_ShuPinNum() == 0 ? "" : (homeOrder.getlS_ShuPinNum()+""));
        cbHP.setChecked(homeOrder.islS_HengPin());
        etHPNum.setText(homeOrder.getlS_HengPinNum() == 0 ? "" : (homeOrder.getlS_HengPinNum()+""));
        cbJGB.setChecked(homeOrder.islS_JiaFeiBian());
        etJFBNum.setText(homeOrder.getlS_JiaFeiBianNum() == 0 ? "" : (homeOrder.getlS_JiaFeiBianNum() + ""));
        cbJHB.setChecked(homeOrder.islS_JiaHuaBian());
        etJHBNum.setText(homeOrder.getlS_JiaHuaBianNum() == 0 ? "" : (homeOrder.getlS_JiaHuaBianNum() + ""));
        // The stored style string is matched exactly against the four labels that submitVerify
        // writes. Any other value, including the empty string written when nothing was chosen,
        // leaves the rgBD group as it was.
        if(homeOrder.getlS_BangDaiStyle() != null)
        {
            if (homeOrder.getlS_BangDaiStyle().equals("普通")) {
                rbBDPT.setChecked(true);
            }else if (homeOrder.getlS_BangDaiStyle().equals("蝴蝶结")){
                rbBDHDJ.setChecked(true);
            }else if (homeOrder.getlS_BangDaiStyle().equals("滚边挂带")){
                rbBDGBGD.setChecked(true);
            }else if (homeOrder.getlS_BangDaiStyle().equals("挂带")){
                rbBDGD.setChecked(true);
            }
        }
        etBDNum.setText(homeOrder.getlS_BangDaiNum() == 0 ? "" : (homeOrder.getlS_BangDaiNum() + ""));
        etLsRemark.setText(homeOrder.getlS_Comment());

        // Pictures already on the order are flagged as network pictures, so submitVerify will not
        // read and encode them again as local files.
        if (homeOrder.getLianShenPics() == null || homeOrder.getLianShenPics().size() == 0) {
            pics = new ArrayList<>();
        } else {
            pics = homeOrder.getLianShenPics();
            for (HomeOrderPic pic : pics) {
                pic.setNetWorkPic(true);
            }
        }

        // Re-adds the trailing empty entry that the photo grid and the six-entry limit expect.
        pics.add(new HomeOrderPic());

        // A fresh adapter is built because pics may now be a different list from the one the
        // current adapter holds.
        setViewAdapter();
    }


    private void initView() {
        // Created before the photo grid exists, so any photo action from the grid can use it.
        camearAndAlbum = new PhotoUtils.CamearAndAlbum(mContext);
        //各种监听器，主要使钱实时变化
        rgLS.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Picking any option other than rbQT hides and empties etQTRemark. That way a
                // remark is only kept while rbQT is checked, which is the only case submitVerify
                // requires one.
                switch (checkedId){
                    case R.id.rbBBD:
                    case R.id.rbNHZ:
                    case R.id.rbDK:
                        etQTRemark.setVisibility(View.GONE);
                        etQTRemark.setText("");
                        break;
                    case R.id.rbQT:
                        etQTRemark.setVisibility(View.VISIBLE);
                        break;
                }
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
                // The outer-stick count row uses GONE, so it takes no space when unchecked. The
                // four rows below use INVISIBLE, so they keep their space.
                layoutWTNum.setVisibility(isChecked?View.VISIBLE:View.GONE);
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        // The count fields post on afterTextChanged, so every keystroke, and every setText from
        // reset or updateData, triggers a price recalculation.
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
                // Hiding the row does not clear etSPNum. getMoney and submitVerify only use the
                // number while cbSP is checked, but submitVerify still stores any leftover text as
                // the count.
                layoutSPNum.setVisibility(isChecked?View.VISIBLE:View.INVISIBLE);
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
                layoutHPNum.setVisibility(isChecked?View.VISIBLE:View.INVISIBLE);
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
                layoutJFBNum.setVisibility(isChecked?View.VISIBLE:View.INVISIBLE);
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
                layoutJHBNum.setVisibility(isChecked?View.VISIBLE:View.INVISIBLE);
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
        // Every change in the tie-style group, including the clearCheck in resetBangDai, posts a
        // recalculation.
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

        // The photo list starts with only the empty entry. The grid is built here, before
        // updateData can replace the list with the order's pictures.
        pics.clear();

        pics.add(new HomeOrderPic());

        setViewAdapter();

        // These three inputs feed the multipliers in getMoney (suit count times cloth amount), so
        // they also post recalculation events.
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
    }

    /***************************************************添加照片或删除照片*****************************************************/

    private void setViewAdapter() {
        // Takes the current pics reference, so later add and remove calls on that same list show
        // up after the handler's notify.
        mPhotoAdapter = new EditOrderPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setPics(pics);

        gVPhoto.setAdapter(mPhotoAdapter);

        mPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View view, int position) {
                // The limit counts the trailing empty entry. With four photos plus the empty entry
                // (size 5) another photo is allowed, making five. With five photos (size 6),
                // T.showShort is called instead.
                if (pics.size() < 6) {
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            // From API 23 on, the camera permission is checked at runtime. If it
                            // is missing, request code 10099 is sent, and
                            // onRequestPermissionsResult opens the camera once it is granted.
                            // Older versions go straight to the camera.
                            if (Build.VERSION.SDK_INT >= 23) {
                                //检查权限
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    //申请权限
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
                        public void onClick(View view) {
                            pop.dismiss();
                            // Same flow as the camera button, but for reading storage with request
                            // code 10098, which leads to takePhotoForAlbum.
                            if (Build.VERSION.SDK_INT >= 23) {
                                //检查权限
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    //申请权限
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10098);
                                } else {
                                    takePhotoForAlbum();
                                }
                            } else {
                                takePhotoForAlbum();
                            }
                        }
                    });

                    // The popup is only shown after both listeners are set, so either button
                    // closes it before starting its action.
                    pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                } else {
                    T.showShort(mContext, "已达到拍照上限");
                }
            }

            @Override
            public void onDelete(View view, final int position) {
                //删除照片
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext,"你确定要删除这张照片吗？",false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by the grid position given to onDelete, then refreshes through
                        // the handler. The adapter decides which positions offer delete, so the
                        // empty entry's position is its concern.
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
        // Request code 2 is what onActivityResult treats as an album result.
        camearAndAlbum.openAlbum(this, 2);
    }

    private void takePhotoForCamera() {
        // Request code 1 is what onActivityResult treats as a camera result.
        camearAndAlbum.openCamera(this, 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the photo list unchanged, so no empty picture is
        // added.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                // The same camearAndAlbum object that launched the camera turns the returned
                // Intent into a path, which becomes a local (non-network) picture.
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 1, data);
                HomeOrderPic pic = new HomeOrderPic();
                pic.setPicPath(compressImageUrl);
                pic.setType(1);
                // Inserting at index 0 keeps the empty entry last, as the six-entry limit and the
                // grid rely on.
                pics.add(0, pic);
                mHandler.sendEmptyMessage(1);
                break;
            case 2:
                // Album results follow the same path as camera results, only with code 2 passed to
                // onActivityForResult.
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 2, data);

                HomeOrderPic pic2 = new HomeOrderPic();
                pic2.setPicPath(compressImageUrl);
                pic2.setType(1);
                pics.add(0, pic2);
                mHandler.sendEmptyMessage(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The codes match the requestPermissions calls in setViewAdapter. On grant, the original
        // action runs; on refusal or an empty result array, only a message is given.
        switch (requestCode) {
            case 10098:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //用户允许该权限
                    takePhotoForAlbum();
                } else {
                    T.showShort(mContext, mContext.getString(R.string.permissions_album_denied));
                }
                break;
            case 10099:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoForCamera();
                } else {
                    T.showShort(mContext, mContext.getString(R.string.permissions_camera_denied));
                }
                break;
            default:
                break;
        }
    }

    /***********************************************清空重选的方法********************************************************************/

    private void resetLianShen()
    {
        // Clears the sizes, finishing choice and extras, and hides the count rows. Each cleared
        // widget fires its listener, so the price is recalculated as fields empty.
        etLianShenK.setText("");
        etLianShenG.setText("");
        etLianShenKF.setText("");
        etUseClothCount.setText("");
        etSuitCount.setText("");
        rbBBD.setChecked(false);
        rbNHZ.setChecked(false);
        rbDK.setChecked(false);
        rbQT.setChecked(false);
        etQTRemark.setVisibility(View.GONE);
        etQTRemark.setText("");
        // clearCheck is needed after unchecking the buttons so the RadioGroup itself holds no
        // selection and the next tap counts as a real change.
        rgLS.clearCheck();
        cbHQ.setChecked(false);
        cbWT.setChecked(false);
        layoutWTNum.setVisibility(View.GONE);
        etWTNum.setText("");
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
    }

    private void resetBangDai()
    {
        // Besides the tie style and count, this also drops every photo and the section remark. The
        // empty entry is put back so the grid still offers a cell to add photos.
        rbBDPT.setChecked(false);
        rbBDHDJ.setChecked(false);
        rbBDGBGD.setChecked(false);
        rbBDGD.setChecked(false);
        rgBD.clearCheck();
        etBDNum.setText("");

        pics.clear();
        pics.add(new HomeOrderPic());
        // Notifies the current adapter directly rather than through the handler, since this runs
        // from the reset dialog or resetHomeOrder.
        mPhotoAdapter.setPics(pics);
        mPhotoAdapter.notifyDataSetChanged();

        etLsRemark.setText("");
    }


    /*********************************************重置按钮*********************************************************/

    @OnClick({R.id.tvBangDaiReset, R.id.tvLianShenReset})
    @Override
    public void onClick(View view) {
        // Both buttons first ask for confirmation. Only the negative listener runs the reset; the
        // cancel listener just closes the dialog.
        switch (view.getId()) {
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
                        // Clears the tie fields together with the photos and etLsRemark, as
                        // resetBangDai covers all three.
                        resetBangDai();
                        dialogPublic.dismiss();
                    }
                });

                dialogPublic.show();
                break;
            case R.id.tvLianShenReset:
                final DialogPublic lianShenResetDialog = DialogPublic.showDialog(mContext,"你确定要重置所有信息吗？",false);
                lianShenResetDialog.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lianShenResetDialog.dismiss();
                    }
                });
                lianShenResetDialog.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Leaves the tie fields, photos and remark untouched.
                        resetLianShen();
                        lianShenResetDialog.dismiss();
                    }
                });

                lianShenResetDialog.show();
                break;
        }
    }

    /**
     * cbHQ, etQTRemark, etLsRemark and the photos are not tested. For example, a form with only
     * cbHQ checked counts as not filled in, so submitVerify skips it and getMoney returns 0.0.
     */
    private boolean isBuyLianShen() {
        //若他所以输入框有一个不为空则必须验证
        return !(TextUtils.isEmpty(etLianShenK.getText()) && TextUtils.isEmpty(etLianShenG.getText()) && TextUtils.isEmpty(etLianShenKF.getText())
                && TextUtils.isEmpty(etUseClothCount.getText()) && TextUtils.isEmpty(etSuitCount.getText()) && !rbBBD.isChecked()
                && !rbNHZ.isChecked() && !rbDK.isChecked() && !rbQT.isChecked() && !cbWT.isChecked() && !cbRB.isChecked()
                && !cbDX.isChecked() && !cbJCB.isChecked() && !cbSYP.isChecked() && !cbSP.isChecked() && !cbHP.isChecked() && !cbJGB.isChecked()
                && !cbJHB.isChecked() && !rbBDPT.isChecked() && !rbBDHDJ.isChecked() && !rbBDGBGD.isChecked() && !rbBDGD.isChecked()
                && TextUtils.isEmpty(etBDNum.getText()));
    }

    /**
     * When nothing in the section is filled in, returns true and leaves homeOrder untouched.
     * Otherwise the checks run in order, and the first failing one calls T.showShort and returns
     * false before anything is written.
     */
    public boolean submitVerify() {
        if (isBuyLianShen()) {//若连身没填，过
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
                T.showShort(mContext, "请输入帘晨用布数量");
                return false;
            }
            if (TextUtils.isEmpty(etSuitCount.getText())) {
                T.showShort(mContext, "请输入帘身套数");
                return false;
            }
            // One finishing option must be checked. The choice of tie style below is optional, but
            // once one is picked its count becomes required.
            if (!rbBBD.isChecked() && !rbNHZ.isChecked() && !rbDK.isChecked() && !rbQT.isChecked()) {
                T.showShort(mContext, "请白布带、南韩折、打孔、其他四个任选其一");
                return false;
            }
            if (rbQT.isChecked() && TextUtils.isEmpty(etQTRemark.getText())) {
                T.showShort(mContext, "请输入其他备注");
                return false;
            }
            if (cbWT.isChecked() && TextUtils.isEmpty(etWTNum.getText())) {
                T.showShort(mContext, "请输入外贴条数");
                return false;
            }
            if (cbSP.isChecked() && TextUtils.isEmpty(etSPNum.getText())) {
                T.showShort(mContext, "请输入竖拼条数");
                return false;
            }
            if (cbHP.isChecked() && TextUtils.isEmpty(etHPNum.getText())) {
                T.showShort(mContext, "请输入横拼条数");
                return false;
            }
            if (cbJGB.isChecked() && TextUtils.isEmpty(etJFBNum.getText())) {
                T.showShort(mContext, "请输入加滚边条数");
                return false;
            }
            if (cbJHB.isChecked() && TextUtils.isEmpty(etJHBNum.getText())) {
                T.showShort(mContext, "请输入加花边条数");
                return false;
            }
            if ((rbBDPT.isChecked() || rbBDHDJ.isChecked() || rbBDGBGD.isChecked() || rbBDGD.isChecked()) && TextUtils.isEmpty(etBDNum.getText())) {
                T.showShort(mContext, "请输入绑带数量");
                return false;
            }

            // Writing starts only after every check has passed, so a false return never leaves
            // homeOrder half updated.
            homeOrder.setlS_Width(etLianShenK.getText().toString());
            homeOrder.setlS_Height(etLianShenG.getText().toString());
            // The size and count texts go straight to Integer.parseInt and Double.parseDouble, so
            // this step expects the inputs to hold plain numbers; text that does not parse throws
            // here.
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
            // Optional counts become 0 when empty. The text is read even if its checkbox is
            // unchecked, so a hidden row with leftover digits still stores that number.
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
            // Stays empty when no tie style is chosen. updateData then matches none of the labels
            // and leaves the group unchanged.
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

            if(pics != null)
            {
                for(int i = 0; i < pics.size(); i++)
                {
                    HomeOrderPic pic = pics.get(i);
                    // Only local pictures with a path are read and Base64-encoded into the upload
                    // field. Network pictures and the empty trailing entry are skipped, but the
                    // whole list, empty entry included, is stored on the order.
                    if(!pic.isNetWorkPic() && !TextUtils.isEmpty(pic.getPicPath())) {
                        String base64Str = BitmapUtil.getBase64(pic.getPicPath());
                        pic.setUploadPic(base64Str);
                    }
                }

                homeOrder.setLianShenPics(pics);
            }
        }//连身
        return true;
    }

    /**
     * Returns the first entry whose name or alias equals the given name and whose category
     * matches. When there is no match, or prices is null, it returns a new Price rather than null,
     * so callers can call getMoney on it directly.
     */
    private Price findPrice(String name, String categoryName)
    {
        if(prices != null) {
            for (int i = 0; i < prices.size(); i++) {
                Price price = prices.get(i);
                if ((price.getName().equals(name) || price.getAliasName().equals(name)) && price.getCategoryName().equals(categoryName)) {
                    return price;
                }
            }
        }

        return new Price();
    }

    /**
     * bmoney collects charges that scale with both suit count and cloth amount, while money
     * collects charges added once. The total is suits × cloth × bmoney + money, then passed
     * through DateFormatUtil.formatDoubleReturnDouble.
     */
    public double getMoney() {
        if(isBuyLianShen())
        {
            double bmoney = 0.0, money = 0.0;

            // Only one finishing option can be checked at a time, and rbQT has no price lookup, so
            // choosing it adds nothing here.
            if (rbBBD.isChecked())
            {
                bmoney = bmoney + findPrice("白布带", "帘身").getMoney();
            }
            else if (rbNHZ.isChecked())
            {
                bmoney = bmoney + findPrice("南韩折", "帘身").getMoney();
            }
            else if (rbDK.isChecked())
            {
                bmoney = bmoney + findPrice("打孔", "帘身").getMoney();
            }

            // The charge for cbHQ is multiplied only by the cloth amount, not by the suit count.
            // Example: unit price 2 with cloth 3.5 adds 7 to money.
            if(cbHQ.isChecked())
            {
                // With cbHQ checked and the cloth amount empty, the whole method returns 0.0, not
                // just this charge.
                if (TextUtils.isEmpty(etUseClothCount.getText().toString())) return 0.0;
                money = findPrice("含圈", "帘身").getMoney() * Double.parseDouble(etUseClothCount.getText().toString());
            }

            // Per-strip extras multiply their unit price by the count and are skipped while the
            // count is empty. Example: unit 3 with count 2 adds 6 to bmoney.
            if(cbWT.isChecked() && !TextUtils.isEmpty(etWTNum.getText()))
            {
                bmoney += findPrice("外贴", "帘身").getMoney() * Integer.parseInt(etWTNum.getText().toString());
            }

            if (cbRB.isChecked())
            {
                bmoney += findPrice("绒布", "帘身").getMoney();
            }
            if (cbDX.isChecked())
            {
                bmoney += findPrice("定型", "帘身").getMoney();
            }

            if (cbJCB.isChecked())
            {
                bmoney += findPrice("加衬布", "帘身").getMoney();
            }

            if (cbSYP.isChecked())
            {
                bmoney += findPrice("双眼皮", "帘身").getMoney();
            }

            if(cbSP.isChecked() && !TextUtils.isEmpty(etSPNum.getText()))
            {
                bmoney += findPrice("竖接", "帘身").getMoney() * Integer.parseInt(etSPNum.getText().toString());
            }

            if(cbHP.isChecked() && !TextUtils.isEmpty(etHPNum.getText()))
            {
                bmoney += findPrice("横拼", "帘身").getMoney() * Integer.parseInt(etHPNum.getText().toString());
            }

            if(cbJGB.isChecked() && !TextUtils.isEmpty(etJFBNum.getText()))
            {
                bmoney += findPrice("加菲边", "帘身").getMoney() * Integer.parseInt(etJFBNum.getText().toString());
            }

            if(cbJHB.isChecked() && !TextUtils.isEmpty(etJHBNum.getText()))
            {
                bmoney += findPrice("加花边", "帘身").getMoney() * Integer.parseInt(etJHBNum.getText().toString());
            }

            // Tie charges use the "绑带" category and go into money, so they are not multiplied by
            // the suit count.
            if(rbBDPT.isChecked() && !TextUtils.isEmpty(etBDNum.getText()))
            {
                money += findPrice("普通", "绑带").getMoney() * Integer.parseInt(etBDNum.getText().toString());
            }
            else if (rbBDHDJ.isChecked() && !TextUtils.isEmpty(etBDNum.getText())) {
                money += findPrice("蝴蝶结", "绑带").getMoney() * Integer.parseInt(etBDNum.getText().toString());
            } else if (rbBDGBGD.isChecked() && !TextUtils.isEmpty(etBDNum.getText())) {
                money += findPrice("滚边挂带", "绑带").getMoney() * Integer.parseInt(etBDNum.getText().toString());
            } else if (rbBDGD.isChecked() && !TextUtils.isEmpty(etBDNum.getText())) {
                money += findPrice("挂带", "绑带").getMoney() * Integer.parseInt(etBDNum.getText().toString());
            }

            // Worked example: suits 2, cloth 3.5, rbBBD price 10 plus cbRB price 5 gives bmoney
            // 15; cbHQ price 2 gives money 7; tie price 4 × 3 adds 12, so money is 19. The result
            // is 2 × 3.5 × 15 + 19 = 124 before formatting. Empty suit or cloth text counts as 0,
            // which leaves only money.
            return DateFormatUtil.formatDoubleReturnDouble(Integer.parseInt(TextUtils.isEmpty(etSuitCount.getText()) ? "0" : etSuitCount.getText().toString()) *
                    Double.parseDouble(TextUtils.isEmpty(etUseClothCount.getText()) ? "0" : etUseClothCount.getText().toString()) * bmoney + money);
        }
        else
        {
            // A section that isn't filled in contributes nothing to the order total.
            return 0.0;
        }
    }
}
