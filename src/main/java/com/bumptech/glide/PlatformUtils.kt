/*
 * Helpers for fragment managers, Base64 and theme attributes.
 */
package com.bumptech.glide

import android.content.Context
import android.util.Base64
import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object PlatformUtils {
    /** The fragment manager of [activity]. */
    @JvmStatic
    fun fragmentManagerOf(activity: FragmentActivity): FragmentManager = activity.supportFragmentManager

    /** Encodes the Client-Info bytes for the header (Base64, no wrap). */
    @JvmStatic
    fun base64NoWrap(bytes: ByteArray): ByteArray = Base64.encode(bytes, Base64.NO_WRAP)

    /** The data the theme of [context] gives the attribute [attr], or [default]. */
    @JvmStatic
    fun themeAttrData(context: Context, attr: Int, default: Int): Int {
        val value = TypedValue()
        // Unlike ThemeUtils.getBoolean, any resolved type is accepted and its raw data returned,
        // following references; only an unresolved attribute gives the default.
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else default
    }
}
