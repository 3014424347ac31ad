/*
 * Thin wrapper over Glide.
 */
package com.bumptech.glide

import android.widget.ImageView

/** The app's image loading helper. */
object ImageLoader {
    /** Loads [model] (a path, uri, drawable …) into [view]. */
    @JvmStatic
    fun load(view: ImageView, model: Any?) {
        // with(view) ties the request to the view's lifecycle, and into cancels any earlier
        // request on the same view.
        Glide.with(view).load(model).into(view)
    }
}
