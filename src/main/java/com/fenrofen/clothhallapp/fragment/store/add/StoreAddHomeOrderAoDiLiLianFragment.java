/*
 * Holds the editing form for one section of a home order: width and height fields, a two-choice
 * layer radio group, four option checkboxes, a remark and a photo grid. Every input change posts a
 * ComputeMoney event to EventBus. getMoney totals unit prices from the list given to setPrice,
 * found by name, then scales the sum by width times height. The pics list is shared by the grid
 * adapter, the add and delete flows, activity results and submit, and each fill appends one empty
 * HomeOrderPic after the photos. submitVerify checks the form and writes its values and base64
 * photo data into the HomeOrder taken from the fragment arguments or passed to updateData or
 * resetHome.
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

public class StoreAddHomeOrderAoDiLiLianFragment extends BaseStoreAddHomeOrderFragment implements View.OnClickListener {

    @BindView(R.id.etAdlK)
    EditText etAdlK;
    @BindView(R.id.etAdlG)
    EditText etAdlG;
    @BindView(R.id.rbAdlDC)
    RadioButton rbAdlDC;
    @BindView(R.id.rbAdlSC)
    RadioButton rbAdlSC;
    @BindView(R.id.rgAdlC)
    RadioGroup rgAdlC;
    @BindView(R.id.cbAdlLT)
    CheckBox cbAdlLT;
    @BindView(R.id.cbAdlPJ)
    CheckBox cbAdlPJ;
    @BindView(R.id.cbAdlHB)
    CheckBox cbAdlHB;
    @BindView(R.id.cbAdlSX)
    CheckBox cbAdlSX;
    @BindView(R.id.etAdlRemark)
    EditText etAdlRemark;
    @BindView(R.id.tvAdlReset)
    TextView tvAdlReset;
    @BindView(R.id.gVPhoto)
    MyGirdView gVPhoto;

    /**
     * Rebuilt by every setViewAdapter call; resetAdl and mHandler use whichever instance is
     * current, so they need initView to have run first.
     */
    EditOrderPhotoGirdViewAdpater mPhotoAdapter;

    /**
     * Replaced wholesale by setPrice; while it is empty, findPrice finds nothing and falls back to
     * a new Price.
     */
    List<Price> prices=new ArrayList<>();
    /**
     * Photos shown in the grid, newly taken ones inserted at index 0, followed by one empty
     * HomeOrderPic; its size also drives the photo limit.
     */
    List<HomeOrderPic> pics=new ArrayList<>();

    /**
     * Order that submitVerify writes into; first read from the fragment arguments, later
     * replaceable through updateData and resetHome.
     */
    HomeOrder homeOrder;

    PhotoUtils.CamearAndAlbum camearAndAlbum;

    String compressImageUrl="";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_aodili;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // Requires arguments that carry a serializable HomeOrder under this key.
        homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
        initView();
        return mView;
    }

    /**
     * Keeps the caller's list itself rather than a copy; getMoney reads it on every call, so later
     * changes to that list change the totals.
     */
    public void setPrice(List<Price> prices) {
        this.prices=prices;
    }

    /**
     * Swaps in a new target order and clears the form; the old form values are not written
     * anywhere.
     */
    public void resetHome(HomeOrder homeOrder){
        this.homeOrder=homeOrder;
        resetAdl();
    }

    /**
     * A zero width or height shows as an empty field. Layer count 1 checks the first radio, 2 the
     * second, and any other value leaves the group as it was. Each setText and setChecked fires
     * the listeners from initView, so one call posts several ComputeMoney events.
     */
    public void updateData(final HomeOrder order){
        homeOrder=order;
        etAdlK.setText(order.getOdL_Width()==0?"":order.getOdL_Width()+"");
        etAdlG.setText(order.getOdL_Height()==0?"":order.getOdL_Height()+"");
        if (order.getOdL_CengNum()==1){
            rbAdlDC.setChecked(true);
        }else if(order.getOdL_CengNum()==2){
            rbAdlSC.setChecked(true);
        }
        cbAdlLT.setChecked(order.isOdL_LianTou());
        cbAdlPJ.setChecked(order.isOdL_PingJie());
        cbAdlHB.setChecked(order.isOdL_HuaBian());
        cbAdlSX.setChecked(order.isOdL_ShanXing());
        etAdlRemark.setText(order.getOdL_Comment());
        if (order.getAoDiLiLianPics()==null || order.getAoDiLiLianPics().size()==0){
            pics=new ArrayList<>();
        }else {
            // From here pics is the order's own list, so marking entries as network pictures and
            // appending the empty entry both change that list.
            pics=order.getAoDiLiLianPics();
            for (HomeOrderPic pic:pics){
                pic.setNetWorkPic(true);
            }
        }
        // Trailing empty entry: three loaded photos give a size of four.
        pics.add(new HomeOrderPic());
        setViewAdapter();
    }

    private void initView() {
        // Each watcher and listener below only posts a new ComputeMoney event to the default
        // EventBus once the value has changed; none keeps state of its own.
        etAdlG.addTextChangedListener(new TextWatcher() {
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
        etAdlK.addTextChangedListener(new TextWatcher() {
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
        // Also fires on clearCheck, so a reset posts an event here too.
        rgAdlC.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbAdlLT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbAdlPJ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbAdlHB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        cbAdlSX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EventBus.getDefault().post(new ComputeMoney());
            }
        });
        // Clearing and re-adding the empty entry gives a fresh view a list of size one before the
        // adapter is built.
        camearAndAlbum=new PhotoUtils.CamearAndAlbum(mContext);
        pics.clear();
        pics.add(new HomeOrderPic());
        setViewAdapter();
    }

    /**
     * The anonymous listener reads the pics field when it is invoked, so after updateData replaces
     * the list it works on the new one.
     */
    private void setViewAdapter(){
        mPhotoAdapter=new EditOrderPhotoGirdViewAdpater(mContext);
        mPhotoAdapter.setPics(pics);
        gVPhoto.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
            @Override
            public void onPhoto(View view,int position) {
                // The count includes the trailing empty entry: with five photos the size is six
                // and the limit toast is shown instead of the popup.
                if (pics.size()<6){
                    final PublicPopupWindow pop=new PublicPopupWindow(mActivity);
                    pop.setCameraListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            // From API 23 the camera permission is checked at run time; when it is
                            // missing, request code 10099 brings the flow back through
                            // onRequestPermissionsResult, which then opens the camera.
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED){
                                    requestPermissions(new String[]{Manifest.permission.CAMERA},
                                            10099);
                                }else {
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
                            // Same pattern for the album, with READ_EXTERNAL_STORAGE and request
                            // code 10098.
                            if (Build.VERSION.SDK_INT >= 23) {
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED){
                                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                            10098);
                                }else {
                                    takePhotoForAlbum();
                                }
                            } else {
                                takePhotoForAlbum();
                            }
                        }
                    });
                    pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }else {
                    T.showShort(mContext, "已达到拍照上限");
                }
            }
            @Override
            public void onDelete(View view, final int position) {
                // position is captured when the delete button is pressed and used later, when the
                // dialog's confirm button is pressed.
                final DialogPublic dialogPublic=DialogPublic.showDialog(mContext, "你确定要删除这张照片吗？", false);
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The removal happens at once, but the grid refresh is queued through
                        // mHandler as message 1.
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
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment. Message 1 rebinds pics to the current adapter and redraws it; other
     * codes are ignored.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                mPhotoAdapter.setPics(pics);
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Request code 2 returns through the album branch of onActivityResult; code 1 below matches
     * the camera branch.
     */
    public void takePhotoForAlbum(){
        camearAndAlbum.openAlbum(this,2);
    }

    private void takePhotoForCamera(){
        camearAndAlbum.openCamera(this,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks add nothing.
        if (resultCode!= Activity.RESULT_OK)
            return;
        switch (requestCode){
            case 1:
                // The path returned by the helper becomes a new local photo; inserting at index 0
                // keeps the empty entry last. Both sources set type 4.
                compressImageUrl=camearAndAlbum.onActivityForResult(mContext,1,data);
                HomeOrderPic pic1=new HomeOrderPic();
                pic1.setPicPath(compressImageUrl);
                pic1.setType(4);
                pics.add(0,pic1);
                mHandler.sendEmptyMessage(1);
                break;
            case 2:
                compressImageUrl=camearAndAlbum.onActivityForResult(mContext,2,data);
                HomeOrderPic pic2=new HomeOrderPic();
                pic2.setPicPath(compressImageUrl);
                pic2.setType(4);
                pics.add(0, pic2);
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Codes match the requests made in setViewAdapter; only the first grant result is checked,
        // since each request asks for a single permission.
        switch (requestCode) {
            case 10098:
                if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    takePhotoForAlbum();
                } else {
                    T.showShort(mContext,mContext.getString(R.string.permissions_album_denied));
                }
                break;
            case 10099:
                if (grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    takePhotoForCamera();
                } else {
                    T.showShort(mContext,mContext.getString(R.string.permissions_camera_denied));
                }
                break;
        }
    }

    /**
     * homeOrder is left untouched; form values reach it only through submitVerify. Each cleared
     * field posts ComputeMoney through its listener.
     */
    private void resetAdl(){
        etAdlK.setText("");
        etAdlG.setText("");
        rbAdlDC.setChecked(false);
        rbAdlSC.setChecked(false);
        rgAdlC.clearCheck();
        cbAdlLT.setChecked(false);
        cbAdlPJ.setChecked(false);
        cbAdlHB.setChecked(false);
        cbAdlSX.setChecked(false);
        pics=new ArrayList<>();
        pics.add(new HomeOrderPic());
        mPhotoAdapter.setPics(pics);
        mPhotoAdapter.notifyDataSetChanged();
        etAdlRemark.setText("");
    }

    /**
     * Bound by the annotation and dispatched by the generated binding; the id check ignores clicks
     * from any other view using this listener.
     */
    @OnClick(R.id.tvAdlReset)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAdlReset) {
            final DialogPublic adlResetDialog = DialogPublic.showDialog(mContext, "你确定要重置所有信息吗？", false);
            adlResetDialog.setCancleListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adlResetDialog.dismiss();
                }
            });
            // The negative button performs the reset, while the cancel button only closes the
            // dialog.
            adlResetDialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetAdl();
                    adlResetDialog.dismiss();
                }
            });
            adlResetDialog.show();
        }
    }

    /**
     * Returns false only when width and height are empty and both radios and all four checkboxes
     * are unchecked; a remark or photos alone do not count as entered.
     */
    private boolean isBuyADL() {
        if (TextUtils.isEmpty(etAdlK.getText()) && TextUtils.isEmpty(etAdlG.getText())
                && !rbAdlDC.isChecked() && !rbAdlSC.isChecked() && !cbAdlLT.isChecked()
                && !cbAdlPJ.isChecked() && !cbAdlHB.isChecked() && !cbAdlSX.isChecked()) {
            return false;
        }
        return true;
    }

    /**
     * An untouched form passes with true and writes nothing. Otherwise width, height and a layer
     * must all be present: the first missing one shows a toast and returns false, and homeOrder is
     * filled only when all three are there.
     */
    public boolean submitVerify() {
        if (isBuyADL()) {
            if (TextUtils.isEmpty(etAdlK.getText())) {
                T.showShort(mContext, "请输入成品尺寸宽");
                return false;
            } else if (TextUtils.isEmpty(etAdlG.getText())) {
                T.showShort(mContext, "请输入成品尺寸高");
                return false;
            } else if (!rbAdlDC.isChecked() && !rbAdlSC.isChecked()) {
                T.showShort(mContext, "请选择层数");
                return false;
            } else {
                homeOrder.setOdL_Width(Double.parseDouble(etAdlK.getText().toString()));
                homeOrder.setOdL_Height(Double.parseDouble(etAdlG.getText().toString()));
                // Layer count mirrors updateData: first radio 1, second radio 2.
                int cengShu = 0;
                if (rbAdlDC.isChecked()) {
                    cengShu = 1;
                } else if (rbAdlSC.isChecked()) {
                    cengShu = 2;
                }
                homeOrder.setOdL_CengNum(cengShu);
                homeOrder.setOdL_LianTou(cbAdlLT.isChecked());
                homeOrder.setOdL_PingJie(cbAdlPJ.isChecked());
                homeOrder.setOdL_HuaBian(cbAdlHB.isChecked());
                homeOrder.setOdL_ShanXing(cbAdlSX.isChecked());
                homeOrder.setOdL_Comment(etAdlRemark.getText().toString());
                if (pics != null) {
                    for (int i = 0; i < pics.size(); i++) {
                        HomeOrderPic pic = pics.get(i);
                        // Network pictures and entries with a null or empty path get no upload
                        // data; the whole list, trailing entry included, is stored on the order.
                        if (!pic.isNetWorkPic() && !TextUtils.isEmpty(pic.getPicPath())) {
                            pic.setUploadPic(BitmapUtil.getBase64(pic.getPicPath()));
                        }
                    }
                    homeOrder.setAoDiLiLianPics(pics);
                }
            }
        }
        return true;
    }

    /**
     * Returns the first price whose name or alias equals the position name and whose category
     * equals the factory name. With no match, or no list, it returns a new Price instead of null,
     * so callers can call getMoney directly.
     */
    private Price findPrice(String pricePositionName,String factoryName){
        if (prices!=null){
            for (int i=0;i<prices.size();i++){
                Price price=prices.get(i);
                if ((price.getName().equals(pricePositionName) || price.getAliasName().equals(pricePositionName))
                        && price.getCategoryName().equals(factoryName)){
                    return price;
                }
            }
        }
        return new Price();
    }

    /**
     * Adds the unit prices of the chosen layer and options, then multiplies by width times height
     * when that area is at least 1. For example, layer price 100, one option at 20, width 1.5 and
     * height 2 give area 3, so 120 * 3 = 360. Width 0.5 and height 1.5 give area 0.75, so the
     * total stays 120. An untouched form returns 0.
     */
    public double getMoney(){
        double money=0.0;
        if (isBuyADL()){
            if (rbAdlDC.isChecked()){
                money+= findPrice("单层","奥地利帘").getMoney();
            }else if (rbAdlSC.isChecked()){
                money+=findPrice("双层","奥地利帘").getMoney();
            }
            if (cbAdlLT.isChecked()){
                money+=findPrice("帘头","奥地利帘").getMoney();
            }
            if (cbAdlPJ.isChecked()){
                money+=findPrice("拼接","奥地利帘").getMoney();
            }
            if (cbAdlHB.isChecked()){
                money+=findPrice("花边","奥地利帘").getMoney();
            }
            if (cbAdlSX.isChecked()){
                money+=findPrice("扇形","奥地利帘").getMoney();
            }
            double arear=0.0;
            // With only one dimension filled the area stays 0, so the sum is returned unscaled.
            if (!TextUtils.isEmpty(etAdlK.getText()) && !TextUtils.isEmpty(etAdlG.getText())){
                try {
                    double shu = Double.parseDouble(etAdlK.getText().toString());
                    double gao = Double.parseDouble(etAdlG.getText().toString());
                    arear = shu * gao;
                } catch (NumberFormatException e) {
                    arear = 0.0;
                }
            }
            // areas below one square unit are charged as one
            if (arear>=1){
                money=money*arear;
            }
            money=DateFormatUtil.formatDoubleReturnDouble(money);
        }
        return money;
    }

}
