/*
 * Plain holder for the reply to a payment order creation request: status codes, messages, app and
 * merchant ids, a nonce string and the prepay id. Every field is a String with a matching getter
 * and setter, and no value is checked or converted here. The snake_case names are used as they
 * are, so any name-based mapper expects keys spelled exactly the same way. Unlike most of the
 * other models it is not Serializable, so it cannot be passed through Intent extras as
 * Serializable.
 */
package com.fenrofen.clothhallapp.model;

//微信统一下单返回
public class ResponseWenXin {
    /**
     * The codes stay plain strings; callers compare them themselves.
     */
    private String return_code;
    private String return_msg;
    private String result_code;
    private String err_code_des;
    private String appid;
    private String mch_id;
    private String nonce_str;
    private String prepay_id;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getErr_code_des() {
        return err_code_des;
    }

    public void setErr_code_des(String err_code_des) {
        this.err_code_des = err_code_des;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }
}
