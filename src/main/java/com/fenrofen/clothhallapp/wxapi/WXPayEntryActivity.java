/*
 * Receives the WeChat SDK's payment result. The API object built in onCreate parses the incoming
 * intent and calls back onResp, which posts the response on the default EventBus and then finishes
 * the activity.
 */
package com.fenrofen.clothhallapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调（SDK 约定的 <包名>.wxapi.WXPayEntryActivity）：
 * 把 BaseResp 发到 EventBus，由 StoreUnPayHomeOrderListFragment / StoreUnPayEnginnerOrderListFragment 处理，然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    //同 StoreUnPayHomeOrderListFragment 的 APP_ID（工程单页面写作 "YOUR_WECHAT_APP_ID"，都是占位）
    private static final String APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent when the activity is reused
        // rather than recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // If no registered subscriber accepts a BaseResp, no handler runs, and the activity still
        // closes.
        EventBus.getDefault().post(resp);
        finish();
    }
}
