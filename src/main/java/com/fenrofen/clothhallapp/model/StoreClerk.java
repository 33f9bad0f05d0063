/*
 * Serializable store clerk record: id, display name, login user name and password, phone, job
 * title, the owning store's id and a creation date kept as a string.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

//店员
public class StoreClerk implements Serializable {
    private int id;
    private String name;
    /**
     * Only a setter exists, so the value leaves the object only when the whole instance is
     * serialized.
     */
    private String userName;
    private String password;
    private String phone;
    private String title;
    private int storeId;
    /**
     * Stored as received; no date format is checked or converted, and like userName it has no
     * getter.
     */
    private String dateCreated;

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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }
}
