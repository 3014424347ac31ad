// Stand-in for com.hjq.bar.TitleBar (title bar view): a back button on the left, the title in the middle
// ([titleView], from android:title in the layout, both texts in android:textColor when given) and a right text;
// [setOnTitleBarListener] sets the listener.
package com.hjq.bar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Only onLeftClick here; the library's listener also has onTitleClick and onRightClick.
 */
interface OnTitleBarListener {
    fun onLeftClick(titleBar: TitleBar)
}

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val titleView = TextView(context)
    private val left = TextView(context)
    private var listener: OnTitleBarListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor, android.R.attr.title))
        titleView.text = a.getText(1)
        a.getColorStateList(0)?.let { titleView.setTextColor(it); left.setTextColor(it) }
        a.recycle()
        titleView.textSize = 17f
        // The library's default left item is a back-arrow icon, not this text.
        left.text = "返回"
        left.setPadding(24, 0, 24, 0)
        left.gravity = Gravity.CENTER
        left.setOnClickListener { listener?.onLeftClick(this) }
        addView(left, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener): TitleBar = apply { this.listener = listener }
}
