package app.batteryhealth.overlay

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import appcontext.AppContext
import pinyin.PinyinConverter
import pinyinerror.PinyinFormatException
import pinyinformat.HomePinyinDefaults
import pinyinoption.PinyinOption

/**
 * Builds the app picker list: launchable third-party apps, grouped under section headers. The
 * result mixes SectionHeader and DeskApp, hence List<Any>.
 */
object AppListLoader {
    /** 读取可启动的第三方应用，按首字母分组后返回带分组标题的列表 */
    fun load(): List<Any> {
        // Only package names are kept, so selection marks match by package, not by activity.
        val selectedPackages = DeskAppStore.getDeskApps().map { app -> app.packageName }

        val context = AppContext.getContext()
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

        // A package with several launcher activities yields one entry per activity, so duplicates
        // are possible here.
        val apps = pm.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
            .filter { ri ->
                val ai = ri.activityInfo
                // Excludes preinstalled and updated preinstalled apps, non-exported or disabled
                // activities, activities guarded by a permission, and this app itself.
                val appFlags = ai.applicationInfo.flags
                (appFlags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                        (appFlags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 &&
                        ai.exported && ai.isEnabled &&
                        (ai.permission.isNullOrEmpty()) &&
                        ai.packageName != context.packageName
            }
            .mapNotNull { ri -> DeskAppStore.loadAppInfo(ri.activityInfo.packageName, markSelected = false) }
            .map { app ->
                DeskApp(
                    packageName = app.packageName,
                    showClear = app.showClear,
                    appName = app.appName,
                    icon = app.icon,
                    isSelected = selectedPackages.contains(app.packageName)
                )
            }

        // 分组键：英文字母取大写，汉字取拼音首字母的大写，其余归入 "#"
        return apps.groupBy { app ->
            val name = app.appName
            // Example: "微信", "Maps" and "1Password" land under W, M and "#".
            when {
                name.isBlank() -> "#"
                name.first() in 'A'..'Z' || name.first() in 'a'..'z' -> name.first().toString().uppercase()
                name.first() in '\u4E00'..'\u9FA5' -> try {
                    val format = HomePinyinDefaults(10)
                    format.caseType = PinyinOption.CASE_OPTION
                    format.toneType = PinyinOption.TONE_OPTION
                    format.charType = PinyinOption.CHAR_OPTION
                    val pinyinArr = PinyinConverter.getPinyinArray(name.first(), format)
                    // An empty pinyin array, or any exception below, sends the app to "#" instead
                    // of failing the whole list.
                    if (pinyinArr.isNotEmpty()) pinyinArr[0].substring(0, 1).uppercase()
                    else "#"
                } catch (e: PinyinFormatException) {
                    e.printStackTrace()
                    "#"
                } catch (e: Exception) {
                    e.printStackTrace()
                    "#"
                }
                else -> "#"
            }
        }.run {
            // Each key emits its header followed by its sorted apps, so a header always directly
            // precedes its own entries.
            keys.sortedWith(SectionKeyComparator(2)).flatMap { key ->
                listOf(SectionHeader(key)) + (get(key)?.sortedWith(SortComparator(0)) ?: emptyList())
            }
        }
    }
}
