// Stand-in for ImmersionBar (com.geyifeng.immersionbar), under the obfuscated names the app calls.
// It sets the status and navigation bar colours and the system-UI flags on the activity's window.
package com.gyf.immersionbar

import android.app.Activity
import android.view.View
import android.view.WindowManager

typealias ImmersionBar = g_2

/** Bar parameters: [a] the status bar colour, [b] the navigation bar colour. */
class b_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
}

class g_2(private val activity: Activity) {
    @JvmField val h = b_2()
    private var darkFont = false
    private var behindStatusBar = false
    private var behindNavigationBar = false

    /** Dark status bar icons when [dark]. */
    fun j(dark: Boolean): g_2 = apply { darkFont = dark }

    /** Content is laid out behind the status bar. */
    fun g(): g_2 = apply { behindStatusBar = true }

    /** Content is laid out behind the navigation bar. */
    fun c(): g_2 = apply { behindNavigationBar = true }

    /** Applies the colours and flags to the window. */
    @Suppress("DEPRECATION")
    fun e() {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = h.a
        window.navigationBarColor = h.b
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (behindStatusBar) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (behindNavigationBar) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        if (darkFont) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }

    companion object {
        @JvmStatic
        fun l(activity: Activity): g_2 = g_2(activity)
    }
}
