// A plain stand-in: WeChat pay is a billing service, so the WeChat OpenSDK is replaced by a
// stand-in that never pays (see openapi.WXAPIFactory). The answer delivered to
// IWXAPIEventHandler.onResp.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
}
