/*
 * Summarises one order: number, store, owner, dates, area, room, cloth, money, status with its
 * text, creator, pause details, progress flags, and eight lists of HomeOrderPic grouped by product
 * type. All members are plain accessors plus toString, and none of them compute or check values.
 * The lists are held by reference, so a list passed to a setter or taken from a getter is the same
 * object the order keeps. Serializing an instance works only if the list implementations and the
 * HomeOrderPic elements are serializable too.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;
import java.util.List;

//上挂订单的基本信息
public class HomeOrderLite implements Serializable{
	private int    id;
	private String no;//单号
	/**
	 * Store and creator ids are ints, so 0 is both the default and what an unset id reads as.
	 */
	private int storeId;//门店编号
	private String name;//业主姓名
	/**
	 * Both the raw creation time and a separate string form are kept, and nothing here formats one
	 * into the other.
	 */
	private String dateCreated;//订单创建时间
	private String dateCreatedStr;
	/**
	 * takeGoodDate is a string, and no format is checked.
	 */
	private String takeGoodDate;
	private String areaName;
	private String roomName;
	private String clothName;
	/**
	 * Stored as a double, so an amount is held as the nearest binary fraction; 0.1, for example,
	 * is not exact, so round before displaying or comparing.
	 */
	private double money;

	/**
	 * The status code and statuStr are set independently; keep them in step when changing either
	 * one.
	 */
	private int status;
	private String statuStr;
	private int createUserId;

	/**
	 * The pause flag, comment and pauseDateTime are separate fields, so clearing the flag does not
	 * clear the comment or the time.
	 */
	private boolean isPause;//是否暂停
	private String comment;//暂停说明
	private String pauseDateTime;//暂停时间

	/**
	 * Boolean accessors use the short names, e.g. isRepair() and setRepair(), so bean tools see
	 * repair while field-based mappers see isRepair.
	 */
	private boolean isRepair;
	private boolean isChoose;

	private boolean isReceive;//师傅接单
	private boolean isComplete;//完成整个订单
	private boolean isPay;//是否付款

	/**
	 * Every picture list is null until its setter runs, so callers must check for null before
	 * iterating, and toString prints null for an unset list.
	 */
	private List<HomeOrderPic> lianShenPics;//帘身图片
	private List<HomeOrderPic> lianTouPics;//帘头
	private List<HomeOrderPic> luoMaLianPics;//罗马帘
	private List<HomeOrderPic> aoDiLiLianPics;//奥地利帘
	/**
	 * baoZhengPics sits among the picture lists with the same type and null default as the others.
	 */
	private List<HomeOrderPic> baoZhengPics;
	private List<HomeOrderPic> piaoChuangPics;//飘窗图片
	private List<HomeOrderPic> zhuoQiPics;//桌旗图片
	/**
	 * Printed last in toString, after the other seven picture lists.
	 */
	private List<HomeOrderPic> chengPinXiuGaiPics;//成品修改图片

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public int getStoreId() {
		return storeId;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDateCreatedStr() {
		return dateCreatedStr;
	}

	public void setDateCreatedStr(String dateCreatedStr) {
		this.dateCreatedStr = dateCreatedStr;
	}

	public String getDateCreated() {
		return dateCreated;
	}

	public void setDateCreated(String dateCreated) {
		this.dateCreated = dateCreated;
	}

	public String getTakeGoodDate() {
		return takeGoodDate;
	}

	public void setTakeGoodDate(String takeGoodDate) {
		this.takeGoodDate = takeGoodDate;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getClothName() {
		return clothName;
	}

	public void setClothName(String clothName) {
		this.clothName = clothName;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatuStr() {
		return statuStr;
	}

	public void setStatuStr(String statuStr) {
		this.statuStr = statuStr;
	}

	public int getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(int createUserId) {
		this.createUserId = createUserId;
	}

	public boolean isChoose() {
		return isChoose;
	}

	public void setChoose(boolean choose) {
		isChoose = choose;
	}

	public boolean isRepair() {
		return isRepair;
	}

	public void setRepair(boolean repair) {
		isRepair = repair;
	}

	public boolean isPause() {
		return isPause;
	}

	public void setPause(boolean pause) {
		isPause = pause;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getPauseDateTime() {
		return pauseDateTime;
	}

	public void setPauseDateTime(String pauseDateTime) {
		this.pauseDateTime = pauseDateTime;
	}

	public boolean isReceive() {
		return isReceive;
	}

	public void setReceive(boolean receive) {
		isReceive = receive;
	}

	public boolean isComplete() {
		return isComplete;
	}

	public void setComplete(boolean complete) {
		isComplete = complete;
	}

	public boolean isPay() {
		return isPay;
	}

	public void setPay(boolean pay) {
		isPay = pay;
	}

	public List<HomeOrderPic> getLianShenPics() {
		return lianShenPics;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later edits to that list change this order's
	 * pictures.
	 */
	public void setLianShenPics(List<HomeOrderPic> lianShenPics) {
		this.lianShenPics = lianShenPics;
	}

	public List<HomeOrderPic> getLianTouPics() {
		return lianTouPics;
	}

	public void setLianTouPics(List<HomeOrderPic> lianTouPics) {
		this.lianTouPics = lianTouPics;
	}

	public List<HomeOrderPic> getLuoMaLianPics() {
		return luoMaLianPics;
	}

	public void setLuoMaLianPics(List<HomeOrderPic> luoMaLianPics) {
		this.luoMaLianPics = luoMaLianPics;
	}

	public List<HomeOrderPic> getAoDiLiLianPics() {
		return aoDiLiLianPics;
	}

	public void setAoDiLiLianPics(List<HomeOrderPic> aoDiLiLianPics) {
		this.aoDiLiLianPics = aoDiLiLianPics;
	}

	public List<HomeOrderPic> getBaoZhengPics() {
		return baoZhengPics;
	}

	public void setBaoZhengPics(List<HomeOrderPic> baoZhengPics) {
		this.baoZhengPics = baoZhengPics;
	}

	public List<HomeOrderPic> getPiaoChuangPics() {
		return piaoChuangPics;
	}

	public void setPiaoChuangPics(List<HomeOrderPic> piaoChuangPics) {
		this.piaoChuangPics = piaoChuangPics;
	}

	public List<HomeOrderPic> getZhuoQiPics() {
		return zhuoQiPics;
	}

	public void setZhuoQiPics(List<HomeOrderPic> zhuoQiPics) {
		this.zhuoQiPics = zhuoQiPics;
	}

	public List<HomeOrderPic> getChengPinXiuGaiPics() {
		return chengPinXiuGaiPics;
	}

	public void setChengPinXiuGaiPics(List<HomeOrderPic> chengPinXiuGaiPics) {
		this.chengPinXiuGaiPics = chengPinXiuGaiPics;
	}

	@Override
	public String toString() {
		// Calls toString on each list, which prints every HomeOrderPic it holds, so the result can
		// be long.
		return "HomeOrderLite{" +
				"id=" + id +
				", no='" + no + '\'' +
				", storeId=" + storeId +
				", name='" + name + '\'' +
				", dateCreated='" + dateCreated + '\'' +
				", dateCreatedStr='" + dateCreatedStr + '\'' +
				", takeGoodDate='" + takeGoodDate + '\'' +
				", areaName='" + areaName + '\'' +
				", roomName='" + roomName + '\'' +
				", clothName='" + clothName + '\'' +
				", money=" + money +
				", status=" + status +
				", statuStr='" + statuStr + '\'' +
				", createUserId=" + createUserId +
				", isPause=" + isPause +
				", comment='" + comment + '\'' +
				", pauseDateTime='" + pauseDateTime + '\'' +
				", isRepair=" + isRepair +
				", isChoose=" + isChoose +
				", isReceive=" + isReceive +
				", isComplete=" + isComplete +
				", isPay=" + isPay +
				", lianShenPics=" + lianShenPics +
				", lianTouPics=" + lianTouPics +
				", luoMaLianPics=" + luoMaLianPics +
				", aoDiLiLianPics=" + aoDiLiLianPics +
				", baoZhengPics=" + baoZhengPics +
				", piaoChuangPics=" + piaoChuangPics +
				", zhuoQiPics=" + zhuoQiPics +
				", chengPinXiuGaiPics=" + chengPinXiuGaiPics +
				'}';
	}
}
