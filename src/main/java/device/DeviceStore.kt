/*
 * Holds the stored device identifiers and an in-memory anti code.
 */
package device

import android.content.SharedPreferences
import prefs.CityCachePrefs

/** The device identifiers that init collects and the request headers send. */
object DeviceStore {
    @JvmStatic
    fun prefs(): SharedPreferences = CityCachePrefs.get("device")

    /**
     * Gives an empty string, never null, when no id was stored.
     */
    fun androidId(): String = prefs().getString("android_id", "").orEmpty()

    /**
     * Kept only in memory, so it is empty again in every new process until it is set.
     */
    var antiCode: String = ""
}
