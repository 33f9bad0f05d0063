/*
 * Pairs a set of status names, held as string constants, with a small record of id, name, order
 * index and creation time. The constants are static and shared by all instances, so they are never
 * part of an instance's serialized form or its toString.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

//上挂订单状态
public class OrderStatus implements Serializable{
    /**
     * These are compile-time constants, so their values are copied into calling classes and every
     * caller must be recompiled after one changes. Compare a name against them with equals, not
     * ==.
     */
    public static final String BAO_CE_BIAN = "包侧边";
    public static final String BAO_DI_BIAN = "包底边";
    public static final String CAI_JIAN = "裁剪";
    public static final String BAN_YUN_TANG = "半熨烫";
    public static final String YUN_TANG = "熨烫";
    public static final String DAKONG_DAZHE = "打孔/打褶";
    public static final String PIN_JIE = "拼接";
    public static final String YAN_BU = "验布";
    public static final String SHANG_DAI = "上带";
    public static final String JIYI_DINGXING = "记忆定型";
    public static final String DING_GAO = "定高";
    public static final String JIAN_YAN = "检验";
    public static final String DAI_ZHI_FU = "待支付";
    public static final String DAI_SHEN_HE = "待审核";
    public static final String SONG_HUO = "送货";
    public static final String QU_HUO = "取货";
    public static final String FANXIU_QUHUO = "返修取货";
    public static final String COMPLETED = "已完成";
    public static final String DAI_SHOU_HUO = "待收货";
    public static final String WEIXIUZHONG = "维修中";
    public static final String DAIQUEREN = "待确认";
    private int id;//ID
    /**
     * Nothing here ties name to one of the constants, so any string may be set.
     */
    private String name;//状态名称
    /**
     * An int with no range check that defaults to 0, like id.
     */
    private int orderIndex;
    private String dateCreated;//创建时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    @Override
    public String toString() {
        return "OrderStatus{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", orderIndex=" + orderIndex +
                ", dateCreated='" + dateCreated + '\'' +
                '}';
    }
}
