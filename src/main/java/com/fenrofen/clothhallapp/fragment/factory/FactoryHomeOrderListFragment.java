/*
 * Shows two child order lists, uncompleted and completed, as pages of a ViewPager kept in step
 * with a RadioGroup, and feeds them a search text and scanned order numbers. Every edit of
 * etSearch stores its text in search; the search action, the Enter key or tvSearch posts a delayed
 * message to mHandler, which pushes that text into both children and asks each child's own handler
 * to run. The scan icon checks the CAMERA permission on API 23 and up, requesting it with code
 * 10001 and resuming in onRequestPermissionsResult. A scanned code is looked up with an
 * asynchronous GET, and a non-null HomeOrder opens the detail activity. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.fenrofen.clothhallapp.fragment.factory;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.factory.FactoryMainActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryMyHomeOrderDetailActivity;
import com.fenrofen.clothhallapp.adapter.MyViewPagerAdapter;
import com.fenrofen.clothhallapp.fragment.factory.order.FactoryHomeOrderCompletedListFragment;
import com.fenrofen.clothhallapp.fragment.factory.order.FactoryHomeOrderUnCompleteListFragment;
import com.fenrofen.clothhallapp.http.OkHttp3ClientManager;
import com.fenrofen.clothhallapp.http.OkHttp3MyResultCallback;
import com.fenrofen.clothhallapp.model.HomeOrder;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.L;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.T;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.scan.IScanModuleCallBack;
import com.netease.scan.QrScan;
import com.netease.scan.ui.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class FactoryHomeOrderListFragment extends Fragment implements View.OnClickListener  {
    /**
     * Root of the inflated layout; its window token is also what the keyboard is hidden from.
     */
    View view;
    Unbinder unbinder;
    FactoryMainActivity mActivity;
    Context mContext;
    User user;
    MyProgressDialog progress;
    Intent intent;
    MyViewPagerAdapter myAdaper;
    /**
     * Bound views are set by ButterKnife.bind and nulled by unbind, so they are only usable
     * between onCreateView and onDestroyView.
     */
    @BindView(R.id.myViewPager)ViewPager myViewPager;
    @BindView(R.id.radioGroup)RadioGroup radioGroup;
    @BindView(R.id.radioUnComplete)RadioButton radioUnComplete;
    @BindView(R.id.radioCompleted)RadioButton radioCompleted;
    @BindView(R.id.imgScanBarcode)ImageView imgScanBarcode;
    @BindView(R.id.imgDel)ImageView imgDel;
    @BindView(R.id.tvSearch)TextView tvSearch;
    @BindView(R.id.etSearch)EditText etSearch;

    private InputMethodManager imm;

    Gson gson = new Gson();

    /**
     * Tracks the page shown, updated by the page listener and at the end of initView.
     */
    Fragment currentFragment;
    /**
     * Latest text of etSearch; mHandler reads it when the message fires, so the text sent is the
     * text at that moment, not when the message was posted.
     */
    private String search = "";

    /**
     * Both children are created once with this fragment, so they outlive view recreation; their
     * order in fragments gives them page indexes 0 and 1.
     */
    FactoryHomeOrderUnCompleteListFragment unCompleteListFragment = new FactoryHomeOrderUnCompleteListFragment();
    FactoryHomeOrderCompletedListFragment completedListFragment = new FactoryHomeOrderCompletedListFragment();
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Casts the host to FactoryMainActivity, so attaching to any other activity throws
     * ClassCastException.
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (FactoryMainActivity)context;
        mContext = context;
    }

    /** Deprecated in API 23 */
    @Override
    public void onAttach(Activity context) {
        // Guarded by the version check so the fields are set here only below API 23; from 23 on,
        // onAttach(Context) sets the same values.
        super.onAttach(context);
        if (Build.VERSION.SDK_INT < 23){
            mContext = context;
            mActivity = (FactoryMainActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container,savedInstanceState);
        view = inflater.inflate(R.layout.fragment_factory_home_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Shown and dismissed by the order lookup in checkHomeOrderByNo.
        progress = MyProgressDialog.createDialog(mContext);
        imm = (InputMethodManager) mContext.getApplicationContext().getSystemService(mContext.INPUT_METHOD_SERVICE);

        // Reads the saved User from shared preferences under the key "UserSp", using a TypeToken
        // for the Gson type.
        user = (User)SPUtils.get(mContext,"UserSp", new TypeToken<User>() {}.getType());

        initView();
        return view;
    }

    private void initView() {
        imgScanBarcode.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.VISIBLE);

        // Cleared first because the fragment instance survives view recreation; without it a
        // second onCreateView would give four pages instead of two.
        fragments.clear();
        fragments.add(unCompleteListFragment);
        fragments.add(completedListFragment);

        // The child fragment manager makes the pages nested inside this fragment.
        myAdaper = new MyViewPagerAdapter(getChildFragmentManager());
        myAdaper.setFragments(fragments);
        myViewPager.setAdapter(myAdaper);
        myViewPager.setCurrentItem(0);
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page-to-radio sync; setChecked fires onCheckedChanged, which calls
                // setCurrentItem on the page already shown, so no new selection event follows and
                // there is no loop.
                switch (position) {
                    case 0:
                        radioUnComplete.setChecked(true);
                        currentFragment = unCompleteListFragment;
                        break;
                    case 1:
                        radioCompleted.setChecked(true);
                        currentFragment = completedListFragment;
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                // Radio-to-page sync; any other id is ignored.
                switch (radioButtonId){
                    case R.id.radioUnComplete:
                        myViewPager.setCurrentItem(0);
                        break;
                    case R.id.radioCompleted:
                        myViewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        // Set after both listeners are registered, so page 0 and its button start in agreement.
        radioUnComplete.setChecked(true);
        currentFragment = unCompleteListFragment;

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The event is null for plain IME actions, hence the null check before reading the
                // key code; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 隐藏键盘
                    imm.hideSoftInputFromWindow(view.getWindowToken(),
                            0);
                    // Pending messages are not removed first, so each press schedules its own run.
                    mHandler.sendEmptyMessageDelayed(0, 1000L);// 异步搜索
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                search = etSearch.getText().toString();
                // The clear icon shows only while there is text to clear.
                if (editable.length() == 0) {
                    imgDel.setVisibility(View.INVISIBLE);
                } else {
                    imgDel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Click wiring for these ids comes from the binding class, which forwards each click here.
     */
    @OnClick({R.id.imgDel, R.id.imgScanBarcode, R.id.tvSearch})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgDel:
                // Clearing fires afterTextChanged, which resets search to an empty string and
                // hides imgDel, but no search is started.
                etSearch.setText("");
                break;
            case R.id.imgScanBarcode:
                if (Build.VERSION.SDK_INT >= 23) {
                    int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
                    if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                        // Asked through the fragment so the result returns to this fragment's
                        // onRequestPermissionsResult with code 10001; the return waits for that
                        // result.
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 10001);
                        return;
                    } else {
                        scanBarcode();
                    }
                } else {//Permission Granted
                    scanBarcode();
                }
                break;
            case R.id.tvSearch:
                mHandler.sendEmptyMessageDelayed(0, 1000L);// 异步搜索
                break;
        }
    }



    /**
     * The callback's context is cast to CaptureActivity, so it must be the scanner screen; the
     * lookup is started before the scanner is closed.
     */
    private void scanBarcode() {
        QrScan.getInstance().launchScan(mContext, new IScanModuleCallBack() {
            @Override
            public void OnReceiveDecodeResult(Context context, String s) {
                CaptureActivity captureActivity = (CaptureActivity) context;
                L.e(s);
                checkHomeOrderByNo(s);
                captureActivity.finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10001:
                // An empty result array is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    scanBarcode();
                } else {
                    // Permission Denied
                    T.showShort(mContext, mContext.getString(R.string.permissions_scan_denied));
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Uri.encode keeps characters such as spaces or & in the scanned code from breaking the query
     * string. The progress dialog is shown in onBefore and dismissed in both onError and
     * onResponse; a null response only dismisses it.
     */
    public void checkHomeOrderByNo(String no){
        String url = "http://orders.example/api/Order/GetHomeOrderByNo?no="+Uri.encode(no);
        L.e(url);
        OkHttp3ClientManager.getAsyn(mContext,url, new OkHttp3MyResultCallback<HomeOrder>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                progress.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e) {
                progress.dismiss();
            }

            @Override
            public void onResponse(HomeOrder response) {
                progress.dismiss();
                if (response != null) {
                    L.e(response.toString());
                    // isScanIn is set to true and the whole HomeOrder is passed as an extra to the
                    // detail screen.
                    intent = new Intent(mContext, FactoryMyHomeOrderDetailActivity.class);
                    intent.putExtra("isScanIn",true);
                    intent.putExtra("HomeOrder",response);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs this fragment. Any
     * message, whatever its what value, sends the current search to both children.
     */
    Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (unCompleteListFragment != null){
                unCompleteListFragment.setSearch(search);
                // Each child adds its own 1000 ms delay, so a search starts about 2 s after the
                // key press: 1000 ms here plus 1000 ms in the child.
                unCompleteListFragment.mHandler.sendEmptyMessageDelayed(0, 1000L);// 异步搜索
            }
            if (completedListFragment != null){
                completedListFragment.setSearch(search);
                completedListFragment.mHandler.sendEmptyMessageDelayed(0, 1000L);// 异步搜索
            }
        }


    };


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null; mHandler messages still pending touch only
        // the child fragments, not these views.
        unbinder.unbind();
    }
}
