/*
 * Sets up the Aria download library and the shared DownloadManager on top of it. init does nothing
 * once AriaManager already has an instance, so repeated calls don't register the listener again;
 * destroy tears only the manager down.
 */
package com.quavonex.courseware

import android.content.Context
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.AriaManager

internal object AriaInitiator {

    fun init(context: Context) {
        if (AriaManager.getInstance() == null) {
            Aria.init(context)
                .run {
                    // Aria's network check before tasks is switched off.
                    appConfig.isNetCheck = false
                    downloadConfig.apply {
                        // Up to three download tasks run at once, each using one thread.
                        maxTaskNum = 3
                        threadNum = 1
                    }

                }

            // Has to run after Aria.init, because DownloadManager.init calls Aria.download.
            DownloadManager.init()
        }
    }

    fun destroy() {
        DownloadManager.destroy()
    }

}
