/*
 * A one-method contract exposing a screen's ImmersionBar, which may be null.
 */
package ui.base

import com.gyf.immersionbar.ImmersionBar

/** A screen that owns an immersion bar. */
interface ImmersionBarOwner {
    fun getImmersionBar(): ImmersionBar?
}
