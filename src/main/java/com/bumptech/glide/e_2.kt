package com.bumptech.glide

import android.content.res.Resources
import app.init.SourceHolder

/** The "PrivacySDK" holder [a] (set by BaseApp from getAppConfig()) and the dp-to-px helper [p]. */
object e_2 {
    @JvmField
    var a: SourceHolder? = null

    @JvmStatic
    fun p(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
