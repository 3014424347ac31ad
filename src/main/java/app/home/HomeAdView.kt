/*
 * Treats a frame container as a home ad slot; render empties the slot and hides it.
 */
package app.home

import android.view.View
import android.widget.FrameLayout
import valronex.AdSdkDetector

/** A home ad slot in [container] for the remote function key [functionKey]. */
class HomeAdView(private val container: FrameLayout, val functionKey: String) {
    val view: View get() = container

    /** Asks the ad SDK for the slot's ad; with none ready the slot stays empty and hidden. */
    fun render() {
        AdSdkDetector.getInstance()
        // Removing the children first means no earlier view stays in the slot.
        container.removeAllViews()
        // GONE, not INVISIBLE, so the empty slot takes no space in the layout.
        container.visibility = View.GONE
    }
}
