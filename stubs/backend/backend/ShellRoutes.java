// Stand-in for the app's servers: the routes of the Shell part.
package backend;

import static backend.Backend.fail;
import static backend.Backend.load;
import static backend.Backend.ok;
import static backend.Backend.route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Routes of CommonApi (getHomeData, getUserAgreement) and AppApi (getProjectList, getNewsList, getNewsDetail,
 * getTeacherList, getTeacherDetail): the home feed, the exam projects with their majors, news and teachers,
 * paged by current/size.
 */
class ShellRoutes {
    static final String M = "/mobileApp/";

    static void install() {
        route("GET", M + "home/getNewIndex", req -> ok(load("shell/home.json")));
        route("GET", M + "profession/getProfessionList", req -> ok(load("shell/projects.json")));
        route("GET", M + "userAgreement/getUserAgreement", req -> ok(load("shell/agreement.json")));
        route("POST", M + "news/getNews", req -> ok(page(load("shell/news.json").getAsJsonArray(), req)));
        route("POST", M + "news/getNewsById", req -> find("shell/news.json", req));
        route("POST", M + "home/getTeacherList", req -> ok(page(load("shell/teachers.json").getAsJsonArray(), req).get("records")));
        route("POST", M + "home/getTeacherById", req -> find("shell/teachers.json", req));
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
