/*
 * Holds the server address parts, the HTTP timeout and the path of each API endpoint as constants.
 * Callers build a full URL by concatenating REQUEST_HEAD, SERVER_URL and one path, then appending
 * a query string. For example, the unreceived order list builds REQUEST_HEAD + SERVER_URL +
 * CHECK_ORDER_LIST + "?userId=..." and adds its search and status parameters. Paths are grouped by
 * the first segment after /api, such as Order, StoreManage, FactoryManage, OrderTemplate and Pay.
 */
package com.fenrofen.clothhallapp.http;

public class NetContent {
    /**
     * Scheme prefix placed before SERVER_URL.
     */
    public static final String REQUEST_HEAD = "http://";
    /**
     * Host only, with no scheme and no trailing slash, because each path below begins with a
     * slash.
     */
    public static final String SERVER_URL = "api.example";
    /**
     * Stored in milliseconds as a long: 30 * 1000 = 30000.
     */
    public static final long OKHTTP_TIMEOUT = 30*1000;// 超时时间30s
    /**
     * Factory and store accounts use separate login paths; the store side also has registration
     * and SMS code endpoints.
     */
    public static final  String FACTORY_LOGIN = "/api/Factory/Login";
    public static final  String STORE_REGISTER = "/api/Store/Regist";
    public static final  String STORE_LOGIN = "/api/Store/Login";
    public static final  String STORE_SEND_SMS = "/api/Store/GetSMSCode"; //发送短信验证码
    public static final  String COMPLETED_ENGINNER_ORDER_LIST = "/api/Order/GetUserOrdersOfMain"; //获取工单列表(主工单)
    public static final  String CHECK_ENGINNER_CHILD_LIST = "/api/Order/EngineeringDetailList"; //通过工程单ID获取详情列表
    public static final  String CHECK_ENGINNER_ORDER_BY_ID = "/api/Order/GetFactoryOrderById"; //通过ID获取工程单详情
    public static final  String CHECK_ENGINNER_ORDER_BY_NO = "/api/Order/GetFactoryOrderByNo"; //通过单号获取工程单详情
    public static final  String UPDATE_ENGINNER_ORDER = "/api/Order/FactoryEdit"; //修改工程单
    public static final  String CHECK_ORDER_PROCESS_RECORDS = "/api/Order/GetOrderHandleLog"; //获取订单处理记录
    public static final  String CHECK_ORDER_STATUS = "/api/Order/GetOrderStatus"; //获取工厂的单据状态列表
    public static final  String CHECK_COMPLETE_ORDER_STATUS = "/api/Order/GetOrderCompletedStatus"; //获取工厂完成?的工厂单状态列表
    public static final  String BATCH_HANDLE = "/api/Order/BatchUserOrderComplete"; //员工批量处理工程单
    public static final  String EMPLOYEE_BANGDING_HOME_ORDER = "/api/Order/UserOrderAdd"; //员工绑定的家居单
    public static final  String EMPLOYEE_COMPLETE_HOME_ORDER = "/api/Order/UserOrderComplete"; //员工处理完成的家居单
    public static final  String CHECK_STATION_COMPLETE_ORDERS = "/api/Order/GetUserOrders"; //查看员工自身单据列表
    public static final  String CHECK_HOME_ORDER_BY_NO = "/api/Order/GetHomeOrderByNo"; //通过单号获取家居单信息
    public static final  String ADD_ORDER = "/api/Order/HomeAdd";   //添加家居单
    public static final  String UPDATE_ORDER = "/api/Order/HomeEdit";    //修改家居单
    public static final  String BATCH_RECEIVE = "/api/Order/EngineeringBatchEditStatus";   //批量收货签收单
    public static final  String CHECK_HOME_ORDER_DETAIL = "/api/Order/GetHomeOrderById";   //根据ID查看家居单详情
    public static final  String DELETE_ORDER = "/api/Order/DeleteHomeOrder";   //删除家居单
    /**
     * Used by the unreceived home order list with the userId, search, status and otherstatus query
     * parameters.
     */
    public static final  String CHECK_ORDER_LIST = "/api/Order/HomeList";      //获取家居单列表
    public static final  String APPROVE_ORDER = "/api/Order/ApplyOrder";   //家居单审核
    public static final  String EDIT_PAUSE_ORDER = "/api/Order/EditPauseOrder";   //家居单挂起恢复
    public static final  String EDIT_TAKE_GOOD_DATE = "/api/Order/HomeEditTakeGoodDate";   //修改配齐日期
    public static final  String COMPLETED_METER_COUNT = "/api/Order/GetHomeOrderCompleted";
    public static final  String UPDATE_ORDER_STATUS = "/api/Order/HomeEditStatus";   //修改拣货等不影响主流程状态
    public static final  String UPDATE_ENGINEERING_STATUS = "/api/Order/EngineeringEditStatus";   //修改工程单状态
    /**
     * Unlike the others, this path already ends with the start of a query string, so callers
     * append the order number directly after it.
     */
    public static final  String CHECK_UN_OUT_WAREHOUSE = "/api/order/GetHomeOrderEqualArea?orderno=";  //判断家居单未出货数量、台尺  true有、false没有
    public static final  String CHECK_CLOTH_TYPE = "/api/Assist/GetCategoryList";   //查看产品种类及价格
    public static final  String CHECK_CLOTH_PRODUCT_DETAIL = "/api/Assist/GetProductById";   //根据种类、产品查看产品详情
    /**
     * Store staff paths live under /api/StoreManage, while the factory-side ones live under
     * /api/FactoryManage.
     */
    public static final  String CHECK_STORE_CLERKS = "/api/StoreManage/GetUsers";   //根据商户Id获取员工
    public static final  String ADD_STORE_CLERK = "/api/StoreManage/AddUser";   //添加员工
    public static final  String DELETE_STORE_CLERK = "/api/StoreManage/DeleteUser";   //删除员工
    public static final  String EDIT_STORE_CLERK = "/api/StoreManage/EditUser";   //编辑员工
    public static final  String UPDATE_STORE_USER_PASSWORD = "/api/StoreManage/EditUserPassword";   //修改员工密码
    public static final  String CHECK_STATIONS = "/api/FactoryManage/GetStations";   //查询工序信息
    public static final  String UPDATE_FACTORY_USER_PASSWORD = "/api/FactoryManage/EditUserPassword";   //修改员工密码
    public static final  String CHECK_ENGINNERING_LIST = "/api/Order/EngineeringList";   //获取工程单列表
    /**
     * The four template paths share the /api/OrderTemplate prefix and differ only in the action.
     */
    public static final  String CHECK_ORDER_TEMPLATES = "/api/OrderTemplate/GetList";   //获取订单下单模板列表
    public static final  String CREATE_ORDER_TEMPLATE = "/api/OrderTemplate/Create";   //订单下单模板列表 添加
    public static final  String UPDATE_ORDER_TEMPLATE = "/api/OrderTemplate/Edit";   //订单下单模板列表 修改
    public static final  String DELETE_ORDER_TEMPLATE = "/api/OrderTemplate/Delete";   //订单下单模板列表 删除
    public static final  String CHECK_PRICES = "/api/StoreManage/GetPrices";   //店铺价格列表
    public static final  String UNIFIED_ORDER = "/api/Pay/UnifiedOrder";   //微信统一下单
    public static final  String ALIPAY_CREATE_ORDER = "/api/Pay/AliPayCreateOrder";   //返回支付宝签名
    public static final  String CLOSE_ORDER = "/api/Pay/CloseOrder";   //微信关闭订单
    public static final  String NO_PARAMER_CALL_BACK = "/api/Pay/WxPayCallBack";   //不带参数回调
    public static final  String CHECK_APP_VERSION = "/api/App/GetAppVersion";   //版本检查更新
}
