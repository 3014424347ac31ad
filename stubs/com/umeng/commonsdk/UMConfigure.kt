// Stand-in for the UMeng analytics SDK's configuration entry (the jar of com.umeng.umsdk:common 9.5.2
// on Maven Central fails the JVM's bytecode verification). No analytics server here: nothing to configure.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {}

    @JvmStatic
    fun init(context: Context, appKey: String, channel: String, deviceType: Int, pushSecret: String?) {}
}
