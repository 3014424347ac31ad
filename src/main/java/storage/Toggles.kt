/*
 * Reads the remote switches from the "toggles" preferences. totalOpen keeps its cached value,
 * false at first, until refresh reads "total_open" again.
 */
package storage

import android.content.SharedPreferences
import prefs.CityCachePrefs

/** The remote feature switches, kept in preferences; [totalOpen] is the master switch as last applied. */
object Toggles {
    val prefs: SharedPreferences
        get() = CityCachePrefs.get("toggles")

    var totalOpen = false

    fun refresh() {
        totalOpen = prefs.getBoolean("total_open", false)
    }
}
