/*
 * Holds the app's identifiers, SDK keys and service endpoints as one value object. Its hash and
 * text form follow a wider field layout in which three ad-network ids are fixed empty entries,
 * while equality still compares only the nine constructor properties.
 */
package app.core

/** App identifiers, SDK keys and service endpoints. */
data class AppConfig(
    val appId: String,
    val umengAppKey: String,
    val privacyUrl: String,
    val userAgreementUrl: String,
    val feedbackUrl: String,
    val apiHost: String,
    val configHost: String,
    val toponAppKey: String,
    val configCode: String,
) {
    // TOPON_APPID, GROMORE_APPID and SIGMOB_APPID are always empty and add nothing but their multipliers.
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = result * 31 + umengAppKey.hashCode()
        result = result * 31 + privacyUrl.hashCode()
        result = result * 31 + userAgreementUrl.hashCode()
        result = result * 31 + feedbackUrl.hashCode()
        result = result * 31 + apiHost.hashCode()
        result = result * 31 + configHost.hashCode()
        // The multipliers are 31 squared and 31 cubed, the same as two and three ordinary mixing
        // steps, so the result matches hashing the wider layout field by field.
        result = result * 961 + toponAppKey.hashCode()
        result = result * 29791 + configCode.hashCode()
        return result
    }

    /**
     * The fixed empty entries are written literally, so the output never varies with those three
     * ids and does not match the generated data-class format.
     */
    override fun toString(): String =
        "AppCfg(APP_ID=$appId, UMENG_APPKEY=$umengAppKey, PRIVACY=$privacyUrl, USER=$userAgreementUrl, " +
            "FEEDBACK=$feedbackUrl, API_HOST=$apiHost, CONFIG_HOST=$configHost, TOPON_APPID=, " +
            "TOPON_APPKEY=$toponAppKey, GROMORE_APPID=, SIGMOB_APPID=, CONFIG_CODE=$configCode)"
}
