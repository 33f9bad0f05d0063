/*
 * Serializable price entry for a store: id, item name, alias, category and a money amount held as
 * a double. Alias and category have getters only, so nothing in this class sets them.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

//店铺价格
public class Price implements Serializable {
    private int id;
    private String name;
    private String aliasName;
    private String categoryName;
    private double money;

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

    public String getAliasName() {
        return aliasName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
