/*
 * Creates a new AdapterBuilder, runs setup on it as the receiver and returns it.
 */
package com.bumptech.glide

import adapter.AdapterBuilder
import android.content.Context

/** Builds a multi-type list adapter for [context], registering its binders in [setup]. */
object AdapterFactory {
    @JvmStatic
    fun create(context: Context, setup: AdapterBuilder.() -> Unit): AdapterBuilder = AdapterBuilder().apply(setup)
}
