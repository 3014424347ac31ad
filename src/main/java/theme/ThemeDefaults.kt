package theme

import config.RemoteConfigStore

/** The default bar style: the top view stacked above the content. */
object ThemeDefaults : RemoteConfigStore {
    override val style: Int = 0

    @JvmStatic
    val barStyle: RemoteConfigStore get() = this

    @JvmStatic
    val DEFAULT: RemoteConfigStore get() = this
}
