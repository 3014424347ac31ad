/*
 * Supplies a screen's content view from a ViewBinding: the root of the binding the subclass
 * creates becomes the content view, and that same binding is read back later through binding.
 */
package app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import ui.base.BaseImmersiveActivity

/**
 * binding is open, so subclasses can override it with their own binding type.
 */
abstract class ViewBindingActivity : BaseImmersiveActivity() {

    private var bound: ViewBinding? = null

    abstract fun createBinding(): ViewBinding

    /**
     * Final, so every subclass builds its view through createBinding. The binding is stored before
     * its root is returned.
     */
    final override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val b = createBinding()
        bound = b
        return b.root
    }

    /**
     * Throws until createContentView has run.
     */
    open val binding: ViewBinding
        get() = bound ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
}
