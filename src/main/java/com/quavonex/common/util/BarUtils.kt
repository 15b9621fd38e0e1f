/*
 * Wraps ImmersionBar setups for the status and navigation bars of activities and fragments. Each
 * method builds one configuration and applies it with init, mostly differing in transparency, font
 * color and whether content fits system windows.
 */
package com.quavonex.common.util

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.quavonex.common.R

object BarUtils {

    /**
     * Content stays below the status bar because fitsSystemWindows is true, unlike the immersion
     * variants.
     */
    fun setStatusBarColor(activity: Activity, statusBarColor: Int) {
        ImmersionBar.with(activity)
            .fitsSystemWindows(true)
            .statusBarColor(statusBarColor)
            .navigationBarColor(R.color.white)
            .init()
    }

    fun transparentBar(activity: Activity, statusBar: Int, isDarkFont: Boolean) {
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarView(statusBar)
            .transparentNavigationBar()
            .statusBarDarkFont(isDarkFont)
            .init()
    }

    /**
     * Content draws under the transparent status bar; the passed statusBar view is sized to fill
     * that space.
     */
    fun immersionBar(activity: Activity, statusBar: View, isDarkFont: Boolean, navigationBarColor: String = "#ffffff") =
        ImmersionBar.with(activity)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarView(statusBar)
            .statusBarDarkFont(isDarkFont)
            .navigationBarColor(navigationBarColor)
            .init()

    fun immersionBar(fragment: Fragment, statusBar: View, isDarkFont: Boolean) {
        ImmersionBar.with(fragment)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarView(statusBar)
            .statusBarDarkFont(isDarkFont)
            .navigationBarColor(R.color.white)
            .init()
    }

    /**
     * Gives statusBar the activity's measured status bar height without changing bar colors.
     */
    fun setStatusBarView(activity: Activity, statusBar: View) {
        ImmersionBar.setStatusBarView(
            activity,
            ImmersionBar.getStatusBarHeight(activity),
            statusBar
        )
    }
}
