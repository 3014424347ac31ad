package app.batteryhealth.overlay

/**
 * One cell of the desk grid: the add tile (ProgressItem) or a saved app (AppItem).
 */
abstract class OverlayItem
