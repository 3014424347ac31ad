/*
 * A lambda that opens the desk_repo store from CityCachePrefs each time it is called.
 */
package app.batteryhealth.overlay

import prefs.CityCachePrefs

val deskRepoProvider   = { CityCachePrefs.open("desk_repo") }
