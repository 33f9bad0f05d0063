// Replacement for the app's backend, for running and testing the app here (not part of the app).
// 后端替代品: 只用JDK的 com.sun.net.httpserver 和 Gson, 数据都在内存里.
// 应用的网址不变 (api.example 等主机名): 设 http.proxyHost=127.0.0.1, http.proxyPort=端口, 所有请求就都到这里.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static backend.BackendData.ENGINEERING;
import static backend.BackendData.HOME;
import static backend.BackendData.Refuse;
import static backend.BackendData.bool;
import static backend.BackendData.contains;
import static backend.BackendData.dbl;
import static backend.BackendData.empty;
import static backend.BackendData.isFactory;
import static backend.BackendData.now;
import static backend.BackendData.num;
import static backend.BackendData.str;

/**
 * An in-memory HTTP server on the loopback interface stands in for the app's backend. Each request
 * is parsed into a Req, holding the lowercased path, the decoded query keyed without regard to
 * case, the body, and the user that the session cookie maps to. route then picks a handler by
 * path, which reads and changes the shared BackendData and builds a Res. Cookie lookup and routing
 * run inside a lock on that BackendData, so handlers never touch it at the same time. A Refuse
 * thrown there becomes a failure reply, and any other exception becomes a 500. Most replies are a
 * success/msg/data envelope, while list endpoints return rows and total paged by skip and take,
 * and a few return a bare object, plain text or file bytes.
 */
public class BackendServer {

    static final String COOKIE = "CLOTHHALL_SESSION";
    // 家居单里由服务器管的字段: 修改订单时不从请求里取
    static final List<String> HOME_OWNED = Arrays.asList("id", "no", "storeId", "name", "createUserId", "dateCreated",
            "dateCreatedStr", "status", "statuStr", "isPause", "comment", "pauseDateTime", "selectedContent",
            "isReceive", "isComplete", "isPay", "isRepair", "isChoose", "takeGoodDateStr");
    // 工程单明细工厂可以改的字段
    static final List<String> DETAIL_EDITABLE = Arrays.asList("jiKai", "jiFu", "daKong", "youHanZhe", "baiDaiBu",
            "jieGao", "bangDai", "dingXing", "yongBuBeiShu", "yongBuLiang");

    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendData d = new BackendData();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** 启动 (port 0 = 任意空闲端口) */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend replacement cannot listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("Backend replacement listening on 127.0.0.1:" + s.port()
                + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
        System.out.println("Seed logins (phone / password, role):");
        for (JsonObject u : s.d.users) {
            System.out.println("  " + str(u, "phone") + " / " + str(u, "password") + "  " + str(u, "role")
                    + (bool(u, "isAdmin") ? " admin" : "") + "  " + s.d.who(u) + (isFactory(u) ? "" : " store " + num(u, "storeId")));
        }
    }

    // ---------- HTTP ----------

    /** 一个请求: 路径 (小写), 查询参数 (不分大小写, 已解码), 请求体, 登录会话的用户 */
    static class Req {
        String method, path, body;
        final Map<String, String> q = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonObject user;

        String q(String k) {
            return q.get(k);
        }

        int qi(String k) {
            try {
                return empty(q(k)) ? 0 : (int) Double.parseDouble(q(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        JsonElement json() {
            return empty(body) ? JsonNull.INSTANCE : new JsonParser().parse(body);
        }

        JsonObject obj() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    static class Res {
        int code = 200;
        String type = "application/json; charset=utf-8", cookie;
        byte[] bytes;

        Res(String text) {
            bytes = text.getBytes(StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        Res res;
        try {
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().toLowerCase();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    r.q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            r.body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            synchronized (d) {
                String cookies = ex.getRequestHeaders().getFirst("Cookie");
                if (cookies != null) {
                    for (String c : cookies.split(";")) {
                        String[] kv = c.trim().split("=", 2);
                        if (kv.length == 2 && kv[0].equals(COOKIE) && d.sessions.containsKey(kv[1])) {
                            r.user = d.user(d.sessions.get(kv[1]));
                        }
                    }
                }
                try {
                    res = route(r);
                } catch (Refuse e) {
                    res = fail(e.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = new Res(gson.toJson(base(false, "server error: " + e, null)));
            res.code = 500;
        }
        System.out.println("[backend] " + r.method + " " + ex.getRequestURI() + " -> " + res.code);
        ex.getResponseHeaders().set("Content-Type", res.type);
        if (res.cookie != null) {
            ex.getResponseHeaders().add("Set-Cookie", res.cookie);
        }
        ex.sendResponseHeaders(res.code, res.bytes.length == 0 ? -1 : res.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.bytes);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s; // 没编码的原样收下
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------- 回复 ----------

    private static JsonObject base(boolean success, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private Res ok(String msg) {
        return ok(msg, null);
    }

    private Res ok(String msg, JsonElement data) {
        return new Res(gson.toJson(base(true, msg, data)));
    }

    private Res fail(String msg) {
        return new Res(gson.toJson(base(false, msg, null)));
    }

    private Res bare(JsonElement e) {
        return new Res(gson.toJson(e));
    }

    private Res notFound(String msg) {
        Res res = fail(msg);
        res.code = 404;
        return res;
    }

    /** DataResponse: total = 分页前的条数, rows 按 skip/take 分页 */
    private Res rows(List<JsonObject> all, Req r) {
        int skip = Math.max(0, r.qi("skip")), take = r.qi("take");
        JsonArray rows = new JsonArray();
        for (int i = skip; i < all.size() && (take <= 0 || i < skip + take); i++) {
            rows.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        o.addProperty("total", all.size());
        return new Res(gson.toJson(o));
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private static <T> List<T> newestFirst(Collection<T> c) {
        List<T> l = new ArrayList<>(c);
        Collections.reverse(l);
        return l;
    }

    /** 请求里给了用户id就用它, 否则用登录会话的用户 */
    private JsonObject caller(Req r, int id) {
        JsonObject u = d.user(id);
        return u != null ? u : r.user;
    }

    // ---------- 路由 ----------

    private Res route(Req r) {
        if (r.path.startsWith("/files/")) {
            byte[] b = d.files.get(r.path.substring("/files/".length()));
            if (b == null) {
                return notFound("file not found");
            }
            Res res = new Res("");
            res.bytes = b;
            res.type = r.path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
            return res;
        }
        switch (r.path) {
            // 账号、启动
            case "/api/store/login":
                return login(r, "store");
            case "/api/factory/login":
                return login(r, "factory");
            case "/api/store/getsmscode":
                return smsCode(r);
            case "/api/store/regist":
                return register(r);
            case "/api/storemanage/edituserpassword":
                return editPassword(r, "store");
            case "/api/factorymanage/edituserpassword":
                return editPassword(r, "factory");
            case "/api/order/getorderstatus":
                return rows(d.statuses, r);
            case "/api/factorymanage/getstations":
                return rows(d.stations, r);
            case "/api/app/getappversion":
                return ok("", d.appVersion);
            case "/api/idea/saveidea":
                return saveIdea(r);
            // 店员、模版、价格、产品
            case "/api/storemanage/getusers":
                return clerks(r);
            case "/api/storemanage/adduser":
            case "/api/storemanage/edituser":
                return saveClerk(r, r.path.endsWith("adduser"));
            case "/api/storemanage/deleteuser":
                return deleteClerk(r);
            case "/api/ordertemplate/getlist":
                return templates(r);
            case "/api/ordertemplate/delete":
                return deleteTemplate(r);
            case "/api/ordertemplate/create":
            case "/api/ordertemplate/edit":
                return saveTemplate(r, r.path.endsWith("create"));
            case "/api/storemanage/getprices":
                return rows(list(d.prices), r);
            case "/api/assist/getcategorylist":
                return categories(r);
            // 家居单
            case "/api/order/homeadd":
                return homeAdd(r);
            case "/api/order/homeedit":
                return homeEdit(r);
            case "/api/order/homelist":
                return homeList(r);
            case "/api/order/gethomeorderbyid": {
                JsonObject o = d.homeOrders.get(r.qi("id"));
                return o == null ? notFound("订单不存在") : bare(o);
            }
            case "/api/order/gethomeorderbyno": {
                JsonObject o = d.homeByNo(r.q("no"));
                return o == null ? notFound("订单不存在：" + r.q("no")) : bare(o);
            }
            case "/api/order/editpauseorder":
                return editPause(r);
            case "/api/order/applyorder": {
                int type = r.qi("orderType") == ENGINEERING ? ENGINEERING : HOME;
                d.approve(type, d.order(type, r.qi("id")), r.user);
                return ok("审核通过");
            }
            case "/api/order/userordercomplete":
                return complete(r, new JsonArray(), r.obj());
            case "/api/order/batchuserordercomplete":
                return complete(r, r.json().isJsonArray() ? r.json().getAsJsonArray() : new JsonArray(), null);
            case "/api/order/getordercompletedstatus":
                return completedStations(r);
            case "/api/order/getorderhandlelog":
                return handleLog(r);
            case "/api/order/gethomeorderequalarea":
                return equalArea(r);
            case "/api/order/getuserorders":
                return r.qi("orderType") == ENGINEERING ? myDetails(r) : myHomeCompletions(r);
            case "/api/order/gethomeordercompleted":
                return meterCount(r);
            case "/api/order/deletehomeorder":
                return deleteHome(r);
            case "/api/order/homeeditstatus":
                return editStatus(r, HOME, r.qi("id"), r.qi("status"), "");
            // 工程单
            case "/api/order/engineeringlist":
                return mainList(r, false);
            case "/api/order/getuserordersofmain":
                return mainList(r, true);
            case "/api/order/engineeringdetaillist":
                return detailList(r);
            case "/api/order/getfactoryorderbyno": {
                for (JsonObject o : d.details.values()) {
                    if (r.q("no") != null && (r.q("no").trim().equalsIgnoreCase(str(o, "number"))
                            || r.q("no").trim().equalsIgnoreCase(str(o, "orderNumber")))) {
                        return bare(o);
                    }
                }
                return notFound("工单不存在：" + r.q("no"));
            }
            case "/api/order/factoryedit":
                return factoryEdit(r);
            case "/api/order/engineeringbatcheditstatus":
                return batchEditStatus(r);
            case "/api/order/engineeringeditstatus":
                return editStatus(r, ENGINEERING, num(r.obj(), "id"), num(r.obj(), "status"), str(r.obj(), "comment"));
            // 支付 (不真正收款)
            case "/api/pay/unifiedorder":
                return unifiedOrder(r);
            case "/api/pay/closeorder": {
                JsonObject p = d.payOrders.get(str(r.obj(), "PayOrderNo"));
                if (p == null) {
                    return fail("支付单不存在");
                }
                p.addProperty("status", "CLOSED");
                return ok("支付单已关闭");
            }
            default:
                return notFound("no such api: " + r.path);
        }
    }

    // ---------- 账号 ----------

    private Res login(Req r, String role) {
        JsonObject b = r.obj();
        for (JsonObject u : d.users) {
            if (role.equals(str(u, "role")) && str(u, "phone").equals(str(b, "Phone"))) {
                if (!str(u, "password").equals(str(b, "Password"))) {
                    return fail("密码错误");
                }
                String sid = UUID.randomUUID().toString();
                d.sessions.put(sid, num(u, "id"));
                Res res = ok("登录成功", BackendData.userView(u));
                res.cookie = COOKIE + "=" + sid + "; Path=/";
                return res;
            }
        }
        return fail("账号不存在");
    }

    private Res smsCode(Req r) {
        String phone = r.q("phone");
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            return fail("手机号码格式不正确");
        }
        // The code is only stored and printed to the console, not sent to the phone by SMS,
        // although the reply says it was sent; register later checks the body's code against the
        // stored one.
        String code = String.format("%06d", new Random().nextInt(1000000));
        d.smsCodes.put(phone.trim(), code);
        System.out.println("[backend] SMS code for " + phone.trim() + ": " + code);
        return ok("验证码已发送");
    }

    private Res register(Req r) {
        JsonObject b = r.obj();
        String phone = str(b, "phone");
        String code = phone == null ? null : d.smsCodes.get(phone.trim());
        if (code == null || !code.equals(str(b, "code"))) {
            return fail("验证码错误");
        }
        for (JsonObject u : d.users) {
            if (!isFactory(u) && phone.trim().equals(str(u, "phone"))) {
                return fail("该手机号已注册");
            }
        }
        JsonObject store = new JsonObject();
        store.addProperty("id", BackendData.nextId(d.stores));
        for (String k : new String[]{"province", "city", "area"}) {
            store.addProperty(k, str(b, k));
        }
        store.addProperty("name", str(b, "storeName"));
        store.addProperty("dateCreated", now());
        d.stores.add(store);
        JsonObject u = newUser(str(b, "name"), phone.trim(), str(b, "password"), str(b, "title"), num(store, "id"));
        u.addProperty("isAdmin", true);
        d.smsCodes.remove(phone.trim());
        return ok("注册成功");
    }

    private JsonObject newUser(String name, String phone, String password, String title, int storeId) {
        JsonObject u = new JsonObject();
        u.addProperty("id", BackendData.nextId(d.users));
        u.addProperty("role", "store");
        u.addProperty("name", name);
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("title", title);
        u.addProperty("isAdmin", false);
        u.addProperty("stationId", 0);
        u.addProperty("storeId", storeId);
        u.addProperty("dateCreated", now());
        d.users.add(u);
        return u;
    }

    private Res editPassword(Req r, String role) {
        JsonObject b = r.obj();
        JsonObject u = d.user(num(b, "id"));
        if (u == null || !role.equals(str(u, "role"))) {
            return fail("用户不存在");
        }
        if (!str(u, "password").equals(str(b, "oldPassword"))) {
            return fail("原密码错误，密码未修改");
        }
        if (empty(str(b, "password"))) {
            return fail("请输入新密码");
        }
        u.addProperty("password", str(b, "password"));
        return ok("密码修改成功");
    }

    private Res saveIdea(Req r) {
        JsonObject b = r.obj();
        if (empty(str(b, "comment"))) {
            return fail("请输入反馈内容");
        }
        JsonObject f = new JsonObject();
        f.addProperty("comment", str(b, "comment"));
        f.addProperty("contactway", str(b, "contactway"));
        f.addProperty("userId", r.user == null ? 0 : num(r.user, "id"));
        f.addProperty("dateCreated", now());
        d.feedback.add(f);
        return ok("提交成功，谢谢你的反馈");
    }

    // ---------- 店员 ----------

    private Res clerks(Req r) {
        int storeId = r.qi("storeId") > 0 ? r.qi("storeId") : num(r.user, "storeId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject u : d.users) {
            if (!isFactory(u) && !bool(u, "isAdmin") && num(u, "storeId") == storeId) {
                l.add(BackendData.clerkView(u));
            }
        }
        return rows(l, r);
    }

    private Res saveClerk(Req r, boolean add) {
        JsonObject b = r.obj();
        String phone = empty(str(b, "phone")) ? str(b, "userName") : str(b, "phone");
        JsonObject u = add ? null : d.user(num(b, "id"));
        if (!add && (u == null || isFactory(u))) {
            return fail("店员不存在");
        }
        for (JsonObject o : d.users) {
            if (!isFactory(o) && o != u && str(o, "phone").equals(phone)) {
                return fail("该手机号已被使用");
            }
        }
        if (add) {
            int storeId = num(b, "storeId") > 0 ? num(b, "storeId") : num(r.user, "storeId");
            newUser(str(b, "name"), phone, str(b, "password"), str(b, "title"), storeId);
            return ok("添加成功");
        }
        for (String k : new String[]{"name", "password", "title"}) {
            u.addProperty(k, str(b, k));
        }
        u.addProperty("phone", phone);
        return ok("修改成功");
    }

    private Res deleteClerk(Req r) {
        JsonObject u = d.user(r.qi("userId"));
        if (u == null || isFactory(u)) {
            return fail("店员不存在");
        }
        d.users.remove(u);
        return ok("删除成功");
    }

    // ---------- 模版、产品 ----------

    private Res templates(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : d.templates) {
            if (r.user == null || isFactory(r.user) || num(t, "storeId") == num(r.user, "storeId")) {
                l.add(t);
            }
        }
        return rows(l, r);
    }

    private Res deleteTemplate(Req r) {
        for (JsonObject t : d.templates) {
            if (num(t, "id") == r.qi("tempId")) {
                d.templates.remove(t);
                return ok("删除成功");
            }
        }
        return fail("模版不存在");
    }

    /** 由订单生成模版 {name, homeOrderId}, 或给模版改名 {id, name} */
    private Res saveTemplate(Req r, boolean create) {
        JsonObject b = r.obj();
        if (empty(str(b, "name"))) {
            return fail("请输入模版名称");
        }
        if (!create) {
            for (JsonObject t : d.templates) {
                if (num(t, "id") == num(b, "id")) {
                    t.addProperty("name", str(b, "name"));
                    return ok("修改成功");
                }
            }
            return fail("模版不存在");
        }
        JsonObject o = d.order(HOME, num(b, "homeOrderId"));
        JsonObject t = new JsonObject();
        t.addProperty("id", BackendData.nextId(d.templates));
        t.addProperty("name", str(b, "name"));
        t.addProperty("homeOrderId", num(o, "id"));
        t.addProperty("storeId", num(o, "storeId"));
        d.templates.add(t);
        return ok("模版已生成");
    }

    /** 门店改状态: 确认收货 (待收货 → 下一状态) 或 返修 (待支付/已完成 → 返修取货) */
    private Res editStatus(Req r, int type, int id, int to, String comment) {
        JsonObject o = d.order(type, id);
        int from = num(o, "status");
        boolean repair = to == d.st("返修取货") && (from == d.st("待支付") || from == d.st("已完成"));
        if (!repair && !(from == d.st("待收货") && to == d.next(from))) {
            return fail("当前状态为" + d.statusName(from) + "，不能改为" + d.statusName(to));
        }
        d.setStatus(o, to);
        d.log(type, id, r.user, d.statusName(from) + " → " + d.statusName(to) + (empty(comment) ? "" : "：" + comment));
        return ok("操作成功");
    }

    private Res categories(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : list(d.categories)) {
            JsonObject v = c.deepCopy();
            if (!"true".equalsIgnoreCase(r.q("isIncludeProduct"))) {
                v.remove("products");
            }
            l.add(v);
        }
        return rows(l, r);
    }

    // ---------- 家居单 ----------

    private Res homeAdd(Req r) {
        JsonObject o = r.obj().deepCopy();
        JsonObject creator = caller(r, num(o, "createUserId"));
        int id = BackendData.nextId(d.homeOrders.values());
        o.addProperty("id", id);
        o.addProperty("no", "JJ" + new SimpleDateFormat("yyMMdd").format(Calendar.getInstance().getTime()) + String.format("%04d", id));
        if (num(o, "storeId") == 0) {
            o.addProperty("storeId", num(creator, "storeId"));
        }
        o.addProperty("createUserId", num(creator, "id"));
        d.setStatus(o, d.st("取货"));
        o.addProperty("dateCreated", now());
        if (empty(str(o, "takeGoodDate"))) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, 5);
            o.addProperty("takeGoodDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
        }
        for (String k : new String[]{"isPause", "isReceive", "isComplete", "isPay", "isRepair"}) {
            o.addProperty(k, false);
        }
        o.addProperty("comment", "");
        o.addProperty("pauseDateTime", "");
        d.finishHome(o);
        d.homeOrders.put(id, o);
        d.log(HOME, id, creator, "创建订单 " + str(o, "no"));
        return ok("下单成功，订单号：" + str(o, "no"));
    }

    private Res homeEdit(Req r) {
        JsonObject b = r.obj();
        JsonObject old = d.homeOrders.get(num(b, "id"));
        if (old == null) {
            return fail("订单不存在");
        }
        JsonObject editor = caller(r, num(b, "createUserId"));
        JsonObject o = old.deepCopy();
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!HOME_OWNED.contains(e.getKey())) {
                o.add(e.getKey(), e.getValue());
            }
        }
        d.finishHome(o);
        String changes = BackendData.diff(old, o, HOME_OWNED);
        int s = num(o, "status");
        String note = "";
        if (s == d.st("待确认") && editor != null && !isFactory(editor)) {
            // 门店确认工厂审核后的订单, 进入裁剪
            d.setStatus(o, d.st("裁剪"));
            o.addProperty("isPause", false);
            note = "门店确认订单，状态变为" + str(o, "statuStr");
        } else if (s == d.st("待审核") && isFactory(editor)) {
            d.changedInReview.add(num(o, "id"));
        }
        d.homeOrders.put(num(o, "id"), o);
        d.log(HOME, num(o, "id"), editor, "修改订单" + (changes.isEmpty() ? "（内容未变）" : "：" + changes)
                + (note.isEmpty() ? "" : "；" + note));
        return ok("修改成功");
    }

    private Res homeList(Req r) {
        JsonObject u = caller(r, r.qi("userId"));
        boolean storeList = r.q("status") != null || (u != null && !isFactory(u));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : newestFirst(d.homeOrders.values())) {
            int s = num(o, "status");
            if (!contains(o, r.q("search"), "no", "areaName", "roomName", "clothName", "name")) {
                continue;
            }
            if (storeList) {
                if (u != null && !isFactory(u) && num(o, "storeId") != num(u, "storeId")) {
                    continue;
                }
                if (!empty(r.q("status"))) {
                    boolean other = "true".equalsIgnoreCase(r.q("otherstatus"));
                    // 其他 = 不在 待支付/待收货/已完成 三个页签里的
                    if (other ? !d.inFactory(s) : s != r.qi("status")) {
                        continue;
                    }
                }
            } else if (!d.inFactory(s)) {
                continue; // 工厂的未完成列表: 还在工厂里的订单
            }
            l.add(o);
        }
        return rows(l, r);
    }

    private Res editPause(Req r) {
        JsonObject o = d.order(HOME, r.qi("id"));
        boolean pause = "true".equalsIgnoreCase(r.q("isPause"));
        o.addProperty("isPause", pause);
        if (pause) {
            o.addProperty("comment", r.q("comment") == null ? "" : r.q("comment"));
            o.addProperty("pauseDateTime", now());
        }
        d.log(HOME, num(o, "id"), r.user, pause ? "暂停订单" + (empty(r.q("comment")) ? "" : "：" + r.q("comment")) : "恢复订单");
        return ok(pause ? "订单已暂停" : "订单已恢复");
    }

    /** 完成工序: 单个 (body 是对象) 或批量 (body 是数组); 批量时全部能完成才执行 */
    private Res complete(Req r, JsonArray batch, JsonObject single) {
        int type = r.qi("orderType") == ENGINEERING ? ENGINEERING : HOME;
        if (single != null) {
            batch.add(single);
        }
        if (batch.size() == 0) {
            return fail("请选择单据");
        }
        List<Object[]> todo = new ArrayList<>();
        for (JsonElement e : batch) {
            JsonObject b = e.getAsJsonObject();
            JsonObject u = caller(r, num(b, "factoryUserId"));
            JsonObject o = d.order(type, num(b, "homeOrderId"));
            todo.add(new Object[]{o, u, d.completeTarget(type, o, u), str(b, "endTime")});
        }
        for (Object[] t : todo) {
            d.complete(type, (JsonObject) t[0], (JsonObject) t[1], (Integer) t[2], (String) t[3]);
        }
        return ok(todo.size() == 1 ? "操作成功，单据进入" + d.statusName((Integer) todo.get(0)[2]) : "已完成" + todo.size() + "个单据");
    }

    private Res completedStations(Req r) {
        int type = r.qi("orderType") == ENGINEERING ? ENGINEERING : HOME;
        JsonArray a = new JsonArray();
        for (JsonObject c : d.completions) {
            if (num(c, "orderType") == type && num(c, "homeOrderId") == r.qi("orderId")) {
                JsonObject v = new JsonObject();
                for (String k : new String[]{"stationId", "homeOrderId", "factoryUserId", "endTime"}) {
                    v.add(k, c.get(k));
                }
                a.add(v);
            }
        }
        return ok("", a);
    }

    /** 处理记录: 一条 HTML, 最新的在前 (应用只显示第一条) */
    private Res handleLog(Req r) {
        int type = r.qi("orderType") == ENGINEERING ? ENGINEERING : HOME;
        StringBuilder sb = new StringBuilder();
        for (JsonObject l : newestFirst(d.logs)) {
            if (num(l, "orderType") == type && num(l, "orderId") == r.qi("orderId")) {
                sb.append(str(l, "time")).append(" ").append(str(l, "user")).append("：").append(str(l, "content")).append("<br>");
            }
        }
        List<JsonObject> l = new ArrayList<>();
        if (sb.length() > 0) {
            JsonObject rec = new JsonObject();
            rec.addProperty("handleContent", sb.toString());
            l.add(rec);
        }
        return rows(l, r);
    }

    /** 同门店同小区还没出货的订单 (送货时提醒); 没有就回空 */
    private Res equalArea(Req r) {
        JsonObject o = d.homeByNo(r.q("orderno"));
        List<String> left = new ArrayList<>();
        if (o != null) {
            for (JsonObject x : d.homeOrders.values()) {
                int s = num(x, "status");
                if (x != o && num(x, "storeId") == num(o, "storeId") && str(o, "areaName").equals(str(x, "areaName"))
                        && d.inFactory(s) && (s < d.st("送货") || s > d.st("已完成"))) {
                    left.add(str(x, "no") + "(" + str(x, "statuStr") + ")");
                }
            }
        }
        Res res = new Res(left.isEmpty() ? "" : "同小区(" + str(o, "areaName") + ")还有" + left.size() + "个订单未出货："
                + String.join("、", left));
        res.type = "text/plain; charset=utf-8";
        return res;
    }

    private boolean inRange(String time, Req r) {
        String day = time == null || time.length() < 10 ? "" : time.substring(0, 10);
        return (empty(r.q("startDate")) || day.compareTo(r.q("startDate").trim()) >= 0)
                && (empty(r.q("endDate")) || day.compareTo(r.q("endDate").trim().substring(0, Math.min(10, r.q("endDate").trim().length()))) <= 0);
    }

    /** 工厂用户完成过的家居单工序 (FactoryHomeCompletedOrder, 带订单 homeOrderVM) */
    private Res myHomeCompletions(Req r) {
        JsonObject u = caller(r, r.qi("userId"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : newestFirst(d.completions)) {
            JsonObject o = d.homeOrders.get(num(c, "homeOrderId"));
            if (num(c, "orderType") != HOME || o == null || (u != null && num(c, "factoryUserId") != num(u, "id"))
                    || !inRange(str(c, "endTime"), r) || !contains(o, r.q("search"), "no", "areaName", "roomName", "clothName", "name")) {
                continue;
            }
            JsonObject v = c.deepCopy();
            v.add("homeOrderVM", o);
            l.add(v);
        }
        l.sort((a, b) -> str(b, "endTime").compareTo(str(a, "endTime")));
        return rows(l, r);
    }

    private boolean completedBy(int type, int orderId, JsonObject u) {
        for (JsonObject c : d.completions) {
            if (num(c, "orderType") == type && num(c, "homeOrderId") == orderId
                    && (!isFactory(u) || num(c, "factoryUserId") == num(u, "id"))) {
                return true;
            }
        }
        return false;
    }

    /** 某工程单里登录的工厂用户完成过的明细 (没有登录会话: 任何人完成过的) */
    private Res myDetails(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : d.details.values()) {
            if (num(o, "enggineeringOrderMain_ID") == r.qi("mainOrderId") && completedBy(ENGINEERING, num(o, "id"), r.user)
                    && contains(o, r.q("search"), "number", "orderNumber", "floor", "roomNumber", "yongLiaoMingChen")) {
                l.add(o);
            }
        }
        return rows(l, r);
    }

    private Res meterCount(Req r) {
        JsonObject u = caller(r, r.qi("userId"));
        double[] sum = new double[8];
        for (JsonObject o : d.homeOrders.values()) {
            boolean done = false;
            for (JsonObject c : d.completions) {
                done |= num(c, "orderType") == HOME && num(c, "homeOrderId") == num(o, "id")
                        && (u == null || num(c, "factoryUserId") == num(u, "id")) && inRange(str(c, "endTime"), r);
            }
            if (done) {
                double[] m = BackendData.meters(o);
                for (int i = 0; i < sum.length; i++) {
                    sum[i] += m[i];
                }
            }
        }
        JsonObject v = new JsonObject();
        String[] keys = {"ls", "bd", "lt", "lml", "adl", "bz", "pcd", "zq"};
        for (int i = 0; i < keys.length; i++) {
            v.addProperty(keys[i], BackendData.fmt(new JsonPrimitive(Math.round(sum[i] * 100) / 100.0)));
        }
        return bare(v);
    }

    private Res deleteHome(Req r) {
        JsonObject o = d.order(HOME, r.qi("id"));
        if (r.user != null && !isFactory(r.user) && num(r.user, "storeId") != num(o, "storeId")) {
            return fail("不能删除其他门店的订单");
        }
        if (num(o, "status") != d.st("取货")) {
            return fail("订单已进入工厂流程（" + str(o, "statuStr") + "），不能删除");
        }
        d.homeOrders.remove(num(o, "id"));
        d.templates.removeIf(t -> num(t, "homeOrderId") == num(o, "id"));
        return ok("删除成功");
    }

    // ---------- 工程单 ----------

    /**
     * 工程单 (主单) 列表. 门店: 本店的; 工厂: 还有明细在工厂里的;
     * mine (GetUserOrdersOfMain): 有明细被登录的工厂用户完成过的. 没有登录会话: 不限.
     */
    private Res mainList(Req r, boolean mine) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : newestFirst(d.mains.values())) {
            if (!contains(m, r.q("search"), "orderNumber", "projectName", "customerName")) {
                continue;
            }
            boolean keep = r.user == null && !mine;
            if (!mine && r.user != null && !isFactory(r.user)) {
                keep = num(m, "storeId") == num(r.user, "storeId");
            } else {
                for (JsonObject o : d.details.values()) {
                    if (num(o, "enggineeringOrderMain_ID") == num(m, "id")) {
                        keep |= mine ? completedBy(ENGINEERING, num(o, "id"), r.user) : d.inFactory(num(o, "status"));
                    }
                }
            }
            if (keep) {
                l.add(m);
            }
        }
        return rows(l, r);
    }

    /** 明细列表: 门店按状态页签筛选; 工厂 (不带 status): 还在工厂里的 */
    private Res detailList(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : d.details.values()) {
            int s = num(o, "status");
            if (r.qi("mainOrderId") > 0 && num(o, "enggineeringOrderMain_ID") != r.qi("mainOrderId")
                    || !contains(o, r.q("search"), "number", "orderNumber", "floor", "roomNumber", "yongLiaoMingChen")) {
                continue;
            }
            if (empty(r.q("status")) ? !d.inFactory(s)
                    : "true".equalsIgnoreCase(r.q("otherstatus")) ? !d.inFactory(s) : s != r.qi("status")) {
                continue;
            }
            l.add(o);
        }
        return rows(l, r);
    }

    private Res factoryEdit(Req r) {
        JsonObject b = r.obj();
        JsonObject o = d.order(ENGINEERING, num(b, "id"));
        JsonObject old = o.deepCopy();
        for (String k : DETAIL_EDITABLE) {
            if (BackendData.get(b, k) != null) {
                o.addProperty(k, str(b, k));
            }
        }
        List<String> skip = new ArrayList<>(o.keySet());
        skip.removeAll(DETAIL_EDITABLE);
        String changes = BackendData.diff(old, o, skip);
        d.log(ENGINEERING, num(o, "id"), r.user, "修改工单" + (changes.isEmpty() ? "（内容未变）" : "：" + changes));
        return ok("修改成功");
    }

    /** 批量改状态 (门店确认收货: 待收货 → 待支付): 只能前进一步 */
    private Res batchEditStatus(Req r) {
        JsonObject b = r.obj();
        JsonElement ids = BackendData.get(b, "ids");
        int to = num(b, "status");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            return fail("请选择单据");
        }
        List<JsonObject> todo = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) {
            JsonObject o = d.order(ENGINEERING, e.getAsInt());
            if (d.next(num(o, "status")) != to) {
                return fail(str(o, "number") + " 当前状态为" + str(o, "statuStr") + "，不能改为" + d.statusName(to));
            }
            todo.add(o);
        }
        for (JsonObject o : todo) {
            String from = str(o, "statuStr");
            d.setStatus(o, to);
            d.log(ENGINEERING, num(o, "id"), r.user, from + " → " + d.statusName(to)
                    + (empty(str(b, "comment")) ? "" : "：" + str(b, "comment")));
        }
        return ok("操作成功");
    }

    // ---------- 支付 ----------

    /** 记下支付单并回微信统一下单格式的 XML (不会真的收款) */
    private Res unifiedOrder(Req r) {
        JsonObject b = r.obj();
        String nos = str(b, "OrderNo");
        if (empty(nos)) {
            return fail("请选择订单");
        }
        double sum = 0;
        for (String no : nos.split(",")) {
            JsonObject o = d.homeByNo(no);
            double money = dbl(o, "money");
            if (o == null) {
                for (JsonObject x : d.details.values()) {
                    if (no.trim().equalsIgnoreCase(str(x, "orderNumber"))) {
                        o = x;
                        money = dbl(x, "jiaoGongFeiYong") + dbl(x, "anZhuangFeiYong");
                    }
                }
            }
            if (o == null) {
                return fail("订单不存在：" + no);
            }
            if (num(o, "status") != d.st("待支付")) {
                return fail(no + " 当前状态为" + str(o, "statuStr") + "，不能支付");
            }
            sum += money;
        }
        long fee = Math.round(sum * 100);
        if (Math.abs(fee - dbl(b, "OrderMoney")) > 1) {
            return fail("支付金额与订单金额不符");
        }
        String payNo = "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime()) + (++d.seq);
        String prepay = "wx" + UUID.randomUUID().toString().replace("-", "");
        JsonObject p = new JsonObject();
        p.addProperty("payOrderNo", payNo);
        p.addProperty("orderNo", nos);
        p.addProperty("totalFee", fee);
        p.addProperty("prepayId", prepay);
        p.addProperty("status", "NOTPAY");
        p.addProperty("dateCreated", now());
        d.payOrders.put(payNo, p);
        // The reply is built locally, and no request goes to WeChat Pay. Unlike WeChat Pay's own
        // unified-order reply, this XML has no sign field, and its prepay_id is a random value
        // that only this server knows.
        String xml = "<xml><return_code>SUCCESS</return_code><return_msg>OK</return_msg>"
                + "<appid>" + str(d.pay, "appid") + "</appid><mch_id>" + str(d.pay, "mch_id") + "</mch_id>"
                + "<nonce_str>" + UUID.randomUUID().toString().replace("-", "") + "</nonce_str>"
                + "<result_code>SUCCESS</result_code><prepay_id>" + prepay + "</prepay_id><trade_type>APP</trade_type></xml>";
        // The pay order stays NOTPAY here. closeorder only sets it to CLOSED, and neither handler
        // changes the status of the orders being paid for.
        return ok(payNo, new JsonPrimitive(xml));
    }
}
