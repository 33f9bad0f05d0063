/*
 * Hosts two child list pages, uncompleted and completed engineering orders, in a ViewPager kept in
 * step with a two-button radio group, and a search box above them. Typing only stores the text in
 * search and toggles the clear icon. The keyboard search action, Enter, or a tap on the search
 * text posts a delayed message to mHandler, which passes the stored text to both pages and starts
 * each page's own delayed handler. Views are bound in onCreateView and released in onDestroyView.
 * The host must be a FactoryMainActivity, or the cast in onAttach throws.
 */
package com.fenrofen.clothhallapp.fragment.factory;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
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
import com.fenrofen.clothhallapp.activity.factory.FactoryMainActivity;
import com.fenrofen.clothhallapp.adapter.MyViewPagerAdapter;
import com.fenrofen.clothhallapp.fragment.factory.enginnerorder.FactoryEnginnerMainOrderCompletedListFragment;
import com.fenrofen.clothhallapp.fragment.factory.enginnerorder.FactoryEnginnerMainOrderUnCompleteListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 加工商工程单：未完成 / 已完成两页（同 FactoryHomeOrderListFragment 的家居单），
 * 搜索框的内容交给两页；工程单的扫码在 FactoryEnginnerChildOrderListActivity 里。
 */
public class FactoryEnginnerOrderListFragment extends Fragment implements View.OnClickListener {
    View view;
    Unbinder unbinder;
    FactoryMainActivity mActivity;
    Context mContext;
    MyViewPagerAdapter myAdaper;
    @BindView(R.id.myViewPager)ViewPager myViewPager;
    @BindView(R.id.radioGroup)RadioGroup radioGroup;
    @BindView(R.id.radioUnComplete)RadioButton radioUnComplete;
    @BindView(R.id.radioCompleted)RadioButton radioCompleted;
    @BindView(R.id.imgDel)ImageView imgDel;
    @BindView(R.id.tvSearch)TextView tvSearch;
    @BindView(R.id.etSearch)EditText etSearch;

    private InputMethodManager imm;

    private String search = "";

    /**
     * Both pages are created once per fragment instance and reused each time the view is rebuilt;
     * mHandler works on these same objects.
     */
    FactoryEnginnerMainOrderUnCompleteListFragment unCompleteListFragment = new FactoryEnginnerMainOrderUnCompleteListFragment();
    FactoryEnginnerMainOrderCompletedListFragment completedListFragment = new FactoryEnginnerMainOrderCompletedListFragment();
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Stores the host both as Context and as FactoryMainActivity; the cast throws
     * ClassCastException when the host is any other activity.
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
        super.onAttach(context);
        // Below API 23 the same two fields are set here as well.
        if (Build.VERSION.SDK_INT < 23){
            mContext = context;
            mActivity = (FactoryMainActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container,savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_factory_enginner_order_list, container, false);
        // Must run before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        imm = (InputMethodManager) mContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
        return view;
    }

    private void initView() {
        // Cleared first because initView runs on every view creation and would otherwise add the
        // two pages again.
        fragments.clear();
        // Index 0 is the uncompleted page and index 1 the completed one; the page and radio
        // listeners below rely on this order.
        fragments.add(unCompleteListFragment);
        fragments.add(completedListFragment);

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
                // A swipe checks the matching radio button; that fires the radio listener, which
                // then asks for the page that is already shown.
                switch (position) {
                    case 0:
                        radioUnComplete.setChecked(true);
                        break;
                    case 1:
                        radioCompleted.setChecked(true);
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
                // A check change moves the pager to the page for that button; any other id is
                // ignored.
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
        radioUnComplete.setChecked(true);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Handles the keyboard's search action and a hardware Enter key; event can be null
                // for editor actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 隐藏键盘
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // The search runs one second later through mHandler; each trigger posts its
                    // own message, so two quick triggers lead to two searches.
                    mHandler.sendEmptyMessageDelayed(0, 1000L);// 异步搜索
                    return true;
                }
                // Other actions return false so the default editor handling still applies.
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
                // The clear icon shows only while the box has text.
                if (editable.length() == 0) {
                    imgDel.setVisibility(View.INVISIBLE);
                } else {
                    imgDel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.imgDel, R.id.tvSearch})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imgDel:
                // Emptying the box runs afterTextChanged, which sets search to an empty string and
                // hides this icon, but starts no search.
                etSearch.setText("");
                break;
            case R.id.tvSearch:
                mHandler.sendEmptyMessageDelayed(0, 1000L);// 异步搜索
                break;
        }
    }

    /**
     * 把搜索内容交给两页，各自一秒后重新加载
     */
    Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Adding the trigger's own one-second delay, each page's handler fires about two
            // seconds after the search key or search text is used.
            if (unCompleteListFragment != null){
                unCompleteListFragment.setSearch(search);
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
        // Clears the bound view fields; a message still pending on mHandler afterwards uses only
        // the page fragments and search, not these views.
        unbinder.unbind();
    }
}
