// Stand-in for the app's servers: login, SMS code, register, password and the logged-in user's info.
package backend;

import static backend.Backend.fail;
import static backend.Backend.loggedIn;
import static backend.Backend.ok;
import static backend.Backend.route;
import static backend.State.text;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

/**
 * Routes of LoginApi (login, codeLogin), CommonApi (getVerifyCode, register), AppApi (forgetPassword,
 * resetPassword, logout, getAccount, getMineData, getExamInfo, submitExamInfo, upLoadMajorIds) and Api (getInfo,
 * submitInfo). Passwords arrive as the app hashes them; login answers Set-Cookie with the session.
 */
class AccountRoutes {
    static final String M = "/mobileApp/";

    static void install() {
        route("POST", M + "token/loginForEasemob", req -> {
            JsonObject user = Backend.state().user(req.param("username"));
            if (user == null || !Backend.state().passwordMatches(user, req.param("password"))) {
                return fail(1001, "账号或密码错误");
            }
            return login(user);
        });
        route("POST", M + "token/loginWithVerificationCode", req -> {
            if (!Backend.state().codeMatches(req.param("verificationCode"))) {
                return fail(1031, "验证码错误");
            }
            JsonObject user = Backend.state().user(req.param("phone"));
            return user == null ? fail(1002, "该手机号未注册") : login(user);
        });
        route("GET", M + "token/getAuthCode", req -> {
            Backend.state().sendCode();
            return ok(null);
        });
        route("POST", M + "token/register", req -> {
            if (!Backend.state().codeMatches(req.param("code"))) {
                return fail(1031, "验证码错误");
            }
            if (Backend.state().user(req.param("username")) != null || Backend.state().user(req.param("phone")) != null) {
                return fail(1008, "该手机号已注册");
            }
            Backend.state().addUser(req.param("username"), req.param("phone"), req.param("name"), req.param("password"));
            return ok(null);
        });
        route("POST", M + "mine/forgetPasswordForEasemob", req -> {
            if (!Backend.state().codeMatches(req.param("code"))) {
                return fail(1031, "验证码错误");
            }
            JsonObject user = Backend.state().user(req.param("phone"));
            if (user == null) {
                return fail(1002, "该手机号未注册");
            }
            set(user, "password", req.param("password"));
            return ok(null);
        });
        route("POST", M + "mine/resetPasswordForEasemob", loggedIn(req -> {
            JsonObject user = req.user();
            if (!Backend.state().passwordMatches(user, req.param("oldPassword"))) {
                return fail(1001, "原密码错误");
            }
            String password = req.param("newPassword");
            if (password == null || !password.equals(req.param("againPassword"))) {
                return fail(1003, "两次输入的密码不一致");
            }
            set(user, "password", password);
            return ok(null);
        }));
        route("GET", M + "token/logout", req -> {
            Backend.state().logout(req.cookie(Backend.COOKIE));
            return ok("");
        });

        route("GET", M + "mine/getStudentInfo", loggedIn(req -> {
            JsonObject account = new JsonObject();
            account.addProperty("account", text(req.user(), "username"));
            return ok(account);
        }));
        route("GET", M + "mine/getMine", loggedIn(req -> {
            JsonObject mine = new JsonObject();
            mine.addProperty("name", text(req.user(), "name"));
            mine.addProperty("pic", text(req.user(), "profilePath"));
            mine.addProperty("unreadCount", 0);
            return ok(mine);
        }));
        // GET: AppApi.getExamInfo (UserExamInfo); POST: Api.getInfo (UserMajorInfo). One object serves both.
        route("*", M + "mine/getUserAdditionByUser", loggedIn(req -> {
            JsonObject info = new JsonObject();
            for (String name : new String[]{"name", "profilePath", "gender", "majorId", "schoolName", "examDate",
                    "userAdditionId", "giveBalance", "schoolAddress", "qqNumber"}) {
                info.add(name, req.user().get(name));
            }
            return ok(info);
        }));
        route("GET", M + "mine/saveOrUpdateUserAdditionByUser", loggedIn(req -> {
            JsonObject user = req.user();
            for (String name : new String[]{"name", "profilePath", "gender", "majorId", "schoolName", "examDate",
                    "qqNumber"}) {
                set(user, name, req.param(name));
            }
            set(user, "schoolAddress", req.param("address"));
            if (!user.has("userAdditionId")) {
                user.addProperty("userAdditionId", user.get("id").getAsInt());
            }
            return ok(null);
        }));
        route("POST", M + "mine/saveOrUpdateMajorIdAndAddressByUser", loggedIn(req -> {
            set(req.user(), "majorId", req.param("majorId"));
            set(req.user(), "schoolAddress", req.param("address"));
            return ok(null);
        }));
        route("GET", M + "mine/changeBindMajor", loggedIn(req -> {
            set(req.user(), "majorId", req.param("majorIds"));
            return ok(null);
        }));
    }

    /** LoginData with the session cookie; isUp 1 asks the app to complete the exam information. */
    private static MockResponse login(JsonObject user) {
        String token = Backend.state().login(user);
        JsonObject info = new JsonObject();
        for (String name : new String[]{"id", "username", "name", "profilePath", "majorId"}) {
            info.add(name, user.get(name));
        }
        JsonObject data = new JsonObject();
        data.add("user", info);
        data.add("imLoginPassword", user.get("imLoginPassword"));
        data.add("giveBalance", user.get("giveBalance"));
        boolean complete = true;
        for (String name : new String[]{"majorId", "schoolName", "schoolAddress", "examDate"}) {
            complete &= text(user, name) != null && !text(user, name).isEmpty();
        }
        data.addProperty("isUp", complete ? 0 : 1);
        return ok(data).addHeader("Set-Cookie", Backend.COOKIE + "=" + token + "; Path=/; HttpOnly");
    }

    /** Sets a field the request sent; a parameter the request left out keeps the stored value. */
    private static void set(JsonObject user, String name, String value) {
        if (value != null) {
            synchronized (Backend.state()) {
                user.addProperty(name, value);
            }
        }
    }
}
