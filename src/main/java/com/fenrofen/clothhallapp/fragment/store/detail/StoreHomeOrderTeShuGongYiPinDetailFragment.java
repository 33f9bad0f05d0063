/*
 * Shows one HomeOrder's details in three sections, BZ, Pcd and Zq, each with checkboxes, radio
 * choices, size and count fields, a remark and a photo grid. onCreateView reads the HomeOrder from
 * the arguments, and initView copies its values into the bound views, then builds one photo list
 * and grid adapter per section. Photo taps and deletes set the shared field type to 5, 6 or 7 to
 * pick a section. That value later routes camera or album results, permission callbacks and
 * handler refreshes to the matching list and adapter. Adding a photo goes popup, optional
 * permission request, onActivityResult, then a handler message that redraws the grid.
 */
package com.fenrofen.clothhallapp.fragment.store.detail;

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
 * 订单详情-特殊工艺品详情界面
 *
 */
public class StoreHomeOrderTeShuGongYiPinDetailFragment extends BaseStoreHomeOrderDetailFragment implements View.OnClickListener {
    /**
     * BZ section views: the radio pair rbBZPT/rbBZTS, the checkboxes inside layoutBZteshu, size
     * and count texts, a remark and a photo grid.
     */
    @BindView(R.id.rgBZ)
    RadioGroup rgBZ;

    @BindView(R.id.rbBZPT)
    RadioButton rbBZPT;
    @BindView(R.id.rbBZTS)
    RadioButton rbBZTS;

    @BindView(R.id.layoutBZteshu)
    LinearLayout layoutBZteshu;
    @BindView(R.id.cbBZGB)
    CheckBox cbBZGB;

    @BindView(R.id.cbBZPJ)
    CheckBox cbBZPJ;

    @BindView(R.id.cbBZYZ)
    CheckBox cbBZYZ;

    @BindView(R.id.cbBZHB)
    CheckBox cbBZHB;

    @BindView(R.id.tvBZK)
    TextView tvBZK;
    @BindView(R.id.tvBZC)
    TextView tvBZC;
    @BindView(R.id.tvBZReset)
    TextView tvBZReset;
    @BindView(R.id.tvBZgs)
    TextView tvBZgs;
    @BindView(R.id.tvBzRemark)
    TextView tvBzRemark;
    @BindView(R.id.gVBZPhoto)
    MyGirdView gVBZPhoto;

    @BindView(R.id.rgPcd)
    RadioGroup rgPcd;
    @BindView(R.id.rbPcdPT)
    RadioButton rbPcdPT;

    @BindView(R.id.rbPcdYX)
    RadioButton rbPcdYX;

    @BindView(R.id.cbPcdJGB)
    CheckBox cbPcdJGB;

    @BindView(R.id.cbPcdHYB)
    CheckBox cbPcdHYB;
    @BindView(R.id.tvPcdK)
    TextView tvPcdK;
    @BindView(R.id.tvPcdC)
    TextView tvPcdC;
    @BindView(R.id.tvPcdReset)
    TextView tvPcdReset;
    @BindView(R.id.tvPcdRemark)
    TextView tvPcdRemark;
    @BindView(R.id.gVPcdPhoto)
    MyGirdView gVPcdPhoto;
    @BindView(R.id.rgZq)
    RadioGroup rgZq;

    @BindView(R.id.rbZqPing)
    RadioButton rbZqPing;
    @BindView(R.id.rbZqJian)
    RadioButton rbZqJian;

    /**
     * Layer-count radio group; initView checks one of its three buttons from getzQ_CengShu.
     */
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

    @BindView(R.id.tvZqK)
    TextView tvZqK;
    @BindView(R.id.tvZqC)
    TextView tvZqC;
    @BindView(R.id.tvZqReset)
    TextView tvZqReset;
    @BindView(R.id.tvZqgs)
    TextView tvZqgs;
    @BindView(R.id.tvZqRemark)
    TextView tvZqRemark;
    @BindView(R.id.gVZqPhoto)
    MyGirdView gVZqPhoto;

    /**
     * Order being displayed, read from the fragment arguments; initView copies its values into the
     * views and takes its picture lists.
     */
    HomeOrder homeOrder;

    /**
     * One adapter per photo grid; mHandler refreshes only the one selected by type.
     */
    OrderDetailPhotoGirdViewAdpater mBzPhotoAdapter;
    OrderDetailPhotoGirdViewAdpater mPcdPhotoAdapter;
    OrderDetailPhotoGirdViewAdpater mZqPhotoAdapter;
    /**
     * Section selector shared by every callback: 5 means bzPics and mBzPhotoAdapter, 6 means
     * pcdPics and mPcdPhotoAdapter, 7 means zqPics and mZqPhotoAdapter. Each photo tap or delete
     * writes it, and onActivityResult and the handler read it later, so a result lands in
     * whichever section was touched last. Before any tap it is 0, which matches no branch.
     */
    private int type;
    /**
     * Camera and album helper created in initView; takePhotoForCamera and takePhotoForAlbum launch
     * through it, and onActivityResult asks it for the compressed image path.
     */
    PhotoUtils.CamearAndAlbum camearAndAlbum;
    /**
     * Backing lists for the three grids; initView replaces them either with a one-item list
     * holding an empty HomeOrderPic or with the order's own pic list.
     */
    List<HomeOrderPic> bzPics = new ArrayList<>();
    List<HomeOrderPic> pcdPics = new ArrayList<>();
    List<HomeOrderPic> zqPics = new ArrayList<>();
    /**
     * Path of the latest captured or picked image, overwritten by each onActivityResult call
     * before it is copied into a new HomeOrderPic.
     */
    String compressImageUrl = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The fragment must carry a Serializable HomeOrder under the key HomeOrder; initView
        // dereferences homeOrder without a null check, so a missing argument fails there.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        // initView works on the bound views, so it runs after the base onCreateView.
        initView();
        return mView;
    }

    private void initView() {
        // The listener is attached before the radio buttons are set below, so the initial
        // setChecked calls fire it and layoutBZteshu starts with the matching visibility. If
        // neither flag is true, no button is checked and the layout keeps its inflated visibility.
        rgBZ.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbBZPT:
                        layoutBZteshu.setVisibility(View.GONE);
                        break;
                    case R.id.rbBZTS:
                        layoutBZteshu.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Within one RadioGroup, checking a button unchecks the other, and setChecked(false) on an
        // unchecked button changes nothing; if both flags are true, rbBZTS ends up checked.
        rbBZPT.setChecked(homeOrder.isbZ_PuTong());
        rbBZTS.setChecked(homeOrder.isbZ_TeShu());
        cbBZGB.setChecked(homeOrder.isbZ_TeShuGunBian());
        cbBZPJ.setChecked(homeOrder.isbZ_TeShuPingJIe());
        cbBZYZ.setChecked(homeOrder.isbZ_TeShuYuanZhen());
        cbBZHB.setChecked(homeOrder.isbZ_TeShuHuaBian());
        // A zero value is shown as an empty field rather than 0: a length of 0 gives an empty
        // text, and a length of 12 gives "12".
        tvBZC.setText(homeOrder.getbZ_Length() == 0 ? "" : homeOrder.getbZ_Length() + "");
        tvBZK.setText(homeOrder.getbZ_Width() == 0 ? "" : homeOrder.getbZ_Width() + "");
        tvBZgs.setText(homeOrder.getbZ_Num() == 0 ? "" : homeOrder.getbZ_Num() + "");
        tvBzRemark.setText(homeOrder.getbZ_Comment());

        rbPcdPT.setChecked(homeOrder.ispC_PuTong());
        rbPcdYX.setChecked(homeOrder.ispC_YiXing());
        cbPcdJGB.setChecked(homeOrder.ispC_GunBian());
        cbPcdHYB.setChecked(homeOrder.ispC_HeYeBian());
        tvPcdC.setText(homeOrder.getpC_Long() == 0 ? "" : homeOrder.getpC_Long() + "");
        tvPcdK.setText(homeOrder.getpC_Width() == 0 ? "" : homeOrder.getpC_Width() + "");
        tvPcdRemark.setText(homeOrder.getpC_Comment());

        tvZqC.setText(homeOrder.getzQ_Long() == 0 ? "" : homeOrder.getzQ_Long() + "");
        tvZqK.setText(homeOrder.getzQ_Width() == 0 ? "" : homeOrder.getzQ_Width() + "");
        tvZqgs.setText(homeOrder.getzQ_Num() == 0 ? "" : homeOrder.getzQ_Num() + "");
        // The isEmpty check keeps equals off a null style; any style other than the two literal
        // values leaves both buttons unchecked.
        rbZqPing.setChecked(!TextUtils.isEmpty(homeOrder.getzQ_Style()) && homeOrder.getzQ_Style().equals("平"));
        rbZqJian.setChecked(!TextUtils.isEmpty(homeOrder.getzQ_Style()) && homeOrder.getzQ_Style().equals("尖"));
        // Only layer counts 1, 2 and 3 pick a button; a count of 0 or 4 leaves rgZqC with no
        // selection.
        if (homeOrder.getzQ_CengShu() == 1) {
            rbZqOne.setChecked(true);
        } else if (homeOrder.getzQ_CengShu() == 2) {
            rbZqDouble.setChecked(true);
        } else if (homeOrder.getzQ_CengShu() == 3) {
            rbZqThree.setChecked(true);
        }
        cbZqGB.setChecked(homeOrder.iszQ_GunBian());
        tvZqRemark.setText(homeOrder.getzQ_Comment());


        camearAndAlbum = new PhotoUtils.CamearAndAlbum(mContext);

        // The field lists are reset to fresh lists before they are reassigned just below.
        bzPics = new ArrayList<>();
        pcdPics = new ArrayList<>();
        zqPics = new ArrayList<>();

        // An absent or empty pic list becomes a single empty HomeOrderPic, so the grid has one
        // cell to show; otherwise the list returned by the order is used.
        if (homeOrder.getBaoZhengPics() == null || homeOrder.getBaoZhengPics().size() == 0) {
            bzPics = new ArrayList<>();
            bzPics.add(new HomeOrderPic());
        } else {
            bzPics = homeOrder.getBaoZhengPics();

        }

        if (homeOrder.getPiaoChuangPics() == null || homeOrder.getPiaoChuangPics().size() == 0) {
            pcdPics = new ArrayList<>();
            pcdPics.add(new HomeOrderPic());
        } else {
            pcdPics = homeOrder.getPiaoChuangPics();

        }

        if (homeOrder.getZhuoQiPics() == null || homeOrder.getZhuoQiPics().size() == 0) {
            zqPics = new ArrayList<>();
            zqPics.add(new HomeOrderPic());
        } else {
            zqPics = homeOrder.getZhuoQiPics();
        }
        // setPics gives the adapter the same list object this fragment later adds to and removes
        // from; the handler passes it again before notifyDataSetChanged.
        mBzPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mBzPhotoAdapter.setEnable(false);
        mBzPhotoAdapter.setPics(bzPics);
        gVBZPhoto.setAdapter(mBzPhotoAdapter);
        mBzPhotoAdapter.setOnItemPhotoClickListener(new OrderDetailPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View view, final int position) {
                // Records the BZ section before the popup opens, so the later activity result or
                // permission callback adds to bzPics.
                type = 5;
                // The cap counts every entry, including a placeholder HomeOrderPic: with 5 entries
                // the popup opens, and with 6 only the limit toast appears.
                if (bzPics.size() < 6) {
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Dismisses first, then either requests the camera permission with
                            // code 10099, answered in onRequestPermissionsResult, or opens the
                            // camera directly when the permission is already granted or no runtime
                            // check applies.
                            pop.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
                                //判断是否具有权限
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//没有相机权限
                                    //请求权限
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
                            // Same flow for the album, using READ_EXTERNAL_STORAGE and request
                            // code 10098.
                            pop.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
                                //判断是否具有权限
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    //请求权限
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10098);
                                } else {
                                    takePhotoForAlbum();
                                }
                            } else {
                                takePhotoForAlbum();
                            }
                        }
                    });
                    // The tapped view only supplies the window; Gravity.BOTTOM with zero offsets
                    // places the popup at its bottom edge.
                    pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                } else {
                    T.showShort(mContext, "已达到拍照上限");
                }
            }

            @Override
            public void onDelete(View view, final int position) {
                // Sets type so the refresh message sent after deletion redraws the BZ grid.
                type = 5;
                // Confirming runs the negative listener, which deletes; the cancel listener only
                // closes the dialog.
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
                        // position is the cell index captured when delete was tapped; the list
                        // changes here and the grid is redrawn through the handler rather than
                        // directly.
                        bzPics.remove(position);
                        mHandler.sendEmptyMessage(1);
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
            }
        });

        mPcdPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mPcdPhotoAdapter.setEnable(false);
        mPcdPhotoAdapter.setPics(pcdPics);
        gVPcdPhoto.setAdapter(mPcdPhotoAdapter);
        mPcdPhotoAdapter.setOnItemPhotoClickListener(new OrderDetailPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View view, int position) {
                // Pcd grid: same flow as the BZ grid, with type 6 routing results into pcdPics.
                type = 6;
                if (pcdPics.size() < 6) {
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
                                //判断是否具有权限
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//没有相机权限
                                    //请求权限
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
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
                                //判断是否具有权限
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    //请求权限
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

        mZqPhotoAdapter = new OrderDetailPhotoGirdViewAdpater(mContext);
        mZqPhotoAdapter.setEnable(false);
        mZqPhotoAdapter.setPics(zqPics);
        gVZqPhoto.setAdapter(mZqPhotoAdapter);
        mZqPhotoAdapter.setOnItemPhotoClickListener(new OrderDetailPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View view, int position) {
                // Zq grid: same flow, with type 7 routing results into zqPics.
                type = 7;
                if (zqPics.size() < 6) {
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
                                //判断是否具有权限
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//没有相机权限
                                    //请求权限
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
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
                                //判断是否具有权限
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    //请求权限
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
    }

    /**
     * Handler bound to the thread that constructs the fragment. Message 1 passes the list chosen
     * by type back to its adapter and notifies it, so type must be set before the message is sent.
     */
    android.os.Handler mHandler = new android.os.Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (type == 5) {
                        mBzPhotoAdapter.setPics(bzPics);
                        mBzPhotoAdapter.notifyDataSetChanged();
                    } else if (type == 6) {
                        mPcdPhotoAdapter.setPics(pcdPics);
                        mPcdPhotoAdapter.notifyDataSetChanged();
                    } else if (type == 7) {
                        mZqPhotoAdapter.setPics(zqPics);
                        mZqPhotoAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        // Layout resource for this screen, returned to the base class.
        return R.layout.fragment_teshugongyipin_detail;
    }


    @OnClick({})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;

        }
    }

    /**
     * Request code 2 matches the album case in onActivityResult.
     */
    public void takePhotoForAlbum() {
        camearAndAlbum.openAlbum(this, 2);
    }

    /**
     * Request code 1 matches the camera case in onActivityResult.
     */
    private void takePhotoForCamera() {
        camearAndAlbum.openCamera(this, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture returns early, so no empty pic is added.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                // The helper turns the camera result into a compressed image path. The new pic
                // carries the current type and goes to index 0, so the newest photo comes first
                // and any placeholder moves back: with type 5 and bzPics holding only the
                // placeholder, the list becomes the new pic followed by the placeholder.
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 1,
                        data);

                HomeOrderPic pic = new HomeOrderPic();
                pic.setPicPath(compressImageUrl);
                pic.setType(type);
                if (type == 5) {
                    bzPics.add(0, pic);
                } else if (type == 6) {
                    pcdPics.add(0, pic);
                } else if (type == 7) {
                    zqPics.add(0, pic);
                }
                mHandler.sendEmptyMessage(1);
                break;
            // Album results follow the same steps as the camera case, with request code 2 passed
            // to the helper.
            case 2:
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 2,
                        data);
                HomeOrderPic pic1 = new HomeOrderPic();
                pic1.setPicPath(compressImageUrl);
                pic1.setType(type);
                if (type == 5) {
                    bzPics.add(0, pic1);
                } else if (type == 6) {
                    pcdPics.add(0, pic1);
                } else if (type == 7) {
                    zqPics.add(0, pic1);
                }
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    /**
     * Request codes match those passed to requestPermissions in the popup listeners: 10098 for
     * storage, leading to the album, and 10099 for the camera. An empty grantResults array counts
     * as denied and shows the matching toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10098:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//有存储权限
                    // type was set when the cell was tapped, so the picked image still lands in
                    // that section after the permission round trip.
                    takePhotoForAlbum();
                } else {

                    T.showShort(mContext, mContext
                            .getString(R.string.permissions_album_denied));
                }
                break;
            case 10099:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//有相机权限
                    takePhotoForCamera();
                } else {
                    T.showShort(mContext, mContext.getString(R.string.permissions_camera_denied));
                }

                break;
            default:
                break;
        }
    }
}
