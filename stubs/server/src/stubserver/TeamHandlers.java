/*
 * Endpoints of the stand-in for the app's own backend server (which cannot be had) behind the team
 * and the shares: the team posters, the share slogans and the gift of a share.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.StubServer.BAD_REQUEST;
import static stubserver.Handlers.obj;

final class TeamHandlers {

    private final StubServer s;

    TeamHandlers(StubServer s) {
        this.s = s;
    }

    void register(Map<String, Handler> r) {
        r.put("GET /api/auth/inviteFriends", this::teamPosters);
        r.put("GET /api/auth/activity/activityGift_2", this::activityGift);
        r.put("GET /api/course/findSloganRand", this::slogan);
    }

    /** The team posters with the token's user's invite code, which their QR codes carry. */
    private Object teamPosters(Req req) {
        return obj("recCode", req.user().getString("recCode"), "posters", s.list("teamPosters"));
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
