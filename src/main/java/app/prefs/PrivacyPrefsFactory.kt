package app.prefs

import android.content.SharedPreferences
import app.storage.PrefsStore

object PrivacyPrefsFactory : () -> SharedPreferences {
	override fun invoke(): SharedPreferences {
		return PrefsStore.open("privacy")
	}
}
