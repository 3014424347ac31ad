/*
 * Each read loads the label afresh through the package manager; nothing is cached.
 */
package support

import base.AppContext

/** The app's label as the launcher shows it. */
object AppLabelSelector {
    val value: CharSequence
        get() = AppContext.get().applicationInfo.loadLabel(AppContext.get().packageManager)
}
