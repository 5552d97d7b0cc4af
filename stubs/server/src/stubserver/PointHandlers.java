/*
 * Endpoints of the stand-in server for points and the daily sign-in (the app's server cannot be
 * had). A user's points are "points"; their changes are the top-level "pointHistory"; the days a
 * user signed in are the user's "signDates" (yyyy-MM-dd); the reward of day n of a 7-day cycle is
 * "signPoints"[n-1]; the tasks that earn points are "pointTasks".
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Handlers.DATE_TIME;
import static stubserver.Handlers.obj;
import static stubserver.StubServer.BAD_REQUEST;

final class PointHandlers {
    /** History types: 1 earned, 2 spent; item type 1 of "earned" is the daily sign-in. */
    static final int EARNED = 1, ITEM_SIGN = 1;

    private final StubServer s;

    PointHandlers(StubServer s) {
        this.s = s;
    }

    void register(Map<String, Handler> r) {
        r.put("GET /api/auth/point/history/list", this::history);
        r.put("GET /api/auth/activity/signList", this::signList);
        r.put("GET /api/auth/activity/sign", this::sign);
        r.put("GET /api/auth/activity/getActivityList_v2", this::tasks);
    }

    /** The tasks that earn points, in the order the sign-in screen's rows act on. */
    private Object tasks(Req req) {
        req.user();
        return s.list("pointTasks");
    }

    /** The user's point total and one page of their history, newest first; type -1 means all. */
    private Object history(Req req) {
        long userId = req.user().getLongValue("id");
        int type = req.intQ("type", -1);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject h : s.objects("pointHistory")) {
            if (h.getLongValue("userId") == userId && (type == -1 || h.getIntValue("type") == type)) rows.add(0, h);
        }
        JSONArray out = new JSONArray();
        for (JSONObject h : Handlers.page(rows, req.intQ("page", 0), req.intQ("size", 10))) {
            out.add(obj("type", h.getIntValue("type"), "itemType", h.getIntValue("itemType"),
                    "point", h.getIntValue("point"), "createTime", h.getString("createTime")));
        }
        return obj("point", req.user().getIntValue("points"), "history", out);
    }

    /**
     * Whether the user signed in today, the days of the current streak (0 once a full cycle ended
     * yesterday), the rewards of the cycle's days and every day the user signed in.
     */
    private Object signList(Req req) {
        JSONObject u = req.user();
        LocalDate today = LocalDate.now();
        boolean signed = signDates(u).contains(today.toString());
        int streak = streak(u, signed ? today : today.minusDays(1));
        return obj("sign", signed, "signTime", signed || streak < 7 ? streak : 0,
                "points", s.list("signPoints"), "signDates", signDates(u));
    }

    /** Signs the user in for today and adds the day's reward; 400 when already signed today. */
    private Object sign(Req req) {
        JSONObject u = req.user();
        LocalDate today = LocalDate.now();
        JSONArray dates = signDates(u);
        if (dates.contains(today.toString())) throw new ApiError(BAD_REQUEST, "今日已签到");
        int day = streak(u, today.minusDays(1)) % 7 + 1;
        dates.add(today.toString());
        int reward = s.list("signPoints").getIntValue(day - 1);
        u.put("signNum", u.getIntValue("signNum") + 1);
        u.put("points", u.getIntValue("points") + reward);
        s.list("pointHistory").add(obj("userId", u.getLongValue("id"), "type", EARNED, "itemType", ITEM_SIGN,
                "point", reward, "createTime", LocalDateTime.now().format(DATE_TIME)));
        return obj("rewardValue", reward, "signTime", day);
    }

    private static JSONArray signDates(JSONObject u) {
        JSONArray dates = u.getJSONArray("signDates");
        if (dates == null) {
            dates = new JSONArray();
            u.put("signDates", dates);
        }
        return dates;
    }

    /** Consecutive signed days ending on last, counted within 7-day cycles (1..7, or 0). */
    private static int streak(JSONObject u, LocalDate last) {
        JSONArray dates = signDates(u);
        int n = 0;
        while (dates.contains(last.minusDays(n).toString())) n++;
        return n == 0 ? 0 : (n - 1) % 7 + 1;
    }
}
