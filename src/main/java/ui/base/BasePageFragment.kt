/*
 * Fragment base that builds its view through an overridable two-argument onCreateView. On every
 * resume it passes a fresh ImmersionBar for its activity to initImmersionBar.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/** Base page fragment: its view comes from [getLayoutId] or the 2-argument onCreateView; it sets the bars when resumed. */
abstract class BasePageFragment : Fragment() {
    /**
     * The default 0 is not a valid layout resource, so subclasses override this or the
     * two-argument onCreateView.
     */
    open fun getLayoutId(): Int = 0

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(getLayoutId(), container, false)

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    /** Configures the activity's bars while this page is shown; subclasses finish with e(). */
    open fun initImmersionBar(immersionBar: ImmersionBar?) {}

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, so returning to this page restores its own bar settings over
        // those of another page.
        initImmersionBar(ImmersionBar.with(requireActivity()))
    }
}
