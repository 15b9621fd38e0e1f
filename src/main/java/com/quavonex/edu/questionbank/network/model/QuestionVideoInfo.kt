/*
 * Carries what playing one question's video needs: its id, a playback token, optional display
 * fields and access credentials, all Java-serializable together.
 */
package com.quavonex.edu.questionbank.network.model

import java.io.Serializable

data class QuestionVideoInfo (
    var vid: String,
    var token: String,
    var duration: String?,
    var coverURL: String?,
    var viewId: String?,
    val accessKeyId: String,
    val securityToken: String,
    val accessKeySecret: String
): Serializable
