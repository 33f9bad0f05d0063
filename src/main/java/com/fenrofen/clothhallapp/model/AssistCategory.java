/*
 * A named accessory category with an id and the list of its products; products has only a getter
 * and stays null unless something such as deserialisation fills it.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;
import java.util.List;

//辅料分类
public class AssistCategory implements Serializable {
    private int id;
    private String name;
    private List<AssistProduct> products;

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

    public List<AssistProduct> getProducts() {
        return products;
    }
}
