/*
 * Location record whose defaults are blank address fields and fixed coordinates.
 */
package app.webview2

data class LocationKey(
    val province: String = "",
    val city: String = "",
    val district: String = "",
    val fullAddress: String = "",
    val latitude: Double = 22.5429,
    val longitude: Double = 113.9417
)
