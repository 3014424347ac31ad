/*
 * Shows one scan item in a recycled row, with a state label and colour picked from the item's
 * flags.
 */
package scan

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.scan.listeners.ScanItem
import com.lorroza.htgl.R

/**
 * A scan log row: the item's name and its state (scanning, risk or safe).
 */
class ScanItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val name: TextView = view.findViewById(R.id.scan_item_name)
    private val state: TextView = view.findViewById(R.id.scan_item_state)

    fun bind(item: ScanItem) {
        name.text = item.name
        // isScanning is tested before hasRisk, so a scanning item shows grey even if it is risky.
        // Each branch sets both text and colour because a recycled holder would otherwise keep the
        // previous item's colour.
        when {
            item.isScanning -> { state.text = "扫描中…"; state.setTextColor(Color.parseColor("#888888")) }
            item.hasRisk -> { state.text = "风险"; state.setTextColor(Color.parseColor("#F7412F")) }
            else -> { state.text = "安全"; state.setTextColor(Color.parseColor("#1FC1A3")) }
        }
    }
}
