/*
 * Gathers the app's screen jumps behind static methods. Some methods only forward to
 * com.quavonex.common.ui.ActivityJumpUtil, a class with the same simple name, which is why it is
 * written fully qualified. Others navigate through ARouter paths with typed extras, or build
 * explicit Intents for this module's activities. Several jumps come in two forms: one without a
 * Context forwards to common, and one with a Context navigates through ARouter from that context.
 * Plain Intent jumps go through the private start helper, so a non-Activity Context still opens a
 * screen.
 */
package com.zallafen.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zallafen.android.ui.course.all.AllCourseActivity;
import com.zallafen.android.ui.course.all.MyCourseActivity;
import com.zallafen.android.ui.course.detail.PVCourseDetailActivity;
import com.zallafen.android.ui.course.detail.pack.CoursePackageActivity;
import com.zallafen.android.ui.home.activity.ActivityListActivity;
import com.zallafen.android.ui.home.news.NewsDetailActivity;
import com.zallafen.android.ui.home.news.NewsListActivity;
import com.zallafen.android.ui.home.teacher.TeacherDetailActivity;
import com.zallafen.android.ui.home.teacher.TeacherListActivity;

/**
 * The app's jumps: course screens by their routes or classes, the rest through common's
 * ActivityJumpUtil. Other modules' screens are named by route or class name, so this class needs
 * none of those modules.
 */
public class ActivityJumpUtil {

    public static void jumpToMain() {
        // Forwards with no arguments, so whatever context the common class uses decides where the
        // screen starts.
        com.quavonex.common.ui.ActivityJumpUtil.jumpToMain();
    }

    public static void jumpToLogin() {
        com.quavonex.common.ui.ActivityJumpUtil.jumpToLogin();
    }

    public static void jumpToLogin(Context context) {
        // Uses the path /app/login through ARouter with the caller's context, not the common
        // class's no-argument login jump.
        ARouter.getInstance().build("/app/login").navigation(context);
    }

    public static void jumpToCourseDetail(int courseId, int nodeId) {
        com.quavonex.common.ui.ActivityJumpUtil.jumpToCourseDetail(courseId, nodeId);
    }

    public static void jumpToCourseDetail(Context context, int courseId) {
        // Passes only course_id; unlike the no-context overload, no node id is sent.
        ARouter.getInstance().build("/course/detail")
                .withInt("course_id", courseId)
                .navigation(context);
    }

    /**
     * The launcher's callback gets the detail screen's result (e.g. a changed collect state).
     */
    public static void jumpToCourseDetailForResult(Context context, ActivityResultLauncher<Intent> launcher, int courseId) {
        // An explicit Intent is needed here because ActivityResultLauncher.launch takes an Intent,
        // not an ARouter path. The extra key course_id matches the one the route overload sends.
        Intent intent = new Intent(context, PVCourseDetailActivity.class);
        intent.putExtra("course_id", courseId);
        launcher.launch(intent);
    }

    public static void jumpToCoursePack(int id, String title) {
        com.quavonex.common.ui.ActivityJumpUtil.jumpToCoursePack(id, title);
    }

    public static void jumpToCoursePack(Context context, int id, String title) {
        // Sends the id and title as ARouter extras under the keys id and title.
        ARouter.getInstance().build("/course/coursePack")
                .withInt("id", id)
                .withString("title", title)
                .navigation(context);
    }

    public static void jumpToCoursePackForResult(Context context, ActivityResultLauncher<Intent> launcher, int id, String title) {
        // Same id and title keys as the route overload, sent through the launcher so the result
        // returns to its registered callback.
        Intent intent = new Intent(context, CoursePackageActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        launcher.launch(intent);
    }

    public static void jumpToCourseList(Context context, String title, String ids) {
        // Hands off to AllCourseActivity.start, which decides how the title and ids string are
        // passed on.
        AllCourseActivity.start(context, title, ids);
    }

    public static void jumpToMyCourse(Context context) {
        // Goes through start, which adds FLAG_ACTIVITY_NEW_TASK when the context is not an
        // Activity.
        start(context, new Intent(context, MyCourseActivity.class));
    }

    public static void jumpToNewsList(Context context) {
        start(context, new Intent(context, NewsListActivity.class));
    }

    public static void jumpToNewsDetail(Context context, int id) {
        // The news id travels under the key id; putExtra returns the same Intent, so the chain
        // passes one object to start.
        start(context, new Intent(context, NewsDetailActivity.class).putExtra("id", id));
    }

    public static void jumpToTeacherList(Context context) {
        start(context, new Intent(context, TeacherListActivity.class));
    }

    public static void jumpToTeacherDetail(Context context, int id) {
        // Same pattern as the news detail: the teacher id is sent under the key id.
        start(context, new Intent(context, TeacherDetailActivity.class).putExtra("id", id));
    }

    public static void jumpToActivityList(Context context) {
        start(context, new Intent(context, ActivityListActivity.class));
    }

    /**
     * A course (or course set) bought on its own: the purchase module's settlement screen.
     */
    public static void jumpToCourseSettlement(Activity activity, int id, int goodsType, int usePointsTag, int requestCode) {
        // navigation with an Activity and a request code starts the screen for a result, so the
        // answer comes back to that Activity under requestCode. goodsType and usePointsTag are
        // sent as buy_type and use_points_tag.
        ARouter.getInstance().build("/purchase/courseSettlement")
                .withInt("course_id", id)
                .withInt("buy_type", goodsType)
                .withInt("use_points_tag", usePointsTag)
                .navigation(activity, requestCode);
    }

    public static void jumpToSettlement(Activity activity, int id, int goodsType, int usePointsTag, int requestCode) {
        // Forwards all five values unchanged; the common class picks its own route and extra keys.
        com.quavonex.common.ui.ActivityJumpUtil.jumpToSettlement(activity, id, goodsType, usePointsTag, requestCode);
    }

    /**
     * The live classroom (classroom module), with the extras its screen reads.
     */
    public static void jumpToClassroom(Context context, int courseId, String title, String cover, String teacherName,
                                       String nickname, int watchCount, String userId, String classId) {
        Intent intent = new Intent();
        // Names the target activity by its string class name, so this module needs no compile-time
        // reference to the classroom module. If that class is not installed, startActivity throws
        // ActivityNotFoundException.
        intent.setClassName(context, "com.quavonex.classroom.ClassroomActivity");
        intent.putExtra("course_id", courseId);
        intent.putExtra("title", title);
        intent.putExtra("cover", cover);
        intent.putExtra("teacher_name", teacherName);
        intent.putExtra("nickname", nickname);
        intent.putExtra("watch_count", watchCount);
        intent.putExtra("class_id", classId);
        intent.putExtra("user_id", userId);
        // Sent through start, so callers may pass an application or service context as well as an
        // Activity.
        start(context, intent);
    }

    public static void jumpToConsult() {
        com.quavonex.common.ui.ActivityJumpUtil.jumpToConsult();
    }

    public static void jumpToDailyTask() {
        com.quavonex.common.ui.ActivityJumpUtil.jumpToDailyTask();
    }

    public static void jumpToStore() {
        com.quavonex.common.ui.ActivityJumpUtil.jumpToStore();
    }

    public static void jumpToWXMiniProgram(Context context, String username) {
        // username is handed unchanged to the common class, which opens the mini program.
        com.quavonex.common.ui.ActivityJumpUtil.jumpToWXMiniProgram(context, username);
    }

    public static void jumpWeb(Context context, String url) {
        com.quavonex.common.ui.ActivityJumpUtil.jumpWeb(context, url);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on
        // Android. Without it, startActivity from an application context fails on most platform
        // versions. An Activity context keeps the new screen in the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
