/*
 * Holds one home-furnishing order as a plain data object. It has header fields for the order, then
 * separate groups of measurements, option flags, counts and remarks for each product kind, an
 * alteration group and a set of workflow flags. Each product group has its own list of
 * HomeOrderPic entries. Accessors only read or write a single field, with no validation and no
 * link between related fields, so the caller keeps pairs such as a flag and its count consistent.
 * The class is Serializable without declaring a serialVersionUID, so adding, removing or retyping
 * any field changes the computed value, and data serialized before such a change fails to read
 * back with InvalidClassException.
 */
package com.fenrofen.clothhallapp.model;

import java.io.Serializable;
import java.util.List;

/**
 * 家装订单
 */
public class HomeOrder implements Serializable {

    /**
     * Primitive int, so an order that was never given an id reads 0 here, and this field alone
     * cannot tell an unset id from a real id of 0.
     */
    private int id;//订单ID
    /**
     * Stored as text separately from id, so it can hold letters or leading zeros that an int could
     * not keep. It is null until setNo is called.
     */
    private String no;//订单号
    private int storeId;//门店编号
    private String name;//名称
    private String dateCreated;//创建时间
    /**
     * The date and its Str companion are both plain Strings set on their own. Nothing in this
     * class parses one or formats the other, so setDateCreated leaves dateCreatedStr as it was.
     */
    private String dateCreatedStr;
    /**
     * Paired with takeGoodDateStr in the same loose way as dateCreated: neither value is derived
     * from the other here.
     */
    private String takeGoodDate;//取货时间
    private String takeGoodDateStr;
    private String areaName;//地区名称
    private String roomName;//房间名称
    private String clothName;//面料名称
    /**
     * Kept as a double, so amounts follow binary floating-point rounding when a caller adds them;
     * for example 0.1 + 0.2 evaluates to 0.30000000000000004, not 0.3.
     */
    private double money;//金额
    /**
     * Any int is accepted, including 0 (the default) and negatives. The allowed codes are not
     * checked anywhere in this class.
     */
    private int status;//状态
    /**
     * Display text for the status, held independently of the status code above.
     */
    private String statuStr;
    private int createUserId;//创建人ID

    //帘身
    private List<HomeOrderPic> lianShenPics;

    /**
     * Unlike the widths and heights of every other group, which are doubles, the curtain-body size
     * is text. No parsing happens here, so a caller doing arithmetic must parse it and handle null
     * or non-numeric input itself.
     */
    private String lS_Width;
    private String lS_Height;
    /**
     * Count field; defaults to 0 and accepts any int without a range check.
     */
    private int lS_Kai;//开
    /**
     * A double, so fractional quantities such as 2.5 are kept exactly as set.
     */
    private double lS_YongBuNum;//用布数
    private int lS_TaoShu;
    /**
     * Each boolean option in this group starts false on a new order and changes only through its
     * setter.
     */
    private boolean lS_BaiBuDai;//白布带
    private boolean lS_NanHanZhe;//南韩褶
    private boolean lS_DaKong;//打孔
    private boolean lS_QiTa;//其他
    /**
     * The remark is kept even while lS_QiTa is false, and no setter clears it, so a reader should
     * check the flag before showing the remark.
     */
    private String lS_QiTaRemark;//其他内容
    private boolean lS_HanQuan;
    /**
     * Here a boolean option is followed by an int count, as with ShuPin, HengPin, JiaFeiBian,
     * JiaHuaBian and WaiTie below. The class ties the two together in no way: a count of 3 with
     * its flag false can be stored, and so can a true flag with a count of 0.
     */
    private boolean lS_ShangJie;
    private int lS_ShangJieNum;
    private boolean lS_ShuPin;//竖拼
    private int lS_ShuPinNum;
    private boolean lS_HengPin;//横拼
    private int lS_HengPinNum;
    private boolean lS_JiaFeiBian;//加飞边
    private int lS_JiaFeiBianNum;
    private boolean lS_JiaHuaBian;//加花边
    private int lS_JiaHuaBianNum;
    private boolean lS_JiaChenBu;//加衬布
    private boolean lS_ShuangYanPi;//双眼皮
    private boolean lS_ShangFanLianTou;//上翻帘头
    /**
     * Free-text style that stays stored whatever lS_ShangFanLianTou holds. Turning the flag off
     * does not reset it to null.
     */
    private String lS_ShangFanLianTouStyle;
    private boolean lS_RongBu;//绒布
    private boolean lS_WaiTie;//加外贴
    private int lS_WaiTieNum;
    private String lS_Comment;//备注
    /**
     * The style and count below have no enabling boolean, unlike most options in this group. A
     * count of 0 is the only sign that none is wanted.
     */
    private String lS_BangDaiStyle;//绑带类型
    private int lS_BangDaiNum;//绑带数量
    /**
     * Last curtain-body field; its accessors appear right after setlS_BangDaiNum, while QiTa,
     * QiTaRemark and WaiTieNum have their accessors near the end of the class.
     */
    private boolean lS_DingXin;


    //帘头
    private List<HomeOrderPic> lianTouPics;
    /**
     * Three separate doubles; no total or average is computed from them here, so any combined
     * length is the caller's work.
     */
    private double lT_Left;//帘头左
    /**
     * The field name is spelled lT_MIddle, and its accessors getlT_MIddle and setlT_MIddle match
     * that spelling. Renaming one without the others breaks the name match that bean-style mapping
     * relies on.
     */
    private double lT_MIddle;//帘头中
    private double lT_Right;//帘头右
    /**
     * Same flag-and-count pattern as the curtain body, as is PingPian below. The count is stored
     * even while its flag is false.
     */
    private boolean lT_TiYuan;
    private int lT_TiYuanNum;
    private boolean lT_PingPian;//平片
    private int lT_PingPianNum;
    private boolean lT_ChouZhe;//抽褶
    private boolean lT_QiTa;//其他
    /**
     * The remark is independent of lT_QiTa in the same way as lS_QiTaRemark is independent of
     * lS_QiTa.
     */
    private String lT_QiTaRemark;//其他内容

    private boolean lT_GaoChuang;
    private String lT_Comment;//帘头备注

    //罗马帘
    private List<HomeOrderPic> luoMaLianPics;
    /**
     * This group and the odL_ group below have the same shape: width, height, layer count, four
     * flags and a comment. They are entirely separate fields, so a change to one group's set of
     * fields must be repeated by hand if the two should stay alike.
     */
    private double lmL_Width;//罗马帘
    private double lmL_Height;
    /**
     * Layer count as an int, default 0, with no lower or upper bound checked.
     */
    private int lmL_CengNum;
    private boolean lmL_LianTou;//帘头
    private boolean lmL_PingJie;//拼接
    private boolean lmL_HuaBian;//花边
    private boolean lmL_ShanXing;//扇形
    private String lmL_Comment;

    //奥地利帘
    private List<HomeOrderPic> aoDiLiLianPics;
    /**
     * Mirrors the lmL_ group field for field. Its accessors keep a capitalised prefix
     * (getOdL_Width), while the curtain-body accessors keep a lower-case one (getlS_Width).
     */
    private double odL_Width;//奥地利帘
    private double odL_Height;
    private int odL_CengNum;
    private boolean odL_LianTou;//帘头
    private boolean odL_PingJie;//拼接
    private boolean odL_HuaBian;//花边
    private boolean odL_ShanXing;//扇形
    private String odL_Comment;

    //抱枕
    private List<HomeOrderPic> baoZhengPics;
    private double bZ_Length;//抱枕
    private double bZ_Width;
    private int bZ_Num;
    /**
     * PuTong and TeShu are two independent booleans, so both may be true or both false at once.
     * The four TeShu sub-flags below keep their values whether or not bZ_TeShu is set.
     */
    private boolean bZ_PuTong;//普通
    private boolean bZ_TeShu;//特殊
    private boolean bZ_TeShuGunBian;//滚边
    /**
     * Spelled bZ_TeShuPingJIe, with a capital I; the accessors isbZ_TeShuPingJIe and
     * setbZ_TeShuPingJIe repeat that spelling exactly.
     */
    private boolean bZ_TeShuPingJIe;//拼接
    private boolean bZ_TeShuYuanZhen;
    private boolean bZ_TeShuHuaBian;//花边
    private String bZ_Comment;

    //飘窗
    private List<HomeOrderPic> piaoChuangPics;
    /**
     * Despite the word Long in the name, this is a primitive double, not java.lang.Long. It
     * defaults to 0.0 and cannot be null.
     */
    private double pC_Long;//飘窗
    private double pC_Width;
    /**
     * The two shape flags are not mutually exclusive here; setting one does not clear the other.
     */
    private boolean pC_PuTong;//普通
    private boolean pC_YiXing;//异形
    private boolean pC_GunBian;//滚边
    private boolean pC_HeYeBian;//荷叶边
    private String pC_Comment;

    //桌旗
    private List<HomeOrderPic> zhuoQiPics;
    /**
     * Also a primitive double despite its name, like pC_Long.
     */
    private double zQ_Long;//桌旗
    private double zQ_Width;
    /**
     * Piece count and layer count are separate ints. Neither is multiplied into the other or into
     * a fabric figure anywhere in this class.
     */
    private int zQ_Num;
    private int zQ_CengShu;
    private boolean zQ_GunBian;//滚边
    /**
     * Free text rather than a fixed set of values, so any string, including null, is accepted.
     */
    private String zQ_Style;//类型样式
    private String zQ_Comment;//备注

    //修改
    private double edit_Width;
    private double edit_Height;
    private int edit_Kai;//开
    private int edit_TaoShu;//套数
    private boolean edit_BaiBuDai;//白布带
    private boolean edit_NanHanZhe;//南韩褶
    private boolean edit_DaKong;//打孔
    private boolean edit_ChaiLian;//拆帘
    /**
     * Held apart from money; this class neither adds it to nor subtracts it from the order amount.
     */
    private double edit_Money;

    private String edit_Comment;

    //成品修改
    private List<HomeOrderPic> chengPinXiuGaiPics;

    /**
     * The boolean fields prefixed with is are read through isPause() and written through
     * setPause(). Bean introspection therefore sees a property named pause, while anything that
     * maps fields directly by name sees isPause. Keep both naming forms in mind when mapping
     * external data.
     */
    private boolean isPause;//暂停
    private String comment;//备注
    /**
     * Kept as text independent of isPause. setPause(false) leaves the stored time in place.
     */
    private String pauseDateTime;
    private String selectedContent;
    /**
     * Receive, complete and pay are independent booleans. No order between them is enforced, so
     * isComplete can be true while isReceive is still false.
     */
    private boolean isReceive;
    private boolean isComplete;
    private boolean isPay;


    /**
     * Starts false and is changed only through setChoose; toString prints it right after isRepair.
     */
    private boolean isChoose;//选中
    private boolean isRepair;//返修

    /**
     * Leaves every int at 0, every double at 0.0, every boolean at false and every String and list
     * at null. Callers fill the order through the setters one field at a time.
     */
    public HomeOrder() {
    }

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

    /**
     * Stores the code only; statuStr is not refreshed, so a caller that changes the status must
     * also call setStatuStr, or toString will show two values that disagree.
     */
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

    /**
     * Accessor names keep the field's lower-case prefix, so bean introspection derives the
     * property name lS_Width, matching the field. Renaming a field without its accessors breaks
     * that match.
     */
    public String getlS_Width() {
        return lS_Width;
    }

    public void setlS_Width(String lS_Width) {
        this.lS_Width = lS_Width;
    }

    public String getlS_Height() {
        return lS_Height;
    }

    public void setlS_Height(String lS_Height) {
        this.lS_Height = lS_Height;
    }

    public int getlS_Kai() {
        return lS_Kai;
    }

    public void setlS_Kai(int lS_Kai) {
        this.lS_Kai = lS_Kai;
    }

    public double getlS_YongBuNum() {
        return lS_YongBuNum;
    }

    public void setlS_YongBuNum(double lS_YongBuNum) {
        this.lS_YongBuNum = lS_YongBuNum;
    }

    public int getlS_TaoShu() {
        return lS_TaoShu;
    }

    public void setlS_TaoShu(int lS_TaoShu) {
        this.lS_TaoShu = lS_TaoShu;
    }

    /**
     * Boolean accessors use the is prefix, giving islS_BaiBuDai rather than getlS_BaiBuDai. Bean
     * introspection accepts this form for primitive boolean properties.
     */
    public boolean islS_BaiBuDai() {
        return lS_BaiBuDai;
    }

    public void setlS_BaiBuDai(boolean lS_BaiBuDai) {
        this.lS_BaiBuDai = lS_BaiBuDai;
    }

    public boolean islS_NanHanZhe() {
        return lS_NanHanZhe;
    }

    public void setlS_NanHanZhe(boolean lS_NanHanZhe) {
        this.lS_NanHanZhe = lS_NanHanZhe;
    }

    public boolean islS_DaKong() {
        return lS_DaKong;
    }

    public void setlS_DaKong(boolean lS_DaKong) {
        this.lS_DaKong = lS_DaKong;
    }

    public boolean islS_HanQuan() {
        return lS_HanQuan;
    }

    public void setlS_HanQuan(boolean lS_HanQuan) {
        this.lS_HanQuan = lS_HanQuan;
    }

    public boolean islS_ShangJie() {
        return lS_ShangJie;
    }

    public void setlS_ShangJie(boolean lS_ShangJie) {
        this.lS_ShangJie = lS_ShangJie;
    }

    public int getlS_ShangJieNum() {
        return lS_ShangJieNum;
    }

    public void setlS_ShangJieNum(int lS_ShangJieNum) {
        this.lS_ShangJieNum = lS_ShangJieNum;
    }

    public boolean islS_ShuPin() {
        return lS_ShuPin;
    }

    public void setlS_ShuPin(boolean lS_ShuPin) {
        this.lS_ShuPin = lS_ShuPin;
    }

    public int getlS_ShuPinNum() {
        return lS_ShuPinNum;
    }

    public void setlS_ShuPinNum(int lS_ShuPinNum) {
        this.lS_ShuPinNum = lS_ShuPinNum;
    }

    public boolean islS_HengPin() {
        return lS_HengPin;
    }

    public void setlS_HengPin(boolean lS_HengPin) {
        this.lS_HengPin = lS_HengPin;
    }

    public int getlS_HengPinNum() {
        return lS_HengPinNum;
    }

    public void setlS_HengPinNum(int lS_HengPinNum) {
        this.lS_HengPinNum = lS_HengPinNum;
    }

    public boolean islS_JiaFeiBian() {
        return lS_JiaFeiBian;
    }

    public void setlS_JiaFeiBian(boolean lS_JiaFeiBian) {
        this.lS_JiaFeiBian = lS_JiaFeiBian;
    }

    public int getlS_JiaFeiBianNum() {
        return lS_JiaFeiBianNum;
    }

    public void setlS_JiaFeiBianNum(int lS_JiaFeiBianNum) {
        this.lS_JiaFeiBianNum = lS_JiaFeiBianNum;
    }

    public boolean islS_JiaHuaBian() {
        return lS_JiaHuaBian;
    }

    public void setlS_JiaHuaBian(boolean lS_JiaHuaBian) {
        this.lS_JiaHuaBian = lS_JiaHuaBian;
    }

    public int getlS_JiaHuaBianNum() {
        return lS_JiaHuaBianNum;
    }

    public void setlS_JiaHuaBianNum(int lS_JiaHuaBianNum) {
        this.lS_JiaHuaBianNum = lS_JiaHuaBianNum;
    }

    public boolean islS_JiaChenBu() {
        return lS_JiaChenBu;
    }

    public void setlS_JiaChenBu(boolean lS_JiaChenBu) {
        this.lS_JiaChenBu = lS_JiaChenBu;
    }

    public boolean islS_ShuangYanPi() {
        return lS_ShuangYanPi;
    }

    public void setlS_ShuangYanPi(boolean lS_ShuangYanPi) {
        this.lS_ShuangYanPi = lS_ShuangYanPi;
    }

    public boolean islS_ShangFanLianTou() {
        return lS_ShangFanLianTou;
    }

    public void setlS_ShangFanLianTou(boolean lS_ShangFanLianTou) {
        this.lS_ShangFanLianTou = lS_ShangFanLianTou;
    }

    public String getlS_ShangFanLianTouStyle() {
        return lS_ShangFanLianTouStyle;
    }

    public void setlS_ShangFanLianTouStyle(String lS_ShangFanLianTouStyle) {
        this.lS_ShangFanLianTouStyle = lS_ShangFanLianTouStyle;
    }

    public boolean islS_RongBu() {
        return lS_RongBu;
    }

    public void setlS_RongBu(boolean lS_RongBu) {
        this.lS_RongBu = lS_RongBu;
    }

    public boolean islS_WaiTie() {
        return lS_WaiTie;
    }

    public void setlS_WaiTie(boolean lS_WaiTie) {
        this.lS_WaiTie = lS_WaiTie;
    }

    public String getlS_Comment() {
        return lS_Comment;
    }

    public void setlS_Comment(String lS_Comment) {
        this.lS_Comment = lS_Comment;
    }

    public String getlS_BangDaiStyle() {
        return lS_BangDaiStyle;
    }

    public void setlS_BangDaiStyle(String lS_BangDaiStyle) {
        this.lS_BangDaiStyle = lS_BangDaiStyle;
    }

    public int getlS_BangDaiNum() {
        return lS_BangDaiNum;
    }

    public void setlS_BangDaiNum(int lS_BangDaiNum) {
        this.lS_BangDaiNum = lS_BangDaiNum;
    }

    public boolean islS_DingXin() {
        return lS_DingXin;
    }

    public void setlS_DingXin(boolean lS_DingXin) {
        this.lS_DingXin = lS_DingXin;
    }

    public double getlT_Left() {
        return lT_Left;
    }

    public void setlT_Left(double lT_Left) {
        this.lT_Left = lT_Left;
    }

    public double getlT_MIddle() {
        return lT_MIddle;
    }

    public void setlT_MIddle(double lT_MIddle) {
        this.lT_MIddle = lT_MIddle;
    }

    public double getlT_Right() {
        return lT_Right;
    }

    public void setlT_Right(double lT_Right) {
        this.lT_Right = lT_Right;
    }

    public boolean islT_TiYuan() {
        return lT_TiYuan;
    }

    public void setlT_TiYuan(boolean lT_TiYuan) {
        this.lT_TiYuan = lT_TiYuan;
    }

    public int getlT_TiYuanNum() {
        return lT_TiYuanNum;
    }

    public void setlT_TiYuanNum(int lT_TiYuanNum) {
        this.lT_TiYuanNum = lT_TiYuanNum;
    }

    public boolean islT_PingPian() {
        return lT_PingPian;
    }

    public void setlT_PingPian(boolean lT_PingPian) {
        this.lT_PingPian = lT_PingPian;
    }

    public int getlT_PingPianNum() {
        return lT_PingPianNum;
    }

    public void setlT_PingPianNum(int lT_PingPianNum) {
        this.lT_PingPianNum = lT_PingPianNum;
    }

    public boolean islT_ChouZhe() {
        return lT_ChouZhe;
    }

    public void setlT_ChouZhe(boolean lT_ChouZhe) {
        this.lT_ChouZhe = lT_ChouZhe;
    }


    public boolean islT_GaoChuang() {
        return lT_GaoChuang;
    }

    public void setlT_GaoChuang(boolean lT_GaoChuang) {
        this.lT_GaoChuang = lT_GaoChuang;
    }

    public String getlT_Comment() {
        return lT_Comment;
    }

    public void setlT_Comment(String lT_Comment) {
        this.lT_Comment = lT_Comment;
    }

    /**
     * Here the prefix is capitalised after get. Introspection lower-cases its first letter, since
     * the second letter is lower case, and again arrives at lmL_Width, matching the field.
     */
    public double getLmL_Width() {
        return lmL_Width;
    }

    public void setLmL_Width(double lmL_Width) {
        this.lmL_Width = lmL_Width;
    }

    public double getLmL_Height() {
        return lmL_Height;
    }

    public void setLmL_Height(double lmL_Height) {
        this.lmL_Height = lmL_Height;
    }

    public int getLmL_CengNum() {
        return lmL_CengNum;
    }

    public void setLmL_CengNum(int lmL_CengNum) {
        this.lmL_CengNum = lmL_CengNum;
    }

    public boolean isLmL_LianTou() {
        return lmL_LianTou;
    }

    public void setLmL_LianTou(boolean lmL_LianTou) {
        this.lmL_LianTou = lmL_LianTou;
    }

    public boolean isLmL_PingJie() {
        return lmL_PingJie;
    }

    public void setLmL_PingJie(boolean lmL_PingJie) {
        this.lmL_PingJie = lmL_PingJie;
    }

    public boolean isLmL_HuaBian() {
        return lmL_HuaBian;
    }

    public void setLmL_HuaBian(boolean lmL_HuaBian) {
        this.lmL_HuaBian = lmL_HuaBian;
    }

    public boolean isLmL_ShanXing() {
        return lmL_ShanXing;
    }

    public void setLmL_ShanXing(boolean lmL_ShanXing) {
        this.lmL_ShanXing = lmL_ShanXing;
    }

    public String getLmL_Comment() {
        return lmL_Comment;
    }

    public void setLmL_Comment(String lmL_Comment) {
        this.lmL_Comment = lmL_Comment;
    }

    public double getOdL_Width() {
        return odL_Width;
    }

    public void setOdL_Width(double odL_Width) {
        this.odL_Width = odL_Width;
    }

    public double getOdL_Height() {
        return odL_Height;
    }

    public void setOdL_Height(double odL_Height) {
        this.odL_Height = odL_Height;
    }

    public int getOdL_CengNum() {
        return odL_CengNum;
    }

    public void setOdL_CengNum(int odL_CengNum) {
        this.odL_CengNum = odL_CengNum;
    }

    public boolean isOdL_LianTou() {
        return odL_LianTou;
    }

    public void setOdL_LianTou(boolean odL_LianTou) {
        this.odL_LianTou = odL_LianTou;
    }

    public boolean isOdL_PingJie() {
        return odL_PingJie;
    }

    public void setOdL_PingJie(boolean odL_PingJie) {
        this.odL_PingJie = odL_PingJie;
    }

    public boolean isOdL_HuaBian() {
        return odL_HuaBian;
    }

    public void setOdL_HuaBian(boolean odL_HuaBian) {
        this.odL_HuaBian = odL_HuaBian;
    }

    public boolean isOdL_ShanXing() {
        return odL_ShanXing;
    }

    public void setOdL_ShanXing(boolean odL_ShanXing) {
        this.odL_ShanXing = odL_ShanXing;
    }

    public String getOdL_Comment() {
        return odL_Comment;
    }

    public void setOdL_Comment(String odL_Comment) {
        this.odL_Comment = odL_Comment;
    }

    public double getbZ_Length() {
        return bZ_Length;
    }

    public void setbZ_Length(double bZ_Length) {
        this.bZ_Length = bZ_Length;
    }

    public double getbZ_Width() {
        return bZ_Width;
    }

    public void setbZ_Width(double bZ_Width) {
        this.bZ_Width = bZ_Width;
    }

    public int getbZ_Num() {
        return bZ_Num;
    }

    public void setbZ_Num(int bZ_Num) {
        this.bZ_Num = bZ_Num;
    }

    public boolean isbZ_PuTong() {
        return bZ_PuTong;
    }

    public void setbZ_PuTong(boolean bZ_PuTong) {
        this.bZ_PuTong = bZ_PuTong;
    }

    public boolean isbZ_TeShu() {
        return bZ_TeShu;
    }

    public void setbZ_TeShu(boolean bZ_TeShu) {
        this.bZ_TeShu = bZ_TeShu;
    }

    public boolean isbZ_TeShuGunBian() {
        return bZ_TeShuGunBian;
    }

    public void setbZ_TeShuGunBian(boolean bZ_TeShuGunBian) {
        this.bZ_TeShuGunBian = bZ_TeShuGunBian;
    }

    public boolean isbZ_TeShuPingJIe() {
        return bZ_TeShuPingJIe;
    }

    public void setbZ_TeShuPingJIe(boolean bZ_TeShuPingJIe) {
        this.bZ_TeShuPingJIe = bZ_TeShuPingJIe;
    }

    public boolean isbZ_TeShuYuanZhen() {
        return bZ_TeShuYuanZhen;
    }

    public void setbZ_TeShuYuanZhen(boolean bZ_TeShuYuanZhen) {
        this.bZ_TeShuYuanZhen = bZ_TeShuYuanZhen;
    }

    public boolean isbZ_TeShuHuaBian() {
        return bZ_TeShuHuaBian;
    }

    public void setbZ_TeShuHuaBian(boolean bZ_TeShuHuaBian) {
        this.bZ_TeShuHuaBian = bZ_TeShuHuaBian;
    }

    public String getbZ_Comment() {
        return bZ_Comment;
    }

    public void setbZ_Comment(String bZ_Comment) {
        this.bZ_Comment = bZ_Comment;
    }

    public double getpC_Long() {
        return pC_Long;
    }

    public void setpC_Long(double pC_Long) {
        this.pC_Long = pC_Long;
    }

    public double getpC_Width() {
        return pC_Width;
    }

    public void setpC_Width(double pC_Width) {
        this.pC_Width = pC_Width;
    }

    public boolean ispC_PuTong() {
        return pC_PuTong;
    }

    public void setpC_PuTong(boolean pC_PuTong) {
        this.pC_PuTong = pC_PuTong;
    }

    public boolean ispC_YiXing() {
        return pC_YiXing;
    }

    public void setpC_YiXing(boolean pC_YiXing) {
        this.pC_YiXing = pC_YiXing;
    }

    public boolean ispC_GunBian() {
        return pC_GunBian;
    }

    public void setpC_GunBian(boolean pC_GunBian) {
        this.pC_GunBian = pC_GunBian;
    }

    public boolean ispC_HeYeBian() {
        return pC_HeYeBian;
    }

    public void setpC_HeYeBian(boolean pC_HeYeBian) {
        this.pC_HeYeBian = pC_HeYeBian;
    }

    public String getpC_Comment() {
        return pC_Comment;
    }

    public void setpC_Comment(String pC_Comment) {
        this.pC_Comment = pC_Comment;
    }

    public double getzQ_Long() {
        return zQ_Long;
    }

    public void setzQ_Long(double zQ_Long) {
        this.zQ_Long = zQ_Long;
    }

    public double getzQ_Width() {
        return zQ_Width;
    }

    public void setzQ_Width(double zQ_Width) {
        this.zQ_Width = zQ_Width;
    }

    public int getzQ_Num() {
        return zQ_Num;
    }

    public void setzQ_Num(int zQ_Num) {
        this.zQ_Num = zQ_Num;
    }

    public int getzQ_CengShu() {
        return zQ_CengShu;
    }

    public void setzQ_CengShu(int zQ_CengShu) {
        this.zQ_CengShu = zQ_CengShu;
    }

    public boolean iszQ_GunBian() {
        return zQ_GunBian;
    }

    public void setzQ_GunBian(boolean zQ_GunBian) {
        this.zQ_GunBian = zQ_GunBian;
    }

    public String getzQ_Style() {
        return zQ_Style;
    }

    public void setzQ_Style(String zQ_Style) {
        this.zQ_Style = zQ_Style;
    }

    public String getzQ_Comment() {
        return zQ_Comment;
    }

    public void setzQ_Comment(String zQ_Comment) {
        this.zQ_Comment = zQ_Comment;
    }

    /**
     * The edit accessors follow the same capitalised pattern: getEdit_Width maps back to the
     * property edit_Width.
     */
    public double getEdit_Width() {
        return edit_Width;
    }

    public void setEdit_Width(double edit_Width) {
        this.edit_Width = edit_Width;
    }

    public double getEdit_Height() {
        return edit_Height;
    }

    public void setEdit_Height(double edit_Height) {
        this.edit_Height = edit_Height;
    }

    public int getEdit_Kai() {
        return edit_Kai;
    }

    public void setEdit_Kai(int edit_Kai) {
        this.edit_Kai = edit_Kai;
    }

    public int getEdit_TaoShu() {
        return edit_TaoShu;
    }

    public void setEdit_TaoShu(int edit_TaoShu) {
        this.edit_TaoShu = edit_TaoShu;
    }

    public boolean isEdit_BaiBuDai() {
        return edit_BaiBuDai;
    }

    public void setEdit_BaiBuDai(boolean edit_BaiBuDai) {
        this.edit_BaiBuDai = edit_BaiBuDai;
    }

    public boolean isEdit_NanHanZhe() {
        return edit_NanHanZhe;
    }

    public void setEdit_NanHanZhe(boolean edit_NanHanZhe) {
        this.edit_NanHanZhe = edit_NanHanZhe;
    }

    public boolean isEdit_DaKong() {
        return edit_DaKong;
    }

    public void setEdit_DaKong(boolean edit_DaKong) {
        this.edit_DaKong = edit_DaKong;
    }

    public boolean isEdit_ChaiLian() {
        return edit_ChaiLian;
    }

    public void setEdit_ChaiLian(boolean edit_ChaiLian) {
        this.edit_ChaiLian = edit_ChaiLian;
    }

    public double getEdit_Money() {
        return edit_Money;
    }

    public void setEdit_Money(double edit_Money) {
        this.edit_Money = edit_Money;
    }

    public String getEdit_Comment() {
        return edit_Comment;
    }

    public void setEdit_Comment(String edit_Comment) {
        this.edit_Comment = edit_Comment;
    }

    /**
     * Returns the stored list object itself, not a copy. It is null on a new order until
     * setLianShenPics is called, so callers must check for null before iterating.
     */
    public List<HomeOrderPic> getLianShenPics() {
        return lianShenPics;
    }

    /**
     * Stores the given reference without copying, so later changes the caller makes to that list
     * show up through this order too. For Java serialization to succeed, the list and each
     * HomeOrderPic in it must be serializable at run time; otherwise NotSerializableException is
     * thrown.
     */
    public void setLianShenPics(List<HomeOrderPic> lianShenPics) {
        this.lianShenPics = lianShenPics;
    }

    /**
     * Each of the picture-list accessors that follow behaves the same way: the getter returns the
     * shared reference, or null, and the setter stores the reference as given.
     */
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

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * The parameter is named choose, so the assignment needs no this prefix to reach the isChoose
     * field.
     */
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

    /**
     * Changes only the flag; pauseDateTime keeps whatever value it already holds.
     */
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

    public String getSelectedContent() {
        return selectedContent;
    }

    public void setSelectedContent(String selectedContent) {
        this.selectedContent = selectedContent;
    }

    public boolean isReceive() {
        return isReceive;
    }

    /**
     * Sets only isReceive. isComplete and isPay are untouched, whatever their values.
     */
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

    /**
     * Independent of money and edit_Money; marking an order paid changes no amount.
     */
    public void setPay(boolean pay) {
        isPay = pay;
    }

    /**
     * Returns the stored text as set, without formatting it from dateCreated.
     */
    public String getDateCreatedStr() {
        return dateCreatedStr;
    }

    public void setDateCreatedStr(String dateCreatedStr) {
        this.dateCreatedStr = dateCreatedStr;
    }

    public String getTakeGoodDateStr() {
        return takeGoodDateStr;
    }

    public void setTakeGoodDateStr(String takeGoodDateStr) {
        this.takeGoodDateStr = takeGoodDateStr;
    }

    /**
     * These accessors for lS_QiTa, lS_QiTaRemark, lS_WaiTieNum and the lT_QiTa pair sit apart from
     * the rest of their groups, but they work the same way as the others.
     */
    public boolean islS_QiTa() {
        return lS_QiTa;
    }

    public void setlS_QiTa(boolean lS_QiTa) {
        this.lS_QiTa = lS_QiTa;
    }

    public String getlS_QiTaRemark() {
        return lS_QiTaRemark;
    }

    public void setlS_QiTaRemark(String lS_QiTaRemark) {
        this.lS_QiTaRemark = lS_QiTaRemark;
    }

    public int getlS_WaiTieNum() {
        return lS_WaiTieNum;
    }

    public void setlS_WaiTieNum(int lS_WaiTieNum) {
        this.lS_WaiTieNum = lS_WaiTieNum;
    }

    public boolean islT_QiTa() {
        return lT_QiTa;
    }

    public void setlT_QiTa(boolean lT_QiTa) {
        this.lT_QiTa = lT_QiTa;
    }

    public String getlT_QiTaRemark() {
        return lT_QiTaRemark;
    }

    public void setlT_QiTaRemark(String lT_QiTaRemark) {
        this.lT_QiTaRemark = lT_QiTaRemark;
    }

    /**
     * Like the other picture lists, this one starts null, and its getter returns the stored
     * reference itself.
     */
    public List<HomeOrderPic> getChengPinXiuGaiPics() {
        return chengPinXiuGaiPics;
    }

    public void setChengPinXiuGaiPics(List<HomeOrderPic> chengPinXiuGaiPics) {
        this.chengPinXiuGaiPics = chengPinXiuGaiPics;
    }

    /**
     * Builds a single line from every field declared in the class, in an order that differs from
     * the declaration order. The picture lists come after selectedContent, and isRepair comes
     * before isChoose.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null String prints as 'null'. For
        // example, a new order given only setId(5) and setNo("A1") begins HomeOrder{id=5, no='A1',
        // storeId=0, name='null', and unset doubles print as 0.0. Lists print through their own
        // toString: standard java.util lists show their elements in square brackets, and an unset
        // list prints as null.
        return "HomeOrder{" +
                "id=" + id +
                ", no='" + no + '\'' +
                ", storeId=" + storeId +
                ", name='" + name + '\'' +
                ", dateCreated='" + dateCreated + '\'' +
                ", dateCreatedStr='" + dateCreatedStr + '\'' +
                ", takeGoodDate='" + takeGoodDate + '\'' +
                ", takeGoodDateStr='" + takeGoodDateStr + '\'' +
                ", areaName='" + areaName + '\'' +
                ", roomName='" + roomName + '\'' +
                ", clothName='" + clothName + '\'' +
                ", money=" + money +
                ", status=" + status +
                ", statuStr='" + statuStr + '\'' +
                ", createUserId=" + createUserId +
                ", lS_Width='" + lS_Width + '\'' +
                ", lS_Height='" + lS_Height + '\'' +
                ", lS_Kai=" + lS_Kai +
                ", lS_YongBuNum=" + lS_YongBuNum +
                ", lS_TaoShu=" + lS_TaoShu +
                ", lS_BaiBuDai=" + lS_BaiBuDai +
                ", lS_NanHanZhe=" + lS_NanHanZhe +
                ", lS_DaKong=" + lS_DaKong +
                ", lS_QiTa=" + lS_QiTa +
                ", lS_QiTaRemark='" + lS_QiTaRemark + '\'' +
                ", lS_HanQuan=" + lS_HanQuan +
                ", lS_ShangJie=" + lS_ShangJie +
                ", lS_ShangJieNum=" + lS_ShangJieNum +
                ", lS_ShuPin=" + lS_ShuPin +
                ", lS_ShuPinNum=" + lS_ShuPinNum +
                ", lS_HengPin=" + lS_HengPin +
                ", lS_HengPinNum=" + lS_HengPinNum +
                ", lS_JiaFeiBian=" + lS_JiaFeiBian +
                ", lS_JiaFeiBianNum=" + lS_JiaFeiBianNum +
                ", lS_JiaHuaBian=" + lS_JiaHuaBian +
                ", lS_JiaHuaBianNum=" + lS_JiaHuaBianNum +
                ", lS_JiaChenBu=" + lS_JiaChenBu +
                ", lS_ShuangYanPi=" + lS_ShuangYanPi +
                ", lS_ShangFanLianTou=" + lS_ShangFanLianTou +
                ", lS_ShangFanLianTouStyle='" + lS_ShangFanLianTouStyle + '\'' +
                ", lS_RongBu=" + lS_RongBu +
                ", lS_WaiTie=" + lS_WaiTie +
                ", lS_WaiTieNum=" + lS_WaiTieNum +
                ", lS_Comment='" + lS_Comment + '\'' +
                ", lS_BangDaiStyle='" + lS_BangDaiStyle + '\'' +
                ", lS_BangDaiNum=" + lS_BangDaiNum +
                ", lS_DingXin=" + lS_DingXin +
                ", lT_Left=" + lT_Left +
                ", lT_MIddle=" + lT_MIddle +
                ", lT_Right=" + lT_Right +
                ", lT_TiYuan=" + lT_TiYuan +
                ", lT_TiYuanNum=" + lT_TiYuanNum +
                ", lT_PingPian=" + lT_PingPian +
                ", lT_PingPianNum=" + lT_PingPianNum +
                ", lT_ChouZhe=" + lT_ChouZhe +
                ", lT_QiTa=" + lT_QiTa +
                ", lT_QiTaRemark='" + lT_QiTaRemark + '\'' +
                ", lT_GaoChuang=" + lT_GaoChuang +
                ", lT_Comment='" + lT_Comment + '\'' +
                ", lmL_Width=" + lmL_Width +
                ", lmL_Height=" + lmL_Height +
                ", lmL_CengNum=" + lmL_CengNum +
                ", lmL_LianTou=" + lmL_LianTou +
                ", lmL_PingJie=" + lmL_PingJie +
                ", lmL_HuaBian=" + lmL_HuaBian +
                ", lmL_ShanXing=" + lmL_ShanXing +
                ", lmL_Comment='" + lmL_Comment + '\'' +
                ", odL_Width=" + odL_Width +
                ", odL_Height=" + odL_Height +
                ", odL_CengNum=" + odL_CengNum +
                ", odL_LianTou=" + odL_LianTou +
                ", odL_PingJie=" + odL_PingJie +
                ", odL_HuaBian=" + odL_HuaBian +
                ", odL_ShanXing=" + odL_ShanXing +
                ", odL_Comment='" + odL_Comment + '\'' +
                ", bZ_Length=" + bZ_Length +
                ", bZ_Width=" + bZ_Width +
                ", bZ_Num=" + bZ_Num +
                ", bZ_PuTong=" + bZ_PuTong +
                ", bZ_TeShu=" + bZ_TeShu +
                ", bZ_TeShuGunBian=" + bZ_TeShuGunBian +
                ", bZ_TeShuPingJIe=" + bZ_TeShuPingJIe +
                ", bZ_TeShuYuanZhen=" + bZ_TeShuYuanZhen +
                ", bZ_TeShuHuaBian=" + bZ_TeShuHuaBian +
                ", bZ_Comment='" + bZ_Comment + '\'' +
                ", pC_Long=" + pC_Long +
                ", pC_Width=" + pC_Width +
                ", pC_PuTong=" + pC_PuTong +
                ", pC_YiXing=" + pC_YiXing +
                ", pC_GunBian=" + pC_GunBian +
                ", pC_HeYeBian=" + pC_HeYeBian +
                ", pC_Comment='" + pC_Comment + '\'' +
                ", zQ_Long=" + zQ_Long +
                ", zQ_Width=" + zQ_Width +
                ", zQ_Num=" + zQ_Num +
                ", zQ_CengShu=" + zQ_CengShu +
                ", zQ_GunBian=" + zQ_GunBian +
                ", zQ_Style='" + zQ_Style + '\'' +
                ", zQ_Comment='" + zQ_Comment + '\'' +
                ", edit_Width=" + edit_Width +
                ", edit_Height=" + edit_Height +
                ", edit_Kai=" + edit_Kai +
                ", edit_TaoShu=" + edit_TaoShu +
                ", edit_BaiBuDai=" + edit_BaiBuDai +
                ", edit_NanHanZhe=" + edit_NanHanZhe +
                ", edit_DaKong=" + edit_DaKong +
                ", edit_ChaiLian=" + edit_ChaiLian +
                ", edit_Money=" + edit_Money +
                ", edit_Comment='" + edit_Comment + '\'' +
                ", isPause=" + isPause +
                ", comment='" + comment + '\'' +
                ", pauseDateTime='" + pauseDateTime + '\'' +
                ", selectedContent='" + selectedContent + '\'' +
                ", lianShenPics=" + lianShenPics +
                ", lianTouPics=" + lianTouPics +
                ", luoMaLianPics=" + luoMaLianPics +
                ", aoDiLiLianPics=" + aoDiLiLianPics +
                ", baoZhengPics=" + baoZhengPics +
                ", piaoChuangPics=" + piaoChuangPics +
                ", zhuoQiPics=" + zhuoQiPics +
                ", chengPinXiuGaiPics=" + chengPinXiuGaiPics +
                ", isRepair=" + isRepair +
                ", isChoose=" + isChoose +
                ", isReceive=" + isReceive +
                ", isComplete=" + isComplete +
                ", isPay=" + isPay +
                '}';
    }
}
