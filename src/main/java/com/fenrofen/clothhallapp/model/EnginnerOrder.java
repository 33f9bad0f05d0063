/*
 * An engineering order header with id, number, project and customer names and completion date,
 * plus an isChoose flag, which is the only field besides id with a setter.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

//工程单(主单)
public class EnginnerOrder implements Serializable {
    private int id;
    private String orderNumber;
    private String projectName;
    private String customerName;
    private String completeDate;
    /**
     * Selection flag changed through setChoose; false until set.
     */
    private boolean isChoose;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCompleteDate() {
        return completeDate;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        this.isChoose = choose;
    }
}
