// Stand-in for the app's servers: the routes of the Community part.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

/**
 * CommunityApi: posts, comments and replies, likes, follows of users and circles, blocking and the
 * community messages with their unread badge, all kept in memory from what the app sends. Counts and
 * states are computed from what is kept; circles come from data/community.
 */
class CommunityRoutes {
    static final String M = "/mobileApp/circle/";
    private static final List<JsonObject> posts = new ArrayList<>();
    private static final List<JsonObject> comments = new ArrayList<>();
    private static final List<JsonObject> messages = new ArrayList<>();
    /** "user>item" for likes, "user>user" for follows and blocks, "user>circle" for circle follows. */
    private static final Set<String> likes = ConcurrentHashMap.newKeySet();
    private static final Set<String> follows = ConcurrentHashMap.newKeySet();
    private static final Set<String> circleFollows = ConcurrentHashMap.newKeySet();
    private static final Set<String> blocks = ConcurrentHashMap.newKeySet();
    private static final Map<Integer, JsonObject> accounts = new ConcurrentHashMap<>();
    private static int ids;

    static void install() {
        route("POST", M + "getCircleList", req -> {
            JsonArray list = circles(req.param("keyword"), me(req));
            if (req.intParam("sort", 0) == 1) list = sorted(list, "hotScore");
            return ok(page(list, req, "circleList", false));
        });
        route("POST", M + "getCircleIndex", req -> {
            int me = me(req);
            boolean followed = req.intParam("isAttention", 0) == 1;
            JsonObject data = postPage(req, p -> !followed || follows.contains(me + ">" + p.get("userId").getAsInt())
                    || p.has("circleId") && circleFollows.contains(me + ">" + p.get("circleId").getAsInt()), req.intParam("sort", 2) == 1);
            JsonArray circles = new JsonArray();
            for (JsonElement c : sorted(circles(null, me), "hotScore")) {
                if (!followed || c.getAsJsonObject().get("isAttention").getAsInt() == 1) circles.add(c);
            }
            data.add("circleList", circles);
            return ok(data);
        });
        route("POST", M + "getLetterPostByCircle", req -> {
            int circleId = req.intParam("circleId", 0);
            JsonObject circle = circle(circleId, me(req));
            if (circle == null) return fail(1, "圈子不存在");
            JsonObject data = postPage(req, p -> p.has("circleId") && p.get("circleId").getAsInt() == circleId, req.intParam("sort", 2) == 1);
            data.add("circle", circle);
            return ok(data);
        });
        route("POST", M + "getPostListByKeyword", req -> ok(postPage(req, p -> p.get("content").getAsString().contains(req.param("keyword")), false)));
        route("POST", M + "getMinePost", req -> {
            int userId = req.intParam("userId", me(req));
            return ok(postPage(req, p -> p.get("userId").getAsInt() == userId, false));
        });
        route("POST", M + "saveLetterPost", loggedIn(req -> {
            JsonObject body = req.json();
            if (!body.has("content") || body.get("content").getAsString().trim().isEmpty()) return fail(1, "请输入内容");
            JsonObject post = new JsonObject();
            post.addProperty("content", body.get("content").getAsString());
            post.add("pictureList", body.has("pictureList") ? body.get("pictureList") : new JsonArray());
            if (body.has("circleId")) {
                if (circle(body.get("circleId").getAsInt(), 0) == null) return fail(1, "圈子不存在");
                post.addProperty("circleId", body.get("circleId").getAsInt());
            }
            return ok(add(posts, post, req));
        }));
        route("POST", M + "forwardDynamic", loggedIn(req -> {
            JsonObject original = find(posts, req.intParam("dynamicId", 0));
            if (original == null) return fail(1, "帖子已删除");
            JsonObject post = new JsonObject();
            post.addProperty("content", req.param("content"));
            post.add("pictureList", new JsonArray());
            post.addProperty("belongId", original.get("id").getAsInt());
            post.addProperty("belongUserId", original.get("userId").getAsInt());
            return ok(add(posts, post, req));
        }));
        route("POST", M + "getLetterPostInfo", req -> {
            JsonObject post = find(posts, req.intParam("id", 0));
            if (post == null) return fail(1, "帖子已删除");
            JsonObject data = new JsonObject();
            data.add("circleLetterPost", view(post, me(req)));
            data.add("userList", users(me(req)));
            return ok(data);
        });
        route("POST", M + "deletePostById", loggedIn(req -> {
            JsonObject post = find(posts, req.intParam("postId", 0));
            if (post == null || post.get("userId").getAsInt() != me(req)) return fail(1, "无权删除");
            synchronized (CommunityRoutes.class) {
                posts.remove(post);
                comments.removeIf(c -> c.get("circleLetterPostId").getAsInt() == post.get("id").getAsInt());
            }
            return ok(null);
        }));
        route("POST", M + "likeCircle", loggedIn(req -> like(req, true)));
        route("POST", M + "unLikeCircle", loggedIn(req -> like(req, false)));
        route("POST", M + "sendComment", loggedIn(req -> comment(req, null)));
        route("POST", M + "replyComment", loggedIn(req -> {
            JsonObject target = find(comments, req.intParam("replyCommentId", 0));
            return target == null ? fail(1, "评论已删除") : comment(req, target);
        }));
        route("POST", M + "getLetterPostCommentListByPostId", req -> {
            int postId = req.intParam("postId", 0), me = me(req);
            JsonArray list = new JsonArray(), children = new JsonArray();
            for (JsonObject c : snapshot(comments)) {
                if (c.get("circleLetterPostId").getAsInt() != postId) continue;
                (c.get("parentId").getAsInt() == 0 ? list : children).add(commentView(c, me));
            }
            // sort 1: most liked first; otherwise newest first
            JsonObject data = page(req.intParam("sort", 1) == 1 ? sorted(list, "likeCount") : list, req, "list", true);
            data.add("childList", children);
            return ok(data);
        });
        route("POST", M + "getLetterPostCommentListByParentId", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : snapshot(comments)) {
                if (c.get("parentId").getAsInt() == req.intParam("commentId", 0)) list.add(commentView(c, me(req)));
            }
            JsonObject data = page(list, req, "childList", false);
            data.add("userList", users(me(req)));
            return ok(data);
        });
        route("POST", M + "getLetterPostCommentInfoById", req -> {
            JsonObject c = find(comments, req.intParam("commentId", 0));
            if (c == null) return fail(1, "评论已删除");
            JsonObject data = new JsonObject();
            data.add("circleLetterPostComment", commentView(c, me(req)));
            data.add("userList", users(me(req)));
            return ok(data);
        });
        route("POST", M + "deleteComment", loggedIn(req -> {
            JsonObject c = find(comments, req.intParam("commentId", 0));
            if (c == null || c.get("userId").getAsInt() != me(req)) return fail(1, "无权删除");
            synchronized (CommunityRoutes.class) {
                comments.removeIf(x -> x == c || x.get("parentId").getAsInt() == c.get("id").getAsInt());
            }
            return ok(null);
        }));
        route("POST", M + "concernUser", loggedIn(req -> {
            int me = me(req), userId = req.intParam("concernUserId", 0);
            if (userId == me) return fail(1, "不能关注自己");
            if (toggle(follows, me + ">" + userId, req.intParam("concernStatus", 0))) message(userId, 1, me, 0, null, null);
            return ok(null);
        }));
        route("POST", M + "attentionCircle", loggedIn(req -> {
            if (circle(req.intParam("circleId", 0), 0) == null) return fail(1, "圈子不存在");
            toggle(circleFollows, me(req) + ">" + req.param("circleId"), req.intParam("state", 1));
            return ok(null);
        }));
        route("POST", M + "doBlack", loggedIn(req -> {
            toggle(blocks, me(req) + ">" + req.param("blackUserId"), req.intParam("blackStatus", 0));
            return ok(null);
        }));
        route("POST", M + "getMine", req -> {
            int me = me(req), userId = req.intParam("userId", me);
            JsonObject user = userJson(userId, me);
            JsonObject info = new JsonObject();
            info.add("userName", user.get("userName"));
            info.add("userProfile", user.get("userProfile"));
            info.add("isMyFans", user.get("isMyFans"));
            info.add("isAttention", user.get("concernStatus"));
            info.addProperty("fansCount", follows.stream().filter(f -> f.endsWith(">" + userId)).count());
            info.addProperty("attentionCount", follows.stream().filter(f -> f.startsWith(userId + ">")).count());
            info.addProperty("isBlack", blocks.contains(me + ">" + userId) ? 1 : 0);
            info.addProperty("messageCount", userId == me ? unread(me) : 0);
            return ok(info);
        });
        route("POST", M + "getMineFans", req -> ok(userPage(req, f -> f[1] == req.intParam("userId", 0), 0, follows)));
        route("POST", M + "getMineConcern", req -> ok(userPage(req, f -> f[0] == req.intParam("userId", 0), 1, follows)));
        route("POST", M + "getMineBlackList", loggedIn(req -> ok(userPage(req, f -> f[0] == me(req), 1, blocks))));
        route("POST", M + "getUnreadMessage", loggedIn(req -> ok(unread(me(req)))));
        route("POST", M + "getMineMessage", loggedIn(req -> {
            int me = me(req);
            JsonArray list = new JsonArray();
            for (JsonObject m : snapshot(messages)) {
                if (m.get("to").getAsInt() != me) continue;
                JsonObject v = m.deepCopy();
                v.addProperty("isAttention", follows.contains(me + ">" + m.get("sendId").getAsInt()) ? 1 : 0);
                list.add(v);
            }
            return ok(page(list, req, "list", true));
        }));
        route("POST", M + "readMessage", loggedIn(req -> {
            for (JsonElement id : JsonParser.parseString(req.param("messageIds")).getAsJsonArray()) {
                JsonObject m = find(messages, id.getAsInt());
                if (m != null && m.get("to").getAsInt() == me(req)) m.addProperty("isRead", 1);
            }
            return ok(null);
        }));
    }

    private static int me(Req req) {
        JsonObject user = req.user();
        if (user == null) return 0;
        accounts.put(user.get("id").getAsInt(), user);
        return user.get("id").getAsInt();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static synchronized JsonObject add(List<JsonObject> list, JsonObject item, Req req) {
        item.addProperty("id", ++ids);
        item.addProperty("userId", me(req));
        item.addProperty("createTime", now());
        list.add(item);
        return item;
    }

    private static synchronized List<JsonObject> snapshot(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }

    /** One page of the posts that pass the filter, newest (or with hot, most liked and commented) first, minus blocked authors. */
    private static JsonObject postPage(Req req, Predicate<JsonObject> filter, boolean hot) {
        int me = me(req);
        JsonArray list = new JsonArray();
        for (JsonObject post : snapshot(posts)) {
            if (filter.test(post) && !blocks.contains(me + ">" + post.get("userId").getAsInt())) list.add(view(post, me));
        }
        return page(hot ? sorted(list, "hotScore") : list, req, "circleLetterPostList", true);
    }

    private static long count(Set<String> set, int id) {
        return set.stream().filter(l -> l.endsWith(">" + id)).count();
    }

    /** A post as the app reads it: counts and states computed from the likes, comments and follows kept here. */
    private static JsonObject view(JsonObject post, int me) {
        JsonObject v = post.deepCopy();
        int id = post.get("id").getAsInt();
        long commentCount = comments.stream().filter(c -> c.get("circleLetterPostId").getAsInt() == id).count();
        long forwards = posts.stream().filter(p -> p.has("belongId") && p.get("belongId").getAsInt() == id).count();
        v.addProperty("likeCount", count(likes, id));
        v.addProperty("isLike", likes.contains(me + ">" + id) ? 1 : 0);
        v.addProperty("commentCount", commentCount);
        v.addProperty("transpondCount", forwards);
        v.addProperty("hotScore", count(likes, id) + commentCount + forwards);
        v.addProperty("isAttentionUser", follows.contains(me + ">" + post.get("userId").getAsInt()) ? 1 : 0);
        v.addProperty("status", 1);
        if (post.has("circleId")) {
            JsonObject circle = circle(post.get("circleId").getAsInt(), me);
            v.add("circleName", circle.get("name"));
            v.add("circleCover", circle.get("coverPath"));
            v.add("circleBriefIntroduction", circle.get("briefIntroduction"));
        }
        if (post.has("belongId")) {
            JsonObject original = find(posts, post.get("belongId").getAsInt());
            v.add("belongCircleId", post.get("belongId"));
            v.add("belongCircleUserId", post.get("belongUserId"));
            if (original != null) {
                v.add("belongContent", original.get("content"));
                v.add("belongPictureList", original.get("pictureList"));
            }
        }
        return v;
    }

    private static MockResponse like(Req req, boolean like) {
        int me = me(req), itemId = req.intParam("itemId", 0);
        JsonObject item = req.intParam("likeType", 1) == 1 ? find(posts, itemId) : find(comments, itemId);
        if (item == null) return fail(1, "内容已删除");
        if (toggle(likes, me + ">" + itemId, like ? 1 : 0)) {
            boolean post = req.intParam("likeType", 1) == 1;
            message(item.get("userId").getAsInt(), post ? 2 : 3, me, itemId, null, item.get("content").getAsString());
        }
        return ok(null);
    }

    /** Sets or clears the key; true when it was newly set. */
    private static boolean toggle(Set<String> set, String key, int state) {
        if (state == 1) return set.add(key);
        set.remove(key);
        return false;
    }

    /** A comment on the post, or a reply: a reply to a reply joins the thread of its comment and names the user answered. */
    private static synchronized MockResponse comment(Req req, JsonObject target) {
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) return fail(1, "请输入内容");
        JsonObject post = find(posts, req.intParam("dynamicId", 0));
        if (post == null) return fail(1, "帖子已删除");
        JsonObject c = new JsonObject();
        c.addProperty("circleLetterPostId", post.get("id").getAsInt());
        c.add("circleId", post.get("circleId"));
        c.addProperty("content", content);
        int parentId = 0;
        if (target != null) {
            parentId = target.get("parentId").getAsInt() == 0 ? target.get("id").getAsInt() : target.get("parentId").getAsInt();
            if (target.get("parentId").getAsInt() != 0) c.add("atUserId", target.get("userId"));
        }
        c.addProperty("parentId", parentId);
        add(comments, c, req);
        if (target == null) {
            message(post.get("userId").getAsInt(), 4, me(req), post.get("id").getAsInt(), content, post.get("content").getAsString());
        } else {
            message(target.get("userId").getAsInt(), 5, me(req), parentId, content, target.get("content").getAsString());
        }
        return ok(null);
    }

    private static JsonObject commentView(JsonObject c, int me) {
        JsonObject v = c.deepCopy();
        int id = c.get("id").getAsInt();
        v.addProperty("likeCount", count(likes, id));
        v.addProperty("isLike", likes.contains(me + ">" + id) ? 1 : 0);
        v.addProperty("commentCount", comments.stream().filter(x -> x.get("parentId").getAsInt() == id).count());
        return v;
    }

    /** A community message to a user about another's follow (1), like of a post (2) or comment (3), comment (4) or reply (5). */
    private static synchronized void message(int to, int type, int from, int belongId, String content, String target) {
        if (to == from) return;
        JsonObject m = new JsonObject();
        m.addProperty("id", ++ids);
        m.addProperty("to", to);
        m.addProperty("type", type);
        m.addProperty("belongId", belongId);
        m.addProperty("sendId", from);
        m.addProperty("isRead", 0);
        m.addProperty("sendContent", content);
        m.addProperty("commentContent", target);
        m.addProperty("createTime", now());
        messages.add(m);
    }

    private static long unread(int me) {
        return snapshot(messages).stream().filter(m -> m.get("to").getAsInt() == me && m.get("isRead").getAsInt() == 0).count();
    }

    private static JsonArray sorted(JsonArray list, String key) {
        List<JsonElement> items = new ArrayList<>();
        list.forEach(items::add);
        items.sort(Comparator.comparingDouble(e -> -e.getAsJsonObject().get(key).getAsDouble()));
        JsonArray result = new JsonArray();
        items.forEach(result::add);
        return result;
    }

    private static JsonObject page(JsonArray all, Req req, String key, boolean users) {
        int size = req.intParam("size", 20), current = Math.max(1, req.intParam("current", 1));
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) list.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add(key, list);
        if (users) data.add("userList", users(me(req)));
        return data;
    }

    private static synchronized JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    /** The circles of the data file with their heat (posts in them) and this user's follow. */
    private static JsonArray circles(String keyword, int me) {
        JsonArray list = new JsonArray();
        for (JsonElement e : load("community/circles.json").getAsJsonArray()) {
            JsonObject circle = e.getAsJsonObject();
            if (keyword != null && !circle.get("name").getAsString().contains(keyword)) continue;
            int id = circle.get("id").getAsInt();
            circle.addProperty("hotScore", posts.stream().filter(p -> p.has("circleId") && p.get("circleId").getAsInt() == id).count());
            circle.addProperty("isAttention", circleFollows.contains(me + ">" + id) ? 1 : 0);
            circle.addProperty("attentionUserCount", count(circleFollows, id));
            list.add(circle);
        }
        return list;
    }

    private static JsonObject circle(int circleId, int me) {
        for (JsonElement e : circles(null, me)) {
            if (e.getAsJsonObject().get("id").getAsInt() == circleId) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject userJson(int userId, int me) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", userId);
        JsonObject account = accounts.get(userId);
        u.addProperty("userName", account == null ? "用户" + userId : account.get("name").getAsString());
        u.addProperty("userProfile", account == null || !account.has("profilePath") ? "" : account.get("profilePath").getAsString());
        u.addProperty("concernStatus", follows.contains(me + ">" + userId) ? 1 : 0);
        u.addProperty("isMyFans", follows.contains(userId + ">" + me));
        return u;
    }

    /** Every user known to the community, for the app's userList lookups. */
    private static JsonArray users(int me) {
        JsonArray list = new JsonArray();
        new TreeSet<>(accounts.keySet()).forEach(id -> list.add(userJson(id, me)));
        return list;
    }

    /** The users at one side (0 or 1) of the pairs of a set that pass the filter. */
    private static JsonObject userPage(Req req, Predicate<int[]> filter, int side, Set<String> set) {
        JsonArray list = new JsonArray();
        for (String pair : new TreeSet<>(set)) {
            String[] ab = pair.split(">");
            int[] ids = {Integer.parseInt(ab[0]), Integer.parseInt(ab[1])};
            if (filter.test(ids)) list.add(userJson(ids[side], me(req)));
        }
        return page(list, req, "userList", false);
    }
}
