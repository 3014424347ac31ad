/*
 * Keeps every remote-config value in one mutable map, which all the map accessors return, and
 * builds a fresh RemoteConfig from it on each read of config. Missing keys give 0 or empty text,
 * except percent, which gives 100; a percent that is present but not numeric gives 0.
 */
package app.config

/** The remote-config values: defaults from BaseApp.getRemoteConfig(), then the fetched config. */
object RemoteConfigStore {
    private val values = HashMap<String, Any?>()

    /** The settings read from the values (defaults, then the fetched config): report switches, H5 base url. */
    val config: RemoteConfig
        get() = RemoteConfig(
            toInt(values["report"]),
            values["percent"]?.let { toInt(it) } ?: 100,
            values["exclude"]?.toString().orEmpty(),
            toInt(values["interval"]),
            values["baseUrl"]?.toString().orEmpty(),
        )

    /**
     * Takes numbers or numeric text: 2.9 gives 2, "15" gives 15, and null or "abc" give 0.
     */
    fun toInt(value: Any?): Int = (value as? Number)?.toInt() ?: value?.toString()?.toIntOrNull() ?: 0

    fun config(): RemoteConfig = config

    @JvmStatic
    fun getInstance(): RemoteConfigStore = this

    @JvmStatic
    fun shared(): RemoteConfigStore = this

    fun getRemoteConfig(): MutableMap<String, Any?> = values

    fun getValues(): MutableMap<String, Any?> = values

    fun configMap(): MutableMap<String, Any?> = values
}

/** The typed remote settings: [report] == 1 enables reporting, [percent] sampling, [exclude]d events, report [interval] in seconds. */
data class RemoteConfig(
    val report: Int = 0,
    val percent: Int = 100,
    val exclude: String = "",
    val interval: Int = 0,
    val baseUrl: String = "",
)
