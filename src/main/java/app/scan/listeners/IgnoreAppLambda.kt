/*
 * One function object does two unrelated jobs, picked by kind. Kind 0 marks an app as ignored on
 * the scan result screen, saves the ignored set and updates both the row and the summary. Any
 * other kind returns a certificate list built from a PinningPolicy's chain cleaner. The secondary
 * constructor builds kind 1 with the host name and the list placed in the slots
 * collectCertificates reads.
 */
package app.scan.listeners

import com.lorroza.htgl.module.ui.aq.bingdu.ScanResultActivity
import prefs.CityCachePrefs
import databinding.SoftwareRiskItemBinding
import net.ServerAddress
import net.PinningPolicy
import net.TlsHandshake
import java.security.cert.Certificate
import java.security.cert.X509Certificate

class IgnoreAppLambda(private val source: Any?, private val name: Any?, private val extra: Any?, private val kind: Int) : () -> Any? {
    constructor(host: PinningPolicy, list: List<*>, name: String) : this(host, name, list, 1)
    /**
     * Kind 1 falls back to the given list when there is no cleaner and casts each entry to
     * X509Certificate. Other kinds require a cleaner and take the host from the server address and
     * the certificates from the handshake.
     */
    private fun collectCertificates(): List<*> = when (kind) { 1 -> { val cleaner = (source as PinningPolicy).chainCleaner; val list = (extra as List<Certificate>); (cleaner?.g(name as String, list) ?: list).map { it as X509Certificate } } else -> { val cleaner = (source as PinningPolicy).chainCleaner!!; val list = (name as TlsHandshake).certificates(); cleaner.g((extra as ServerAddress).url.host, list) } }

    override fun invoke(): Any? = when (kind) {
        // The whole ignoredApps set is saved under "ignored_apps" after the add. The summary then
        // subtracts the ignored packages found in packageNames from the high-risk count, clamped
        // at zero: for example, 5 risks with 2 ignored shows 3.
        0 -> { val activity = source as ScanResultActivity; val ignoredPackage = name as String; with(activity) { ignoredApps.add(ignoredPackage); CityCachePrefs.open("scan_result_prefs").edit().putStringSet("ignored_apps", ignoredApps).apply(); val row = extra as SoftwareRiskItemBinding; row.actionRight.visibility = android.view.View.GONE; row.actionLeft.apply { setBackgroundResource(2131231488); setTextColor(android.graphics.Color.parseColor("#0D53FF")); text = "已忽略"; isEnabled = false }; val ignoredCount = (packageNames.value as List<String>).count { ignoredApps.contains(it) }; (binding as databinding.ActivityScanResultBinding).summaryText.text = "发现${maxOf(0, highRiskCount.value as Int - ignoredCount)}项严重问题" } }
        else -> collectCertificates()
    }
}
