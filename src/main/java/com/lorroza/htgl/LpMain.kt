/*
 * Runs the main screen: a one-row RecyclerView grid of tagged items that switches fragments by
 * tag, plus an overlay-permission flow on resume. Tapping an item goes through selectTab, which
 * marks the item selected, refreshes the adapter, calls navigateTo and counts taps. navigateTo
 * shows the chosen fragment and hides the other known tabs in one transaction. onCreate must
 * assign navigator before the first navigateTo. onResume either shows the temperature overlay or
 * offers a permission dialog, which it shows at most twice because a count is kept in preferences.
 */
package com.lorroza.htgl

import app.core.DispatchLambda
import app.core.TaskLambda
import adapter.AdapterBuilder
import strings.StringDecoder
import model.AdapterType
import network.ConnectionCheck
import prefs.CityCachePrefs
import navigation.FragmentNavigator
import app.init.OverlayPermissionCallback
import app.init.launchOverlayCheck
import app.init.SplashLaunchCoroutine
import app.init.ListValueLambda
import app.init.OverlayChecker
import databinding.ActivityMainBinding
import app.lifecycle.ScreenLevel
import app.config.DrawableLoader
import app.batteryhealth.overlay.BatteryTempDialog
import app.batteryhealth.overlay.TemperatureOverlay
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.ViewBindingActivity
import tasks.HandlerTask
import kotlinx.coroutines.launch

@ScreenLevel(level = 1)
class LpMain : ViewBindingActivity() {
    companion object {
        @JvmField
        @Volatile
        var lastTapTime: Long = 0

        @JvmField
        val defaultMode: Int = 0

        /**
         * Switches fragments by tag. The tag must belong to items, and the FragmentManager must
         * not have saved its state. A fragment is created through the navigator's factory only if
         * none exists with that tag. The target is capped at RESUMED and shown. Other fragments
         * whose tag is in items are capped at STARTED and hidden. Fragments with tags not in items
         * are left untouched.
         */
        @JvmStatic
        fun navigateTo(mainPage: LpMain, tag: String) {
            val navigator = mainPage.navigator

            val currentTag = navigator.currentTag
            // Selecting the tab that is already current returns here, so a repeat selection
            // creates no transaction.
            if (currentTag == tag) {
                return
            }
            val items = mainPage.items
            val tags = items.map { it.tag }
            if (!tags.contains(tag)) {
                Log.d("AppFragmentManager", "Ignoring navigate() call: $tag is not in tagList")
            } else {
                val fragmentManager = navigator.fragmentManager
                if (fragmentManager.isStateSaved) {
                    Log.d(
                        "AppFragmentManager",
                        "Ignoring navigate() call: FragmentManager has already saved its state"
                    )
                } else if (navigator.currentTag != tag) {
                    val beginTransaction = fragmentManager.beginTransaction()
                    val existingFragment = fragmentManager.findFragmentByTag(tag)
                    if (existingFragment == null) {
                        beginTransaction.add(
                            R.id.fragmentContainer,
                            navigator.fragmentFactory.invoke(tag),
                            tag
                        )
                    }
                    val fragments = fragmentManager.fragments
                    for (fragment in fragments) {
                        if (TextUtils.equals(fragment.tag, tag)) {
                            beginTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                            beginTransaction.show(fragment)
                        } else if (tags.contains(fragment.tag)) {
                            beginTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                            beginTransaction.hide(fragment)
                        }
                    }
                    // isStateSaved was checked above, so this commit runs before state is saved.
                    // The current tag is updated right after the commit is scheduled.
                    beginTransaction.commitAllowingStateLoss()
                    navigator.currentTag = tag
                }
            }
        }

    }

    /**
     * Built once on first access and reused. onCreate uses its size as the grid's column count.
     */
    val items: List<AdapterType> by lazy(ListValueLambda)

    val adapter: AdapterBuilder by lazy { DispatchLambda(3, this).invoke() as AdapterBuilder }


    lateinit var navigator: FragmentNavigator

    var overlayDialog: BatteryTempDialog? = null
    /**
     * Counts tab selections only while ConnectionCheck reports available, because the increment
     * sits after a short-circuit &&.
     */
    var clickCount = 0

    /**
     * Stays true until the first back press. Nothing in this class sets it back to true.
     */
    var backPressPending = true

    /**
     * 主线程Handler，用于延迟执行任务
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * 悬浮窗权限请求的结果回调对象
     */
    val resultLauncher: ActivityResultLauncher<Intent> = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), OverlayPermissionCallback(this)
    )
    /**
     * onResume 后延迟3秒执行的任务，onPause 时移除
     */
    val autoDismissTask = androidx.constraintlayout.helper.widget.DelayedTask(5, this)

    /**
     * Inflates without a parent and requires both fragmentContainer and nav. fragmentContainer is
     * checked first, and a missing view throws with its resource name appended. Only the root and
     * nav are passed to the binding.
     */
    override fun createBinding(): ViewBinding {
        val inflate = LayoutInflater.from(this).inflate(R.layout.activity_main, null, false)
        val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(inflate, R.id.fragmentContainer)
        if (fragmentContainer != null) {
            val nav = ViewBindings.findChildViewById<RecyclerView>(inflate, R.id.nav)
            if (nav != null) {
                return ActivityMainBinding(inflate as ConstraintLayout, nav)
            }
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate.resources.getResourceName(R.id.nav))
        }
        throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + inflate.resources.getResourceName(R.id.fragmentContainer))
    }

    /**
     * Throws IndexOutOfBoundsException when selectedTab is outside items. notifyDataSetChanged
     * redraws every item, because more than one selected flag can change.
     */
    fun selectTab(selectedTab: Int, items: List<AdapterType>) {
        items.forEachIndexed { index, item ->
            item.selected=index==selectedTab
        }
        adapter.notifyDataSetChanged()
        navigateTo(this,items[selectedTab].tag)


        val checker = OverlayChecker
        // For example, the fifth counted tap makes clickCount 5, which resets it to 0 and triggers
        // the post below. The sixth tap then counts as 1 again.
        if (ConnectionCheck.isAvailable() && ++clickCount >= 5) {
            clickCount = 0
            // Throws when homeAdManager has not been set.
            val sdk = DrawableLoader.homeAdManager ?: throw Exception("请先在Application中进行SDK初始化:WeatherSDK.init()")
            val handler = sdk.mainHandler
            if (ConnectionCheck.isAvailable()) {
                // Clears every pending callback and message on that handler first, so at most this
                // one HandlerTask stays queued from here.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(HandlerTask(2, handler), 0L)
            }
        }
    }

    override fun onBackPressed() {
        // The first press launches the overlay check in lifecycleScope, which is cancelled with
        // the activity, instead of leaving. Later presses fall through to the default back
        // behaviour.
        if (backPressPending) {
            backPressPending = false
            lifecycleScope.launch { launchOverlayCheck(this@LpMain) }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigator = FragmentNavigator(
            com.bumptech.glide.PlatformUtils.fragmentManagerOf(this@LpMain),
            TaskLambda(2, this@LpMain)
        )
        val bindings = binding as ActivityMainBinding

        bindings.nav.adapter = adapter
        // One column per item keeps every item in a single row.
        bindings.nav.layoutManager = GridLayoutManager(this@LpMain, this.items.size)


        adapter.itemClickListener = { position -> selectTab(position, items) }
        adapter.updateItems(this.items)

        // Throws NoSuchElementException if items is empty. selectTab(0) below navigates to the
        // same tag again, but that call returns early because currentTag already matches.
        navigateTo(this,this.items.first().tag)

        selectTab(0, this.items)
        lifecycleScope.launch(block = SplashLaunchCoroutine(this@LpMain, null))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this one.
        setIntent(intent)
        val index = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1)
        val navItems = this.items
        // A missing extra yields -1, and any out-of-range index is ignored. For example, index 2
        // with four items selects the third tab.
        if (index >= 0 && index < navItems.size) {
            val adapterItems = adapter.items
            if (adapterItems == null) {
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else if (adapterItems.isNotEmpty()) {
                // Uses the adapter's own list rather than items. A null list throws, and an empty
                // list changes nothing.
                selectTab(index, adapterItems as List<AdapterType>)
            }
        }
    }
    override fun onPause() {
        super.onPause()
        // 移除待执行的延迟任务
        mainHandler.removeCallbacks(autoDismissTask)
    }
    override fun onResume() {
        super.onResume()
        // Removed again in onPause, so the task runs only if the screen stays resumed for 3
        // seconds.
        mainHandler.postDelayed(autoDismissTask, 3000L)

        val checker = OverlayChecker
        if (ConnectionCheck.isAvailable()) {
            val canDrawOverlays = Settings.canDrawOverlays(this@LpMain)
            if (canDrawOverlays) {
                TemperatureOverlay.show(this@LpMain)
            } else {
                // A new dialog is built only when none exists or the previous one is no longer
                // showing.
                if (overlayDialog == null || !overlayDialog!!.dialog.isShowing) {
                    val prefs = CityCachePrefs.getPreferences(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    val dialogShowCount = prefs.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), defaultMode)
                    // The count is stored in preferences, so the limit holds across launches.
                    // Starting at 0, the count is stored as 1 and the dialog shows, then stored as
                    // 2 and it shows again, and from 2 onward this returns early.
                    if (dialogShowCount >= 2) {
                        Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf())+dialogShowCount+StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        return
                    }

                Log.d(StringDecoder.decode(byteArrayOf(), byteArrayOf()),StringDecoder.decode(byteArrayOf(), byteArrayOf())+dialogShowCount+StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // The incremented count is saved before the dialog is shown, and apply writes
                    // it asynchronously.
                    prefs.edit().putInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dialogShowCount + 1).apply()
                    overlayDialog = BatteryTempDialog(this@LpMain,
                        resultLauncher,
                        supportFragmentManager
                    )
                    val dialog = overlayDialog!!.dialog
                    if (!dialog.isShowing) { // 防止重复显示
                        dialog.show()
                    }
                }
            }

        }

    }

}
