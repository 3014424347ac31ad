/*
 * Groups the device, app, channel, location and risk data into one immutable value. Each part is
 * its own data class, so equals, hashCode and copy work field by field.
 */
package app.model

/** The Client-Info header's body: who the device is, the app, its channel, location and risk. */
data class DeviceInfo(
    val deviceInfo: IdentityInfo,
    val effectInfo: StateInfo,
    val appInfo: AppInfo,
    val channelInfo: ChannelInfo,
    val locationInfo: LocationInfo,
    val riskInfo: RiskInfo,
) {
    data class IdentityInfo(
        val imei: String,
        val oaid: String,
        val gcp: String,
        val wax: String,
        val fqi: String,
        val drc: String,
        val eff: String,
        val bdid: String,
        val atid: String,
        val dmid: String,
    )

    data class StateInfo(val state: Int)

    data class AppInfo(val pkg: String, val pkgDes: String, val version: String, val vc: Int, val next: String, val prs: String)

    data class ChannelInfo(val channel: String, val marketCode: String)

    /**
     * Every field has a default, so LocationInfo() stands for an unknown location: empty names and
     * 0.0 coordinates.
     */
    data class LocationInfo(
        val province: String = "",
        val city: String = "",
        val district: String = "",
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
    )

    /**
     * predictCode and score are nullable, so a missing numeric result stays null rather than
     * becoming 0.
     */
    data class RiskInfo(
        val predictCode: Int?,
        val antiCode: String,
        val policy: String,
        val score: Int?,
        val tag: String,
        val aly: String,
        val alyScore: String,
    )
}
