// Stand-in for the app's servers: the AI tutor service at ai.example:85/api/v1 (accounts, subjects, chat, papers, path).
package backend;

import static backend.Backend.load;
import static backend.Backend.route;
import static backend.State.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/**
 * Routes of ai.network.Api. The service answers {"code":200,"msg":..,"data":..} (login and addUser put the token at
 * the top level); 401 asks the app to log in again. Its users are its own, keyed by the app's user name, and a bearer
 * token names the user. Papers and questions come from data/ai/ai.json; submissions are graded here from the
 * submitted answers and kept, so catalogues, scores by date, ranks and the learning path are computed from them.
 */
class AiRoutes {
    static final String V = "/api/v1/";
    private static final JsonObject DATA = load("ai/ai.json").getAsJsonObject();

    private static final Map<String, String> users = new HashMap<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, List<Integer>> departments = new HashMap<>();
    /** Conversations by id: client_id, user, title and messages (role, content, message_id). */
    private static final Map<String, JsonObject> conversations = new LinkedHashMap<>();
    /** Latest submission per user and paper. */
    private static final Map<String, JsonObject> submissions = new LinkedHashMap<>();

    static void install() {
        JsonObject admin = DATA.getAsJsonObject("admin");
        users.put(text(admin, "username"), text(admin, "password"));

        route("POST", V + "auth/login", req -> {
            String name = req.param("username");
            synchronized (AiRoutes.class) {
                if (!users.containsKey(name)) {
                    return answer(400, "用户名不存在", null);
                }
                if (!users.get(name).equals(req.param("password"))) {
                    return answer(400, "密码错误", null);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, name);
                return answer(200, "success", null).setBody(withToken(token));
            }
        });
        route("POST", V + "users/third_system_addUser", req -> {
            synchronized (AiRoutes.class) {
                if (!text(admin, "username").equals(user(req))) {
                    return answer(403, "无权限", null);
                }
                users.put(req.param("username"), req.param("password"));
            }
            return answer(200, "success", null);
        });
        authed("users/updateUser", (req, user) -> {
            List<Integer> ids = new ArrayList<>();
            for (JsonElement id : req.json().getAsJsonArray("department_ids")) {
                ids.add(id.getAsInt());
            }
            departments.put(user, ids);
            return ok(null);
        });
        authed("permission/list_departments", (req, user) -> {
            JsonObject result = new JsonObject();
            result.add("items", DATA.get("departments"));
            return ok(result);
        });
        // A user bound to departments sees their subjects; one bound to none sees them all.
        authed("chat/chatbot_simple_list", (req, user) -> {
            JsonArray list = new JsonArray();
            List<Integer> mine = departments.getOrDefault(user, new ArrayList<>());
            for (JsonElement s : DATA.getAsJsonArray("subjects")) {
                JsonObject subject = s.getAsJsonObject();
                if (mine.isEmpty() || mine.contains(subject.get("department_id").getAsInt())) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "name", "knowledge_ids", "token"}) {
                        item.add(key, subject.get(key));
                    }
                    list.add(item);
                }
            }
            return ok(list);
        });
        authed("knowledge_base/validation_knowledge_base_token", (req, user) -> {
            JsonObject subject = null;
            for (JsonElement s : DATA.getAsJsonArray("subjects")) {
                if (text(s.getAsJsonObject(), "token").equals(req.param("token"))) {
                    subject = s.getAsJsonObject();
                }
            }
            if (subject == null) {
                return answer(404, "知识库不存在", null);
            }
            JsonObject config = new JsonObject();
            config.add("id", subject.get("id"));
            config.add("greeting", subject.get("greeting"));
            config.addProperty("token", tokenOf(user));
            return ok(config);
        });
        route("POST", V + "knowledge/search_question_vlm_v1", AiRoutes::chat);
        authed("chat/history", (req, user) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : conversations.values()) {
                if (user.equals(text(c, "user")) && text(c, "client_id").equals(req.param("client_id"))) {
                    mine.add(0, c);
                }
            }
            JsonArray page = new JsonArray();
            for (JsonObject c : page(mine, req.intParam("page", 1), req.intParam("limit", 20))) {
                JsonObject item = new JsonObject();
                item.add("id", c.get("id"));
                item.add("title", c.get("title"));
                item.add("parent_message_id", c.get("id"));
                page.add(item);
            }
            return ok(page);
        });
        authed("chat/detail", (req, user) -> {
            JsonObject c = conversations.get(req.param("parent_message_id"));
            return c == null || !user.equals(text(c, "user")) ? ok(new JsonArray()) : ok(c.get("messages"));
        });
        authed("chat/delete_history", (req, user) -> {
            JsonObject c = conversations.get(req.param("parent_message_id"));
            if (c == null || !user.equals(text(c, "user"))) {
                return answer(404, "对话不存在", null);
            }
            conversations.remove(req.param("parent_message_id"));
            return ok(null);
        });

        authed("education/get_knowledge_base_exam_papers", (req, user) -> {
            JsonArray chapters = new JsonArray();
            JsonObject subject = subject(req.intParam("chatbot_id", 0));
            for (JsonElement ch : subject == null ? new JsonArray() : subject.getAsJsonArray("chapters")) {
                JsonArray papers = new JsonArray();
                for (JsonElement id : ch.getAsJsonObject().getAsJsonArray("papers")) {
                    papers.add(catalogNode(paper(id.getAsInt()), user, subject, "chapter_practice"));
                }
                JsonObject chapter = new JsonObject();
                chapter.add("name", ch.getAsJsonObject().get("name"));
                chapter.addProperty("paper_count", String.valueOf(papers.size()));
                chapter.add("papers", papers);
                chapters.add(chapter);
            }
            return ok(chapters);
        });
        authed("education/get_exam_papers", (req, user) -> {
            JsonObject subject = subject(req.intParam("chatbot_id", 0));
            boolean submitted = "submitted".equals(req.param("answer_status"));
            String name = req.param("name") == null ? "" : req.param("name");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement id : subject == null ? new JsonArray() : subject.getAsJsonArray("exams")) {
                JsonObject paper = paper(id.getAsInt());
                if (submissions.containsKey(user + "/" + id) == submitted && text(paper, "name").contains(name)) {
                    found.add(catalogNode(paper, user, subject, "exam_mode"));
                }
            }
            JsonArray items = new JsonArray();
            page(found, req.intParam("page", 1), req.intParam("page_size", 20)).forEach(items::add);
            JsonObject result = new JsonObject();
            result.add("items", items);
            return ok(result);
        });
        authed("education/get_exam_paper_detail", (req, user) -> {
            JsonObject paper = paper(req.intParam("paper_id", 0));
            if (paper == null) {
                return answer(404, "试卷不存在", null);
            }
            JsonObject submission = submissions.get(user + "/" + paper.get("id"));
            JsonArray questions = new JsonArray();
            for (JsonElement q : paper.getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject().deepCopy();
                JsonObject graded = submission == null ? null : submission.getAsJsonObject("answers").getAsJsonObject(text(question, "id"));
                if (graded != null) {
                    for (String key : new String[]{"user_answer", "user_answer_image", "is_correct", "ai_feedback"}) {
                        question.add(key, graded.get(key));
                    }
                }
                questions.add(question);
            }
            JsonObject result = new JsonObject();
            result.addProperty("pages", 1);
            result.addProperty("total", questions.size());
            result.addProperty("current", 1);
            result.add("exam_time", paper.get("exam_time"));
            result.add("name", paper.get("name"));
            result.add("questions", questions);
            return ok(result);
        });
        authed("education/submit_exam_answer", AiRoutes::submit);
        authed("education/get_user_average_scores_by_date", (req, user) -> {
            // Average of the user's paper scores per submission day within [start_date, end_date].
            Map<String, List<Double>> byDay = new TreeMap<>();
            for (JsonObject s : submissions.values()) {
                String day = text(s, "date");
                if (user.equals(text(s, "user")) && day.compareTo(req.param("start_date")) >= 0
                        && day.compareTo(req.param("end_date")) <= 0) {
                    byDay.computeIfAbsent(day, d -> new ArrayList<>()).add(s.get("score").getAsDouble());
                }
            }
            JsonArray list = new JsonArray();
            byDay.forEach((day, scores) -> {
                JsonObject item = new JsonObject();
                item.addProperty("date", day.substring(5).replace('-', '.'));
                item.addProperty("value", format(scores.stream().mapToDouble(Double::doubleValue).average().orElse(0)));
                list.add(item);
            });
            return ok(list);
        });
        authed("education/get_ai_path_planning", AiRoutes::path);
        authed("common/upload_document", (req, user) -> {
            Matcher m = Pattern.compile("filename=\"([^\"]+)\"").matcher(req.body);
            JsonObject result = new JsonObject();
            result.addProperty("url", "https://ai.example:85/api/v1/files/education/answer/"
                    + UUID.randomUUID().toString().replace("-", "") + "_" + (m.find() ? m.group(1) : "file"));
            return ok(result);
        });
    }

    interface UserHandler {
        MockResponse handle(Backend.Req req, String user) throws Exception;
    }

    /** A POST route of a logged-in AI user; an unknown or missing token answers 401. */
    private static void authed(String path, UserHandler handler) {
        route("POST", V + path, req -> {
            synchronized (AiRoutes.class) {
                String user = user(req);
                return user == null ? answer(401, "token已过期", null) : handler.handle(req, user);
            }
        });
    }

    private static String user(Backend.Req req) {
        String header = req.raw.getHeader("Authorization");
        return header == null ? null : tokens.get(header.replaceFirst("^Bearer ", ""));
    }

    private static String tokenOf(String user) {
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(user)) {
                return e.getKey();
            }
        }
        return "";
    }

    /**
     * The streamed answer: server-sent lines "data: {...}", each with the whole reply so far in gpt_response, sent
     * piece by piece. The reply is made from the question: an arithmetic expression in it is worked out, and the
     * subject's question whose stem shares the most words with it is answered with its standard answer and analysis.
     */
    private static MockResponse chat(Backend.Req req) {
        String query = req.url.queryParameter("query");
        String reply;
        String id;
        synchronized (AiRoutes.class) {
            String user = user(req);
            if (user == null) {
                return new MockResponse().setResponseCode(401);
            }
            id = req.url.queryParameter("parent_message_id");
            if (id == null || id.isEmpty() || !conversations.containsKey(id)) {
                id = UUID.randomUUID().toString();
                JsonObject c = new JsonObject();
                c.addProperty("id", id);
                c.addProperty("user", user);
                c.addProperty("client_id", req.url.queryParameter("client_id"));
                c.addProperty("title", query.length() > 20 ? query.substring(0, 20) : query);
                c.add("messages", new JsonArray());
                conversations.put(id, c);
            }
            String bot = req.url.queryParameter("chatbot_id");
            reply = reply(query, subject(bot == null ? 0 : Integer.parseInt(bot)));
            JsonArray messages = conversations.get(id).getAsJsonArray("messages");
            messages.add(message("user", query));
            messages.add(message("assistant", reply));
        }
        StringBuilder body = new StringBuilder();
        for (int end = 0; end < reply.length(); ) {
            end = Math.min(reply.length(), end + 8);
            JsonObject chunk = new JsonObject();
            chunk.addProperty("parent_message_id", id);
            chunk.addProperty("status", end == reply.length() ? "model_output_completed" : "model_outputting");
            chunk.addProperty("gpt_response", reply.substring(0, end));
            body.append("data: ").append(Backend.gson().toJson(chunk)).append("\n\n");
        }
        // Keep-alive comment lines after the last piece, so the app shows it before the stream's end.
        for (int i = 0; i < 16; i++) {
            body.append(": keep-alive\n");
        }
        return new MockResponse().setHeader("Content-Type", "text/event-stream; charset=utf-8")
                .setBody(body.toString()).throttleBody(64, 20, TimeUnit.MILLISECONDS);
    }

    static String reply(String query, JsonObject subject) {
        StringBuilder reply = new StringBuilder();
        Matcher m = Pattern.compile("\\d+(?:\\.\\d+)?(?:\\s*[-+*/×÷]\\s*\\d+(?:\\.\\d+)?)+").matcher(query);
        if (m.find()) {
            reply.append("计算：$").append(m.group().replace("*", "\\times ").replace("×", "\\times ").replace("÷", "\\div "))
                    .append(" = ").append(format(evaluate(m.group()))).append("$\n\n");
        }
        JsonObject best = null;
        int bestShared = 0;
        for (JsonElement ch : subject == null ? new JsonArray() : subject.getAsJsonArray("chapters")) {
            for (JsonElement id : ch.getAsJsonObject().getAsJsonArray("papers")) {
                for (JsonElement q : paper(id.getAsInt()).getAsJsonArray("questions")) {
                    int shared = shared(query, text(q.getAsJsonObject(), "content"));
                    if (shared > bestShared) {
                        best = q.getAsJsonObject();
                        bestShared = shared;
                    }
                }
            }
        }
        if (best != null && bestShared >= 2) {
            reply.append("**").append(text(best, "content")).append("**\n\n答案：").append(text(best, "standard_answer"))
                    .append("\n\n").append(text(best, "ai_analysis"));
        } else if (reply.length() == 0) {
            reply.append("知识库中没有找到与“").append(query).append("”相关的内容。");
        }
        return reply.toString().trim();
    }

    /** Characters (letters, digits, CJK) the two texts share, counted once each. */
    private static int shared(String a, String b) {
        Set<Integer> set = new HashSet<>();
        a.codePoints().filter(Character::isLetterOrDigit).forEach(set::add);
        Set<Integer> both = new HashSet<>();
        b.codePoints().filter(set::contains).forEach(both::add);
        return both.size();
    }

    /** Left-to-right with * and / before + and -. */
    private static double evaluate(String expression) {
        String[] parts = expression.replace("×", "*").replace("÷", "/").replaceAll("\\s", "").split("(?<=\\d)(?=[-+*/])|(?<=[-+*/])(?=\\d)");
        List<Double> terms = new ArrayList<>();
        List<Character> ops = new ArrayList<>();
        terms.add(Double.parseDouble(parts[0]));
        for (int i = 1; i + 1 < parts.length; i += 2) {
            char op = parts[i].charAt(0);
            double v = Double.parseDouble(parts[i + 1]);
            if (op == '*' || op == '/') {
                double last = terms.remove(terms.size() - 1);
                terms.add(op == '*' ? last * v : last / v);
            } else {
                ops.add(op);
                terms.add(v);
            }
        }
        double result = terms.get(0);
        for (int i = 0; i < ops.size(); i++) {
            result = ops.get(i) == '+' ? result + terms.get(i + 1) : result - terms.get(i + 1);
        }
        return result;
    }

    /**
     * Grades each answered question against its standard answer (choices as a set of letters, a blank by its trimmed
     * text, an essay by the share of the standard answer's characters it covers, 60% passing); the paper's score is
     * the share of correct questions out of 100.
     */
    private static MockResponse submit(Backend.Req req, String user) {
        JsonObject body = req.json();
        JsonObject paper = paper(body.get("paper_id").getAsInt());
        if (paper == null) {
            return answer(404, "试卷不存在", null);
        }
        Map<String, JsonObject> sent = new HashMap<>();
        for (JsonElement a : body.getAsJsonArray("questions")) {
            sent.put(text(a.getAsJsonObject(), "question_id"), a.getAsJsonObject());
        }
        JsonObject answers = new JsonObject();
        int correct = 0;
        JsonArray questions = paper.getAsJsonArray("questions");
        for (JsonElement q : questions) {
            JsonObject question = q.getAsJsonObject();
            JsonObject a = sent.get(text(question, "id"));
            String given = a == null || text(a, "user_answer") == null ? "" : text(a, "user_answer").trim();
            boolean right = isCorrect(question, given);
            correct += right ? 1 : 0;
            JsonObject graded = new JsonObject();
            graded.addProperty("user_answer", given);
            graded.add("user_answer_image", a == null ? null : a.get("user_answer_image"));
            graded.addProperty("is_correct", right ? "1" : "2");
            graded.addProperty("ai_feedback", given.isEmpty() ? "未作答" : right ? "回答正确" : "正确答案：" + text(question, "standard_answer"));
            answers.add(text(question, "id"), graded);
        }
        JsonObject submission = new JsonObject();
        submission.addProperty("user", user);
        submission.add("paper_id", paper.get("id"));
        submission.addProperty("score", Math.round(correct * 1000.0 / questions.size()) / 10.0);
        submission.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        submission.addProperty("time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        submission.add("exam_duration", body.get("exam_duration"));
        submission.add("answers", answers);
        submissions.remove(user + "/" + paper.get("id"));
        submissions.put(user + "/" + paper.get("id"), submission);
        return ok(null);
    }

    static boolean isCorrect(JsonObject question, String given) {
        String standard = text(question, "standard_answer");
        switch (text(question, "question_type")) {
            case "单选题":
            case "多选题":
                return new HashSet<>(Arrays.asList(given.split(","))).equals(new HashSet<>(Arrays.asList(standard.split(","))));
            case "简答题":
                Set<Integer> need = new HashSet<>();
                standard.codePoints().filter(Character::isLetterOrDigit).forEach(need::add);
                return shared(standard, given) * 10 >= need.size() * 6;
            default:
                return given.replace(" ", "").equals(standard.replace(" ", ""));
        }
    }

    /**
     * The subject's progress (share of its papers submitted), the latest submission time, and one suggestion per
     * paper: redo the wrong questions of a submitted one, or take one not yet done.
     */
    private static MockResponse path(Backend.Req req, String user) {
        JsonObject subject = subject(req.intParam("chatbot_id", 0));
        if (subject == null) {
            return ok(null);
        }
        List<Integer> ids = new ArrayList<>();
        for (JsonElement ch : subject.getAsJsonArray("chapters")) {
            ch.getAsJsonObject().getAsJsonArray("papers").forEach(id -> ids.add(id.getAsInt()));
        }
        subject.getAsJsonArray("exams").forEach(id -> ids.add(id.getAsInt()));
        JsonArray content = new JsonArray();
        int done = 0;
        String updated = null;
        for (int id : ids) {
            JsonObject paper = paper(id);
            JsonObject s = submissions.get(user + "/" + id);
            StringBuilder line = new StringBuilder();
            if (s == null) {
                line.append("完成《").append(text(paper, "name")).append("》");
            } else {
                done++;
                updated = updated == null || text(s, "time").compareTo(updated) > 0 ? text(s, "time") : updated;
                List<String> wrong = new ArrayList<>();
                for (JsonElement q : paper.getAsJsonArray("questions")) {
                    JsonObject graded = s.getAsJsonObject("answers").getAsJsonObject(text(q.getAsJsonObject(), "id"));
                    if ("2".equals(text(graded, "is_correct"))) {
                        wrong.add(text(q.getAsJsonObject(), "content"));
                    }
                }
                if (wrong.isEmpty()) {
                    continue;
                }
                line.append("《").append(text(paper, "name")).append("》得分").append(format(s.get("score").getAsDouble()))
                        .append("，复习错题 ").append(wrong.size()).append(" 道：").append(String.join("；", wrong));
            }
            JsonObject item = new JsonObject();
            item.addProperty("content", line.toString());
            content.add(item);
        }
        JsonObject path = new JsonObject();
        path.add("desc", subject.get("desc"));
        path.add("subject_name", subject.get("name"));
        path.addProperty("is_required_course", subject.get("required").getAsBoolean() ? "required" : "optional");
        path.addProperty("user_data_detail", String.valueOf(done * 100 / ids.size()));
        path.addProperty("update_time", updated);
        path.add("path_content", content);
        return ok(path);
    }

    private static JsonObject catalogNode(JsonObject paper, String user, JsonObject subject, String type) {
        JsonObject s = submissions.get(user + "/" + paper.get("id"));
        JsonObject node = new JsonObject();
        node.add("id", paper.get("id"));
        node.add("name", paper.get("name"));
        node.add("knowledge_base_name", subject.get("name"));
        node.addProperty("exam_type", type);
        node.add("created_at", paper.get("created_at"));
        node.addProperty("answer_status", s == null ? "unsubmitted" : "ai_graded_success");
        node.addProperty("status", s == null ? "unsubmitted" : "ai_graded_success");
        if (s != null) {
            double score = s.get("score").getAsDouble();
            int rank = 1;
            for (JsonObject other : submissions.values()) {
                if (other.get("paper_id").equals(paper.get("id")) && other.get("score").getAsDouble() > score) {
                    rank++;
                }
            }
            if (type.equals("exam_mode")) {
                node.addProperty("user_score", format(score));
            } else {
                node.addProperty("user_score", score);
            }
            node.addProperty("user_rank", rank);
        }
        return node;
    }

    private static JsonObject message(String role, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("role", role);
        m.addProperty("content", content);
        m.addProperty("message_id", UUID.randomUUID().toString());
        return m;
    }

    private static JsonObject subject(int id) {
        for (JsonElement s : DATA.getAsJsonArray("subjects")) {
            if (s.getAsJsonObject().get("id").getAsInt() == id) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject paper(int id) {
        for (JsonElement p : DATA.getAsJsonArray("papers")) {
            if (p.getAsJsonObject().get("id").getAsInt() == id) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static String format(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }

    private static MockResponse ok(Object data) {
        return answer(200, "success", data);
    }

    private static MockResponse answer(int code, String msg, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", Backend.gson().toJsonTree(data));
        return Backend.json(200, body);
    }

    private static String withToken(String token) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("msg", "success");
        body.addProperty("token", token);
        return Backend.gson().toJson(body);
    }
}
