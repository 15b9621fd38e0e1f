/*
 * Holds a user's profile counts and relation states, with getters that turn each nullable field
 * into a non-null default; followState and blockState also write back to their backing fields.
 */
package com.quavonex.community.network.model

data class CommunityUserInfo(
    private val userName: String? = null,
    private val userProfile: String? = null,
    /** 粉丝数 */
    val fansCount: Int? = null,
    /** 关注状态 */
    private var isAttention: Int? = null,
    /** 黑名单状态 */
    private var isBlack: Int? = null,
    /** 关注数 */
    private val attentionCount: Int? = null,
    /** 消息数 */
    private val messageCount: Int? = null,
    /** 是否是我的粉丝 */
    var isMyFans: Boolean = false
) {
    val name: String get() = userName ?: ""
    val avatar: String get() = userProfile ?: ""
    val followCount: Int get() = attentionCount ?: 0

    var followState: Int
        get() = isAttention ?: 0
        set(value) { isAttention = value }
    var blockState: Int
        get() = isBlack ?: 0
        set(value) { isBlack = value }

    /**
     * True only when messageCount is above zero, so null or 0 shows no badge.
     */
    val showBadge: Boolean get() = (messageCount ?: 0) > 0
}
