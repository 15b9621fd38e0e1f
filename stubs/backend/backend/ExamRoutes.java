// Stand-in for the app's servers: the routes of the Exam part.
package backend;

import static backend.Backend.fail;
import static backend.Backend.load;
import static backend.Backend.loggedIn;
import static backend.Backend.ok;
import static backend.Backend.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Mock exams (questionPaper/*). Papers and questions come from data/exam/exam.json; what a candidate answers is
 * kept per user, judged against the paper's standard answers and scored with each question's points.
 * List type 1: papers still open and not submitted; 2: submitted; 3: closed without a submission.
 */
class ExamRoutes {
    static final String P = QuestionBankRoutes.M + "questionPaper/";
    private static final JsonObject DATA = load("exam/exam.json").getAsJsonObject();
    private static final Map<String, Map<Integer, Sitting>> sittings = new HashMap<>();
    private static final Map<String, Set<Integer>> collected = new HashMap<>();
    private static int nextRecordId = 9000;

    /** One candidate's attempt at one paper. */
    static final class Sitting {
        int recordId;
        long started = System.currentTimeMillis();
        final Map<Integer, JsonObject> answers = new LinkedHashMap<>();
        String submitTime;
    }

    static void install() {
        route("POST", P + "getPaperMajorTree", req -> ok(DATA.get("subjects")));
        route("POST", P + "getPaperList", loggedIn(req -> {
            int type = req.intParam("type", 1);
            JsonArray records = new JsonArray();
            for (JsonObject paper : papers(req.param("modes"))) {
                Sitting s = sitting(req, paper, false);
                boolean submitted = s != null && s.submitTime != null;
                boolean open = !closed(paper);
                if (type == 1 && open && !submitted || type == 2 && submitted || type == 3 && !open && !submitted) {
                    records.add(item(req, paper, s));
                }
            }
            JsonObject data = new JsonObject();
            data.add("records", records);
            return ok(data);
        }));
        route("POST", P + "getWaitPaperQuestion", loggedIn(req -> {
            JsonObject paper = paper(req);
            if (paper == null) return fail(1, "试卷不存在");
            if (closed(paper)) return fail(1, "考试已截止");
            if (paper.get("whetherPay").getAsInt() == 1) return fail(1, "请先购买试卷");
            Sitting s = sitting(req, paper, true);
            if (s.submitTime != null) return fail(1, "你已交卷");
            JsonObject data = questions(req, paper, s, q -> true);
            int total = paper.get("duration").getAsInt() * 60;
            long used = (System.currentTimeMillis() - s.started) / 1000;
            long untilEnd = (time(paper.get("endTime").getAsString()) - System.currentTimeMillis()) / 1000;
            data.addProperty("recordId", s.recordId);
            data.addProperty("recordDuration", Math.max(0, Math.min(total - used, untilEnd)));
            return ok(data);
        }));
        route("POST", P + "savePaperAnswer", loggedIn(req -> {
            JsonObject paper = paper(req);
            Sitting s = paper == null ? null : sitting(req, paper, false);
            if (s == null || s.recordId != req.intParam("recordId", -1)) return fail(1, "考试记录不存在");
            if (s.submitTime != null) return fail(1, "你已交卷");
            JsonObject sent = JsonParser.parseString(req.param("userAnswer")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
                JsonObject answer = entry.getValue().getAsJsonObject();
                JsonObject question = question(paper, answer.get("questionId").getAsInt());
                if (question == null) continue;
                JsonObject kept = new JsonObject();
                kept.add("userAnswer", answer.has("userAnswer") ? answer.get("userAnswer") : new JsonArray());
                kept.add("userAnswerImg", answer.has("userAnswerImg") ? answer.get("userAnswerImg") : new JsonArray());
                s.answers.put(question.get("id").getAsInt(), kept);
            }
            return ok(new JsonObject());
        }));
        route("POST", P + "submitPaperAnswer", loggedIn(req -> {
            JsonObject paper = paper(req);
            Sitting s = paper == null ? null : sitting(req, paper, false);
            if (s == null || s.recordId != req.intParam("recordId", -1)) return fail(1, "考试记录不存在");
            if (s.submitTime == null) {
                s.submitTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            }
            JsonObject data = new JsonObject();
            data.addProperty("markTime", s.submitTime);
            return ok(data);
        }));
        route("POST", P + "getAlreadyPaperQuestion", loggedIn(req -> {
            JsonObject paper = paper(req);
            Sitting s = paper == null ? null : sitting(req, paper, false);
            if (s == null || s.submitTime == null) return fail(1, "你还没有交卷");
            return ok(result(req, paper, s));
        }));
        route("POST", P + "getOverduePaperQuestion", loggedIn(req -> {
            JsonObject paper = paper(req);
            if (paper == null || !closed(paper)) return fail(1, "试卷未过期");
            return ok(result(req, paper, sitting(req, paper, false)));
        }));
        route("POST", P + "getPaperErrorQuestion", loggedIn(req -> {
            JsonObject paper = paper(req);
            Sitting s = paper == null ? null : sitting(req, paper, false);
            if (s == null || s.submitTime == null) return fail(1, "你还没有交卷");
            return ok(questions(req, paper, s, q -> result(q, s.answers.get(q.get("id").getAsInt())) != 1));
        }));
        route("POST", P + "getPaperRanking", loggedIn(req -> {
            JsonObject paper = paper(req);
            if (paper == null) return fail(1, "试卷不存在");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : paper.getAsJsonArray("otherScores")) list.add(e.getAsJsonObject().deepCopy());
            JsonObject mine = null;
            Sitting s = sitting(req, paper, false);
            if (s != null && s.submitTime != null) {
                mine = new JsonObject();
                mine.add("name", req.user().get("name"));
                mine.add("profilePath", req.user().get("profilePath"));
                mine.addProperty("goalScore", score(paper, s, null));
                list.add(mine);
            }
            list.sort((a, b) -> Double.compare(b.get("goalScore").getAsDouble(), a.get("goalScore").getAsDouble()));
            JsonArray ranking = new JsonArray();
            for (JsonObject item : list) {
                item.addProperty("ranking", rank(list, item.get("goalScore").getAsDouble()));
                ranking.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("mineRanking", mine);
            data.add("ranking", ranking);
            return ok(data);
        }));
        route("POST", P + "updateQuestionCollect", loggedIn(req -> {
            JsonObject paper = paper(req);
            int questionId = req.intParam("questionId", 0);
            if (paper == null || question(paper, questionId) == null) return fail(1, "题目不存在");
            Set<Integer> set = collected(req);
            if (req.intParam("status", 0) == 1) set.add(questionId); else set.remove(questionId);
            return ok(null);
        }));
        route("POST", P + "getPaperCollectList", loggedIn(req -> {
            JsonArray list = new JsonArray();
            for (JsonObject paper : papers(req.param("modes"))) {
                int count = 0;
                for (JsonElement q : paper.getAsJsonArray("questions")) {
                    if (collected(req).contains(q.getAsJsonObject().get("id").getAsInt())) count++;
                }
                if (count == 0) continue;
                JsonObject item = new JsonObject();
                item.add("id", paper.get("id"));
                item.add("name", paper.get("name"));
                item.addProperty("questionCollectCount", count);
                list.add(item);
            }
            return ok(list);
        }));
        route("POST", P + "getPaperCollectQuestion", loggedIn(req -> {
            JsonObject paper = paper(req);
            if (paper == null) return fail(1, "试卷不存在");
            return ok(questions(req, paper, sitting(req, paper, false),
                    q -> collected(req).contains(q.get("id").getAsInt())));
        }));
        route("POST", QuestionBankRoutes.Q + "getQuestionErrType", req -> ok(load("questionbank/bank.json")
                .getAsJsonObject().get("reportTags")));
    }

    /** The fields of a list item (ExaminationItem) for one paper and the caller's sitting. */
    private static JsonObject item(Backend.Req req, JsonObject paper, Sitting s) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "name", "jobName", "majorName", "duration", "price", "whetherPay"}) {
            item.add(key, paper.get(key));
        }
        item.addProperty("endTime", paper.get("endTime").getAsString());
        item.addProperty("questionScore", total(paper));
        item.addProperty("payStatus", 0);
        if (s != null && s.submitTime != null) {
            double score = score(paper, s, null);
            item.addProperty("goalScore", score);
            item.addProperty("ranking", rank(scores(paper, score), score));
            item.addProperty("completeStatus", 1);
            item.addProperty("submitStatus", 2);
        }
        return item;
    }

    /** ExamResultResult: the questions with the caller's answers, the paper total, the score and rank. */
    private static JsonObject result(Backend.Req req, JsonObject paper, Sitting s) {
        JsonObject data = questions(req, paper, s, q -> true);
        Map<String, Double> typeScore = new LinkedHashMap<>();
        double score = s == null ? 0 : score(paper, s, typeScore);
        data.addProperty("submitTime", s == null ? null : s.submitTime);
        data.addProperty("recordId", s == null ? null : s.recordId);
        data.addProperty("score", total(paper));
        data.addProperty("goalScore", score);
        data.addProperty("ranking", s == null || s.submitTime == null ? 0 : rank(scores(paper, score), score));
        data.add("typeScore", Backend.gson().toJsonTree(typeScore));
        return data;
    }

    interface Filter {
        boolean keep(JsonObject question);
    }

    /** ExamQuestionResult: questions grouped by type, each with the caller's answer, result and collect flag. */
    private static JsonObject questions(Backend.Req req, JsonObject paper, Sitting s, Filter filter) {
        JsonObject groups = new JsonObject();
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (!filter.keep(q)) continue;
            JsonObject copy = q.deepCopy();
            JsonObject answer = s == null ? null : s.answers.get(q.get("id").getAsInt());
            copy.add("userAnswer", answer == null ? new JsonArray() : answer.get("userAnswer"));
            copy.add("userAnswerImg", answer == null ? new JsonArray() : answer.get("userAnswerImg"));
            if (s != null && s.submitTime != null && answer != null) copy.addProperty("result", result(q, answer));
            copy.addProperty("isCollect", collected(req).contains(q.get("id").getAsInt()) ? 1 : 0);
            String type = q.get("questionType").getAsString();
            if (!groups.has(type)) groups.add(type, new JsonArray());
            groups.getAsJsonArray(type).add(copy);
        }
        JsonObject data = new JsonObject();
        data.add("questions", groups);
        data.add("name", paper.get("name"));
        data.add("typesDescriptionMap", paper.get("typesDescriptionMap"));
        data.add("duration", paper.get("duration"));
        return data;
    }

    /** The server's result of an answer: 1 right, 2 partly right, 3 wrong, 0 unanswered. */
    private static int result(JsonObject question, JsonObject answer) {
        if (answer == null) return 0;
        switch (QuestionBankRoutes.judge(question, answer)) {
            case 3: return 1;
            case 2: return 2;
            case 1: return 3;
            default: return 0;
        }
    }

    /** Points earned: a right answer earns the question's score; fills typeScore (type -> points) when given. */
    private static double score(JsonObject paper, Sitting s, Map<String, Double> typeScore) {
        double sum = 0;
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            double points = result(q, s.answers.get(q.get("id").getAsInt())) == 1 ? q.get("score").getAsDouble() : 0;
            if (typeScore != null) typeScore.merge(q.get("questionType").getAsString(), points, Double::sum);
            sum += points;
        }
        return sum;
    }

    private static double total(JsonObject paper) {
        double sum = 0;
        for (JsonElement e : paper.getAsJsonArray("questions")) sum += e.getAsJsonObject().get("score").getAsDouble();
        return sum;
    }

    private static List<Double> scores(JsonObject paper, double mine) {
        List<Double> list = new ArrayList<>();
        for (JsonElement e : paper.getAsJsonArray("otherScores")) list.add(e.getAsJsonObject().get("goalScore").getAsDouble());
        list.add(mine);
        return list;
    }

    /** 1 + the number of higher scores. */
    private static int rank(List<?> list, double score) {
        int higher = 0;
        for (Object o : list) {
            double other = o instanceof JsonObject ? ((JsonObject) o).get("goalScore").getAsDouble() : (Double) o;
            if (other > score) higher++;
        }
        return higher + 1;
    }

    /** Papers of the chosen subjects ("modes", a JSON array of ids; empty or absent: all). */
    private static List<JsonObject> papers(String modes) {
        Set<Integer> ids = new LinkedHashSet<>();
        if (modes != null && modes.trim().startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(modes).getAsJsonArray()) ids.add(e.getAsInt());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : DATA.getAsJsonArray("papers")) {
            JsonObject paper = e.getAsJsonObject();
            if (ids.isEmpty() || ids.contains(paper.get("majorId").getAsInt())) list.add(paper);
        }
        return list;
    }

    private static JsonObject paper(Backend.Req req) {
        int id = req.intParam("paperId", 0);
        for (JsonObject paper : papers(null)) {
            if (paper.get("id").getAsInt() == id) return paper;
        }
        return null;
    }

    private static JsonObject question(JsonObject paper, int id) {
        for (JsonElement e : paper.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static synchronized Sitting sitting(Backend.Req req, JsonObject paper, boolean create) {
        Map<Integer, Sitting> mine = sittings.computeIfAbsent(req.user().get("id").getAsString(), k -> new HashMap<>());
        int id = paper.get("id").getAsInt();
        if (create && !mine.containsKey(id)) {
            Sitting s = new Sitting();
            s.recordId = nextRecordId++;
            mine.put(id, s);
        }
        return mine.get(id);
    }

    private static synchronized Set<Integer> collected(Backend.Req req) {
        return collected.computeIfAbsent(req.user().get("id").getAsString(), k -> new LinkedHashSet<>());
    }

    private static boolean closed(JsonObject paper) {
        return time(paper.get("endTime").getAsString()) < System.currentTimeMillis();
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(text, e);
        }
    }
}
