/*
 * Holds the app manager's views as fields: the screen sets the title, wires the back button and
 * links the tab row to the pager. The loading overlay is a binding of its own, held in includeBar,
 * so it is shown or hidden through includeBar.root.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

/**
 * App manager (layout activity_clean_uninstall): back button, title, tabs, pager and the loading overlay.
 */
public final class ActivityCleanUninstallBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final IncludeRelativeLayoutBinding includeBar;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final ViewPager pager;

    public ActivityCleanUninstallBinding(ConstraintLayout root, ImageView backButton, IncludeRelativeLayoutBinding includeBar, TabLayout tabLayout, TextView titleView, ViewPager pager) {
        this.root = root;
        this.backButton = backButton;
        this.includeBar = includeBar;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
