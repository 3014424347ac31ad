/*
 * Pads the attached view by the current system-bar insets, so content drawn under the transparent
 * bars stays clear of them; whatever the kind, the same padding applies. The insets are returned
 * unconsumed, so child views still receive them.
 */
package androidx.constraintlayout.core.state

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Window-insets listener of the screens (kind = the caller, [owner] = the screen): the bars are transparent
 * (setupImmersionBar), so the root is padded by the system bars.
 */
class SystemBarsPaddingListener(private val kind: Int, private val owner: Any) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            else -> {
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            }
        }
        return insets
    }
}
