/*
 * Adds one app to the desk. It adds the app's package name to the saved desk set, marks the item
 * as added, and redraws only that row.
 */
package app.batteryhealth.overlay

import com.lorroza.htgl.module.ui.home.AddAppActivity
import databinding.RecyclerBinding
import kotlin.jvm.internal.Lambda

class AddAppToDeskLambda(private val activity:AddAppActivity) : Lambda<Unit>(2), (DeskApp, Int) -> Unit {
    override fun invoke(item: DeskApp, position: Int) {
        val packageName = item.packageName
        val set = DeskAppStore.prefsLazy.value.getStringSet("key_my_desk_list", null) ?: emptySet()
        // The stored set is copied before it is changed, because a set returned by
        // SharedPreferences must not be modified. Adding a name that is already present leaves the
        // set as it was.
        val newSet = set.toMutableSet().apply { add(packageName) }
        DeskAppStore.prefsLazy.value.edit().putStringSet("key_my_desk_list", newSet).commit()
        item.added = true
        (activity.binding as RecyclerBinding).recyclerView.adapter?.notifyItemChanged(position)
    }
}
