/*
 * Holds the root, back button and title views of one toolbar.
 */
package ui.toolbar

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

data class SpringToolbarBinding(
    val root: FrameLayout,
    val back: ImageView,
    val title: TextView
)
