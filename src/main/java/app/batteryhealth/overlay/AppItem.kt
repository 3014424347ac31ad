package app.batteryhealth.overlay

/**
 * Wraps one saved desk app so it shares the grid with the add tile (ProgressItem).
 */
data class AppItem(val deskApp: DeskApp) : OverlayItem()
