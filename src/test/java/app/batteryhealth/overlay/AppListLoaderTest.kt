/*
 * Installs five launchable third-party apps and one system app and marks one as saved in the desk
 * preferences. It then checks the flattened list of headings and rows that load returns.
 */
package app.batteryhealth.overlay

import android.content.Context
import android.content.pm.ApplicationInfo
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The picker list: third-party launchable apps under "#" and A-Z headings, Chinese names by pinyin initial. */
@RunWith(RobolectricTestRunner::class)
class AppListLoaderTest {

    @Test
    fun groupsByInitialWithPinyinAndMarksAddedApps() {
        val context = RuntimeEnvironment.getApplication()
        installLaunchable(context, "com.tencent.mm", "微信")
        installLaunchable(context, "com.tencent.game", "王者荣耀")
        installLaunchable(context, "com.maps", "Maps")
        installLaunchable(context, "com.alipay", "alipay")
        installLaunchable(context, "com.onepassword", "1Password")
        // FLAG_SYSTEM keeps this app out of the expected list.
        installLaunchable(context, "com.android.settings", "设置", ApplicationInfo.FLAG_SYSTEM)
        DeskAppStore.prefsLazy.value.edit().putStringSet("key_my_desk_list", setOf("com.maps")).commit()

        // Each row becomes "name:added" and each heading its title, so order and type are checked
        // in one comparison.
        val rows = AppListLoader.load().map { if (it is DeskApp) "${it.appName}:${it.added}" else (it as IndexTitleItem).title }
        assertEquals(
            listOf("#", "1Password:false", "A", "alipay:false", "M", "Maps:true", "W", "微信:false", "王者荣耀:false"),
            rows
        )
    }
}
