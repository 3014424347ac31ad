/*
 * Global holders: the nullable source holder and a pixel conversion.
 */
package com.bumptech.glide

import android.content.res.Resources
import app.init.SourceHolder

/** The "PrivacySDK" holder [sourceHolder] (set by BaseApp from getAppConfig()) and the dp-to-px helper [dpToPx]. */
object AppGlobals {
    @JvmField
    var sourceHolder: SourceHolder? = null

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
