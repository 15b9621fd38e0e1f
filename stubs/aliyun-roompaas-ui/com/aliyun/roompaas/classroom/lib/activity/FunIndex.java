// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): marks an index into the classroom functions (0 mic, 1 camera, 2 switch camera, 3 preview mirror, 4 stream mirror).
package com.aliyun.roompaas.classroom.lib.activity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface FunIndex {
}
