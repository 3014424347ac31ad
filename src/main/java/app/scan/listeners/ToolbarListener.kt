/*
 * Title-bar listener whose left (back) click finishes the given activity. onLeftClick never reads
 * kind, so every screen closes the same way.
 */
package app.scan.listeners

import android.app.Activity
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * The title bar's back button of the scan, result and player screens: it closes [activity]. The kind
 * names the screen (0 optimize, 1 results, 2 lightning scan, 3 app check, 4 update, 5 detail, 6 video).
 */
class ToolbarListener(private val activity: Activity, private val kind: Int) : OnTitleBarListener {
    override fun onLeftClick(titleBar: TitleBar) {
        activity.finish()
    }
}
