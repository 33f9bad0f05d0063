/*
 * A factory work station with only an id and a name, both settable.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

//工序(工位)
public class FactoryStation implements Serializable {
    private int id;
    private String name;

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
}
