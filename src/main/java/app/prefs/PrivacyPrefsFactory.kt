package app.prefs

import android.content.SharedPreferences
import prefs.CityCachePrefs as PrefsStore

object PrivacyPrefsFactory : () -> SharedPreferences {
	override fun invoke(): SharedPreferences {
		return PrefsStore.open("privacy")
	}
}
