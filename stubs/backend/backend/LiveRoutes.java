// Stand-in for the app's servers: the routes of the Live part.
package backend;

import static backend.Backend.json;
import static backend.Backend.loggedIn;
import static backend.Backend.ok;
import static backend.Backend.route;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * BaseApi.getSensitiveWords (the live chat masks these words), ChatApi.createImAccount (the IM account of the
 * logged-in user) and the RoomPaaS app server's GetTokenApi (a token for the login code it is asked for).
 */
class LiveRoutes {
    static void install() {
        route("GET", AccountRoutes.M + "courseInfo/getSensitiveWords", req -> ok(Backend.load("live/sensitive-words.json")));
        route("POST", AccountRoutes.M + "easemob/createImAccount", loggedIn(req -> ok(null)));
        route("POST", "/api/login/getToken", req -> {
            JsonObject request = req.json();
            if (!request.has("loginCode") || request.get("loginCode").getAsString().isEmpty()) {
                return json(400, new JsonObject());
            }
            JsonObject token = new JsonObject();
            token.addProperty("accessToken", request.get("loginCode").getAsString() + "-" + UUID.randomUUID());
            token.addProperty("refreshToken", UUID.randomUUID().toString());
            JsonObject body = new JsonObject();
            body.addProperty("responseId", UUID.randomUUID().toString());
            body.add("result", token);
            return json(200, body);
        });
    }
}
