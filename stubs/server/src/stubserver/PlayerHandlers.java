/*
 * Endpoints of the stand-in server for the course player: an album's lessons with the user's access
 * and progress, progress reports, the comments on a lesson, the status of a pay order and the
 * contact who hands out material (see Handlers for the conventions).
 * A lesson is a "courses" entry of data.json; its album (topic) is in "courseModules".
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Handlers.obj;
import static stubserver.StubServer.BAD_REQUEST;

final class PlayerHandlers {
    private final StubServer s;
    private final Handlers h;

    PlayerHandlers(StubServer s, Handlers h) {
        this.s = s;
        this.h = h;
    }

    void register(Map<String, Handler> r) {
        r.put("GET /api/course/findDisplayDetailByTypeAndId/{type}/{id}", this::displayDetail);
        r.put("GET /api/course/findCourseById/{id}", this::courseById);
        r.put("POST /api/studyProgress/setStudyProgress", this::setProgress);
        r.put("GET /api/commit/findCommitRows", this::comments);
        r.put("POST /api/commit/saveCommit", this::saveComment);
        r.put("POST /api/commit/saveCommitGoods", this::praise);
        r.put("POST /api/commit/deleteCommit", this::deleteComment);
        r.put("GET /api/auth/pay/order_status", this::orderStatus);
        r.put("GET /api/material/materialContactPerson/findOneWithRoundRobin", this::materialContact);
    }

    JSONObject topic(String id) {
        for (JSONObject m : s.objects("courseModules")) {
            for (Object t : m.getJSONArray("courseTopics")) {
                if (((JSONObject) t).getString("id").equals(id)) return (JSONObject) t;
            }
        }
        throw new ApiError(BAD_REQUEST, "专辑不存在");
    }

    JSONObject requireCourse(String id) {
        JSONObject c = h.course(id);
        if (c == null) throw new ApiError(BAD_REQUEST, "课程不存在");
        return c;
    }

    /** Type "1": the album with that id; type "2": the album of the lesson with that id. */
    private Object displayDetail(Req req) {
        String type = req.path("type");
        String id = req.path("id");
        JSONObject topic = topic(type.equals("1") ? id : requireCourse(id).getString("topicId"));
        JSONObject user = req.userOrNull();
        JSONObject shown = Handlers.topic(topic, user);
        boolean vipOpen = topic.getBooleanValue("vip") && Handlers.isVip(user);
        List<JSONObject> lessons = new ArrayList<>();
        for (JSONObject c : s.objects("courses")) {
            if (topic.getString("id").equals(c.getString("topicId"))) lessons.add(c);
        }
        lessons.sort(Comparator.comparingInt(c -> c.getIntValue("sort")));
        JSONObject last = null;
        for (JSONObject p : progressOf(user)) {
            if (h.course(p.getString("courseId")).getString("topicId").equals(topic.getString("id"))
                    && (last == null || p.getLongValue("seq") > last.getLongValue("seq"))) last = p;
        }
        JSONArray courses = new JSONArray();
        for (JSONObject c : lessons) {
            JSONObject p = progress(user, c.getString("id"));
            courses.add(obj("id", c.getString("id"), "title", c.getString("title"), "sort", c.getString("sort"),
                    "free", shown.getBooleanValue("free") || c.getBooleanValue("free"), "buy", shown.getBooleanValue("buy"),
                    "canPlay", vipOpen, "lastStudy", last != null && last == p,
                    "finish", p != null && p.getBooleanValue("finish"),
                    "topProgress", p == null ? 0 : p.getIntValue("progress"), "courseTime", c.getIntValue("courseTime"),
                    "playCounts", c.getIntValue("playCounts"), "videoUrl", c.getString("videoUrl"),
                    "courseCover", c.getString("courseCover")));
        }
        return obj("topicId", topic.getString("id"), "title", topic.getString("title"), "subtitle", topic.getString("subtitle"),
                "displayPic", topic.getString("displayPic"), "price", shown.getString("price"),
                "courseSize", topic.getIntValue("courseSize"), "courseTotalSize", topic.getIntValue("courseTotalSize"),
                "courses", courses);
    }

    /** One lesson as stored, with its album's title, the description, the user's access and position in it. */
    private Object courseById(Req req) {
        JSONObject c = requireCourse(req.path("id"));
        JSONObject topic = topic(c.getString("topicId"));
        JSONObject user = req.userOrNull();
        JSONObject shown = Handlers.topic(topic, user);
        JSONObject p = progress(user, c.getString("id"));
        boolean free = shown.getBooleanValue("free") || c.getBooleanValue("free");
        JSONObject out = new JSONObject(true);
        out.putAll(c);
        out.putAll(obj("isFree", free,
                "canPlay", free || shown.getBooleanValue("buy") || topic.getBooleanValue("vip") && Handlers.isVip(user),
                "subtitle", topic.getString("subtitle"), "displayPic", Handlers.coursePic(c), "shareIcon", c.getString("courseCover"),
                "latestProgress", p == null ? 0 : p.getIntValue("progress"), "topicTitle", topic.getString("title"),
                "topicDescription", c.getString("description") == null ? topic.getString("subtitle") : c.getString("description")));
        return out;
    }

    private List<JSONObject> progressOf(JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.objects("studyProgress")) {
            if (user != null && user.getLongValue("id") == p.getLongValue("userId")) out.add(p);
        }
        return out;
    }

    private JSONObject progress(JSONObject user, String courseId) {
        for (JSONObject p : progressOf(user)) {
            if (p.getString("courseId").equals(courseId)) return p;
        }
        return null;
    }

    /**
     * Keeps the furthest position (seconds) of the user in the lesson; finished once reported or
     * reached. seq orders the reports: the latest one in an album is its last studied lesson.
     */
    private Object setProgress(Req req) {
        JSONObject user = req.user();
        JSONObject course = requireCourse(req.requireField("courseId"));
        int seconds = Integer.parseInt(req.requireField("progress"));
        JSONObject p = progress(user, course.getString("id"));
        if (p == null) {
            p = obj("userId", user.getLongValue("id"), "courseId", course.getString("id"), "progress", 0, "finish", false);
            s.list("studyProgress").add(p);
        }
        p.put("progress", Math.max(seconds, p.getIntValue("progress")));
        p.put("finish", p.getBooleanValue("finish") || req.json().getBooleanValue("isFinish")
                || seconds >= course.getIntValue("courseTime"));
        long seq = 0;
        for (JSONObject q : s.objects("studyProgress")) seq = Math.max(seq, q.getLongValue("seq"));
        p.put("seq", seq + 1);
        return null;
    }

    /** A lesson's comments, newest first, paged; status 1 on those the caller praised. */
    private Object comments(Req req) {
        String courseId = req.requireQ("courseId");
        JSONObject viewer = req.userOrNull();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : s.objects("comments")) {
            if (courseId.equals(c.getString("courseId"))) rows.add(0, c);
        }
        JSONArray out = new JSONArray();
        for (JSONObject c : Handlers.page(rows, req.intQ("page", 0), req.intQ("size", 10))) {
            JSONObject author = s.userById(c.getLong("userId"));
            JSONArray goods = c.getJSONArray("goods");
            out.add(obj("id", c.getIntValue("id"), "userId", c.getString("userId"),
                    "status", viewer != null && goods.contains(viewer.getString("id")) ? 1 : 0, "goodNum", goods.size(),
                    "content", c.getString("content"), "avatar", author.getString("avatar"),
                    "nickName", author.getString("nickName"), "createTime", c.getString("createTime")));
        }
        return out;
    }

    private Object saveComment(Req req) {
        JSONObject user = req.user();
        String courseId = requireCourse(req.requireField("courseId")).getString("id");
        String content = req.requireField("content");
        int id = 0;
        for (JSONObject c : s.objects("comments")) id = Math.max(id, c.getIntValue("id"));
        s.list("comments").add(obj("id", id + 1, "userId", user.getLongValue("id"), "courseId", courseId,
                "content", content, "createTime", LocalDateTime.now().format(Handlers.DATE_TIME), "goods", new JSONArray()));
        return null;
    }

    private JSONObject requireComment(Req req, String key) {
        int id = Integer.parseInt(req.requireField(key));
        for (JSONObject c : s.objects("comments")) {
            if (c.getIntValue("id") == id) return c;
        }
        throw new ApiError(BAD_REQUEST, "评论不存在");
    }

    /** status 1 praises the comment as the caller, 0 takes the praise back. */
    private Object praise(Req req) {
        String userId = req.user().getString("id");
        JSONArray goods = requireComment(req, "commitId").getJSONArray("goods");
        goods.remove(userId);
        if (Integer.parseInt(req.requireField("status")) == 1) goods.add(userId);
        return null;
    }

    /**
     * The caller's own order; payment is not rebuilt, so it stays as it was created (unpaid), and
     * an order that is not paid is a failure reply.
     */
    private Object orderStatus(Req req) {
        String orderNo = req.requireQ("orderNo");
        for (JSONObject o : s.objects("payOrders")) {
            if (orderNo.equals(o.getString("orderNo")) && o.getLongValue("userId") == req.user().getLongValue("id")) {
                if (!"PAID".equals(o.getString("payStatus"))) throw new ApiError(BAD_REQUEST, "订单未支付");
                return obj("orderNo", orderNo, "amount", o.getString("amount"), "payStatus", o.getString("payStatus"));
            }
        }
        throw new ApiError(BAD_REQUEST, "订单不存在");
    }

    /** The material contacts take turns: each call gives the next one. */
    private Object materialContact(Req req) {
        List<JSONObject> contacts = s.objects("materialContacts");
        if (contacts.isEmpty()) return null;
        int next = s.data.getIntValue("materialContactNext") % contacts.size();
        s.data.put("materialContactNext", next + 1);
        JSONObject c = contacts.get(next);
        return obj("id", c.getString("id"), "title", c.getString("title"), "subtitle", c.getString("subtitle"),
                "displayPic", c.getString("displayPic"), "description", c.getString("description"));
    }

    private Object deleteComment(Req req) {
        JSONObject c = requireComment(req, "id");
        if (c.getLongValue("userId") != req.user().getLongValue("id")) throw new ApiError(BAD_REQUEST, "只能删除自己的评论");
        s.list("comments").remove(c);
        return null;
    }
}
