/*
 * create builds the bar's views in code and lays them out with addViews. It then passes them,
 * wrapped in a SpringToolbarBinding, to a ToolbarSetup made with the title. ContentViewHelper
 * reuses addViews for its own bar.
 */
package ui.toolbar

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** Builds the spring toolbar (back button and title) that screens put above their content. */
object ViewFactory {
    fun create(activity: Activity, title: String): View {
        val root = FrameLayout(activity)
        val back = ImageView(activity)
        val titleView = TextView(activity)
        addViews(root, back, titleView)
        ToolbarSetup(title, true, false, activity, 0).invoke(SpringToolbarBinding(root, back, titleView))
        return root
    }

    /** Lays out [back] at the start and [title] in the middle of a 48dp-high [root]. */
    internal fun addViews(root: FrameLayout, back: ImageView, title: TextView) {
        // 48dp in pixels: at density 3.0 this is 144 px. The value serves both as the back
        // button's square and as the bar's minimum height.
        val size = (48 * root.resources.displayMetrics.density).toInt()
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        back.scaleType = ImageView.ScaleType.CENTER
        title.textSize = 17f
        root.addView(back, FrameLayout.LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        // The title is centred in the whole bar, not in the space after the back button.
        root.addView(title, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        root.minimumHeight = size
    }
}
