/*
 * Event keys for EventUtils. The poster and the subscriber must use the same key, as the base
 * classes do with EVENT_USER_DELETE_POST.
 */
@file:JvmName("ConfigKt")

package com.quavonex.community

const val EVENT_UPDATE_MESSAGE_BADGE = "EVENT_UPDATE_MESSAGE_BADGE"
const val EVENT_UPDATE_HOME_BADGE = "EVENT_UPDATE_HOME_BADGE"
const val EVENT_UPDATE_HOME_POST = "EVENT_UPDATE_HOME_POST"
const val EVENT_RELOAD_HOME_MY_FOLLOW = "EVENT_RELOAD_HOME_MY_FOLLOW"
const val EVENT_USER_DELETE_POST = "EVENT_USER_DELETE_POST"
