/*
 * DialogFragment base whose hooks are read at fixed points: the theme in onCreate, the view from
 * the two-argument onCreateView, and the window styling in onStart.
 */
package ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Base dialog: its view comes from [getLayoutId] or the 2-argument onCreateView. */
abstract class BaseDialog : DialogFragment() {
    /**
     * A subclass must return a layout here or override the two-argument onCreateView, because that
     * method requires a non-null id.
     */
    open fun getLayoutId(): Int? = null

    /** A theme for the dialog, or null for the default one. */
    open fun getThemeResId(): Int? = null

    /** True for a floating dialog on a transparent window, 85 % of the screen wide, so the layout's own background shows. */
    open fun useDialogStyle(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, hence onCreate. STYLE_NO_TITLE drops the
        // title bar, and a null theme leaves the defaults.
        getThemeResId()?.let { setStyle(STYLE_NO_TITLE, it) }
    }

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(getLayoutId()!!, container, false)

    /**
     * Declared final so that subclasses supply their view only through the shorter overload.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    override fun onStart() {
        super.onStart()
        if (!useDialogStyle()) return
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Runs in onStart, when the dialog's window exists. Width is 85 % of the screen, so a 1080
        // px display gives 918 px, and height wraps the content.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
