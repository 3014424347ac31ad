/*
 * Opens the named private SharedPreferences files through a single method and four aliases.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import base.AppContext

/** Named private SharedPreferences of the application; the callers use each of these names. */
object CityCachePrefs {
    /**
     * Android keeps one SharedPreferences per name in a process, so repeated calls with the same
     * name share one instance and one file.
     */
    @JvmStatic
    fun get(name: String): SharedPreferences = AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * getPrefs, getPreferences, prefs and open all just call get, so any of them reaches the same
     * file.
     */
    @JvmStatic
    fun getPrefs(name: String): SharedPreferences = get(name)

    @JvmStatic
    fun getPreferences(name: String): SharedPreferences = get(name)

    @JvmStatic
    fun prefs(name: String): SharedPreferences = get(name)

    @JvmStatic
    fun open(name: String): SharedPreferences = get(name)
}
