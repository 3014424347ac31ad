/*
 * A one-method contract: implementing screens return their BarStyle on request.
 */
package style

import config.BarStyle

/** A screen with a bar style. */
interface StyledScreen {
    fun getBarStyle(): BarStyle
}
