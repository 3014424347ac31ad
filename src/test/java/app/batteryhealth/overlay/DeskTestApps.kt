/*
 * A test helper that registers a package and a MAIN/LAUNCHER activity named pkg.Main with
 * Robolectric's package-manager shadow, so that launcher queries and launch intents find the app.
 */
package app.batteryhealth.overlay

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import org.robolectric.Shadows.shadowOf

/** Installs a launchable app with [label] through the package-manager shadow. */
fun installLaunchable(context: Context, pkg: String, label: String, flags: Int = 0) {
    // nonLocalizedLabel supplies the label without a resource lookup, and flags lets a caller mark
    // the app as a system app.
    val app = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; this.flags = flags; enabled = true }
    val main = ActivityInfo().apply { name = "$pkg.Main"; packageName = pkg; exported = true; enabled = true; applicationInfo = app }
    val pm = shadowOf(context.packageManager)
    pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
    pm.addOrUpdateActivity(main)
    // This intent filter is what makes the activity match MAIN/LAUNCHER queries, and so count as
    // launchable.
    pm.addIntentFilterForActivity(ComponentName(pkg, main.name), IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}
