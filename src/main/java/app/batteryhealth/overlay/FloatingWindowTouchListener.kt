/*
 * Lets the user drag the floating temperature window and treats a short touch as a tap. The caller
 * owns the four FloatRefs, so their values last between events. lastRaw holds the previous pointer
 * position and gives step-by-step drag deltas. downRaw holds the press position and is used to
 * detect a tap. Each move writes the new position into layoutParams and passes it to
 * TemperatureOverlay's window manager.
 */
package app.batteryhealth.overlay

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.lorroza.htgl.module.ui.home.BatteryHealthActivity
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class FloatingWindowTouchListener(
    val lastRawX: Ref.FloatRef,
    val lastRawY: Ref.FloatRef,
    val downRawX: Ref.FloatRef,
    val downRawY: Ref.FloatRef,
    val layoutParams: WindowManager.LayoutParams,
    val screenWidth: Int,
    val screenHeight: Int,
    val anchorView: View,
    val context: Context
): View.OnTouchListener {


    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            android.view.MotionEvent.ACTION_DOWN -> {
                lastRawX.element = event.rawX
                lastRawY.element = event.rawY
                downRawX.element = event.rawX
                downRawY.element = event.rawY
            }
            android.view.MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastRawX.element
                val dy = event.rawY - lastRawY.element
                layoutParams.apply {
                    // Keeps the window on screen. For example, x 900 plus dx 300 on a 1080 px wide
                    // screen gives 1200, which is clamped to 960.
                    x = (x + dx.toInt()).coerceAtLeast(0)
                        .coerceAtMost(screenWidth - 120)
                    y = (y + dy.toInt()).coerceAtLeast(0)
                        .coerceAtMost(screenHeight - 80)
                }
                TemperatureOverlay.windowManager?.updateViewLayout(
                    TemperatureOverlay.viewRef?.get(),
                    layoutParams
                )
                // These are reset so the next move adds only the distance since this event.
                lastRawX.element = event.rawX
                lastRawY.element = event.rawY
                return true
            }
            android.view.MotionEvent.ACTION_UP -> {
                val upDx = abs(event.rawX - downRawX.element)
                val upDy = abs(event.rawY - downRawY.element)
                // A lift within 10 px of the press on both axes counts as a tap. For example, a
                // drift of 6 px right and 4 px down still opens the activity.
                if (upDx < 10 && upDy < 10) {
                    // 当作点击处理，启动 BatteryHealthActivity
                    anchorView.apply {
                        performClick()
                        val intent = Intent(context, BatteryHealthActivity::class.java)
                        // NEW_TASK is needed when context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }
            }
        }
        // Returning false for down and up lets the view's own touch handling run as well.
        return false
    }
}
