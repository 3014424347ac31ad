/*
 * Serves as both an activity result callback and a window insets listener for the private space
 * screen. For results, type 0 reloads the media. Any other type opens the media picker only if
 * storage access is now held: all-files access on Android 11 (R) and later, WRITE_EXTERNAL_STORAGE
 * before that. The insets handler moves the title bar and the content container below the status
 * bar.
 */
package app.gallery

import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceActivity

class PrivateSpaceResultListener(
    private val activity: PrivateSpaceActivity,
    private val type: Int
) : androidx.activity.result.ActivityResultCallback<Any>, androidx.core.view.OnApplyWindowInsetsListener {
    override fun onActivityResult(result: Any?) {
        when (type) {
    0 -> {
                activity.loadMedia()
            }
    1 -> {
        // If access is still missing after the result, nothing happens and the picker stays
        // closed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (android.os.Environment.isExternalStorageManager()) {
                        activity.openMediaPicker()
                    }
                }
             else {
                    val permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                        activity.openMediaPicker()
                    }
                }
            }
    else -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (android.os.Environment.isExternalStorageManager()) {
                        activity.openMediaPicker()
                    }
                }
             else {
                    val permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                        activity.openMediaPicker()
                    }
                }
            }
    }
    }

    override fun onApplyWindowInsets(v: View, insets: androidx.core.view.WindowInsetsCompat): androidx.core.view.WindowInsetsCompat {
        // Only the top status bar inset is used. For example, a 24 px status bar gives the title
        // bar a 24 px top margin.
        val statusBarHeight = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.statusBars()).top
        val binding = activity.binding
        val titleBarParams = binding.titleBar.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        titleBarParams.topMargin = statusBarHeight
        // The params are assigned back so the view lays out again with the new margin.
        binding.titleBar.layoutParams = titleBarParams
        val listParams = binding.container.layoutParams as android.widget.LinearLayout.LayoutParams
        // The container sits 10 dp further down than the title bar's margin. Both casts require a
        // ConstraintLayout parent for the title bar and a LinearLayout parent for the container.
        listParams.topMargin = statusBarHeight + com.bumptech.glide.AppGlobals.dpToPx(10)
        binding.container.layoutParams = listParams
        // The insets are returned as received, so they are passed on without being consumed.
        return insets
    }
}
