package recycler

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A row holder that keeps the row's binding. */
class BindingViewHolder(@JvmField val binding: ViewBinding) : BaseViewHolder(binding.root)
