/*
 * Supplies no-op lifecycle and room hooks that subclasses override only as needed.
 */
package com.quavonex.tic.ui

import android.content.Context

open class BaseRoomManager {

    open fun back(context: Context) {}

    open fun onPause() {}

    open fun onResume() {}

    open fun onDestroy() {}

    open fun onKickedFromGroup() {}
}
