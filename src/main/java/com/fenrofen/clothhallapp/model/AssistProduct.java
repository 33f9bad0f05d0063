/*
 * A single accessory product: id, name, a price held as text, and thumbnail and large image paths,
 * the two image paths having only getters.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

//辅料产品
public class AssistProduct implements Serializable {
    private int id;
    private String name;
    /**
     * Price kept as a String, so callers parse it before doing arithmetic.
     */
    private String money;
    private String thumbPic;
    private String bigPic;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getThumbPic() {
        return thumbPic;
    }

    public String getBigPic() {
        return bigPic;
    }
}
