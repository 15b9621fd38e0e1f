// Stand-in for the app's servers: the routes of the QuestionBank part.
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
import java.util.function.Predicate;

import okhttp3.mockwebserver.MockResponse;

/**
 * Routes of edu QuestionApi. Modules, catalogue and questions are data/questionbank/bank.json; each user's answer
 * records, collected and wrong questions are kept in memory. Answers are judged here against the served standard
 * answers (3 right, 2 partly right, 1 wrong, 0 unanswered), so counts, statistics and the submitted score come from
 * what the app sent. Sections with unlockType 0 are free (served as bought); nothing is bought here.
 */
class QuestionBankRoutes {
    static final String M = "/mobileApp/";
    static final String Q = M + "questionBank/";
    private static final JsonObject BANK = load("questionbank/bank.json").getAsJsonObject();
    private static final Map<String, Learner> learners = new HashMap<>();
    private static int nextRecordId = 1;
    private static long clock;

    static final class Record {
        int id;
        int catalogId;
        int modeId;
        boolean submitted;
        long updated;
        String updateTime;
        final Map<Integer, JsonObject> answers = new LinkedHashMap<>();
    }

    static final class Learner {
        final List<Record> records = new ArrayList<>();
        final Set<Integer> collected = new LinkedHashSet<>();
        final Set<Integer> wrong = new LinkedHashSet<>();
        final List<String> reports = new ArrayList<>();
    }

    static void install() {
        installOlder();
        route("POST", M + "commonData/getProfessionList", req -> ok(BANK.get("categories")));
        route("POST", Q + "getQuestionBankMode", loggedIn(req -> {
            JsonArray modules = new JsonArray();
            for (JsonObject module : all("modules")) {
                if (module.get("project").getAsInt() == req.intParam("classification", 0)) modules.add(module);
            }
            return ok(modules);
        }));
        route("GET", Q + "getQuestionMode", loggedIn(req -> {
            JsonObject module = find("modules", req.intParam("modeId", 0));
            if (module == null) return fail(1, "模块不存在");
            JsonObject info = new JsonObject();
            info.add("goodsId", module.get("goodsId"));
            info.add("goodsType", module.get("goodsType"));
            info.addProperty("isShow", module.get("goodsId").getAsInt() == 0 ? 0 : 1);
            info.addProperty("isBuy", 0);
            return ok(info);
        }));
        route("GET", M + "authority/hasAuthority", loggedIn(req -> {
            int goodsId = req.intParam("bizId", -1);
            boolean free = goodsId == 0;
            for (JsonObject node : all("catalog")) {
                if (node.has("goodsId") && node.get("goodsId").getAsInt() == goodsId && num(node, "unlockType") == 0) free = true;
            }
            JsonObject state = new JsonObject();
            state.addProperty("hasAuthority", free ? 1 : 0);
            return ok(state);
        }));
        route("POST", Q + "getQuestionCatalog", loggedIn(req -> catalog(req, node -> true)));
        route("GET", Q + "getRecordCatalog", loggedIn(req -> catalog(req, node -> latest(learner(req), node) != null)));
        route("GET", Q + "getErrorCatalog", loggedIn(req -> catalog(req, node -> count(node, learner(req).wrong) > 0)));
        route("GET", Q + "getCollectCatalog", loggedIn(req -> catalog(req, node -> count(node, learner(req).collected) > 0)));

        route("GET", Q + "getQuestionInfo", loggedIn(req -> {
            Learner learner = learner(req);
            int catalogId = req.intParam("catalogId", 0);
            Record record = req.intParam("isReset", 0) == 1 || req.intParam("catchUserAnswer", 1) == 0 ? null
                    : read(learner, catalogId, req.intParam("recordId", -1));
            return questions(req, learner, catalogId, record, q -> true);
        }));
        route("GET", Q + "getRecordQuestion", loggedIn(req -> {
            Learner learner = learner(req);
            int catalogId = req.intParam("catalogId", 0);
            return questions(req, learner, catalogId, read(learner, catalogId, req.intParam("recordId", -1)), q -> true);
        }));
        route("GET", Q + "getErrorQuestion", loggedIn(req -> {
            Learner learner = learner(req);
            int catalogId = req.intParam("catalogId", 0);
            return questions(req, learner, catalogId, read(learner, catalogId, -1), learner.wrong::contains);
        }));
        route("GET", Q + "getCollectQuestion", loggedIn(req -> {
            Learner learner = learner(req);
            int catalogId = req.intParam("catalogId", 0);
            return questions(req, learner, catalogId, read(learner, catalogId, -1), learner.collected::contains);
        }));

        route("POST", Q + "saveUserAnswer", loggedIn(req -> {
            Learner learner = learner(req);
            int catalogId = req.intParam("catalogId", 0);
            JsonObject node = find("catalog", catalogId);
            if (node == null) return fail(1, "目录不存在");
            Record record = open(learner, catalogId, req.intParam("recordId", -1), node.get("modeId").getAsInt());
            JsonObject sent = JsonParser.parseString(req.param("userAnswer")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : sent.entrySet()) {
                JsonObject answer = entry.getValue().getAsJsonObject();
                JsonObject question = find("questions", answer.get("questionId").getAsInt());
                if (question == null || question.get("catalogId").getAsInt() != catalogId) continue;
                JsonObject kept = new JsonObject();
                kept.add("userAnswer", answer.has("userAnswer") ? answer.get("userAnswer") : new JsonArray());
                kept.add("userAnswerImg", answer.has("userAnswerImg") ? answer.get("userAnswerImg") : new JsonArray());
                int result = judge(question, kept);
                kept.addProperty("result", result);
                record.answers.put(question.get("id").getAsInt(), kept);
                if (result == 1 || result == 2) learner.wrong.add(question.get("id").getAsInt());
            }
            touch(record);
            return ok(score(record));
        }));
        route("POST", Q + "submitUserAnswer", loggedIn(req -> {
            Learner learner = learner(req);
            int catalogId = req.intParam("catalogId", 0);
            Record record = null;
            for (Record r : learner.records) {
                if (r.catalogId == catalogId && !r.submitted
                        && (r.id == req.intParam("recordId", -1) || record == null)) record = r;
            }
            if (record == null) return fail(1, "没有可提交的答题记录");
            record.submitted = true;
            touch(record);
            JsonObject result = score(record);
            JsonArray answers = new JsonArray();
            for (JsonObject question : answerable(catalogId)) {
                JsonObject answer = record.answers.get(question.get("id").getAsInt());
                JsonObject line = new JsonObject();
                line.add("questionId", question.get("id"));
                line.add("userAnswer", answer == null ? new JsonArray() : answer.get("userAnswer"));
                line.add("standardAnswerList", question.get("standardAnswerList"));
                line.addProperty("result", answer == null ? 0 : answer.get("result").getAsInt());
                answers.add(line);
            }
            result.add("answers", answers);
            return ok(result);
        }));
        route("POST", Q + "getRecentRecord", loggedIn(req -> {
            Learner learner = learner(req);
            List<Record> latest = new ArrayList<>();
            for (JsonObject node : all("catalog")) {
                JsonObject module = find("modules", node.get("modeId").getAsInt());
                Record record = latest(learner, node);
                if (record != null && module.get("project").getAsInt() == req.intParam("classification", 0)) latest.add(record);
            }
            latest.sort((a, b) -> Long.compare(b.updated, a.updated));
            JsonArray list = new JsonArray();
            for (Record record : latest.subList(0, Math.min(5, latest.size()))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", record.catalogId);
                item.add("name", find("catalog", record.catalogId).get("name"));
                item.addProperty("belongMode", record.modeId);
                item.add("belongModeName", find("modules", record.modeId).get("title"));
                item.add("rightCount", score(record).get("rightCount"));
                item.addProperty("questionCount", answerable(record.catalogId).size());
                item.addProperty("recordUpdateTime", record.updateTime);
                item.addProperty("submitStatus", record.submitted ? 1 : 0);
                item.addProperty("recordId", record.id);
                list.add(item);
            }
            return ok(list);
        }));
        route("POST", Q + "getQuestionStatisticsInfo", loggedIn(req -> ok(statistics(learner(req), req.intParam("classification", 0)))));

        route("GET", Q + "changeCollecStatus", loggedIn(req -> {
            if (find("questions", req.intParam("questionId", 0)) == null) return fail(1, "题目不存在");
            if (req.intParam("status", 0) == 1) learner(req).collected.add(req.intParam("questionId", 0));
            else learner(req).collected.remove(req.intParam("questionId", 0));
            return ok(null);
        }));
        route("GET", Q + "changeErrorStatus", loggedIn(req -> {
            if (req.intParam("status", 0) == 0) learner(req).wrong.remove(req.intParam("questionId", 0));
            return ok(null);
        }));
        route("GET", Q + "getQuestionErrType", req -> ok(BANK.get("reportTags")));
        route("GET", Q + "submitQuestionErrInfo", loggedIn(req -> {
            learner(req).reports.add(req.param("questionId") + ":" + req.param("errType") + ":" + req.param("content"));
            return ok(null);
        }));
        route("GET", Q + "getQuestionMediaByPolyv", loggedIn(req -> {
            JsonObject info = new JsonObject();
            info.addProperty("vid", req.param("vid"));
            info.addProperty("token", "token-" + req.param("vid"));
            info.addProperty("duration", "60");
            info.addProperty("coverURL", "");
            info.addProperty("viewId", req.param("questionId"));
            info.addProperty("accessKeyId", "");
            info.addProperty("securityToken", "");
            info.addProperty("accessKeySecret", "");
            return ok(info);
        }));
    }


    /**
     * The older question-bank screens (answer.*, wrong.*, QuestionCatalogActivity, QuestionBankFragment): the same
     * bank, records, collected and wrong questions; nodeType is the module id, searchType 1 all, 2 collected,
     * 3 wrong, 4 practised. Only questions of types 1 to 4 (the types those screens draw) are served.
     */
    static void installOlder() {
        String E = M + "exercise/";
        route("GET", E + "getNodePage", loggedIn(req -> {
            Learner learner = learner(req);
            int searchType = req.intParam("searchType", 1);
            JsonArray list = new JsonArray();
            for (JsonObject node : all("catalog")) {
                if (node.get("modeId").getAsInt() != req.intParam("nodeType", 0)
                        || !shown(node, leaf -> !older(learner, leaf.get("id").getAsInt(), searchType).isEmpty())) continue;
                int[] counts = new int[4];
                int total = 0;
                Record record = latest(learner, node);
                for (JsonObject leaf : all("catalog")) {
                    if (!within(leaf, node.get("id").getAsInt())) continue;
                    Record r = latest(learner, leaf);
                    for (JsonObject question : older(learner, leaf.get("id").getAsInt(), searchType)) {
                        total++;
                        JsonObject answer = r == null ? null : r.answers.get(question.get("id").getAsInt());
                        counts[answer == null ? 0 : answer.get("result").getAsInt()]++;
                    }
                }
                JsonObject vo = new JsonObject();
                vo.addProperty("goodsId", num(node, "goodsId"));
                vo.addProperty("goodsType", num(node, "goodsType"));
                vo.addProperty("rightCount", counts[3]);
                vo.addProperty("incorrectCount", counts[2]);
                vo.addProperty("errorCount", counts[1]);
                vo.addProperty("questionCount", total);
                if (record != null) vo.addProperty("recordId", record.id);
                vo.addProperty("status", record == null ? 0 : record.submitted ? 3 : 1);
                JsonObject out = new JsonObject();
                out.add("id", node.get("id"));
                out.add("name", node.get("name"));
                out.add("level", node.get("level"));
                out.add("sort", node.get("sort"));
                out.addProperty("pid", num(node, "parentId"));
                out.add("vo", vo);
                list.add(out);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return ok(result);
        }));
        route("GET", E + "getQuestionList", loggedIn(req -> {
            Learner learner = learner(req);
            int nodeId = req.intParam("nodeId", 0);
            Record record = req.intParam("isReset", 0) == 1 ? null : read(learner, nodeId, req.intParam("recordId", -1));
            JsonArray list = new JsonArray();
            for (JsonObject question : older(learner, nodeId, req.intParam("searchType", 1))) {
                JsonObject out = question.deepCopy();
                out.addProperty("isCollect", learner.collected.contains(question.get("id").getAsInt()) ? 1 : 0);
                JsonObject answer = record == null ? null : record.answers.get(question.get("id").getAsInt());
                if (answer != null) out.add("userAnswer", answer.get("userAnswer"));
                list.add(out);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return ok(result);
        }));
        route("POST", E + "submitAnswer", loggedIn(req -> {
            Learner learner = learner(req);
            int nodeId = req.intParam("nodeId", 0);
            JsonObject node = find("catalog", nodeId);
            if (node == null) return fail(1, "目录不存在");
            Record record = open(learner, nodeId, -1, node.get("modeId").getAsInt());
            for (JsonElement e : JsonParser.parseString(req.param("userAnswer")).getAsJsonArray()) {
                JsonObject sent = e.getAsJsonObject();
                JsonObject question = find("questions", sent.get("questionId").getAsInt());
                if (question == null || question.get("catalogId").getAsInt() != nodeId) continue;
                JsonObject kept = new JsonObject();
                kept.add("userAnswer", sent.has("userAnswer") ? sent.get("userAnswer") : new JsonArray());
                kept.add("userAnswerImg", new JsonArray());
                int result = judge(question, kept);
                kept.addProperty("result", result);
                record.answers.put(question.get("id").getAsInt(), kept);
                if (result == 1 || result == 2) learner.wrong.add(question.get("id").getAsInt());
            }
            record.submitted = req.intParam("isSubmit", 0) == 1;
            touch(record);
            return ok(score(record));
        }));
        route("GET", E + "changeStatus", loggedIn(req -> {
            int questionId = req.intParam("questionId", 0);
            if (find("questions", questionId) == null) return fail(1, "题目不存在");
            Set<Integer> set = req.intParam("type", 1) == 1 ? learner(req).collected : learner(req).wrong;
            if (req.intParam("status", 0) == 1) set.add(questionId);
            else set.remove(questionId);
            return ok(null);
        }));
        route("GET", E + "getPracticeOverview", loggedIn(req -> ok(statistics(learner(req), req.intParam("projectId", 0)))));
        route("GET", E + "getPracticeRecord", loggedIn(req -> {
            Learner learner = learner(req);
            JsonArray modes = new JsonArray();
            JsonArray practised = new JsonArray();
            JsonArray collected = new JsonArray();
            for (JsonObject module : all("modules")) {
                if (module.get("project").getAsInt() != req.intParam("projectId", 0)) continue;
                JsonObject mode = new JsonObject();
                mode.add("nodeType", module.get("id"));
                mode.add("goodsId", module.get("goodsId"));
                mode.add("goodsType", module.get("goodsType"));
                mode.addProperty("isBuy", module.get("goodsId").getAsInt() == 0 ? 1 : 0);
                modes.add(mode);
                for (JsonObject node : all("catalog")) {
                    if (node.get("modeId").getAsInt() != module.get("id").getAsInt()) continue;
                    Record record = latest(learner, node);
                    if (record != null) practised.add(item(node, record));
                    if (count(node, learner.collected) > 0) collected.add(item(node, record));
                }
            }
            JsonObject result = new JsonObject();
            result.add("answerModeList", modes);
            JsonArray groups = new JsonArray();
            groups.add(group(1, practised));
            groups.add(group(2, collected));
            result.add("list", groups);
            return ok(result);
        }));
    }

    /** The questions of types 1 to 4 of a node that the search type takes. */
    private static List<JsonObject> older(Learner learner, int nodeId, int searchType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject question : answerable(nodeId)) {
            int id = question.get("id").getAsInt();
            if (question.get("questionType").getAsInt() > 4 || searchType == 2 && !learner.collected.contains(id)
                    || searchType == 3 && !learner.wrong.contains(id)) continue;
            list.add(question);
        }
        return list;
    }

    /** Whether the node is the given one or lies under it. */
    private static boolean within(JsonObject node, int ancestor) {
        for (JsonObject n = node; n != null; n = find("catalog", num(n, "parentId"))) {
            if (n.get("id").getAsInt() == ancestor) return true;
        }
        return false;
    }

    private static JsonObject item(JsonObject node, Record record) {
        JsonObject item = new JsonObject();
        item.add("nodeType", node.get("modeId"));
        item.add("nodeId", node.get("id"));
        item.add("name", node.get("name"));
        JsonObject score = record == null ? null : score(record);
        for (String key : new String[]{"rightCount", "errorCount", "incorrectCount"}) {
            item.addProperty(key, score == null ? 0 : score.get(key).getAsInt());
        }
        item.addProperty("questionCount", answerable(node.get("id").getAsInt()).size());
        item.addProperty("recordId", record == null ? -1 : record.id);
        item.addProperty("status", record == null ? 0 : record.submitted ? 3 : 1);
        return item;
    }

    private static JsonObject group(int type, JsonArray list) {
        JsonObject group = new JsonObject();
        group.addProperty("type", type);
        group.add("list", list);
        return group;
    }

    /** Answer counts over the project's questions, from each node's latest record. */
    private static JsonObject statistics(Learner learner, int project) {
        int[] counts = new int[4];
        int total = 0;
        int answered = 0;
        for (JsonObject node : all("catalog")) {
            JsonObject module = find("modules", node.get("modeId").getAsInt());
            if (module.get("project").getAsInt() != project) continue;
            Record record = latest(learner, node);
            for (JsonObject question : answerable(node.get("id").getAsInt())) {
                total++;
                JsonObject answer = record == null ? null : record.answers.get(question.get("id").getAsInt());
                int result = answer == null ? 0 : answer.get("result").getAsInt();
                counts[result]++;
                if (result != 0) answered++;
            }
        }
        JsonObject overview = new JsonObject();
        overview.addProperty("rightCount", counts[3]);
        overview.addProperty("errorCount", counts[1]);
        overview.addProperty("incorrectCount", counts[2]);
        overview.addProperty("questionCount", total);
        overview.addProperty("answeredCount", answered);
        return overview;
    }

    /** 3 right, 2 partly right, 1 wrong, 0 unanswered; essays count as right once answered by text or image. */
    static int judge(JsonObject question, JsonObject answer) {
        List<String> mine = strings(answer.getAsJsonArray("userAnswer"));
        List<String> key = strings(question.getAsJsonArray("standardAnswerList"));
        int type = question.get("questionType").getAsInt();
        if (type == 4) {
            boolean text = mine.stream().anyMatch(s -> !s.isEmpty());
            return text || strings(answer.getAsJsonArray("userAnswerImg")).stream().anyMatch(s -> !s.isEmpty()) ? 3 : 0;
        }
        if (mine.stream().allMatch(String::isEmpty)) return 0;
        if (type == 9) {
            int right = 0;
            for (int i = 0; i < key.size() && i < mine.size(); i++) {
                if (key.get(i).trim().equalsIgnoreCase(mine.get(i).trim())) right++;
            }
            return right == 0 ? 1 : right == key.size() ? 3 : 2;
        }
        if (!key.containsAll(mine)) return 1;
        return new LinkedHashSet<>(mine).size() == key.size() ? 3 : 2;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) list.add(e.isJsonNull() ? "" : e.getAsString());
        }
        return list;
    }

    private static JsonObject score(Record record) {
        int[] counts = new int[4];
        for (JsonObject answer : record.answers.values()) counts[answer.get("result").getAsInt()]++;
        JsonObject result = new JsonObject();
        result.addProperty("recordId", record.id);
        result.addProperty("isShare", 0);
        result.addProperty("rightCount", counts[3]);
        result.addProperty("errorCount", counts[1]);
        result.addProperty("incorrectCount", counts[2]);
        result.addProperty("questionCount", answerable(record.catalogId).size());
        return result;
    }

    private static MockResponse catalog(Backend.Req req, Predicate<JsonObject> leafShown) {
        Learner learner = learner(req);
        int modeId = req.intParam("modeId", 0);
        JsonArray list = new JsonArray();
        for (JsonObject node : all("catalog")) {
            if (node.get("modeId").getAsInt() != modeId || !shown(node, leafShown)) continue;
            JsonObject out = node.deepCopy();
            int id = node.get("id").getAsInt();
            Record record = latest(learner, node);
            int[] counts = new int[4];
            if (record != null) {
                for (JsonObject answer : record.answers.values()) counts[answer.get("result").getAsInt()]++;
            }
            out.addProperty("questionCount", answerable(id).size());
            out.addProperty("answeredCount", counts[1] + counts[2] + counts[3]);
            out.addProperty("rightCount", counts[3]);
            out.addProperty("errorCount", counts[1]);
            out.addProperty("incorrectCount", counts[2]);
            out.addProperty("recordId", record == null ? -1 : record.id);
            out.addProperty("submitStatus", record != null && record.submitted ? 1 : 0);
            out.addProperty("questionErrorCount", count(node, learner.wrong));
            out.addProperty("questionCollectCount", count(node, learner.collected));
            out.addProperty("isBuy", num(node, "unlockType") == 0 ? 1 : 0);
            list.add(out);
        }
        JsonObject result = new JsonObject();
        result.add("catalogList", list);
        return ok(result);
    }

    /** A leaf is shown when the predicate takes it; a chapter when one of its descendants is shown. */
    private static boolean shown(JsonObject node, Predicate<JsonObject> leafShown) {
        boolean chapter = false;
        for (JsonObject child : all("catalog")) {
            if (num(child, "parentId") == node.get("id").getAsInt()) {
                chapter = true;
                if (shown(child, leafShown)) return true;
            }
        }
        return !chapter && leafShown.test(node);
    }

    private static int count(JsonObject node, Set<Integer> ids) {
        int n = 0;
        for (JsonObject question : all("questions")) {
            if (question.get("catalogId").getAsInt() == node.get("id").getAsInt() && ids.contains(question.get("id").getAsInt())) n++;
        }
        return n;
    }

    /**
     * The questions of a catalogue node (those the filter takes, with the parent of any child taken), with the
     * user's collect state and, from the record, the answers; paged when the app sends size.
     */
    private static MockResponse questions(Backend.Req req, Learner learner, int catalogId, Record record,
                                          Predicate<Integer> taken) {
        List<JsonObject> picked = new ArrayList<>();
        for (JsonObject question : all("questions")) {
            if (question.get("catalogId").getAsInt() != catalogId) continue;
            int id = question.get("id").getAsInt();
            boolean childTaken = false;
            for (JsonObject child : all("questions")) {
                if (num(child, "parentId") == id && taken.test(child.get("id").getAsInt())) childTaken = true;
            }
            if (!taken.test(id) && !childTaken) continue;
            JsonObject out = question.deepCopy();
            out.addProperty("isCollect", learner.collected.contains(id) ? 1 : 0);
            JsonObject answer = record == null ? null : record.answers.get(id);
            if (answer != null) {
                out.add("userAnswer", answer.get("userAnswer"));
                out.add("userAnswerImg", answer.get("userAnswerImg"));
                out.add("result", answer.get("result"));
            }
            picked.add(out);
        }
        int size = req.intParam("size", 0);
        int current = Math.max(1, req.intParam("current", 1));
        JsonArray records = new JsonArray();
        int from = size > 0 ? (current - 1) * size : 0;
        int to = size > 0 ? Math.min(picked.size(), from + size) : picked.size();
        for (int i = from; i < to; i++) records.add(picked.get(i));
        JsonObject page = new JsonObject();
        page.addProperty("pages", size > 0 ? Math.max(1, (picked.size() + size - 1) / size) : 1);
        page.addProperty("total", picked.size());
        page.addProperty("current", size > 0 ? current : 1);
        page.add("records", records);
        JsonObject result = new JsonObject();
        result.add("questions", page);
        return ok(result);
    }

    /** Questions the user answers: all of the node but the parents of child questions. */
    private static List<JsonObject> answerable(int catalogId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject question : all("questions")) {
            if (question.get("catalogId").getAsInt() != catalogId) continue;
            boolean parent = false;
            for (JsonObject child : all("questions")) {
                if (num(child, "parentId") == question.get("id").getAsInt()) parent = true;
            }
            if (!parent) list.add(question);
        }
        return list;
    }

    /** The record the app names, else the node's latest one. */
    private static Record read(Learner learner, int catalogId, int recordId) {
        for (Record r : learner.records) {
            if (r.id == recordId && r.catalogId == catalogId) return r;
        }
        JsonObject node = find("catalog", catalogId);
        return node == null ? null : latest(learner, node);
    }

    /** The unsubmitted record to write into: the named one, else the node's open one, else a new one. */
    private static Record open(Learner learner, int catalogId, int recordId, int modeId) {
        Record found = null;
        for (Record r : learner.records) {
            if (r.catalogId == catalogId && !r.submitted && (r.id == recordId || found == null)) found = r;
        }
        if (found == null) {
            found = new Record();
            found.id = nextRecordId++;
            found.catalogId = catalogId;
            found.modeId = modeId;
            learner.records.add(found);
        }
        return found;
    }

    private static Record latest(Learner learner, JsonObject node) {
        Record latest = null;
        for (Record r : learner.records) {
            if (r.catalogId == node.get("id").getAsInt() && (latest == null || r.updated >= latest.updated)) latest = r;
        }
        return latest;
    }

    private static void touch(Record record) {
        record.updated = ++clock;
        record.updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static synchronized Learner learner(Backend.Req req) {
        return learners.computeIfAbsent(req.user().get("id").getAsString(), k -> new Learner());
    }

    private static List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : BANK.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject find(String name, int id) {
        for (JsonObject o : all(name)) {
            if (o.get("id").getAsInt() == id) return o;
        }
        return null;
    }

    private static int num(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
    }
}
