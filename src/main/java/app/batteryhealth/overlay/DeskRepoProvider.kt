package app.batteryhealth.overlay

import app.prefs.CityCachePrefs

val deskRepoProvider   = { CityCachePrefs.open("desk_repo") }
