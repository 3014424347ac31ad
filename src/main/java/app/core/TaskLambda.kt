/*
 * Packs several callbacks into one function type that dispatches on kind. Kinds 0 and 1 run
 * complete(), kind 2 builds a fragment for a tag, and kinds 3 and 4 finish the captured activity.
 * Any other kind logs the argument and resumes a captured continuation with it. complete() either
 * applies the loaded remote config (kind 0) or calls the captured callback (kind 1). Both the
 * payload and the argument are cast without checks, so a mismatched pairing throws
 * ClassCastException.
 */
package app.core

import app.events.EventSender
import android.util.Log
import com.lorroza.htgl.LpMain
import com.lorroza.htgl.module.ui.aq.home.CleanUninstallActivity
import com.lorroza.htgl.module.ui.home.file.ImagePreviewActivity
import device.Logger
import remote.InitState
import app.events.EventReporter
import report.TaskTimer
import storage.Toggles

/**
 * Function1 whose behaviour is chosen by [kind]; [payload] is the captured value
 * it acts on and the call argument is the value it is invoked with.
 */
class TaskLambda(private val kind: Int, private val payload: Any?) : Function1<Any?, Any?> {
    override fun invoke(callArg: Any?): Any? = when (kind) {
        0, 1 -> {
            complete()
            Unit
        }
        // Creates the fragment registered under the given id
        2 -> {
            val itemId = callArg as String
            // The !! throws if no item carries the tag. newInstance needs the fragment class to
            // have an accessible no-argument constructor.
            val conf = (payload as LpMain).items.find { it.tag == itemId }!!
            conf.fragmentClass.newInstance() as androidx.fragment.app.Fragment
        }
        3 -> {
            // The argument must be an ImageView or the cast throws, but only the captured activity
            // is used.
            val t = callArg as android.widget.ImageView
            (payload as CleanUninstallActivity).finish()
            Unit
        }
        4 -> {
            val t = callArg as android.widget.ImageView
            (payload as ImagePreviewActivity).finish()
            Unit
        }
        else -> {
            // Every kind above 4 lands here, and the argument must be a String.
            val adId = callArg as String
            val message = "" + adId
            if (EventSender.logEnabled) {
                Log.d("__debug_app", message)
            }
            EventSender.resumeSafely(payload as kotlinx.coroutines.CancellableContinuation<*>, adId)
            Unit
        }
    }

    fun complete() {
        when (kind) {
            // Applies the loaded remote config
            0 -> {
                val report = InitState.store.config().report
                val percent = InitState.store.config().percent
                val exclude = InitState.store.config().exclude
                val interval = InitState.store.config().interval
                Logger.log("setConfig, report = $report, percent = $percent, exclude = $exclude")
                // Only a report value of exactly 1 enables reporting.
                EventReporter.enabled = report == 1
                EventReporter.percent = percent
                EventReporter.exclude = exclude
                // The interval is in seconds, so 30 sets 30000 ms. Zero or a negative value keeps
                // the previous timer interval.
                if (interval > 0) {
                    TaskTimer.intervalMillis = interval * 1000L
                }
                val totalOpen = InitState.totalOpen()
                // The flag is committed before onConfigReady and Toggles.refresh run.
                Toggles.prefs.edit().putBoolean("total_open", totalOpen).commit()
                (payload as BaseApp).onConfigReady()
                Toggles.refresh()
            }
            else -> (payload as () -> Unit).invoke()
        }
    }
}
