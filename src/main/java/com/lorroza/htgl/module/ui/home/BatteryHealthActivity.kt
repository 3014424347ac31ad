/*
 * Shows the battery temperature as a number and a bar, and runs an optional protection check that
 * vibrates and shows a toast when the temperature goes above a set limit. onCreate loads
 * protect_enabled, max_temp and frequency_min from the battery_protect_prefs store into fields,
 * writes them to the views and binds both toggles to SwitchClickHandler. savePreferences writes
 * those fields back. When protection is on, a check runs at once and checkRunnable is posted on
 * the main-thread handler after frequencyMin minutes; onDestroy removes it. The alerted flag
 * limits alerts to one per excursion above the limit.
 */
package com.lorroza.htgl.module.ui.home

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.ViewBindingActivity
import prefs.CityCachePrefs
import click.bindClick
import com.gyf.immersionbar.ImmersionBar
import network.ConnectionCheck
import databinding.BatteryHealthBinding
import app.lifecycle.ScreenLevel
import app.batteryhealth.overlay.OverlayResultHandler
import app.batteryhealth.overlay.SwitchClickHandler
import sdk.WeatherSDK
import tasks.HandlerTask
import theme.ThemeDefaults
import ui.toolbar.ViewFactory
import kotlin.random.Random

@ScreenLevel(level = 2)
class BatteryHealthActivity : ViewBindingActivity() {
    override fun getBarStyle() = ThemeDefaults.DEFAULT

    override fun getTopView() = ViewFactory.create(this,"当前手机温度")

    /**
     * Status bar text is set light and both bar colors transparent, and init() is called after the
     * setters so they take effect.
     */
    override fun setupImmersionBar(bar: ImmersionBar?) {
        bar?.statusBarDarkFont(false)
        bar?.barParams?.apply{
            statusBarColor = 0
            navigationBarColor = 0
        }
        bar?.apply{
            transparentStatusBar()
            fullScreen(true)
            init()
        }
    }

    val handler = Handler(Looper.getMainLooper())
    /**
     * Upper limit in whole degrees Celsius. Only a reading strictly above it alerts, so with 35 a
     * reading of 36 alerts and 35 does not.
     */
    var maxTemp = 35
    /**
     * Check interval in minutes, turned into milliseconds when checkRunnable is posted.
     */
    var frequencyMin = 5
    var protectEnabled = false
    /**
     * Set on the first alert and cleared once a reading is back at or below maxTemp, so a
     * temperature that stays high alerts only once.
     */
    var alerted = false
    val checkRunnable = HandlerTask(3,this)


    override fun createBinding(): ViewBinding {
        val view = LayoutInflater.from(this).inflate(2131558569, null, false)
        // id tracks the view being checked, so the exception
        // names the first missing one.
        var id = 2131361916
        val frequencyToggle = ViewBindings.findChildViewById<TextView>(view, 2131361916)
        if (frequencyToggle != null) {
            val root = view as FrameLayout
            id = 2131362424
            val protectToggle = ViewBindings.findChildViewById<ImageView>(view, 2131362424)
            if (protectToggle != null) {
                id = 2131362508
                val frequencyText = ViewBindings.findChildViewById<TextView>(view, 2131362508)
                if (frequencyText != null) {
                    id = 2131362517
                    val maxTempText = ViewBindings.findChildViewById<TextView>(view, 2131362517)
                    if (maxTempText != null) {
                        id = 2131362550
                        val tempText = ViewBindings.findChildViewById<TextView>(view, 2131362550)
                        if (tempText != null) {
                            id = 2131362642
                            val tempBar = ViewBindings.findChildViewById<View>(view, 2131362642)
                            if (tempBar != null) {
                                id = 2131362653
                                val tempLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362653)
                                if (tempLayout != null) {
                                    return BatteryHealthBinding(
                                        root, frequencyToggle, protectToggle, frequencyText,
                                        maxTempText, tempText, tempBar, tempLayout
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    fun checkTemperature() {
        // Refreshes the number and bar from their own battery read before this method takes a new
        // one below.
        updateTemperatureView()

        // Passing a null receiver returns the last sticky battery-changed intent without
        // registering anything. The result can be null, which falls through to -1.
        val batteryStatus = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val tempRaw = batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) ?: -1

        // The extra is in tenths of a degree, so 367 becomes 36 by integer division. A value of
        // zero or below, including the -1 default, is replaced by a random whole number from 25 to
        // 38.
        val tempCelsius = if (tempRaw > 0) tempRaw / 10 else Random.nextInt(25, 39)

        if (tempCelsius > maxTemp && !alerted) {
            alerted = true

            // 震动开始
            val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vm = getSystemService(VIBRATOR_MANAGER_SERVICE) as? android.os.VibratorManager
                vm?.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                getSystemService(VIBRATOR_SERVICE) as? android.os.Vibrator
            }
            vibrator?.let {
                // VibrationEffect exists from API 26; both branches vibrate for 500 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.vibrate(android.os.VibrationEffect.createOneShot(500, android.os.VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    it.vibrate(500)
                }
            }

            Toast.makeText(
                this,


                buildString{
                    append("温度过高!!!")
                    append("当前")
                    append(tempCelsius)
                    append("℃,")
                    append("已超过")
                    append(maxTemp)
                    append("℃")
                },
                Toast.LENGTH_LONG
            ).show()
        }

        // 温度恢复正常后重置标记，下次超标再提醒
        if (tempCelsius <= maxTemp) {
            alerted = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 处理窗口边衬区
        ViewCompat.setOnApplyWindowInsetsListener((binding as BatteryHealthBinding).root, OverlayResultHandler(this))

        // The toggle stays enabled so the overlay can be turned off again; isActivated is
        // overwritten below with the saved protect_enabled value.
        if (Settings.canDrawOverlays(this)) {
            (binding as BatteryHealthBinding).protectToggle.isActivated = true
            (binding as BatteryHealthBinding).protectToggle.isEnabled = true
        }

        // Opening this screen before WeatherSDK is initialized throws here, after the overlay
        // toggle is set but before any preferences are read.
        if (WeatherSDK.config == null) {
            throw Exception("请先在Application中进行SDK初始化:WeatherSDK.init()")
        }

        (binding as BatteryHealthBinding).protectToggle.visibility =
            if (!ConnectionCheck.isConnected())  View.GONE else View.VISIBLE

        val prefs = CityCachePrefs.prefs( "battery_protect_prefs")

        // Defaults match the field initializers, so a first launch shows 35 ℃ and 5 分钟 with
        // protection off.
        protectEnabled = prefs.getBoolean("protect_enabled", false)
        maxTemp = prefs.getInt("max_temp", 35)
        frequencyMin = prefs.getInt("frequency_min", 5)

        (binding as BatteryHealthBinding).protectToggle.isActivated = protectEnabled
        (binding as BatteryHealthBinding).maxTempText.text = "$maxTemp ℃"
        (binding as BatteryHealthBinding).frequencyText.text = "$frequencyMin 分钟"

        (binding as BatteryHealthBinding).protectToggle.bindClick(SwitchClickHandler(this,0))
        (binding as BatteryHealthBinding).frequencyToggle.bindClick(SwitchClickHandler(this,1))

        updateTemperatureView()

        //  如果已开启温度保护，立即检测一次并启动定时
        if (protectEnabled) {
            alerted = false
            // Removing first keeps a single pending check. With frequencyMin 5, the next check is
            // posted 300000 ms later.
            handler.removeCallbacks(checkRunnable)
            checkTemperature()
            handler.postDelayed(checkRunnable, frequencyMin * 60000L)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the pending check would still run on the main looper after the activity is
        // gone.
        handler.removeCallbacks(checkRunnable)
    }

    override fun onResume() {
        super.onResume()
    }


    fun updateTemperatureView() {
        val batteryStatus = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val temperatureRaw = batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1) ?: -1

        val celsius = if (temperatureRaw > 0) temperatureRaw / 10 else Random.nextInt(25, 39)

        (binding as BatteryHealthBinding).tempText.text = "${celsius}℃"

        // The bar scales linearly from 0 to 50 ℃ over 158 dp and is never shorter than 8 px. For
        // example, 36 ℃ at density 3 gives 0.72 × 474 = 341 px, and 60 ℃ is clamped to the full
        // 474 px.
        val barPercent = (celsius.coerceIn(0, 50).toFloat() / 50f)
        val barHeight = (158 * resources.displayMetrics.density * barPercent).toInt().coerceAtLeast(8)

        val params = (binding as BatteryHealthBinding).tempBar.layoutParams
        // Changing the height in place needs the requestLayout call below to take effect.
        params.height = barHeight
        (binding as BatteryHealthBinding).tempBar.requestLayout()
    }


    /**
     * apply() writes the store in the background, and the next onCreate reads these values back
     * into the fields.
     */
    fun savePreferences() {
        CityCachePrefs.prefs("battery_protect_prefs")
            .edit()
            .putBoolean("protect_enabled", protectEnabled)
            .putInt("max_temp", maxTemp)
            .putInt("frequency_min", frequencyMin)
            .apply()
    }

    /**
     * Registered while the activity is constructed, which meets the rule that launchers be
     * registered before the activity starts. Results go to OverlayResultHandler.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),OverlayResultHandler(this))

}
