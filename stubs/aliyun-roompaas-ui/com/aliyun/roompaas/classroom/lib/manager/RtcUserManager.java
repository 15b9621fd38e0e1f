// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): the users of the class and their call status.
package com.aliyun.roompaas.classroom.lib.manager;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.biz.exposable.RoomChannel;
import com.aliyun.roompaas.classroom.lib.model.RtcUser;
import com.aliyun.roompaas.rtc.exposable.RtcUserStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RtcUserManager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, RtcUser> users = new LinkedHashMap<>();

    public RtcUserManager(RoomChannel roomChannel) {
    }

    public static RtcUser asRtcUser(String userId, String nick, RtcUserStatus status) {
        RtcUser user = new RtcUser();
        user.userId = userId;
        user.nick = nick;
        user.status = status;
        return user;
    }

    /** Answers with the known users, or only those in the call. */
    public void loadUserList(boolean onlyForRtcJoined, Callback<List<RtcUser>> callback) {
        handler.post(() -> {
            List<RtcUser> list = new ArrayList<>();
            for (RtcUser user : users.values()) {
                if (!onlyForRtcJoined || user.status == RtcUserStatus.ACTIVE) {
                    list.add(user);
                }
            }
            callback.onSuccess(list);
        });
    }

    public List<RtcUser> getUserList() {
        return new ArrayList<>(users.values());
    }

    public void addUser(RtcUser user) {
        if (user != null && user.userId != null) {
            users.put(user.userId, user);
        }
    }

    public void updateUser(Collection<RtcUser> list) {
        for (RtcUser user : list) {
            addUser(user);
        }
    }

    public void removeUser(String userId) {
        users.remove(userId);
    }
}
