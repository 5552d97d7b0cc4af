/*
 * Stand-in for the app's own backend server, which cannot be had. The tests and the start command
 * run it in their JVM, on a free local port, and point the app's server address at it. It keeps its state in memory, loaded at start from stubs/server/data.json, and computes
 * every answer from that state and the request. SMS codes are not sent anywhere: they are written
 * to stdout and can be read back with lastCode(phone).
 *
 * This class holds the HTTP plumbing: routing ("METHOD path" -> handler, with {name} path
 * segments), the token check for /api/auth/, and the one response shape
 * {"code":int,"msg":String,"data":any}. The endpoints themselves are in Handlers.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Body codes, shared with the app's ResultCallback. */
    public static final int OK = 200, BAD_REQUEST = 400, TOKEN_LOST = 401, NOT_FOUND = 404, SERVER_ERROR = 500;

    /** An endpoint: returns the "data" of a success reply, or throws ApiError for a failure reply. */
    public interface Handler {
        Object handle(Req req);
    }

    /** Thrown by handlers (and the plumbing) to answer {"code":code,"msg":msg,"data":null}. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ---- state (guarded by this) ----
    /** data.json as loaded, then changed in memory by the endpoints. */
    final JSONObject data;
    /** phone -> code waiting to be used by login. */
    final Map<String, String> pendingCodes = new HashMap<>();
    /** phone -> last code sent (kept after use, for tests). */
    private final Map<String, String> sentCodes = new HashMap<>();
    /** token -> user id. */
    final Map<String, Long> tokens = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    /** key ("dir/name") -> file kept by the file store (SettingHandlers), in the order stored. */
    final Map<String, File> files = new LinkedHashMap<>();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private StubServer(JSONObject data, int port) throws IOException {
        this.data = data;
        new Handlers(this).register(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.createContext("/h5/", this::page);
        http.createContext("/img/", this::page);
        onServer(data);
        http.start();
    }

    /** Makes the data's own pictures and pages ("/img/…", "/h5/…", also within a text) addresses on this server. */
    private Object onServer(Object value) {
        if (value instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) value).entrySet()) e.setValue(onServer(e.getValue()));
        } else if (value instanceof JSONArray) {
            ((JSONArray) value).replaceAll(this::onServer);
        } else if (value instanceof String) {
            return ((String) value).replaceAll("(^|\\s)(?=/(img|h5)/)", "$1" + url());
        }
        return value;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the state from data.json. */
    public static StubServer start(int port) {
        String file = System.getProperty("stub.data", "stubs/server/data.json");
        JSONObject data;
        try {
            Path path = Paths.get(file);
            data = JSON.parseObject(new String(Files.readAllBytes(path), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot read data file " + file + ": " + e, e);
        }
        try {
            return new StubServer(data, port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot listen on 127.0.0.1:" + port + ": " + e, e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** A top-level entry of the state, as JSON text (for tests). */
    public synchronized String state(String key) {
        return JSON.toJSONString(data.get(key));
    }

    /** The last SMS code "sent" to that phone, or null if none was. */
    public synchronized String lastCode(String phone) {
        return sentCodes.get(phone);
    }

    /** The keys of the files the file store keeps, in the order stored (for tests). */
    public synchronized List<String> stored() {
        return new ArrayList<>(files.keySet());
    }

    // ---- used by handlers ----

    synchronized void recordCode(String phone, String code) {
        pendingCodes.put(phone, code);
        sentCodes.put(phone, code);
        log("sms code for " + phone + ": " + code);
    }

    static void log(String line) {
        System.out.println("[stub] " + line);
    }

    JSONArray list(String key) {
        JSONArray a = data.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            data.put(key, a);
        }
        return a;
    }

    /** The objects of a top-level array of data.json (the same instances, so changes stick). */
    List<JSONObject> objects(String key) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(key)) out.add((JSONObject) o);
        return out;
    }

    /** The user with that id, or null. */
    JSONObject userById(Long id) {
        if (id == null) return null;
        for (JSONObject u : objects("users")) {
            if (id.equals(u.getLong("id"))) return u;
        }
        return null;
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        int code = OK;
        String msg = "success";
        Object out = null;
        String method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                out = dispatch(ex, method, rawPath, body);
            }
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
            out = null;
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            code = SERVER_ERROR;
            msg = "服务器内部错误: " + e;
            out = null;
        }
        log(method + " " + ex.getRequestURI() + " -> " + code + (code == OK ? "" : " " + msg));
        respond(ex, code, msg, out);
    }

    /**
     * A web page of stubs/server/h5 (beside the data file), as HTML, or for any /img/ address the one
     * placeholder picture beside it; 404 when there is none.
     */
    private void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean image = path.startsWith("/img/");
        Path file = Paths.get(System.getProperty("stub.data", "stubs/server/data.json"))
                .resolveSibling(image ? "placeholder.png" : path.substring(1));
        boolean found = (image || path.matches("/h5/([\\w-]+/)?[\\w-]+\\.html")) && Files.isRegularFile(file);
        byte[] bytes = found ? Files.readAllBytes(file) : new byte[0];
        log("GET " + ex.getRequestURI() + " -> " + (found ? 200 : 404));
        ex.getResponseHeaders().set("Content-Type", image ? "image/png" : "text/html; charset=UTF-8");
        ex.sendResponseHeaders(found ? 200 : 404, found ? bytes.length : -1);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** The one response shape: always HTTP 200, the outcome is in the body's code. A File goes out as is. */
    private static void respond(HttpExchange ex, int code, String msg, Object data) throws IOException {
        if (data instanceof File) {
            ex.getResponseHeaders().set("Content-Type", ((File) data).type);
            ex.sendResponseHeaders(200, ((File) data).bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(((File) data).bytes);
            }
            return;
        }
        JSONObject body = new JSONObject(true);
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        byte[] bytes = JSON.toJSONString(body, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object dispatch(HttpExchange ex, String method, String rawPath, byte[] body) {
        List<String> segments = segments(rawPath);
        Map<String, String> params = new HashMap<>();
        Handler handler = null;
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            int space = route.getKey().indexOf(' ');
            if (route.getKey().substring(0, space).equals(method)
                    && match(segments(route.getKey().substring(space + 1)), segments, params)) {
                handler = route.getValue();
                break;
            }
            params.clear();
        }
        if (handler == null) {
            throw new ApiError(NOT_FOUND, "接口不存在: " + method + " " + rawPath);
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.trim();
        if (token.startsWith("Bearer ")) token = token.substring(7).trim();
        JSONObject user = token.isEmpty() ? null : userById(tokens.get(token));
        // Logging out a token the server no longer knows has nothing left to do: it succeeds.
        if (rawPath.startsWith("/api/auth/") && user == null && !rawPath.equals("/api/auth/appUser/logout")) {
            throw new ApiError(TOKEN_LOST, "登录已失效，请重新登录");
        }
        Req req = new Req(method, params, query(ex.getRequestURI().getRawQuery()), body, user, token);
        req.headers.putAll(ex.getRequestHeaders());
        return handler.handle(req);
    }

    /** Path segments, decoded; a trailing slash is ignored. */
    private static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) out.add(decode(s.replace("+", "%2B")));
        }
        return out;
    }

    private static boolean match(List<String> pattern, List<String> path, Map<String, String> params) {
        if (pattern.size() != path.size()) return false;
        for (int i = 0; i < pattern.size(); i++) {
            String p = pattern.get(i);
            if (p.startsWith("{") && p.endsWith("}")) {
                params.put(p.substring(1, p.length() - 1), path.get(i));
            } else if (!p.equals(path.get(i))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            out.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A stored file, answered as its bytes with its content type instead of the reply shape. */
    static final class File {
        final String type;
        final byte[] bytes;

        File(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request as the handlers see it. */
    public static final class Req {
        final String method;
        final Map<String, String> pathParams, query;
        final Map<String, List<String>> headers = new HashMap<>();
        final String body, token;
        /** The body as sent (a file for the file store). */
        final byte[] bytes;
        private final JSONObject user;
        private JSONObject json;

        Req(String method, Map<String, String> pathParams, Map<String, String> query, byte[] bytes,
                JSONObject user, String token) {
            this.method = method;
            this.pathParams = pathParams;
            this.query = query;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
            this.user = user;
            this.token = token;
        }

        /** The user of the Authorization token; 401 if none (always set under /api/auth/). */
        JSONObject user() {
            if (user == null) throw new ApiError(TOKEN_LOST, "登录已失效，请重新登录");
            return user;
        }

        /** The user of the token, or null when logged out (for endpoints outside /api/auth/). */
        JSONObject userOrNull() {
            return user;
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            }
            return null;
        }

        String path(String name) {
            return pathParams.get(name);
        }

        /** A query parameter, or null when absent or empty. */
        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String requireQ(String name) {
            String v = q(name);
            if (v == null) throw new ApiError(BAD_REQUEST, "缺少参数: " + name);
            return v;
        }

        /** A query parameter as an int, def when absent. */
        int intQ(String name, int def) {
            String v = q(name);
            return v == null ? def : Integer.parseInt(v);
        }

        /** The body as a JSON object ({} when empty). */
        JSONObject json() {
            if (json == null) {
                json = body.trim().isEmpty() ? new JSONObject() : JSON.parseObject(body);
            }
            return json;
        }

        /** A body field as a non-empty string; 400 when missing. */
        String requireField(String name) {
            String v = json().getString(name);
            if (v == null || v.trim().isEmpty()) throw new ApiError(BAD_REQUEST, "缺少参数: " + name);
            return v.trim();
        }
    }
}
