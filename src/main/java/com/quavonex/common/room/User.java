package com.quavonex.common.room;

/**
 * A chat member's profile as last seen in a message.
 */
public class User {

    public String userId;

    public String nickname;

    public String avatarUrl;

    /**
     * UserManager compares this value to keep only the newest profile of each user.
     */
    public long timestamp;
}
