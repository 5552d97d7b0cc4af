/*
 * Endpoints of the stand-in server for the message lists (see Handlers): one page of a message
 * category, marking one message or a whole category read, and the course a course message names. The token decides the user; the userId
 * query value is not trusted.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Handlers.obj;
import static stubserver.StubServer.BAD_REQUEST;

final class MessageHandlers {

    private final StubServer s;

    MessageHandlers(StubServer s) {
        this.s = s;
    }

    void register(Map<String, Handler> r) {
        r.put("GET /api/auth/userNotify/getSpreadNotifies", this::messages);
        r.put("GET /api/auth/userNotify/updateMsgRead", this::markRead);
        r.put("GET /api/auth/userNotify/updateAllMsg", this::markAllRead);
    }

    /** The user's messages of one source (category), newest first. */
    private List<JSONObject> ofSource(Req req) {
        String source = req.requireQ("source");
        long userId = req.user().getLongValue("id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : s.objects("messages")) {
            if (m.getLongValue("userId") == userId && source.equals(m.getString("type"))) out.add(m);
        }
        out.sort(Comparator.comparing((JSONObject m) -> m.getString("sendTime")).reversed());
        return out;
    }

    /** {content:[message]}; a message's forwardAddress is "" when it leads nowhere. */
    private Object messages(Req req) {
        JSONArray content = new JSONArray();
        for (JSONObject m : Handlers.page(ofSource(req), req.intQ("page", 0), req.intQ("size", 10))) {
            JSONObject f = m.getJSONObject("forwardAddress");
            boolean leads = f != null && f.getString("router") != null && !f.getString("router").isEmpty();
            content.add(obj("id", m.getString("id"), "content", m.getString("content"),
                    "sendTime", m.getString("sendTime"), "isRead", m.getBooleanValue("isRead"),
                    "forwardAddress", leads ? Handlers.forwardText(f) : "", "type", m.getString("type")));
        }
        return obj("content", content);
    }

    private Object markRead(Req req) {
        String id = req.requireQ("Id");
        long userId = req.user().getLongValue("id");
        for (JSONObject m : s.objects("messages")) {
            if (id.equals(m.getString("id")) && m.getLongValue("userId") == userId) {
                m.put("isRead", true);
                return null;
            }
        }
        throw new ApiError(BAD_REQUEST, "消息不存在");
    }

    private Object markAllRead(Req req) {
        for (JSONObject m : ofSource(req)) m.put("isRead", true);
        return null;
    }
}
