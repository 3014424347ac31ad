/*
 * Builds the list shown by the app picker. It queries every launcher activity, keeps those that
 * pass the filter below, and turns each into a DeskApp that is marked added when its package is
 * already in DeskAppStore. The apps are then grouped under an initial letter. Each group is
 * emitted as an IndexTitleItem followed by its apps, with group keys ordered by SortComparator(2)
 * and the apps inside a group by SortComparator(0).
 */
package app.batteryhealth.overlay

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import base.AppContext
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination

/**
 * Builds the app picker list: launchable third-party apps, grouped under section headers. The
 * result mixes IndexTitleItem and DeskApp, hence List<Any>.
 */
object AppListLoader {
    /** 读取可启动的第三方应用，按首字母分组后返回带分组标题的列表 */
    fun load(): List<Any> {
        // Packages already placed on the desk. An app whose package is in this list gets added =
        // true.
        val selectedPackages = DeskAppStore.getDeskApps().map { app -> app.packageName }

        val context = AppContext.getContext()
        val pm = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

        val apps = pm.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
            .filter { ri ->
                val ai = ri.activityInfo
                // Drops system apps and updated system apps, non-exported or disabled activities,
                // activities guarded by a permission, and this app's own launcher entry.
                val appFlags = ai.applicationInfo.flags
                (appFlags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                        (appFlags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 &&
                        ai.exported && ai.isEnabled &&
                        (ai.permission.isNullOrEmpty()) &&
                        ai.packageName != context.packageName
            }
            .mapNotNull { ri -> DeskAppStore.loadAppInfo(ri.activityInfo.packageName, false) }
            .map { app ->
                DeskApp(
                    packageName = app.packageName,
                    showClear = app.showClear,
                    appName = app.appName,
                    icon = app.icon,
                    added = selectedPackages.contains(app.packageName)
                )
            }

        // 分组键：英文字母取大写，汉字取拼音首字母的大写，其余归入 "#"
        return apps.groupBy { app ->
            val name = app.appName
            // Examples of the key each name gets: "Maps" gives "M", "maps" also gives "M", a name
            // starting with a CJK ideograph gives the uppercased first letter of its pinyin, and
            // "360" or a blank name gives "#".
            when {
                name.isBlank() -> "#"
                name.first() in 'A'..'Z' || name.first() in 'a'..'z' -> name.first().toString().uppercase()
                // A new output format is built for each name that starts with a Chinese character.
                // Any exception falls back to "#", so one bad name cannot fail the whole load.
                name.first() in '\u4E00'..'\u9FA5' -> try {
                    val format = HanyuPinyinOutputFormat()
                    format.caseType = HanyuPinyinCaseType.LOWERCASE
                    format.toneType = HanyuPinyinToneType.WITHOUT_TONE
                    format.vCharType = HanyuPinyinVCharType.WITH_V
                    val pinyinArr = PinyinHelper.toHanyuPinyinStringArray(name.first(), format)
                    // A character with several readings uses only its first pinyin.
                    if (pinyinArr.isNotEmpty()) pinyinArr[0].substring(0, 1).uppercase()
                    else "#"
                } catch (e: BadHanyuPinyinOutputFormatCombination) {
                    e.printStackTrace()
                    "#"
                } catch (e: Exception) {
                    e.printStackTrace()
                    "#"
                }
                else -> "#"
            }
        }.run {
            // The keys come from this same map, so get(key) finds a group. The result has the form
            // [title A, apps under A..., title B, apps under B...].
            keys.sortedWith(SortComparator(2)).flatMap { key ->
                listOf(IndexTitleItem(key)) + (get(key)?.sortedWith(SortComparator(0)) ?: emptyList())
            }
        }
    }
}
