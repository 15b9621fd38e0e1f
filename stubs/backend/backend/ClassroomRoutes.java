// Stand-in for the app's servers: the routes of the Classroom part.
package backend;

import static backend.Backend.fail;
import static backend.Backend.load;
import static backend.Backend.ok;
import static backend.Backend.route;

import com.google.gson.JsonObject;

/**
 * Routes of BaseApi used by the classrooms: the course share link (the chat's sensitive words are LiveRoutes').
 */
class ClassroomRoutes {
    static final String M = "/mobileApp/";

    static void install() {
        route("POST", M + "coursePack/getCourseShareInfo", req -> {
            String id = req.param("courseId");
            if (!"101".equals(id)) {
                return fail(1, "课程不存在");
            }
            JsonObject course = load("course/course-101.json").getAsJsonObject().getAsJsonObject("introduction");
            JsonObject link = new JsonObject();
            link.addProperty("url", "https://www.edu-app.example/share/course/" + id + "?type=" + req.param("type"));
            link.add("title", course.get("name"));
            link.addProperty("content", "我在学习《" + course.get("name").getAsString() + "》，一起来上课吧");
            link.add("coverPath", course.get("coverPath"));
            return ok(link);
        });
    }
}
