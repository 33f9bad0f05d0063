/*
 * Top-level order screen: a ViewPager with two pages, home orders (FactoryHomeOrderListFragment)
 * and FactoryEnginnerOrderListFragment, kept in step with a two-button RadioGroup. A swipe checks
 * the matching button, and a checked button moves the pager, with currentFragment tracking the
 * page shown. Views are bound in onCreateView, set up in initView and released in onDestroyView.
 */
package com.fenrofen.clothhallapp.fragment.factory;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.factory.FactoryMainActivity;
import com.fenrofen.clothhallapp.adapter.MyViewPagerAdapter;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class FactoryOrderListFragment extends Fragment {
    View view;
    Unbinder unbinder;
    FactoryMainActivity mActivity;
    Context mContext;
    User user;
    MyViewPagerAdapter myAdaper;
    @BindView(R.id.myViewPager)ViewPager myViewPager;
    @BindView(R.id.radioHomeOrder)RadioButton radioHomeOrder;
    @BindView(R.id.radioEnginnerOrder)RadioButton radioEnginnerOrder;
    @BindView(R.id.radioGroup)RadioGroup radioGroup;

    Fragment currentFragment;

    /**
     * Both pages are created once with this fragment and reused when its view is rebuilt; their
     * order in fragments gives indexes 0 and 1.
     */
    FactoryHomeOrderListFragment homeOrderListFragment = new FactoryHomeOrderListFragment();
    FactoryEnginnerOrderListFragment enginnerOrderListFragment = new FactoryEnginnerOrderListFragment();
    List<Fragment> fragments = new ArrayList<>();

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host to FactoryMainActivity, so any other host throws ClassCastException.
        mActivity = (FactoryMainActivity)context;
        mContext = context;
    }

    /** Deprecated in API 23 */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Only below API 23, since from 23 on onAttach(Context) already sets the same fields.
        if (Build.VERSION.SDK_INT < 23){
            mContext = context;
            mActivity = (FactoryMainActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container,savedInstanceState);
        view = inflater.inflate(R.layout.fragment_factory_order_main, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Loads the saved User from shared preferences under "UserSp".
        user = (User)SPUtils.get(mContext,"UserSp", new TypeToken<User>() {}.getType());

        initView();
        return view;
    }

    private void initView() {
        // Cleared so a rebuilt view does not add the two pages again.
        fragments.clear();
        fragments.add(homeOrderListFragment);
        fragments.add(enginnerOrderListFragment);

        // The child fragment manager nests the pages; the home order page nests its own two lists
        // in turn, giving two levels.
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
                // setChecked fires the radio listener, whose setCurrentItem targets the page
                // already shown, so the two listeners do not loop.
                switch (position) {
                    case 0:
                        radioHomeOrder.setChecked(true);
                        currentFragment = homeOrderListFragment;
                        break;
                    case 1:
                        radioEnginnerOrder.setChecked(true);
                        currentFragment = enginnerOrderListFragment;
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
                // Any other id leaves the page unchanged.
                switch (radioButtonId){
                    case R.id.radioHomeOrder:
                        myViewPager.setCurrentItem(0);
                        break;
                    case R.id.radioEnginnerOrder:
                        myViewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        // Done after the listeners are set, so the button and page 0 agree from the start.
        radioHomeOrder.setChecked(true);
        currentFragment = homeOrderListFragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are null after this until the next onCreateView.
        unbinder.unbind();
    }
}
