/*
 * Base for pages that host an Aliyun and a Polyv player fragment in separate containers.
 * Subclasses install each fragment with its init method. The activity then watches the shared play
 * type and shows the Polyv container only for type 1, hiding the other one. Key presses go to the
 * Aliyun fragment first, then to the Polyv one, and a false answer from either ends handling. The
 * player layout is 16:9 of the screen width in portrait and full height in landscape.
 */
package com.quavonex.common.ui.player.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.BaseActivity
import com.quavonex.common.ui.player.PlayerActivityViewModel
import com.quavonex.player.IPlayerFragment

/**
 * 带播放器的页面：放入阿里/保利威两个播放器，按播放类型显示其一，把按键交给播放器，
 * 竖屏时播放器16:9，横屏时全屏。
 */
abstract class BaseVideoPlayerActivity : BaseActivity() {

    private var playerFragment: IPlayerFragment? = null
    private var polyvPlayerFragment: IPlayerFragment? = null
    private var playerContainerId = 0
    private var polyvContainerId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A play type posted before the Polyv fragment is installed is ignored by showPlayer,
        // since its container id is still 0.
        ViewModelProvider(this)[PlayerActivityViewModel::class.java].playType.observe(this) { type ->
            showPlayer(type == 1)
        }
    }

    protected fun initPlayerFragment(fragment: IPlayerFragment, containerId: Int) {
        playerFragment = fragment
        playerContainerId = containerId
        // commitAllowingStateLoss lets the swap run even after state has been saved, at the cost
        // of losing it if the activity is later restored.
        supportFragmentManager.beginTransaction().replace(containerId, fragment as Fragment).commitAllowingStateLoss()
    }

    protected fun initPolyvPlayerFragment(fragment: IPlayerFragment, containerId: Int) {
        polyvPlayerFragment = fragment
        polyvContainerId = containerId
        supportFragmentManager.beginTransaction().replace(containerId, fragment as Fragment).commitAllowingStateLoss()
        // Starts with the Aliyun container visible and the Polyv one hidden until type 1 arrives.
        showPlayer(false)
    }

    private fun showPlayer(polyv: Boolean) {
        // Without a Polyv container there is nothing to switch, so the Aliyun container keeps its
        // visibility.
        if (polyvContainerId == 0) return
        findViewById<View>(polyvContainerId)?.visibility = if (polyv) View.VISIBLE else View.GONE
        findViewById<View>(playerContainerId)?.visibility = if (polyv) View.GONE else View.VISIBLE
    }


    protected fun disableScreenShot() {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    protected fun updatePlayerViewMode(playerLayout: View) {
        val params = playerLayout.layoutParams ?: return
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            // e.g. a screen 1080 pixels wide gives 1080 * 9 / 16 = 607 pixels.
            params.height = resources.displayMetrics.widthPixels * 9 / 16
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        playerLayout.layoutParams = params
    }

    protected fun View.throttleFirstClick(click: () -> Unit) = throttleFirstClick(this, OnClick { click() })

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Fragments return false to claim a key; returning true then stops the default handling,
        // such as finishing on back.
        if (playerFragment?.onKeyDown(keyCode, event) == false) return true
        if (polyvPlayerFragment?.onKeyDown(keyCode, event) == false) return true
        return super.onKeyDown(keyCode, event)
    }
}
