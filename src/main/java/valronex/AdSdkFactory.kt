package valronex

import adsdk.AdConfig

object AdSdkFactory : () -> Any {
    override fun invoke(): Any {
        return runCatching { AdConfig() }.getOrElse { throw Exception("no implements of IAdSdk") }
    }
}
