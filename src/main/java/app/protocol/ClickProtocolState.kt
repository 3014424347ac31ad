/*
 * A property delegate that stores a Boolean in UserPrefs.prefs, keyed by the property's name.
 */
package app.protocol

import app.prefs.UserPrefs
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Keeps a consent flag in the privacy preferences, under the property's name. */
class ClickProtocolState : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        UserPrefs.prefs.getBoolean(property.name, false)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        UserPrefs.prefs.edit().putBoolean(property.name, value).apply()
    }
}
