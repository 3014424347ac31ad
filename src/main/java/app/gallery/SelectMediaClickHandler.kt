/*
 * One callback type serves several roles, chosen by mode. Mode 0 goes back, mode 1 sets up the
 * toolbar, and mode 2 dismisses the guide. Any other mode checks the selection and opens the
 * detail dialog. Mode 1 installs a mode-0 handler on the back button.
 */
package app.gallery

import android.view.View
import android.view.ViewGroup
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaAct
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaVideoAct
import prefs.CityCachePrefs
import ui.toolbar2.BaseToolbarBinding as ToolbarBinding
import click.onClick

class SelectMediaClickHandler(
    private val act: PrivateSpaceSelectMediaAct,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * The argument is cast to the type each mode expects, so passing a different view throws
     * ClassCastException.
     */
    override fun invoke(v: Any?) {
        when (mode) {
            0 -> {
                val view = v as ImageView
                act.onBackPressed()
            }
            1 -> {
                val binding = v as ToolbarBinding
                binding.title.text = "选择文件"
                binding.back.onClick(SelectMediaClickHandler(act, 0))
                binding.divider.visibility = View.GONE
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                lp.setMarginEnd(com.bumptech.glide.AppGlobals.dpToPx(14))
                // nextButton.value must be a TextView, which means it must come from a non-zero
                // NextButtonFactory mode. A view already attached to a parent cannot be added
                // again.
                val albumTv = act.nextButton.value as TextView
                binding.root.addView(albumTv, lp)
            }
            2 -> {
                val tv = v as TextView
                onAction()
            }
            3 -> {
                val tv = v as TextView
                onAction()
            }
            else -> {
                val title = v as TextView
                onAction()
            }
        }
    }

    private fun onAction() {
        when (mode) {
            2 -> {
                CityCachePrefs.get("select_media_guide").edit().putBoolean("guide_shown", true).apply()
                act.binding.guideLayout.visibility = View.GONE
            }
            else -> {
                val list = act.getSelectedItems()
                // The selection must hold one to three items. Zero items, or for example four,
                // shows a toast and returns without opening the dialog.
                if (list.isEmpty()) {
                    Toast.makeText(act, "请先勾选文件", Toast.LENGTH_SHORT).show()
                    return
                }
                if (list.size > 3) {
                    // The message says videos only for the video activity and pictures otherwise.
                    val type = if (act is PrivateSpaceSelectMediaVideoAct) "视频" else "图片"
                    Toast.makeText(act,
                        "每次最多添加3个$type" +
                        "，如需加密多个${type}请分批加密~",
                        Toast.LENGTH_SHORT).show()
                    return
                }
                val dialog = DetailFragment()
                dialog.pageListener = act
                // If no fragment manager is found, the dialog is silently not shown.
                com.bumptech.glide.PlatformUtils.fragmentManagerOf(act)?.let { f ->
                    dialog.show(f, DetailFragment::class.java.name)
                }
            }
        }
    }
}
