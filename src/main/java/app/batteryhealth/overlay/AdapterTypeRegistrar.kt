/*
 * Registers the two row types on an adapter builder: IndexTitleItem rows are bound with the
 * activity's section-title binder, and DeskApp rows with its app-item binder.
 */
package app.batteryhealth.overlay

import com.lorroza.htgl.module.ui.home.AddAppActivity
import adapter.AdapterBuilder
import kotlin.jvm.internal.Lambda

class AdapterTypeRegistrar(private val activity: AddAppActivity) : Lambda<Unit>(1), (AdapterBuilder) -> Unit {
    override fun invoke(adapterBuilder: AdapterBuilder) {
        adapterBuilder.register(IndexTitleItem::class.java, activity.sectionTitleBinder)
        adapterBuilder.register(DeskApp::class.java, activity.appItemBinder)
    }
}
