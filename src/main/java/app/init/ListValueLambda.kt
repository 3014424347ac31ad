/*
 * Supplies the main screen's tab list by casting the application's preload list.
 */
package app.init

import app.core.BaseApp
import model.AdapterType

/** The bottom tabs of the main screen, from the application. */
object ListValueLambda : () -> List<AdapterType> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): List<AdapterType> = BaseApp.instance.getPreloadList() as List<AdapterType>
}
