/*
 * Static helpers that open other screens. Most build an ARouter path with extras and navigate;
 * others start WebViewActivity, PaymentActivity or the chat bridge activity with explicit Intents,
 * and two open a WeChat mini program through the WeChat Open SDK. Overloads that take an Activity
 * and a requestCode send the result to that activity's onActivityResult. The
 * ActivityResultLauncher overload sends it to the launcher's callback. The daily-task and consult
 * entries check App login state first and open login instead when the user is logged out.
 */
package com.quavonex.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.quavonex.common.app.App;
import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.common.ui.web.WebViewActivity;
import com.quavonex.common.util.Log;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ActivityJumpUtil {
    /**
     * Goods type codes are not contiguous (1, 3, 4, 6, 7, 9, 10, 73), so treat them as fixed
     * codes, never as a range or an index.
     */
    public static final int GOODS_TYPE_COURSE = 1;
    public static final int GOODS_TYPE_SECTION = 3;
    public static final int GOODS_TYPE_TASK = 4;
    public static final int GOODS_TYPE_PROFILE = 6;
    public static final int GOODS_TYPE_COURSE_SET = 7;
    public static final int GOODS_TYPE_LIVE_SECTION = 9;
    public static final int GOODS_TYPE_CART = 10;
    public static final int GOODS_TYPE_EXAM = 73;
    public static final int BUY_TYPE_CONSULT = 2;

    /**
     * With SOURCE retention the compiler discards this annotation, so it has no effect in bytecode
     * or at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GoodsType {
    }

    // 跳转到微信小程序
    public static void jumpToWXMiniProgram(Context context, String username) {
        String wxAppId = "WECHAT_APP_ID_PLACEHOLDER";
        // A new API handle is created on every call; the request names the target mini program by
        // the username argument.
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username;
        // An empty path opens the mini program's default start page.
        req.path = "";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    // 公众号
    public static void jumpToWechatSubscribe(Context context) {
        String wxAppId = "WECHAT_APP_ID_PLACEHOLDER";
        IWXAPI api = WXAPIFactory.createWXAPI(context, wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Unlike jumpToWXMiniProgram, the target mini program and page are fixed here, so callers
        // pass only a context.
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER";
        req.path = "/pages/transfer/webView";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public static void jumpToQuestion(Activity context, String title, int taskId,
                                      int requestCode, boolean isReview) {
        // isReview only picks the route. Both branches send the same extras: question_source_type
        // is fixed at 4 and taskId travels as catalog_id. The result returns to context with
        // requestCode.
        if (isReview) {
            ARouter.getInstance().build("/questionBank/review")
                    .withString("title", title)
                    .withInt("question_source_type", 4)
                    .withInt("catalog_id", taskId)
                    .navigation(context, requestCode);
        } else {
            ARouter.getInstance().build("/questionBank/doPractice")
                    .withString("title", title)
                    .withInt("question_source_type", 4)
                    .withInt("catalog_id", taskId)
                    .navigation(context, requestCode);
        }
    }

    public static void jumpToLogin(Activity activity, int requestCode) {
        ARouter.getInstance().build("/app/login").navigation(activity, requestCode);
    }

    /**
     * Without an activity, ARouter navigates from the application context, so no result comes back
     * to any caller.
     */
    public static void jumpToLogin() {
        ARouter.getInstance().build("/app/login").navigation();
    }

    public static void jumpToMain() {
        ARouter.getInstance().build("/app/main").navigation();
    }

    public static void jumpToCourseDetail(int courseId, int nodeId) {
        ARouter.getInstance().build("/course/detail")
                .withInt("course_id", courseId)
                .withInt("node_id", nodeId)
                .navigation();
    }

    public static void jumpToCoursePack(int id, String title) {
        ARouter.getInstance().build("/course/coursePack")
                .withInt("id", id)
                .withString("title", title)
                .navigation();
    }

    public static void jumpWeb(Context context, String url) {
        WebViewActivity.start(context, url);
    }

    /**
     * Builds the Intent directly instead of calling WebViewActivity.start so the page can be
     * started for a result; the url goes in the "url" extra.
     */
    public static void jumpWeb(Activity context, String url, int requestCode) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivityForResult(intent, requestCode);
    }

    public static void jumpToPayment(Activity currentActivity, String orderNo, int requestCode) {
        Intent intent = new Intent(currentActivity, PaymentActivity.class);
        intent.putExtra("order_no", orderNo);
        currentActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * The launcher must be registered with registerForActivityResult before it can launch. Only
     * this overload adds from_my_order.
     */
    public static void jumpToPayment(Context activity, ActivityResultLauncher<Intent> launcher, String orderNo, boolean fromMyOrder) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("from_my_order", fromMyOrder);
        launcher.launch(intent);
    }

    /**
     * 结算
     */
    public static void jumpToSettlement(Activity activity, int id, int goodsType,
                                        int usePointsTag, int requestCode) {
        Log.d("ccc", "ActivityJumpUtil.jumpToSettlement: usePointTag = " + usePointsTag);
        // A usePointsTag of exactly 1 selects the points route, which gets id and buy_type. Any
        // other value, including 0, goes to course settlement, which gets the id as course_id and
        // also forwards the tag. For example, a tag of 2 opens /purchase/courseSettlement with
        // use_points_tag 2.
        if (usePointsTag == 1) {
            ARouter.getInstance()
                    .build("/purchase/settlementByPoint")
                    .withInt("id", id)
                    .withInt("buy_type", goodsType)
                    .navigation(activity, requestCode);
        } else {
            ARouter.getInstance()
                    .build("/purchase/courseSettlement")
                    .withInt("course_id", id)
                    .withInt("buy_type", goodsType)
                    .withInt("use_points_tag", usePointsTag)
                    .navigation(activity, requestCode);
        }
    }

    public static void jumpToDailyTask() {
        // A logged-out user lands on login, and the task page is not opened afterwards by this
        // method.
        if (!App.getInstance().isLogin()) {
            jumpToLogin();
            return;
        }
        ARouter.getInstance().build("/account/task").navigation();
    }

    /**
     * Opens customer service (the chat module's CustomBridgeActivity, named by class so common does
     * not depend on chat); a logged-out user is sent to login instead.
     */
    public static void jumpToConsult() {
        if (!App.getInstance().isLogin()) {
            jumpToLogin();
            return;
        }
        Intent intent = new Intent();
        // Because the class is named by string, a missing class surfaces only when startActivity
        // throws ActivityNotFoundException.
        intent.setClassName(App.getInstance(), "com.quavonex.chat.ui.custom.CustomBridgeActivity");
        // NEW_TASK is required here because the activity is started from the application context,
        // not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    public static void jumpToStore() {
        ARouter.getInstance().build("/store/store").navigation();
    }
}
