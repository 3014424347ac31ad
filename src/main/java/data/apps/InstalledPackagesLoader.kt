/*
 * Splits the installed packages into two lists keyed "system" and "user"; if getInstalledPackages
 * fails, both lists are empty.
 */
package data.apps

import android.content.Context
import android.content.pm.ApplicationInfo.FLAG_SYSTEM
import android.content.pm.PackageInfo

class InstalledPackagesLoader(private val context: Context) {
    fun load(): Map<String, List<PackageInfo>> {
        val packages = runCatching { context.packageManager.getInstalledPackages(0) }.getOrDefault(emptyList())

        // 没有 applicationInfo 的包也归入 system
        val system = packages.filter { it.applicationInfo?.let { info -> info.flags and FLAG_SYSTEM != 0 } ?: true }

        // Takes the packages that are not system and drops this app's own package, so this app
        // appears in neither list unless it is flagged as system.
        val user = packages.filter {
            val isSystem = it.applicationInfo?.let { info -> info.flags and FLAG_SYSTEM != 0 } ?: true
            !isSystem && it.packageName != context.packageName
        }

        return mapOf(
            "system" to system,
            "user" to user
        )
    }
}
