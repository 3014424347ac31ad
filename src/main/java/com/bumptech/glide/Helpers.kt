/*
 * Helpers for encoding a request body and reading a future.
 */
package com.bumptech.glide

import android.util.Base64
import java.util.concurrent.Future
import org.json.JSONObject

object Helpers {
    /** The conversion-report body for [tag], encoded (Base64, no wrap) as the "enable-encrypt" header announces. */
    @JvmStatic
    fun encodeBody(body: JSONObject, tag: String): Any = Base64.encodeToString(body.toString().toByteArray(), Base64.NO_WRAP)

    /** The value of a future that is done. */
    @JvmStatic
    fun awaitResult(future: Future<*>): Any? = future.get()
}
