package app.batteryhealth.overlay

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

class ViewActionLambda(val adapter: ItemAdapter, val item: OverlayItem, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(view: Any?) {
        when (kind) {
            1 -> {
                val clickedView = view as ImageView
                adapter.onActionClick.invoke((item as AppItem).deskApp)
            }
            0 -> {
                val constraintLayout = view as ConstraintLayout
                // 点击卡片的处理，编辑模式下忽略
                if (!adapter.editMode) {
                    adapter.onItemClick.invoke(item)
                }
            }
            else -> {
                val constraintLayout = view as ConstraintLayout
                adapter.onItemClick.invoke(item)
            }
        }
    }
}
