package ui.base

import com.gyf.immersionbar.g_2

/** A screen that owns an immersion bar. */
interface ConnectionManager {
    fun getImmersionBar(): g_2?
}
