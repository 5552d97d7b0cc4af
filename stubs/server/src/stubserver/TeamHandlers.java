/*
 * Endpoints of the stand-in for the app's own backend server (which cannot be had) behind the team
 * and the shares: the team posters, the share slogans and the gift of a share.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.StubServer.BAD_REQUEST;
import static stubserver.Handlers.isVip;
import static stubserver.Handlers.obj;
import static stubserver.Handlers.page;

final class TeamHandlers {

    private final StubServer s;

    TeamHandlers(StubServer s) {
        this.s = s;
    }

    void register(Map<String, Handler> r) {
        r.put("GET /api/auth/inviteFriends", this::teamPosters);
        r.put("GET /api/auth/activity/activityGift_2", this::activityGift);
        r.put("GET /api/course/findSloganRand", this::slogan);
        r.put("GET /api/auth/appUser/getMyTeam_v2", this::myTeam);
        r.put("GET /api/auth/appUser/getMyInviteFriendRecord", this::inviteRecords);
        r.put("GET /api/auth/codeMarket/list", this::quotaCodes);
        r.put("PUT /api/auth/codeMarket/genr", this::createQuotaCode);
    }

    /** The team posters with the token's user's invite code, which their QR codes carry. */
    private Object teamPosters(Req req) {
        return obj("recCode", req.user().getString("recCode"), "posters", s.list("teamPosters"));
    }

    /**
     * The users that user invited (type 1), that those invited (type 2), or both (type 0), newest
     * first. An invited user names the inviter in "inviterId".
     */
    private List<JSONObject> invited(JSONObject user, int type) {
        long id = user.getLongValue("id");
        List<Long> direct = new ArrayList<>();
        for (JSONObject u : s.objects("users")) {
            if (u.getLongValue("inviterId") == id) direct.add(u.getLongValue("id"));
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : s.objects("users")) {
            boolean isDirect = direct.contains(u.getLongValue("id"));
            boolean isRecommended = direct.contains(u.getLongValue("inviterId"));
            if (type == 0 ? isDirect || isRecommended : type == 1 ? isDirect : isRecommended) out.add(u);
        }
        out.sort(Comparator.comparing((JSONObject u) -> u.getString("createTime")).reversed());
        return out;
    }

    /** The team's size, the user's used and unused quota codes, and its members of each kind. */
    private Object myTeam(Req req) {
        JSONObject user = req.user();
        List<JSONObject> team = invited(user, 0);
        int used = 0, unused = 0;
        for (JSONObject c : s.objects("codeMarket")) {
            if (c.getLongValue("ownerId") != user.getLongValue("id")) continue;
            if (c.get("usedBy") == null) unused++;
            else used++;
        }
        int vip = 0, ambassador = 0, schoolMaster = 0;
        for (JSONObject u : team) {
            if (isVip(u)) vip++;
            if ("AMBASSADOR".equals(u.getString("agentLevel"))) ambassador++;
            if ("SCHOOLMASTER".equals(u.getString("agentLevel"))) schoolMaster++;
        }
        return obj("teamTotalCount", team.size(), "usedQuota", used, "surplusQuota", unused,
                "myVip", obj("count", vip), "normal", obj("count", team.size()),
                "myAmbassador", obj("count", ambassador), "mySchoolMaster", obj("count", schoolMaster));
    }

    /** A page of the invited users of that type (see invited), with their phone and membership. */
    private Object inviteRecords(Req req) {
        int type = req.intQ("type", 0);
        JSONArray out = new JSONArray();
        for (JSONObject u : page(invited(req.user(), type), req.intQ("page", 0), req.intQ("size", 10))) {
            out.add(obj("nickName", u.getString("nickName"), "avatar", u.getString("avatar"),
                    "mobileNumber", u.getString("phone"), "happinessVipDueTime", isVip(u) ? u.getString("vipDueDate") : null));
        }
        return out;
    }

    /**
     * A page of the token's user's quota codes, newest first: with useStatus true the unused ones
     * (the code alone), else the used ones with the member who used each.
     */
    private Object quotaCodes(Req req) {
        long owner = req.user().getLongValue("id");
        boolean unused = Boolean.parseBoolean(req.requireQ("useStatus"));
        List<JSONObject> codes = new ArrayList<>();
        for (JSONObject c : s.objects("codeMarket")) {
            if (c.getLongValue("ownerId") == owner && (c.get("usedBy") == null) == unused) codes.add(0, c);
        }
        JSONArray out = new JSONArray();
        for (JSONObject c : page(codes, req.intQ("page", 0), req.intQ("size", 20))) {
            JSONObject row = obj("exchangeCode", c.getString("exchangeCode"));
            for (JSONObject u : unused ? new ArrayList<JSONObject>() : s.objects("users")) {
                if (u.getLongValue("id") != c.getLongValue("usedBy")) continue;
                row.put("recordDto", obj("userId", u.getLongValue("id"), "nickName", u.getString("nickName"),
                        "avatar", u.getString("avatar"), "phone", u.getString("phone"),
                        "happinessVipDueTime", isVip(u) ? u.getString("vipDueDate") : null));
            }
            out.add(row);
        }
        return out;
    }

    /** A new unused quota code of a year's membership, owned by the token's user. */
    private Object createQuotaCode(Req req) {
        String code;
        do {
            code = "VIP" + Handlers.randomString(s.random, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 5);
        } while (codeExists(code));
        s.list("codeMarket").add(obj("exchangeCode", code, "ownerId", req.user().getLongValue("id"), "days", 365,
                "usedBy", null, "useTime", null));
        return obj("exchangeCode", code);
    }

    private boolean codeExists(String code) {
        for (JSONObject c : s.objects("codeMarket")) {
            if (code.equals(c.getString("exchangeCode"))) return true;
        }
        return false;
    }

    /** One of the share slogans, picked at random. */
    private Object slogan(Req req) {
        JSONArray slogans = s.list("slogans");
        return obj("sloganWord", slogans.getString(s.random.nextInt(slogans.size())));
    }

    /**
     * The gift of a daily activity (dailyId 5: a share). Each of the first targetValue times a day
     * gives the activity's points; finishValue is how many did so before this one, so it equals
     * targetValue once the day's limit is reached, and then no points are given.
     */
    private Object activityGift(Req req) {
        JSONObject user = req.user();
        int dailyId = req.intQ("dailyId", 0);
        JSONObject activity = null;
        for (JSONObject a : s.objects("dailyActivities")) {
            if (a.getIntValue("id") == dailyId) activity = a;
        }
        if (activity == null) throw new ApiError(BAD_REQUEST, "活动不存在");
        int target = activity.getIntValue("targetValue");
        JSONObject done = user.getJSONObject("dailyDone");
        if (done == null) user.put("dailyDone", done = new JSONObject());
        String key = LocalDate.now() + "/" + dailyId;
        int finished = done.getIntValue(key);
        int point = finished < target ? activity.getIntValue("point") : 0;
        if (point > 0) {
            done.put(key, finished + 1);
            user.put("points", user.getIntValue("points") + point);
        }
        return obj("point", point, "dailyActivity", obj("finishValue", finished, "targetValue", target));
    }
}
