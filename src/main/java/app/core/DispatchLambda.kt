/*
 * Builds what a screen's kind asks for and returns it as Any?, so each caller casts it back: an
 * adapter, an Int, or Unit from the closing branch. An owner of the wrong screen type throws
 * ClassCastException, and an unknown kind throws IllegalArgumentException.
 */
package app.core

/**
 * The lazy initialisers and screen actions of several screens, chosen by [kind]; [owner] is the screen.
 * Each area writes its own kind's branch.
 */
class DispatchLambda(private val kind: Int, private val owner: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The add-app screen's adapter, with its binders registered by AdapterTypeRegistrar for
        // that screen.
        10 -> adapter.AdapterBuilder().apply {
            app.batteryhealth.overlay.AdapterTypeRegistrar(owner as com.lorroza.htgl.module.ui.home.AddAppActivity)(this)
        }
        // The main screen's tab adapter.
        3 -> adapter.AdapterBuilder().apply(app.init.ModuleRegistrar)
        // The splash ad of the two splash-ad screens: with no ad ready the screen closes onto the main screen.
        4, 5 -> (owner as android.app.Activity).run {
            finish()
            // Zero for both animations closes the screen without a transition.
            overridePendingTransition(0, 0)
        }
        // The optimize screen's risk count, sent by the scan results.
        6 -> (owner as com.lorroza.htgl.module.ui.aq.bingdu.OptimizeResultActivity).intent.getIntExtra("total_risks", 0)
        // The app manager's pager adapter; its pages come from UninstallListLoader.
        7 -> app.applist.AppPagerAdapter((owner as com.lorroza.htgl.module.ui.aq.home.CleanUninstallActivity).supportFragmentManager)
        else -> throw IllegalArgumentException("DispatchLambda kind $kind")
    }
}
