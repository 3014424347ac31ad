/*
 * Runs a timed, three-stage scan screen: privacy, then installed apps, then network. Each stage
 * lists item names in a short log, counts a percent label upward and marks its stage card when it
 * finishes. The stage methods are suspend functions that touch views, so they must run on the main
 * thread. They must also run in the order shown, because they split the progress into the ranges
 * 1–39, 40–59 and 60–100 and share the log list and its adapter. onCreate wires insets, the title
 * bar, the log list and a once-per-day flag, then launches ScanResultLauncher in the lifecycle
 * scope.
 */
package com.lorroza.htgl.module.ui.aq.bingdu

import databinding.SdcsBinding
import app.base.ViewBindingActivity
import app.lifecycle.ScreenLevel
import scan.ScanLogAdapter
import app.scan.listeners.ScanItem
import app.scan.listeners.ScanResultLauncher
import scan.ScanItemViewHolder
import app.scan.listeners.ToolbarListener
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import config.BarStyle
import prefs.CityCachePrefs
import theme.ThemeDefaults
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@ScreenLevel(level = 2)
class SdcsActivity : ViewBindingActivity() {
    /**
     * Casts the base class's binding to SdcsBinding so views can be reached by name; any other
     * binding type makes this throw ClassCastException.
     */
    override val binding get() = super.binding as SdcsBinding

    /**
     * Set in onCreate: true when the stored scan day differs from today, which includes a first
     * launch with nothing stored.
     */
    var firstScanToday = false
    /**
     * Shown in the privacy stage in a new shuffled order each run; its eight entries set the size
     * of each progress step.
     */
    val privacyItems =
        listOf("手机IP泄露", "通讯录泄露", "信息被偷窥", "支付环境安全", "摄像头防窥", "麦克风防窃听", "相册安全保密", "聊天信息加密")
    val networkItems =
        listOf("SSL安全", "ARP攻击", "WIFI加密", "DNS安全", "QoS质量", "防火墙服务", "IP保护", "网络防拦截")

    init {
        setOf("微信", "QQ", "小红书", "抖音", "抖音极速版", "快手", "快手极速版", "豆包", "元宝", "腾讯元宝", "通义千问", "千问",
            "淘宝", "京东", "美团")
    }

    /**
     * Collects names flagged as risks; scanPrivacy and scanNetwork pass their sizes to showResult.
     */
    val privacyFound = ArrayList<String>()
    val networkFound = ArrayList<String>()
    val virusFound = ArrayList<String>()
    val scanResults = ArrayList<String>()
    /**
     * Backs itemAdapter directly, so every change to this list must be followed by a matching
     * notify call, as addLogItem and finishLastItem do.
     */
    val displayItems = ArrayList<ScanItem>()
    val itemAdapter = ScanLogAdapter(displayItems)

    suspend fun scanPrivacy() {
        binding.contentLayout.setBackgroundColor(Color.parseColor("#1FC1A3"))
        binding.statusText.text = "隐私风险扫描中…"
        highlightStep(0)

        // Nothing here measures these items, so none is reported as a risk.
        val riskCount = 0

        // Draws distinct random indices until riskCount is reached. riskCount must not exceed
        // privacyItems.size, or the loop cannot end. With riskCount at 0 the set stays empty.
        val riskIndices = mutableSetOf<Int>()
        while (riskIndices.size < riskCount) {
            riskIndices.add(Random.nextInt(privacyItems.size))
        }

        // riskIndices refer to positions in this shuffled copy, not in privacyItems.
        val allItems = privacyItems.shuffled()
        var p = 0
        allItems.forEachIndexed { index, itemName ->
            val isRisk = riskIndices.contains(index)
            if (isRisk) {
                privacyFound.add(itemName)
            }
            addLogItem(itemName, isRisk)

            // Spreads 39 percent over the items. With 8 items, index 0 gives 1/8 × 39 = 4.875,
            // which truncates to 4, and index 7 gives 39. coerceIn keeps every target at 1 or
            // more.
            val targetP = ((index + 1).toFloat() / allItems.size * 39).toInt().coerceIn(1, 39)
            // Raises the counter one percent every 100 ms. Going from 0 to 4 therefore takes 400
            // ms, followed by the 800 ms pause below.
            while (p < targetP) {
                delay(100L)
                p++
                updateProgress(p)
            }
            finishLastItem()
            delay(800L)
        }
        // Tops up to 39 in case truncation left p short. With 8 items the last target is already
        // exactly 39, so this loop does nothing.
        while (p < 39) {
            delay(100L)
            p++
            updateProgress(p)
        }
        showResult(0, privacyFound.size)
    }

    suspend fun scanVirus() {
        binding.contentLayout.setBackgroundColor(Color.parseColor("#FF9514"))
        binding.statusText.text = "病毒应用扫描中…"
        highlightStep(1)

        val installedApps = try {
            packageManager.getInstalledPackages(0)
                .filter { app ->
                    val isSystem =
                        (app.applicationInfo?.flags?.and(android.content.pm.ApplicationInfo.FLAG_SYSTEM)) != 0
                    // Leaves this app out of its own list.
                    !isSystem && app.packageName != packageName
                }
        } catch (e: Throwable) {
            emptyList()
        }

        // 最多随机展示10个
        val displayApps = if (installedApps.size > 10) {
            // Shows a random ten when there are more than ten apps.
            installedApps.shuffled().take(10)
        } else {
            installedApps
        }
        Log.d("ScanDebug", "installedApps size = ${installedApps.size}, displayApps size = ${displayApps.size}")
        // With no apps, the counter runs from 40 to 59 at 50 ms per step, 19 steps or about 0.95
        // s, and the stage reports 0.
        if (displayApps.isEmpty()) {
            // 无应用，直接完成
            var p = 40
            while (p < 59) {
                delay(50L)
                p++
                updateProgress(p)
            }
            showResult(1, 0)
            return
        }

        var p = 40
        var current = 0

        displayApps.forEach { app ->
            current++
            val appName = try {
                app.applicationInfo?.loadLabel(packageManager)?.toString()
            } catch (e: Throwable) {
                app.packageName
            } ?: app.packageName

            addLogItem(appName, false)

            // Spreads 19 percent over the apps. With 3 apps, the first gives 1/3 × 19 = 6.33, so 6
            // and a target of 46. The third gives 40 + 19 = 59.
            val targetP = 40 + ((current.toFloat() / displayApps.size) * 19).toInt().coerceIn(1, 19)
            while (p < targetP) {
                delay(100L)
                p++
                updateProgress(p)
            }
            finishLastItem()
            delay(600L)
        }
        while (p < 59) {
            delay(100L)
            p++
            updateProgress(p)
        }
        // Every app was logged with hasRisk false, so this stage always reports 0 and the card
        // shows its default label.
        showResult(1, 0)
    }

    suspend fun scanNetwork() {
        binding.contentLayout.setBackgroundColor(Color.parseColor("#F75E2F"))
        binding.statusText.text = "网络安全扫描中…"
        highlightStep(2)

        // Nothing here measures these items, so none is reported as a risk.
        val riskCount = 0

        val riskIndices = mutableSetOf<Int>()
        while (riskIndices.size < riskCount) {
            riskIndices.add(Random.nextInt(networkItems.size))
        }

        val allItems = networkItems.shuffled()
        var p = 60
        allItems.forEachIndexed { index, itemName ->
            val isRisk = riskIndices.contains(index)
            if (isRisk) {
                networkFound.add(itemName)
            }
            addLogItem(itemName, isRisk)

            // Spreads 40 percent over 8 items, so the targets are 65, 70 and so on up to 100. At
            // 200 ms per step, each item takes 1 s plus the 600 ms pause.
            val targetP = 60 + ((index + 1).toFloat() / allItems.size * 40).toInt().coerceIn(1, 40)
            while (p < targetP) {
                delay(200L)
                p++
                updateProgress(p)
            }
            finishLastItem()
            delay(600L)
        }
        // Tops up to 100 if truncation stopped short; with 8 items the last target is already 100.
        while (p < 100) {
            delay(200L)
            p++
            updateProgress(p)
        }
        showResult(2, networkFound.size)
    }

    /**
     * Brings the active card to full opacity, dims the rest to 0.5 and sets the icon only on the
     * active card. Icons of earlier cards stay as showResult left them. A step outside 0–2 dims
     * all three cards.
     */
    fun highlightStep(step: Int) {
        val cards = listOf(binding.privacyCard, binding.virusCard, binding.networkCard)
        val icons = listOf(binding.privacyIcon, binding.virusIcon, binding.networkIcon)
        cards.forEachIndexed { i, card ->
            card.alpha = if (i == step) 1.0f else 0.5f
            if (i == step) {
                icons[i].setImageResource(2131689483)
            }
        }
    }

    /**
     * Keeps at most four rows. The oldest row is removed and its removal notified before the
     * insert, so adapter positions match the list. With four rows, removing row 0 leaves three,
     * and the new row is notified at position 3.
     */
    fun addLogItem(name: String, hasRisk: Boolean) {
        val newItem = ScanItem(name, hasRisk)
        val maxVisible = 4

        if (displayItems.size >= maxVisible) {
            // 移除最老的一条（索引0），并通知 RecyclerView
            displayItems.removeAt(0)
            itemAdapter.notifyItemRemoved(0)
        }

        // 添加新的一条
        displayItems.add(newItem)
        itemAdapter.notifyItemInserted(displayItems.size - 1)

        // 滚动到最后一条，保证新项可见
        binding.scanList.smoothScrollToPosition(displayItems.size - 1)
    }

    /**
     * Marks the newest row as done. An attached holder is rebound directly; otherwise
     * notifyItemChanged updates the row when it is next bound.
     */
    fun finishLastItem() {
        if (displayItems.isEmpty()) return

        val lastIdx = displayItems.size - 1
        displayItems[lastIdx].isScanning = false

        val viewHolder = binding.scanList.findViewHolderForAdapterPosition(lastIdx)
        if (viewHolder is ScanItemViewHolder) {
            viewHolder.bind(displayItems[lastIdx])
        } else {
            itemAdapter.notifyItemChanged(lastIdx)
        }
    }

    /**
     * Only updates the label; callers supply values that only go up.
     */
    fun updateProgress(p: Int) {
        binding.progressText.text = "$p%"
    }

    /**
     * category selects icon and label by index, so values outside 0–2 make the list lookup throw.
     * A count above 0 shows the number of risks; 0 restores the stage's default label.
     */
    fun showResult(category: Int, count: Int) {
        val icons = listOf(binding.privacyIcon, binding.virusIcon, binding.networkIcon)
        val names = listOf(binding.privacyResult, binding.virusResult, binding.networkResult)
        icons[category].setImageResource(2131689483)
        names[category].text = when (category) {
            0 -> if (count > 0) "${count}项风险" else "隐私风险"
            1 -> if (count > 0) "${count}项风险" else "病毒应用"
            2 -> if (count > 0) "${count}项风险" else "网络安全"
            else -> ""
        }
    }

    /**
     * Returns the shared default bar style.
     */
    override fun getBarStyle(): BarStyle {
        return ThemeDefaults.DEFAULT

    }

    /**
     * Does nothing when bar is null. A color of 0 is fully transparent, so the content draws
     * behind both system bars with light status-bar icons.
     */
    override fun setupImmersionBar(bar: ImmersionBar?) {
        if (bar != null) {
            bar.statusBarDarkFont(false)
            val params = bar.barParams
            params.statusBarColor = 0
            params.navigationBarColor = 0
            bar.transparentStatusBar()
            bar.fullScreen(true)
            bar.init()
        }
    }

    /**
     * Inflates without a parent and looks up each required view in turn.
     */
    override fun createBinding(): SdcsBinding {
        val view = LayoutInflater.from(this).inflate(2131558433, null, false)
        // id is updated before each lookup, so when a lookup fails the exception names the view
        // that was missing.
        var id = 2131362152
        val networkIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362152)
        if (networkIcon != null) {
            id = 2131362153
            val privacyIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362153)
            if (privacyIcon != null) {
                id = 2131362154
                val virusIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362154)
                if (virusIcon != null) {
                    id = 2131362320
                    // This view must exist for the binding to be built, but no field keeps it.
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131362320) != null) {
                        // The root view is passed twice, once as the root and once as rootLayout.
                        val rootLayout = view as LinearLayout
                        id = 2131362337
                        val scanList = ViewBindings.findChildViewById<RecyclerView>(view, 2131362337)
                        if (scanList != null) {
                            id = 2131362429
                            val networkCard = ViewBindings.findChildViewById<LinearLayout>(view, 2131362429)
                            if (networkCard != null) {
                                id = 2131362430
                                val privacyCard = ViewBindings.findChildViewById<LinearLayout>(view, 2131362430)
                                if (privacyCard != null) {
                                    id = 2131362431
                                    val virusCard = ViewBindings.findChildViewById<LinearLayout>(view, 2131362431)
                                    if (virusCard != null) {
                                        id = 2131362464
                                        val titleBar = ViewBindings.findChildViewById<TitleBar>(view, 2131362464)
                                        if (titleBar != null) {
                                            id = 2131362531
                                            val progressText =
                                                ViewBindings.findChildViewById<TextView>(view, 2131362531)
                                            if (progressText != null) {
                                                id = 2131362540
                                                val statusText =
                                                    ViewBindings.findChildViewById<TextView>(view, 2131362540)
                                                if (statusText != null) {
                                                    id = 2131362547
                                                    val networkResult =
                                                        ViewBindings.findChildViewById<TextView>(view, 2131362547)
                                                    if (networkResult != null) {
                                                        id = 2131362548
                                                        val privacyResult =
                                                            ViewBindings.findChildViewById<TextView>(view, 2131362548)
                                                        if (privacyResult != null) {
                                                            id = 2131362549
                                                            val virusResult =
                                                                ViewBindings.findChildViewById<TextView>(view, 2131362549)
                                                            if (virusResult != null) {
                                                                return SdcsBinding(
                                                                    rootLayout, networkIcon, privacyIcon, virusIcon,
                                                                    rootLayout, scanList, networkCard, privacyCard,
                                                                    virusCard, titleBar, progressText, statusText,
                                                                    networkResult, privacyResult, virusResult
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the ID that failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
       const val ZERO = 0
    }

    /**
     * A result for request code 100 with RESULT_OK is passed on to this screen's caller, and the
     * screen then closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root by the status-bar height and the title bar by the navigation-bar height.
        // The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { v, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.updatePadding(top = statusBarHeight)
            val navigationBarHeight =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            binding.titleBar.updatePadding(bottom = navigationBarHeight)
            insets
        }

        binding.titleBar.setOnTitleBarListener(ToolbarListener(this, 2))

        val prefs = CityCachePrefs.getPreferences("lightning_scan_prefs")
        // Days are compared as yyyyMMdd strings. A missing stored value reads as "" and never
        // equals today.
        val todayStr = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        val lastDate = prefs.getString("last_scan_day", "")
        firstScanToday = (lastDate != todayStr)
        // Today is stored at once, so any later onCreate on the same day, including after the
        // activity is recreated, sets firstScanToday to false.
        prefs.edit().putString("last_scan_day", todayStr).apply()

        // The layout manager and adapter are attached before the scan starts, so the first log
        // rows can be drawn.
        binding.scanList.layoutManager = LinearLayoutManager(this)
        binding.scanList.adapter = itemAdapter


        // lifecycleScope cancels this coroutine when the activity is destroyed, and each delay in
        // the stages is a point where that cancellation takes effect.
        lifecycleScope.launch {
            ScanResultLauncher(this@SdcsActivity).execute()
        }
    }

}
