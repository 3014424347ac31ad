// Stand-in for com.hjq.bar.TitleBar (title bar view): a back button on the left, the title in the middle
// ([d], from android:title in the layout, both texts in android:textColor when given) and a right text;
// [b] sets the listener.
package com.hjq.bar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

interface OnTitleBarListener {
    fun onLeftClick(titleBar: TitleBar)
}

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField val d = TextView(context)
    private val left = TextView(context)
    private var listener: OnTitleBarListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor, android.R.attr.title))
        d.text = a.getText(1)
        a.getColorStateList(0)?.let { d.setTextColor(it); left.setTextColor(it) }
        a.recycle()
        d.textSize = 17f
        left.text = "返回"
        left.setPadding(24, 0, 24, 0)
        left.gravity = Gravity.CENTER
        left.setOnClickListener { listener?.onLeftClick(this) }
        addView(left, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        addView(d, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        minimumHeight = (48 * resources.displayMetrics.density).toInt()
    }

    fun b(listener: OnTitleBarListener): TitleBar = apply { this.listener = listener }
}
