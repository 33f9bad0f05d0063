// Replacement for the app's backend, for running and testing the app here (not part of the app).
// 后端替代品: 内存中的数据 (从 backend/seed.json 载入) 和订单流转规则.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class BackendData {

    /** 拒绝请求: 回 {"success":false,"msg":...} */
    static class Refuse extends RuntimeException {
        Refuse(String msg) {
            super(msg);
        }
    }

    static final int HOME = 1, ENGINEERING = 2;

    // 家居单的8个图片列表和各自默认的图片类型
    static final String[] PIC_LISTS = {"lianShenPics", "lianTouPics", "luoMaLianPics", "aoDiLiLianPics",
            "baoZhengPics", "piaoChuangPics", "zhuoQiPics", "chengPinXiuGaiPics"};
    static final int[] PIC_TYPES = {1, 2, 3, 4, 5, 6, 7, 2};
    static final String[] PIC_LABELS = {"帘身", "帘头", "罗马帘", "奥地利帘", "抱枕", "飘窗垫", "桌旗", "成品修改"};

    // 家居单各部分: 名称, 数值字段:标签, 勾选字段:标签 (用于 selectedContent 和修改记录)
    static final String[][] SECTIONS = {
            {"帘身", "lS_Width:宽,lS_Height:高,lS_Kai:开,lS_TaoShu:套数,lS_YongBuNum:用布数,lS_ShangJieNum:上接数,lS_ShuPinNum:竖拼数,"
                    + "lS_HengPinNum:横拼数,lS_JiaFeiBianNum:加飞边数,lS_JiaHuaBianNum:加花边数,lS_WaiTieNum:外贴数,"
                    + "lS_BangDaiStyle:绑带,lS_BangDaiNum:绑带数,lS_ShangFanLianTouStyle:上翻帘头样式,lS_QiTaRemark:其他,lS_Comment:备注",
                    "lS_BaiBuDai:白布带,lS_NanHanZhe:南韩褶,lS_DaKong:打孔,lS_QiTa:其他,lS_HanQuan:含圈,lS_ShangJie:上接,"
                            + "lS_ShuPin:竖拼,lS_HengPin:横拼,lS_JiaFeiBian:加飞边,lS_JiaHuaBian:加花边,lS_JiaChenBu:加衬布,"
                            + "lS_ShuangYanPi:双眼皮,lS_ShangFanLianTou:上翻帘头,lS_RongBu:绒布,lS_WaiTie:外贴,lS_DingXin:定型"},
            {"帘头", "lT_Left:左,lT_MIddle:中,lT_Right:右,lT_TiYuanNum:提圆层数,lT_PingPianNum:平片层数,lT_QiTaRemark:其他,lT_Comment:备注",
                    "lT_TiYuan:提圆,lT_PingPian:平片,lT_ChouZhe:抽褶,lT_QiTa:其他,lT_GaoChuang:高窗"},
            {"罗马帘", "lmL_Width:宽,lmL_Height:高,lmL_CengNum:层数,lmL_Comment:备注",
                    "lmL_LianTou:帘头,lmL_PingJie:拼接,lmL_HuaBian:花边,lmL_ShanXing:扇形"},
            {"奥地利帘", "odL_Width:宽,odL_Height:高,odL_CengNum:层数,odL_Comment:备注",
                    "odL_LianTou:帘头,odL_PingJie:拼接,odL_HuaBian:花边,odL_ShanXing:扇形"},
            {"抱枕", "bZ_Length:长,bZ_Width:宽,bZ_Num:数量,bZ_Comment:备注",
                    "bZ_PuTong:普通,bZ_TeShu:特殊,bZ_TeShuGunBian:滚边,bZ_TeShuPingJIe:拼接,bZ_TeShuYuanZhen:圆枕,bZ_TeShuHuaBian:花边"},
            {"飘窗垫", "pC_Long:长,pC_Width:宽,pC_Comment:备注", "pC_PuTong:普通,pC_YiXing:异形,pC_GunBian:滚边,pC_HeYeBian:荷叶边"},
            {"桌旗", "zQ_Long:长,zQ_Width:宽,zQ_Num:数量,zQ_CengShu:层数,zQ_Style:样式,zQ_Comment:备注", "zQ_GunBian:滚边"},
            {"成品修改", "edit_Width:宽,edit_Height:高,edit_Kai:开,edit_TaoShu:套数,edit_Money:费用,edit_Comment:备注",
                    "edit_BaiBuDai:白布带,edit_NanHanZhe:南韩褶,edit_DaKong:打孔,edit_ChaiLian:拆帘"},
    };
    static final String ORDER_LABELS = "areaName:小区,roomName:房号,clothName:用布,money:金额,takeGoodDate:取货日期,"
            + "jiKai:脊开,jiFu:脊幅,daKong:打孔,youHanZhe:有厚折,baiDaiBu:摆带布,jieGao:接高,bangDai:绑带,dingXing:定型,"
            + "yongBuBeiShu:用布倍数,yongBuLiang:用布量";
    static final Map<String, String> LABELS = new HashMap<>();

    static {
        for (String[] s : SECTIONS) {
            for (String kv : (s[1] + "," + s[2]).split(",")) {
                LABELS.put(kv.split(":")[0], s[0] + kv.split(":")[1]);
            }
        }
        for (String kv : ORDER_LABELS.split(",")) {
            LABELS.put(kv.split(":")[0], kv.split(":")[1]);
        }
    }

    final List<JsonObject> statuses = new ArrayList<>(), stations = new ArrayList<>(), users = new ArrayList<>(),
            stores = new ArrayList<>(), templates = new ArrayList<>(), completions = new ArrayList<>(),
            logs = new ArrayList<>(), feedback = new ArrayList<>();
    final Map<Integer, JsonObject> homeOrders = new LinkedHashMap<>(), mains = new LinkedHashMap<>(), details = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, JsonObject> payOrders = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Set<Integer> changedInReview = new HashSet<>(); // 审核中被工厂修改过的家居单: 审核后要门店确认
    final JsonArray prices, categories;
    final JsonObject appVersion, pay;
    final String fileBase;
    int seq = 1000; // 图片、文件、记录等的流水号

    BackendData() {
        JsonObject seed;
        try (InputStream in = BackendData.class.getResourceAsStream("/backend/seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json not readable on the class path", e);
        }
        fileBase = seed.get("fileBaseUrl").getAsString();
        for (String name : seed.getAsJsonObject("files").keySet()) {
            files.put(name, Base64.getMimeDecoder().decode(seed.getAsJsonObject("files").get(name).getAsString()));
        }
        addAll(statuses, seed, "statuses");
        statuses.sort((a, b) -> num(a, "id") - num(b, "id"));
        addAll(stations, seed, "stations");
        addAll(stores, seed, "stores");
        addAll(users, seed, "users");
        addAll(templates, seed, "templates");
        prices = seed.getAsJsonArray("prices");
        categories = seed.getAsJsonArray("categories");
        appVersion = seed.getAsJsonObject("appVersion");
        pay = seed.getAsJsonObject("pay");
        for (JsonElement e : seed.getAsJsonArray("homeOrders")) {
            JsonObject o = e.getAsJsonObject();
            finishHome(o);
            homeOrders.put(num(o, "id"), o);
            log(HOME, num(o, "id"), user(num(o, "createUserId")), "创建订单 " + str(o, "no"), str(o, "dateCreated"));
        }
        for (JsonElement e : seed.getAsJsonArray("engineeringOrders")) {
            JsonObject main = e.getAsJsonObject();
            JsonArray ds = main.remove("details").getAsJsonArray();
            mains.put(num(main, "id"), main);
            for (JsonElement de : ds) {
                JsonObject d = de.getAsJsonObject();
                d.addProperty("enggineeringOrderMain_ID", num(main, "id"));
                setStatus(d, num(d, "status"));
                details.put(num(d, "id"), d);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("completions")) {
            JsonObject c = e.getAsJsonObject();
            int type = num(c, "orderType");
            JsonObject order = (type == HOME ? homeOrders : details).get(num(c, "homeOrderId"));
            JsonObject u = user(num(c, "factoryUserId"));
            completions.add(completion(type, order, u, num(u, "stationId"), str(c, "endTime")));
        }
    }

    private static void addAll(List<JsonObject> list, JsonObject seed, String key) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
    }

    // ---------- JSON 取值 (键名不分大小写) ----------

    static JsonElement get(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e == null) {
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                if (en.getKey().equalsIgnoreCase(key)) {
                    e = en.getValue();
                    break;
                }
            }
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        try {
            return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static int num(JsonObject o, String key) {
        return (int) dbl(o, key);
    }

    static boolean bool(JsonObject o, String key) {
        return "true".equalsIgnoreCase(str(o, key));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** 显示用: 布尔是/否, 数字去掉多余的0 */
    static String fmt(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (!e.isJsonPrimitive()) {
            return e.toString();
        }
        if (e.getAsJsonPrimitive().isBoolean()) {
            return e.getAsBoolean() ? "是" : "否";
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            String s = String.valueOf(e.getAsDouble());
            return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
        }
        return e.getAsString();
    }

    /** 比较用: 空串、0、false 和缺省都算"没填" */
    static String norm(JsonElement e) {
        String s = fmt(e);
        return s.equals("0") || s.equals("否") ? "" : s;
    }

    static boolean contains(JsonObject o, String search, String... keys) {
        if (empty(search)) {
            return true;
        }
        for (String k : keys) {
            String v = str(o, k);
            if (v != null && v.toLowerCase().contains(search.trim().toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
    }

    /** 日期统一成 yyyy-MM-dd HH:mm:ss (收到的可能是 yyyy-MM-dd 或带T) */
    static String fullDate(String d) {
        if (empty(d)) {
            return "";
        }
        d = d.trim().replace('T', ' ');
        return d.length() == 10 ? d + " 00:00:00" : d;
    }

    static int nextId(Collection<JsonObject> list) {
        int max = 0;
        for (JsonObject o : list) {
            max = Math.max(max, num(o, "id"));
        }
        return max + 1;
    }

    // ---------- 状态 / 用户 / 门店 ----------

    int st(String name) {
        for (JsonObject s : statuses) {
            if (name.equals(str(s, "name"))) {
                return num(s, "id");
            }
        }
        throw new IllegalStateException("status missing from seed.json: " + name);
    }

    String statusName(int id) {
        for (JsonObject s : statuses) {
            if (num(s, "id") == id) {
                return str(s, "name");
            }
        }
        return "";
    }

    /** 流程中的下一个状态: 状态id按流程递增; 维修中 送货后回到 待收货 */
    int next(int s) {
        if (s == st("维修中")) {
            return st("待收货");
        }
        for (int i = 0; i < statuses.size() - 1; i++) {
            if (num(statuses.get(i), "id") == s) {
                return num(statuses.get(i + 1), "id");
            }
        }
        return s;
    }

    /** 还在工厂里 (未送到门店) */
    boolean inFactory(int s) {
        return s != st("待收货") && s != st("待支付") && s != st("已完成");
    }

    void setStatus(JsonObject o, int s) {
        o.addProperty("status", s);
        o.addProperty("statuStr", statusName(s));
    }

    JsonObject user(int id) {
        for (JsonObject u : users) {
            if (num(u, "id") == id) {
                return u;
            }
        }
        return null;
    }

    static boolean isFactory(JsonObject u) {
        return u != null && "factory".equals(str(u, "role"));
    }

    JsonObject store(int id) {
        for (JsonObject s : stores) {
            if (num(s, "id") == id) {
                return s;
            }
        }
        return null;
    }

    String who(JsonObject u) {
        if (u == null) {
            return "(未登录)";
        }
        return str(u, "name") + (isFactory(u) ? "(" + (bool(u, "isAdmin") ? "管理员" : statusName(num(u, "stationId"))) + ")" : "(门店)");
    }

    /** 登录返回的 User */
    static JsonObject userView(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "name", "phone", "password", "isAdmin", "stationId", "storeId", "title"}) {
            v.add(k, u.get(k));
        }
        return v;
    }

    /** 店员列表的 StoreClerk */
    static JsonObject clerkView(JsonObject u) {
        JsonObject v = userView(u);
        v.remove("isAdmin");
        v.remove("stationId");
        v.addProperty("userName", str(u, "phone"));
        v.add("dateCreated", u.get("dateCreated"));
        return v;
    }

    // ---------- 处理记录 ----------

    void log(int type, int orderId, JsonObject u, String content, String time) {
        JsonObject l = new JsonObject();
        l.addProperty("orderType", type);
        l.addProperty("orderId", orderId);
        l.addProperty("user", who(u));
        l.addProperty("time", time);
        l.addProperty("content", content);
        logs.add(l);
    }

    void log(int type, int orderId, JsonObject u, String content) {
        log(type, orderId, u, content, now());
    }

    // ---------- 家居单 ----------

    /** 把收到/存着的家居单整理好: 图片存下并换成网址, 补上门店名、状态名、日期、已选内容 */
    void finishHome(JsonObject o) {
        for (int i = 0; i < PIC_LISTS.length; i++) {
            JsonElement in = o.get(PIC_LISTS[i]);
            JsonArray out = new JsonArray();
            if (in != null && in.isJsonArray()) {
                for (JsonElement pe : in.getAsJsonArray()) {
                    JsonObject p = pe.getAsJsonObject();
                    String path = str(p, "picPath"), upload = str(p, "uploadPic");
                    if (!empty(upload)) {
                        String name = "pic/" + (++seq) + ".jpg";
                        files.put(name, Base64.getMimeDecoder().decode(upload));
                        path = fileBase + name;
                    } else if (path == null || !path.startsWith("http")) {
                        continue; // 末尾的空图片, 或没传上来的本地图片
                    }
                    JsonObject q = new JsonObject();
                    q.addProperty("id", num(p, "id") > 0 && empty(upload) ? num(p, "id") : ++seq);
                    q.addProperty("picPath", path);
                    q.addProperty("type", num(p, "type") > 0 ? num(p, "type") : PIC_TYPES[i]);
                    out.add(q);
                }
            }
            o.add(PIC_LISTS[i], out);
        }
        JsonObject s = store(num(o, "storeId"));
        o.addProperty("name", s == null ? "" : str(s, "name"));
        setStatus(o, num(o, "status"));
        o.addProperty("dateCreated", fullDate(str(o, "dateCreated")));
        o.addProperty("dateCreatedStr", str(o, "dateCreated"));
        o.addProperty("takeGoodDate", fullDate(str(o, "takeGoodDate")));
        o.addProperty("takeGoodDateStr", str(o, "takeGoodDate").length() >= 10 ? str(o, "takeGoodDate").substring(0, 10) : "");
        if (str(o, "clothName") == null) {
            o.addProperty("clothName", "");
        }
        for (String k : new String[]{"comment", "pauseDateTime"}) {
            if (str(o, k) == null) {
                o.addProperty(k, "");
            }
        }
        o.addProperty("isPause", bool(o, "isPause"));
        o.addProperty("isRepair", num(o, "status") == st("返修取货") || num(o, "status") == st("维修中"));
        o.remove("isChoose");
        o.addProperty("selectedContent", selectedContent(o));
    }

    /** 订单所选内容 (HTML), 每个填了的部分一行 */
    static String selectedContent(JsonObject o) {
        StringBuilder sb = new StringBuilder();
        for (String[] s : SECTIONS) {
            StringBuilder values = new StringBuilder(), flags = new StringBuilder();
            for (String kv : s[1].split(",")) {
                String v = norm(o.get(kv.split(":")[0]));
                if (!v.isEmpty()) {
                    values.append(values.length() > 0 ? "，" : "").append(kv.split(":")[1]).append(" ").append(v);
                }
            }
            for (String kv : s[2].split(",")) {
                if (bool(o, kv.split(":")[0])) {
                    flags.append(flags.length() > 0 ? "、" : "").append(kv.split(":")[1]);
                }
            }
            if (values.length() > 0 || flags.length() > 0) {
                sb.append("<b>").append(s[0]).append("</b>：").append(values)
                        .append(values.length() > 0 && flags.length() > 0 ? "；" : "").append(flags).append("<br>");
            }
        }
        return sb.toString();
    }

    /** 修改了哪些字段 (给处理记录用) */
    static String diff(JsonObject before, JsonObject after, Collection<String> skip) {
        Set<String> keys = new HashSet<>(before.keySet());
        keys.addAll(after.keySet());
        List<String> changes = new ArrayList<>();
        for (int i = 0; i < PIC_LISTS.length; i++) {
            JsonElement a = before.get(PIC_LISTS[i]), b = after.get(PIC_LISTS[i]);
            if (a != null && b != null && !a.equals(b)) {
                changes.add(PIC_LABELS[i] + "图片：" + a.getAsJsonArray().size() + "张 → " + b.getAsJsonArray().size() + "张");
            }
        }
        for (String k : keys) {
            if (skip.contains(k) || k.endsWith("Pics") || norm(before.get(k)).equals(norm(after.get(k)))) {
                continue;
            }
            String label = LABELS.containsKey(k) ? LABELS.get(k) : k;
            String from = fmt(before.get(k)), to = fmt(after.get(k));
            changes.add(label + "：" + (from.isEmpty() ? "(空)" : from) + " → " + (to.isEmpty() ? "(空)" : to));
        }
        changes.sort(null);
        return String.join("；", changes);
    }

    JsonObject homeByNo(String no) {
        for (JsonObject o : homeOrders.values()) {
            if (no != null && no.trim().equalsIgnoreCase(str(o, "no"))) {
                return o;
            }
        }
        return null;
    }

    // ---------- 工序完成 / 审核 ----------

    JsonObject order(int type, int id) {
        JsonObject o = (type == HOME ? homeOrders : details).get(id);
        if (o == null) {
            throw new Refuse("单据不存在：" + id);
        }
        return o;
    }

    static String orderNo(int type, JsonObject o) {
        return type == HOME ? str(o, "no") : str(o, "number");
    }

    /** 该工厂用户完成当前工序后单据的新状态; 他的工位不能完成当前状态时拒绝 (规则同工厂详情页的按钮) */
    int completeTarget(int type, JsonObject o, JsonObject u) {
        if (!isFactory(u)) {
            throw new Refuse("请使用工厂账号操作");
        }
        if (bool(u, "isAdmin")) {
            throw new Refuse("管理员不能完成工序");
        }
        int s = num(o, "status"), my = num(u, "stationId");
        String refuse = orderNo(type, o) + " 当前状态为" + statusName(s) + "，" + statusName(my) + "工位不能完成";
        if (s == st("验布")) {
            if (my != s) {
                throw new Refuse(refuse);
            }
            if (type == HOME && bool(o, "isPause")) {
                throw new Refuse("订单已暂停，请先恢复");
            }
            return next(s);
        }
        if (s == st("待审核") || s == st("待确认")) {
            throw new Refuse(orderNo(type, o) + " 当前状态为" + statusName(s) + "，不能完成");
        }
        if (s >= st("裁剪") && s < st("检验")) {
            // 生产工序: 先裁剪, 之后不需要的工序可以跳过, 不能回到已过的工序
            if (my < s || my >= st("检验") || (s == st("裁剪") && my != s)) {
                throw new Refuse(refuse);
            }
            return next(my);
        }
        if (s == st("返修取货")) {
            if (my != st("取货")) {
                throw new Refuse(refuse);
            }
            return next(s);
        }
        if (s == st("维修中")) {
            if (my != st("送货")) {
                throw new Refuse(refuse);
            }
            return next(s);
        }
        if (my != s) {
            throw new Refuse(refuse);
        }
        return next(s);
    }

    JsonObject completion(int type, JsonObject o, JsonObject u, int statusAtStart, String endTime) {
        String start = type == HOME ? str(o, "dateCreated") : str(o, "dataTime");
        for (JsonObject c : completions) {
            if (num(c, "orderType") == type && num(c, "homeOrderId") == num(o, "id")) {
                start = str(c, "endTime");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", ++seq);
        c.addProperty("orderType", type);
        c.addProperty("factoryUserId", num(u, "id"));
        c.addProperty("factoryUserStation", statusName(num(u, "stationId")));
        c.addProperty("homeOrderId", num(o, "id"));
        c.addProperty("homeOrderStatus", statusName(statusAtStart));
        c.addProperty("startTime", start);
        c.addProperty("endTime", empty(endTime) ? now() : fullDate(endTime));
        c.addProperty("status", 2);
        c.addProperty("statusStr", "已完成");
        c.addProperty("dateCreated", now());
        c.addProperty("stationId", num(u, "stationId"));
        return c;
    }

    void complete(int type, JsonObject o, JsonObject u, int target, String endTime) {
        int s = num(o, "status"), my = num(u, "stationId");
        int step = s >= st("裁剪") && s < st("检验") ? my : s; // 生产工序记完成的工位
        JsonObject c = completion(type, o, u, step, endTime);
        completions.add(c);
        setStatus(o, target);
        if (type == HOME) {
            o.addProperty("isRepair", target == st("返修取货") || target == st("维修中"));
        } else if (my == st("裁剪") || my == st("送货")) {
            String p = my == st("裁剪") ? "caiJianQueRen" : "waiQinQueRen";
            o.addProperty(p, "是");
            o.addProperty(my == st("裁剪") ? "cjQueRenDateTime" : "waiQinQueRenDateTime", str(c, "endTime"));
            o.addProperty(p + "Ren", str(u, "name"));
        }
        log(type, num(o, "id"), u, "完成" + statusName(step) + "，状态变为" + statusName(target));
    }

    void approve(int type, JsonObject o, JsonObject u) {
        if (num(o, "status") != st("待审核")) {
            throw new Refuse("单据当前状态为" + str(o, "statuStr") + "，不是待审核");
        }
        if (u != null && !(isFactory(u) && (bool(u, "isAdmin") || num(u, "stationId") == st("裁剪")))) {
            throw new Refuse("只有管理员或裁剪工位可以审核");
        }
        // 审核时被工厂改过的家居单要门店确认, 否则直接进入裁剪
        int to = type == HOME && changedInReview.remove(num(o, "id")) ? st("待确认") : st("裁剪");
        setStatus(o, to);
        if (type == HOME) {
            o.addProperty("isPause", false);
        }
        log(type, num(o, "id"), u, "审核通过，状态变为" + statusName(to));
    }

    /** 一个家居单的"米数" (工厂统计用) */
    static double[] meters(JsonObject o) {
        return new double[]{
                dbl(o, "lS_YongBuNum") * Math.max(1, num(o, "lS_TaoShu")),
                num(o, "lS_BangDaiNum"),
                dbl(o, "lT_Left") + dbl(o, "lT_MIddle") + dbl(o, "lT_Right"),
                dbl(o, "lmL_Width"),
                dbl(o, "odL_Width"),
                num(o, "bZ_Num"),
                dbl(o, "pC_Long"),
                dbl(o, "zQ_Long") * Math.max(1, num(o, "zQ_Num"))};
    }
}
