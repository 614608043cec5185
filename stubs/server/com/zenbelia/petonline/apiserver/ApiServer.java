// The replacement API server (stubs/server): a stand-in for PetOnline's own server, which can't be
// had here. It runs in the test JVM on 127.0.0.1 and a free port, keeps users, pets, videos, likes,
// comments, follows, devices and uploads in memory, and answers each call the app makes in the
// shape its parsers read. Reference data (categories, regions, ranks, notices, collars and their
// reported track points) comes from data.json beside it. The SMS gateway is an outbox that tests
// read with lastSms.
package com.zenbelia.petonline.apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class ApiServer {

    private static final String DATA_FILE = "stubs/server/com/zenbelia/petonline/apiserver/data.json";

    private final HttpServer http;
    private final Map<String, Object> data;
    private final long startTime = System.currentTimeMillis();
    private final Random random = new Random();
    private long nextId = 1;

    private final Map<String, Long> sessions = new HashMap<String, Long>();
    private final Map<String, String> smsOutbox = new HashMap<String, String>();
    private final Map<String, Long> accounts = new HashMap<String, Long>();
    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<Long, Map<String, Object>>();
    private final Map<Long, Map<String, Object>> pets = new LinkedHashMap<Long, Map<String, Object>>();
    private final Map<Long, Map<String, Object>> videos = new LinkedHashMap<Long, Map<String, Object>>();
    private final Map<Long, Map<String, Object>> reviews = new LinkedHashMap<Long, Map<String, Object>>();
    private final Map<Long, Map<String, Object>> devs = new LinkedHashMap<Long, Map<String, Object>>();
    private final List<Map<String, Object>> fonds = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> fans = new ArrayList<Map<String, Object>>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<Map<String, Object>>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();

    @SuppressWarnings("unchecked")
    public ApiServer() throws IOException {
        data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(new File(DATA_FILE).toPath()), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The code the SMS gateway last sent to a mobile number, or null. */
    public synchronized String lastSms(String mobile) {
        return smsOutbox.get(mobile);
    }

    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<Map<String, Object>>(feedbacks);
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] reply;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                synchronized (this) {
                    reply = files.get(path.substring("/files/".length()));
                }
                if (reply == null) {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                    return;
                }
                type = "application/octet-stream";
            } else {
                Object result;
                synchronized (this) {
                    result = route(ex, path, body);
                }
                reply = Json.write(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Json.write(fail("服务器错误")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, reply.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- routing

    @SuppressWarnings("unchecked")
    private Object route(HttpExchange ex, String path, byte[] body) throws IOException {
        String query = ex.getRequestURI().getQuery();
        int type = query != null && query.startsWith("type=") ? Integer.parseInt(query.substring(5)) : -1;
        if (path.equals("/upload/json")) {
            return upload(ex, body);
        }
        Object parsed = Json.parse(new String(body, StandardCharsets.UTF_8));
        Map<String, Object> req = parsed instanceof Map ? (Map<String, Object>) parsed : new HashMap<String, Object>();
        Long me = session(ex);

        switch (path) {
            case "/user/smsSend/json": return smsSend(req);
            case "/user/smsLogin/json": return smsLogin(ex, req);
            case "/user/qqLogin/json": return login(ex, "qq:" + req.get("openId"), null);
            case "/user/weiboLogin/json": return login(ex, "weibo:" + req.get("token"), null);
            case "/user/weixinLogin/json": return login(ex, "wx:" + req.get("openId"), null);
            case "/user/checkLogin/json": return me == null ? fail("未登录") : ok(me);
            case "/user/one/json": return userOne(req);
            case "/category/listRoot/json": return ok(category(null));
            case "/category/listSon/json": return ok(category(num(req.get("categoryId"))));
            case "/region/list/json": return regions(req);
            case "/rank/list/json": return ok(data.get("ranks"));
            case "/qiniu/token/json": return status("ok", "ok");
            case "/notice/list/json": return page(req, notices(), null);
            case "/pet/one/json": return petOne(req);
            case "/video/detail/json": return videoDetail(me, req);
            case "/video/list/json": return videoList(req, type);
            case "/review/list/json": return reviewList(req, type);
            case "/fond/list/json": return fondList(req, type);
            case "/fans/exists/json": return ok(following(num(req.get("fansId")), num(req.get("userId"))));
            case "/feedback/add/json":
                feedbacks.add(req);
                return status("ok", "ok");
            default:
                break;
        }
        if (me == null) {
            return fail("请先登录");
        }
        switch (path) {
            case "/user/edit/json": return userEdit(me, req);
            case "/user/listNotFocus/json": return listNotFocus(me, req);
            case "/fans/addOrDel/json": return fansToggle(me, num(req.get("userId")));
            case "/fans/list/json": return fansList(req);
            case "/fond/add/json": return fondAdd(me, num(req.get("videoId")));
            case "/newMsgCount/json": return newMsgCount(me, req);
            case "/pet/add/json":
            case "/pet/edit/json": return petSave(me, req);
            case "/pet/del/json": return petDelete(me, num(req.get("petId")));
            case "/review/add/json": return reviewAdd(me, req);
            case "/review/del/json": return reviewDelete(me, num(req.get("reviewId")));
            case "/video/add/json": return videoAdd(me, req);
            case "/video/del/json": return videoDelete(me, num(req.get("videoId")));
            case "/video/listByFansId/json": return page(req, videosOfFollowed(me), this::videoItem);
            case "/dev/bind/json": return devBind(me, req);
            case "/dev/one/json": return devOne(me, num(req.get("devId")));
            case "/dev/edit/json": return devEdit(me, req);
            case "/dev/unbind/json": return devUnbind(me, num(req.get("devId")));
            case "/track/latest/json": return trackLatest(me, req);
            case "/track/list/json": return trackList(me, req);
            default:
                return fail("未知接口 " + path);
        }
    }

    private Long session(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("SESSION")) {
                    return sessions.get(kv[1]);
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- replies

    private static Map<String, Object> status(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    private static Map<String, Object> ok(Object result) {
        Map<String, Object> m = status("ok", "ok");
        m.put("result", result);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        return status("fail", message);
    }

    interface Shape {
        Object of(Map<String, Object> item);
    }

    /**
     * One page of items, sorted by the request's orderField (orderType 1 = descending) when the
     * items have that field.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> page(Map<String, Object> req, List<Map<String, Object>> items, Shape shape) {
        Map<String, Object> info = req.get("pageInfo") instanceof Map ? (Map<String, Object>) req.get("pageInfo") : new HashMap<String, Object>();
        int pageSize = info.containsKey("pageSize") ? (int) num(info.get("pageSize")) : 20;
        int nowPage = info.containsKey("nowPage") ? (int) num(info.get("nowPage")) : 1;
        final String field = info.get("orderField") instanceof String ? (String) info.get("orderField") : "";
        final boolean desc = info.containsKey("orderType") && num(info.get("orderType")) == 1;
        if (!field.isEmpty()) {
            Collections.sort(items, new Comparator<Map<String, Object>>() {
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    int c = Long.compare(sortValue(a, field), sortValue(b, field));
                    return desc ? -c : c;
                }
            });
        }
        List<Object> result = new ArrayList<Object>();
        for (int i = (nowPage - 1) * pageSize; i >= 0 && i < items.size() && i < nowPage * pageSize; i++) {
            result.add(shape == null ? items.get(i) : shape.of(items.get(i)));
        }
        Map<String, Object> pageInfo = new LinkedHashMap<String, Object>();
        pageInfo.put("pageSize", pageSize);
        pageInfo.put("nowPage", nowPage);
        pageInfo.put("totalResult", items.size());
        pageInfo.put("orderField", field);
        pageInfo.put("orderType", desc ? 1 : 0);
        Map<String, Object> m = status("ok", "ok");
        m.put("pageInfo", pageInfo);
        m.put("result", result);
        return m;
    }

    private long sortValue(Map<String, Object> item, String field) {
        if (field.equals("fond")) {
            return fondCount(num(item.get("videoId")));
        }
        return item.get(field) == null ? 0 : num(item.get(field));
    }

    static long num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value == null ? 0 : Long.parseLong(String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    private static long nested(Map<String, Object> req, String... keys) {
        Object v = req;
        for (String k : keys) {
            if (!(v instanceof Map)) {
                return 0;
            }
            v = ((Map<String, Object>) v).get(k);
        }
        return num(v);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---------------------------------------------------------------- users and sign-in

    private Object smsSend(Map<String, Object> req) {
        String mobile = (String) req.get("mobile");
        if (mobile == null || !mobile.matches("1[34578]\\d{9}")) {
            return fail("手机号码不正确");
        }
        smsOutbox.put(mobile, String.format("%06d", random.nextInt(1000000)));
        return status("ok", "ok");
    }

    private Object smsLogin(HttpExchange ex, Map<String, Object> req) {
        String mobile = (String) req.get("mobile");
        String code = smsOutbox.get(mobile);
        if (code == null || !code.equals(req.get("captcha"))) {
            return fail("验证码错误");
        }
        smsOutbox.remove(mobile);
        return login(ex, "sms:" + mobile, "用户" + mobile.substring(mobile.length() - 4));
    }

    /** Signs in the account's user, signing it up first when new, and starts a session. */
    private Object login(HttpExchange ex, String account, String nickname) {
        Long userId = accounts.get(account);
        if (userId == null) {
            userId = nextId++;
            String name = nickname != null ? nickname : "宠友" + userId;
            users.put(userId, map("userId", userId, "id", String.valueOf(100000 + userId), "name", name,
                    "nickname", name, "sex", 2L, "portrait", "", "sign", "", "regionId", 0L));
            accounts.put(account, userId);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, userId);
        ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + token + "; Path=/");
        return ok(userId);
    }

    private boolean following(long fansId, long userId) {
        for (Map<String, Object> f : fans) {
            if (num(f.get("fansId")) == fansId && num(f.get("userId")) == userId) {
                return true;
            }
        }
        return false;
    }

    private long fondsReceived(long userId) {
        long n = 0;
        for (Map<String, Object> f : fonds) {
            if (num(f.get("toUserId")) == userId) {
                n++;
            }
        }
        return n;
    }

    /** The highest rank of the type whose point the given points reach. */
    @SuppressWarnings("unchecked")
    private long rank(int rankType, long points) {
        long rank = 0;
        for (Object o : (List<Object>) data.get("ranks")) {
            Map<String, Object> r = (Map<String, Object>) o;
            if (num(r.get("type")) == rankType && num(r.get("point")) <= points && num(r.get("rank")) > rank) {
                rank = num(r.get("rank"));
            }
        }
        return rank;
    }

    private Map<String, Object> userBrief(long userId) {
        Map<String, Object> u = users.get(userId);
        return map("userId", userId, "id", u.get("id"), "name", u.get("name"), "nickname", u.get("nickname"),
                "portrait", u.get("portrait"), "rank", rank(0, fondsReceived(userId)), "sex", u.get("sex"));
    }

    private Map<String, Object> userFull(long userId) {
        Map<String, Object> u = userBrief(userId);
        long focus = 0, fanCount = 0;
        for (Map<String, Object> f : fans) {
            focus += num(f.get("fansId")) == userId ? 1 : 0;
            fanCount += num(f.get("userId")) == userId ? 1 : 0;
        }
        u.put("fans", fanCount);
        u.put("focus", focus);
        u.put("fond", fondsReceived(userId));
        u.put("sign", users.get(userId).get("sign"));
        u.put("region", region(num(users.get(userId).get("regionId"))));
        List<Object> list = new ArrayList<Object>();
        for (Map<String, Object> p : pets.values()) {
            if (num(p.get("userId")) == userId) {
                list.add(pet(p, false));
            }
        }
        u.put("pets", list);
        return u;
    }

    private Object userOne(Map<String, Object> req) {
        long userId = num(req.get("userId"));
        return users.containsKey(userId) ? ok(userFull(userId)) : fail("用户不存在");
    }

    @SuppressWarnings("unchecked")
    private Object userEdit(long me, Map<String, Object> req) {
        Map<String, Object> u = users.get(me);
        for (String key : new String[] {"sex", "nickname", "portrait", "sign"}) {
            if (req.containsKey(key)) {
                u.put(key, req.get(key));
            }
        }
        if (req.get("region") instanceof Map) {
            u.put("regionId", num(((Map<String, Object>) req.get("region")).get("regionId")));
        }
        return ok(userFull(me));
    }

    private Object listNotFocus(long me, Map<String, Object> req) {
        String word = (String) req.get("searchWord");
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> u : users.values()) {
            long id = num(u.get("userId"));
            if (id != me && !following(me, id) && (word == null || String.valueOf(u.get("nickname")).contains(word))) {
                found.add(u);
            }
        }
        return page(req, found, u -> userBrief(num(u.get("userId"))));
    }

    private Object fansToggle(long me, long userId) {
        if (userId == me || !users.containsKey(userId)) {
            return fail("不能关注该用户");
        }
        for (Iterator<Map<String, Object>> it = fans.iterator(); it.hasNext(); ) {
            Map<String, Object> f = it.next();
            if (num(f.get("fansId")) == me && num(f.get("userId")) == userId) {
                it.remove();
                return status("ok", "ok");
            }
        }
        fans.add(map("userId", userId, "fansId", me, "addTime", System.currentTimeMillis()));
        return status("ok", "ok");
    }

    private Object fansList(Map<String, Object> req) {
        long fansId = nested(req, "object", "userByFansId", "userId");
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> f : fans) {
            if (num(f.get("fansId")) == fansId) {
                found.add(f);
            }
        }
        return page(req, found, f -> map("addTime", f.get("addTime"),
                "id", map("userId", f.get("userId"), "fansId", f.get("fansId")),
                "userByUserId", userBrief(num(f.get("userId")))));
    }

    // ---------------------------------------------------------------- reference data

    @SuppressWarnings("unchecked")
    private Map<String, Object> findCategory(List<Object> list, long id) {
        for (Object o : list) {
            Map<String, Object> c = (Map<String, Object>) o;
            if (num(c.get("categoryId")) == id) {
                return c;
            }
            Map<String, Object> inner = findCategory((List<Object>) c.get("categories"), id);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The category (the root when id is null) with its direct children, without theirs. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> category(Long id) {
        Map<String, Object> c = id == null ? map("categoryId", 0L, "name", "", "deep", 0L, "pic", "", "categories", data.get("categories"))
                : findCategory((List<Object>) data.get("categories"), id);
        List<Object> children = new ArrayList<Object>();
        for (Object o : (List<Object>) c.get("categories")) {
            Map<String, Object> child = new LinkedHashMap<String, Object>((Map<String, Object>) o);
            child.remove("categories");
            children.add(child);
        }
        Map<String, Object> result = new LinkedHashMap<String, Object>(c);
        result.put("categories", children);
        return result;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> region(long regionId) {
        for (Object o : (List<Object>) data.get("regions")) {
            Map<String, Object> r = (Map<String, Object>) o;
            if (num(r.get("regionId")) == regionId) {
                return map("name", r.get("name"), "namePath", r.get("namePath"), "regionId", regionId);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Object regions(Map<String, Object> req) {
        long parentId = num(req.get("parentId"));
        List<Object> found = new ArrayList<Object>();
        for (Object o : (List<Object>) data.get("regions")) {
            if (num(((Map<String, Object>) o).get("parentId")) == parentId) {
                found.add(o);
            }
        }
        return ok(found);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> notices() {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Object o : (List<Object>) data.get("notices")) {
            Map<String, Object> n = (Map<String, Object>) o;
            list.add(map("addTime", startTime - num(n.get("minutesAgo")) * 60000, "content", n.get("content"),
                    "noticeId", n.get("noticeId")));
        }
        return list;
    }

    // ---------------------------------------------------------------- pets

    private Map<String, Object> pet(Map<String, Object> p, boolean withUser) {
        long petId = num(p.get("petId"));
        long points = 0;
        for (Map<String, Object> f : fonds) {
            Map<String, Object> v = videos.get(num(f.get("videoId")));
            points += v != null && num(v.get("petId")) == petId ? 1 : 0;
        }
        Map<String, Object> out = map("petId", petId, "age", p.get("age"), "rank", rank(1, points), "sex", p.get("sex"),
                "name", p.get("name"), "portrait", p.get("portrait"));
        @SuppressWarnings("unchecked")
        Map<String, Object> c = findCategory((List<Object>) data.get("categories"), num(p.get("categoryId")));
        out.put("category", map("categoryId", num(p.get("categoryId")), "name", c == null ? "" : c.get("name")));
        if (withUser) {
            Map<String, Object> u = users.get(num(p.get("userId")));
            out.put("user", map("nickname", u.get("nickname"), "portrait", u.get("portrait"), "userId", u.get("userId")));
        }
        return out;
    }

    private Object petOne(Map<String, Object> req) {
        Map<String, Object> p = pets.get(num(req.get("petId")));
        return p == null ? fail("宠物不存在") : ok(pet(p, true));
    }

    @SuppressWarnings("unchecked")
    private Object petSave(long me, Map<String, Object> req) {
        Map<String, Object> p;
        if (req.containsKey("petId")) {
            p = pets.get(num(req.get("petId")));
            if (p == null || num(p.get("userId")) != me) {
                return fail("宠物不存在");
            }
        } else {
            if (req.get("name") == null) {
                return fail("请输入宠物名称");
            }
            long petId = nextId++;
            p = map("petId", petId, "userId", me, "age", 0L, "sex", 2L, "name", "", "portrait", "", "categoryId", 0L);
            pets.put(petId, p);
        }
        for (String key : new String[] {"age", "name", "portrait", "sex"}) {
            if (req.containsKey(key)) {
                p.put(key, req.get(key));
            }
        }
        if (req.get("category") instanceof Map) {
            p.put("categoryId", num(((Map<String, Object>) req.get("category")).get("categoryId")));
        }
        return ok(pet(p, true));
    }

    private Object petDelete(long me, long petId) {
        Map<String, Object> p = pets.get(petId);
        if (p == null || num(p.get("userId")) != me) {
            return fail("宠物不存在");
        }
        pets.remove(petId);
        for (Map<String, Object> v : new ArrayList<Map<String, Object>>(videos.values())) {
            if (num(v.get("petId")) == petId) {
                videoDelete(me, num(v.get("videoId")));
            }
        }
        devs.values().removeIf(d -> num(d.get("petId")) == petId);
        return status("ok", "ok");
    }

    // ---------------------------------------------------------------- videos, likes and comments

    private long fondCount(long videoId) {
        long n = 0;
        for (Map<String, Object> f : fonds) {
            n += num(f.get("videoId")) == videoId ? 1 : 0;
        }
        return n;
    }

    private Map<String, Object> videoItem(Map<String, Object> v) {
        Map<String, Object> p = pets.get(num(v.get("petId")));
        return map("videoId", v.get("videoId"), "pic", v.get("pic"), "video", v.get("video"), "descr", v.get("descr"),
                "pet", map("petId", v.get("petId"), "portrait", p.get("portrait")));
    }

    @SuppressWarnings("unchecked")
    private Object videoAdd(long me, Map<String, Object> req) {
        Map<String, Object> p = pets.get(nested(req, "pet", "petId"));
        if (p == null || num(p.get("userId")) != me) {
            return fail("请选择宠物");
        }
        long videoId = nextId++;
        videos.put(videoId, map("videoId", videoId, "userId", me, "petId", p.get("petId"), "descr", req.get("descr"),
                "pic", req.get("pic"), "video", req.get("video"), "addTime", System.currentTimeMillis(),
                "play", 0L, "share", 0L, "timeLength", req.containsKey("timeLength") ? req.get("timeLength") : 0L));
        return status("ok", "ok");
    }

    private Object videoDelete(long me, long videoId) {
        Map<String, Object> v = videos.get(videoId);
        if (v == null || num(v.get("userId")) != me) {
            return fail("视频不存在");
        }
        videos.remove(videoId);
        fonds.removeIf(f -> num(f.get("videoId")) == videoId);
        reviews.values().removeIf(r -> num(r.get("videoId")) == videoId);
        return status("ok", "ok");
    }

    private Object videoDetail(Long me, Map<String, Object> req) {
        Map<String, Object> v = videos.get(num(req.get("videoId")));
        if (v == null) {
            return fail("视频不存在");
        }
        long owner = num(v.get("userId"));
        boolean isFond = false;
        for (Map<String, Object> f : fonds) {
            isFond |= me != null && num(f.get("userId")) == me && num(f.get("videoId")) == num(v.get("videoId"));
        }
        Map<String, Object> u = users.get(owner);
        Map<String, Object> video = map("addTime", v.get("addTime"), "descr", v.get("descr"), "fond", fondCount(num(v.get("videoId"))),
                "pet", pet(pets.get(num(v.get("petId"))), false), "pic", v.get("pic"), "play", v.get("play"),
                "share", v.get("share"), "timeLength", v.get("timeLength"),
                "user", map("name", u.get("name"), "nickname", u.get("nickname"), "portrait", u.get("portrait"),
                        "region", region(num(u.get("regionId"))), "userId", owner),
                "video", v.get("video"), "videoId", v.get("videoId"));
        return ok(map("isFans", me != null && following(me, owner), "isFond", isFond, "video", video));
    }

    @SuppressWarnings("unchecked")
    private Object videoList(Map<String, Object> req, int type) {
        long petId = nested(req, "object", "pet", "petId");
        long userId = nested(req, "object", "user", "userId");
        boolean recommended = req.get("object") instanceof Map && Boolean.TRUE.equals(((Map<String, Object>) req.get("object")).get("isRecommend"));
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> v : videos.values()) {
            if (type == 0 && (petId != 0 ? num(v.get("petId")) != petId : num(v.get("userId")) != userId)) {
                continue;
            }
            if (recommended && fondCount(num(v.get("videoId"))) < num(data.get("recommendFonds"))) {
                continue;
            }
            found.add(v);
        }
        return page(req, found, this::videoItem);
    }

    private List<Map<String, Object>> videosOfFollowed(long me) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> v : videos.values()) {
            if (following(me, num(v.get("userId")))) {
                found.add(v);
            }
        }
        return found;
    }

    private Object fondAdd(long me, long videoId) {
        Map<String, Object> v = videos.get(videoId);
        if (v == null) {
            return fail("视频不存在");
        }
        for (Map<String, Object> f : fonds) {
            if (num(f.get("userId")) == me && num(f.get("videoId")) == videoId) {
                return fail("已经喜欢过了");
            }
        }
        fonds.add(map("userId", me, "videoId", videoId, "toUserId", v.get("userId"), "addTime", System.currentTimeMillis()));
        return status("ok", "ok");
    }

    private Object fondList(Map<String, Object> req, int type) {
        long videoId = nested(req, "object", "video", "videoId");
        long toUserId = nested(req, "object", "toUserId");
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> f : fonds) {
            if (type == 1 ? num(f.get("videoId")) == videoId : num(f.get("toUserId")) == toUserId) {
                found.add(f);
            }
        }
        return page(req, found, f -> {
            Map<String, Object> v = videos.get(num(f.get("videoId")));
            Map<String, Object> u = userBrief(num(f.get("userId")));
            u.remove("id");
            return map("addTime", f.get("addTime"), "id", map("userId", f.get("userId"), "videoId", f.get("videoId")),
                    "toUserId", f.get("toUserId"), "user", u,
                    "video", map("descr", v.get("descr"), "pic", v.get("pic"), "videoId", v.get("videoId")));
        });
    }

    private Object reviewAdd(long me, Map<String, Object> req) {
        long videoId = nested(req, "video", "videoId");
        String content = (String) req.get("content");
        if (!videos.containsKey(videoId) || content == null || content.trim().isEmpty()) {
            return fail("评论失败");
        }
        long reviewId = nextId++;
        long toUserId = nested(req, "userByToUserId", "userId");
        reviews.put(reviewId, map("reviewId", reviewId, "videoId", videoId, "userId", me, "toUserId", toUserId,
                "parentId", nested(req, "review", "reviewId"), "content", content, "addTime", System.currentTimeMillis()));
        return ok(reviewId);
    }

    private Object reviewDelete(long me, long reviewId) {
        Map<String, Object> r = reviews.get(reviewId);
        if (r == null || num(r.get("userId")) != me) {
            return fail("评论不存在");
        }
        reviews.remove(reviewId);
        return status("ok", "ok");
    }

    private Map<String, Object> reviewUser(long userId) {
        Map<String, Object> u = users.get(userId);
        return map("nickname", u.get("nickname"), "portrait", u.get("portrait"), "sex", u.get("sex"), "userId", userId);
    }

    private Object reviewList(Map<String, Object> req, int type) {
        long videoId = nested(req, "object", "video", "videoId");
        long videoUserId = nested(req, "object", "videoUserId");
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> r : reviews.values()) {
            Map<String, Object> v = videos.get(num(r.get("videoId")));
            if (type == 1 ? num(r.get("videoId")) == videoId
                    : num(v.get("userId")) == videoUserId && num(r.get("userId")) != videoUserId) {
                found.add(r);
            }
        }
        return page(req, found, r -> {
            Map<String, Object> v = videos.get(num(r.get("videoId")));
            long to = num(r.get("toUserId"));
            return map("addTime", r.get("addTime"), "content", r.get("content"), "reviewId", r.get("reviewId"),
                    "userByUserId", reviewUser(num(r.get("userId"))),
                    "userByToUserId", users.containsKey(to) ? reviewUser(to) : null,
                    "video", map("pic", v.get("pic"), "videoId", v.get("videoId")));
        });
    }

    private Object newMsgCount(long me, Map<String, Object> req) {
        long fondTime = num(req.get("fondTime")), noticeTime = num(req.get("noticeTime")), reviewTime = num(req.get("reviewTime"));
        long fond = 0, review = 0, notice = 0;
        for (Map<String, Object> f : fonds) {
            fond += num(f.get("toUserId")) == me && num(f.get("addTime")) > fondTime ? 1 : 0;
        }
        for (Map<String, Object> r : reviews.values()) {
            Map<String, Object> v = videos.get(num(r.get("videoId")));
            review += num(v.get("userId")) == me && num(r.get("userId")) != me && num(r.get("addTime")) > reviewTime ? 1 : 0;
        }
        Map<String, Object> latest = null;
        for (Map<String, Object> n : notices()) {
            notice += num(n.get("addTime")) > noticeTime ? 1 : 0;
            if (latest == null || num(n.get("addTime")) > num(latest.get("addTime"))) {
                latest = n;
            }
        }
        return ok(map("fond", fond, "notice", notice, "review", review, "latestNotice", latest));
    }

    // ---------------------------------------------------------------- uploads

    private Object upload(HttpExchange ex, byte[] body) {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.contains("name=\"file\"")) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            int nameAt = headers.indexOf("filename=\"");
            String fileName = nameAt < 0 ? "file" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
            byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String stored = (nextId++) + "_" + fileName.replaceAll("[^\\w.]", "_");
            files.put(stored, content);
            return ok(url() + "/files/" + stored);
        }
        return fail("没有上传文件");
    }

    // ---------------------------------------------------------------- collars and tracks

    @SuppressWarnings("unchecked")
    private Map<String, Object> collar(String imsi) {
        return (Map<String, Object>) ((Map<String, Object>) data.get("collars")).get(imsi);
    }

    private Map<String, Object> devJson(Map<String, Object> d) {
        Map<String, Object> collar = collar((String) d.get("imsi"));
        Map<String, Object> p = pets.get(num(d.get("petId")));
        return map("devId", d.get("devId"), "electric", collar.get("electric"), "imsi", d.get("imsi"),
                "isBluetoothWarnOn", d.get("isBluetoothWarnOn"), "isLivenessOn", d.get("isLivenessOn"),
                "isLocatOn", d.get("isLocatOn"), "light", d.get("light"), "liveness", collar.get("liveness"),
                "locatPeriod", d.get("locatPeriod"), "pace", collar.get("pace"),
                "pet", p == null ? null : map("name", p.get("name"), "petId", p.get("petId"), "portrait", p.get("portrait")));
    }

    private Map<String, Object> myDev(long me, long devId) {
        Map<String, Object> d = devs.get(devId);
        return d != null && num(pets.get(num(d.get("petId"))).get("userId")) == me ? d : null;
    }

    private Object devBind(long me, Map<String, Object> req) {
        String imsi = (String) req.get("imsi");
        Map<String, Object> p = pets.get(nested(req, "pet", "petId"));
        if (p == null || num(p.get("userId")) != me) {
            return fail("宠物不存在");
        }
        if (imsi == null || collar(imsi) == null) {
            return fail("设备不存在");
        }
        for (Map<String, Object> d : devs.values()) {
            if (imsi.equals(d.get("imsi"))) {
                return fail("该设备已被绑定");
            }
        }
        long devId = nextId++;
        Map<String, Object> d = map("devId", devId, "imsi", imsi, "petId", p.get("petId"), "isBluetoothWarnOn", false,
                "isLivenessOn", true, "isLocatOn", true, "light", 0L, "locatPeriod", 10L);
        devs.put(devId, d);
        return ok(devJson(d));
    }

    private Object devOne(long me, long devId) {
        Map<String, Object> d = myDev(me, devId);
        return d == null ? fail("设备不存在") : ok(devJson(d));
    }

    private Object devEdit(long me, Map<String, Object> req) {
        Map<String, Object> d = myDev(me, num(req.get("devId")));
        if (d == null) {
            return fail("设备不存在");
        }
        for (String key : new String[] {"isBluetoothWarnOn", "isLivenessOn", "isLocatOn", "light", "locatPeriod"}) {
            if (req.containsKey(key)) {
                d.put(key, req.get(key));
            }
        }
        return status("ok", "ok");
    }

    private Object devUnbind(long me, long devId) {
        if (myDev(me, devId) == null) {
            return fail("设备不存在");
        }
        devs.remove(devId);
        return status("ok", "ok");
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> tracks(Map<String, Object> d) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Object o : (List<Object>) collar((String) d.get("imsi")).get("tracks")) {
            Map<String, Object> t = (Map<String, Object>) o;
            list.add(map("address", t.get("address"), "locateTime", startTime - num(t.get("minutesAgo")) * 60000,
                    "location", t.get("location"), "radius", t.get("radius"), "trackId", t.get("trackId"), "type", t.get("type")));
        }
        return list;
    }

    private Object trackLatest(long me, Map<String, Object> req) {
        Map<String, Object> d = myDev(me, nested(req, "dev", "devId"));
        if (d == null) {
            return fail("设备不存在");
        }
        Map<String, Object> latest = null;
        for (Map<String, Object> t : tracks(d)) {
            if (latest == null || num(t.get("locateTime")) > num(latest.get("locateTime"))) {
                latest = t;
            }
        }
        return ok(latest);
    }

    private Object trackList(long me, Map<String, Object> req) {
        Map<String, Object> d = myDev(me, nested(req, "object", "dev", "devId"));
        return d == null ? fail("设备不存在") : page(req, tracks(d), null);
    }
}
