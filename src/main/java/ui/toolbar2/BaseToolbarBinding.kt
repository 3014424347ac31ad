/*
 * Groups a toolbar's root frame, back icon, title and divider views into one value.
 */
package ui.toolbar2

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

data class BaseToolbarBinding(
    val root: FrameLayout,
    val back: ImageView,
    val title: TextView,
    val divider: View
)
