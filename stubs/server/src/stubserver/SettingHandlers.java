/*
 * Endpoints of the stand-in server (see StubServer) for the me tab's settings and the session, and
 * the file store that stands in for the app's upload service: getToken hands out an upload token
 * that names the store ("signature:" + the store's upload URL in URL-safe Base64), the store keeps
 * each file in memory under "dir/name" and answers its key, and /files/{key} serves it back.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;

import static stubserver.Handlers.obj;
import static stubserver.StubServer.BAD_REQUEST;
import static stubserver.StubServer.NOT_FOUND;

final class SettingHandlers {
    private final StubServer s;
    private final Set<String> uploadTokens = new HashSet<>();

    SettingHandlers(StubServer s) {
        this.s = s;
    }

    void register(Map<String, Handler> r) {
        r.put("DELETE /api/auth/appUser/logout", this::logout);
        r.put("PUT /api/auth/appUser/mobile", this::updateMobile);
        r.put("POST /api/feedbacks/create", this::createFeedback);
        r.put("POST /api/getToken", this::uploadToken);
        r.put("GET /download/{name}", this::download);
        r.put("POST /upload", this::upload);
        r.put("GET /files/{dir}/{name}", this::file);
    }

    /** Forgets the token (the one of the request, known or not). */
    private Object logout(Req req) {
        s.tokens.remove(req.token);
        return null;
    }

    /** Moves the user's account from oldPhone (its phone) to newPhone, with the code sent to newPhone. */
    private Object updateMobile(Req req) {
        JSONObject u = req.user();
        String newPhone = req.requireField("newPhone");
        if (!newPhone.matches("1\\d{10}")) throw new ApiError(BAD_REQUEST, "手机号格式不正确");
        if (!req.requireField("code").equals(s.pendingCodes.get(newPhone))) throw new ApiError(BAD_REQUEST, "验证码错误");
        for (JSONObject other : s.objects("users")) {
            if (newPhone.equals(other.getString("phone"))) throw new ApiError(BAD_REQUEST, "该手机号已绑定其他账号");
        }
        s.pendingCodes.remove(newPhone);
        u.put("phone", newPhone);
        return null;
    }

    /**
     * The package of the version that checkAppVersion offers, at its downloadUrl: the stand-in is a
     * zip (as an APK is) whose manifest entry names that version.
     */
    private Object download(Req req) {
        JSONObject v = s.data.getJSONObject("appVersion");
        if (!v.getString("downloadUrl").endsWith("/" + req.path("name"))) throw new ApiError(NOT_FOUND, "文件不存在");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(("versionName=" + v.getString("versionName") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new StubServer.File("application/vnd.android.package-archive", bytes.toByteArray());
    }

    /**
     * Keeps a feedback: type and title (the content tag) and content, and its images, the file
     * store's addresses in imgUrls, each followed by ";" when there are several; each must be a
     * stored file.
     */
    private Object createFeedback(Req req) {
        List<String> images = new ArrayList<>();
        for (String url : req.requireField("imgUrls").split(";")) {
            if (url.isEmpty()) continue;
            if (!url.startsWith(s.url() + "/files/") || !s.files.containsKey(url.substring((s.url() + "/files/").length()))) {
                throw new ApiError(BAD_REQUEST, "图片不存在: " + url);
            }
            images.add(url);
        }
        JSONObject user = req.userOrNull();
        JSONObject f = obj("id", s.list("feedbacks").size() + 1, "userId", user == null ? null : user.get("id"),
                "type", req.requireField("type"), "title", req.requireField("title"),
                "content", req.requireField("content"), "imgUrls", images,
                "createTime", LocalDateTime.now().format(Handlers.DATE_TIME));
        s.list("feedbacks").add(f);
        return f;
    }

    private Object uploadToken(Req req) {
        StringBuilder signature = new StringBuilder();
        for (int i = 0; i < 16; i++) signature.append(Integer.toHexString(s.random.nextInt(16)));
        String token = signature + ":" + Base64.getUrlEncoder().encodeToString(
                (s.url() + "/upload").getBytes(StandardCharsets.UTF_8));
        uploadTokens.add(token);
        return obj("token", token, "url", s.url() + "/files");
    }

    /** Keeps the body under dir with a new name of the sent name's extension; answers {"key":"dir/name"}. */
    private Object upload(Req req) {
        if (!uploadTokens.contains(req.header("UpToken"))) throw new ApiError(BAD_REQUEST, "上传凭证无效");
        String dir = req.requireQ("dir");
        String name = req.requireQ("name");
        if (req.bytes.length == 0) throw new ApiError(BAD_REQUEST, "上传的文件无效");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
        String key = dir + "/" + System.currentTimeMillis() + "_" + s.files.size() + (ext.matches("\\.\\w+") ? ext : "");
        String type = URLConnection.guessContentTypeFromName(key);
        s.files.put(key, new StubServer.File(type == null ? "application/octet-stream" : type, req.bytes));
        StubServer.log("stored " + key + " (" + req.bytes.length + " bytes)");
        return obj("key", key);
    }

    private Object file(Req req) {
        StubServer.File f = s.files.get(req.path("dir") + "/" + req.path("name"));
        if (f == null) throw new ApiError(NOT_FOUND, "文件不存在");
        return f;
    }
}
