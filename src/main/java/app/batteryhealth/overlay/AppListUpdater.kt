/*
 * Loads the picker list on the IO dispatcher and hands it to the activity's adapter. It then
 * rebuilds the activity's sectionPositions map, which maps each section title to its position in
 * the list.
 */
package app.batteryhealth.overlay

import com.lorroza.htgl.module.ui.home.AddAppActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppListUpdater(private val activity: AddAppActivity) {
    /** 加载应用列表，提交给适配器并记录各分组标题的位置 */
    suspend fun update() {
        val listWithSections = withContext(Dispatchers.IO) {
            AppListLoader.load()
        }
        // After withContext the code resumes on the caller's dispatcher, so the adapter and the
        // map are touched there and not on IO.
        activity.indexAdapter.submitList(listWithSections)
        val map = activity.sectionPositions
        map.clear()
        // Example: for [title A, app, app, title B] the map becomes A=0 and B=3.
        for (indexedValue in listWithSections.withIndex()) {
            val index = indexedValue.index
            val value = indexedValue.value
            if (value is IndexTitleItem) {
                val title = value.title
                map[title] = index
            }
        }
    }
}
