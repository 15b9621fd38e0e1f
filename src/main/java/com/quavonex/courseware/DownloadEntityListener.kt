/*
 * Callback that gets the Aria entity on each task event.
 */
package com.quavonex.courseware

import com.arialyy.aria.core.common.AbsEntity

internal interface DownloadEntityListener {

    fun onUpdate(entity: AbsEntity)
}
