/*
 * Adapts a list of scan items to a RecyclerView by inflating one log row per position and binding
 * it through ScanItemViewHolder.
 */
package scan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.scan.listeners.ScanItem
import com.lorroza.htgl.R

/**
 * The log list of the lightning scan: one row per scanned item, over the activity's own list.
 */
class ScanLogAdapter(private val items: List<ScanItem>) : RecyclerView.Adapter<ScanItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScanItemViewHolder =
        ScanItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_scan_log, parent, false))

    override fun onBindViewHolder(holder: ScanItemViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
