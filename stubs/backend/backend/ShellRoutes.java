// Stand-in for the app's servers: the routes of the Shell part.
package backend;

import static backend.Backend.fail;
import static backend.Backend.load;
import static backend.Backend.loggedIn;
import static backend.Backend.ok;
import static backend.Backend.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Routes of CommonApi (getHomeData, getUserAgreement, getCourseList by ids) and AppApi (getProjectList and
 * getExamCategoryList, getNewsList, getNewsDetail, getTeacherList, getTeacherDetail, getLiveList, getActivityList,
 * getMajorActivityList, getDiscountSectionInfo, getDiscountPrice, discountSettlement, getMyCourseList,
 * getGroupCourseList): the home feed, the exam projects with their majors, news, teachers, live courses, promotions,
 * the discount section priced by its rules, the user's courses and the group-buy courses, lists paged by current/size.
 */
class ShellRoutes {
    static final String M = "/mobileApp/";

    static void install() {
        route("GET", M + "home/getNewIndex", req -> ok(load("shell/home.json")));
        // Each project carries id/name/list (ProjectListBean) and jobId/jobName (ProjectItem, ExamCategory).
        route("GET", M + "profession/getProfessionList", req -> ok(load("shell/projects.json")));
        route("GET", M + "userAgreement/getUserAgreement", req -> ok(load("shell/agreement.json")));
        route("POST", M + "news/getNews", req -> ok(page(load("shell/news.json").getAsJsonArray(), req)));
        route("POST", M + "news/getNewsById", req -> find("shell/news.json", req));
        route("POST", M + "home/getTeacherList", req -> ok(page(load("shell/teachers.json").getAsJsonArray(), req).get("records")));
        route("POST", M + "home/getTeacherById", req -> find("shell/teachers.json", req));
        // Live courses: the home feed's live section (type 2), paged.
        route("POST", M + "home/getLiveCourseList", req -> {
            JsonArray live = new JsonArray();
            for (JsonElement section : load("shell/home.json").getAsJsonObject().getAsJsonArray("classList")) {
                if (section.getAsJsonObject().get("type").getAsInt() == 2) {
                    live.addAll(section.getAsJsonObject().getAsJsonArray("list"));
                }
            }
            return ok(page(live, req));
        });
        route("POST", M + "home/getPromotionsList", req -> ok(load("shell/promotions.json").getAsJsonObject().get("activities")));
        // The course bundles of a home activity for one exam project.
        route("POST", M + "activityInfo/getActivityListByJobId", req -> {
            JsonArray bundles = new JsonArray();
            for (JsonElement bundle : load("shell/promotions.json").getAsJsonObject().getAsJsonArray("bundles")) {
                JsonObject b = bundle.getAsJsonObject();
                if (b.get("activityId").getAsInt() == req.intParam("activityId", 0)
                        && b.get("jobId").getAsInt() == req.intParam("jobId", 0)) {
                    bundles.add(b);
                }
            }
            return ok(bundles);
        });
        // A discount section: its courses and its rules ("2门9折": two or more courses at 90%).
        route("POST", M + "discounts/getDiscountsInfo", req -> {
            JsonObject section = discount(req.intParam("id", 0));
            if (section == null) {
                return fail(1004, "活动不存在");
            }
            JsonArray rules = new JsonArray();
            for (JsonElement rule : section.getAsJsonArray("rules")) {
                rules.add(rule.getAsJsonObject().get("count").getAsInt() + "门"
                        + Math.round(rule.getAsJsonObject().get("rate").getAsDouble() * 10) + "折");
            }
            section.add("discountsRuleStr", rules);
            return ok(section);
        });
        route("POST", M + "discounts/discountsSettlementPrice", req -> {
            JsonArray chosen = chosen(req);
            if (chosen == null) {
                return fail(1004, "活动不存在");
            }
            JsonObject price = new JsonObject();
            price.addProperty("price", discounted(discount(req.json().get("discountsId").getAsInt()), chosen));
            price.addProperty("commodityCount", chosen.size());
            return ok(price);
        });
        route("POST", M + "discounts/discountsSettlement", loggedIn(req -> {
            JsonArray chosen = chosen(req);
            if (chosen == null || chosen.size() == 0) {
                return fail(1004, "请至少选择一门课程");
            }
            double full = 0;
            for (JsonElement course : chosen) {
                full += course.getAsJsonObject().get("price").getAsDouble();
            }
            JsonObject settlement = new JsonObject();
            settlement.addProperty("name", "折扣专区");
            settlement.addProperty("originalPrice", full);
            double price = discounted(discount(req.json().get("discountsId").getAsInt()), chosen);
            settlement.addProperty("price", price);
            settlement.addProperty("amountPayable", price);
            settlement.addProperty("isReceiveAddress", 0);
            settlement.add("commodityInfoList", chosen);
            return ok(settlement);
        }));
        // The named courses (ids as "[101,201]") from the course part's course-/pack- files.
        route("POST", M + "coursePageInfo/getCourseListByIds", req -> {
            JsonArray courses = new JsonArray();
            for (String id : String.valueOf(req.param("ids")).replaceAll("[\\[\\] ]", "").split(",")) {
                for (String kind : new String[]{"course", "pack"}) {
                    if (new java.io.File(Backend.DIR, "data/course/" + kind + "-" + id + ".json").isFile()) {
                        JsonObject course = load("course/" + kind + "-" + id + ".json").getAsJsonObject()
                                .getAsJsonObject("introduction").deepCopy();
                        course.addProperty("type", kind.equals("pack") ? 2 : 1);
                        courses.add(course);
                    }
                }
            }
            return ok(page(courses, req));
        });
        // The courses and packages of the course part that the user bought (the course part's state or a paid order),
        // with the name as MyCourse ("name") and the AI part ("title") read it.
        route("GET", M + "coursePack/getMyCourse", loggedIn(req -> {
            JsonArray mine = new JsonArray();
            String[] files = new java.io.File(Backend.DIR, "data/course").list();
            java.util.Arrays.sort(files);
            for (String file : files) {
                if (!file.startsWith("course-") && !file.startsWith("pack-")) continue; // the older vod-/live- data
                JsonObject course = load("course/" + file).getAsJsonObject().getAsJsonObject("introduction");
                int id = course.get("id").getAsInt();
                boolean owned;
                synchronized (CourseRoutes.class) {
                    owned = CourseRoutes.owned.contains(req.user().get("phone").getAsString() + "/" + id);
                }
                if (owned || PurchaseRoutes.bought(req.user(), id)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", id);
                    item.add("name", course.get("name"));
                    item.add("title", course.get("name"));
                    item.add("url", course.get("coverPath"));
                    item.addProperty("type", file.startsWith("pack") ? 2 : 1);
                    item.addProperty("playType", 1);
                    item.addProperty("overTime", java.time.LocalDate.now().plusYears(1).toString());
                    mine.add(item);
                }
            }
            return ok(page(mine, req).get("records"));
        }));
        // Courses of the course part with a group-buy campaign (the purchase part's offers), of the given majors
        // (all when none): the lowest group price of the campaign.
        route("POST", M + "coursePack/getGroupCourse", req -> {
            String majors = String.valueOf(req.param("majorIds"));
            JsonArray list = new JsonArray();
            for (JsonElement e : load("purchase/purchase.json").getAsJsonObject().getAsJsonArray("courses")) {
                JsonObject offer = e.getAsJsonObject();
                int id = offer.get("id").getAsInt();
                if (!offer.has("groupBuy") || !new java.io.File(Backend.DIR, "data/course/course-" + id + ".json").isFile()) {
                    continue;
                }
                JsonObject course = load("course/course-" + id + ".json").getAsJsonObject();
                if (majors.matches(".*\\d.*") && !majors.matches(".*\\b" + course.get("majorId").getAsInt() + "\\b.*")) {
                    continue;
                }
                double groupPrice = Double.MAX_VALUE;
                for (JsonElement p : com.google.gson.JsonParser.parseString(
                        offer.getAsJsonObject("groupBuy").get("groupPrice").getAsString()).getAsJsonArray()) {
                    groupPrice = Math.min(groupPrice, p.getAsDouble());
                }
                JsonObject intro = course.getAsJsonObject("introduction");
                JsonObject item = new JsonObject();
                item.addProperty("courseId", id);
                item.add("courseName", intro.get("name"));
                item.add("coverPath", intro.get("coverPath"));
                item.add("playCount", intro.get("playCount"));
                item.add("price", intro.get("price"));
                item.addProperty("groupPrice", groupPrice);
                synchronized (CourseRoutes.class) {
                    item.addProperty("collectStatus", req.user() != null
                            && CourseRoutes.collected.contains(req.user().get("phone").getAsString() + "/" + id) ? 1 : 0);
                }
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.add("list", list);
            return ok(result);
        });
    }

    /**
     * The order of a discount section's courses (ids as "[11,12]", as DiscountSectionSettlementActivity sends them):
     * the section that holds them all prices them by its rules; null when none does.
     */
    static JsonObject discountOrder(String ids) {
        java.util.Set<String> wanted = new java.util.HashSet<>(
                java.util.Arrays.asList(ids.replaceAll("[\\[\\] ]", "").split(",")));
        for (JsonElement element : load("shell/promotions.json").getAsJsonObject().getAsJsonArray("discounts")) {
            JsonObject section = element.getAsJsonObject();
            JsonArray chosen = pick(section, wanted);
            if (chosen.size() > 0 && chosen.size() == wanted.size()) {
                double full = 0;
                for (JsonElement course : chosen) {
                    full += course.getAsJsonObject().get("price").getAsDouble();
                }
                JsonObject order = new JsonObject();
                order.addProperty("name", "折扣专区");
                order.addProperty("price", discounted(section, chosen));
                order.addProperty("commodityPrices", full);
                order.addProperty("commodityIds", ids);
                return order;
            }
        }
        return null;
    }

    /** One page of the list: records, current and pages, as the app's list results read them. */
    static JsonObject page(JsonArray all, Backend.Req req) {
        int current = req.intParam("current", 1);
        int size = Math.max(1, req.intParam("size", 10));
        JsonArray records = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(all.size(), current * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        return page;
    }

    private static JsonObject discount(int id) {
        for (JsonElement section : load("shell/promotions.json").getAsJsonObject().getAsJsonArray("discounts")) {
            if (section.getAsJsonObject().get("id").getAsInt() == id) {
                return section.getAsJsonObject();
            }
        }
        return null;
    }

    /** The courses the body names (generalIds, publicId, majorId, contactIds) out of the section's lists. */
    private static JsonArray chosen(Backend.Req req) {
        JsonObject body = req.json();
        JsonObject section = discount(body.get("discountsId").getAsInt());
        if (section == null) {
            return null;
        }
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (String name : new String[]{"generalIds", "publicId", "majorId", "contactIds"}) {
            JsonElement value = body.get(name);
            if (value != null && value.isJsonArray()) {
                value.getAsJsonArray().forEach(id -> ids.add(String.valueOf(id.getAsInt())));
            } else if (value != null && !value.isJsonNull()) {
                ids.add(String.valueOf(value.getAsInt()));
            }
        }
        return pick(section, ids);
    }

    /** The courses of the section's lists whose ids are given. */
    private static JsonArray pick(JsonObject section, java.util.Set<String> ids) {
        JsonArray chosen = new JsonArray();
        for (String list : new String[]{"generalList", "publicList", "majorList", "contactList"}) {
            for (JsonElement course : section.getAsJsonArray(list)) {
                if (ids.contains(course.getAsJsonObject().get("id").getAsString())) {
                    chosen.add(course);
                }
            }
        }
        return chosen;
    }

    /** The sum of the chosen courses at the rate of the largest rule whose count they reach. */
    private static double discounted(JsonObject section, JsonArray chosen) {
        double sum = 0;
        for (JsonElement course : chosen) {
            sum += course.getAsJsonObject().get("price").getAsDouble();
        }
        double rate = 1;
        for (JsonElement rule : section.getAsJsonArray("rules")) {
            if (chosen.size() >= rule.getAsJsonObject().get("count").getAsInt()) {
                rate = Math.min(rate, rule.getAsJsonObject().get("rate").getAsDouble());
            }
        }
        return Math.round(sum * rate * 100) / 100.0;
    }

    private static okhttp3.mockwebserver.MockResponse find(String file, Backend.Req req) {
        int id = req.intParam("id", -1);
        for (JsonElement item : load(file).getAsJsonArray()) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return ok(item);
            }
        }
        return fail(1004, "内容不存在");
    }
}
