/*
 * A single function object handles item clicks for several lists, and kind decides both the branch
 * and how the three untyped slots are cast. Kinds 0 and 1 go through showUninstallDialog and every
 * other kind through handleItemToggle; the argument given to invoke is not used. Kind 0 asks the
 * user to confirm an uninstall, kind 1 adds a desktop app, kind 2 toggles or opens private-space
 * media, and any other kind toggles a selectable media item with a cap of three.
 */
package app.scan.listeners

import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.Toast
import app.batteryhealth.overlay.AddAppAdapter
import app.batteryhealth.overlay.DeskApp
import app.applist.AppListAdapter
import app.gallery.PrivateSpaceMediaData
import app.init.PrivateSpaceItemAdapter
import com.lorroza.htgl.module.ui.aq.bingdu.ScanResultActivity
import com.lorroza.htgl.module.ui.home.file.ImagePreviewActivity
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceActivity
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaAct
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceSelectMediaVideoAct
import com.lorroza.htgl.module.ui.home.file.VideoPlayerActivity
import recycler.BindingViewHolder
import binding.FileItemBinding
import bindings.ToggleItemBinding
import app.dialog.PermissionDialog

class ClickHandlerLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Unit {
    private fun showUninstallDialog() {
        when (kind) {
            // Confirming runs an UninstallAction for the package name in third, and cancelling
            // does nothing; first supplies an optional icon.
            0 -> { val activity = second as ScanResultActivity; val onConfirm = UninstallAction(activity, third as String); val icon = first as Drawable?; PermissionDialog().apply { this.onCancel = EmptyUnitLambda; this.onConfirm = onConfirm; this.title = "卸载此应用"; this.message = "卸载后该软件 将会从您的手机移除"; this.icon = icon }.show(activity.supportFragmentManager, "PermissionDialog") }
            else -> if (!(first as DeskApp).added) (second as AddAppAdapter).onAddClick.invoke(first, (third as BindingViewHolder).layoutPosition)
        }
    }

    private fun handleItemToggle() {
        when (kind) {
            // In editing mode a tap flips the checked flag and rebinds the row. Otherwise it opens
            // the item: host mode 0 uses the image previewer and any other mode uses the video
            // player. Nothing happens when the adapter's host screen is not a
            // PrivateSpaceActivity.
            2 -> { val adapter = first as PrivateSpaceItemAdapter; val host = adapter.hostScreen() as? PrivateSpaceActivity; if (host != null) { if (host.editing) { (second as PrivateSpaceMediaData).let { it.checked = !it.checked }; adapter.bindItem(third as FileItemBinding, second as PrivateSpaceMediaData) } else { val media = second as PrivateSpaceMediaData; if (host.mode == 0) host.startActivity(Intent(host, ImagePreviewActivity::class.java).apply {
                // The previewer gets a one-element path array and starts at index 0.
                putExtra("extra_paths", arrayOf(media.localPath))
                putExtra("extra_index", 0)
            }) else host.startActivity(Intent(host, VideoPlayerActivity::class.java).apply {
                putExtra("video_path", media.localPath)
                putExtra("video_title", "视频播放")
            }) } } }
            else -> {
                val item = first as PrivateSpaceMediaData
                // Unchecking is always allowed; the limit applies only when a new item would
                // become checked.
                if (!item.checked) {
                    val adapter = second as AppListAdapter
                    val act = adapter.host as PrivateSpaceSelectMediaAct
                    val sels = act.mediaAdapter.value.items.filterIsInstance<PrivateSpaceMediaData>().count { it.checked }
                    // The count covers every checked item in the adapter's list. With 2 checked a
                    // tap checks a third, but with 3 checked the tap shows a toast and returns
                    // before any state changes.
                    if (sels >= 3) {
                        // The toast names videos when the host is the video-selection screen and
                        // images otherwise.
                        val kind = if (act is PrivateSpaceSelectMediaVideoAct) "视频" else "图片"
                        Toast.makeText(act, "每次最多添加3个${kind}，如需加密多个${kind}请分批加密~", Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                item.checked = !item.checked
                AppListAdapter.bindToggleState(third as ToggleItemBinding, item)
            }
        }
    }

    override fun invoke(view: Any?) {
        when (kind) {
            0, 1 -> showUninstallDialog()
            else -> handleItemToggle()
        }
    }
}
