/*
 * Configures one of two toolbar bindings as a function object: kind 0 expects a
 * SpringToolbarBinding and any other kind a ToolbarBinding, and each gets the title text, back
 * button visibility and a back click listener.
 */
package ui.toolbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import app.scan.listeners.ActionClickListener
import ui.base.BaseImmersiveActivity
import ui.toolbar2.BaseToolbarBinding as ToolbarBinding

class ToolbarSetup(
    private val text: String,
    private val visible: Boolean,
    private val tinted: Boolean,
    private val activity: Activity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must match the kind or the cast throws ClassCastException; tinted turns the
        // back icon and title white for kind 0 but toggles the divider for other kinds.
        when (kind) {
            0 -> {
                val binding = value as SpringToolbarBinding
                binding.title.text = text
                binding.back.visibility = if (visible) View.VISIBLE else View.GONE
                if (tinted) {
                    binding.back.setColorFilter(Color.WHITE)
                    binding.title.setTextColor(Color.WHITE)
                }
                binding.back.setOnClickListener(ActionClickListener(7, activity))
            }
            else -> {
                val binding = value as ToolbarBinding
                binding.title.text = text
                binding.back.visibility = if (visible) View.VISIBLE else View.GONE
                // Other kinds also require the activity to be a BaseImmersiveActivity, or this
                // cast throws.
                binding.back.setOnClickListener(ActionClickListener(8, activity as BaseImmersiveActivity))
                binding.divider.visibility = if (tinted) View.VISIBLE else View.GONE
            }
        }
    }
}
