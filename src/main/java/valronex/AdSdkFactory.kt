/*
 * Creates an AdConfig; any failure while constructing it is rethrown as a plain Exception.
 */
package valronex

import adsdk.AdConfig

object AdSdkFactory : () -> AdConfig {
    override fun invoke(): AdConfig {
        return runCatching { AdConfig() }.getOrElse { throw Exception("no implements of IAdSdk") }
    }
}
