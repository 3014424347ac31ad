/*
 * Builds the bar's views in code and reuses ViewFactory.addViews for back and title. It adds a
 * divider along the bottom and lets config work on the binding before the root is returned.
 */
package ui.toolbar2

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ui.toolbar.ViewFactory

/** Builds the plain toolbar (back, title, bottom divider) and hands its binding to [config]. */
object ContentViewHelper {
    fun setup(activity: Activity, config: (Any?) -> Unit): View {
        val binding = BaseToolbarBinding(FrameLayout(activity), ImageView(activity), TextView(activity), View(activity))
        ViewFactory.addViews(binding.root, binding.back, binding.title)
        binding.divider.setBackgroundColor(Color.LTGRAY)
        // Height 1 is in pixels, not dp, so the line stays one pixel thin at any density.
        binding.root.addView(binding.divider, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM))
        config(binding)
        return binding.root
    }
}
