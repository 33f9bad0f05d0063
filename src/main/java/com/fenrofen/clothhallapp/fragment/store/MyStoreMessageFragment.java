/*
 * Shows the store account's "my" page: once the layout is inflated and bound, it reads the saved
 * User from shared preferences, fills in the title and app version, and shows the clerk-management
 * row only to admin users. Taps on the five menu rows reach onClick through the binding object,
 * which opens one store screen per row or, for logout, asks for confirmation, clears the saved
 * login keys and returns to the welcome screen. The host must be a StoreMainActivity, since both
 * attach callbacks cast to it and logout finishes it.
 */
package com.fenrofen.clothhallapp.fragment.store;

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
import com.fenrofen.clothhallapp.activity.store.OrderTemplateActivity;
import com.fenrofen.clothhallapp.activity.store.StoreClerksManageActivity;
import com.fenrofen.clothhallapp.activity.store.StoreMainActivity;
import com.fenrofen.clothhallapp.activity.store.StoreOrderMainActivity;
import com.fenrofen.clothhallapp.activity.store.StorePasswordUpdateActivity;
import com.fenrofen.clothhallapp.model.User;
import com.fenrofen.clothhallapp.util.SPUtils;
import com.fenrofen.clothhallapp.util.Utils;
import com.fenrofen.clothhallapp.view.DialogPublic;
import com.google.gson.reflect.TypeToken;

public class MyStoreMessageFragment extends Fragment implements View.OnClickListener{
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btnPublic)
    Button btnPublic;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.layoutStoreClerkManage)
    LinearLayout layoutStoreClerkManage;
    @BindView(R.id.layoutPasswordUpdate)
    LinearLayout layoutPasswordUpdate;
    @BindView(R.id.layoutMyOrder)
    LinearLayout layoutMyOrder;
    @BindView(R.id.layoutOrderTemplate)
    LinearLayout layoutOrderTemplate;
    @BindView(R.id.layoutLogout)
    LinearLayout layoutLogout;
    @BindView(R.id.tvVersionName)
    TextView tvVersionName;

    /**
     * Host activity and context are captured in onAttach and stay null until then, so onCreateView
     * and the click handlers depend on attach having run first.
     */
    StoreMainActivity mActivity;
    Context mContext;
    View view;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which nulls every bound view
     * field.
     */
    Unbinder unbinder;

    User user;
    Intent intent;

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is added to any other activity;
        // @TargetApi(23) only marks this overload for lint and does not stop it from running.
        mActivity = (StoreMainActivity) context;
        mContext = context;
    }
    //这个方法是当系统版本号低于23时执行这个方法。
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above the fields are left to the Context overload, so they are assigned in
        // one place there.
        if (Build.VERSION.SDK_INT < 23) {
            mContext = activity;
            mActivity = (StoreMainActivity) activity;
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_my_store_message,container,false);
        unbinder = ButterKnife.bind(this,view);
        // Reads the stored "UserSp" entry back as a User through Gson's TypeToken; the logout
        // branch overwrites this same key with an empty string.
        user = (User) SPUtils.get(mContext, "UserSp", new TypeToken<User>(){}.getType());
        initView();
        return view;
    }
    private void initView() {
        btnBack.setVisibility(View.GONE);
        tvTitle.setText("我的");

        PackageInfo packageInfo = Utils.getVersion(mContext);
        // Falls back to an empty label when no PackageInfo comes back, so a failed version lookup
        // leaves the row blank instead of throwing.
        tvVersionName.setText(packageInfo != null ? packageInfo.versionName : "");

        // Non-admins get the row as GONE, so its click branch cannot be reached for them.
        if (user.isAdmin()){
            layoutStoreClerkManage.setVisibility(View.VISIBLE);
        } else {
            layoutStoreClerkManage.setVisibility(View.GONE);
        }
    }
    @Override
    @OnClick({R.id.layoutStoreClerkManage, R.id.layoutPasswordUpdate, R.id.layoutMyOrder,
            R.id.layoutOrderTemplate, R.id.layoutLogout})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.layoutStoreClerkManage:
                intent = new Intent(mContext, StoreClerksManageActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutPasswordUpdate:
                intent = new Intent(mContext, StorePasswordUpdateActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutMyOrder:
                intent = new Intent(mContext, StoreOrderMainActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutOrderTemplate:
                intent = new Intent(mContext, OrderTemplateActivity.class);
                startActivity(intent);
                break;
            case R.id.layoutLogout:
                // The dialog is only displayed by the show call at the end of this branch, after
                // both button listeners are attached.
                final DialogPublic dialogPublic = DialogPublic.showDialog(mContext, "确定要退出该账号吗？",false);
                // The negative button performs the logout: it clears the four login keys, starts
                // the welcome screen from the host and finishes the host so Back cannot return to
                // the store pages.
                dialogPublic.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                        SPUtils.put(mContext, "UserSp","");
                        SPUtils.put(mContext, "UserName","");
                        SPUtils.put(mContext, "UserPassword","");
                        SPUtils.put(mContext, "UserSpRole", "");
                        intent = new Intent(mContext, WelcomeActivity.class);
                        mActivity.startActivity(intent);
                        mActivity.finish();
                    }
                });
                dialogPublic.setCancleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogPublic.dismiss();
                    }
                });
                dialogPublic.show();
               break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
