/*
 * Supplies a page fragment's view from a binding built by createBinding rather than from a layout
 * id. onCreateView stores the binding, and getBinding and the binding property return it cast to
 * B. Both throw UninitializedPropertyAccessException if read before onCreateView has run.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ui.base.BasePageFragment

abstract class ViewBindingPanelFragment<B : ViewBinding> : BasePageFragment() {

    private var bound: ViewBinding? = null

    abstract fun createBinding(): ViewBinding

    /**
     * Final and always throws, so a subclass cannot supply a layout id.
     */
    final override fun getLayoutId(): Int {
        throw IllegalArgumentException("do not call this method in ${javaClass.simpleName}")
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val b = createBinding()
        bound = b
        return b.root
    }

    fun getBinding(): B {
        @Suppress("UNCHECKED_CAST")
        return (bound ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")) as B
    }

    /** The binding for Kotlin callers that read it as a property. */
    @get:JvmName("binding")
    val binding: B get() = getBinding()
}
