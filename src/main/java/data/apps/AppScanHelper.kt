/*
 * Sends the user to the system uninstall screen for one package, and works from an activity or
 * from any other context.
 */
package data.apps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object AppScanHelper {
    /**
     * Opens the system uninstall page for [packageName].
     */
    @JvmStatic
    fun uninstall(context: Context, packageName: String) {
        val intent = Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName"))
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
