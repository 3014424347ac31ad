// Stand-in for the UMeng analytics SDK's configuration entry (com.umeng.umsdk:common is not served
// by Maven Central). There is no analytics server here, so there is nothing to configure.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {}

    @JvmStatic
    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String?) {}
}
