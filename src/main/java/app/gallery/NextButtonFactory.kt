/*
 * Builds a view object for the select-media screen, chosen by mode. Mode 0 gives an adapter that
 * binds PrivateSpaceMediaData to AppListAdapter. Any other mode gives a white "next" text button
 * whose clicks run SelectMediaClickHandler in mode 3.
 */
package app.gallery

import android.graphics.Color
import android.widget.TextView
import com.lorroza.htgl.R
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaAct
import app.applist.AppListAdapter
import click.onClick

class NextButtonFactory(private val act: PrivateSpaceSelectMediaAct, private val mode: Int) : () -> Any? {
    override fun invoke(): Any {
        return when (mode) {
            0 -> com.bumptech.glide.AdapterFactory.create(act) {
                register(PrivateSpaceMediaData::class.java, AppListAdapter(2, act))
            }
            else -> TextView(act).apply {
                text = "下一步"
                setTextColor(Color.WHITE)
                textSize = 13f
                // Padding is 12dp left and right and 4dp top and bottom, converted to pixels.
                setPadding(
                    com.bumptech.glide.AppGlobals.dpToPx(12), com.bumptech.glide.AppGlobals.dpToPx(4),
                    com.bumptech.glide.AppGlobals.dpToPx(12), com.bumptech.glide.AppGlobals.dpToPx(4)
                )
                setBackgroundResource(R.drawable.lock_file_del_bg)
                onClick(SelectMediaClickHandler(act, 3))
            }
        }
    }
}
