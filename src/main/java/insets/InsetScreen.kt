/*
 * Lets a screen expose its top view.
 */
package insets

import android.view.View

/** A screen that may put a top view (title bar) above its content. */
interface InsetScreen {
    /**
     * The return type allows null, so callers must handle a screen with no top view.
     */
    fun getTopView(): View?
}
