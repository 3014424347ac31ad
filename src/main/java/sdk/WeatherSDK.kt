/*
 * Process-wide holder of the config, the app id and the home-ad manager. The ad manager is not
 * stored here but forwarded to DrawableLoader, so both names read one value.
 */
package sdk

import app.config.DrawableLoader
import app.core.AppConfig
import app.init.HomeAdManager

/** The "WeatherSDK" holder that BaseApp fills at start; its readers throw "…WeatherSDK.init()" while it is empty. */
object WeatherSDK {
    @JvmStatic
    var config: AppConfig? = null

    @JvmStatic
    var appId: String? = null

    /** The home-ad manager; held in DrawableLoader.homeAdManager, which other screens read. */
    @JvmStatic
    var homeAdManager: HomeAdManager?
        get() = DrawableLoader.homeAdManager
        set(value) {
            DrawableLoader.homeAdManager = value
        }
}
