/*
 * A row's view type is the index, in registration order, of the first registered class its item is
 * assignable to, and the binder at that index both creates and fills the holder; binders must be
 * registered before rows are drawn.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import recycler.BaseAdapter
import recycler.BindingViewHolder

/** A RecyclerView adapter over items of several classes; each class is drawn by the binder registered for it. */
class AdapterBuilder : RecyclerView.Adapter<BindingViewHolder>() {
    private val binders = LinkedHashMap<Class<*>, BaseAdapter>()
    var items: List<Any> = emptyList()

    /** Called with the position of a clicked row. */
    var itemClickListener: ((Int) -> Unit)? = null

    fun register(type: Class<*>, binder: BaseAdapter) {
        binders[type] = binder
    }

    fun bind(type: Class<*>, binder: BaseAdapter) = register(type, binder)

    fun submitList(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    fun updateItems(list: List<Any>) = submitList(list)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val type = items[position].javaClass
        // A subclass matches a parent class registered before it, so with Any registered first
        // every item takes index 0; register narrow classes first.
        return binders.keys.indexOfFirst { it.isAssignableFrom(type) }
            .also { require(it >= 0) { "no binder registered for $type" } }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        binders.values.elementAt(viewType).createViewHolder(parent)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val listener = itemClickListener
        // The position is read at click time, not bind time, so a click follows a row that moved
        // after it was bound.
        if (listener != null) holder.itemView.setOnClickListener { listener(holder.bindingAdapterPosition) }
        binders.values.elementAt(holder.itemViewType).convert(holder, items[position])
    }
}
