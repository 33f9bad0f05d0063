/*
 * Hosts four order-list fragments for store orders in a ViewPager, with a row of radio buttons
 * acting as tabs and one search box above them. The radio group and the pager drive each other:
 * checking a button moves the pager, and swiping checks the matching button and updates
 * currentFragment. Nothing is loaded here. mHandler copies the current search text into all four
 * child fragments through setSearch, and that happens only on the search key or when the box
 * becomes empty. The child fragment instances live as long as this fragment, so they are reused
 * when its view is rebuilt.
 */
package com.fenrofen.clothhallapp.fragment.store;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.fenrofen.clothhallapp.activity.store.StoreOrderMainActivity;
import com.fenrofen.clothhallapp.adapter.MyViewPagerAdapter;
import com.fenrofen.clothhallapp.fragment.store.order.StoreCompletedHomeOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.order.StoreOtherHomeOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.order.StoreUnPayHomeOrderListFragment;
import com.fenrofen.clothhallapp.fragment.store.order.StoreUnReceiveHomeOrderListFragment;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.view.MyProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StoreMyHomeOrderListFragment extends Fragment implements View.OnClickListener {

    StoreOrderMainActivity mActivity;
    Context mContext;
    Unbinder unbinder;
    View view;
    Intent intent;
    User user;

    @BindView(R.id.imgScanBarcode)
    ImageView imgScanBarcode;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.imgDel)
    ImageView imgDel;

    Gson gson = new Gson();
    MyProgressDialog progress;

    private InputMethodManager imm;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.radioUnPay)
    RadioButton radioUnPay;
    @BindView(R.id.radioUnReceive)
    RadioButton radioUnReceive;
    @BindView(R.id.radioCompleted)
    RadioButton radioCompleted;
    @BindView(R.id.radioOther)
    RadioButton radioOther;

    /**
     * Latest text in etSearch. It is updated on every edit but reaches the pages only when
     * mHandler runs.
     */
    String search = "";
    MyViewPagerAdapter myAdaper;
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    /**
     * Page now shown. It is set directly at start and afterwards only by onPageSelected.
     */
    Fragment currentFragment;

    /**
     * Pager order is set in initView as unPay 0, unReceive 1, completed 2, other 3, and both
     * switch statements depend on these positions.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * The four pages are created along with this fragment rather than with each view, so every
     * onCreateView reuses the same instances. unPayHomeOrderListFragment is public, unlike the
     * other three.
     */
    public StoreUnPayHomeOrderListFragment unPayHomeOrderListFragment = new StoreUnPayHomeOrderListFragment();
    StoreUnReceiveHomeOrderListFragment unReceiveHomeOrderListFragment = new StoreUnReceiveHomeOrderListFragment();
    StoreCompletedHomeOrderListFragment completedHomeOrderListFragment = new StoreCompletedHomeOrderListFragment();
    StoreOtherHomeOrderListFragment otherHomeOrderListFragment = new StoreOtherHomeOrderListFragment();

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting here means any host other than StoreOrderMainActivity fails with
        // ClassCastException.
        mActivity = (StoreOrderMainActivity)context;
        mContext = context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            mContext = mActivity;
            this.mActivity = (StoreOrderMainActivity)mActivity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_store_my_home_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        imm = (InputMethodManager) mContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        progress = MyProgressDialog.createDialog(mContext);
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>() {}.getType());
        initView();
        return view;
    }

    private void initView(){

        // Cleared first because initView runs on every onCreateView while this list outlives the
        // view; without it the list would grow by four each time.
        fragments.clear();
        fragments.add(unPayHomeOrderListFragment);
        fragments.add(unReceiveHomeOrderListFragment);
        fragments.add(completedHomeOrderListFragment);
        fragments.add(otherHomeOrderListFragment);

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        myAdaper = new MyViewPagerAdapter(getChildFragmentManager());
        myAdaper.setFragments(fragments);
        myViewPager.setAdapter(myAdaper);
        myViewPager.setCurrentItem(0);

        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Positions follow the order in fragments. Any other position leaves the radio
                // selection and currentFragment unchanged.
                switch (position) {
                    case 0:

                        // Checking the button fires the group listener, which calls setCurrentItem
                        // with the page already shown. The pager ignores that, so the round trip
                        // ends here instead of looping.
                        radioUnPay.setChecked(true);
                        currentFragment = unPayHomeOrderListFragment;
                        break;
                    case 1:
                        radioUnReceive.setChecked(true);
                        currentFragment = unReceiveHomeOrderListFragment;
                        break;
                    case 2:
                        radioCompleted.setChecked(true);
                        currentFragment = completedHomeOrderListFragment;
                        break;
                    case 3:
                        radioOther.setChecked(true);
                        currentFragment = otherHomeOrderListFragment;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button id to its pager index, the reverse of the switch in
                // onPageSelected.
                switch (checkedId) {
                    case R.id.radioUnPay:
                        myViewPager.setCurrentItem(0);
                        break;
                    case R.id.radioUnReceive:
                        myViewPager.setCurrentItem(1);
                        break;
                    case R.id.radioCompleted:
                        myViewPager.setCurrentItem(2);
                        break;
                    case R.id.radioOther:
                        myViewPager.setCurrentItem(3);
                        break;
                    default:
                        break;
                }
            }

        });

        // Runs after the group listener is set, so it also calls setCurrentItem(0), which the
        // pager ignores. currentFragment is set by hand because the pager doesn't report its first
        // page through onPageSelected.
        radioUnPay.setChecked(true);
        currentFragment = unPayHomeOrderListFragment;

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action or a hardware Enter pushes the text to the pages;
                // event is null for plain IME actions.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // do search
                    imm.hideSoftInputFromWindow(view.getWindowToken(),0); //强制隐藏键盘
                    mHandler.sendEmptyMessage(0);
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {}

            @Override
            public void afterTextChanged(Editable s) {

                // Only emptying the box sends the text at once; other edits wait for the search
                // key, unlike the engineering list, which reloads on every keystroke.
                search = etSearch.getText().toString();
                if(s.length() == 0){
                    imgDel.setVisibility(View.INVISIBLE);
                    mHandler.sendEmptyMessage(0);
                }else{
                    imgDel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.imgDel})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imgDel:
                // Goes through the text watcher, which hides imgDel and sends the empty search to
                // all four pages.
                etSearch.setText("");
                break;
        }
    }


    /**
     * Any message sends the same search text to all four pages, not just currentFragment, so every
     * page holds the same filter.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(unPayHomeOrderListFragment != null){
                unPayHomeOrderListFragment.setSearch(search);
            }
            if(unReceiveHomeOrderListFragment != null){
                unReceiveHomeOrderListFragment.setSearch(search);
            }
            if(completedHomeOrderListFragment != null){
                completedHomeOrderListFragment.setSearch(search);
            }
            if(otherHomeOrderListFragment != null){
                otherHomeOrderListFragment.setSearch(search);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The child fragments and their search text stay, because
        // they belong to this fragment instance.
        unbinder.unbind();
    }
}
