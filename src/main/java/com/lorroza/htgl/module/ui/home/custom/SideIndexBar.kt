/*
 * Draws a vertical strip of 27 index labels, "#" then A to Z, in equal rows, and scrolls the
 * AddAppActivity list to the touched letter's section. onSizeChanged sets the row height and
 * offset that both onDraw and onTouchEvent use, so a row on screen and the row under the finger
 * always match. While a finger is down or moving, the touched row is drawn with the selected
 * background and text paints; lifting or cancelling clears it. Scrolling happens only when a
 * listener is set, and that listener must be an AddAppActivityCallback.
 */
package com.lorroza.htgl.module.ui.home.custom

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ActivityCallback
import com.bumptech.glide.AppGlobals
import databinding.RecyclerBinding
import app.batteryhealth.overlay.AddAppActivityCallback
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max

class SideIndexBar(
    context: Context,
    attrs: AttributeSet? )
    : View(context, attrs, 0) {

    private val indexItems = arrayListOf<String>()
    private var itemHeight = 0f
    private var textSize = 0

    // 选中状态：默认不选中
    private var selectedIndex: Int = -1

    // 文字默认画笔
    private var textPaint: Paint = Paint()                          // 文字默认画笔
    private var selectedTextPaint: Paint = Paint()                  // 选中时文字画笔：白色
    private var selectedBgPaint: Paint = Paint()                    // 选中背景画笔
    private var cornerRadius: Float = 0f                            // 背景圆角半径
    private var selectedRect = RectF()                              // 选中背景矩形区域
    private var selectedBgWidth: Float = 0f                         // 选中背景宽度

    private var viewWidth = 0
    private var viewHeight = 0
    private var topOffset = 0f

    var listener: ActivityCallback? = null

    /**
     * The one height change, in pixels, that onSizeChanged accepts as a real shrink. It stays 0
     * until setNavigationBarHeight is called.
     */
    private var navigationBarHeight = 0

    init {
        val itemStrings =
            arrayOf("#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")
        selectedIndex = -1
        indexItems.addAll(itemStrings.toList())
        // Text size in pixels is ten times the system scaled density, rounded up, so 3.0 gives 30.
        // It uses the system resources rather than this view's context.
        textSize = ceil(Resources.getSystem().displayMetrics.scaledDensity.toDouble() * 10).toInt()

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = this@SideIndexBar.textSize.toFloat()
            color = Color.parseColor("#999999")
        }

        selectedTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.textSize = this@SideIndexBar.textSize.toFloat()
            color = Color.parseColor("#FFFFFF")
        }

        selectedBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#1677FF")
            style = Paint.Style.FILL
        }

        cornerRadius = AppGlobals.dpToPx(2).toFloat()
        selectedBgWidth = AppGlobals.dpToPx(28).toFloat()
        selectedRect = RectF()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        indexItems.forEachIndexed { index, text ->
            // 绘制背景（居中）
            if (index == selectedIndex) {
                // The background is centered horizontally and spans the whole row height.
                val left = (viewWidth - selectedBgWidth) / 2
                val top = topOffset + itemHeight * index

                selectedRect.set(
                    left,
                    top,
                    left + selectedBgWidth,
                    top + itemHeight
                )
                // 绘制圆角背景
                canvas.drawRoundRect(
                    selectedRect,
                    cornerRadius,
                    cornerRadius,
                    selectedBgPaint
                )
            }

            val fm = textPaint.fontMetrics
            val textWidth = textPaint.measureText(text)
            val baseX = (viewWidth - textWidth) / 2
            // fm.top is negative, so adding half the font's full height and half the row, less the
            // descent, puts the baseline where the glyphs sit about the row's middle.
            val baseY =
                topOffset + (itemHeight * index) + ((fm.bottom - fm.top) / 2) + (itemHeight / 2 - fm.bottom)

            canvas.drawText(
                text,
                baseX,
                baseY,
                if (index == selectedIndex) selectedTextPaint else textPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = width
        // A height change equal to navigationBarHeight is taken as is, and any other change keeps
        // the larger of the new and old heights. With navigationBarHeight 120, a drop from 2000 to
        // 1880 is applied, but a drop to 1200 leaves 2000.
        viewHeight = if (abs(h - oldh) == navigationBarHeight) {
            h
        }else{
            max(height, oldh)
        }
        itemHeight = viewHeight.toFloat() / indexItems.size
        // Because itemHeight is viewHeight divided by the row count, this offset is zero up to
        // float rounding.
        topOffset = (viewHeight - itemHeight * indexItems.size) / 2
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.performClick()
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                val y = event.y
                val itemCount = indexItems.size

                // 点击位置减去顶部偏移量再计算索引
                val adjustedY = y - topOffset
                // With itemHeight 40 and topOffset 0, a touch at y 95 gives row 2, "B". Touches
                // above or below the strip are clamped to "#" or "Z".
                val index = ((adjustedY / itemHeight).toInt()).coerceIn(0, itemCount - 1)

                listener?.let { listener ->
                    if (index in 0 until itemCount && index != selectedIndex) {
                        selectedIndex = index
                        val charItem: String = indexItems[selectedIndex]
                        val activity = (listener as AddAppActivityCallback).activity
                        val position = activity.sectionPositions[charItem]
                        if (position != null) {
                            // The section start is placed at the top of the list, and stackFromEnd
                            // and reverseLayout are then forced off so the top stays the first
                            // item.
                            val layoutManager = (activity.binding as RecyclerBinding).recyclerView.layoutManager as? LinearLayoutManager
                            layoutManager?.apply {
                                // 滚动到目标位置
                                scrollToPositionWithOffset(position, 0)

                                // 确保不会反转或栈底模式
                                stackFromEnd = false  // 重要：关闭从底部堆叠
                                reverseLayout = false // 重要：不反转
                            }
                        }
                        // Redraws even when the letter has no section, so the highlight still
                        // follows the finger.
                        invalidate()
                    }
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // 松手后清除选中状态
                selectedIndex = -1
                invalidate()
            }
            else -> {
            }
        }
        // Returning true for every event keeps MOVE, UP and CANCEL events coming to this view.
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    fun setNavigationBarHeight(navigationBarHeight: Int) {
        this.navigationBarHeight = navigationBarHeight
    }

    /**
     * 设置选中背景颜色
     */
    fun setSelectedBgColor(color: Int) {
        selectedBgPaint.color = color
        invalidate()
    }

    /**
     * 设置选中文字颜色
     */
    fun setSelectedTextColor(color: Int) {
        selectedTextPaint.color = color
        invalidate()
    }

    /**
     * 设置选中背景宽度
     */
    fun setSelectedBgWidth(widthDp: Int) {
        // Converts dp to pixels with the view's display metrics, so 28 dp at density 3 gives 84
        // px.
        selectedBgWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            widthDp.toFloat(),
            resources.displayMetrics
        )
        invalidate()
    }
}
