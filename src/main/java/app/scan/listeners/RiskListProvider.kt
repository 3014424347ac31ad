/*
 * Reads scan results from the extras of the intent that launched ScanResultActivity, and kind
 * selects which one. Kinds 0 to 3 return app names, packages, network risks and privacy risks,
 * each falling back to an empty list. Any other kind returns "total_risks", defaulting to 0.
 */
package app.scan.listeners

import com.lorroza.htgl.module.ui.aq.bingdu.ScanResultActivity

class RiskListProvider(private val activity: ScanResultActivity, private val kind: Int) : () -> Any? {
    private fun loadRiskList(): List<String> = when (kind) { 0 -> { activity.intent.getStringArrayListExtra("app_names") } 1 -> { activity.intent.getStringArrayListExtra("app_packages") } 2 -> { activity.intent.getStringArrayListExtra("network_risks") } else -> { activity.intent.getStringArrayListExtra("privacy_risks") } } ?: emptyList()
    override fun invoke(): Any? = when (kind) {
        0, 1, 2, 3 -> loadRiskList()
        else -> activity.intent.getIntExtra("total_risks", 0)
    }
}
