/*
 * Builds the factory user's account page inside FactoryMainActivity. After onAttach captures the
 * host, onCreateView inflates the layout, binds the views through ButterKnife, loads the saved
 * User from SPUtils and calls initView to fill in the title, app version and station row. Taps on
 * the password, completed-meter and logout rows reach onClick, which opens the matching activity
 * or, for logout, asks for confirmation, clears the stored login keys and returns to
 * WelcomeActivity. The unbinder created in onCreateView is released in onDestroyView, so the bound
 * views are usable only between those two calls.
 */
package com.fenrofen.clothhallapp.fragment.factory;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.WelcomeActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryCompletedMeterCountActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryMainActivity;
import com.fenrofen.clothhallapp.activity.factory.FactoryPasswordUpdateActivity;
import com.fenrofen.clothhallapp.application.MyApplication;
import com.fenrofen.clothhallapp.model.FactoryStation;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.google.gson.reflect.TypeToken;

public class MyFactoryMessageFragment extends Fragment implements View.OnClickListener{

    Context mContext;
    FactoryMainActivity mActivity;
    View view;
    Unbinder unbinder;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.layoutPasswordUpdate)
    LinearLayout layoutPasswordUpdate;
    @BindView(R.id.layoutLogout)
    LinearLayout layoutLogout;
    @BindView(R.id.layoutMyStation)
    LinearLayout layoutMyStation;
    @BindView(R.id.tvMyStation)
    TextView tvMyStation;
    @BindView(R.id.tvVersionName)
    TextView tvVersionName;
    @BindView(R.id.layoutCompletedMeter)
    LinearLayout layoutCompletedMeter;
    /**
     * Read from the "UserSp" preference in onCreateView; initView needs its station id.
     */
    User user;

    /**
     * Shared by every branch of onClick and by the logout listener; each one overwrites it before
     * starting an activity.
     */
    Intent intent;
    /**
     * The cast means this fragment may only be hosted by FactoryMainActivity; any other host makes
     * attach throw a ClassCastException.
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity=(FactoryMainActivity)context;
        mContext=context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Sets the fields here only below API 23; from API 23 on, the onAttach(Context) overload
        // above sets them.
        if (Build.VERSION.SDK_INT < 23){
            mContext=activity;
            mActivity=(FactoryMainActivity)activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view=inflater.inflate(R.layout.fragment_my_factory_message,container,false);
        // Binding must come before initView, which writes to the bound views, and the returned
        // Unbinder is kept for onDestroyView.
        unbinder=ButterKnife.bind(this,view);
        // Loaded before initView because the station lookup reads user.getStationId().
        user=(User)SPUtils.get(mContext,"UserSp",new TypeToken<User>(){}.getType());
        initView();
        return view;
    }

    private void initView(){
        btnBack.setVisibility(View.GONE);
        tvTitle.setText("我的");
        PackageInfo pi= Utils.getVersion(mContext);
        // Shows an empty label when Utils.getVersion returns null.
        tvVersionName.setText(pi!=null?pi.versionName:"");
       // Looks up the user's station among the stations held by MyApplication; a match shows the
       // row with the station's name, and no match hides the row completely.
       FactoryStation station = Utils.findCurretnStation(MyApplication.getInstance().getFactoryStations(),user.getStationId());
       if(station!=null){
           layoutMyStation.setVisibility(View.VISIBLE);
           tvMyStation.setText(station.getName());
       }else{
           layoutMyStation.setVisibility(View.GONE);
       }
    }
    @Override
    @OnClick({R.id.layoutPasswordUpdate,R.id.layoutLogout,R.id.layoutCompletedMeter})
    public void onClick(View view) {
        // Only the three ids listed in @OnClick reach this method through the ButterKnife
        // listeners; any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.layoutPasswordUpdate:
                intent = new Intent(mContext,FactoryPasswordUpdateActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutCompletedMeter:
                intent = new Intent(mContext,FactoryCompletedMeterCountActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutLogout:
                // Logout does not happen at once: the dialog is shown first, and stored data is
                // cleared only from the listener set below.
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "确定要退出该账号吗？", false);
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                        // Each saved login key is overwritten with an empty string.
                        SPUtils.put(mContext, "UserSp", "");
                        SPUtils.put(mContext, "UserName", "");
                        SPUtils.put(mContext, "UserPassword", "");
                        SPUtils.put(mContext, "UserSpRole", "");
                        intent=new Intent(mContext,WelcomeActivity.class);
                        // Finishing the host after starting WelcomeActivity means Back does not
                        // return to this screen.
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    }
                });
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This listener only closes the dialog; nothing stored is changed.
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, so they must not be used after this point.
        unbinder.unbind();
    }
}
