/*
 * A single bar style with style 0; barStyle and DEFAULT are two static names for this same object.
 */
package theme

import config.BarStyle

/** The default bar style: the top view stacked above the content. */
object ThemeDefaults : BarStyle {
    override val style: Int = 0

    @JvmStatic
    val barStyle: BarStyle get() = this

    @JvmStatic
    val DEFAULT: BarStyle get() = this
}
