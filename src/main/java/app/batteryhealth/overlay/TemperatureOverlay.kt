package app.batteryhealth.overlay

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.lorroza.htgl.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

object TemperatureOverlay {

    var windowManager: WindowManager? = null
    @JvmField
    var viewRef: WeakReference<View>? = null

    // 悬浮窗当前是否显示
    @JvmField
    var isShowing: Boolean = false

    // 数值是否超出温度限制
    @JvmField
    var isOverheated: Boolean = false

    // 主线程 Handler 与超时自动关闭任务
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    val autoHideTask = Runnable { hide() }

    @JvmStatic
    fun show(context: Context) {
        if (isShowing) return
        if (!Settings.canDrawOverlays(context)) return

        val appCtx = context.applicationContext
        windowManager = appCtx.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // 获取屏幕尺寸
        val metrics = DisplayMetrics()
        windowManager!!.defaultDisplay.getMetrics(metrics)
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels

        val inflater = LayoutInflater.from(appCtx)
        val view = inflater.inflate(R.layout.overlay_temperature, null, false)

        // 获取温度数据
        val batteryIntent = appCtx.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // 获取 EXTRA_TEMPERATURE，默认值 -1
        val tempRaw = batteryIntent?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) ?: -1
        
        // 如果系统返回的值无效，使用随机值
        val tempVal = if (tempRaw > 0) {
            tempRaw / 10
        } else {
            (25..38).random()
        }
        isOverheated = tempVal > 35

        setTemperatureText(tempVal, view)

        val layoutParams = WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            format = PixelFormat.TRANSLUCENT
            gravity = Gravity.TOP or Gravity.START
            // 初始右上角放置
            x = screenWidth - 120
            y = 60
        }

        val lastX = Ref.FloatRef()
        val lastY = Ref.FloatRef()
        val downX = Ref.FloatRef()
        val downY = Ref.FloatRef()

        view.setOnTouchListener(
            FloatingWindowTouchListener(
                lastX, lastY, downX, downY, layoutParams, screenWidth, screenHeight, view, appCtx
            )
        )

        try {
            windowManager!!.addView(view, layoutParams)
            viewRef = WeakReference(view)
            isShowing = true
            
            // 设置 30 秒后自动关闭
            mainHandler.postDelayed(autoHideTask, 30000)
            // Refreshes the reading and warns on overheating while the window shows.
            mainHandler.post(TemperatureMonitor(0))
        } catch (t: Exception) {
            t.printStackTrace()
            viewRef?.clear()
            viewRef = null
            windowManager = null
        }
    }

    fun hide() {
        if (!isShowing) return
        try {
            val view = viewRef?.get()
            if (view != null) {
                windowManager?.removeView(view)
            }
        } catch (t: Exception) {
            t.printStackTrace()
        }
        mainHandler.removeCallbacks(autoHideTask)
        viewRef?.clear()
        viewRef = null
        windowManager = null
        isShowing = false
    }

    @JvmStatic
    fun setTemperatureText(temp: Int, view: View) {
        val tv = view.findViewById<TextView>(R.id.tvTemperature)
        tv?.text = "$temp℃"
    }
}
