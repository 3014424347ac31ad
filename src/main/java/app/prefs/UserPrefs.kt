package app.prefs

import android.content.SharedPreferences
import app.protocol.ClickProtocolState
import app.protocol.ClickProtocolStore

object UserPrefs : ClickProtocolStore {

	private val prefsLazy = lazy(PrivacyPrefsFactory)

	val prefs: SharedPreferences by prefsLazy

	private val userClickDelegate = ClickProtocolState()

	override var userClickProtocol: Boolean by userClickDelegate
}
