package app.batteryhealth.overlay

/**
 * Wraps one saved desk app so it shares the grid with AddAppItem.
 */
data class AppItem(val deskApp: AppInfo) : DeskItem()
