/*
 * Shows one order's detail in three sections, each read from the HomeOrder passed in the fragment
 * arguments: the bZ fields, the pC fields and the zQ fields. Each section has option buttons,
 * dimension and remark text views, and a photo grid backed by its own HomeOrderPic list. A photo
 * tap or delete in a grid stores a section code (5, 6 or 7) in the shared field type. The camera,
 * album and permission callbacks then use type to pick which list to change. A Handler message
 * with what 1 then refreshes only that section's adapter. Because one type field serves all three
 * grids, the section last tapped is the one that receives the next returned picture.
 */
package com.fenrofen.clothhallapp.fragment.factory.detail;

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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.adapter.OrderDetailPhotoGirdViewAdpater;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.HomeOrderPic;
import com.fenrofen.clothhallapp.util.PhotoUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.fenrofen.clothhallapp.view.MyGirdView;
import com.fenrofen.clothhallapp.view.PublicPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 特殊工艺品
 */
public class FactoryHomeOrderTeShuGongYiPinDetailFragment extends BaseFactoryHomeOrderDetailFragment implements View.OnClickListener{
    /**
     * bZ section controls: two radio buttons for the plain or special choice, four check boxes for
     * the special options, and text views for length, width, count and remark.
     */
    @BindView(R.id.rbBZPT)
    RadioButton rbBZPT;
    @BindView(R.id.rbBZTS)
    RadioButton rbBZTS;
    @BindView(R.id.cbBZGB)
    CheckBox cbBZGB;
    @BindView(R.id.cbBZPJ)
    CheckBox cbBZPJ;
    @BindView(R.id.cbBZYZ)
    CheckBox cbBZYZ;
    @BindView(R.id.cbBZHB)
    CheckBox cbBZHB;
    @BindView(R.id.tvBZC)
    TextView tvBZC;
    @BindView(R.id.tvBZK)
    TextView tvBZK;
    @BindView(R.id.tvBZgs)
    TextView tvBZgs;
    @BindView(R.id.tvBzRemark)
    TextView tvBzRemark;
    /**
     * pC section controls: two radio buttons, two check boxes, and length, width and remark text
     * views.
     */
    @BindView(R.id.rbPcdPT)
    RadioButton rbPcdPT;
    @BindView(R.id.rbPcdYX)
    RadioButton rbPcdYX;
    @BindView(R.id.cbPcdJGB)
    CheckBox cbPcdJGB;
    @BindView(R.id.cbPcdHYB)
    CheckBox cbPcdHYB;
    @BindView(R.id.tvPcdC)
    TextView tvPcdC;
    @BindView(R.id.tvPcdK)
    TextView tvPcdK;
    @BindView(R.id.tvPcdRemark)
    TextView tvPcdRemark;
    /**
     * zQ section controls: style radio buttons, a group of one, two or three layer buttons, a
     * check box, and length, width, count and remark text views.
     */
    @BindView(R.id.rbZqPing)
    RadioButton rbZqPing;
    @BindView(R.id.rbZqJian)
    RadioButton rbZqJian;
    @BindView(R.id.rgZqC)
    RadioGroup rgZqC;
    @BindView(R.id.rbZqOne)
    RadioButton rbZqOne;
    @BindView(R.id.rbZqDouble)
    RadioButton rbZqDouble;
    @BindView(R.id.rbZqThree)
    RadioButton rbZqThree;
    @BindView(R.id.cbZqGB)
    CheckBox cbZqGB;
    @BindView(R.id.tvZqC)
    TextView tvZqC;
    @BindView(R.id.tvZqK)
    TextView tvZqK;
    @BindView(R.id.tvZqgs)
    TextView tvZqgs;
    @BindView(R.id.tvZqRemark)
    TextView tvZqRemark;
    @BindView(R.id.gVPcdPhoto)
    MyGirdView gVPcdPhoto;
    @BindView(R.id.gVZqPhoto)
    MyGirdView gVZqPhoto;
    @BindView(R.id.gVBZPhoto)
    MyGirdView gVBZPhoto;
    @BindView(R.id.rgBZ)
    RadioGroup rgBZ;
    @BindView(R.id.rgPcd)
    RadioGroup rgPcd;
    @BindView(R.id.rgZq)
    RadioGroup rgZq;
    @BindView(R.id.tvPcdReset)
    TextView tvPcdReset;
    @BindView(R.id.tvZqReset)
    TextView tvZqReset;
    @BindView(R.id.tvBZReset)
    TextView tvBZReset;
    /**
     * Holds the bZ special options; the rgBZ listener in initView shows it only while rbBZTS is
     * the checked button.
     */
    @BindView(R.id.layoutBZteshu)
    LinearLayout layoutBZteshu;
    /**
     * One adapter per photo grid; mHandler refreshes one of them according to type.
     */
    OrderDetailPhotoGirdViewAdpater mPcdPhotoAdapter;
    OrderDetailPhotoGirdViewAdpater mZqPhotoAdapter;
    OrderDetailPhotoGirdViewAdpater mBzPhotoAdapter;
    /**
     * Opens the camera or album and turns the returned Intent into a compressed image path in
     * onActivityResult.
     */
    PhotoUtils.CamearAndAlbum camearAndAlbum;
    /**
     * Photo lists for the bZ, pC and zQ grids. initView replaces them, so after setup each one
     * holds either one blank HomeOrderPic or the list returned by the order's getter, which is
     * used directly and not copied here.
     */
    List<HomeOrderPic> bzPics = new ArrayList<>();
    List<HomeOrderPic> pcdPics = new ArrayList<>();
    List<HomeOrderPic> zqPics = new ArrayList<>();
    /**
     * Section code of the grid last tapped: 5 for bZ, 6 for pC, 7 for zQ. It starts at 0, which
     * matches no branch, so a result that arrives before any tap changes nothing.
     */
    private int type;
    /**
     * Path of the latest picture returned by camearAndAlbum; each result overwrites it.
     */
    String compressImageUrl="";
    HomeOrder homeOrder;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // Expects the caller to put a HomeOrder under the key "HomeOrder"; initView reads it on
        // every line, so it must be present.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teshugongyipin_detail;
    }

    private void initView(){
        // Registered before the radio buttons are set from the order, so checking rbBZTS below
        // fires this listener and shows layoutBZteshu at once.
        rgBZ.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
               switch (i){
                   case R.id.rbBZPT:
                       layoutBZteshu.setVisibility(View.GONE);
                       break;
                   case R.id.rbBZTS:
                       layoutBZteshu.setVisibility(View.VISIBLE);
                       break;
               }
            }
        });
        // Copies the order's stored flags into the bZ controls; the controls only show these
        // values and nothing here writes them back.
        rbBZPT.setChecked(homeOrder.isbZ_PuTong());
        rbBZTS.setChecked(homeOrder.isbZ_TeShu());
        cbBZGB.setChecked(homeOrder.isbZ_TeShuGunBian());
        cbBZPJ.setChecked(homeOrder.isbZ_TeShuPingJIe());
        cbBZYZ.setChecked(homeOrder.isbZ_TeShuYuanZhen());
        cbBZHB.setChecked(homeOrder.isbZ_TeShuHuaBian());
        // A stored value of 0 is shown as an empty field rather than "0"; any other value is shown
        // in its string form.
        tvBZC.setText(homeOrder.getbZ_Length()==0?"":homeOrder.getbZ_Length()+"");
        tvBZK.setText(homeOrder.getbZ_Width()==0?"":homeOrder.getbZ_Width()+"");
        tvBZgs.setText(homeOrder.getbZ_Num()==0?"":homeOrder.getbZ_Num()+"");
        tvBzRemark.setText(homeOrder.getbZ_Comment());
        rbPcdPT.setChecked(homeOrder.ispC_PuTong());
        rbPcdYX.setChecked(homeOrder.ispC_YiXing());
        cbPcdJGB.setChecked(homeOrder.ispC_GunBian());
        cbPcdHYB.setChecked(homeOrder.ispC_HeYeBian());
        tvPcdC.setText(homeOrder.getpC_Long()==0?"":homeOrder.getpC_Long()+"");
        tvPcdK.setText(homeOrder.getpC_Width()==0?"":homeOrder.getpC_Width()+"");
        tvPcdRemark.setText(homeOrder.getpC_Comment());
        tvZqC.setText(homeOrder.getzQ_Long()==0?"":homeOrder.getzQ_Long()+"");
        tvZqK.setText(homeOrder.getzQ_Width()==0?"":homeOrder.getzQ_Width()+"");
        tvZqgs.setText(homeOrder.getzQ_Num()==0?"":homeOrder.getzQ_Num()+"");
        // The isEmpty check protects the equals call from a null style; a style that matches
        // neither string leaves both buttons unchecked.
        rbZqPing.setChecked(!TextUtils.isEmpty(homeOrder.getzQ_Style())&&homeOrder.getzQ_Style().equals("平"));
        rbZqJian.setChecked(!TextUtils.isEmpty(homeOrder.getzQ_Style())&&homeOrder.getzQ_Style().equals("尖"));
        // Layer count 1, 2 or 3 checks the matching button; any other count, 0 included, leaves
        // the group with no button checked.
        if (homeOrder.getzQ_CengShu()==1){
            rbZqOne.setChecked(true);
        }else if(homeOrder.getzQ_CengShu()==2){
            rbZqDouble.setChecked(true);
        }else if(homeOrder.getzQ_CengShu()==3){
            rbZqThree.setChecked(true);
        }
        cbZqGB.setChecked(homeOrder.iszQ_GunBian());
        tvZqRemark.setText(homeOrder.getzQ_Comment());
        // Built before the grids get their listeners, because the popup handlers call
        // takePhotoForCamera and takePhotoForAlbum, which use it.
        camearAndAlbum = new PhotoUtils.CamearAndAlbum(mContext);

        // Each list is then either replaced by a new list with one blank HomeOrderPic, when the
        // order has no pictures, or by the order's own list.
        bzPics.clear();
        pcdPics.clear();
        zqPics.clear();
        // A null or empty list gets one blank HomeOrderPic, so the grid always has at least one
        // entry to show.
        if (homeOrder.getBaoZhengPics()==null||homeOrder.getBaoZhengPics().size()==0){
            bzPics = new ArrayList<>();
            bzPics.add(new HomeOrderPic());
        }else {
            bzPics = homeOrder.getBaoZhengPics();
        }
        if (homeOrder.getPiaoChuangPics()==null||homeOrder.getPiaoChuangPics().size()==0){
            pcdPics = new ArrayList<>();
            pcdPics.add(new HomeOrderPic());
        }else {
            pcdPics = homeOrder.getPiaoChuangPics();
        }
        if (homeOrder.getZhuoQiPics()==null||homeOrder.getZhuoQiPics().size()==0){
            zqPics = new ArrayList<>();
            zqPics.add(new HomeOrderPic());
        }else {
            zqPics = homeOrder.getZhuoQiPics();
        }
        // Each grid gets an adapter with setEnable(false), this section's list and a listener that
        // first records the section code in type.
        mBzPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mBzPhotoAdapter.setEnable(false);
        mBzPhotoAdapter.setPics(bzPics);
        gVBZPhoto.setAdapter(mBzPhotoAdapter);
        // onPhoto offers camera or album while the list holds fewer than six entries. onDelete
        // asks for confirmation and then removes the tapped position.
        mBzPhotoAdapter.setOnItemPhotoClickListener(new com.fenrofen.clothhallapp.adapter.OrderDetailPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View v, final int position) {
                // Set before anything else so that a later onActivityResult or permission result
                // adds the picture to bZ.
                type=5;
                // The blank entry counts toward the limit. A new order starts at size 1, so five
                // added pictures bring it to 6 and the next tap shows the limit toast.
                if (bzPics.size()<6){
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            // On API 23 and above the camera permission is checked at run time. If
                            // it is missing, the request goes out with code 10099 and
                            // onRequestPermissionsResult opens the camera once it is granted.
                            if (Build.VERSION.SDK_INT >= 23) {//android 系统为6.0以上需要动态申请权限
                                if (ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    // Calls the fragment's own requestPermissions, so the answer
                                    // comes back to this fragment's onRequestPermissionsResult and
                                    // not only to the activity.
                                    requestPermissions(
                                            new String[]{Manifest.permission.CAMERA}, 10099);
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
                            if (Build.VERSION.SDK_INT >= 23) {//android 系统为6.0以上需要动态申请权限
                                if (ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10098);
                                } else {
                                    takePhotoForAlbum();
                                }
                            } else {
                                takePhotoForAlbum();
                            }
                        }
                    });
                    // The popup is anchored to the tapped grid cell and shown at the bottom of the
                    // screen.
                    pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }else{
                    T.showShort(mContext,"已达到拍照上限");
                }
            }

            @Override
            public void onDelete(View v, final int position) {
                // Sets the section code even for a delete, so the handler refreshes this grid
                // after the removal.
                type=5;
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext,"你确定要删除这张照片吗？",false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position was captured when the delete was tapped. The list is changed
                        // before the refresh message is sent, so the adapter redraws the shorter
                        // list.
                        bzPics.remove(position);
                        // Sent through mHandler and not done inline, so the refresh runs as a
                        // later message on the handler's thread.
                        mHandler.sendEmptyMessage(1);
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
            }
        });
        // The pC grid repeats the bZ wiring with section code 6 and the pcdPics list.
        mPcdPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mPcdPhotoAdapter.setEnable(false);
        mPcdPhotoAdapter.setPics(pcdPics);
        gVPcdPhoto.setAdapter(mPcdPhotoAdapter);
        mPcdPhotoAdapter.setOnItemPhotoClickListener(new com.fenrofen.clothhallapp.adapter.OrderDetailPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View v, final int position) {
                // Routes the coming camera or album result to pcdPics.
                type=6;
                if (pcdPics.size()<6){
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            if (Build.VERSION.SDK_INT >= 23) {//android 系统为6.0以上需要动态申请权限
                                if (ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(
                                            new String[]{Manifest.permission.CAMERA}, 10099);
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
                            if (Build.VERSION.SDK_INT >= 23) {//android 系统为6.0以上需要动态申请权限
                                if (ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10098);
                                } else {
                                    takePhotoForAlbum();
                                }
                            } else {
                                takePhotoForAlbum();
                            }
                        }
                    });
                    pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }else{
                    T.showShort(mContext,"已达到拍照上限");
                }
            }

            @Override
            public void onDelete(View v, final int position) {
                // Makes the handler refresh the pC grid after the removal.
                type=6;
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext,"你确定要删除这张照片吗？",false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pcdPics.remove(position);
                        mHandler.sendEmptyMessage(1);
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
            }
        });
        // The zQ grid repeats the same wiring with section code 7 and the zqPics list.
        mZqPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mZqPhotoAdapter.setEnable(false);
        mZqPhotoAdapter.setPics(zqPics);
        gVZqPhoto.setAdapter(mZqPhotoAdapter);
        mZqPhotoAdapter.setOnItemPhotoClickListener(new com.fenrofen.clothhallapp.adapter.OrderDetailPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View v, final int position) {
                // Routes the coming camera or album result to zqPics.
                type=7;
                if (zqPics.size()<6){
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            if (Build.VERSION.SDK_INT >= 23) {//android 系统为6.0以上需要动态申请权限
                                if (ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(
                                            new String[]{Manifest.permission.CAMERA}, 10099);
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
                            if (Build.VERSION.SDK_INT >= 23) {//android 系统为6.0以上需要动态申请权限
                                if (ContextCompat.checkSelfPermission(mContext,
                                        Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(
                                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10098);
                                } else {
                                    takePhotoForAlbum();
                                }
                            } else {
                                takePhotoForAlbum();
                            }
                        }
                    });
                    pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }else{
                    T.showShort(mContext,"已达到拍照上限");
                }
            }

            @Override
            public void onDelete(View v, final int position) {
                // Makes the handler refresh the zQ grid after the removal.
                type=7;
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext,"你确定要删除这张照片吗？",false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        zqPics.remove(position);
                        mHandler.sendEmptyMessage(1);
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
            }
        });
    }
    /**
     * 从相册获取照片
     */
    public void takePhotoForAlbum() {
        // Request code 2, which onActivityResult handles as an album result.
        camearAndAlbum.openAlbum(this, 2);
    }

    /**
     * 从相机获取照片
     */
    private void takePhotoForCamera() {
        // Request code 1, which onActivityResult handles as a camera result.
        camearAndAlbum.openCamera(this, 1);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, so no empty HomeOrderPic is added.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Codes 1 (camera) and 2 (album) follow the same steps: get the compressed path, wrap it
        // in a HomeOrderPic tagged with type, and put it at the front of the section's list.
        switch (requestCode) {
            case 1:
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 1, data);
                HomeOrderPic pic = new HomeOrderPic();
                pic.setPicPath(compressImageUrl);
                // The picture keeps the section code it was taken for; with type 6, for example,
                // it goes to the front of pcdPics and is tagged 6.
                pic.setType(type);
                if (type==5){
                    // Index 0 puts the new picture first, ahead of older pictures and of the blank
                    // entry.
                    bzPics.add(0,pic);
                }else if(type==6){
                    pcdPics.add(0,pic);
                }else if(type==7){
                    zqPics.add(0,pic);
                }
                // Refreshes only the grid whose code is in type, which is the grid that received
                // the picture.
                mHandler.sendEmptyMessage(1);
                break;
            // Album path: the same steps as the camera case, passing code 2 to camearAndAlbum.
            case 2:
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 2, data);
                HomeOrderPic pic1 = new HomeOrderPic();
                pic1.setPicPath(compressImageUrl);
                pic1.setType(type);
                if (type==5){
                    bzPics.add(0,pic1);
                }else if(type==6){
                    pcdPics.add(0,pic1);
                }else if(type==7){
                    zqPics.add(0,pic1);
                }
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        // Codes 10098 (read storage, album) and 10099 (camera) match the requests made in the
        // popup listeners.
        switch (requestCode) {
            case 10098:
                // Only the first result is checked because each request asks for a single
                // permission; an empty result array counts as denied.
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {//同意
                    takePhotoForAlbum();
                } else {//不同意
                    // When permission is denied the user sees a toast and no picker opens; the
                    // request is made again on the next tap.
                    T.showShort(mContext, mContext.getString(R.string.permissions_album_denied));
                    return;
                }
                break;
            case 10099:
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {//同意
                    takePhotoForCamera();
                } else {//不同意
                    T.showShort(mContext, mContext.getString(R.string.permissions_camera_denied));
                    return;
                }
                break;
        }
    }

    @OnClick({})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
    }


    /**
     * Has no explicit Looper, so it uses the looper of the thread that creates the fragment. Each
     * message with what 1 calls setPics again and then notifyDataSetChanged, so the grid redraws
     * from the current list.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other what value is ignored.
            if (msg.what==1){
                // Uses the current value of type, so it refreshes the grid of the last tapped
                // section.
                if (type==5){
                    mBzPhotoAdapter.setPics(bzPics);
                    mBzPhotoAdapter.notifyDataSetChanged();
                }else if(type==6){
                    mPcdPhotoAdapter.setPics(pcdPics);
                    mPcdPhotoAdapter.notifyDataSetChanged();
                }else if(type==7){
                    mZqPhotoAdapter.setPics(zqPics);
                    mZqPhotoAdapter.notifyDataSetChanged();
                }
            }
        }
    };

}
