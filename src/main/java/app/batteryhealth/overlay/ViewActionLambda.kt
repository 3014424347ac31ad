package app.batteryhealth.overlay

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

class ViewActionLambda(val config: ItemAdapter, val item: OverlayItem, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                val clickedView = p1 as ImageView
                config.onActionClick.invoke(item.let { (it as AppItem).deskApp })
            }
            0 -> {
                val constraintLayout = p1 as ConstraintLayout
                // 点击卡片的处理，编辑模式下忽略
                if (!config.editMode) {
                    config.onItemClick.invoke(item)
                }
            }
            else -> {
                val constraintLayout = p1 as ConstraintLayout
                config.onItemClick.invoke(item)
            }
        }
    }
}
