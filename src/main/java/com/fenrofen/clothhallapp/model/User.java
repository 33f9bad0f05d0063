/*
 * Serializable logged-in user record holding the id, the password, an admin flag and the station
 * and store ids tied to the account.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

//登录用户(加工商或店铺)
public class User implements Serializable {
    private int id;
    private String password;
    /**
     * Only a setter exists, so this value is read only when the whole object is serialized.
     */
    private String oldPassword;
    /**
     * isAdmin, stationId and storeId have getters but no setters, so only field-level population
     * fills them.
     */
    private boolean isAdmin;
    private int stationId;
    private int storeId;

    public int getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public int getStationId() {
        return stationId;
    }

    public int getStoreId() {
        return storeId;
    }
}
