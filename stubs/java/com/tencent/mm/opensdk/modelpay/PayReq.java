// A plain stand-in: WeChat pay is a billing service, so the WeChat OpenSDK is replaced by a
// stand-in that never pays (see openapi.WXAPIFactory). The payment request the app fills in.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
