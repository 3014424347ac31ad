/*
 * Supplies a dialog fragment's view from a binding built by createBinding rather than from a
 * layout id: onCreateView stores the binding and getBinding returns it cast to B.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ui.base.BaseDialog

abstract class ViewBindingDialogFragment<B : ViewBinding> : BaseDialog() {

    private var binding: ViewBinding? = null

    abstract fun createBinding(): ViewBinding

    /**
     * Final and always throws, so a subclass cannot fall back to a layout id.
     */
    final override fun getLayoutId(): Int? {
        throw IllegalArgumentException("do not call this method in ${javaClass.simpleName}")
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val b = createBinding()
        binding = b
        return b.root
    }

    fun getBinding(): B {
        // Throws UninitializedPropertyAccessException until onCreateView has stored the binding.
        @Suppress("UNCHECKED_CAST")
        return (binding ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")) as B
    }
}
