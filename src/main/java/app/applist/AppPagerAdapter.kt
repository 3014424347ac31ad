/*
 * Serves the app manager's tab pages from items, whose order sets the tab order; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed, and the others stay
 * started.
 */
package app.applist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The app manager's tabs: each page is a title (shown by the TabLayout) and its fragment.
 */
class AppPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var items: List<Pair<String, Fragment>> = emptyList()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Fragment = items[position].second

    override fun getPageTitle(position: Int): CharSequence = items[position].first
}
