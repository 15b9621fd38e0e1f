// Stand-in for the app's servers: the routes of the Course part.
package backend;

import static backend.Backend.fail;
import static backend.Backend.load;
import static backend.Backend.loggedIn;
import static backend.Backend.ok;
import static backend.Backend.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Routes of AppApi (getCourseIntroduction, getTeacherInfo, getCourseCatalogList, getBottomBarData, collect,
 * getCommentList, sendComment, checkAuthority, getCourseVideoParams, getPlayHistory), BaseApi.uploadProgress and
 * CoursewareApi. A course is data/course/course-&lt;id&gt;.json; collects, comments and progress are kept per user.
 * Nothing is bought here: a section is open only when its unlockType is 0 (free).
 */
class CourseRoutes {
    static final String M = "/mobileApp/";
    private static final Set<String> collected = new HashSet<>();
    private static final Map<String, JsonArray> comments = new HashMap<>();
    private static final Map<String, Integer> lastSection = new HashMap<>();

    static void install() {
        route("POST", M + "coursePageInfo/getCourseInfoById", req -> course(req.param("id"), "introduction"));
        route("POST", M + "coursePageInfo/getTeacherById", req -> ok(load("course/course-101.json").getAsJsonObject().get("teacher")));
        route("GET", M + "videoInfo/getNodeListByCourseId", req -> course(req.param("courseId"), "catalog"));
        route("POST", M + "coursePack/buyAndCollect", loggedIn(req -> {
            JsonObject bar = new JsonObject();
            bar.addProperty("useType", 1);
            bar.addProperty("collectState", collected.contains(key(req, req.param("id"))) ? 1 : 0);
            bar.addProperty("purchaseState", 0);
            return ok(bar);
        }));
        route("POST", M + "coursePack/collect", loggedIn(req -> {
            String k = key(req, req.param("id"));
            if ("1".equals(req.param("status"))) collected.add(k); else collected.remove(k);
            return ok(null);
        }));
        route("GET", M + "comment/getCommentList", req -> {
            JsonObject page = new JsonObject();
            page.add("records", comments.getOrDefault(req.param("courseId"), new JsonArray()));
            return ok(page);
        });
        route("GET", M + "comment/sendComment", loggedIn(req -> {
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) return fail(1, "评论内容不能为空");
            JsonObject c = new JsonObject();
            c.addProperty("userName", req.user().get("name").getAsString());
            c.addProperty("userProfile", "");
            c.addProperty("commentContent", content);
            c.addProperty("createTime", "2026-01-01 10:00");
            comments.computeIfAbsent(req.param("courseId"), x -> new JsonArray()).add(c);
            return ok(c);
        }));
        route("POST", M + "authority/hasAuthority", loggedIn(req -> {
            JsonObject node = node(req.param("bizId"));
            JsonObject auth = new JsonObject();
            auth.addProperty("hasAuthority", node != null && node.get("unlockType").getAsInt() == 0 ? 1 : 0);
            auth.addProperty("unlockType", node == null ? 1 : node.get("unlockType").getAsInt());
            return ok(auth);
        }));
        route("POST", M + "coursePack/getPlayParam", loggedIn(req -> {
            JsonObject node = node(req.param("nodeId"));
            if (node == null || node.get("unlockType").getAsInt() != 0) return fail(1, "请先购买课程");
            JsonObject p = new JsonObject();
            p.addProperty("vid", node.getAsJsonObject("polyvVideo").get("vid").getAsString());
            p.addProperty("progress", 0.0);
            p.addProperty("userPhone", req.user().get("phone").getAsString());
            p.addProperty("token", "");
            return ok(p);
        }));
        route("POST", M + "coursePack/getUserLastRecord", loggedIn(req -> ok(lastSection.getOrDefault(key(req, req.param("courseId")), 0))));
        route("GET", M + "videoInfo/submitProgress", loggedIn(req -> {
            lastSection.put(key(req, req.param("courseId")), Integer.parseInt(req.param("sectionId")));
            return ok(null);
        }));
        route("GET", M + "courseInfo/getCourseFileList", req -> course(req.param("courseId"), "courseware"));
        route("GET", M + "courseInfo/getCourseFileUrlById", loggedIn(req -> {
            String path = "courseware/" + req.param("id") + ".pdf";
            Backend.state().files.put(path, ("%PDF-1.4 courseware " + req.param("id")).getBytes(StandardCharsets.UTF_8));
            return ok("https://www.edu-app.example/oss/" + path);
        }));
    }

    private static String key(Backend.Req req, String id) {
        return req.user().get("phone").getAsString() + "/" + id;
    }

    private static okhttp3.mockwebserver.MockResponse course(String id, String part) {
        JsonElement course = "101".equals(id) ? load("course/course-101.json") : null;
        return course == null ? fail(1, "课程不存在") : ok(course.getAsJsonObject().get(part));
    }

    private static JsonObject node(String id) {
        for (JsonElement e : load("course/course-101.json").getAsJsonObject().getAsJsonArray("catalog")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }
}
