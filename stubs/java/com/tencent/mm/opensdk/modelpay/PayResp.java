// A plain stand-in: WeChat pay is a billing service, so the WeChat OpenSDK is replaced by a
// stand-in that never pays (see openapi.WXAPIFactory). The answer to a PayReq.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
