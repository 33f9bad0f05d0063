/*
 * Edits the LuoMaLian part of a HomeOrder. The fragment fills its widgets from the order passed in
 * the arguments and lets the user attach photos from the camera or album. It then validates the
 * inputs and writes them back into that order, and prices them. Every later change to size, layer
 * count or option checkboxes posts a ComputeMoney event on EventBus, and getMoney multiplies the
 * summed unit prices of the chosen options by the area. Photos live in pics, which mHandler pushes
 * to the grid adapter on message 1. Callers supply prices through setPrice and call submitVerify
 * to copy the inputs into homeOrder.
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

public class StoreEditHomeOrderLuoMaLianFragment extends BaseStoreEditHomeOrderFragment implements View.OnClickListener {
    @BindView(R.id.tvLmlReset)
    TextView tvLmlReset;
    @BindView(R.id.etLmlK)
    EditText etLmlK;
    @BindView(R.id.etLmlG)
    EditText etLmlG;
    @BindView(R.id.rbLmlDC)
    RadioButton rbLmlDC;
    @BindView(R.id.rbLmlSC)
    RadioButton rbLmlSC;
    @BindView(R.id.rgLmlC)
    RadioGroup rgLmlC;
    @BindView(R.id.cbLmlLT)
    CheckBox cbLmlLT;
    @BindView(R.id.cbLmlPJ)
    CheckBox cbLmlPJ;
    @BindView(R.id.cbLmlHB)
    CheckBox cbLmlHB;
    @BindView(R.id.cbLmlSX)
    CheckBox cbLmlSX;
    @BindView(R.id.etLmlRemark)
    EditText etLmlRemark;
    @BindView(R.id.gVPhoto)
    MyGirdView gVPhoto;

    /**
     * The order being edited; initView reads it, and submitVerify writes the LmL fields and
     * pictures back into the same object.
     */
    HomeOrder homeOrder;

    /**
     * Price table searched by findPrice; it stays empty until setPrice replaces it, and setPrice
     * may even set it to null, which findPrice tolerates.
     */
    List<Price> prices = new ArrayList<Price>();
    /**
     * Pictures shown in the grid: the order's network pictures, new local ones inserted at index
     * 0, and one empty HomeOrderPic kept at the end.
     */
    List<HomeOrderPic> pics = new ArrayList<HomeOrderPic>();
    EditOrderPhotoGirdViewAdpater mPhotoAdapter;
    PhotoUtils.CamearAndAlbum camearAndAlbum;
    /**
     * Path returned for the most recent camera or album result.
     */
    String compressImageUrl = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The arguments must hold a serializable HomeOrder under the key "HomeOrder"; initView
        // dereferences it straight away, so a missing entry fails there.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }

    public void setPrice(List<Price> prices) {
        this.prices = prices;
    }

    /**
     * Swaps in another order and clears the widgets; the new order's values are not displayed, and
     * pics is left as it was.
     */
    public void resetHomeOrder(HomeOrder homeOrder) {
        this.homeOrder = homeOrder;
        resetLml();
    }

    private void initView() {
        // A stored width or height of 0 is treated as unset and shown as a blank field, which
        // isBuyLML then reads as not entered.
        etLmlK.setText(homeOrder.getLmL_Width() == 0 ? "" : homeOrder.getLmL_Width() + "");
        etLmlG.setText(homeOrder.getLmL_Height() == 0 ? "" : homeOrder.getLmL_Height() + "");
        // Layer count 1 checks rbLmlDC and 2 checks rbLmlSC; any other value leaves both
        // unchecked, so submitVerify will ask for a layer count.
        if (homeOrder.getLmL_CengNum() == 1) {
            rbLmlDC.setChecked(true);
        } else if (homeOrder.getLmL_CengNum() == 2) {
            rbLmlSC.setChecked(true);
        }
        cbLmlLT.setChecked(homeOrder.isLmL_LianTou());
        cbLmlPJ.setChecked(homeOrder.isLmL_PingJie());
        cbLmlHB.setChecked(homeOrder.isLmL_HuaBian());
        cbLmlSX.setChecked(homeOrder.isLmL_ShanXing());
        etLmlRemark.setText(homeOrder.getLmL_Comment());

        camearAndAlbum = new PhotoUtils.CamearAndAlbum(mContext);

        // Pictures from the order are marked as network pictures so submitVerify does not encode
        // them for upload.
        pics = new ArrayList<HomeOrderPic>();
        if (homeOrder.getLuoMaLianPics() != null && homeOrder.getLuoMaLianPics().size() > 0) {
            List<HomeOrderPic> lPics = homeOrder.getLuoMaLianPics();
            if (lPics != null) {
                for (int i = 0; i < lPics.size(); i++) {
                    HomeOrderPic pic = lPics.get(i);
                    pic.setNetWorkPic(true);
                    pics.add(pic);
                }
            }
        }
        // An empty entry is appended after the loaded pictures; new photos go in at index 0, so
        // this entry stays last.
        pics.add(new HomeOrderPic());

        mPhotoAdapter = new EditOrderPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setEnable(true);
        mPhotoAdapter.setPics(pics);
        gVPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View view, int position) {
                // The size counts the trailing empty entry. With 4 real pictures the size is 5 and
                // one more may be added; with 5 the size is 6 and the limit toast is shown, so at
                // most 5 real pictures can be attached.
                if (pics.size() < 6) {
                    PublicPopupWindow pop = new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pop.dismiss();
                            // On API 23 and later the camera permission is requested at runtime
                            // with code 10099, and onRequestPermissionsResult opens the camera
                            // once it is granted.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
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
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                    // Code 10098 routes the storage permission result back to
                                    // takePhotoForAlbum in onRequestPermissionsResult.
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10098);
                                } else {
                                    takePhotoForAlbum();
                                }
                            } else {
                                takePhotoForAlbum();
                            }
                        }
                    });
                    pop.showAtLocation(view,
                            Gravity.BOTTOM, 0, 0);
                } else {
                    T.showShort(mContext,"已达到拍照上限");
                }
            }

            @Override
            public void onDelete(View view, int position) {
                DialogPublic dialogPublic = DialogPublic.showDialog(mContext,
                        "你确定要删除这张照片吗？", false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removal happens only after confirmation through the dialog's negative
                        // listener; the grid refresh is then posted to mHandler as message 1.
                        pics.remove(position);
                        mHandler.sendEmptyMessage(1);
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
            }
        });

        // These watchers are attached after initView's setText calls, so loading the order posts
        // nothing. Later typing, and the clearing done by resetLml, posts ComputeMoney.
        etLmlG.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });

        etLmlK.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });

        // Layer and option changes post ComputeMoney as well, because each one changes the result
        // of getMoney.
        rgLmlC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });

        cbLmlLT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });

        cbLmlPJ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });

        cbLmlHB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });

        cbLmlSX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
    }

    public void takePhotoForAlbum() {
        // Request code 2 marks an album pick in onActivityResult.
        camearAndAlbum.openAlbum(this, 2);
    }

    private void takePhotoForCamera() {
        // Request code 1 marks a camera capture in onActivityResult.
        camearAndAlbum.openCamera(this, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, leaving pics unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                // The returned path is wrapped in a new type 3 picture and inserted at the front,
                // ahead of existing pictures. It is never marked as a network picture here, so
                // submitVerify will encode it.
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 1,
                        data);

                HomeOrderPic photo4 = new HomeOrderPic();
                photo4.setPicPath(compressImageUrl);
                photo4.setType(3);
                pics.add(0, photo4);
                mHandler.sendEmptyMessage(1);
                break;
            case 2:
                // Album results follow the same steps as camera results and differ only in the
                // request code handed to camearAndAlbum.
                compressImageUrl = camearAndAlbum.onActivityForResult(mContext, 2,
                        data);
                HomeOrderPic photo5 = new HomeOrderPic();
                photo5.setPicPath(compressImageUrl);
                photo5.setType(3);
                pics.add(0, photo5);
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10098:
                // 如果请求被取消，那么结果数组为空。
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限被授予，进行相应操作。
                    takePhotoForAlbum();
                } else {
                    // 权限被拒绝。
                    T.showShort(mContext,mContext.getString(R.string.permissions_album_denied));
                }
                break;
            // A grant opens the camera directly; a denial, or an empty result array, only shows
            // the camera message.
            case 10099:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限被授予，进行相应操作。
                    takePhotoForCamera();
                } else {
                    // 权限被拒绝。
                    T.showShort(mContext,mContext.getString(R.string.permissions_camera_denied));
                }
        }
    }

    /**
     * Unchecks both layer buttons and clears their group, which fires the group listener; the text
     * watchers and checkbox listeners also post ComputeMoney as values change. Pictures in pics
     * are not cleared.
     */
    private void resetLml() {
        etLmlK.setText("");
        etLmlG.setText("");
        rbLmlDC.setChecked(false);
        rbLmlSC.setChecked(false);
        rgLmlC.clearCheck();
        cbLmlLT.setChecked(false);
        cbLmlPJ.setChecked(false);
        cbLmlHB.setChecked(false);
        cbLmlSX.setChecked(false);
        etLmlRemark.setText("");
    }


    @Override
    @OnClick({R.id.tvLmlReset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLmlReset:
                // The dialog's negative listener carries the confirm action, while the cancel
                // listener only dismisses.
                final DialogPublic lmlResetDialog = DialogPublic.showDialog(mContext, "你确定要重置所有信息吗？", false);
                lmlResetDialog.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lmlResetDialog.dismiss();
                    }
                });
                lmlResetDialog.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resetLml();
                        lmlResetDialog.dismiss();
                    }
                });
                lmlResetDialog.show();
                break;
        }
    }

    /**
     * Any entered size, chosen layer or ticked option counts as ordering this item; a remark or
     * attached pictures alone do not.
     */
    private boolean isBuyLML() {
        return !TextUtils.isEmpty(etLmlK.getText())
                || !TextUtils.isEmpty(etLmlG.getText())
                || rbLmlDC.isChecked()
                || rbLmlSC.isChecked()
                || cbLmlLT.isChecked()
                || cbLmlPJ.isChecked()
                || cbLmlHB.isChecked()
                || cbLmlSX.isChecked();
    }

    /**
     * Returns true without touching homeOrder when nothing is entered. Otherwise width, height and
     * layer count are required in that order; the first missing one shows a toast and returns
     * false before any field of homeOrder is written.
     */
    public boolean submitVerify() {
        if (isBuyLML()) {
            if (TextUtils.isEmpty(etLmlK.getText())) {
                T.showShort(mContext, "请输入成品尺寸宽");
                return false;
            }
            if (TextUtils.isEmpty(etLmlG.getText())) {
                T.showShort(mContext, "请输入成品尺寸高");
                return false;
            }
            double width;
            double height;
            try {
                width = Double.parseDouble(etLmlK.getText().toString());
            } catch (NumberFormatException e) {
                T.showShort(mContext, "请输入成品尺寸宽");
                return false;
            }
            try {
                height = Double.parseDouble(etLmlG.getText().toString());
            } catch (NumberFormatException e) {
                T.showShort(mContext, "请输入成品尺寸高");
                return false;
            }
            if (!rbLmlDC.isChecked() && !rbLmlSC.isChecked()) {
                T.showShort(mContext, "请选择层数");
                return false;
            }
            // Values are copied only after all three checks pass, so a failed check leaves
            // homeOrder unchanged.
            homeOrder.setLmL_Width(width);
            homeOrder.setLmL_Height(height);
            int cengNum = 0;
            if (rbLmlDC.isChecked())
                cengNum = 1;
            else if (rbLmlSC.isChecked())
                cengNum = 2;
            homeOrder.setLmL_CengNum(cengNum);
            homeOrder.setLmL_LianTou(cbLmlLT.isChecked());
            homeOrder.setLmL_PingJie(cbLmlPJ.isChecked());
            homeOrder.setLmL_HuaBian(cbLmlHB.isChecked());
            homeOrder.setLmL_ShanXing(cbLmlSX.isChecked());
            homeOrder.setLmL_Comment(etLmlRemark.getText().toString());

            // Only local pictures with a non-empty path get upload data from BitmapUtil.getBase64;
            // network pictures and the trailing empty entry are skipped. The whole list, empty
            // entry included, is still stored on the order.
            if (pics != null) {
                for (int i = 0; i < pics.size(); i++) {
                    HomeOrderPic pic = pics.get(i);
                    if (!pic.isNetWorkPic() && !TextUtils.isEmpty(pic.getPicPath())) {
                        pic.setUploadPic(BitmapUtil.getBase64(pic.getPicPath()));
                    }
                }
                homeOrder.setLuoMaLianPics(pics);
            }
        }

        return true;
    }

    /**
     * A price matches when its name or alias equals name and its category equals categoryName, and
     * the first match wins. With no match, or a null list, a freshly constructed Price is returned
     * instead of null, so getMoney can call into it without a check.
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

    public double getMoney() {
        if (isBuyLML()) {
            // Area is width times height, left at 0 when either field is blank or not a number, and then raised to
            // at least 1. For example, 2 by 1.5 gives 3, while 0.5 by 0.8 gives 0.4 and is billed
            // as 1.
            double area = 0;
            if (!TextUtils.isEmpty(etLmlK.getText()) && !TextUtils.isEmpty(etLmlG.getText())) {
                try {
                    area = (Double.parseDouble(etLmlK.getText().toString()) * Double.parseDouble(etLmlG.getText().toString()));
                } catch (NumberFormatException e) {
                    area = 0;
                }
            }
            if (area < 1)
                area = 1;
            // Unit prices of the chosen layer and each ticked option are summed, then scaled by
            // area. With only rbLmlDC and cbLmlLT chosen, at prices p and q, on a 2 by 1.5 size,
            // the total is (p + q) * 3 before formatDoubleReturnDouble.
            double money = 0;
            if (rbLmlDC.isChecked())
                money += findPrice("单层","罗马帘").getMoney();
            else if (rbLmlSC.isChecked())
                money += findPrice("双层","罗马帘").getMoney();

            if (cbLmlLT.isChecked())
                money += findPrice("帘头","罗马帘").getMoney();
            if (cbLmlPJ.isChecked())
                money += findPrice("拼接","罗马帘").getMoney();
            if (cbLmlHB.isChecked())
                money += findPrice("花边","罗马帘").getMoney();
            if (cbLmlSX.isChecked())
                money += findPrice("扇形","罗马帘").getMoney();

            money *= area;
            return DateFormatUtil.formatDoubleReturnDouble(money);
        } else {
            // Nothing entered means no charge for this item.
            return 0;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_luomalian;
    }

    /**
     * Bound to the main looper, so message 1 refreshes the grid on the UI thread wherever it was
     * sent from. It hands pics to the adapter again before notifying it.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mPhotoAdapter.setPics(pics);
                    mPhotoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };
}
