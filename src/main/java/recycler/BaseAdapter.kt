/*
 * Makes and binds rows for one item class.
 */
package recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import screen.HostScreen

/** The binder of one item class in an adapter.AdapterBuilder: makes the row binding and binds an item to it. */
abstract class BaseAdapter {
    /** The context of the RecyclerView this binder's rows are in; set when the first row is made. */
    lateinit var context: Context

    /** The screen that hosts the list. */
    val host: HostScreen get() = context as HostScreen

    /**
     * Same as host, which casts context to HostScreen. It throws if the RecyclerView's context
     * does not implement HostScreen, and it fails if called before the first createViewHolder.
     */
    fun hostScreen(): HostScreen = host

    abstract fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding

    /**
     * Called to bind an item. context is already set by then, because a holder must be created
     * before it can be bound.
     */
    abstract fun convert(holder: BaseViewHolder, item: Any)

    fun createViewHolder(parent: ViewGroup): BindingViewHolder {
        // context is set before onCreateViewBinding runs, so a subclass may use context or host
        // while it builds the binding.
        context = parent.context
        return BindingViewHolder(onCreateViewBinding(LayoutInflater.from(context), parent))
    }
}
