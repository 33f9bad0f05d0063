/*
 * Serializable order handling record that exposes only its content text and has no setter.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

//订单处理记录
public class OrderRecord implements Serializable {
    private String handleContent;

    public String getHandleContent() {
        return handleContent;
    }
}
