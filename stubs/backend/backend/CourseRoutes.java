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
 * Routes of AppApi (getCourseList, getCourseIntroduction, getTeacherInfo, getCourseCatalogList, getPackageCourseList,
 * getBottomBarData, collect, getCommentList, sendComment, checkAuthority, getCourseVideoParams, getPlayHistory),
 * BaseApi.uploadProgress and CoursewareApi. A course is data/course/course-&lt;id&gt;.json, a course package
 * data/course/pack-&lt;id&gt;.json; collects, comments and progress are kept per user. A course's group-buy campaign
 * matches its course in data/purchase/purchase.json.
 * Nothing is bought here: a section is open when its unlockType is 0 (free) or a test's own call to {@link #bought}
 * gave the user the course.
 * The older detail screens (vod-&lt;id&gt;.json through the same introduction, catalogue, comment and authority routes;
 * live-&lt;id&gt;.json through the liveCourse routes) add AppApi getVideoParams, getLiveCourseIntroduction,
 * getLiveCourseCatalogue, getLiveVideoParams and applyLiveCourse; a free live course is open once the user reserved it.
 */
public class CourseRoutes {
    static final String M = "/mobileApp/";
    static final Set<String> collected = new HashSet<>();
    static final Set<String> owned = new HashSet<>();
    private static final Map<String, JsonArray> comments = new HashMap<>();
    private static final Map<String, Integer> lastSection = new HashMap<>();
    private static final Map<String, Double> progress = new HashMap<>();
    private static final String[] COURSES = {"course-101", "course-103", "pack-201"};
    private static final String[] OLDER = {"vod-102", "live-301"};
    private static final Set<String> applied = new HashSet<>();

    static void install() {
        route("GET", M + "coursePageInfo/getCoursePage", req -> {
            JsonArray records = new JsonArray();
            for (String name : COURSES) {
                JsonObject c = load("course/" + name + ".json").getAsJsonObject();
                if (!String.valueOf(req.param("majorIds")).matches(".*\\b" + c.get("majorId").getAsInt() + "\\b.*")) continue;
                JsonObject item = c.getAsJsonObject("introduction").deepCopy();
                item.addProperty("type", name.startsWith("pack") ? 2 : 1);
                item.addProperty("playType", 1);
                records.add(item);
            }
            JsonObject page = new JsonObject();
            page.addProperty("current", 1);
            page.addProperty("pages", 1);
            page.add("records", records);
            return ok(page);
        });
        route("GET", M + "coursePack/getClassRoomLists", req -> {
            JsonElement pack = file("pack-" + req.param("classId"));
            if (pack == null) return fail(1, "课程不存在");
            JsonArray groups = new JsonArray();
            for (JsonElement g : pack.getAsJsonObject().getAsJsonArray("groups")) {
                JsonObject group = new JsonObject();
                group.add("name", g.getAsJsonObject().get("name"));
                JsonArray courses = new JsonArray();
                for (JsonElement id : g.getAsJsonObject().getAsJsonArray("courses")) {
                    JsonObject course = introduction(id.getAsInt());
                    // PackageCourseBean reads the lecturer's name: the course's first teacher.
                    course.add("lecturer", course.getAsJsonArray("teachers").get(0).getAsJsonObject().get("name"));
                    courses.add(course);
                }
                group.add("courses", courses);
                groups.add(group);
            }
            return ok(groups);
        });
        route("POST", M + "coursePageInfo/getCourseInfoById", req -> {
            JsonElement course = file("course-" + req.param("id"));
            if (course == null) return course(req.param("id"), "introduction");
            JsonObject intro = course.getAsJsonObject().getAsJsonObject("introduction");
            // A group-buy campaign carries its groups still open and how many users are in them.
            for (JsonElement c : intro.getAsJsonArray("marketingCampaignInfo")) {
                JsonObject groupBuy = c.getAsJsonObject().getAsJsonObject("groupPurchase");
                if (groupBuy == null) continue;
                JsonArray groups = PurchaseRoutes.openGroups(c.getAsJsonObject().get("id").getAsInt(), req.user());
                int joined = 0;
                for (JsonElement g : groups) joined += g.getAsJsonObject().get("memberCount").getAsInt();
                groupBuy.add("groupUserList", groups);
                groupBuy.addProperty("groupPurchaseCount", joined);
            }
            return ok(intro);
        });
        route("POST", M + "coursePageInfo/getTeacherById", req -> ok(load("course/course-101.json").getAsJsonObject().get("teacher")));
        route("GET", M + "videoInfo/getNodeListByCourseId", req -> course(req.param("courseId"), "catalog"));
        route("POST", M + "coursePack/buyAndCollect", loggedIn(req -> {
            JsonObject bar = new JsonObject();
            bar.addProperty("useType", 1);
            bar.addProperty("collectState", collected.contains(key(req, req.param("id"))) ? 1 : 0);
            bar.addProperty("purchaseState", owned.contains(key(req, req.param("id"))) ? 1 : 0);
            return ok(bar);
        }));
        route("POST", M + "coursePack/collect", loggedIn(req -> {
            String k = key(req, req.param("id"));
            if ("1".equals(req.param("status"))) collected.add(k); else collected.remove(k);
            return ok(null);
        }));
        route("GET", M + "comment/getCommentList", req -> ok(ShellRoutes.page(comments.getOrDefault(req.param("courseId"), new JsonArray()), req)));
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
            auth.addProperty("hasAuthority", open(req, node) ? 1 : 0);
            auth.addProperty("unlockType", node == null ? 1 : node.get("unlockType").getAsInt());
            return ok(auth);
        }));
        route("POST", M + "coursePack/getPlayParam", loggedIn(req -> {
            JsonObject node = node(req.param("nodeId"));
            if (!open(req, node)) return fail(1, "请先购买课程");
            JsonObject p = node.has("live") ? node.getAsJsonObject("live").deepCopy() : new JsonObject();
            if (node.has("liveStatus")) p.add("liveStatus", node.get("liveStatus"));
            if (node.has("polyvVideo")) p.add("vid", node.getAsJsonObject("polyvVideo").get("vid"));
            p.addProperty("progress", progress.getOrDefault(key(req, req.param("courseId") + "/" + req.param("nodeId")), 0.0));
            p.addProperty("userPhone", req.user().get("phone").getAsString());
            p.addProperty("token", "");
            return ok(p);
        }));
        route("POST", M + "coursePack/getUserLastRecord", loggedIn(req -> ok(lastSection.getOrDefault(key(req, req.param("courseId")), 0))));
        route("GET", M + "videoInfo/submitProgress", loggedIn(req -> {
            lastSection.put(key(req, req.param("courseId")), Integer.parseInt(req.param("sectionId")));
            progress.put(key(req, req.param("courseId") + "/" + req.param("sectionId")), Double.parseDouble(req.param("progress")));
            return ok(null);
        }));
        route("GET", M + "videoInfo/getVideoParams", loggedIn(req -> {
            JsonObject node = node(req.param("sectionId"));
            if (!open(req, node)) return fail(1077, "请先购买课程");
            if (!node.has("videoInfo")) return fail(1, "该节暂无视频");
            JsonObject result = new JsonObject();
            result.add("params", sts(node.getAsJsonObject("videoInfo").get("videoId").getAsString(),
                    progress.getOrDefault(key(req, node.get("belongCourseId") + "/" + node.get("id")), 0.0)));
            return ok(result);
        }));
        route("POST", M + "liveCourse/getLiveCourseInfoById", req -> {
            JsonElement live = file("live-" + req.param("id"));
            if (live == null) return fail(1, "课程不存在");
            JsonObject intro = live.getAsJsonObject().getAsJsonObject("introduction");
            intro.addProperty("isApply", req.user() != null && applied.contains(key(req, req.param("id"))) ? 1 : 0);
            return ok(intro);
        });
        route("GET", M + "liveCourse/getLiveListByCourseId", req -> {
            JsonElement live = file("live-" + req.param("courseId"));
            return live == null ? fail(1, "课程不存在") : ok(live.getAsJsonObject().get("catalog"));
        });
        route("POST", M + "liveCourse/getPlayParam", loggedIn(req -> {
            JsonObject lesson = lesson(req.param("liveId"), req.param("courseId"));
            if (lesson == null) return fail(1, "直播不存在");
            String id = lesson.get("goodsId").getAsString();
            if (!applied.contains(key(req, id)) && !owned.contains(key(req, id))) return fail(1077, "请先预约或购买课程");
            JsonObject p = sts(lesson.has("recordedVideoId") ? lesson.get("recordedVideoId").getAsString() : "",
                    progress.getOrDefault(key(req, id + "/" + lesson.get("id")), 0.0));
            p.add("liveStatus", lesson.get("liveStatus"));
            if (lesson.get("liveStatus").getAsInt() == 1) {
                p.addProperty("playAddress", "rtmp://www.edu-app.example/live/" + lesson.get("id"));
                p.add("chatRoomId", lesson.get("chatRoomId"));
                p.addProperty("realLiveTime", lesson.get("duration").getAsString());
                p.add("easpd", req.user().get("imLoginPassword"));
            }
            return ok(p);
        }));
        route("POST", M + "liveCourse/applyLiveCourse", loggedIn(req -> {
            JsonElement live = file("live-" + req.param("courseId"));
            if (live == null) return fail(1, "课程不存在");
            if (live.getAsJsonObject().getAsJsonObject("introduction").get("discountPrice").getAsDouble() > 0) return fail(1, "付费课程请先购买");
            applied.add(key(req, req.param("courseId")));
            return ok(null);
        }));
        route("GET", M + "courseInfo/getCourseFileList", req -> course(req.param("courseId"), "courseware"));
        route("GET", M + "courseInfo/getCourseFileUrlById", loggedIn(req -> {
            String path = "courseware/" + req.param("id") + ".pdf";
            Backend.state().files.put(path, ("%PDF-1.4 courseware " + req.param("id")).getBytes(StandardCharsets.UTF_8));
            return ok("https://www.edu-app.example/oss/" + path);
        }));
    }

    /** The user of this phone has bought the course, as a paid order's notice would tell; only tests call it. */
    public static synchronized void bought(String phone, int courseId) {
        owned.add(phone + "/" + courseId);
    }

    /** The live lesson of this id, or without an id the first started lesson of the course. */
    private static JsonObject lesson(String liveId, String courseId) {
        for (String name : OLDER) {
            if (!name.startsWith("live-") || liveId == null && !name.equals("live-" + courseId)) continue;
            for (JsonElement e : load("course/" + name + ".json").getAsJsonObject().getAsJsonArray("catalog")) {
                JsonObject l = e.getAsJsonObject();
                if (liveId != null ? l.get("id").getAsString().equals(liveId) : l.get("liveStatus").getAsInt() > 0) return l;
            }
        }
        return null;
    }

    /** Play credentials of one video: the vid, a fresh token and where the user stopped. */
    private static JsonObject sts(String vid, double at) {
        JsonObject p = new JsonObject();
        p.addProperty("vid", vid);
        p.addProperty("accessKeyId", "STS.stand-in");
        p.addProperty("accessKeySecret", "stand-in");
        p.addProperty("securityToken", java.util.UUID.randomUUID().toString());
        p.addProperty("progress", at);
        return p;
    }

    private static boolean open(Backend.Req req, JsonObject node) {
        return node != null && (node.get("unlockType").getAsInt() == 0
                || owned.contains(key(req, node.get("belongCourseId").getAsString())));
    }

    private static String key(Backend.Req req, String id) {
        return req.user().get("phone").getAsString() + "/" + id;
    }

    private static okhttp3.mockwebserver.MockResponse course(String id, String part) {
        JsonElement course = file("course-" + id);
        if (course == null) course = file("pack-" + id);
        if (course == null) course = file("vod-" + id);
        return course == null || !course.getAsJsonObject().has(part) ? fail(1, "课程不存在") : ok(course.getAsJsonObject().get(part));
    }

    /** The introduction of a course, course package or older on-demand course; null for none. */
    static JsonObject introduction(int id) {
        for (String kind : new String[]{"course-", "pack-", "vod-"}) {
            JsonElement course = file(kind + id);
            if (course != null) return course.getAsJsonObject().getAsJsonObject("introduction");
        }
        return null;
    }

    private static JsonElement file(String name) {
        return java.util.Arrays.asList(COURSES).contains(name) || java.util.Arrays.asList(OLDER).contains(name)
                ? load("course/" + name + ".json") : null;
    }

    static JsonObject node(String id) {
        for (String name : new String[]{"course-101", "vod-102"}) {
            for (JsonElement e : load("course/" + name + ".json").getAsJsonObject().getAsJsonArray("catalog")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        return null;
    }
}
