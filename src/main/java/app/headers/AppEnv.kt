/*
 * Gathers the values the request headers need: the app id and debug flag that BaseApp.onCreate
 * sets, the channel from EventSender, and the device ids and preferences from DeviceStore.
 */
package app.headers

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import app.events.EventSender
import base.AppContext
import device.DeviceStore
import java.util.UUID

/** What the request headers say about the app and the device; the ids are those device init stored. */
object AppEnv {
    var appId = ""
    var debug = false
    val channel: String get() = EventSender.channel
    val defaultAntiCode: String get() = DeviceStore.antiCode
    var stateValue = 0

    fun context(): Context = AppContext.get()

    fun preferences(): SharedPreferences = DeviceStore.prefs()

    fun deviceId(): String = DeviceStore.androidId()

    /** This install's id, made on first use. */
    fun clientId(): String {
        val prefs = preferences()
        // The first call makes a random UUID and saves it with apply, so later calls in this
        // install return the same id; clearing the app's data makes a new one.
        return prefs.getString("client_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("client_id", it).apply()
        }
    }
}

/** A Client-Info field as sent: Base64 of its UTF-8 bytes. */
fun String?.encode(): String = Base64.encodeToString(orEmpty().toByteArray(), Base64.NO_WRAP)
