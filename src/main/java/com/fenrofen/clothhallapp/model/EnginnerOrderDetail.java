/*
 * Carries one detail row of an order: identifiers, location, material and size values, cost
 * values, two confirmation records with time and person, a parent order id and several status
 * flags. Every member is a field with a getter and setter, so data only comes in through setters
 * and goes out through getters or toString, and no method validates or derives anything. Measures
 * and money values are all strings, so any arithmetic needs parsing by the caller. The class can
 * be serialized as it stands because every field is a primitive or a String.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;

public class EnginnerOrderDetail implements Serializable {
	/**
	 * Defaults to 0, so a 0 here can't be told apart from an id that was never set.
	 */
	private int id;
	private String number;//工单号
	private String orderNumber;//订单号
	private String floor;//楼号
	private String roomNumber;//房号
	private String yongLiaoMingChen;//用料名称
	/**
	 * Size values are kept as strings as given, so a caller computing with them must parse them
	 * and handle null or non-numeric text.
	 */
	private String dingKuan;//定宽
	private String dingGao;//定高
	/**
	 * Finished width and height sit beside the set width and height, and no code here derives one
	 * pair from the other.
	 */
	private String chengPingKuanDun;//成品宽度
	private String chengPingGaoDu;//成品高度
	private String jiKai;//脊开
	private String jiFu;//脊幅
	private String daKong;//打孔
	private String youHanZhe;//有厚折
	private String baiDaiBu;//摆带布
	private String jieGao;//接高
	private String bangDai;//绑带
	private String dingXing;//定型
	/**
	 * The cloth multiple and the cloth amount are stored independently; nothing here computes
	 * yongBuLiang from yongBuBeiShu or the sizes, so whoever sets one keeps the other consistent.
	 */
	private String yongBuBeiShu;//用布倍数
	private String yongBuLiang;//用布量
	/**
	 * Cost values are strings too, so summing them needs parsing first.
	 */
	private String jiaoGongFeiYong;//交工费用
	private String anZhuangFeiYong;//安装费用
	/**
	 * Cutting confirmation uses three fields (flag, time and person) that no code here keeps in
	 * step, so set them together.
	 */
	private String caiJianQueRen;//裁剪确认
	private String cjQueRenDateTime;//裁剪确认时间
	private String caiJianQueRenRen;//裁剪确认人
	/**
	 * Field-work confirmation follows the same three-field pattern as the cutting confirmation.
	 */
	private String waiQinQueRen;//外勤确认
	private String waiQinQueRenDateTime;//外勤确认时间
	private String waiQinQueRenRen;//外勤确认人
	/**
	 * Holds the parent engineering order id as an int, so 0 also means it was never set.
	 */
	private int enggineeringOrderMain_ID;//工程订单ID
	/**
	 * Kept as a string, and no format is checked.
	 */
	private String dataTime;

	/**
	 * The numeric status and its text in statuStr are independent fields; nothing here maps one to
	 * the other, so update both together.
	 */
	private int status;
	private String statuStr;
	/**
	 * The accessors are isChoose() and setChoose(), so bean introspection sees a property named
	 * choose while field-based mappers see isChoose.
	 */
	private boolean isChoose;

	/**
	 * These flags default to false and use the same accessor naming as isChoose, e.g. isReceive()
	 * and setReceive().
	 */
	private boolean isReceive;//师傅接单
	private boolean isComplete;//完工
	private boolean isRepair;//返修
	private boolean isPay;//是否付款

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getRoomNumber() {
		return roomNumber;
	}

	public void setRoomNumber(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	public String getYongLiaoMingChen() {
		return yongLiaoMingChen;
	}

	public void setYongLiaoMingChen(String yongLiaoMingChen) {
		this.yongLiaoMingChen = yongLiaoMingChen;
	}

	public String getDingKuan() {
		return dingKuan;
	}

	public void setDingKuan(String dingKuan) {
		this.dingKuan = dingKuan;
	}

	public String getDingGao() {
		return dingGao;
	}

	public void setDingGao(String dingGao) {
		this.dingGao = dingGao;
	}

	public String getChengPingKuanDun() {
		return chengPingKuanDun;
	}

	public void setChengPingKuanDun(String chengPingKuanDun) {
		this.chengPingKuanDun = chengPingKuanDun;
	}

	public String getChengPingGaoDu() {
		return chengPingGaoDu;
	}

	public void setChengPingGaoDu(String chengPingGaoDu) {
		this.chengPingGaoDu = chengPingGaoDu;
	}

	public String getJiKai() {
		return jiKai;
	}

	public void setJiKai(String jiKai) {
		this.jiKai = jiKai;
	}

	public String getJiFu() {
		return jiFu;
	}

	public void setJiFu(String jiFu) {
		this.jiFu = jiFu;
	}

	public String getDaKong() {
		return daKong;
	}

	public void setDaKong(String daKong) {
		this.daKong = daKong;
	}

	public String getYouHanZhe() {
		return youHanZhe;
	}

	public void setYouHanZhe(String youHanZhe) {
		this.youHanZhe = youHanZhe;
	}

	public String getBaiDaiBu() {
		return baiDaiBu;
	}

	public void setBaiDaiBu(String baiDaiBu) {
		this.baiDaiBu = baiDaiBu;
	}

	public String getJieGao() {
		return jieGao;
	}

	public void setJieGao(String jieGao) {
		this.jieGao = jieGao;
	}

	public String getBangDai() {
		return bangDai;
	}

	public void setBangDai(String bangDai) {
		this.bangDai = bangDai;
	}

	public String getDingXing() {
		return dingXing;
	}

	public void setDingXing(String dingXing) {
		this.dingXing = dingXing;
	}

	public String getYongBuBeiShu() {
		return yongBuBeiShu;
	}

	public void setYongBuBeiShu(String yongBuBeiShu) {
		this.yongBuBeiShu = yongBuBeiShu;
	}

	public String getYongBuLiang() {
		return yongBuLiang;
	}

	public void setYongBuLiang(String yongBuLiang) {
		this.yongBuLiang = yongBuLiang;
	}

	public String getJiaoGongFeiYong() {
		return jiaoGongFeiYong;
	}

	public void setJiaoGongFeiYong(String jiaoGongFeiYong) {
		this.jiaoGongFeiYong = jiaoGongFeiYong;
	}

	public String getAnZhuangFeiYong() {
		return anZhuangFeiYong;
	}

	public void setAnZhuangFeiYong(String anZhuangFeiYong) {
		this.anZhuangFeiYong = anZhuangFeiYong;
	}

	public String getCaiJianQueRen() {
		return caiJianQueRen;
	}

	public void setCaiJianQueRen(String caiJianQueRen) {
		this.caiJianQueRen = caiJianQueRen;
	}

	public String getCjQueRenDateTime() {
		return cjQueRenDateTime;
	}

	public void setCjQueRenDateTime(String cjQueRenDateTime) {
		this.cjQueRenDateTime = cjQueRenDateTime;
	}

	public String getCaiJianQueRenRen() {
		return caiJianQueRenRen;
	}

	public void setCaiJianQueRenRen(String caiJianQueRenRen) {
		this.caiJianQueRenRen = caiJianQueRenRen;
	}

	public String getWaiQinQueRen() {
		return waiQinQueRen;
	}

	public void setWaiQinQueRen(String waiQinQueRen) {
		this.waiQinQueRen = waiQinQueRen;
	}

	public String getWaiQinQueRenDateTime() {
		return waiQinQueRenDateTime;
	}

	public void setWaiQinQueRenDateTime(String waiQinQueRenDateTime) {
		this.waiQinQueRenDateTime = waiQinQueRenDateTime;
	}

	public String getWaiQinQueRenRen() {
		return waiQinQueRenRen;
	}

	public void setWaiQinQueRenRen(String waiQinQueRenRen) {
		this.waiQinQueRenRen = waiQinQueRenRen;
	}

	public int getEnggineeringOrderMain_ID() {
		return enggineeringOrderMain_ID;
	}

	public void setEnggineeringOrderMain_ID(int enggineeringOrderMain_ID) {
		this.enggineeringOrderMain_ID = enggineeringOrderMain_ID;
	}

	public String getDataTime() {
		return dataTime;
	}

	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}

	public boolean isChoose() {
		return isChoose;
	}

	public void setChoose(boolean choose) {
		isChoose = choose;
	}

	public boolean isReceive() {
		return isReceive;
	}

	/**
	 * The parameter shadows the field, so this is required; without it the parameter would be
	 * assigned to itself and the field would stay unchanged.
	 */
	public void setReceive(boolean isReceive) {
		this.isReceive = isReceive;
	}

	public boolean isComplete() {
		return isComplete;
	}

	public void setComplete(boolean isComplete) {
		this.isComplete = isComplete;
	}

	public boolean isPay() {
		return isPay;
	}

	public void setPay(boolean isPay) {
		this.isPay = isPay;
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

	public boolean isRepair() {
		return isRepair;
	}

	public void setRepair(boolean isRepair) {
		this.isRepair = isRepair;
	}

	@Override
	public String toString() {
		// Fields print in a different order from their declaration, with the status fields before
		// the flags and isChoose last; numbers and flags are unquoted and strings are quoted.
		return "EnginnerOrderDetail{" +
				"id=" + id +
				", number='" + number + '\'' +
				", orderNumber='" + orderNumber + '\'' +
				", floor='" + floor + '\'' +
				", roomNumber='" + roomNumber + '\'' +
				", yongLiaoMingChen='" + yongLiaoMingChen + '\'' +
				", dingKuan='" + dingKuan + '\'' +
				", dingGao='" + dingGao + '\'' +
				", chengPingKuanDun='" + chengPingKuanDun + '\'' +
				", chengPingGaoDu='" + chengPingGaoDu + '\'' +
				", jiKai='" + jiKai + '\'' +
				", jiFu='" + jiFu + '\'' +
				", daKong='" + daKong + '\'' +
				", youHanZhe='" + youHanZhe + '\'' +
				", baiDaiBu='" + baiDaiBu + '\'' +
				", jieGao='" + jieGao + '\'' +
				", bangDai='" + bangDai + '\'' +
				", dingXing='" + dingXing + '\'' +
				", yongBuBeiShu='" + yongBuBeiShu + '\'' +
				", yongBuLiang='" + yongBuLiang + '\'' +
				", jiaoGongFeiYong='" + jiaoGongFeiYong + '\'' +
				", anZhuangFeiYong='" + anZhuangFeiYong + '\'' +
				", caiJianQueRen='" + caiJianQueRen + '\'' +
				", cjQueRenDateTime='" + cjQueRenDateTime + '\'' +
				", caiJianQueRenRen='" + caiJianQueRenRen + '\'' +
				", waiQinQueRen='" + waiQinQueRen + '\'' +
				", waiQinQueRenDateTime='" + waiQinQueRenDateTime + '\'' +
				", waiQinQueRenRen='" + waiQinQueRenRen + '\'' +
				", enggineeringOrderMain_ID=" + enggineeringOrderMain_ID +
				", dataTime='" + dataTime + '\'' +
				", status=" + status +
				", statuStr='" + statuStr + '\'' +
				", isReceive=" + isReceive +
				", isComplete=" + isComplete +
				", isRepair=" + isRepair +
				", isPay=" + isPay +
				", isChoose=" + isChoose +
				'}';
	}
}
