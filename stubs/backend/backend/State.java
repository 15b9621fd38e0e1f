// Stand-in for the app's servers: what the app posts and later reads back (users, sessions, sent codes, files).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory state of the stand-in. Users are the JSON objects of data/account.json (field names as the app's
 * models read them); "password" holds the hash the app sends (MD5Util.shaEncrypt: lowercase SHA-1 hex).
 */
public class State {

    /** Files served under the OSS prefix, by path below it (e.g. "avatar/1.png"). */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    /** Request lines as they arrived (method, path with query, version): what a server or proxy logs of each URL. */
    private final List<String> requestLines = new ArrayList<>();
    private final String verifyCode;
    private boolean codeSent;
    private int nextId;

    State() {
        JsonObject account = Backend.load("account.json").getAsJsonObject();
        verifyCode = account.get("verifyCode").getAsString();
        for (JsonElement element : account.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            user.addProperty("password", hash(user.get("password").getAsString()));
            users.add(user);
            nextId = Math.max(nextId, user.get("id").getAsInt() + 1);
        }
    }

    /** The hash the app sends for a typed password (as MD5Util.shaEncrypt). */
    public static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(password.getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user whose username or phone is the given one, or null. */
    public synchronized JsonObject user(String usernameOrPhone) {
        if (usernameOrPhone == null) {
            return null;
        }
        for (JsonObject user : users) {
            if (usernameOrPhone.equals(text(user, "username")) || usernameOrPhone.equals(text(user, "phone"))) {
                return user;
            }
        }
        return null;
    }

    public synchronized JsonObject addUser(String username, String phone, String name, String passwordHash) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId++);
        user.addProperty("username", username);
        user.addProperty("phone", phone);
        user.addProperty("password", passwordHash);
        user.addProperty("name", name);
        user.addProperty("imLoginPassword", UUID.randomUUID().toString().replace("-", ""));
        user.addProperty("giveBalance", "0");
        users.add(user);
        return user;
    }

    public synchronized boolean passwordMatches(JsonObject user, String passwordHash) {
        return passwordHash != null && passwordHash.equalsIgnoreCase(text(user, "password"));
    }

    /** Opens a session for the user and returns its token (the value of the session cookie). */
    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    public synchronized JsonObject session(String token) {
        return token == null ? null : sessions.get(token);
    }

    public synchronized void logout(String token) {
        sessions.remove(token);
    }

    /** The SMS code the stand-in "sends" (the app sends the phone RSA-encrypted, so codes are not tied to a phone). */
    public synchronized String sendCode() {
        codeSent = true;
        return verifyCode;
    }

    /** True when a code was requested and the given one is it. */
    public synchronized boolean codeMatches(String code) {
        return codeSent && verifyCode.equals(code);
    }

    synchronized void arrived(String requestLine) {
        requestLines.add(requestLine);
    }

    /** The request lines that hold the given text. */
    public synchronized List<String> requestLines(String text) {
        List<String> lines = new ArrayList<>();
        for (String line : requestLines) {
            if (line.contains(text)) {
                lines.add(line);
            }
        }
        return lines;
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
