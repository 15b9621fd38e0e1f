package com.quavonex.common.room;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the newest profile of each chat member, keyed by user id.
 */
public class UserManager {

    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final UserManager INSTANCE = new UserManager();

    private final Map<String, User> users = new HashMap<>();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * An older profile than the one kept is ignored.
     */
    public synchronized void updateUser(User user) {
        User old = users.get(user.userId);
        // An equal timestamp also replaces the kept profile, so the later of two same-time updates
        // wins.
        if (old == null || old.timestamp <= user.timestamp) {
            users.put(user.userId, user);
        }
    }

    /**
     * The kept profile, or one holding only the id when the user is unknown.
     */
    public synchronized User getUser(String userId) {
        User user = users.get(userId);
        if (user == null) {
            // The placeholder is not stored; each lookup builds a new one until updateUser runs
            // for that id.
            user = new User();
            user.userId = userId;
        }
        return user;
    }
}
