package app.batteryhealth.overlay

/**
 * Heading row type, registered apart from DeskApp rows in AdapterTypeRegistrar.
 */
data class IndexTitleItem(val title: String)
