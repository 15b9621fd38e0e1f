// Stand-in for the app's servers: the routes of the Mine part.
package backend;

import static backend.Backend.fail;
import static backend.Backend.load;
import static backend.Backend.loggedIn;
import static backend.Backend.ok;
import static backend.Backend.route;
import static backend.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes of AppApi (getMineData, getCancelAccountInfo, cancelAccount, checkOldPhone, getLiveCourse, changeSubscribeState,
 * submitFeedback, getFAQ, getMyFeedback, getMessageList, setMessageRead,
 * getCollectedCourse, collect), CommonApi.getAboutUs, Api.checkSubscribeState and BaseApi.uploadFile.
 * What a user changes (read messages, feedback, reminders, collections) is kept per user id in memory.
 */
class MineRoutes {
    static final String M = "/mobileApp/";

    private static final Map<String, Set<Integer>> READ = new HashMap<>();
    private static final Map<String, JsonArray> FEEDBACK = new HashMap<>();
    private static final Map<String, Map<Integer, Integer>> NOTIFY = new HashMap<>();
    private static final Map<String, Set<Integer>> COLLECTED = new HashMap<>();
    private static int uploads;

    static void install() {
        // Replaces the account route's answer: a guest gets no name; the unread count comes from the messages
        // this user has not read.
        route("GET", M + "mine/getMine", req -> {
            JsonObject mine = new JsonObject();
            if (req.user() == null) {
                mine.add("name", null);
                mine.add("pic", null);
                mine.addProperty("unreadCount", 0);
                return ok(mine);
            }
            mine.addProperty("name", text(req.user(), "name"));
            mine.addProperty("pic", text(req.user(), "profilePath"));
            mine.addProperty("unreadCount", messages(req.user()).asList().stream()
                    .filter(m -> m.getAsJsonObject().get("status").getAsInt() == 0).count());
            return ok(mine);
        });

        route("POST", M + "myOrder/getMessageList", loggedIn(req ->
                ok(page(messages(req.user()), req.intParam("current", 1), req.intParam("size", 20)))));
        route("POST", M + "myOrder/clickSystemMessage", loggedIn(req -> {
            int id = req.intParam("id", -1);
            for (JsonElement m : load("mine/messages.json").getAsJsonArray()) {
                if (m.getAsJsonObject().get("id").getAsInt() == id) {
                    synchronized (READ) {
                        READ.computeIfAbsent(key(req.user()), k -> new HashSet<>()).add(id);
                    }
                    return ok(null);
                }
            }
            return fail(1011, "消息不存在");
        }));

        route("POST", M + "mine/getCommonProblems", req -> ok(load("mine/faq.json")));
        route("GET", M + "mine/aboutUs", req -> ok(load("mine/about.json")));
        route("GET", M + "mine/getAccountCancellationHit", req -> ok(load("mine/cancel-account.json")));
        // The account can no longer log in: its username and phone are dropped and the session ends.
        route("GET", M + "mine/deleteUser", loggedIn(req -> {
            synchronized (Backend.state()) {
                req.user().remove("username");
                req.user().remove("phone");
            }
            Backend.state().logout(req.cookie(Backend.COOKIE));
            return ok(null);
        }));

        // Type 1 proves the current phone, type 2 moves the account to the new phone; both need the SMS code.
        route("GET", M + "mine/checkOldPhoneForEasemob", loggedIn(req -> {
            String phone = req.param("phone");
            if (!Backend.state().codeMatches(req.param("code"))) {
                return fail(1031, "验证码错误");
            }
            if (req.intParam("type", 0) == 1) {
                return phone != null && phone.equals(text(req.user(), "phone")) ? ok(null) : fail(1016, "手机号与账号不符");
            }
            JsonObject owner = Backend.state().user(phone);
            if (phone == null || owner != null && owner != req.user()) {
                return fail(1008, "该手机号已注册");
            }
            synchronized (Backend.state()) {
                req.user().addProperty("phone", phone);
            }
            return ok(null);
        }));

        route("POST", M + "mine/submitFeedback", loggedIn(req -> {
            String content = req.param("feedbackContent");
            if (content == null || content.trim().isEmpty()) {
                return fail(1012, "反馈意见不能为空");
            }
            String pics = req.param("feedBackPic");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("feedbackContent", content);
            feedback.addProperty("phone", req.param("phone"));
            feedback.addProperty("creatTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            feedback.add("replyContent", null);
            feedback.add("picPathList", pics == null || pics.isEmpty() ? new JsonArray() : JsonParser.parseString(pics));
            synchronized (FEEDBACK) {
                FEEDBACK.computeIfAbsent(key(req.user()), k -> new JsonArray()).add(feedback);
            }
            return ok(null);
        }));
        route("GET", M + "mine/myFeedback", loggedIn(req -> {
            JsonArray list = new JsonArray();
            synchronized (FEEDBACK) {
                JsonArray mine = FEEDBACK.getOrDefault(key(req.user()), new JsonArray());
                for (int i = mine.size() - 1; i >= 0; i--) {
                    list.add(mine.get(i));
                }
            }
            return ok(list);
        }));

        route("GET", M + "coursePack/getConcernPublicNumberStatus", loggedIn(req -> {
            JsonObject wechat = load("mine/wechat.json").getAsJsonObject();
            boolean subscribed = false;
            for (JsonElement id : wechat.getAsJsonArray("subscribed")) {
                subscribed |= id.getAsString().equals(key(req.user()));
            }
            JsonObject state = new JsonObject();
            state.addProperty("concernStatus", subscribed ? 1 : 0);
            state.add("url", wechat.get("url"));
            return ok(state);
        }));
        route("GET", M + "coursePack/getMyLiveCourse", loggedIn(req -> {
            JsonArray list = load("mine/live-courses.json").getAsJsonArray();
            synchronized (NOTIFY) {
                Map<Integer, Integer> notify = NOTIFY.getOrDefault(key(req.user()), new HashMap<>());
                for (JsonElement course : list) {
                    course.getAsJsonObject().addProperty("notifyStatus",
                            notify.getOrDefault(course.getAsJsonObject().get("id").getAsInt(), 0));
                }
            }
            return ok(list);
        }));
        route("POST", M + "coursePack/editCourseNotify", loggedIn(req -> {
            int id = req.intParam("courseId", -1);
            for (JsonElement course : load("mine/live-courses.json").getAsJsonArray()) {
                JsonObject c = course.getAsJsonObject();
                if (c.get("id").getAsInt() == id) {
                    if (c.get("overStatus").getAsInt() == 1) {
                        return fail(1013, "直播已结束");
                    }
                    synchronized (NOTIFY) {
                        NOTIFY.computeIfAbsent(key(req.user()), k -> new HashMap<>()).put(id, req.intParam("status", 0) == 1 ? 1 : 0);
                    }
                    return ok(null);
                }
            }
            return fail(1014, "课程不存在");
        }));

        route("POST", M + "myOrder/getCollect", loggedIn(req -> {
            JsonArray list = new JsonArray();
            Set<Integer> ids = collected(req.user());
            for (JsonElement course : load("mine/courses.json").getAsJsonArray()) {
                if (ids.contains(course.getAsJsonObject().get("id").getAsInt())) {
                    list.add(course);
                }
            }
            return ok(page(list, req.intParam("current", 1), req.intParam("size", 10)));
        }));
        route("POST", M + "coursePack/collect", loggedIn(req -> {
            int id = req.intParam("id", -1);
            synchronized (COLLECTED) {
                if (req.intParam("status", 0) == 1) {
                    collected(req.user()).add(id);
                } else {
                    collected(req.user()).remove(id);
                }
            }
            return ok(null);
        }));

        // The multipart parts' file names become the returned paths below the OSS prefix.
        route("POST", M + "resources/upload", req -> {
            List<String> paths = new ArrayList<>();
            Matcher matcher = Pattern.compile("filename=\"([^\"]+)\"").matcher(req.body);
            while (matcher.find()) {
                synchronized (MineRoutes.class) {
                    paths.add("appUpload/" + (++uploads) + "-" + matcher.group(1));
                }
            }
            return paths.isEmpty() ? fail(1015, "没有上传的文件") : ok(paths);
        });
    }

    /** The messages with this user's read state (status 1 read, 0 unread), newest first as in the data file. */
    private static JsonArray messages(JsonObject user) {
        JsonArray list = load("mine/messages.json").getAsJsonArray();
        synchronized (READ) {
            Set<Integer> read = READ.getOrDefault(key(user), new HashSet<>());
            for (JsonElement m : list) {
                m.getAsJsonObject().addProperty("status", read.contains(m.getAsJsonObject().get("id").getAsInt()) ? 1 : 0);
            }
        }
        return list;
    }

    private static Set<Integer> collected(JsonObject user) {
        synchronized (COLLECTED) {
            return COLLECTED.computeIfAbsent(key(user), k -> {
                Set<Integer> ids = new LinkedHashSet<>();
                JsonElement seed = load("mine/collections.json").getAsJsonObject().get(k);
                if (seed != null) {
                    seed.getAsJsonArray().forEach(id -> ids.add(id.getAsInt()));
                }
                return ids;
            });
        }
    }

    /** Page current (from 1) of the given size. */
    private static JsonArray page(JsonArray list, int current, int size) {
        JsonArray page = new JsonArray();
        for (int i = (current - 1) * size; i >= 0 && i < list.size() && i < current * size; i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private static String key(JsonObject user) {
        return text(user, "id");
    }
}
