/*
 * Holds the tab fragment manager, the tag shown and the factory that makes a fragment from a tag.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The tab fragments of a screen: their manager, the factory that makes one from its tag, and the tag shown. */
class FragmentNavigator(val fragmentManager: FragmentManager, factory: (Any?) -> Any?) {
    /**
     * Null until a tab is first shown.
     */
    var currentTag: String? = null

    /**
     * Wraps the untyped factory. The cast throws if the factory gives null or a non-Fragment for a
     * tag.
     */
    val fragmentFactory: (String) -> Fragment = { tag -> factory(tag) as Fragment }
}
