/*
 * Declares a getter and setter pair for a user id, marked for SpHelper.
 */
package com.aliyun.roompaas.classroom.lib.sp;

import com.aliyun.roompaas.uibase.helper.SpHelper;

@SpHelper.Sp
public interface UserSp {

    @SpHelper.Getter
    String getUserId();

    @SpHelper.Setter
    void setUserId(String uid);
}
