/*
 * Base activity that locks portrait orientation, installs the subclass's content view, makes the
 * status bar transparent through ImmersionBar and can place a top view below the status bar.
 * onCreate keeps that order because the top-view step rearranges what the content view already put
 * into android.R.id.content. Taps outside a focused EditText hide the keyboard, and resources are
 * always read with a default configuration.
 */
package ui.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import screen.HostScreen
import theme.ThemeDefaults
import config.BarStyle
import style.StyledScreen
import insets.InsetScreen

/**
 * 所有页面基类
 * 封装默认 getBarStyle/getTopView、ImmersionBar 初始化、
 * 点击输入框外收起键盘、字号适配开关
 */
abstract class BaseImmersiveActivity : AppCompatActivity(), ImmersionBarOwner, HostScreen, StyledScreen, InsetScreen {

    /** 在 onCreate 中创建 */
    var bar: ImmersionBar? = null

    /** 为 true 时 getResources 重置为默认配置，字号不跟随系统缩放 */
    val adjustFontScale: Boolean = true

    /**
     * Null until onCreate assigns the bar, so any caller before that point gets null.
     */
    final override fun getImmersionBar(): ImmersionBar? = bar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The view is built with no parent; a null result leaves the activity without a content
        // view, which the top-view code below tolerates.
        val contentView = createContentView(layoutInflater, null)
        if (contentView != null) {
            setContentView(contentView)
        }
        // 1. 创建 ImmersionBar
        bar = ImmersionBar.with(this)
        // 2. 交给 setupImmersionBar 配置，子类可重写追加配置
        setupImmersionBar(bar)
        val barStyle = getBarStyle()
        // If the platform status_bar_height dimen is not found, the id is 0, the height is 0 and
        // the top view gets no top margin.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusHeight = if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
        val topView = getTopView()
        // Style 0 stacks the top view above the content in a vertical LinearLayout, pushing the
        // content down; any other style lays the top view over the top of the content instead.
        when (barStyle.style) {
            0 -> {
                if (topView != null) {
                    val contentParent = findViewById<ViewGroup>(android.R.id.content)
                    val originalView = contentParent.getChildAt(0)
                    contentParent.removeAllViews()
                    val wrapper = LinearLayout(this)
                    wrapper.orientation = LinearLayout.VERTICAL
                    val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    lp.topMargin = statusHeight
                    wrapper.addView(topView, lp)
                    // With no content view there is nothing to move below the top view.
                    originalView?.let { wrapper.addView(it) }
                    contentParent.addView(wrapper)
                }
            }
            else -> {
                if (topView != null) {
                    val contentParent = findViewById<ViewGroup>(android.R.id.content)
                    // If the content parent is not a FrameLayout, the safe cast yields null and
                    // the top view is never added.
                    val frame = contentParent as? FrameLayout
                    frame?.let {
                        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP)
                        lp.topMargin = statusHeight
                        it.addView(topView, lp)
                    }
                }
            }
        }
    }

    /** 由子类创建页面内容视图，返回 null 时不设置 */
    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View?

    /**
     * 供子类重写以进一步配置 ImmersionBar，请务必调用 super.setupImmersionBar(bar)
     */
    open fun setupImmersionBar(bar: ImmersionBar?) {
        // Parameters are set first and init() last, which applies them to the window; status and
        // navigation bar colours of 0 are fully transparent.
        bar?.statusBarDarkFont(true)
        bar?.barParams?.statusBarColor = 0
        bar?.barParams?.navigationBarColor = 0
        bar?.transparentStatusBar()
        bar?.fullScreen(true)
        bar?.init()
    }

    /** 默认样式 */
    override fun getBarStyle(): BarStyle {
        return ThemeDefaults.barStyle
    }

    /** 默认无自定义顶部视图，子类覆盖返回非 null 启用 */
    override fun getTopView(): View? = null

    /**
     * 拦截触摸事件：
     * 1. ACTION_DOWN 时检测点击区域，若在 EditText 外部则隐藏输入法
     * 2. 其余事件直接交由 Window 分发，未消费时交给 onTouchEvent
     */
    final override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { focus ->
                try {
                    if (focus is EditText) {
                        val location = intArrayOf(0, 0)
                        focus.getLocationInWindow(location)
                        val x = location[0]
                        val y = location[1]
                        val right = x + focus.width
                        val bottom = y + focus.height
                        // Window location matches the event's window-relative coordinates, and the
                        // strict comparisons count the edges as outside: an EditText at (40,100)
                        // sized 200x50 keeps the keyboard only for 40<x<240 and 100<y<150.
                        val insideEditText = event.x > x && event.x < right && event.y > y && event.y < bottom
                        if (!insideEditText) {
                            val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
                            if (imm != null) {
                                imm.hideSoftInputFromWindow(focus.windowToken, 0)
                                // Focus moves to the content root so the EditText loses it; if
                                // that child is missing, the !! throws after the keyboard is
                                // hidden and the catch only prints it.
                                val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)!!
                                rootView.isFocusable = true
                                rootView.isFocusableInTouchMode = true
                                rootView.requestFocus()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return super.dispatchTouchEvent(event)
        }
        // 分发触摸事件给窗口，未消费时交给 onTouchEvent
        return window.superDispatchTouchEvent(event) || onTouchEvent(event)
    }

    /**
     * Runs on every call and rewrites the shared Resources configuration each time, so a system
     * font scale of 1.3 still renders sp text at scale 1.
     */
    final override fun getResources(): Resources {
        val res = super.getResources()
        if (adjustFontScale) {
            val config = Configuration()
            config.setToDefaults()
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }
}
