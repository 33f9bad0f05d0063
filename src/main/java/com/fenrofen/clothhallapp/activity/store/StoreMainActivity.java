/*
 * Hosts the store home screen: three fragments in a ViewPager, with a radio group at the bottom
 * that stays in step with the pager both ways. Swiping checks the matching radio button, and
 * checking a button moves the pager. Back needs two presses within two seconds to exit. The second
 * press finishes the activity and ends the process, and a static flag plus a delayed Handler
 * message track the two-second window.
 */
package com.fenrofen.clothhallapp.activity.store;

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
import com.fenrofen.clothhallapp.fragment.store.MyStoreMessageFragment;
import com.fenrofen.clothhallapp.fragment.store.StoreClothTypeFragment;
import com.fenrofen.clothhallapp.fragment.store.StoreNewOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class StoreMainActivity extends AppCompatActivity {

    @BindView(R.id.radioNewOrder)
    RadioButton radioNewOrder;
    @BindView(R.id.radioClothType)
    RadioButton radioClothType;
    @BindView(R.id.radioAboutClothHall)
    RadioButton radioAboutClothHall;
    @BindView(R.id.radioMy)
    RadioButton radioMy;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    /**
     * One fragment per page; their order in fragments below fixes the page index each radio button
     * maps to.
     */
    StoreNewOrderFragment storeNewOrderFragment = new StoreNewOrderFragment();
    StoreClothTypeFragment storeClothTypeFragment = new StoreClothTypeFragment();
    MyStoreMessageFragment myStoreMessageFragment = new MyStoreMessageFragment();
    List<Fragment> fragments = new ArrayList<>();
    Context mContext;
    MyViewPagerAdapter myAdaper;
    /**
     * Static, so the flag belongs to the class rather than to one activity instance; it is set by
     * the first back press and cleared by mHandler.
     */
    private static boolean isExit = false;
    /**
     * Any message clears the flag; the message contents are ignored.
     */
    Handler mHandler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            isExit = false;

        }

    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_main);
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    private void initView() {
        // Cleared first so the list holds exactly the three pages, in order 0, 1, 2.
        fragments.clear();
        fragments.add(storeNewOrderFragment);
        fragments.add(storeClothTypeFragment);
        fragments.add(myStoreMessageFragment);
        myAdaper = new MyViewPagerAdapter(getSupportFragmentManager());
        myAdaper.setFragments(fragments);
        myViewPager.setAdapter(myAdaper);
        myViewPager.setCurrentItem(0);
        // A limit of 2 on each side of any page covers all three pages, so none of the fragments
        // is torn down while the user moves between tabs.
        myViewPager.setOffscreenPageLimit(2);
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps page index to its radio button. Checking it fires the group listener, which
                // calls setCurrentItem with the page that is already current, so the cycle stops
                // there. radioAboutClothHall has no page and is never checked here.
                switch (position) {
                    case 0:
                        radioNewOrder.setChecked(true);
                        break;
                    case 1:
                        radioClothType.setChecked(true);
                        break;
                    case 2:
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
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps radio id back to page index; checking radioAboutClothHall matches no case
                // and leaves the page unchanged.
                switch (checkedId) {
                    case R.id.radioNewOrder:
                        myViewPager.setCurrentItem(0);
                        break;
                    case R.id.radioClothType:
                        myViewPager.setCurrentItem(1);
                        break;
                    case R.id.radioMy:
                        myViewPager.setCurrentItem(2);
                        break;
                }
            }
        });
        // Starts with the first tab checked, matching page 0 set above.
        radioNewOrder.setChecked(true);
    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first down event of a back press is handled here; auto-repeats from holding the
        // key go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {

            exit();

            return true;

        }

        return super.onKeyDown(keyCode, event);

    }

    private void exit() {

        // Example: a press at 0 s sets the flag, shows the toast and schedules the reset for 2000
        // ms; a second press at 1.5 s exits, while one at 2.5 s just shows the toast again.
        if (!isExit) {

            isExit = true;

            Toast.makeText(getApplicationContext(), "再按一次退出程序",

                    Toast.LENGTH_LONG).show();

            // 利用handler延迟发送更改状态信息

            mHandler.sendEmptyMessageDelayed(0, 2000);

        } else {

            finish();

            // After finish(), this ends the whole process, so nothing else in the app keeps
            // running.
            System.exit(0);

        }

    }

}
