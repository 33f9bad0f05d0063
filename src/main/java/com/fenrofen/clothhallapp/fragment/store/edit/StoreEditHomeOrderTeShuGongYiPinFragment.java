/*
 * Builds an order-editing screen with three independent sections (BZ, Pcd, Zq), each with radio
 * choices, check boxes, size and count fields, a remark and a photo grid. initView copies a
 * HomeOrder into the widgets and only then attaches listeners, so each later user change posts a
 * ComputeMoney event on EventBus, while getMoney prices the current widget state against the list
 * given to setPrice. Photo taking shares the type field: a grid click stores 5, 6 or 7, and that
 * value later routes the camera or album result and the Handler refresh to the right list.
 * submitVerify checks each section that has input and writes its values and Base64 photo data back
 * into the same HomeOrder object.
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

public class StoreEditHomeOrderTeShuGongYiPinFragment extends BaseStoreEditHomeOrderFragment implements View.OnClickListener {

    @BindView(R.id.rbBZPT)
    RadioButton rbBZPT;
    @BindView(R.id.rbBZTS)
    RadioButton rbBZTS;
    @BindView(R.id.rgBZ)
    RadioGroup rgBZ;
    @BindView(R.id.etBZC)
    EditText etBZC;
    @BindView(R.id.etBZK)
    EditText etBZK;
    @BindView(R.id.etBZgs)
    EditText etBZgs;
    @BindView(R.id.cbBZGB)
    CheckBox cbBZGB;
    @BindView(R.id.cbBZPJ)
    CheckBox cbBZPJ;
    @BindView(R.id.cbBZYZ)
    CheckBox cbBZYZ;
    @BindView(R.id.cbBZHB)
    CheckBox cbBZHB;
    @BindView(R.id.layoutBZteshu)
    LinearLayout layoutBZteshu;
    @BindView(R.id.tvBZReset)
    TextView tvBZReset;
    @BindView(R.id.etBzRemark)
    EditText etBzRemark;
    @BindView(R.id.rbPcdPT)
    RadioButton rbPcdPT;
    @BindView(R.id.rbPcdYX)
    RadioButton rbPcdYX;
    @BindView(R.id.rgPcd)
    RadioGroup rgPcd;
    @BindView(R.id.cbPcdJGB)
    CheckBox cbPcdJGB;
    @BindView(R.id.cbPcdHYB)
    CheckBox cbPcdHYB;
    @BindView(R.id.etPcdC)
    EditText etPcdC;
    @BindView(R.id.etPcdK)
    EditText etPcdK;
    @BindView(R.id.tvPcdReset)
    TextView tvPcdReset;
    @BindView(R.id.etPcdRemark)
    EditText etPcdRemark;
    @BindView(R.id.rbZqJian)
    RadioButton rbZqJian;
    @BindView(R.id.rbZqPing)
    RadioButton rbZqPing;
    @BindView(R.id.rgZq)
    RadioGroup rgZq;
    @BindView(R.id.etZqC)
    EditText etZqC;
    @BindView(R.id.etZqK)
    EditText etZqK;
    @BindView(R.id.etZqgs)
    EditText etZqgs;
    @BindView(R.id.rbZqOne)
    RadioButton rbZqOne;
    @BindView(R.id.rbZqDouble)
    RadioButton rbZqDouble;
    @BindView(R.id.rbZqThree)
    RadioButton rbZqThree;
    @BindView(R.id.rgZqC)
    RadioGroup rgZqC;
    @BindView(R.id.cbZqGB)
    CheckBox cbZqGB;
    @BindView(R.id.tvZqReset)
    TextView tvZqReset;
    @BindView(R.id.etZqRemark)
    EditText etZqRemark;
    @BindView(R.id.gVBZPhoto)
    MyGirdView gVBZPhoto;
    @BindView(R.id.gVPcdPhoto)
    MyGirdView gVPcdPhoto;
    @BindView(R.id.gVZqPhoto)
    MyGirdView gVZqPhoto;

    /**
     * Holds which section started the last photo action: 5 for BZ, 6 for Pcd and 7 for Zq.
     * onActivityResult and mHandler read it later, so it must stay set through the permission
     * prompt and the camera or album round trip.
     */
    private int type;
    /**
     * There is one adapter per grid. Each one is created in initView and shows the matching pic
     * list below.
     */
    EditOrderPhotoGirdViewAdpater mBzPhotoAdapter;
    EditOrderPhotoGirdViewAdpater mPcdPhotoAdapter;
    EditOrderPhotoGirdViewAdpater mZqPhotoAdapter;
    /**
     * Created in initView and used both to launch the camera or album and to turn the returned
     * Intent into a file path.
     */
    PhotoUtils.CamearAndAlbum camearAndAlbum;

    /**
     * Price table used by findPrice. setPrice may replace it, and it may be null because findPrice
     * checks for that.
     */
    List<Price> prices = new ArrayList<>();
    /**
     * Photo lists for the three grids. Saved photos come first and a blank HomeOrderPic is kept as
     * the last entry, while new photos are inserted at index 0 in front of the others.
     */
    List<HomeOrderPic> bzPics = new ArrayList<>();
    List<HomeOrderPic> pcdPics = new ArrayList<>();
    List<HomeOrderPic> zqPics = new ArrayList<>();

    /**
     * Path returned by the last camera or album result. It is overwritten on each result and only
     * copied into a new HomeOrderPic.
     */
    String compressImageUrl = "";

    /**
     * Order being edited. It is read in initView and written by submitVerify, and resetHomeOrder
     * swaps it for another one.
     */
    HomeOrder homeOrder;

    // Refreshes the photo grid that belongs to the current type
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // What 1 is the only message handled. Both onActivityResult and the delete
            // confirmations send it after changing a list, and type picks which adapter gets the
            // list and redraws.
            if (msg.what == 1){
                if (type == 5){
                    mBzPhotoAdapter.setPics(bzPics);
                    mBzPhotoAdapter.notifyDataSetChanged();
                }else if (type == 6){
                    mPcdPhotoAdapter.setPics(pcdPics);
                    mPcdPhotoAdapter.notifyDataSetChanged();
                }else if (type == 7){
                    mZqPhotoAdapter.setPics(zqPics);
                    mZqPhotoAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Replaces the reference rather than copying the list. Later getMoney calls see any change the
     * caller makes to it.
     */
    public void setPrice(List<Price> prices){
        this.prices = prices;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base call comes first because initView reads mView, mContext and the bound widgets
        // right after it.
        super.onCreateView(inflater, container, savedInstanceState);
        // The arguments must hold a serialized HomeOrder under "HomeOrder"; otherwise homeOrder is
        // null and initView fails on its first read.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }

    /**
     * Clears every widget in all three sections but leaves the photo lists and grids as they are.
     * The cleared widgets fire the listeners added in initView, so this also posts ComputeMoney
     * events. It must not run before the view has been created.
     */
    public void resetHomeOrder(HomeOrder homeOrder){
        this.homeOrder = homeOrder;
        resetBZ();
        resetPCD();
        resetZq();
    }

    /**
     * Fills the widgets before any listener is attached, so loading the order posts no
     * ComputeMoney event and never runs the rgBZ visibility switch.
     */
    private void initView(){
        rbBZPT.setChecked(homeOrder.isbZ_PuTong());
        rbBZTS.setChecked(homeOrder.isbZ_TeShu());
        cbBZGB.setChecked(homeOrder.isbZ_TeShuGunBian());
        cbBZPJ.setChecked(homeOrder.isbZ_TeShuPingJIe());
        cbBZYZ.setChecked(homeOrder.isbZ_TeShuYuanZhen());
        cbBZHB.setChecked(homeOrder.isbZ_TeShuHuaBian());
        // A stored 0 is shown as an empty field rather than "0". For example, a length of 0 leaves
        // etBZC blank, while 45.0 is shown as "45.0".
        etBZC.setText(homeOrder.getbZ_Length() == 0? "" : homeOrder.getbZ_Length()+"");
        etBZK.setText(homeOrder.getbZ_Width() == 0? "" : homeOrder.getbZ_Width()+"");
        etBZgs.setText(homeOrder.getbZ_Num() == 0? "" : homeOrder.getbZ_Num()+"");
        etBzRemark.setText(homeOrder.getbZ_Comment());

        rbPcdPT.setChecked(homeOrder.ispC_PuTong());
        rbPcdYX.setChecked(homeOrder.ispC_YiXing());
        cbPcdJGB.setChecked(homeOrder.ispC_GunBian());
        cbPcdHYB.setChecked(homeOrder.ispC_HeYeBian());
        etPcdC.setText(homeOrder.getpC_Long() == 0? "" : homeOrder.getpC_Long()+"");
        etPcdK.setText(homeOrder.getpC_Width() == 0? "" : homeOrder.getpC_Width()+"");
        etPcdRemark.setText(homeOrder.getpC_Comment());

        etZqC.setText(homeOrder.getzQ_Long() == 0? "" : homeOrder.getzQ_Long()+"");
        etZqK.setText(homeOrder.getzQ_Width() == 0? "" : homeOrder.getzQ_Width()+"");
        etZqgs.setText(homeOrder.getzQ_Num() == 0? "" : homeOrder.getzQ_Num()+"");

        // The style is kept as one of two literal strings, the same ones submitVerify writes back.
        // Any other value, null or empty leaves both buttons unchecked.
        rbZqPing.setChecked(!TextUtils.isEmpty(homeOrder.getzQ_Style()) && homeOrder.getzQ_Style().equals("平"));
        rbZqJian.setChecked(!TextUtils.isEmpty(homeOrder.getzQ_Style()) && homeOrder.getzQ_Style().equals("尖"));
        // Only the layer counts 1, 2 and 3 select a button. A stored 0 or any other number leaves
        // rgZqC with nothing checked.
        if (homeOrder.getzQ_CengShu() == 1) {
            rbZqOne.setChecked(true);
        } else if (homeOrder.getzQ_CengShu() == 2) {
            rbZqDouble.setChecked(true);
        }else if (homeOrder.getzQ_CengShu() == 3) {
            rbZqThree.setChecked(true);
        }

        cbZqGB.setChecked(homeOrder.iszQ_GunBian());
        etZqRemark.setText(homeOrder.getzQ_Comment());

        // Must exist before any grid click, because takePhotoForCamera and takePhotoForAlbum call
        // it directly.
        camearAndAlbum = new PhotoUtils.CamearAndAlbum(mContext);

        // Starts a new list rather than keeping the field's initial one. The adapter below is
        // handed this exact list, so later add and remove calls on bzPics change what the grid
        // shows once it is notified.
        bzPics = new ArrayList<>();
        if (homeOrder.getBaoZhengPics() != null && homeOrder.getBaoZhengPics().size() > 0) {
            List<HomeOrderPic> tempPics = homeOrder.getBaoZhengPics();
            if (tempPics != null){
                for (int i = 0; i < tempPics.size(); i++) {
                    HomeOrderPic pic = tempPics.get(i);
                    // The pic objects taken from the order are flagged in place as already on the
                    // server. submitVerify then skips them when building Base64 upload data.
                    pic.setNetWorkPic(true);
                    bzPics.add(pic);
                }
            }
        }
        // The trailing blank entry is always added, even when the order has no photos, so a new
        // order starts with a list of size 1.
        bzPics.add(new HomeOrderPic());
        mBzPhotoAdapter = new EditOrderPhotoGirdViewAdpater(mContext);
        mBzPhotoAdapter.setEnable(true);
        mBzPhotoAdapter.setPics(bzPics);
        gVBZPhoto.setAdapter(mBzPhotoAdapter);
        mBzPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View view,final int position) {
                // Records the section before any popup, permission request or activity launch, so
                // the result that comes back later lands in bzPics.
                type = 5;
                // The size includes the trailing blank entry. With 4 photos the size is 5 and one
                // more is allowed, which makes 6. At size 6 the limit toast is shown instead, so a
                // grid holds at most 5 photos.
                if (bzPics.size() < 6) {
                    PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            // Runtime permission checks apply only from Android M on. Older
                            // versions get the permission at install time and open the camera
                            // directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int checkPermission = ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.CAMERA);
                                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                                    // The result arrives in onRequestPermissionsResult under code
                                    // 10099, which opens the camera if permission is granted.
                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 10099);
                                } else { //调用照相机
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
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int checkPermission = ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                                    // Code 10098 is matched in onRequestPermissionsResult, which
                                    // opens the album once storage read permission is granted.
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10098);
                                } else { //调用相册
                                    takePhotoForAlbum();
                                }
                            } else {//调用相册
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
                // Sets the section again so the refresh sent after removal redraws this grid, even
                // if the last photo action was in another section.
                type = 5;
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定要删除这张照片吗？", false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes by the position the adapter reports. The list and the grid must
                        // still agree, which is why every change is followed by a refresh message.
                        bzPics.remove(position);
                        // Posting through mHandler rather than calling the adapter directly reuses
                        // the single refresh path that is chosen by type.
                        mHandler.sendEmptyMessage(1);
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
            }
        });

        // Same setup as the BZ grid, but it works on pcdPics and uses type 6.
        pcdPics = new ArrayList<>();
        if (homeOrder.getPiaoChuangPics() != null && homeOrder.getPiaoChuangPics().size() > 0) {
            List<HomeOrderPic> tempPics = homeOrder.getPiaoChuangPics();
            if (tempPics != null){
                for (int i = 0; i < tempPics.size(); i++) {
                    HomeOrderPic pic = tempPics.get(i);
                    pic.setNetWorkPic(true);
                    pcdPics.add(pic);
                }
            }
        }
        // A blank last entry is added here as well, so the size limit of 6 below again means at
        // most 5 photos.
        pcdPics.add(new HomeOrderPic());
        mPcdPhotoAdapter = new EditOrderPhotoGirdViewAdpater(mContext);
        mPcdPhotoAdapter.setEnable(true);
        mPcdPhotoAdapter.setPics(pcdPics);
        gVPcdPhoto.setAdapter(mPcdPhotoAdapter);
        mPcdPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View view, final int position) {
                type = 6;
                if (pcdPics.size() < 6) {
                    PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int checkPermission = ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.CAMERA);
                                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 10099);
                                } else { //调用照相机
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
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int checkPermission = ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10098);
                                } else { //调用相册
                                    takePhotoForAlbum();
                                }
                            } else {//调用相册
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
                type = 6;
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定要删除这张照片吗？", false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pcdPics.remove(position);
                        mHandler.sendEmptyMessage(1);
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
            }
        });

        // Same setup as the other two grids, but it uses zqPics and type 7.
        zqPics = new ArrayList<>();
        if (homeOrder.getZhuoQiPics() != null && homeOrder.getZhuoQiPics().size() > 0){
            List<HomeOrderPic> tempPics = homeOrder.getZhuoQiPics();
            if (tempPics != null){
                for (int i = 0; i < tempPics.size(); i++) {
                    HomeOrderPic pic = tempPics.get(i);
                    pic.setNetWorkPic(true);
                    zqPics.add(pic);
                }
            }
        }
        // Keeps the same trailing blank entry and the same 5-photo limit as the other grids.
        zqPics.add(new HomeOrderPic());
        mZqPhotoAdapter = new EditOrderPhotoGirdViewAdpater(mContext);
        mZqPhotoAdapter.setEnable(true);
        mZqPhotoAdapter.setPics(zqPics);
        gVZqPhoto.setAdapter(mZqPhotoAdapter);
        mZqPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View view, final int position) {
                type = 7;
                if (zqPics.size() < 6) {
                    PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int checkPermission = ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.CAMERA);
                                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 10099);
                                } else { //调用照相机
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
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                int checkPermission = ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10098);
                                } else { //调用相册
                                    takePhotoForAlbum();
                                }
                            } else {//调用相册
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
                type = 7;
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定要删除这张照片吗？", false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zqPics.remove(position);
                        mHandler.sendEmptyMessage(1);
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
            }
        });

        // Posts after every edit, including each typed character and each programmatic setText, so
        // the price is recomputed from the current text.
        etBZC.addTextChangedListener(new TextWatcher() {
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
        etBZK.addTextChangedListener(new TextWatcher() {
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
        etBZgs.addTextChangedListener(new TextWatcher() {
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

        rgBZ.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Shows the extra check boxes only for the second kind. When clearCheck passes -1,
                // neither case matches, so resetBZ hides the layout itself.
                switch (i){
                    case R.id.rbBZPT:
                        layoutBZteshu.setVisibility(View.GONE);
                        break;
                    case R.id.rbBZTS:
                        layoutBZteshu.setVisibility(View.VISIBLE);
                        break;
                }
                EventBus.getDefault().post(new ComputeMoney());
            }
        });

        // Each BZ check box posts an event even though getMoney does not read these boxes, so any
        // ComputeMoney subscriber is called on every toggle.
        cbBZGB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbBZPJ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbBZYZ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbBZHB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });

        etPcdC.addTextChangedListener(new TextWatcher() {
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
        etPcdK.addTextChangedListener(new TextWatcher() {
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

        // Both Pcd choices change which unit price getMoney looks up, so any change in the group
        // triggers a recompute.
        rgPcd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbPcdHYB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbPcdJGB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });

        // Zq length and width do not enter getMoney, but editing them still posts an event, just
        // as the count field does.
        etZqC.addTextChangedListener(new TextWatcher() {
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
        etZqK.addTextChangedListener(new TextWatcher() {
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
        etZqgs.addTextChangedListener(new TextWatcher() {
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
        rgZq.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        rgZqC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });

        cbZqGB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
    }

    /**
     * Request code 2 is what onActivityResult matches for the album. It is public, unlike the
     * camera method.
     */
    public void takePhotoForAlbum() {
        camearAndAlbum.openAlbum(this, 2);
    }

    /**
     * Request code 1 is matched in onActivityResult for the camera.
     */
    private void takePhotoForCamera() {
        camearAndAlbum.openCamera(this, 1);
    }

    /**
     * Receives both the camera result (1) and the album result (2). It builds a HomeOrderPic from
     * the returned path and puts it in the list chosen by type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing, so no blank or partial photo is ever added.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The request code is passed on so camearAndAlbum knows how to read data. Its
                // returned path becomes the photo's local path.
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 1, data);
                HomeOrderPic pic = new HomeOrderPic();
                pic.setPicPath(compressImageUrl);
                // The pic records which section it belongs to, using the same 5, 6 and 7 codes as
                // type.
                pic.setType(type);
                if (type == 5){
                    // Inserting at index 0 keeps the blank entry last. For example, the list [a,
                    // blank] becomes [new, a, blank].
                    bzPics.add(0,pic);
                }else if(type == 6){
                    pcdPics.add(0,pic);
                }else if(type == 7){
                    zqPics.add(0,pic);
                }
                // A type other than 5, 6 or 7 adds the pic to no list, and the handler then
                // refreshes nothing.
                mHandler.sendEmptyMessage(1);
                break;
            case 2:
                // Same steps as the camera case, using album request code 2.
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 2, data);
                HomeOrderPic pic1 = new HomeOrderPic();
                pic1.setPicPath(compressImageUrl);
                pic1.setType(type);
                if (type == 5){
                    bzPics.add(0,pic1);
                }else if(type == 6){
                    pcdPics.add(0,pic1);
                }else if(type == 7){
                    zqPics.add(0,pic1);
                }
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    /**
     * Handles the two codes the grid popups request with. Any other code is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // If permission is granted the album opens right away, and type still holds the
            // section that asked. An empty result array, which is what a cancelled request gives,
            // counts as denied.
            case 10098:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许
                    takePhotoForAlbum();
                } else {
                    // 拒绝
                    T.showShort(mContext, mContext.getString(R.string.permissions_album_denied));
                }
                break;
            // After a grant the camera opens. A denial only shows a message and leaves the lists
            // as they are.
            case 10099:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许
                    takePhotoForCamera();
                } else {
                    // 拒绝
                    T.showShort(mContext, mContext.getString(R.string.permissions_camera_denied));
                }
                break;
        }
    }

    /**
     * Clears only the BZ widgets and leaves bzPics and homeOrder unchanged.
     */
    private void resetBZ(){
        etBZC.setText("");
        etBZK.setText("");
        etBZgs.setText("");
        rbBZPT.setChecked(false);
        rbBZTS.setChecked(false);
        rgBZ.clearCheck();
        // Needed because the rgBZ listener does nothing when it gets -1 from clearCheck, so the
        // extra options would otherwise stay visible.
        layoutBZteshu.setVisibility(View.GONE);
        cbBZGB.setChecked(false);
        cbBZPJ.setChecked(false);
        cbBZYZ.setChecked(false);
        cbBZHB.setChecked(false);
        etBzRemark.setText("");
    }

    /**
     * Clears the Pcd widgets. pcdPics and homeOrder are left as they are.
     */
    private void resetPCD(){
        etPcdC.setText("");
        etPcdK.setText("");
        rbPcdPT.setChecked(false);
        rbPcdYX.setChecked(false);
        rgPcd.clearCheck();
        cbPcdJGB.setChecked(false);
        cbPcdHYB.setChecked(false);
        etPcdRemark.setText("");
    }

    /**
     * Clears both Zq radio groups as well as the fields and box; zqPics and homeOrder stay
     * unchanged.
     */
    private void resetZq(){
        etZqC.setText("");
        etZqK.setText("");
        etZqgs.setText("");
        rbZqJian.setChecked(false);
        rbZqPing.setChecked(false);
        rgZq.clearCheck();
        rbZqOne.setChecked(false);
        rbZqDouble.setChecked(false);
        rbZqThree.setChecked(false);
        rgZqC.clearCheck();
        cbZqGB.setChecked(false);
        etZqRemark.setText("");
    }

    /**
     * Each reset asks first. The dialog's negative listener acts as the confirm action and its
     * cancel listener only closes the dialog.
     */
    @OnClick({R.id.tvBZReset, R.id.tvPcdReset, R.id.tvZqReset})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBZReset:
                final DialogPublic bzResetDialog = DialogPublic.showDialog(mContext, "你确定要重置所有信息吗？", false);
                bzResetDialog.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bzResetDialog.dismiss();
                    }
                });
                // The reset runs only after confirmation and touches only that section's widgets.
                bzResetDialog.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetBZ();
                        bzResetDialog.dismiss();
                    }
                });
                bzResetDialog.show();
                break;
            case R.id.tvPcdReset:
                final DialogPublic pcdResetDialog = DialogPublic.showDialog(mContext, "你确定要重置所有信息吗？", false);
                pcdResetDialog.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pcdResetDialog.dismiss();
                    }
                });
                pcdResetDialog.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetPCD();
                        pcdResetDialog.dismiss();
                    }
                });
                pcdResetDialog.show();
                break;
            case R.id.tvZqReset:
                final DialogPublic zqResetDialog = DialogPublic.showDialog(mContext, "你确定要重置所有信息吗？", false);
                zqResetDialog.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        zqResetDialog.dismiss();
                    }
                });
                zqResetDialog.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetZq();
                        zqResetDialog.dismiss();
                    }
                });
                zqResetDialog.show();
                break;
        }
    }

    /**
     * A BZ section counts as ordered once either type is chosen or any size or count field has
     * text. The four check boxes and the remark alone do not count.
     */
    private boolean isBuyBZ(){
        return rbBZPT.isChecked() || rbBZTS.isChecked()
                || !TextUtils.isEmpty(etBZC.getText()) || !TextUtils.isEmpty(etBZK.getText())
                || !TextUtils.isEmpty(etBZgs.getText());
    }

    /**
     * Pcd counts as ordered once any of the radio buttons, check boxes or size fields is set. The
     * remark alone does not count.
     */
    private boolean isBuyPCD(){
        return rbPcdPT.isChecked() || rbPcdYX.isChecked()
                || cbPcdJGB.isChecked()|cbPcdHYB.isChecked()
                || !TextUtils.isEmpty(etPcdC.getText()) || !TextUtils.isEmpty(etPcdK.getText());
    }

    /**
     * Zq counts any style, layer, the check box or any size or count text. Only a remark leaves it
     * unordered.
     */
    private boolean isBuyZq(){
        return rbZqPing.isChecked() || rbZqJian.isChecked()
                || rbZqOne.isChecked() || rbZqDouble.isChecked() || rbZqThree.isChecked() || cbZqGB.isChecked()
                || !TextUtils.isEmpty(etZqC.getText()) || !TextUtils.isEmpty(etZqK.getText())
                || !TextUtils.isEmpty(etZqgs.getText());
    }

    /**
     * Returns false at the first failed check and shows a message for it. Sections run in the
     * order BZ, Pcd, Zq, so a Pcd failure still leaves BZ values already written into homeOrder. A
     * section with no input is skipped, and its homeOrder fields keep their old values.
     */
    public boolean submitVerify(){
        if (isBuyBZ()){
            // An ordered section must have one of its two types chosen. For example, typing only a
            // count still makes isBuyBZ true, so this check then fails.
            if(!rbBZPT.isChecked() && !rbBZTS.isChecked()){
                T.showShort(mContext,"请选择抱枕类型：普通或特殊");
                return false;
            }
            // The second type needs at least one of the four extra boxes. If rbBZTS is checked and
            // all four boxes are clear, submission is rejected.
            if(rbBZTS.isChecked() && !(cbBZGB.isChecked() || cbBZPJ.isChecked() || cbBZYZ.isChecked() || cbBZHB.isChecked())){
                T.showShort(mContext,"特殊类型时滚边、拼接、圆枕、花边四个最少选其一");
                return false;
            }
            if(TextUtils.isEmpty(etBZC.getText())){
                T.showShort(mContext,"请输入抱枕成品尺寸长");
                return false;
            }
            if(TextUtils.isEmpty(etBZK.getText())){
                T.showShort(mContext,"请输入抱枕成品尺寸宽");
                return false;
            }
            if(TextUtils.isEmpty(etBZgs.getText())){
                T.showShort(mContext,"请输入抱枕个数");
                return false;
            }
            // The fields must hold numbers; parseDouble and parseInt throw on any other text. The
            // earlier checks only rule out empty fields.
            homeOrder.setbZ_Length(Double.parseDouble(etBZC.getText().toString()));
            homeOrder.setbZ_Width(Double.parseDouble(etBZK.getText().toString()));
            homeOrder.setbZ_Num(Integer.parseInt(etBZgs.getText().toString()));
            homeOrder.setbZ_PuTong(rbBZPT.isChecked());
            homeOrder.setbZ_TeShu(rbBZTS.isChecked());
            homeOrder.setbZ_TeShuGunBian(cbBZGB.isChecked());
            homeOrder.setbZ_TeShuPingJIe(cbBZPJ.isChecked());
            homeOrder.setbZ_TeShuYuanZhen(cbBZYZ.isChecked());
            homeOrder.setbZ_TeShuHuaBian(cbBZHB.isChecked());
            // Only photos added in this session with a non-empty path get Base64 data. Photos
            // flagged as network pics, and the blank last entry if it has no path, are passed
            // through unchanged.
            if (bzPics != null){
                for (int i = 0; i < bzPics.size(); i++) {
                    HomeOrderPic pic = bzPics.get(i);
                    if(!pic.isNetWorkPic() && !TextUtils.isEmpty(pic.getPicPath())){
                        pic.setUploadPic(BitmapUtil.getBase64(pic.getPicPath()));
                    }
                }
                // The whole list is stored, including the blank last entry, and it is the same
                // list the grid is showing.
                homeOrder.setBaoZhengPics(bzPics);
            }
            homeOrder.setbZ_Comment(etBzRemark.getText().toString());
        }
        if (isBuyPCD()){
            if(!rbPcdPT.isChecked() && !rbPcdYX.isChecked()){
                T.showShort(mContext,"请选择飘窗垫类型");
                return false;
            }
            if(TextUtils.isEmpty(etPcdC.getText())){
                T.showShort(mContext,"请输入飘窗垫成品尺寸长");
                return false;
            }
            if(TextUtils.isEmpty(etPcdK.getText())){
                T.showShort(mContext,"请输入飘窗垫成品尺寸宽");
                return false;
            }
            // Unlike the other two sections, Pcd has no count field. Only the two sizes are
            // parsed.
            homeOrder.setpC_Long(Double.parseDouble(etPcdC.getText().toString()));
            homeOrder.setpC_Width(Double.parseDouble(etPcdK.getText().toString()));
            homeOrder.setpC_PuTong(rbPcdPT.isChecked());
            homeOrder.setpC_YiXing(rbPcdYX.isChecked());
            homeOrder.setpC_GunBian(cbPcdJGB.isChecked());
            homeOrder.setpC_HeYeBian(cbPcdHYB.isChecked());
            if (pcdPics != null){
                for (int i = 0; i < pcdPics.size(); i++) {
                    HomeOrderPic pic = pcdPics.get(i);
                    if(!pic.isNetWorkPic() && !TextUtils.isEmpty(pic.getPicPath())){
                        pic.setUploadPic(BitmapUtil.getBase64(pic.getPicPath()));
                    }
                }
                homeOrder.setPiaoChuangPics(pcdPics);
            }
            homeOrder.setpC_Comment(etPcdRemark.getText().toString());
        }
        if (isBuyZq()){
            if(!rbZqJian.isChecked() && !rbZqPing.isChecked()){
                T.showShort(mContext,"请选择桌旗类型");
                return false;
            }
            if(TextUtils.isEmpty(etZqC.getText())){
                T.showShort(mContext,"请输入桌旗成品尺寸长");
                return false;
            }
            if(TextUtils.isEmpty(etZqK.getText())){
                T.showShort(mContext,"请输入桌旗成品尺寸宽");
                return false;
            }
            if(TextUtils.isEmpty(etZqgs.getText())){
                T.showShort(mContext,"请输入桌旗个数");
                return false;
            }
            homeOrder.setzQ_Long(Double.parseDouble(etZqC.getText().toString()));
            homeOrder.setzQ_Width(Double.parseDouble(etZqK.getText().toString()));
            homeOrder.setzQ_Num(Integer.parseInt(etZqgs.getText().toString()));
            // Stays 0 when no layer button is checked, because validation above does not require a
            // layer.
            int layer = 0;
            if (rbZqOne.isChecked()){
                layer = 1;
            }else if (rbZqDouble.isChecked()){
                layer = 2;
            }else if (rbZqThree.isChecked()){
                layer = 3;
            }
            homeOrder.setzQ_CengShu(layer);
            homeOrder.setzQ_GunBian(cbZqGB.isChecked());
            // Written as one of the two literals that initView compares against, so a saved order
            // reloads with the same style.
            String style = "";
            if (rbZqPing.isChecked()){
                style = "平";
            }else if (rbZqJian.isChecked()){
                style = "尖";
            }
            homeOrder.setzQ_Style(style);
            // Same upload preparation as for BZ, applied to zqPics.
            if (zqPics != null){
                for (int i = 0; i < zqPics.size(); i++) {
                    HomeOrderPic pic = zqPics.get(i);
                    if(!pic.isNetWorkPic() && !TextUtils.isEmpty(pic.getPicPath())){
                        pic.setUploadPic(BitmapUtil.getBase64(pic.getPicPath()));
                    }
                }
                homeOrder.setZhuoQiPics(zqPics);
            }
            homeOrder.setzQ_Comment(etZqRemark.getText().toString());
        }
        // Also reached when no section has input; in that case homeOrder is left unchanged.
        return true;
    }

    /**
     * Returns the first entry whose name or alias equals name and whose category equals
     * categoryName. Each entry's name, alias and category must be non-null for equals to be
     * called.
     */
    private Price findPrice(String name,String categoryName){
        if (prices != null){
            for (int i = 0; i < prices.size(); i++) {
                Price price = prices.get(i);
                if ((price.getName().equals(name) || price.getAliasName().equals(name)) && price.getCategoryName().equals(categoryName)){
                    return price;
                }
            }
        }
        // With no match or no list, it returns a new Price instead of null, so callers can call
        // getMoney without checking.
        return new Price();
    }

    /**
     * Adds the three section totals from the current widget state, without validation, and passes
     * the sum through DateFormatUtil.formatDoubleReturnDouble. A section with no input adds 0.
     */
    public double getMoney(){
        double bzMoney = 0;
        if (isBuyBZ()){
            double price = 0;
            if (rbBZPT.isChecked()){
                price = findPrice("普通","抱枕").getMoney();
            }else if(rbBZTS.isChecked()){
                price = findPrice("特殊","抱枕").getMoney();
            }
            if (!TextUtils.isEmpty(etBZgs.getText())){
                // BZ is unit price times count. For example, a price of 30 with a count of 4 gives
                // 120. An empty count leaves the BZ total at 0 even when a type is chosen.
                bzMoney = price * Integer.parseInt(etBZgs.getText().toString());
            }
        }

        double pcdMoney = 0;
        if (isBuyPCD()){
            double money = 0;
            // Area is length times width, used only when both fields have text. For example, 0.5 ×
            // 1.2 = 0.6 is charged as 1, and 2 × 1.5 = 3 stays 3.
            if (!TextUtils.isEmpty(etPcdC.getText()) && !TextUtils.isEmpty(etPcdK.getText())){
                money = Double.parseDouble(etPcdC.getText().toString()) * Double.parseDouble(etPcdK.getText().toString());
            }
            // Area is charged as at least 1
            if (money < 1){
                money = 1;
            }
            double unitPrice = 0;
            if (rbPcdPT.isChecked()){
                unitPrice = findPrice("普通","飘窗垫").getMoney();
            }else if (rbPcdYX.isChecked()){
                unitPrice = findPrice("异形","飘窗垫").getMoney();
            }
            // With no type chosen, unitPrice stays 0, so Pcd adds nothing whatever the area.
            pcdMoney = money * unitPrice;
        }

        double zqMoney = 0;
        if (isBuyZq()){
            double money = 0;
            if (rbZqOne.isChecked()){//一层
                money = money + findPrice("一层","桌旗").getMoney();
            }else if(rbZqDouble.isChecked()){
                money = money + findPrice("二层","桌旗").getMoney();
            }else if (rbZqThree.isChecked()){
                money = money + findPrice("三层","桌旗").getMoney();
            }

            // The check box adds its own price to the per-item layer price before the count is
            // applied. For example, a layer at 20 plus 5 for the box, times 3, gives 75.
            if (cbZqGB.isChecked()){
                money = money + findPrice("滚边","桌旗").getMoney();
            }
            // Zq length and width are not used in the price; only the count scales it, and an
            // empty count leaves the total at 0.
            if (!TextUtils.isEmpty(etZqgs.getText())){
                zqMoney = money * Integer.parseInt(etZqgs.getText().toString());
            }

        }
        double result = bzMoney+pcdMoney+zqMoney;
        return DateFormatUtil.formatDoubleReturnDouble(result);
    }

    /**
     * Layout resource for this screen. The widgets bound above must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_teshugongyipin;
    }
}
