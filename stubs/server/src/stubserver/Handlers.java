/*
 * Endpoints of the stand-in for the app's own backend server (which cannot be had), used by the
 * tests and the start command. Each handler computes its "data" from the in-memory state loaded
 * from stubs/server/data.json and from the request; StubServer wraps it in the one reply shape.
 *
 * To add an endpoint: put "METHOD /path/{param}" -> handler in register(). Paths under /api/auth/
 * get the token check for free (req.user() is then the logged-in user).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.StubServer.BAD_REQUEST;

final class Handlers {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final List<String> MESSAGE_TYPES = Arrays.asList("ACCOUNT", "ACTIVITY", "COURSE", "SYSTEM");

    private final StubServer s;

    Handlers(StubServer s) {
        this.s = s;
    }

    void register(Map<String, Handler> r) {
        r.put("GET /api/login/vCode/{mobile}", this::verifyCode);
        r.put("POST /api/login/login", this::login);
        r.put("GET /api/auth/appUser/getUserInfo", this::userInfo);
        r.put("GET /api/auth/userNotify/getMyMessages", this::myMessages);
        r.put("GET /api/appversion/checkAppVersion", this::checkVersion);
        r.put("GET /api/page/getItemRows", this::itemRows);
        r.put("GET /api/page/getHomePagePopup", this::popups);
        r.put("GET /api/course/findNewCourse", this::newCourses);
        r.put("GET /api/course/findNewEveryDay", this::dailyCourse);
        r.put("GET /api/offlineActivity/findAllByPage/{page}/{size}", this::offlineActivities);
        r.put("GET /api/offlineActivity/findById/{id}", this::offlineActivityById);
        r.put("POST /api/offlineActivity/enroll", this::enrollOfflineActivity);
        r.put("GET /api/courseModule/findAll", this::courseModules);
        r.put("GET /api/courseModule/findAllByType", this::courseModules);
        r.put("PUT /api/auth/appUser", this::updateUser);
        r.put("GET /api/zoneProvince/findAll", this::zoneProvinces);
        new PlayerHandlers(s, this).register(r);
        new SearchHandlers(s).register(r);
        new SettingHandlers(s).register(r);
        new AccountHandlers(s).register(r);
        new MeHandlers(s).register(r);
        new MessageHandlers(s).register(r);
        new PointHandlers(s).register(r);
        new BusinessHandlers(s).register(r);
        new TeamHandlers(s).register(r);
    }

    // ---- login ----

    private Object verifyCode(Req req) {
        String phone = checkPhone(req.path("mobile"));
        s.recordCode(phone, String.format("%04d", s.random.nextInt(10000)));
        return null;
    }

    private Object login(Req req) {
        String phone = checkPhone(req.requireField("phone"));
        String code = req.requireField("code");
        if (!code.equals(s.pendingCodes.get(phone))) throw new ApiError(BAD_REQUEST, "验证码错误");
        s.pendingCodes.remove(phone);
        JSONObject user = userByPhone(phone);
        if (user == null) user = newUser(phone);
        String token = randomString(s.random, "0123456789abcdef", 32);
        s.tokens.put(token, user.getLong("id"));
        return obj("token", token, "userId", user.getString("id"), "nickName", user.getString("nickName"),
                "avatar", user.getString("avatar"), "phone", phone);
    }

    private static String checkPhone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) throw new ApiError(BAD_REQUEST, "手机号格式不正确");
        return phone.trim();
    }

    private JSONObject userByPhone(String phone) {
        for (JSONObject u : s.objects("users")) {
            if (phone.equals(u.getString("phone"))) return u;
        }
        return null;
    }

    private JSONObject newUser(String phone) {
        long id = 0;
        for (JSONObject u : s.objects("users")) id = Math.max(id, u.getLongValue("id"));
        JSONObject defaults = s.data.getJSONObject("newUser");
        JSONObject u = new JSONObject(true);
        u.put("id", id + 1);
        u.put("phone", phone);
        u.put("nickName", "用户" + phone.substring(phone.length() - 4));
        u.put("avatar", defaults == null ? "" : defaults.getString("avatar"));
        u.put("recCode", randomString(s.random, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6));
        u.put("createTime", LocalDateTime.now().format(DATE_TIME));
        u.put("vipDueDate", null);
        u.put("agentLevel", "NON_AGENT");
        u.put("balance", "0.00");
        u.put("studyTime", 0L);
        u.put("studyCourseNum", 0);
        u.put("signNum", 0);
        u.put("codeMarkets", new JSONArray());
        u.put("boughtTopics", new JSONArray());
        s.list("users").add(u);
        StubServer.log("new user " + u.get("id") + " for " + phone);
        return u;
    }

    static String randomString(Random random, String alphabet, int length) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    // ---- user ----

    /** The token's user, or the member of its team that userId names (MeHandlers.member). */
    private Object userInfo(Req req) {
        JSONObject u = MeHandlers.member(s, req);
        String due = u.getString("vipDueDate");
        JSONArray codes = u.getJSONArray("codeMarkets");
        return obj("nickName", u.getString("nickName"), "avatar", u.getString("avatar"),
                "recCode", u.getString("recCode"), "phone", u.getString("phone"),
                "createTime", u.getString("createTime"), "happinessVipDueTime", due,
                "isHappinessVip", isVip(u), "agentLevel", u.getString("agentLevel"),
                "price", money(u.getString("balance")), "studyTime", u.getLongValue("studyTime"),
                "studyCourseNum", u.getIntValue("studyCourseNum"), "signNum", u.getIntValue("signNum"),
                "codeMarkets", codes == null ? new JSONArray() : codes,
                "sex", u.getString("sex"), "birthday", u.getString("birthday"), "province", u.getString("province"),
                "city", u.getString("city"), "intro", u.getString("intro"), "isOpen", u.getBooleanValue("isOpen"));
    }

    static final List<String> PROFILE_FIELDS = Arrays.asList("nickName", "sex", "birthday", "province", "city", "intro");

    /**
     * Updates the profile fields present in the body ("" clears one).
     * The first time all of PROFILE_FIELDS are filled, the user gets profileAwardPoints points.
     */
    private Object updateUser(Req req) {
        JSONObject u = req.user();
        JSONObject b = req.json();
        for (String f : PROFILE_FIELDS) u.put(f, field(b, f, u));
        if (b.containsKey("isOpen")) u.put("isOpen", b.getBooleanValue("isOpen"));
        if (b.containsKey("avatar")) u.put("avatar", req.requireField("avatar"));
        int award = 0;
        boolean complete = true;
        for (String f : PROFILE_FIELDS) complete &= !u.getString(f).isEmpty();
        if (complete && !u.getBooleanValue("profileAwarded")) {
            award = s.data.getIntValue("profileAwardPoints");
            u.put("points", u.getIntValue("points") + award);
            u.put("profileAwarded", true);
        }
        return obj("award", award, "nickName", u.getString("nickName"));
    }

    /** The body's value of key, trimmed, or the user's current one when the body has none ("" for none). */
    private static String field(JSONObject body, String key, JSONObject user) {
        String v = body.containsKey(key) ? body.getString(key) : user.getString(key);
        return v == null ? "" : v.trim();
    }

    private Object zoneProvinces(Req req) {
        JSONArray out = new JSONArray();
        for (JSONObject p : s.objects("zoneProvinces")) {
            JSONArray cities = new JSONArray();
            for (Object c : p.getJSONArray("zoneCities")) {
                JSONObject city = (JSONObject) c;
                cities.add(obj("id", city.getLongValue("id"), "cityName", city.getString("cityName")));
            }
            out.add(obj("id", p.getLongValue("id"), "provinceName", p.getString("provinceName"), "zoneCities", cities));
        }
        return out;
    }

    /** VIP while the due date (yyyy-MM-dd, inclusive) has not passed. */
    static boolean isVip(JSONObject user) {
        String due = user == null ? null : user.getString("vipDueDate");
        return due != null && !LocalDate.parse(due).isBefore(LocalDate.now());
    }

    static String money(String amount) {
        return new BigDecimal(amount == null ? "0" : amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private Object myMessages(Req req) {
        long userId = req.user().getLongValue("id");
        JSONArray out = new JSONArray();
        for (String type : MESSAGE_TYPES) {
            String latest = null;
            int unread = 0;
            for (JSONObject m : s.objects("messages")) {
                if (m.getLongValue("userId") != userId || !type.equals(m.getString("type"))) continue;
                String sent = m.getString("sendTime");
                if (latest == null || sent.compareTo(latest) > 0) latest = sent;
                if (!m.getBooleanValue("isRead")) unread++;
            }
            out.add(obj("type", type, "sendTime", latest, "unreadNum", unread));
        }
        return out;
    }

    // ---- app version ----

    private Object checkVersion(Req req) {
        JSONObject v = s.data.getJSONObject("appVersion");
        String current = req.header("version");
        String latest = v.getString("versionName");
        return obj("isPop", compareVersions(latest, current) > 0, "versionName", latest,
                "downloadUrl", s.url() + v.getString("downloadUrl"), "content", v.getString("content"),
                "force", v.getBooleanValue("force"));
    }

    /** Compares versions of the same number of dotted parts ("1.10.0" > "1.9.0"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < x.length; i++) {
            int c = Integer.compare(Integer.parseInt(x[i]), Integer.parseInt(y[i]));
            if (c != 0) return c;
        }
        return 0;
    }

    // ---- home page ----

    /**
     * Page items of that pageType (and areaType, when given). An item may name a "courseId": the
     * course then supplies title, picture, type, times and play count, and the forward address.
     */
    private Object itemRows(Req req) {
        String pageType = req.requireQ("pageType");
        Integer areaType = req.q("areaType") == null ? null : req.intQ("areaType", 0);
        JSONArray out = new JSONArray();
        for (JSONObject item : s.objects("pageItems")) {
            if (!pageType.equals(item.getString("pageType"))) continue;
            if (areaType != null && areaType != item.getIntValue("areaType")) continue;
            JSONObject row = new JSONObject(true);
            JSONObject course = course(item.getString("courseId"));
            if (course != null) {
                row.put("courseType", course.getString("courseType"));
                row.put("title", course.getString("title"));
                row.put("updateTime", course.getString("createTime"));
                row.put("playCounts", course.getIntValue("playCounts"));
                row.put("displayPic", coursePic(course));
                row.put("forwardAddress", forward("video", course.getString("id"), ""));
                row.put("forwardType", 1);
                row.put("type", course.getString("type"));
            }
            for (Map.Entry<String, Object> e : item.entrySet()) {
                String k = e.getKey();
                if (k.equals("pageType") || k.equals("areaType") || k.equals("courseId")) continue;
                row.put(k, k.equals("forwardAddress") ? forwardText(e.getValue()) : e.getValue());
            }
            out.add(row);
        }
        return out;
    }

    private Object popups(Req req) {
        JSONArray out = new JSONArray();
        for (JSONObject p : s.objects("popups")) {
            out.add(obj("displayPic", p.getString("displayPic"),
                    "forwardAddress", forwardText(p.get("forwardAddress")), "title", p.getString("title")));
        }
        return out;
    }

    /** A forward address as the app reads it: JSON text {"router","id","webUrl"}. */
    static String forward(String router, String id, String webUrl) {
        return obj("router", router, "id", id, "webUrl", webUrl).toJSONString();
    }

    /** A forward address of the data as the app reads it (a webUrl of this server's pages: see StubServer.onServer). */
    static String forwardText(Object value) {
        if (!(value instanceof JSONObject)) return value == null ? null : value.toString();
        JSONObject f = (JSONObject) value;
        String webUrl = f.getString("webUrl") == null ? "" : f.getString("webUrl");
        return forward(f.getString("router"), f.getString("id") == null ? "" : f.getString("id"), webUrl);
    }

    // ---- courses ----

    JSONObject course(String id) {
        if (id == null) return null;
        for (JSONObject c : s.objects("courses")) {
            if (id.equals(c.getString("id"))) return c;
        }
        return null;
    }

    static String coursePic(JSONObject c) {
        String pic = c.getString("displayPic");
        return pic == null ? c.getString("courseCover") : pic;
    }

    private Object newCourses(Req req) {
        List<JSONObject> courses = s.objects("courses");
        courses.sort(Comparator.comparing((JSONObject c) -> c.getString("createTime")).reversed());
        JSONArray out = new JSONArray();
        for (JSONObject c : page(courses, req.intQ("page", 0), req.intQ("size", 10))) {
            out.add(obj("id", c.getString("id"), "type", c.getString("type"), "courseType", c.getString("courseType"),
                    "createTime", c.getString("createTime"), "courseCover", c.getString("courseCover"),
                    "title", c.getString("title")));
        }
        return out;
    }

    /** The daily free lesson: the newest course marked "daily". */
    private Object dailyCourse(Req req) {
        JSONObject best = null;
        for (JSONObject c : s.objects("courses")) {
            if (c.getBooleanValue("daily")
                    && (best == null || c.getString("createTime").compareTo(best.getString("createTime")) > 0)) {
                best = c;
            }
        }
        if (best == null) return null;
        return obj("title", best.getString("title"), "displayPic", coursePic(best),
                "courseId", best.getString("id"));
    }

    private Object offlineActivities(Req req) {
        int page = Integer.parseInt(req.path("page"));
        int size = Integer.parseInt(req.path("size"));
        JSONArray out = new JSONArray();
        for (JSONObject a : page(s.objects("offlineActivities"), page, size)) out.add(offlineActivity(a));
        return out;
    }

    private static JSONObject offlineActivity(JSONObject a) {
        return obj("id", a.getString("id"), "name", a.getString("name"), "displayPic", a.getString("displayPic"),
                "description", a.getString("description"), "endTime", a.getString("endTime"),
                "wordPicDes", a.getString("wordPicDes"), "shareIcon", a.getString("shareIcon"));
    }

    /** The event with that id; 400 when there is none. */
    private JSONObject requireOfflineActivity(String id) {
        for (JSONObject a : s.objects("offlineActivities")) {
            if (a.getString("id").equals(id)) return a;
        }
        throw new ApiError(BAD_REQUEST, "活动不存在");
    }

    private Object offlineActivityById(Req req) {
        return offlineActivity(requireOfflineActivity(req.path("id")));
    }

    /** One enrollment per phone and event; the nickname is kept as sent (it may be missing). */
    private Object enrollOfflineActivity(Req req) {
        String phone = checkPhone(req.requireField("mobileNumber"));
        String activityId = requireOfflineActivity(req.requireField("offlineActivityId")).getString("id");
        for (JSONObject e : s.objects("offlineEnrollments")) {
            if (activityId.equals(e.getString("offlineActivityId")) && phone.equals(e.getString("mobileNumber"))) {
                throw new ApiError(BAD_REQUEST, "您已报名该活动");
            }
        }
        s.list("offlineEnrollments").add(obj("offlineActivityId", activityId, "mobileNumber", phone,
                "nickName", req.json().getString("nickName"), "createTime", LocalDateTime.now().format(DATE_TIME)));
        return null;
    }

    /** Modules of a type with their topics; buy and vipFlag depend on the token's user, if any. */
    private Object courseModules(Req req) {
        String type = req.requireQ("type");
        JSONObject user = req.userOrNull();
        JSONArray out = new JSONArray();
        for (JSONObject m : s.objects("courseModules")) {
            if (!type.equals(m.getString("type"))) continue;
            JSONArray topics = new JSONArray();
            for (Object t : m.getJSONArray("courseTopics")) topics.add(topic((JSONObject) t, user));
            out.add(obj("id", m.getString("id"), "moduleName", m.getString("moduleName"), "courseTopics", topics));
        }
        return out;
    }

    static JSONObject topic(JSONObject t, JSONObject user) {
        boolean vipTopic = t.getBooleanValue("vip");
        String price = money(t.getString("price"));
        JSONArray bought = user == null ? null : user.getJSONArray("boughtTopics");
        return obj("id", t.getString("id"), "type", t.getString("type"), "title", t.getString("title"),
                "subtitle", t.getString("subtitle"),
                "continueUpdating", t.getIntValue("courseSize") < t.getIntValue("courseTotalSize"),
                "courseSize", t.getIntValue("courseSize"), "courseTotalSize", t.getIntValue("courseTotalSize"),
                "price", price, "originalPrice", money(t.getString("originalPrice")),
                "displayCount", t.getIntValue("displayCount"), "displayPic", t.getString("displayPic"),
                "belongsTo", vipTopic ? "VIP" : "", "vipFlag", vipTopic && isVip(user),
                "buy", bought != null && bought.contains(t.getString("id")),
                "free", new BigDecimal(price).signum() == 0);
    }

    // ---- helpers ----

    /** Page number page (0-based) of size rows. */
    static <T> List<T> page(List<T> rows, int page, int size) {
        long from = (long) page * size;
        if (from >= rows.size()) return new ArrayList<>();
        return rows.subList((int) from, (int) Math.min(rows.size(), from + size));
    }

    /** An ordered JSON object from key, value pairs. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
}
