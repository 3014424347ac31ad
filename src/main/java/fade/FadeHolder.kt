/*
 * Carries the view that a fade drives.
 */
package fade

import android.view.View

/** Holds the view whose alpha a fade animation drives (AnimationUpdateListener, config >= 2). */
open class FadeHolder(@JvmField val fadeView: View)

open class FadeTarget(fadeView: View) : FadeHolder(fadeView)
