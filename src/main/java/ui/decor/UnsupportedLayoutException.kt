package ui.decor

/**
 * Thrown by GridSpacingDecoration for a layout manager or layout params type it does not handle.
 */
class UnsupportedLayoutException(type: Class<*>?) : IllegalStateException("Unsupported type: $type")
