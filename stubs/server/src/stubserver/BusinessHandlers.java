/*
 * Endpoint of the stand-in server for the business school (the app's server cannot be had): a
 * module's topics, paged, each with its courses.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.StubServer.BAD_REQUEST;

final class BusinessHandlers {
    private final StubServer s;

    BusinessHandlers(StubServer s) {
        this.s = s;
    }

    void register(Map<String, Handler> r) {
        r.put("GET /api/courseTopic/findByModuleId", this::topicsOfModule);
    }

    /** One page of the module's topics, as the catalogue shows them, with the courses of each. */
    private Object topicsOfModule(Req req) {
        String moduleId = req.requireQ("moduleId");
        for (JSONObject m : s.objects("courseModules")) {
            if (!moduleId.equals(m.getString("id"))) continue;
            List<JSONObject> topics = new ArrayList<>();
            for (Object t : m.getJSONArray("courseTopics")) topics.add((JSONObject) t);
            JSONArray out = new JSONArray();
            for (JSONObject t : Handlers.page(topics, req.intQ("page", 0), req.intQ("size", 10))) {
                JSONArray courses = new JSONArray();
                for (JSONObject c : s.objects("courses")) {
                    if (t.getString("id").equals(c.getString("topicId"))) {
                        courses.add(Handlers.obj("id", c.getString("id"), "title", c.getString("title"),
                                "courseCover", c.getString("courseCover"), "playCounts", c.getIntValue("playCounts")));
                    }
                }
                JSONObject row = Handlers.topic(t, req.userOrNull());
                row.put("courses", courses);
                out.add(row);
            }
            return out;
        }
        throw new ApiError(BAD_REQUEST, "模块不存在");
    }
}
