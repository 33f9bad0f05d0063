/*
 * Links a factory user and station to one home order, with start and end times, a numeric and a
 * text status, a creation time and a selection flag, and embeds that order's summary as a
 * HomeOrderLite. Fields are set and read only through plain accessors. Serializing an instance
 * also serializes the embedded HomeOrderLite and its picture lists.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

//厂加居家订单基本信息
public class FactoryHomeCompletedOrder implements Serializable{
	private int id;
	private int factoryUserId;
	private String factoryUserStation;
	/**
	 * homeOrderId and homeOrderVM are separate fields; nothing here checks that
	 * homeOrderVM.getId() equals homeOrderId, so set both from the same order.
	 */
	private int homeOrderId;
	private String homeOrderStatus;
	private String startTime;
	private String endTime;
	/**
	 * status, statusStr and homeOrderStatus are all independent, and no method here keeps them in
	 * agreement.
	 */
	private int status;
	private String statusStr;
	private String dateCreated;
	private int stationId;

	/**
	 * Null until set; the getter returns this same object, so changes made through it show up in
	 * this order.
	 */
	private HomeOrderLite homeOrderVM; // 订单基本信息

	private boolean isChoose;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getFactoryUserId() {
		return factoryUserId;
	}

	public void setFactoryUserId(int factoryUserId) {
		this.factoryUserId = factoryUserId;
	}

	public String getFactoryUserStation() {
		return factoryUserStation;
	}

	public void setFactoryUserStation(String factoryUserStation) {
		this.factoryUserStation = factoryUserStation;
	}

	public int getHomeOrderId() {
		return homeOrderId;
	}

	public void setHomeOrderId(int homeOrderId) {
		this.homeOrderId = homeOrderId;
	}

	public String getHomeOrderStatus() {
		return homeOrderStatus;
	}

	public void setHomeOrderStatus(String homeOrderStatus) {
		this.homeOrderStatus = homeOrderStatus;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusStr() {
		return statusStr;
	}

	public void setStatusStr(String statusStr) {
		this.statusStr = statusStr;
	}

	public String getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}

	public int getStationId() {
		return stationId;
	}

	public void setStationId(int stationId) {
		this.stationId = stationId;
	}

	public HomeOrderLite getHomeOrderVM() {
		return homeOrderVM;
	}

	public void setHomeOrderVM(HomeOrderLite homeOrderVM) {
		this.homeOrderVM = homeOrderVM;
	}

	public boolean isChoose() {
		return isChoose;
	}

	public void setChoose(boolean choose) {
		isChoose = choose;
	}

	@Override
	public String toString() {
		// Calls homeOrderVM's toString, so the output nests the whole order summary, including its
		// picture lists, or prints null when it is unset.
		return "FactoryHomeCompletedOrder{" +
				"id=" + id +
				", factoryUserId=" + factoryUserId +
				", factoryUserStation='" + factoryUserStation + '\'' +
				", homeOrderId=" + homeOrderId +
				", homeOrderStatus='" + homeOrderStatus + '\'' +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", status=" + status +
				", statusStr='" + statusStr + '\'' +
				", dateCreated='" + dateCreated + '\'' +
				", stationId=" + stationId +
				", homeOrderVM=" + homeOrderVM +
				", isChoose=" + isChoose +
				'}';
	}
}
