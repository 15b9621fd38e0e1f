/*
 * Wraps the shared RxBus so features talk through string tags instead of direct references.
 * Posting sends an object under a tag, and subscribers registered for that tag receive it.
 * Subscriptions are keyed by an owner object, which is later passed to unregister. The constants
 * are the tag strings in use, and matching goes by their value, not by the constant's name.
 */
package com.quavonex.common.util;

import com.blankj.rxbus.RxBus;

public class EventUtils {

    public static final String EVENT_UPDATE_ACTIVITY_LIST = "event_update_activity_list";
    public static final String EVENT_WECHAT_PAY_SUCCESS = "event_wechat_pay_success";
    public static final String EVENT_UPDATE_HOME = "event_update_home";
    public static final String EVENT_UPDATE_CONSULT = "event_update_consult";
    public static final String EVENT_UPDATE_MINE_DATA = "event_update_mine_data";

    public static final String EVENT_SELECT_LIVE_PAGE = "event_select_live_page";
    public static final String EVENT_SELECTED_PROJECT_CHANGED = "EVENT_SELECTED_PROJECT_CHANGED";
    public static final String EVENT_SELECT_QUESTION_BANK_PAGE = "EVENT_SELECT_QUESTION_BANK_PAGE";

    public static final String EVENT_UPDATE_COMMUNITY_LIST = "event_update_community_list";
    public static final String EVENT_UPDATE_POST_DETAIL = "event_update_post_detail";

    public static final String EVENT_SELECT_HOME_TAB = "event_select_home_tab";
    /**
     * Its value is not its name: it equals the name of EVENT_UPDATE_MY_VOD_COURSE in upper case,
     * which differs from that constant's lower-case value, so the two are separate tags.
     */
    public static final String EVENT_SELECTED_SECTION_ID = "EVENT_UPDATE_MY_VOD_COURSE";
    public static final String EVENT_BUY_COURSE_SECTION_EVENT = "event_buy_course_section_event";
    public static final String EVENT_UPDATE_ORDER_LIST = "EVENT_UPDATE_ORDER_LIST";
    public static final String EVENT_UPDATE_MY_VOD_COURSE = "event_update_my_vod_course";
    public static final String EVENT_REQUEST_STORAGE_PERMISSIONS_EVENT = "event_request_storage_permissions_event";
    /**
     * Holds the same string as EVENT_UPDATE_MINE_DATA, so posting either one reaches the
     * subscribers of both.
     */
    public static final String EVENT_UPDATE_MESSAGE_CENTER_EVENT = "event_update_mine_data";

    public static final String EVENT_QUESTION_OPTION_CLICKED = "event_question_option_clicked";
    public static final String EVENT_CHILD_QUESTION_INDEX_CHANGED = "event_child_question_index_changed";
    public static final String EVENT_SHOPPING_CART_COURSE_SELECTED_CHANGED = "event_shopping_cart_course_selected_changed";
    public static final String EVENT_INITIATE_GROUP_BUY = "event_initiate_group_buy";
    public static final String EVENT_INIT_GROUP_BUY_SUCCESS = "event_init_group_buy_success";
    public static final String EVENT_JOIN_GROUP_BUY_SUCCESS = "event_join_group_buy_success";

    public static final String EVENT_PROJECT_ITEM_CLICKED = "event_project_item_clicked";
    public static final String EVENT_LOGOUT_SUCCESS = "event_logout_success";
    public static final String EVENT_LOGIN_SUCCESS = "event_login_success";
    public static final String EVENT_FINISH_LOGIN_ACTIVITY = "event_finish_login_activity";
    public static final String EVENT_COUNT_DOWN_END = "event_count_down_end";
    public static final String EVENT_POST_COURSE_INTRODUCTION = "event_post_course_introduction";

    public static final String EVENT_COURSE_TASK_PLAY_COMPLETE = "event_course_task_play_complete";
    public static final String EVENT_VOD_VIDEO_PLAY_COMPLETE = "event_vod_video_play_complete";
    public static final String EVENT_POST_VOD_INTRODUCTION = "event_post_vod_introduction";
    public static final String EVENT_POST_LIVE_INTRODUCTION = "event_post_live_introduction";

    public static final String EVENT_UPDATE_MY_PROJECT = "event_update_my_project";
    public static final String EVENT_SELECTED_PROJECT_NOT_CHANGE = "event_selected_project_not_change";
    public static final String EVENT_REFRESH_PROJECT_CATEGORY = "event_refresh_project_category";
    public static final String EVENT_FILTER_COURSE = "event_filter_course";

    public static final String EVENT_GROUP_BUY_PAY_SUCCESS = "EVENT_GROUP_BUY_PAY_SUCCESS";

    public static final String EVENT_GET_COUPON = "event_get_coupon";
    public static final String EVENT_NEW_COUPON_GOTTEN = "event_new_coupon_gotten";

    /**
     * Posts a bare new Object under the tag, so subscribers learn only that the event happened;
     * the two-argument form carries data.
     */
    public static void postEvent(String event) {
        postEvent(new Object(), event);
    }

    public static void postEvent(Object event, String tag) {
        RxBus.getDefault().post(event, tag);
    }

    /**
     * The subscriber object is the owner key, and calling unregister with that same object drops
     * its subscriptions.
     */
    public static <T> void subscribe(final Object subscriber, final String tag, final Callback<T> callback) {
        RxBus.getDefault().subscribe(subscriber, tag, callback);
    }

    /**
     * Call when the owner goes away, for example in onDestroy, so the bus no longer holds its
     * callbacks.
     */
    public static void unregister(final Object subscriber) {
        RxBus.getDefault().unregister(subscriber);
    }

    /**
     * Lets callers write a callback without importing RxBus; subscribe accepts it because it is an
     * RxBus.Callback.
     */
    public abstract static class Callback<T> extends RxBus.Callback<T> {
    }
}
