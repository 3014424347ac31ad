/*
 * Handles a tap on a guide text view of the private space screen, and the type given at
 * construction picks the action. Type 0 hides the guide and marks three separate guide preference
 * files as shown. Any other type marks only the private space guide, hides the guide view and then
 * starts the storage permission check.
 */
package app.gallery

import android.view.View
import prefs.CityCachePrefs
import com.lorroza.htgl.module.ui.home.file.PrivateSpaceActivity

class GuideDismissLambda(
    private val activity: PrivateSpaceActivity,
    private val type: Int
) : (android.widget.TextView) -> Unit {
    override fun invoke(view: android.widget.TextView) {
        when (type) {
    0 -> {
                activity.binding.guideView.visibility = View.GONE
                // All three files use the same "guide_shown" key. apply() writes each one
                // asynchronously.
                CityCachePrefs.prefs("home_guide").edit().putBoolean("guide_shown", true).apply()
                CityCachePrefs.prefs("private_space_guide").edit().putBoolean("guide_shown", true).apply()
                CityCachePrefs.prefs("select_media_guide").edit().putBoolean("guide_shown", true).apply()
            }
    1 -> {
                CityCachePrefs.prefs("private_space_guide").edit().putBoolean("guide_shown", true).apply()
                activity.binding.guideView.visibility = View.GONE
                // This runs after the flag is saved, so the guide is already marked shown whatever
                // the permission check does.
                activity.checkStoragePermission()
            }
    else -> {
                CityCachePrefs.prefs("private_space_guide").edit().putBoolean("guide_shown", true).apply()
                activity.binding.guideView.visibility = View.GONE
                activity.checkStoragePermission()
            }
    }
    }
}
