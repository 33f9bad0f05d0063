/*
 * Lets the user choose between the factory and store login screens. Each button starts its own
 * login activity and then finishes this one.
 */
package com.fenrofen.clothhallapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.clothhallapp.R;
import com.fenrofen.clothhallapp.activity.factory.FactoryLoginActivity;
import com.fenrofen.clothhallapp.activity.store.StoreLoginActivity;

//选择登录端：加工商 / 店铺（WelcomeActivity 在未保存角色时打开）
public class ModuleActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btnFactory)
    Button btnFactory;
    @BindView(R.id.btnStore)
    Button btnStore;

    Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module);
        ButterKnife.bind(this);
        mContext = this;
    }

    @OnClick({R.id.btnFactory, R.id.btnStore})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnFactory:
                startActivity(new Intent(mContext, FactoryLoginActivity.class));
                // Finishing here means pressing Back on the login screen does not return to this
                // chooser; clicks from any other id fall through and do nothing.
                finish();
                break;
            case R.id.btnStore:
                startActivity(new Intent(mContext, StoreLoginActivity.class));
                finish();
                break;
        }
    }
}
