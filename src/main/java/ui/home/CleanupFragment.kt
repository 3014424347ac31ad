/*
 * Drives a two-state scan card whose timing is kept in the aq_fragment_prefs values last_scan_time
 * and revert_minutes. createBinding finds the card's views, and setStatus repaints them for
 * STATE_IDLE or STATE_DONE. An OK result for request 2001 marks the card done, saves the time and
 * posts revertRunnable after revert_minutes. onViewCreated rebuilds that state from prefs and
 * posts the runnable for whatever time remains. HomeClickListener instances read state and call
 * setStatus, and onDestroyView cancels any pending post.
 */
package ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.base.ViewBindingPanelFragment
import app.config.DrawableLoader
import app.init.HomeAdManager

import click.ClickBinder
import prefs.CityCachePrefs
import binding.CleanBinding

class CleanupFragment : ViewBindingPanelFragment<CleanBinding>() {

    companion object {
        const val STATE_IDLE = 0
    }

    /**
     * An instance property rather than a const, so callers reach it as fragment.STATE_DONE;
     * setStatus acts only on this value and STATE_IDLE.
     */
    val STATE_DONE = 2
    var state = STATE_IDLE  // 初始状态

    /**
     * Bound to the main looper, so revertRunnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The same instance is posted and removed everywhere, which lets removeCallbacks find and
     * cancel an earlier post.
     */
    private val revertRunnable = androidx.constraintlayout.helper.widget.DelayedTask(6, this)



    override fun createBinding(): ViewBinding {
        // Inflated with no parent, and the root must be a NestedScrollView for the cast when
        // building CleanBinding.
        val view = layoutInflater.inflate(2131558555, null, false)
        // 依次查找子 View，缺失时抛出带资源名的异常
        var missingId = 2131361869
        run {
            val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = 2131361870
            val secondAdContainer = ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@run
            missingId = 2131361894
            val statusBackground = ViewBindings.findChildViewById<View>(view, missingId) ?: return@run
            missingId = 2131362130
            val statusIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131362165
            val statusPanel = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = 2131362180
            val uninstallEntry = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = 2131362184
            val fullScanEntry = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = 2131362192
            val appScanEntry = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = 2131362193
            val virusUpdateEntry = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = 2131362536
            val scanButton = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131362551
            val subtitleText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131362552
            // This view only has to exist; the result is not passed to CleanBinding.
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131362631
            val statusText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // Reached only when all thirteen lookups succeed, and returning here skips the throw
            // after the run block.
            return CleanBinding(
                view as NestedScrollView, adContainer, secondAdContainer, statusBackground, statusIcon,
                statusPanel, uninstallEntry, fullScanEntry, appScanEntry, virusUpdateEntry,
                scanButton, subtitleText, statusText
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootLayout = getBinding().rootView

        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, androidx.constraintlayout.core.state.SystemBarsPaddingListener(12, this))

        // 读取存储的数据
        val prefs = CityCachePrefs.getPrefs("aq_fragment_prefs")

        // A missing key yields 0, which the check below treats as never scanned.
        val lastScanTime = prefs.getLong("last_scan_time", 0L)
        val revertMinutes = prefs.getInt("revert_minutes", 1) // 默认1分钟



        // 计算是否到时间
        val currentTime = System.currentTimeMillis()
        val timePassed = currentTime - lastScanTime

        if (lastScanTime > 0) {
            // Multiplying by a Long literal keeps the product Long. For example, revertMinutes 1
            // gives 60000 ms, and a scan 20000 ms ago yields STATE_DONE with the revert posted
            // 40000 ms later.
            val revertMillis = revertMinutes * 60000L

            // If the clock is behind lastScanTime, timePassed is negative, so this takes the done
            // branch with a delay longer than revertMillis.
            if (timePassed >= revertMillis) {
                // 已到时间 → 恢复成未扫描
                setStatus(STATE_IDLE)
            } else {
                // 未到时间 → 显示扫描完成
                setStatus(STATE_DONE)

                // 继续倒计时（剩余时间后恢复）
                val remainTime = revertMillis - timePassed
                handler.postDelayed(revertRunnable, remainTime)
            }
        } else {
            // 没扫描过 → 保持默认“等待扫描”
            setStatus(STATE_IDLE)
        }
           // Kinds 0 to 4 select HomeClickListener's branches: 0 for the scan button, and 1 to 4
           // for the entries that open other screens.
           ClickBinder.bind(this.getBinding().scanButton, HomeClickListener(this, kind = 0))

        ClickBinder.bind(this.getBinding().fullScanEntry, HomeClickListener(this, kind = 1))

        ClickBinder.bind(this.getBinding().appScanEntry, HomeClickListener(this, kind = 2))

        ClickBinder.bind(this.getBinding().uninstallEntry, HomeClickListener(this, kind = 3))

        ClickBinder.bind(this.getBinding().virusUpdateEntry, HomeClickListener(this, kind = 4))



       // Throws unless DrawableLoader.homeAdManager is set; the checked value is not used, and the
       // same check comes before each showHomeAd call.
       DrawableLoader.homeAdManager ?: throw Exception("请先在Application中进行SDK初始化:WeatherSDK.init()")
        HomeAdManager.showHomeAd(this.getBinding().adContainer)
        DrawableLoader.homeAdManager ?: throw Exception("请先在Application中进行SDK初始化:WeatherSDK.init()")
        HomeAdManager.showHomeAd(this.getBinding().secondAdContainer)
    }


    /**
     * Stores newState and repaints the texts, colours and backgrounds; a value other than
     * STATE_IDLE or STATE_DONE only updates state. Both states leave scanButton clickable, because
     * HomeClickListener handles a tap in either one.
     */
    fun setStatus(newState: Int) {
        state = newState
        if (state == STATE_IDLE) {
            getBinding().statusText.text = "可能有风险"
            getBinding().scanButton.text = "待闪电查杀"
            getBinding().scanButton.isClickable = true
            getBinding().statusPanel.setBackgroundResource(2131231506)
            getBinding().scanButton.setBackgroundResource(2131231511)
            getBinding().statusIcon.setBackgroundResource(2131689473)
            getBinding().statusText.setTextColor(Color.parseColor("#fff7412f"))
            getBinding().statusBackground.setBackgroundResource(2131231510)
        } else if (state == STATE_DONE) {
            getBinding().statusText.text = "已闪电查杀"
            getBinding().scanButton.text = "0项风险"
            getBinding().statusPanel.setBackgroundResource(2131231161)
            getBinding().scanButton.setBackgroundResource(2131231490)
            getBinding().statusIcon.setBackgroundResource(2131689516)
            getBinding().scanButton.isClickable = true
            getBinding().statusText.setTextColor(Color.parseColor("#0D53FF"))
            getBinding().statusBackground.setBackgroundResource(2131231489)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2001 is the request code HomeClickListener uses to start SdcsActivity; any other code or
        // a non-OK result leaves the card unchanged.
        if (requestCode == 2001&&resultCode== Activity.RESULT_OK){
            setStatus(STATE_DONE)

            // 记录实际扫描时间
            val scanTime = System.currentTimeMillis()

            // 读取恢复时间（默认1分钟）
            val prefs = CityCachePrefs.getPrefs( "aq_fragment_prefs")

            // Read again here, so the delay reflects the current stored value; the default of 1
            // gives 60000 ms.
            val revertMin = prefs.getInt("revert_minutes", 1)

            // 保存扫描时间
            prefs.edit().putLong("last_scan_time", scanTime).apply()

            // 清除旧任务
            handler.removeCallbacks(revertRunnable)

            // 设置倒计时恢复
            handler.postDelayed(revertRunnable, revertMin * 60000L)
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending revertRunnable so it does not run after the view has been destroyed.
        handler.removeCallbacks(revertRunnable)
    }
}
