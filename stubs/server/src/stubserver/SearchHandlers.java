/*
 * Endpoints of the stand-in for the app's own backend server (which cannot be had) behind search:
 * the hot words, the user's search history, and the search itself. A search matches the course
 * topics (albums) and the courses (videos) against the words sent, and counts the keyword towards
 * the hot words and into the history of the token's user.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Handlers.coursePic;
import static stubserver.Handlers.obj;
import static stubserver.Handlers.topic;

final class SearchHandlers {
    static final int HOT_WORDS = 8, HISTORY = 10;

    private final StubServer s;

    SearchHandlers(StubServer s) {
        this.s = s;
    }

    void register(Map<String, Handler> r) {
        r.put("GET /api/searchWords/findAll", this::hotWords);
        r.put("GET /api/searchWords/findNearWord", this::history);
        r.put("DELETE /api/searchWords/deleteAll", this::deleteHistory);
        r.put("GET /api/course/search", this::search);
    }

    /** The most searched words first. */
    private Object hotWords(Req req) {
        List<JSONObject> words = s.objects("searchWords");
        words.sort((a, b) -> Integer.compare(b.getIntValue("count"), a.getIntValue("count")));
        JSONArray out = new JSONArray();
        for (JSONObject w : words.subList(0, Math.min(HOT_WORDS, words.size()))) out.add(obj("word", w.getString("word")));
        return out;
    }

    /** The user's latest keywords, newest first; none when logged out. */
    private Object history(Req req) {
        JSONObject user = req.userOrNull();
        JSONArray words = user == null ? null : user.getJSONArray("searchHistory");
        return words == null ? new JSONArray() : words;
    }

    private Object deleteHistory(Req req) {
        req.user().put("searchHistory", new JSONArray());
        return null;
    }

    /**
     * Groups "专栏" (albums, courseType "1") and "课程" (videos, "2"), each left out when empty: the
     * items whose title (or an album's subtitle) holds any of the keyword's words.
     */
    private Object search(Req req) {
        String keyword = req.requireQ("title").trim();
        String[] words = keyword.split("\\s+");
        JSONObject user = req.userOrNull();
        count(keyword, user);
        JSONArray albums = new JSONArray(), videos = new JSONArray();
        for (JSONObject m : s.objects("courseModules")) {
            for (Object o : m.getJSONArray("courseTopics")) {
                JSONObject t = (JSONObject) o;
                if (!matches(words, t.getString("title"), t.getString("subtitle"))) continue;
                JSONObject album = topic(t, user);
                album.put("playCount", t.getIntValue("displayCount"));
                album.put("itemType", 1);
                albums.add(album);
            }
        }
        for (JSONObject c : s.objects("courses")) {
            if (!matches(words, c.getString("title"))) continue;
            JSONObject t = topicById(c.getString("topicId"));
            JSONArray bought = user == null ? null : user.getJSONArray("boughtTopics");
            videos.add(obj("id", c.getString("id"), "type", c.getString("type"), "title", c.getString("title"),
                    "subtitle", t == null ? "" : t.getString("title"), "displayPic", coursePic(c),
                    "playCount", c.getIntValue("playCounts"), "sort", c.getString("sort"),
                    "classification", c.getIntValue("classification"), "courseTime", c.getIntValue("courseTime"),
                    "free", c.getBooleanValue("free") || t != null && Handlers.money(t.getString("price")).equals("0.00"),
                    "buy", bought != null && bought.contains(c.getString("topicId")), "itemType", 2));
        }
        JSONArray out = new JSONArray();
        if (!albums.isEmpty()) out.add(obj("typeName", "专栏", "courseType", "1", "searchResults", albums));
        if (!videos.isEmpty()) out.add(obj("typeName", "课程", "courseType", "2", "searchResults", videos));
        return out;
    }

    private static boolean matches(String[] words, String... texts) {
        for (String w : words) {
            for (String text : texts) {
                if (text != null && text.contains(w)) return true;
            }
        }
        return false;
    }

    /** One more search of the keyword for the hot words, and the keyword first in the user's history. */
    private void count(String keyword, JSONObject user) {
        JSONObject hot = null;
        for (JSONObject w : s.objects("searchWords")) {
            if (w.getString("word").equals(keyword)) hot = w;
        }
        if (hot == null) s.list("searchWords").add(hot = obj("word", keyword, "count", 0));
        hot.put("count", hot.getIntValue("count") + 1);
        if (user == null) return;
        List<Object> history = new ArrayList<>();
        history.add(keyword);
        JSONArray old = user.getJSONArray("searchHistory");
        if (old != null) {
            for (Object w : old) {
                if (!keyword.equals(w) && history.size() < HISTORY) history.add(w);
            }
        }
        user.put("searchHistory", new JSONArray(history));
    }

    private JSONObject topicById(String id) {
        for (JSONObject m : s.objects("courseModules")) {
            for (Object t : m.getJSONArray("courseTopics")) {
                if (((JSONObject) t).getString("id").equals(id)) return (JSONObject) t;
            }
        }
        return null;
    }
}
