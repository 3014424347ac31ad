package app.batteryhealth.overlay

/**
 * Heading row type, registered apart from AppInfo rows in AdapterTypeRegistrar.
 */
data class IndexTitleItem(val title: String)
