// Stand-in for the app's servers: the routes of the Community part.
package backend;

import static backend.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * CommunityApi: posts, comments and replies, likes, follows of users and circles, blocking and the
 * unread badge, all kept in memory from what the app sends. Circles come from data/community.
 */
class CommunityRoutes {
    static final String M = "/mobileApp/circle/";
    private static final List<JsonObject> posts = new ArrayList<>();
    private static final List<JsonObject> comments = new ArrayList<>();
    private static final Set<String> likes = ConcurrentHashMap.newKeySet();
    private static final Set<String> follows = ConcurrentHashMap.newKeySet();
    private static final Set<String> circleFollows = ConcurrentHashMap.newKeySet();
    private static final Set<String> blocks = ConcurrentHashMap.newKeySet();
    private static final java.util.Map<Integer, JsonObject> authors = new ConcurrentHashMap<>();
    private static int ids;

    static void install() {
        route("POST", M + "getCircleList", req -> ok(circleList(req.param("keyword"))));
        route("POST", M + "getCircleIndex", req -> {
            int me = me(req);
            JsonArray list = new JsonArray();
            for (JsonObject post : postsNewestFirst()) {
                if (req.intParam("isAttention", 0) == 1 && !follows.contains(me + ">" + post.get("userId").getAsInt())) continue;
                list.add(view(post, me));
            }
            JsonObject data = page(list, req, "circleLetterPostList");
            data.add("circleList", circleList(null).get("circleList"));
            return ok(data);
        });
        route("POST", M + "getLetterPostByCircle", req -> {
            int circleId = req.intParam("circleId", 0);
            JsonArray list = new JsonArray();
            for (JsonObject post : postsNewestFirst()) {
                if (post.has("circleId") && post.get("circleId").getAsInt() == circleId) list.add(view(post, me(req)));
            }
            JsonObject data = page(list, req, "circleLetterPostList");
            data.add("circle", circle(circleId, me(req)));
            return ok(data);
        });
        route("POST", M + "getPostListByKeyword", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject post : postsNewestFirst()) {
                if (post.get("content").getAsString().contains(req.param("keyword"))) list.add(view(post, me(req)));
            }
            return ok(page(list, req, "circleLetterPostList"));
        });
        route("POST", M + "getMinePost", req -> {
            int userId = req.intParam("userId", me(req));
            JsonArray list = new JsonArray();
            for (JsonObject post : postsNewestFirst()) {
                if (post.get("userId").getAsInt() == userId) list.add(view(post, me(req)));
            }
            return ok(page(list, req, "circleLetterPostList"));
        });
        route("POST", M + "saveLetterPost", loggedIn(req -> {
            JsonObject body = req.json();
            if (!body.has("content") || body.get("content").getAsString().trim().isEmpty()) return fail(1, "请输入内容");
            JsonObject post = new JsonObject();
            post.addProperty("content", body.get("content").getAsString());
            post.add("pictureList", body.has("pictureList") ? body.get("pictureList") : new JsonArray());
            if (body.has("circleId")) post.addProperty("circleId", body.get("circleId").getAsInt());
            return ok(add(post, req));
        }));
        route("POST", M + "forwardDynamic", loggedIn(req -> {
            JsonObject original = find(posts, req.intParam("dynamicId", 0));
            if (original == null) return fail(1, "帖子已删除");
            JsonObject post = new JsonObject();
            post.addProperty("content", req.param("content"));
            post.add("pictureList", new JsonArray());
            post.addProperty("belongId", original.get("id").getAsInt());
            return ok(add(post, req));
        }));
        route("POST", M + "getLetterPostInfo", req -> {
            JsonObject post = find(posts, req.intParam("id", 0));
            if (post == null) return fail(1, "帖子已删除");
            JsonObject data = new JsonObject();
            data.add("circleLetterPost", view(post, me(req)));
            data.add("userList", users());
            return ok(data);
        });
        route("POST", M + "deletePostById", loggedIn(req -> {
            JsonObject post = find(posts, req.intParam("postId", 0));
            if (post == null || post.get("userId").getAsInt() != me(req)) return fail(1, "无权删除");
            posts.remove(post);
            return ok(null);
        }));
        route("POST", M + "likeCircle", loggedIn(req -> like(req, true)));
        route("POST", M + "unLikeCircle", loggedIn(req -> like(req, false)));
        route("POST", M + "sendComment", loggedIn(req -> comment(req, 0)));
        route("POST", M + "replyComment", loggedIn(req -> comment(req, req.intParam("replyCommentId", 0))));
        route("POST", M + "getLetterPostCommentListByPostId", req -> {
            JsonArray list = new JsonArray();
            JsonArray children = new JsonArray();
            for (JsonObject c : comments) {
                if (c.get("postId").getAsInt() != req.intParam("postId", 0)) continue;
                (c.get("parentId").getAsInt() == 0 ? list : children).add(commentView(c, me(req)));
            }
            JsonObject data = page(list, req, "list");
            data.add("childList", children);
            return ok(data);
        });
        route("POST", M + "getLetterPostCommentListByParentId", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : comments) {
                if (c.get("parentId").getAsInt() == req.intParam("commentId", 0)) list.add(commentView(c, me(req)));
            }
            return ok(page(list, req, "list"));
        });
        route("POST", M + "getLetterPostCommentInfoById", req -> {
            JsonObject c = find(comments, req.intParam("commentId", 0));
            if (c == null) return fail(1, "评论已删除");
            JsonObject data = new JsonObject();
            data.add("detail", commentView(c, me(req)));
            data.add("userList", users());
            return ok(data);
        });
        route("POST", M + "deleteComment", loggedIn(req -> {
            JsonObject c = find(comments, req.intParam("commentId", 0));
            if (c == null || c.get("userId").getAsInt() != me(req)) return fail(1, "无权删除");
            comments.removeIf(x -> x == c || x.get("parentId").getAsInt() == c.get("id").getAsInt());
            return ok(null);
        }));
        route("POST", M + "concernUser", loggedIn(req -> toggle(follows, me(req) + ">" + req.param("concernUserId"), req.intParam("concernStatus", 0))));
        route("POST", M + "attentionCircle", loggedIn(req -> toggle(circleFollows, me(req) + ">" + req.param("circleId"), req.intParam("state", 1))));
        route("POST", M + "doBlack", loggedIn(req -> toggle(blocks, me(req) + ">" + req.param("blackUserId"), req.intParam("blackStatus", 0))));
        route("POST", M + "getMine", req -> {
            int userId = req.intParam("userId", 0);
            JsonObject info = userJson(userId, me(req));
            info.addProperty("fansCount", follows.stream().filter(f -> f.endsWith(">" + userId)).count());
            info.addProperty("followCount", follows.stream().filter(f -> f.startsWith(userId + ">")).count());
            info.addProperty("blackStatus", blocks.contains(me(req) + ">" + userId) ? 1 : 0);
            return ok(info);
        });
        route("POST", M + "getMineFans", req -> ok(userPage(req, true)));
        route("POST", M + "getMineConcern", req -> ok(userPage(req, false)));
        route("POST", M + "getMineBlackList", loggedIn(req -> {
            JsonArray list = new JsonArray();
            for (String b : blocks) if (b.startsWith(me(req) + ">")) list.add(userJson(Integer.parseInt(b.split(">")[1]), me(req)));
            return ok(page(list, req, "userList"));
        }));
        route("POST", M + "getUnreadMessage", req -> ok(messages(me(req), true).size()));
        route("POST", M + "getMineMessage", loggedIn(req -> ok(page(messages(me(req), false), req, "list"))));
        route("POST", M + "readMessage", loggedIn(req -> {
            for (JsonElement id : com.google.gson.JsonParser.parseString(req.param("messageIds")).getAsJsonArray()) {
                JsonObject c = find(comments, id.getAsInt());
                if (c != null) c.addProperty("read", true);
            }
            return ok(null);
        }));
    }

    private static int me(Req req) {
        JsonObject user = req.user();
        if (user == null) return 0;
        authors.put(user.get("id").getAsInt(), user);
        return user.get("id").getAsInt();
    }

    private static synchronized JsonObject add(JsonObject post, Req req) {
        post.addProperty("id", ++ids);
        post.addProperty("userId", me(req));
        post.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        posts.add(post);
        return post;
    }

    private static List<JsonObject> postsNewestFirst() {
        List<JsonObject> list = new ArrayList<>(posts);
        java.util.Collections.reverse(list);
        return list;
    }

    /** A post as the app reads it: counts and states computed from the likes, comments and follows kept here. */
    private static JsonObject view(JsonObject post, int me) {
        JsonObject v = post.deepCopy();
        int id = post.get("id").getAsInt();
        v.addProperty("likeCount", likes.stream().filter(l -> l.endsWith(">" + id)).count());
        v.addProperty("isLike", likes.contains(me + ">" + id) ? 1 : 0);
        v.addProperty("commentCount", comments.stream().filter(c -> c.get("postId").getAsInt() == id).count());
        v.addProperty("transpondCount", posts.stream().filter(p -> p.has("belongId") && p.get("belongId").getAsInt() == id).count());
        v.addProperty("isAttentionUser", follows.contains(me + ">" + post.get("userId").getAsInt()) ? 1 : 0);
        v.addProperty("status", 1);
        if (post.has("circleId")) {
            JsonObject circle = circle(post.get("circleId").getAsInt(), me);
            if (circle != null) v.addProperty("circleName", circle.get("name").getAsString());
        }
        if (post.has("belongId")) {
            JsonObject original = find(posts, post.get("belongId").getAsInt());
            v.addProperty("belongCircleId", post.get("belongId").getAsInt());
            v.addProperty("belongCircleUserId", original == null ? 0 : original.get("userId").getAsInt());
            if (original != null) {
                v.add("belongContent", original.get("content"));
                v.add("belongPictureList", original.get("pictureList"));
            }
        }
        return v;
    }

    private static okhttp3.mockwebserver.MockResponse like(Req req, boolean like) {
        String key = me(req) + ">" + req.param("itemId");
        if (like) likes.add(key); else likes.remove(key);
        return ok(null);
    }

    private static okhttp3.mockwebserver.MockResponse toggle(Set<String> set, String key, int state) {
        if (state == 1) set.add(key); else set.remove(key);
        return ok(null);
    }

    private static synchronized okhttp3.mockwebserver.MockResponse comment(Req req, int parentId) {
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) return fail(1, "请输入内容");
        if (find(posts, req.intParam("dynamicId", 0)) == null) return fail(1, "帖子已删除");
        JsonObject c = new JsonObject();
        c.addProperty("id", ++ids);
        c.addProperty("postId", req.intParam("dynamicId", 0));
        c.addProperty("parentId", parentId);
        c.addProperty("userId", me(req));
        c.addProperty("content", content);
        c.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        comments.add(c);
        return ok(null);
    }

    private static JsonObject commentView(JsonObject c, int me) {
        JsonObject v = c.deepCopy();
        int id = c.get("id").getAsInt();
        v.addProperty("likeCount", likes.stream().filter(l -> l.endsWith(">" + id)).count());
        v.addProperty("isLike", likes.contains(me + ">" + id) ? 1 : 0);
        v.addProperty("commentCount", comments.stream().filter(x -> x.get("parentId").getAsInt() == id).count());
        return v;
    }

    /** Replies and comments on this user's posts by others, newest first; unread only when asked. */
    private static JsonArray messages(int me, boolean unreadOnly) {
        JsonArray list = new JsonArray();
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i);
            JsonObject post = find(posts, c.get("postId").getAsInt());
            boolean read = c.has("read");
            if (post == null || c.get("userId").getAsInt() == me || post.get("userId").getAsInt() != me || (unreadOnly && read)) continue;
            JsonObject m = new JsonObject();
            m.addProperty("id", c.get("id").getAsInt());
            m.addProperty("type", c.get("parentId").getAsInt() == 0 ? 2 : 3);
            m.addProperty("belongId", c.get("postId").getAsInt());
            m.addProperty("sendId", c.get("userId").getAsInt());
            m.addProperty("isRead", read ? 1 : 0);
            m.add("sendContent", c.get("content"));
            m.add("commentContent", post.get("content"));
            m.add("createTime", c.get("createTime"));
            list.add(m);
        }
        return list;
    }

    private static JsonObject page(JsonArray all, Req req, String key) {
        int size = req.intParam("size", 20), current = req.intParam("current", 1);
        JsonArray list = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) list.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add(key, list);
        data.add("userList", users());
        return data;
    }

    private static JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (o.get("id").getAsInt() == id) return o;
        return null;
    }

    private static JsonObject circleList(String keyword) {
        JsonArray list = new JsonArray();
        for (JsonElement e : load("community/circles.json").getAsJsonArray()) {
            JsonObject circle = e.getAsJsonObject();
            if (keyword != null && !circle.get("name").getAsString().contains(keyword)) continue;
            int id = circle.get("id").getAsInt();
            circle.addProperty("hotScore", posts.stream().filter(p -> p.has("circleId") && p.get("circleId").getAsInt() == id).count());
            list.add(circle);
        }
        JsonObject data = new JsonObject();
        data.add("circleList", list);
        return data;
    }

    private static JsonObject circle(int circleId, int me) {
        for (JsonElement e : circleList(null).getAsJsonArray("circleList")) {
            JsonObject circle = e.getAsJsonObject();
            if (circle.get("id").getAsInt() != circleId) continue;
            circle.addProperty("isAttention", circleFollows.contains(me + ">" + circleId) ? 1 : 0);
            circle.addProperty("attentionUserCount", circleFollows.stream().filter(f -> f.endsWith(">" + circleId)).count());
            return circle;
        }
        return null;
    }

    private static JsonObject userJson(int userId, int me) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", userId);
        JsonObject account = authors.get(userId);
        u.addProperty("userName", account == null ? "用户" + userId : account.get("name").getAsString());
        u.addProperty("userProfile", account == null ? "" : account.get("profilePath").getAsString());
        u.addProperty("concernStatus", follows.contains(me + ">" + userId) ? 1 : 0);
        u.addProperty("isMyFans", follows.contains(userId + ">" + me));
        return u;
    }

    /** Every author of a post or comment, for the app's userList lookups. */
    private static JsonArray users() {
        Set<Integer> ids = new java.util.TreeSet<>();
        posts.forEach(p -> ids.add(p.get("userId").getAsInt()));
        comments.forEach(c -> ids.add(c.get("userId").getAsInt()));
        JsonArray list = new JsonArray();
        ids.forEach(id -> list.add(userJson(id, 0)));
        return list;
    }

    private static JsonObject userPage(Req req, boolean fans) {
        int userId = req.intParam("userId", 0);
        JsonArray list = new JsonArray();
        for (String f : follows) {
            String[] pair = f.split(">");
            if (fans && pair[1].equals(String.valueOf(userId))) list.add(userJson(Integer.parseInt(pair[0]), me(req)));
            if (!fans && pair[0].equals(String.valueOf(userId))) list.add(userJson(Integer.parseInt(pair[1]), me(req)));
        }
        return page(list, req, "userList");
    }
}
