/*
 * Serializable record of one order process step that is already finished, carrying only that
 * step's station id.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

//订单已完成的工序
public class OrderCompletedStation implements Serializable {
    private int stationId;

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }
}
