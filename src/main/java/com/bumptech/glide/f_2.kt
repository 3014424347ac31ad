package com.bumptech.glide

import android.content.Context
import android.util.Base64
import android.util.TypedValue
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

object f_2 {
    /** The fragment manager of [activity]. */
    @JvmStatic
    fun n(activity: FragmentActivity): FragmentManager = activity.supportFragmentManager

    /** Encodes the Client-Info bytes for the header (Base64, no wrap). */
    @JvmStatic
    fun i(bytes: ByteArray): ByteArray = Base64.encode(bytes, Base64.NO_WRAP)

    /** The colour the theme of [context] gives the attribute [attr], or [default]. */
    @JvmStatic
    fun m(context: Context, attr: Int, default: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else default
    }
}
