package callbacks

/**
 * Marker for the owner a SideIndexBar reports to (AddAppActivityCallback).
 */
interface ActivityCallback
