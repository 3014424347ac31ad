// Stand-in for the UMeng analytics SDK's event API (the jar of com.umeng.umsdk:common 9.5.2 on Maven
// Central fails the JVM's bytecode verification). No analytics server here: events are kept in memory, in order.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    enum class PageMode { AUTO, MANUAL }

    @JvmStatic
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()

    @JvmStatic
    fun setPageCollectionMode(mode: PageMode) {}

    @JvmStatic
    fun onEvent(context: Context, name: String) {
        events += name to emptyMap()
    }

    @JvmStatic
    fun onEventObject(context: Context, name: String, params: Map<String, Any?>) {
        events += name to params
    }
}
