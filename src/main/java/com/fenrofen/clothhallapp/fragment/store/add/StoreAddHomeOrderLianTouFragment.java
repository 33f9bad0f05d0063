/*
 * Edits the curtain-head ("LianTou") section of a home order: three size fields, a style choice, a
 * layer count, a doubling checkbox, remarks and up to five photos. Every input change posts a
 * ComputeMoney event on the default EventBus, and getMoney() reads the same widgets against the
 * price list given to setPrice(). updateData() loads an existing HomeOrder into the widgets, and
 * submitVerify() validates them and writes them back into that order. The photo list pics is
 * shared by the grid adapter, the camera and album results and the delete dialog. It always keeps
 * one empty HomeOrderPic as its last entry.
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

public class StoreAddHomeOrderLianTouFragment extends BaseStoreAddHomeOrderFragment implements View.OnClickListener {
	@BindView(R.id.etLTlg)
	EditText etLTlg;
	@BindView(R.id.etLTz)
	EditText etLTz;
	@BindView(R.id.etLTyg)
	EditText etLTyg;
	@BindView(R.id.rgLianTou)
	RadioGroup rgLianTou;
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
	@BindView(R.id.rgLtCNum)
	RadioGroup rgLtCNum;
	@BindView(R.id.rbLtOnlyOneC)
	RadioButton rbLtOnlyOneC;
	@BindView(R.id.rbLtDoubleC)
	RadioButton rbLtDoubleC;
	@BindView(R.id.rbLtThreeC)
	RadioButton rbLtThreeC;
	@BindView(R.id.cbLtGC)
	CheckBox cbLtGC;
	@BindView(R.id.etLtRemark)
	EditText etLtRemark;
	@BindView(R.id.gVPhoto)
	MyGirdView gVPhoto;
	@BindView(R.id.tvLianTouReset)
	TextView tvLianTouReset;

	/**
	 * Order that submitVerify() writes into. It is replaced by updateData() and resetHomeOrder(),
	 * so it always refers to the caller's latest order object.
	 */
	HomeOrder homeOrder;
	/**
	 * Price table searched by findPrice(). setPrice() replaces the reference. A null list is
	 * tolerated, and every lookup then falls back to a new Price.
	 */
	List<Price> prices = new ArrayList<>();

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The superclass call comes first because initView() relies on the bound widgets and on
		// mContext. The arguments Bundle must carry a serializable HomeOrder under "HomeOrder".
		super.onCreateView(inflater, container, savedInstanceState);
		homeOrder = (HomeOrder) getArguments().getSerializable("HomeOrder");
		initView();
		return mView;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes the caller makes to it show up
	 * in getMoney().
	 */
	public void setPrice(List<Price> prices){
		this.prices = prices;
	}

	/**
	 * Calls resetLianTou(), which uses mPhotoAdapter, so this is only valid after onCreateView()
	 * has run initView().
	 */
	public void resetHomeOrder(HomeOrder order){
		this.homeOrder = order;
		resetLianTou();
	}

	public void updateData(HomeOrder order) {
		this.homeOrder = order;
		// A zero size is shown as an empty field. This matches submitVerify(), which stores 0 for
		// an empty left or right field.
		etLTlg.setText(order.getlT_Left()==0?"":order.getlT_Left()+"");
		etLTz.setText(order.getlT_MIddle()==0?"":order.getlT_MIddle()+"");
		etLTyg.setText(order.getlT_Right()==0?"":order.getlT_Right()+"");
		rbLtPTTY.setChecked(order.islT_TiYuan());
		rbLtCZ.setChecked(order.islT_ChouZhe());
		rbLtPP.setChecked(order.islT_PingPian());
		rbQT.setChecked(order.islT_QiTa());
		etQTRemark.setText(order.getlT_QiTaRemark());
		// The style flags are tested in a fixed order, so only the first matching count is shown.
		// A count outside 1 to 3 leaves the layer group untouched.
		if (order.islT_TiYuan()){
			if(order.getlT_TiYuanNum()==1){
				rbLtOnlyOneC.setChecked(true);
			}else if(order.getlT_TiYuanNum()==2){
				rbLtDoubleC.setChecked(true);
			}else if(order.getlT_TiYuanNum()==3){
				rbLtThreeC.setChecked(true);
			}
		}else if(order.islT_PingPian()){
			if(order.getlT_PingPianNum()==1){
				rbLtOnlyOneC.setChecked(true);
			}else if(order.getlT_PingPianNum()==2){
				rbLtDoubleC.setChecked(true);
			}else if(order.getlT_PingPianNum()==3){
				rbLtThreeC.setChecked(true);
			}
		}
		cbLtGC.setChecked(order.islT_GaoChuang());
		etLtRemark.setText(order.getlT_Comment());

		// Photos loaded from the order are marked as network pictures so submitVerify() skips
		// Base64-encoding them. The trailing placeholder is appended after them.
		if(order.getLianTouPics()==null||order.getLianTouPics().size()==0){
			pics = new ArrayList<>();
		}else{
			pics = order.getLianTouPics();
			for(HomeOrderPic pic : pics){
				pic.setNetWorkPic(true);
			}
		}

		pics.add(new HomeOrderPic());
		setViewAdapter();
	}

	private void initView() {
		camearAndAlbum = new PhotoUtils.CamearAndAlbum(mContext);

		// Shows the layer-count group only for the TiYuan (rbLtPTTY) and PingPian (rbLtPP) styles,
		// which are the two styles getMoney() prices by layer. Only the "other" style (rbQT)
		// reveals the remark field. The other styles hide the remark field and clear it, so a
		// stale remark is never submitted with them.
		rgLianTou.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
				switch (checkId) {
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
					case R.id.rbLtPTTY:
						rgLtCNum.setVisibility(View.VISIBLE);
						etQTRemark.setVisibility(View.GONE);
						etQTRemark.setText("");
						break;
					case R.id.rbQT:
						rgLtCNum.setVisibility(View.GONE);
						etQTRemark.setVisibility(View.VISIBLE);
						break;
				}

				// Also runs when clearCheck() reports id -1. No case matches -1, but the event is
				// still posted.
				EventBus.getDefault().post(new ComputeMoney());
			}
		});

		rgLtCNum.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
				EventBus.getDefault().post(new ComputeMoney());
			}
		});

		// Each size field posts ComputeMoney after every edit, because the quantity in getMoney()
		// is the sum of all three fields.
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

		cbLtGC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
				EventBus.getDefault().post(new ComputeMoney());
			}
		});

		// Starts the grid with only the placeholder entry, which acts as the add-photo cell.
		pics.clear();
		pics.add(new HomeOrderPic());
		setViewAdapter();

	}


	//region------------------------------相册拍照-------------------------------
	PhotoUtils.CamearAndAlbum camearAndAlbum;
	/**
	 * Rebuilt by every setViewAdapter() call. mHandler and resetLianTou() rely on it being
	 * non-null.
	 */
	EditOrderPhotoGirdViewAdpater mPhotoAdapter;
	List<HomeOrderPic> pics = new ArrayList<>();


	private void setViewAdapter() {
		mPhotoAdapter = new EditOrderPhotoGirdViewAdpater(mContext);
		mPhotoAdapter.setPics(pics);
		gVPhoto.setAdapter(mPhotoAdapter);
		mPhotoAdapter.setOnItemPhotoClickListener(new EditOrderPhotoGirdViewAdpater.OnItemPhotoClickListener() {
			@Override
			public void onPhoto(View view, int position) {
				// The placeholder counts toward the size. Starting from 5 entries (4 photos plus
				// the placeholder), one more add is allowed and the list grows to 6. At 6 entries
				// the limit message appears, so at most five real photos can be held.
				if (pics.size() < 6) {
					PublicPopupWindow pop = new PublicPopupWindow(mActivity);
					pop.setCameraListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							pop.dismiss();
							// From API 23 on, a missing permission triggers a runtime request. The
							// photo action then resumes in onRequestPermissionsResult() under the
							// matching request code, 10099 for the camera and 10098 for the album.
							if (Build.VERSION.SDK_INT >= 23) {
								if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
										!= PackageManager.PERMISSION_GRANTED) {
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
								if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)
										!= PackageManager.PERMISSION_GRANTED) {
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
			public void onDelete(View v, final int position) {
				final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "你确定要删除这张照片吗？", false);
				dialogPublic.setCancleListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogPublic.dismiss();
					}
				});
				// The confirming action of this dialog is attached through setNegativeListener,
				// and it is the one that removes the photo. The position comes from the adapter,
				// so it indexes the same pics list.
				dialogPublic.setNegativeListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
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
	 * Request code 2 here, and 1 in takePhotoForCamera(), select the branch taken in
	 * onActivityResult().
	 */
	public void takePhotoForAlbum() {
		camearAndAlbum.openAlbum(this, 2);
	}

	private void takePhotoForCamera() {
		camearAndAlbum.openCamera(this, 1);
	}

	String compressImageUrl = "";

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick adds nothing, so pics stays unchanged.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		switch (requestCode) {
			case 1:
				// Both branches store the path returned by camearAndAlbum as a new type-2 picture
				// with no network flag. Inserting at index 0 keeps the placeholder last.
				// submitVerify() later encodes this path.
				compressImageUrl = camearAndAlbum.onActivityForResult(mContext, requestCode, data);
				HomeOrderPic pic = new HomeOrderPic();
				pic.setPicPath(compressImageUrl);
				pic.setType(2);
				pics.add(0, pic);
				mHandler.sendEmptyMessage(1);
				break;
			case 2:
				compressImageUrl = camearAndAlbum.onActivityForResult(mContext, requestCode, data);
				HomeOrderPic pic1 = new HomeOrderPic();
				pic1.setPicPath(compressImageUrl);
				pic1.setType(2);
				pics.add(0, pic1);
				mHandler.sendEmptyMessage(1);
				break;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// An empty grantResults array counts as a denial, so the user sees the denied message and
		// no camera or album is opened.
		switch (requestCode) {
			case 10099:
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
			default:
				break;
		}
	}

	/**
	 * A Handler created with no Looper argument binds to the creating thread's looper. Message 1
	 * re-attaches pics to the existing adapter and redraws the grid without building a new
	 * adapter.
	 */
	Handler mHandler = new Handler() {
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
	//endregion


	private void resetLianTou() {
		// Setting the texts fires the TextWatchers, and clearCheck() and setChecked(false) fire
		// the change listeners, so a reset also posts ComputeMoney events.
		etLTlg.setText("");
		etLTz.setText("");
		etLTyg.setText("");
		rbLtPTTY.setChecked(false);
		rbLtCZ.setChecked(false);
		rbLtPP.setChecked(false);
		rbQT.setChecked(false);
		etQTRemark.setVisibility(View.GONE);
		etQTRemark.setText("");
		// Each button is set to false before its group is cleared. clearCheck() also resets the
		// group's own checked id, so a later check of the same button is reported as a change.
		rgLianTou.clearCheck();
		rbLtOnlyOneC.setChecked(false);
		rbLtDoubleC.setChecked(false);
		rbLtThreeC.setChecked(false);
		rgLtCNum.clearCheck();
		rgLtCNum.setVisibility(View.GONE);
		cbLtGC.setChecked(false);
		pics.clear();
		pics.add(new HomeOrderPic());
		// Uses the adapter directly rather than mHandler, so the grid is refreshed right away on
		// the calling thread.
		mPhotoAdapter.setPics(pics);
		mPhotoAdapter.notifyDataSetChanged();
		etLtRemark.setText("");
	}

	@OnClick(R.id.tvLianTouReset)
	@Override
	public void onClick(View v) {
		// The same method serves the ButterKnife @OnClick binding and the View.OnClickListener
		// interface, so the id is checked before the confirm dialog opens.
		if (v.getId() == R.id.tvLianTouReset) {
			final DialogPublic lianTouResetDialog = DialogPublic.showDialog(mContext, "你确定要重置所有信息吗？", false);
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
		}
	}

	private boolean isBuyLianTou() {
		// Any size text, any style or the doubling checkbox marks the section as in use. The two
		// remark fields and the photos alone do not.
		return !TextUtils.isEmpty(etLTlg.getText()) || !TextUtils.isEmpty(etLTz.getText())
				|| !TextUtils.isEmpty(etLTyg.getText()) || rbLtPTTY.isChecked() || rbLtCZ.isChecked() || rbLtPP.isChecked()
				|| rbQT.isChecked() || cbLtGC.isChecked();
	}

	public boolean submitVerify() {
		// When the section is not in use, the method returns true without writing anything to
		// homeOrder, so earlier values in the order stay as they were.
		if (isBuyLianTou()) {
			if (TextUtils.isEmpty(etLTz.getText())) {
				T.showShort(mContext, "请输入中部数量");
				return false;
			}

			// Checks run in order: middle size first, then style, then layer count. Only the first
			// failure is shown, with false returned.
			if (!rbLtPTTY.isChecked() && !rbLtCZ.isChecked() && !rbLtPP.isChecked() && !rbQT.isChecked()) {
				T.showShort(mContext, "请普通提圆、抽折、平片、其他四个任选其一");
				return false;
			}

			if ((rbLtPTTY.isChecked() || rbLtPP.isChecked()) && !rbLtOnlyOneC.isChecked() && !rbLtDoubleC.isChecked() && !rbLtThreeC.isChecked()) {
				T.showShort(mContext, "请选择层数");
				return false;
			}

			homeOrder.setlT_Left(TextUtils.isEmpty(etLTlg.getText()) ? 0 : parseSize(etLTlg));
			// The middle field was checked as non-empty above, so it is parsed without the empty
			// check that the left and right fields get.
			homeOrder.setlT_MIddle(parseSize(etLTz));
			homeOrder.setlT_Right(TextUtils.isEmpty(etLTyg.getText()) ? 0 : parseSize(etLTyg));
			int num = 0;
			if (rbLtOnlyOneC.isChecked()) {
				num = 1;
			} else if (rbLtDoubleC.isChecked()) {
				num = 2;
			} else if (rbLtThreeC.isChecked()) {
				num = 3;
			}
			homeOrder.setlT_TiYuan(rbLtPTTY.isChecked());
			// The single layer selection is stored only under the active style. The other style's
			// count is written as 0, so the order never holds two layer counts.
			homeOrder.setlT_TiYuanNum(rbLtPTTY.isChecked() ? num : 0);
			homeOrder.setlT_PingPian(rbLtPP.isChecked());
			homeOrder.setlT_PingPianNum(rbLtPP.isChecked() ? num : 0);
			homeOrder.setlT_ChouZhe(rbLtCZ.isChecked());
			homeOrder.setlT_QiTa(rbQT.isChecked());
			homeOrder.setlT_QiTaRemark(etQTRemark.getText().toString());
			homeOrder.setlT_GaoChuang(cbLtGC.isChecked());
			homeOrder.setlT_Comment(etLtRemark.getText().toString());

			if (pics != null) {
				for (int i = 0; i < pics.size(); i++) {
					HomeOrderPic pic = pics.get(i);
					// Only local pictures with a path are encoded into their upload field. Network
					// pictures and entries with an empty or null path are skipped. The whole list,
					// placeholder included, is then stored on the order.
					if (!pic.isNetWorkPic() && !TextUtils.isEmpty(pic.getPicPath())) {
						String encodeStr = BitmapUtil.getBase64(pic.getPicPath());
						pic.setUploadPic(encodeStr);
					}
				}

				homeOrder.setLianTouPics(pics);
			}
		}

		return true;
	}

	private Price findPrice(String name, String category) {
		if (prices != null) {
			Price price;
			for (int i = 0; i < prices.size(); i++) {
				price = prices.get(i);
				// An entry matches when the given name equals its name or its alias and its
				// category matches exactly. The first match in list order wins.
				if ((price.getName().equals(name) || price.getAliasName().equals(name)) && price.getCategoryName().equals(category)) {
					return price;
				}
			}
		}

		// Returns a fresh Price instead of null when nothing matches, so callers can call
		// getMoney() on the result directly.
		return new Price();
	}

	private double parseSize(EditText et) {
		try {
			return Double.parseDouble(et.getText().toString());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public double getMoney() {
		// The unit fee is the style price plus the layer price for TiYuan and PingPian. The
		// quantity is the sum of the three size fields. For example, with a style price of 10, a
		// double-layer price of 5, middle 3 and left 1, the fee is 15, the quantity is 4 and the
		// result is 60, or 120 when cbLtGC is checked.
		double fee = 0, num = 0;
		if (isBuyLianTou()) {
			if (rbLtPTTY.isChecked()) {
				fee = findPrice("普通提圆", "帘头").getMoney();
				if (rbLtOnlyOneC.isChecked()) {
					fee += findPrice("普通提圆-单层", "帘头").getMoney();
				} else if (rbLtDoubleC.isChecked()) {
					fee += findPrice("普通提圆-双层", "帘头").getMoney();
				} else if (rbLtThreeC.isChecked()) {
					fee += findPrice("普通提圆-三层", "帘头").getMoney();
				}
			} else if (rbLtCZ.isChecked()) {
				fee = findPrice("抽折", "帘头").getMoney();
			} else if (rbLtPP.isChecked()) {
				fee = findPrice("平片", "帘头").getMoney();
				if (rbLtOnlyOneC.isChecked()) {
					fee += findPrice("平片-单层", "帘头").getMoney();
				} else if (rbLtDoubleC.isChecked()) {
					fee += findPrice("平片-双层", "帘头").getMoney();
				} else if (rbLtThreeC.isChecked()) {
					fee += findPrice("平片-三层", "帘头").getMoney();
				}
			}

			if (!TextUtils.isEmpty(etLTz.getText())) {
				num += parseSize(etLTz);
			}
			if (!TextUtils.isEmpty(etLTlg.getText())) {
				num += parseSize(etLTlg);
			}
			if (!TextUtils.isEmpty(etLTyg.getText())) {
				num += parseSize(etLTyg);
			}
			if (cbLtGC.isChecked()) {
				// The doubled and plain totals both pass through
				// DateFormatUtil.formatDoubleReturnDouble before being returned. When the section
				// is not in use, the method returns 0.
				return DateFormatUtil.formatDoubleReturnDouble(fee * num * 2);
			} else {
				return DateFormatUtil.formatDoubleReturnDouble(fee * num);
			}
		}

		return 0;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_edit_liantou;
	}
}
