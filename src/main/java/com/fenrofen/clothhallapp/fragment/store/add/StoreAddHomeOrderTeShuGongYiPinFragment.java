/*
 * Collects three optional item sections of a home order, BZ, PCD and Zq, and writes them into the
 * shared HomeOrder. Each section has option radios or checkboxes, size and count fields, a remark
 * and a photo grid. Every option or text change posts a ComputeMoney event on the default
 * EventBus, and getMoney prices the current inputs from the list given to setPrice. Photo handling
 * for all three grids shares the `type` field: a grid callback sets it to 5, 6 or 7, and the
 * camera or album result, the permission result and mHandler's refresh all use it to pick the
 * matching list and adapter. submitVerify checks only sections that have input, copies them into
 * homeOrder and zeroes sections left blank. updateData fills the views from an existing order, and
 * resetHomeOrder clears all three sections.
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

public class StoreAddHomeOrderTeShuGongYiPinFragment extends BaseStoreAddHomeOrderFragment
        implements View.OnClickListener {

    /**
     * BZ section views: rgBZ holds the two type radios, and choosing rbBZTS shows layoutBZteshu
     * with its four option checkboxes, which are validated only for that type.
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
    @BindView(R.id.etBZC)
    EditText etBZC;
    @BindView(R.id.etBZK)
    EditText etBZK;
    @BindView(R.id.etBZgs)
    EditText etBZgs;
    @BindView(R.id.gVBZPhoto)
    MyGirdView gVBZPhoto;
    @BindView(R.id.etBzRemark)
    EditText etBzRemark;
    @BindView(R.id.tvBZReset)
    TextView tvBZReset;
    /**
     * PCD section views: two type radios, two edge checkboxes and length and width fields, with no
     * count field because this section is priced by area.
     */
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
    @BindView(R.id.etPcdC)
    EditText etPcdC;
    @BindView(R.id.etPcdK)
    EditText etPcdK;
    @BindView(R.id.gVPcdPhoto)
    MyGirdView gVPcdPhoto;
    @BindView(R.id.etPcdRemark)
    EditText etPcdRemark;
    @BindView(R.id.tvPcdReset)
    TextView tvPcdReset;
    /**
     * Zq section views: rgZq holds the two style radios, and the separate rgZqC group holds the
     * one, two or three layer choice that drives the price.
     */
    @BindView(R.id.rgZq)
    RadioGroup rgZq;
    @BindView(R.id.rbZqPing)
    RadioButton rbZqPing;
    @BindView(R.id.rbZqJian)
    RadioButton rbZqJian;
    @BindView(R.id.etZqC)
    EditText etZqC;
    @BindView(R.id.etZqK)
    EditText etZqK;
    @BindView(R.id.etZqgs)
    EditText etZqgs;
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
    @BindView(R.id.gVZqPhoto)
    MyGirdView gVZqPhoto;
    @BindView(R.id.etZqRemark)
    EditText etZqRemark;
    @BindView(R.id.tvZqReset)
    TextView tvZqReset;

    /**
     * Each adapter is recreated by its set*ViewAdapter method, and mHandler and the reset methods
     * refresh it in place, so the reset methods need initView to have run first.
     */
    EditOrderPhotoGirdViewAdpater mBzPhotoAdapter;//抱枕拍照
    EditOrderPhotoGirdViewAdpater mPcdPhotoAdapter;//飘窗垫拍照
    EditOrderPhotoGirdViewAdpater mZqPhotoAdapter;//桌旗拍照
    /**
     * Price table used by findPrice; setPrice replaces the whole list, and a null list is
     * tolerated because findPrice checks for it.
     */
    List<Price> prices = new ArrayList<>();// 表示价格

    /**
     * Each photo list gets one blank HomeOrderPic appended when it is built or reset. New photos
     * are inserted at index 0, so that blank entry stays at the end.
     */
    List<HomeOrderPic> bzPics=new ArrayList<>();
    List<HomeOrderPic> pcdPics=new ArrayList<>();
    List<HomeOrderPic> zqPics=new ArrayList<>();

    /**
     * 当前操作的图片区域
     * 5:抱枕
     * 6:飘窗垫
     * 7:桌旗
     */
    private int type;
    /**
     * Created in initView and shared by all three grids; it opens the camera or album and turns
     * the returned intent into an image path.
     */
    PhotoUtils.CamearAndAlbum camearAndAlbum;
    /**
     * Holds the path from the most recent camera or album result; that path is copied into the new
     * HomeOrderPic straight away.
     */
    String compressImageUrl = "";//图片地址
    /**
     * Read from the fragment arguments and replaced by resetHomeOrder or updateData; submitVerify
     * writes every section's values into whichever order is held here.
     */
    HomeOrder homeOrder;

    public StoreAddHomeOrderTeShuGongYiPinFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView is not assigned in this class, so it comes from the base call; that call must
        // finish before initView touches the bound views.
        super.onCreateView(inflater, container, savedInstanceState);
        // Expects the arguments to carry a serialized HomeOrder under the key "HomeOrder". It is
        // read before initView so submitVerify always has an order to write into.
        homeOrder= (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }

    /**
     * Stores the given list as is, with no copy; getMoney reads it on every call, so later changes
     * to that list change the computed totals.
     */
    public void setPrice(List<Price> prices) {
        this.prices = prices;
    }

    /**
     * 重置订单
     *
     * @param homeOrder
     */
    public void resetHomeOrder(HomeOrder homeOrder) {
        // Only swaps the order object and clears the views; the reset methods use the photo
        // adapters, so call this only after onCreateView has run initView.
        this.homeOrder = homeOrder;

        resetBZ();
        resetPCD();
        resetZq();
    }

    /**
     * Mirrors an order into the views. Because setText and setChecked fire the listeners added in
     * initView, each assignment here also posts a ComputeMoney event.
     */
    public void updateData(HomeOrder homeOrder) {
        this.homeOrder = homeOrder;
        rbBZPT.setChecked(homeOrder.isbZ_PuTong());
        // Checking rbBZTS fires rgBZ's listener, which makes layoutBZteshu visible, so the special
        // options show without extra code.
        rbBZTS.setChecked(homeOrder.isbZ_TeShu());
        cbBZGB.setChecked(homeOrder.isbZ_TeShuGunBian());
        cbBZPJ.setChecked(homeOrder.isbZ_TeShuPingJIe());
        cbBZYZ.setChecked(homeOrder.isbZ_TeShuYuanZhen());
        cbBZHB.setChecked(homeOrder.isbZ_TeShuHuaBian());
        // A stored zero is shown as an empty field rather than "0". An empty field also counts as
        // not filled in isBuyBZ, so a zero-length order is not treated as ordered.
        etBZC.setText(homeOrder.getbZ_Length() == 0 ? "" : "" + homeOrder.getbZ_Length());
        etBZK.setText(homeOrder.getbZ_Width() == 0 ? "" : "" + homeOrder.getbZ_Width());
        etBZgs.setText(homeOrder.getbZ_Num() == 0 ? "" : "" + homeOrder.getbZ_Num());
        etBzRemark.setText(homeOrder.getbZ_Comment());

        rbPcdPT.setChecked(homeOrder.ispC_PuTong());
        rbPcdYX.setChecked(homeOrder.ispC_YiXing());
        cbPcdJGB.setChecked(homeOrder.ispC_GunBian());
        cbPcdHYB.setChecked(homeOrder.ispC_HeYeBian());
        etPcdC.setText(homeOrder.getpC_Long() == 0 ? "" : "" + homeOrder.getpC_Long());
        etPcdK.setText(homeOrder.getpC_Width() == 0 ? "" : "" + homeOrder.getpC_Width());
        etPcdRemark.setText(homeOrder.getpC_Comment());

        etZqC.setText(homeOrder.getzQ_Long() == 0 ? "" : "" + homeOrder.getzQ_Long());
        etZqK.setText(homeOrder.getzQ_Width() == 0 ? "" : "" + homeOrder.getzQ_Width());
        etZqgs.setText(homeOrder.getzQ_Num() == 0 ? "" : "" + homeOrder.getzQ_Num());
        // The style string picks the radio; a null or empty style leaves both unchecked, since
        // TextUtils.isEmpty handles null before equals is called.
        rbZqPing.setChecked(TextUtils.isEmpty(homeOrder.getzQ_Style()) ? false : homeOrder.getzQ_Style().equals("平"));
        rbZqJian.setChecked(TextUtils.isEmpty(homeOrder.getzQ_Style()) ? false : homeOrder.getzQ_Style().equals("尖"));
        // Only the values 1, 2 or 3 check a layer radio; any other value leaves rgZqC as it was,
        // without clearing a previous choice.
        if (homeOrder.getzQ_CengShu() == 1) {
            rbZqOne.setChecked(true);
        } else if (homeOrder.getzQ_CengShu() == 2) {
            rbZqDouble.setChecked(true);
        } else if (homeOrder.getzQ_CengShu() == 3) {
            rbZqThree.setChecked(true);
        }
        cbZqGB.setChecked(homeOrder.iszQ_GunBian());
        etZqRemark.setText(homeOrder.getzQ_Comment());
        // Pictures that come with the order are flagged as network pictures so submitVerify skips
        // Base64-encoding them again.
        if (homeOrder.getBaoZhengPics() == null || homeOrder.getBaoZhengPics().size() == 0) {
            bzPics = new ArrayList<>();
        } else {
            bzPics = homeOrder.getBaoZhengPics();
            for (HomeOrderPic homeOrderPic : bzPics) {
                homeOrderPic.setNetWorkPic(true);
            }
        }
        // The blank entry is appended after the flagging loop, so it is never marked as a network
        // picture.
        bzPics.add(new HomeOrderPic());
        // A fresh adapter is built around the new list, replacing the one initView created.
        setBZViewAdapter();

        //飘窗垫拍照
        if (homeOrder.getPiaoChuangPics() == null || homeOrder.getPiaoChuangPics().size() == 0) {
            pcdPics = new ArrayList<>();
        } else {
            pcdPics = homeOrder.getPiaoChuangPics();
            for (HomeOrderPic homeOrderPic : pcdPics) {
                homeOrderPic.setNetWorkPic(true);
            }
        }
        pcdPics.add(new HomeOrderPic());
        setPcdViewAdapter();

        //桌旗拍照
        if (homeOrder.getZhuoQiPics() == null || homeOrder.getZhuoQiPics().size() == 0) {
            zqPics = new ArrayList<>();
        } else {
            zqPics = homeOrder.getZhuoQiPics();
            for (HomeOrderPic homeOrderPic : zqPics) {
                homeOrderPic.setNetWorkPic(true);
            }
        }
        zqPics.add(new HomeOrderPic());
        setZQViewAdapter();
    }

    /**
     * Attaches a listener to every input so any edit or toggle posts ComputeMoney, then creates
     * the photo helper and gives each grid a list holding only the blank entry.
     */
    private void initView() {
        // 抱枕
        etBZC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, including each keystroke and each programmatic setText,
                // so one event is posted per change.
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
        // Besides the two radio ids, this also runs with -1 when rgBZ.clearCheck is called; the
        // switch ignores that id, but the event is still posted.
        rgBZ.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbBZPT:
                        layoutBZteshu.setVisibility(View.GONE);
                        break;
                    case R.id.rbBZTS:
                        layoutBZteshu.setVisibility(View.VISIBLE);
                        break;
                }
                // Posted after the visibility change, so the price is recomputed whichever type is
                // now selected.
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        // The four special options do not enter getMoney, but they still post events, which keeps
        // the recompute trigger the same for every control.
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
        //飘窗垫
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
        // A single group listener covers both PCD type radios, because getMoney only needs to know
        // which one is checked.
        rgPcd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbPcdJGB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbPcdHYB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        // 桌旗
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
        // The layer group has its own listener because the layer choice picks the Zq unit price in
        // getMoney.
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

        // Must exist before any grid callback can open the camera or album.
        camearAndAlbum = new PhotoUtils.CamearAndAlbum(mContext);

        //抱枕拍照
        bzPics.clear();
        bzPics.add(new HomeOrderPic());
        setBZViewAdapter();
        //飘窗垫拍照
        pcdPics.clear();
        pcdPics.add(new HomeOrderPic());
        setPcdViewAdapter();
        //桌旗拍照
        zqPics.clear();
        zqPics.add(new HomeOrderPic());
        setZQViewAdapter();
    }

    /**
     * Binds the BZ list to a new adapter and handles its photo and delete taps. The PCD and Zq
     * versions below follow the same steps with type 6 and 7.
     */
    private void setBZViewAdapter() {
        mBzPhotoAdapter = new EditOrderPhotoGirdViewAdpater(mContext);
        mBzPhotoAdapter.setPics(bzPics);
        gVBZPhoto.setAdapter(mBzPhotoAdapter);
        mBzPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {

            @Override
            public void onPhoto(View viewv, int position) {
                // Set before the popup opens so the later onActivityResult, which gets no section
                // information, adds the photo to bzPics.
                type = 5;
                // The count includes the blank entry, so five photos plus the blank give a size of
                // 6, and the limit message is shown instead of the popup.
                if (bzPics.size() < 6) {
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            // From API 23 the camera permission is checked at run time. If it is
                            // missing, request code 10099 is sent and onRequestPermissionsResult
                            // opens the camera once it is granted.
                            if (Build.VERSION.SDK_INT >= 23) {
                                int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    // The fragment's own requestPermissions is used so the answer
                                    // is delivered to this fragment's onRequestPermissionsResult.
                                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                                            10099);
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
                            if (Build.VERSION.SDK_INT >= 23) {
                                // The album path needs read-storage permission and uses request
                                // code 10098, which onRequestPermissionsResult maps back to
                                // takePhotoForAlbum.
                                int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                            10098);
                                } else {
                                    takePhotoForAlbum();
                                }
                            } else {
                                takePhotoForAlbum();
                            }
                        }
                    });
                    // Shown at the bottom of the window, anchored to the tapped grid cell.
                    pop.showAtLocation(viewv, Gravity.BOTTOM, 0, 0);
                } else {
                    T.showShort(mContext, "已达到拍照上限");
                }
            }

            @Override
            public void onDelete(View viewv, final int position) {
                // Set so mHandler refreshes the BZ adapter after the removal below.
                type = 5;
                // The final false argument is passed through to DialogPublic; confirming is wired
                // to the negative listener below, and the cancel listener only closes the dialog.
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
                        // Removes by the position given when the delete was tapped; the list is
                        // changed in place, so the adapter holding it sees the change.
                        bzPics.remove(position);
                        // The refresh goes through mHandler message 1, which picks the adapter
                        // from `type`, so `type` must already match this grid.
                        mHandler.sendEmptyMessage(1);
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
            }
        });
    }

    /**
     * Same flow as the BZ grid for pcdPics, with type 6 routing results and refreshes to the PCD
     * list and adapter.
     */
    private void setPcdViewAdapter() {
        mPcdPhotoAdapter = new EditOrderPhotoGirdViewAdpater(mContext);
        mPcdPhotoAdapter.setPics(pcdPics);
        gVPcdPhoto.setAdapter(mPcdPhotoAdapter);
        mPcdPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View viewv, int position) {
                // Marks the PCD grid as the target for the coming camera or album result.
                type = 6;
                // Counts the blank entry too, so at most five PCD photos can be added.
                if (pcdPics.size() < 6) {
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            if (Build.VERSION.SDK_INT >= 23) {
                                int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                                            10099);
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
                            if (Build.VERSION.SDK_INT >= 23) {
                                int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                            10098);
                                } else {
                                    takePhotoForAlbum();
                                }
                            } else {
                                takePhotoForAlbum();
                            }
                        }
                    });
                    pop.showAtLocation(viewv, Gravity.BOTTOM, 0, 0);
                } else {
                    T.showShort(mContext, "已达到拍照上限");
                }
            }

            @Override
            public void onDelete(View viewv, final int position) {
                // Routes the refresh after deletion to the PCD adapter.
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
    }

    /**
     * Same flow as the BZ grid for zqPics, with type 7 routing results and refreshes to the Zq
     * list and adapter.
     */
    private void setZQViewAdapter() {
        mZqPhotoAdapter = new EditOrderPhotoGirdViewAdpater(mContext);
        mZqPhotoAdapter.setPics(zqPics);
        gVZqPhoto.setAdapter(mZqPhotoAdapter);
        mZqPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View viewv, int position) {
                // Marks the Zq grid as the target for the coming camera or album result.
                type = 7;
                // Counts the blank entry too, so at most five Zq photos can be added.
                if (zqPics.size() < 6) {
                    final PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            if (Build.VERSION.SDK_INT >= 23) {
                                int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                                            10099);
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
                            if (Build.VERSION.SDK_INT >= 23) {
                                int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                            10098);
                                } else {
                                    takePhotoForAlbum();
                                }
                            } else {
                                takePhotoForAlbum();
                            }
                        }
                    });
                    pop.showAtLocation(viewv, Gravity.BOTTOM, 0, 0);
                } else {
                    T.showShort(mContext, "已达到拍照上限");
                }
            }

            @Override
            public void onDelete(View viewv, final int position) {
                // Routes the refresh after deletion to the Zq adapter.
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
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that builds the fragment. It handles only message 1, the refresh for the section named by
     * `type`.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any other message code is ignored; if `type` is still 0 because no grid has been
            // touched, no adapter is refreshed.
            if (msg.what == 1) {
                if (type == 5) {
                    // Passes the list again before notifying, so the adapter holds the current
                    // list even if the field was pointed at a new one.
                    mBzPhotoAdapter.setPics(bzPics);
                    mBzPhotoAdapter.notifyDataSetChanged();
                } else if (type == 6) {
                    mPcdPhotoAdapter.setPics(pcdPics);
                    mPcdPhotoAdapter.notifyDataSetChanged();
                } else if (type == 7) {
                    mZqPhotoAdapter.setPics(zqPics);
                    mZqPhotoAdapter.notifyDataSetChanged();
                }
            }
        }

    };

    /**
     * 去相册
     */
    public void takePhotoForAlbum() {
        // Request code 2 is the one that onActivityResult's second case handles.
        camearAndAlbum.openAlbum(this, 2);
    }

    /**
     * 开启拍照
     */
    private void takePhotoForCamera() {
        // Request code 1 is the one that onActivityResult's first case handles.
        camearAndAlbum.openCamera(this, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers return early, so the lists stay the same and no refresh is
        // sent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // The helper returns the compressed image path. The new picture is tagged with the
                // current `type` and inserted at index 0, ahead of the blank entry.
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 1, data);
                HomeOrderPic pic = new HomeOrderPic();
                pic.setPicPath(compressImageUrl);
                // The stored section number is 5, 6 or 7, matching the grid that opened the
                // picker.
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
            case 2:
                // The album result follows the same steps as the camera case, with request code 2
                // passed to the helper.
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 2, data);
                HomeOrderPic pics = new HomeOrderPic();
                pics.setPicPath(compressImageUrl);
                pics.setType(type);
                if (type == 5) {
                    bzPics.add(0, pics);
                } else if (type == 6) {
                    pcdPics.add(0, pics);
                } else if (type == 7) {
                    zqPics.add(0, pics);
                }
                mHandler.sendEmptyMessage(1);
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as when the request is interrupted, falls into the denied
        // branch and shows the denial message.
        switch (requestCode) {
            case 10098: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoForAlbum();
                } else {
                    T.showShort(mContext, mContext.getString(R.string.permissions_album_denied));
                }
                return;
            }
            case 10099: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhotoForCamera();
                } else {
                    T.showShort(mContext, mContext.getString(R.string.permissions_camera_denied));
                }
                return;
            }
            default:
                break;
        }
    }

    /**
     * Clears every BZ input. Each setText and setChecked fires its listener, so the total is
     * recomputed as the fields empty.
     */
    private void resetBZ() {
        etBZC.setText("");
        etBZK.setText("");
        etBZgs.setText("");
        rbBZPT.setChecked(false);
        rbBZTS.setChecked(false);
        // clearCheck leaves rgBZ with no checked id, so isBuyBZ and submitVerify see neither type
        // selected.
        rgBZ.clearCheck();
        // Hidden explicitly because clearCheck reports -1, which the rgBZ listener's switch does
        // not handle.
        layoutBZteshu.setVisibility(View.GONE);
        cbBZGB.setChecked(false);
        cbBZPJ.setChecked(false);
        cbBZYZ.setChecked(false);
        cbBZHB.setChecked(false);

        // The list is changed in place and left with just the blank entry, then the adapter is
        // told to redraw.
        bzPics.clear();
        bzPics.add(new HomeOrderPic());
        mBzPhotoAdapter.setPics(bzPics);
        mBzPhotoAdapter.notifyDataSetChanged();

        etBzRemark.setText("");
    }

    /**
     * Clears the PCD inputs and photo list in the same way, keeping one blank entry in the grid.
     */
    private void resetPCD() {
        etPcdC.setText("");
        etPcdK.setText("");
        rbPcdPT.setChecked(false);
        rbPcdYX.setChecked(false);
        rgPcd.clearCheck();
        cbPcdJGB.setChecked(false);
        cbPcdHYB.setChecked(false);

        pcdPics.clear();
        pcdPics.add(new HomeOrderPic());
        mPcdPhotoAdapter.setPics(pcdPics);
        mPcdPhotoAdapter.notifyDataSetChanged();

        etPcdRemark.setText("");
    }

    /**
     * Clears the Zq style and layer groups separately, because they are two independent
     * RadioGroups.
     */
    private void resetZq() {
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

        zqPics.clear();
        zqPics.add(new HomeOrderPic());
        mZqPhotoAdapter.setPics(zqPics);
        mZqPhotoAdapter.notifyDataSetChanged();

        etZqRemark.setText("");
    }

    /**
     * ButterKnife routes the three reset labels here. Each one asks for confirmation and resets
     * only its own section when the negative button is pressed.
     */
    @OnClick({R.id.tvBZReset, R.id.tvPcdReset, R.id.tvZqReset})
    @Override
    public void onClick(View v) {
        // Declared before the switch so the final reference can be captured by the listeners; the
        // other two cases declare their own dialogs inside their case.
        final DialogPublic bzResetDialog;
        switch (v.getId()) {
            case R.id.tvBZReset:
                bzResetDialog = DialogPublic.showDialog(mContext, "你确定要重置所有信息吗？", false);
                bzResetDialog.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bzResetDialog.dismiss();
                    }
                });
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
     * A BZ order counts as present when a type is chosen or any of length, width or count has
     * text. The special checkboxes and the remark alone do not count; for example, a lone remark
     * leaves this false.
     */
    private boolean isBuyBZ() {
        return rbBZPT.isChecked() || rbBZTS.isChecked()
                ||!TextUtils.isEmpty(etBZC.getText())
                ||!TextUtils.isEmpty(etBZK.getText())
                ||!TextUtils.isEmpty(etBZgs.getText());
    }

    /**
     * Unlike BZ, the PCD checkboxes also mark the section as present. The single `|` between them
     * evaluates both sides, which gives the same boolean result.
     */
    private boolean isBuyPCD() {
        return rbPcdPT.isChecked() || rbPcdYX.isChecked()
                ||cbPcdJGB.isChecked() | cbPcdHYB.isChecked()
                ||!TextUtils.isEmpty(etPcdC.getText())
                ||!TextUtils.isEmpty(etPcdK.getText());
    }

    /**
     * Any style, layer, edge choice or non-empty size or count marks the Zq section as present.
     */
    private boolean isBuyZq() {
        return rbZqPing.isChecked() || rbZqJian.isChecked()
                || rbZqOne.isChecked() || rbZqDouble.isChecked() || rbZqThree.isChecked()
                || cbZqGB.isChecked()
                ||!TextUtils.isEmpty(etZqC.getText())
                ||!TextUtils.isEmpty( etZqK.getText())
                ||!TextUtils.isEmpty( etZqgs.getText());
    }

    /**
     * 提交订单 之前的 检测，判断输入的内容是否合法
     */
    public boolean submitVerify() {
        // 抱枕
        if (isBuyBZ()) {
            // Checks run in a fixed order and the first failure shows its message and returns
            // false, so only one problem is reported at a time.
            if (!(rbBZPT.isChecked() || rbBZTS.isChecked())) {
                T.showShort(mContext, "请选择抱枕类型：普通或特殊");
                return false;
            }
            // The special type needs at least one of its four options; the normal type ignores
            // them.
            if (rbBZTS.isChecked()) {
                if (!(cbBZGB.isChecked() || cbBZPJ.isChecked()
                        || cbBZYZ.isChecked() || cbBZHB.isChecked())) {
                    T.showShort(mContext, "特殊类型时滚边、拼接、圆枕、花边四个最少选其一");
                    return false;
                }
            }

            if (TextUtils.isEmpty(etBZC.getText())) {
                T.showShort(mContext, "请输入抱枕成品尺寸长");
                return false;
            }
            if (TextUtils.isEmpty(etBZK.getText())) {
                T.showShort(mContext, "请输入抱枕成品尺寸宽");
                return false;
            }
            if (TextUtils.isEmpty(etBZgs.getText())) {
                T.showShort(mContext, "请输入抱枕个数");
                return false;
            }

            // Text that is not a number makes these parse calls throw, and the count must fit an
            // int.
            homeOrder.setbZ_Length(Double.parseDouble(etBZC.getText().toString()));
            homeOrder.setbZ_Width(Double.parseDouble(etBZK.getText().toString()));
            homeOrder.setbZ_Num(Integer.parseInt(etBZgs.getText().toString()));
            homeOrder.setbZ_PuTong(rbBZPT.isChecked());
            homeOrder.setbZ_TeShu(rbBZTS.isChecked());
            homeOrder.setbZ_TeShuGunBian(cbBZGB.isChecked());
            homeOrder.setbZ_TeShuPingJIe(cbBZPJ.isChecked());
            homeOrder.setbZ_TeShuYuanZhen(cbBZYZ.isChecked());
            homeOrder.setbZ_TeShuHuaBian(cbBZHB.isChecked());

            // Only local photos with a path are Base64-encoded. Network photos and the blank entry
            // (empty path) are skipped, and then the whole list is stored on the order.
            if (bzPics != null) {
                HomeOrderPic pic;
                for (int i = 0; i < bzPics.size(); i++) {
                    pic = bzPics.get(i);
                    if (!pic.isNetWorkPic() && !TextUtils.isEmpty(pic.getPicPath()))
                        pic.setUploadPic(BitmapUtil.getBase64(pic.getPicPath()));
                }
                homeOrder.setBaoZhengPics(bzPics);
            }

            homeOrder.setbZ_Comment(etBzRemark.getText().toString());
        } else {
            // An unused section is zeroed so stale values from an earlier order are not kept; its
            // remark is still saved.
            homeOrder.setbZ_Length(0);
            homeOrder.setbZ_Width(0);
            homeOrder.setbZ_Num(0);
            homeOrder.setbZ_PuTong(false);
            homeOrder.setbZ_TeShu(false);
            homeOrder.setbZ_TeShuGunBian(false);
            homeOrder.setbZ_TeShuPingJIe(false);
            homeOrder.setbZ_TeShuYuanZhen(false);
            homeOrder.setbZ_TeShuHuaBian(false);
            homeOrder.setBaoZhengPics(new ArrayList<HomeOrderPic>());
            homeOrder.setbZ_Comment(etBzRemark.getText().toString());
        }

        // 飘窗垫
        if (isBuyPCD()) {
            // BZ values are already written into homeOrder by this point, so a PCD failure returns
            // false with the BZ fields already updated.
            if (!(rbPcdPT.isChecked() || rbPcdYX.isChecked())) {
                T.showShort(mContext, "请选择飘窗垫类型");
                return false;
            }
            if (TextUtils.isEmpty(etPcdC.getText())) {
                T.showShort(mContext, "请输入飘窗垫成品尺寸长");
                return false;
            }
            if (TextUtils.isEmpty(etPcdK.getText())) {
                T.showShort(mContext, "请输入飘窗垫成品尺寸宽");
                return false;
            }
            // Length times width must reach 1; for example 0.8 × 1.2 = 0.96 is rejected, while 1 ×
            // 1 passes.
            double area=Double.parseDouble(etPcdC.getText().toString())* Double.parseDouble(etPcdK.getText().toString());
            if (area < 1) {
                T.showShort(mContext, "飘窗垫面积最小为1平米");
                return false;
            }

            // The fields are parsed again here rather than reusing the area computed above.
            homeOrder.setpC_Long(Double.parseDouble(etPcdC.getText().toString()));
            homeOrder.setpC_Width(Double.parseDouble(etPcdK.getText().toString()));
            homeOrder.setpC_PuTong(rbPcdPT.isChecked());
            homeOrder.setpC_YiXing(rbPcdYX.isChecked());
            homeOrder.setpC_GunBian(cbPcdJGB.isChecked());
            homeOrder.setpC_HeYeBian(cbPcdHYB.isChecked());
            if (pcdPics != null) {
                HomeOrderPic pic;
                for (int i = 0; i < pcdPics.size(); i++) {
                    pic = pcdPics.get(i);
                    if (!pic.isNetWorkPic() && !TextUtils.isEmpty(pic.getPicPath()))
                        pic.setUploadPic(BitmapUtil.getBase64(pic.getPicPath()));
                }
                homeOrder.setPiaoChuangPics(pcdPics);
            }
            homeOrder.setpC_Comment(etPcdRemark.getText().toString());
        } else {
            homeOrder.setpC_Long(0);
            homeOrder.setpC_Width(0);
            homeOrder.setpC_PuTong(false);
            homeOrder.setpC_YiXing(false);
            homeOrder.setpC_GunBian(false);
            homeOrder.setpC_HeYeBian(false);
            homeOrder.setPiaoChuangPics(new ArrayList<HomeOrderPic>());
            homeOrder.setpC_Comment(etPcdRemark.getText().toString());
        }

        // 桌旗
        if (isBuyZq()) {
            // Only the style is required; the layer radios are optional, so an unchosen layer is
            // stored as 0.
            if (!(rbZqJian.isChecked() || rbZqPing.isChecked())) {
                T.showShort(mContext, "请选择桌旗类型");
                return false;
            }
            if (TextUtils.isEmpty(etZqC.getText())) {
                T.showShort(mContext, "请输入桌旗成品尺寸长");
                return false;
            }
            if (TextUtils.isEmpty(etZqK.getText())) {
                T.showShort(mContext, "请输入桌旗成品尺寸宽");
                return false;
            }
            if (TextUtils.isEmpty(etZqgs.getText())) {
                T.showShort(mContext, "请输入桌旗个数");
                return false;
            }

            homeOrder.setzQ_Long(Double.parseDouble(etZqC.getText().toString()));
            homeOrder.setzQ_Width(Double.parseDouble(etZqK.getText().toString()));
            homeOrder.setzQ_Num(Integer.parseInt(etZqgs.getText().toString()));
            // Maps the checked layer radio to 1, 2 or 3, the same values that updateData reads
            // back.
            int ceng = 0;
            if (rbZqOne.isChecked()) {
                ceng = 1;
            } else if (rbZqDouble.isChecked()) {
                ceng = 2;
            } else if (rbZqThree.isChecked()) {
                ceng = 3;
            }
            homeOrder.setzQ_CengShu(ceng);
            homeOrder.setzQ_GunBian(cbZqGB.isChecked());
            // Stored as the same strings that updateData compares against, and as empty when no
            // style is chosen.
            String style = "";
            if (rbZqPing.isChecked()) {
                style = "平";
            } else if (rbZqJian.isChecked()) {
                style = "尖";
            }
            homeOrder.setzQ_Style(style);
            if (zqPics != null) {
                HomeOrderPic pic;
                for (int i = 0; i < zqPics.size(); i++) {
                    pic = zqPics.get(i);
                    if (!pic.isNetWorkPic() && !TextUtils.isEmpty(pic.getPicPath()))
                        pic.setUploadPic(BitmapUtil.getBase64(pic.getPicPath()));
                }
                homeOrder.setZhuoQiPics(zqPics);
            }

            homeOrder.setzQ_Comment(etZqRemark.getText().toString());
        } else {
            homeOrder.setzQ_Long(0);
            homeOrder.setzQ_Width(0);
            homeOrder.setzQ_Num(0);
            homeOrder.setzQ_CengShu(0);
            homeOrder.setzQ_GunBian(false);
            homeOrder.setzQ_Style("");
            homeOrder.setZhuoQiPics(new ArrayList<HomeOrderPic>());
            homeOrder.setzQ_Comment(etZqRemark.getText().toString());
        }

        // Reached only when every section that has input passed its checks and homeOrder holds all
        // three sections.
        return true;
    }

    /**
     * Returns the first entry whose name or alias equals `name` and whose category equals
     * `categoryName`. With no match or a null list it returns a fresh Price, so callers never get
     * null.
     */
    private Price findPrice(String name, String categoryName) {
        if (prices != null) {
            for (int i = 0; i < prices.size(); i++) {
                Price price = prices.get(i);
                if ((price.getName().equals(name) || price.getAliasName().equals(name))
                        && price.getCategoryName().equals(categoryName))
                    return price;
            }
        }
        return new Price();
    }

    /**
     * 根据界面填写的信息，计算金额
     *
     * @return
     */
    public double getMoney() {
        // Each part stays 0 when its section has no input, so the total covers only the sections
        // the user has started.
        double money_bz = 0;
        double money_pcp = 0;// 飘窗垫价格
        double money_zq = 0;// 桌旗价格

        // 抱枕价格
        if (isBuyBZ()) {
            double m = 0;
            // The BZ unit price depends only on the type radio, and the special checkboxes do not
            // add to it. For example, a unit price of 30 and a count of 4 gives 120, and an empty
            // count leaves the part at 0.
            if (rbBZPT.isChecked()) {
                m = findPrice("普通", "抱枕").getMoney();
            } else if (rbBZTS.isChecked()) {
                m = findPrice("特殊", "抱枕").getMoney();
            }

            if (!TextUtils.isEmpty(etBZgs.getText())) {
                int a = Integer.parseInt(etBZgs.getText().toString());
                money_bz = m * a;
            }
        }
        // 飘窗垫
        if (isBuyPCD()) {
            // The PCD area is billed at no less than 1. For example, 0.5 × 1.2 = 0.6 is charged as
            // 1, and 1.5 × 2 = 3 is charged as 3 times the unit price; with no type checked the
            // unit price is 0.
            double area = 0;// 飘窗垫面积
            if (!TextUtils.isEmpty(etPcdC.getText()) && !TextUtils.isEmpty(etPcdK.getText()))
                area = Double.parseDouble(etPcdC.getText().toString())
                        * Double.parseDouble(etPcdK.getText().toString());
            if (area < 1) {
                area = 1;
            }
            double m = 0;
            if (rbPcdPT.isChecked()) {
                m = findPrice("普通", "飘窗垫").getMoney();
            } else if (rbPcdYX.isChecked()) {
                m = findPrice("异形", "飘窗垫").getMoney();
            }
            money_pcp = area * m;
        }

        // 桌旗
        if (isBuyZq()) {
            // The Zq unit price is the layer price plus the edge price, then multiplied by the
            // count. For example, 20 + 5 = 25 for each item and 2 items give 50; the style does
            // not affect the price.
            double m = 0;// 一个价格
            if (rbZqOne.isChecked()) {
                m = m + findPrice("一层", "桌旗").getMoney();
            } else if (rbZqDouble.isChecked()) {
                m = m + findPrice("二层", "桌旗").getMoney();
            } else if (rbZqThree.isChecked()) {
                m = m + findPrice("三层", "桌旗").getMoney();
            }
            if (cbZqGB.isChecked()) { // 滚边
                m = m + findPrice("滚边", "桌旗").getMoney();
            }
            if (!TextUtils.isEmpty(etZqgs.getText())) {
                int a = Integer.parseInt(etZqgs.getText().toString());
                money_zq = m * a;
            }
        }
        // Sums the three parts; this runs on every ComputeMoney trigger, so the parse calls above
        // see half-typed text, and text that is not a number throws.
        double money = money_bz + money_pcp + money_zq;
        money = DateFormatUtil.formatDoubleReturnDouble(money);
        return money;
    }

    @Override
    public int getLayoutId() {
        // The layout the base fragment inflates; it must contain every view id bound above.
        return R.layout.fragment_edit_teshugongyipin;
    }
}
