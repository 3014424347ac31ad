package com.bumptech.glide

import android.widget.ImageView

/** The app's image loading helper. */
object c {
    /** Loads [model] (a path, uri, drawable …) into [view]. */
    @JvmStatic
    fun r(view: ImageView, model: Any?) {
        Glide.with(view).load(model).into(view)
    }
}
