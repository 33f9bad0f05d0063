/*
 * Pulls the known fields of a unified-order XML reply into one ResponseWenXin by walking the
 * parser events and matching start-tag names.
 */
package com.fenrofen.clothhallapp.xml;

import android.util.Xml;

import com.fenrofen.clothhallapp.model.ResponseWenXin;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

//解析微信统一下单返回的xml
public class WenXinPullParser {

    /**
     * 解析出错时返回已读到的内容(不返回null)
     */
    public ResponseWenXin parseXML(String xml) {
        ResponseWenXin response = new ResponseWenXin();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            // Only start tags are examined. Unknown names, including the root element, are passed
            // over, and a name that appears twice keeps the text from its last occurrence.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("return_code".equals(name)) {
                        // nextText() reads the element's text and leaves the parser on the
                        // element's end tag, so the next() below moves past it.
                        response.setReturn_code(parser.nextText());
                    } else if ("return_msg".equals(name)) {
                        response.setReturn_msg(parser.nextText());
                    } else if ("result_code".equals(name)) {
                        response.setResult_code(parser.nextText());
                    } else if ("err_code_des".equals(name)) {
                        response.setErr_code_des(parser.nextText());
                    } else if ("appid".equals(name)) {
                        response.setAppid(parser.nextText());
                    } else if ("mch_id".equals(name)) {
                        response.setMch_id(parser.nextText());
                    } else if ("nonce_str".equals(name)) {
                        response.setNonce_str(parser.nextText());
                    } else if ("prepay_id".equals(name)) {
                        response.setPrepay_id(parser.nextText());
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // Any failure, such as a null xml rejected by the StringReader constructor or
            // malformed markup, is only logged. Fields read before the failure stay set, and the
            // rest stay as a new ResponseWenXin leaves them.
            e.printStackTrace();
        }
        return response;
    }
}
