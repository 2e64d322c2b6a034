package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the product's backend, which can't be had. It serves every path of
 * com.cynovel.ljl_schoolbus.net.server.UserServer (and the artical/view notice page and the
 * uploaded images) over HTTP on 127.0.0.1, with in-memory state loaded at start from
 * backend/seed.json ("TODAY" there becomes today's date). Every API reply is
 * {"status":"200","msg":…,"data":…}; a refusal has status "500" and a Chinese msg. Every call but
 * login needs the "token" header that login handed out.
 */
public class BackendServer {

    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new Gson();

    /**
     * The whole state: seed.json plus what the calls change (tokens, leaves, feedback, trips,
     * passwords, registrationId, userImg). Requests change it under its own lock.
     */
    public final JsonObject db;
    /**
     * Uploaded images by file name, served at url() + "img/" + name.
     */
    public final Map<String, byte[]> images = new HashMap<>();
    private final HttpServer server;

    private BackendServer(int port) throws IOException {
        String seed = new String(readAll(BackendServer.class.getResourceAsStream("seed.json")), StandardCharsets.UTF_8);
        db = GSON.fromJson(seed.replace("TODAY", LocalDate.now().toString()), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts serving on the port (0: a free one).
     */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("img/")) {
            byte[] img = images.get(path.substring(4));
            send(ex, img == null ? 404 : 200, "image/jpeg", img == null ? new byte[0] : img);
            return;
        }
        if (path.equals("artical/view")) {
            send(ex, 200, "text/html;charset=UTF-8", notice().getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject reply;
        synchronized (db) {
            try {
                reply = api(path, q, token != null ? token : q.get("token"), body, ex.getRequestHeaders().getFirst("Content-Type"));
            } catch (IllegalArgumentException e) {
                reply = json("status", "500", "msg", e.getMessage());
            }
        }
        if (reply == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * One API call; null for an unknown path. A refusal is thrown as IllegalArgumentException
     * carrying the msg.
     */
    private JsonObject api(String path, Map<String, String> q, String token, byte[] body, String type) {
        if (path.equals("api/user/login")) {
            JsonObject f = parseBody(body, type);
            return login(str(f, "account"), str(f, "password"));
        }
        JsonObject me = token == null || !db.getAsJsonObject("tokens").has(token) ? null
                : user(db.getAsJsonObject("tokens").get(token).getAsString());
        if (me == null) {
            throw new IllegalArgumentException("token失效，请重新登录");
        }
        JsonObject b = parseBody(body, type);
        JsonObject trip = path.matches("api/travel/(set.*|getTravelOrderInfo|getTravelPointArrived|getPushTravel)")
                ? trip(q.get("travelId")) : null;
        switch (path) {
            case "api/user/info":
                return ok(pub(me));
            case "api/user/update_regisId":
                me.addProperty("registrationId", q.get("registrationId"));
                return ok(null);
            case "api/user/update_img":
                return uploadImg(me, q.get("onuserId"), body, type);
            case "api/user/infoSavePwd":
                if (!str(b, "mobile").equals(str(me, "account")) && !str(b, "mobile").equals(str(me, "mobile"))) {
                    throw new IllegalArgumentException("账号错误");
                }
                if (!str(b, "oldPassword").equals(str(me, "password"))) {
                    throw new IllegalArgumentException("原密码错误");
                }
                if (str(b, "newPassword").isEmpty()) {
                    throw new IllegalArgumentException("新密码不能为空");
                }
                me.addProperty("password", str(b, "newPassword"));
                return json("status", "200", "msg", "密码修改成功");
            case "api/user/list":
                return ok(page(list("users").stream().filter(u -> str(u, "type").equals("0")).map(this::pub), q.get("pageNo")));
            case "login/phoneLogin":
            case "api/travel/getTravelOrderList":
                return ok(page(list("travels").stream().sorted(desc("orderStartTime")).map(this::tripRow), q.get("pageNo")));
            case "api/travel/getTravelOrderInfo":
                return ok(points(trip));
            case "api/travel/getTravelId":
                return ok(today() == null ? null : tripView(today()));
            case "api/travel/setStartPosition":
                trip.addProperty("statusX", "1");
                return ok(null);
            case "api/travel/setPointArrived":
                point(q.get("pointId"));
                obj(trip, "arrived").addProperty(q.get("pointId"), now());
                return ok(null);
            case "api/travel/setPositionPoint":
                trip.addProperty("statusX", "2");
                return ok(null);
            case "api/travel/getTravelPointArrived":
                JsonArray points = points(trip);
                for (JsonElement p : points) {
                    JsonArray riders = new JsonArray();
                    atPoint(str(p.getAsJsonObject(), "id")).forEach(s -> riders.add(rider(trip, s)));
                    p.getAsJsonObject().add("travelUserOrderList", riders);
                }
                return ok(json("id", str(route(), "id"), "routeAlias", str(route(), "routeAlias"), "points", points));
            case "api/travel/getTravelPointUser":
                if (!str(route(), "id").equals(q.get("routeId"))) {
                    throw new IllegalArgumentException("路线不存在");
                }
                JsonArray users = new JsonArray();
                for (JsonObject s : atPoint(point(q.get("pointId")))) {
                    JsonObject row = rider(today(), s);
                    row.add("userInfo", pub(s));
                    users.add(row);
                }
                return ok(users);
            case "api/travel/setUserPosition":
                obj(trip, "riders").add(student(q.get("userId")),
                        json("pointId", point(q.get("pointId")), "isPosition", "1", "positionTime", now()));
                return ok(null);
            case "api/travel/setUserOnPosition":
                JsonObject r = obj(trip, "riders").getAsJsonObject(student(q.get("userId")));
                if (r == null || !str(r, "isPosition").equals("1")) {
                    throw new IllegalArgumentException("该学生未上车");
                }
                r.addProperty("stopEndTime", now());
                return ok(null);
            case "api/travel/pushTravel":
                trip(str(b, "travelId")).add("outPoint", json("pointX", str(b, "X"), "pointY", str(b, "Y")));
                return ok(null);
            case "api/travel/getPushTravel":
                return ok(json("outPoint", trip.get("outPoint")));
            case "api/leave/insertLeave":
                JsonObject leave = json("id", "l" + (list("leaves").size() + 1), "state", "0", "createDate", now(),
                        "userId", student(b.has("userid") ? str(b, "userid") : str(me, "id")));
                for (String k : new String[]{"leaveType", "leaveTimeType", "leaveStartTime", "leaveEndTime", "leaveMake"}) {
                    leave.addProperty(k, str(b, k));
                }
                db.getAsJsonArray("leaves").add(leave);
                return ok(null);
            case "api/leave/getUserLeaveList":
                return ok(leaves(l -> str(l, "userId").equals(str(me, "id")), q.get("stats"), q.get("pageNo")));
            case "api/leave/getTeacherForUserLeaveList":
                return ok(leaves(l -> true, q.get("stats"), q.get("pageNo")));
            case "api/leave/updateUserLeave":
                if (!"1".equals(q.get("stats")) && !"2".equals(q.get("stats"))) {
                    throw new IllegalArgumentException("审批状态错误");
                }
                find("leaves", q.get("leaveId"), "请假单不存在").addProperty("state", q.get("stats"));
                return ok(null);
            case "api/problem/Post":
                if (q.getOrDefault("content", "").trim().isEmpty()) {
                    throw new IllegalArgumentException("请先输入内容");
                }
                db.getAsJsonArray("feedback").add(json("userId", str(me, "id"), "content", q.get("content"), "createDate", now()));
                return ok(null);
            default:
                return null;
        }
    }

    private JsonObject login(String account, String password) {
        for (JsonObject u : list("users")) {
            if (!str(u, "password").isEmpty() && str(u, "account").equals(account) && str(u, "password").equals(password)) {
                String token = UUID.randomUUID().toString().replace("-", "");
                db.getAsJsonObject("tokens").addProperty(token, str(u, "id"));
                return ok(json("token", token, "travelId", today() == null ? "" : str(today(), "id"), "user", pub(u)));
            }
        }
        throw new IllegalArgumentException("账号或密码错误");
    }

    /**
     * Stores the "file" part as the avatar of onuserId (a user, or a father/mother id), else of
     * the signed-in user, and answers its URL.
     */
    private JsonObject uploadImg(JsonObject me, String onuserId, byte[] body, String type) {
        String id = onuserId == null || onuserId.isEmpty() ? str(me, "id") : onuserId;
        JsonObject person = null;
        for (JsonObject u : list("users")) {
            JsonObject m = u.getAsJsonObject("member");
            if (str(u, "id").equals(id)) {
                person = u;
            } else if (m != null && (str(m, "fatherId").equals(id) || str(m, "motherId").equals(id))) {
                person = m.getAsJsonObject(str(m, "fatherId").equals(id) ? "fatherInfo" : "motherInfo");
            }
        }
        // Parts are split on the boundary; ISO-8859-1 keeps the bytes one char each.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + (type == null ? "" : type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        String file = null;
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"file\"")) {
                file = part.substring(head + 4, part.length() - 2);
            }
        }
        if (person == null || file == null) {
            throw new IllegalArgumentException(person == null ? "用户不存在" : "请选择图片");
        }
        String name = id + "-" + (images.size() + 1) + ".jpg";
        images.put(name, file.getBytes(StandardCharsets.ISO_8859_1));
        person.addProperty("userImg", url() + "img/" + name);
        return ok(person.get("userImg"));
    }

    private JsonObject leaves(Predicate<JsonObject> whose, String stats, String pageNo) {
        JsonObject teacher = user(str(route(), "teacherId"));
        return page(list("leaves").stream().filter(l -> whose.test(l) && str(l, "state").equals(stats)).sorted(desc("createDate")).map(l -> {
            JsonObject row = l.deepCopy();
            row.add("appendForUser", pub(user(str(l, "userId"))));
            row.add("teacherUser", pub(teacher));
            return row;
        }), pageNo);
    }

    /**
     * Today's trip of the route, or null.
     */
    private JsonObject today() {
        String day = LocalDate.now().toString();
        return list("travels").stream().filter(t -> str(t, "orderStartTime").startsWith(day)).findFirst().orElse(null);
    }

    private JsonObject trip(String id) {
        return find("travels", id, "行程不存在");
    }

    private JsonObject route() {
        return db.getAsJsonObject("route");
    }

    /**
     * getTravelId's trip: the list row plus the driver and the stops.
     */
    private JsonObject tripView(JsonObject t) {
        JsonObject v = tripRow(t);
        v.addProperty("driverName", str(route(), "driverName"));
        v.addProperty("driverMobile", str(route(), "driverMobile"));
        v.getAsJsonObject("route").add("points", points(t));
        return v;
    }

    private JsonObject tripRow(JsonObject t) {
        return json("id", str(t, "id"), "statusX", str(t, "statusX"), "orderStartTime", str(t, "orderStartTime"),
                "createDate", str(t, "createDate"), "plateNo", str(route(), "plateNo"),
                "route", json("id", str(route(), "id"), "routeAlias", str(route(), "routeAlias")),
                "operationUserInfo", pub(user(str(route(), "teacherId"))));
    }

    /**
     * The route's stops in order with the trip's arrival state: the ride detail's entries.
     */
    private JsonArray points(JsonObject t) {
        JsonArray a = new JsonArray();
        for (JsonElement e : route().getAsJsonArray("points")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            String at = str(obj(t, "arrived"), str(p, "id"));
            p.addProperty("routeId", str(route(), "id"));
            p.addProperty("isArrived", at.isEmpty() ? "0" : "1");
            p.addProperty("arrivedTime", at);
            a.add(p);
        }
        return a;
    }

    private String point(String id) {
        find(route().getAsJsonArray("points"), id, "站点不存在");
        return id;
    }

    private List<JsonObject> atPoint(String pointId) {
        return list("users").stream().filter(u -> str(u, "pointId").equals(pointId)).collect(Collectors.toList());
    }

    /**
     * A child's boarding row on the trip (t may be null: nobody on board).
     */
    private JsonObject rider(JsonObject t, JsonObject s) {
        JsonObject r = t == null ? null : obj(t, "riders").getAsJsonObject(str(s, "id"));
        JsonObject row = r == null ? new JsonObject() : r.deepCopy();
        row.addProperty("xcUserId", str(s, "id"));
        row.addProperty("travelPointId", str(s, "pointId"));
        row.addProperty("isPosition", r == null ? "0" : str(r, "isPosition"));
        return row;
    }

    private String student(String id) {
        if (!str(user(id), "type").equals("0")) {
            throw new IllegalArgumentException("学生不存在");
        }
        return id;
    }

    private JsonObject user(String id) {
        return list("users").stream().filter(u -> str(u, "id").equals(id)).findFirst().orElse(new JsonObject());
    }

    /**
     * A user as replies show it: no password, with the school info.
     */
    private JsonObject pub(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.add("schoolInfo", db.get("school"));
        return v;
    }

    private JsonObject page(java.util.stream.Stream<JsonObject> rows, String pageNo) {
        int p = Math.max(1, Integer.parseInt(pageNo == null ? "1" : pageNo));
        JsonArray a = new JsonArray();
        rows.skip((p - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(a::add);
        // pageSize is the size asked for, so a shorter page ends the app's load-more.
        return json("pageNo", p, "pageSize", PAGE_SIZE, "listData", a);
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        db.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private JsonObject find(String key, String id, String msg) {
        return find(db.getAsJsonArray(key), id, msg);
    }

    private static JsonObject find(JsonArray a, String id, String msg) {
        for (JsonElement e : a) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(msg);
    }

    private static JsonObject obj(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonObject());
        }
        return o.getAsJsonObject(key);
    }

    private static Comparator<JsonObject> desc(String key) {
        return (a, b) -> str(b, key).compareTo(str(a, key));
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject ok(JsonElement data) {
        return json("status", "200", "msg", "成功", "data", data);
    }

    /**
     * An object from key, value pairs (values: strings, numbers, JSON or null).
     */
    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /**
     * A JSON body (insertLeave, infoSavePwd, pushTravel) or form fields (login) as one object.
     */
    private static JsonObject parseBody(byte[] body, String type) {
        String s = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/json")) {
            return GSON.fromJson(s, JsonObject.class);
        }
        JsonObject o = new JsonObject();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form(s).forEach(o::addProperty);
        }
        return o;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                try {
                    m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return m;
    }

    private String notice() {
        JsonObject n = db.getAsJsonObject("notice");
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>公告</title></head><body><h3>")
                .append(str(n, "title")).append("</h3>");
        n.getAsJsonArray("content").forEach(p -> sb.append("<p>").append(p.getAsString()).append("</p>"));
        return sb.append("</body></html>").toString();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
