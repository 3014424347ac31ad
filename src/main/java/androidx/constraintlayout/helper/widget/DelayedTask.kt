/*
 * Runs one screen's delayed step, casting owner to the screen type its kind expects: a mismatched
 * owner throws ClassCastException, and an unknown kind throws IllegalArgumentException.
 */
package androidx.constraintlayout.helper.widget

import ui.home.CleanupFragment

/** Delayed tasks of several screens, chosen by [kind]; [owner] is the screen. */
class DelayedTask(private val kind: Int, private val owner: Any) : Runnable {
    override fun run() {
        when (kind) {
            // Sets the cleanup screen back to its idle status.
            6 -> (owner as CleanupFragment).setStatus(CleanupFragment.STATE_IDLE)
            // The battery dialog's close button shows after its delay.
            7 -> (owner as app.batteryhealth.overlay.BatteryTempDialog).binding.iv0Close.visibility = android.view.View.VISIBLE
            // 3 s after the main screen resumes, Back again runs the exit ad.
            5 -> (owner as com.lorroza.htgl.LpMain).backPressPending = true
            // Renders the home ad slot.
            13 -> (owner as app.home.HomeAdView).render()
            else -> throw IllegalArgumentException("DelayedTask kind $kind")
        }
    }
}
