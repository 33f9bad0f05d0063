/*
 * Shows two fragments in a swipeable pager and keeps a two-button radio bar in step with it. It
 * also turns the back key into a press-twice-to-exit gesture. Swiping checks the matching radio
 * button, and checking a button moves the pager, so either control drives the other. A static flag
 * and a delayed handler message give a two-second window in which a second back press ends the
 * app.
 */
package com.fenrofen.clothhallapp.activity.factory;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.adapter.MyViewPagerAdapter;
import com.fenrofen.clothhallapp.fragment.factory.FactoryOrderListFragment;
import com.fenrofen.clothhallapp.fragment.factory.MyFactoryMessageFragment;

import java.util.ArrayList;
import java.util.List;

public class FactoryMainActivity extends AppCompatActivity {
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    @BindView(R.id.radioNewOrder)
    RadioButton radioNewOrder;
    @BindView(R.id.radioMy)
    RadioButton radioMy;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    Context mContext;

    FactoryOrderListFragment factoryOrderListFragment = new FactoryOrderListFragment();
    MyFactoryMessageFragment myFactoryMessageFragment = new MyFactoryMessageFragment();


    MyViewPagerAdapter myAdaper;
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_main);
        // Binding must come before initView, because initView dereferences the pager and radio
        // fields.
        ButterKnife.bind(this);

        mContext = this;

        initView();

    }

    private void initView()
    {
        // The order of insertion fixes the page indices: the order list is page 0 and the message
        // fragment is page 1, which matches both switch statements.
        fragments.add(factoryOrderListFragment);
        fragments.add(myFactoryMessageFragment);

        myAdaper = new MyViewPagerAdapter(getSupportFragmentManager());
        myAdaper.setFragments(fragments);
        myViewPager.setAdapter(myAdaper);
        myViewPager.setCurrentItem(0);
        // With only two pages, a limit of 2 keeps both fragments alive instead of destroying the
        // one swiped away from.
        myViewPager.setOffscreenPageLimit(2);
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button that is already checked fires no group listener, so a swipe
                // cannot bounce back through the radio handler.
                switch (position)
                {
                    case 0:
                        radioNewOrder.setChecked(true);
                        break;
                    case 1:
                        radioMy.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i)
                {
                    case R.id.radioMy:myViewPager.setCurrentItem(1);break;
                    case R.id.radioNewOrder:myViewPager.setCurrentItem(0);break;
                }
            }
        });
        // This fires the group listener once, which selects page 0, so the bar and the pager start
        // in agreement.
        radioNewOrder.setChecked(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 accepts only the first event of a held key, so holding back cannot
        // count as the second press.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Its only job is to clear isExit when the delayed message arrives. Because isExit is static,
     * the flag is shared by every instance of this activity.
     */
    Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }

    };

    private static boolean isExit = false;
    private void exit()
    {
        // Example: presses at 0 ms and 1500 ms exit the app. Presses at 0 ms and 2500 ms only show
        // the toast twice, because the message at 2000 ms clears the flag in between.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_LONG).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

}
