/*
 * Serializable order template with an id, a name, the id of the order it was built from and a
 * selection flag for lists. DialogOrderTemlateEdit fills one to send to the server and posts it on
 * success.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

//下单模板
public class OrderTemplate implements Serializable {
    private int id;
    private String name;
    private int homeOrderId;
    /**
     * Read through isChoose() and written through setChoose(); it defaults to false.
     */
    private boolean isChoose;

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

    public int getHomeOrderId() {
        return homeOrderId;
    }

    public void setHomeOrderId(int homeOrderId) {
        this.homeOrderId = homeOrderId;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        this.isChoose = choose;
    }
}
