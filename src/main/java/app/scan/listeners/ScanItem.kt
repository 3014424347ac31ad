/*
 * Holds one scan entry's name and risk flag; isScanning starts true and can be changed.
 */
package app.scan.listeners

data class ScanItem(
    val name: String,
    val hasRisk: Boolean,
    var isScanning: Boolean = true
)
